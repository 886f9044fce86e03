/*
 * Shows a full-screen, untitled screen whose LetterView gets the tile container that
 * ContainerFactory builds from two intent extras, with a banner ad requested once the layout is
 * set. CONTAINER_KEY picks the container and CONSONANT_LETTER_KEY passes a consonant along.
 * getExtras is used without a null check, so whoever starts this screen must always supply extras.
 */
package com.selnovik.tamilletters;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selnovik.tamilletters.simple.ContainerFactory;
import com.selnovik.tamilletters.simple.LetterView;

public class LetterActivity extends Activity {
    public static final String CONTAINER_KEY = "lettercontainerkey";
    public static final String CONSONANT_LETTER_KEY = "consonantletterkey";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.letteractivity);
        displayAd();
        LetterView letterView = (LetterView) findViewById(R.id.letterView);
        Bundle extras = getIntent().getExtras();
        letterView.setLetterTiles(ContainerFactory.getContainer(this, extras.getString(CONTAINER_KEY),extras.getString(CONSONANT_LETTER_KEY)));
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
