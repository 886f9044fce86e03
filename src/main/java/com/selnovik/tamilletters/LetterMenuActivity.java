/*
 * Shows the consonant picker: a LetterMenuView filled with the AGARAM container from
 * ContainerFactory. It is told which mode the main menu had selected, read from the OPTION_KEY
 * extra. The window is full screen without a title, and a banner ad is requested after the layout
 * is set.
 */
package com.selnovik.tamilletters;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selnovik.tamilletters.simple.ContainerFactory;
import com.selnovik.tamilletters.simple.LetterMenuView;

public class LetterMenuActivity extends Activity {

    public static final String OPTION_KEY = "optionkey";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lettermenuactivity);
        displayAd();
        Bundle extras = getIntent().getExtras();
        String userOption = extras.getString(OPTION_KEY);
        LetterMenuView letterView = (LetterMenuView) findViewById(R.id.letterMenuView);
        // The container is fixed here rather than read from the intent, so only the mode string
        // comes in from the caller.
        letterView.setLetterTiles(ContainerFactory.getContainer(this, ContainerFactory.AGARAM_CONTAINER));
        letterView.setUserOption(userOption);
    }

    private void displayAd()
    {
        try{
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        }
        catch (Exception ex){

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

}
