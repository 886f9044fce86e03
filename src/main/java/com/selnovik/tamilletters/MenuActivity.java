/*
 * Main menu. Four letter-group buttons each play their spoken name and open a learn or drag
 * screen, depending on the checked radio button. Two menu items open the store listing and a share
 * sheet, and a floating button starts GameMainActivity. The menu sounds are stored in the shared
 * Sounds fields in onCreate, and the open methods play them. Child screens are started for result
 * with DISPLAY_AD_CODE. When a child returns that same code as its result, a preloaded
 * interstitial is shown, and closing it starts loading the next one.
 */
package com.selnovik.tamilletters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.selnovik.tamilletters.framework.implementation.AndroidAudio;
import com.selnovik.tamilletters.simple.Sounds;

public class MenuActivity extends AppCompatActivity {

    private static final String APP_NAME = "com.selnovik.tamilletters";
    /**
     * Serves both as the request code for every child screen and as the result code a child must
     * set to trigger an interstitial.
     */
    public static final int DISPLAY_AD_CODE = 1001;
    /**
     * Created and first loaded by initializeInterstitialAd at the end of onCreate.
     */
    InterstitialAd mInterstitialAd;
    private RadioGroup type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu);
        // Initialises the Mobile Ads SDK with the app id before any banner or interstitial is
        // requested.
        MobileAds.initialize(this, getResources().getString(R.string.adMob_appId));
        displayAd();
        type = (RadioGroup)findViewById(R.id.radioGroup1);
        findViewById(R.id.menu_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's own store listing by package name through a market URI.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + APP_NAME));
                startActivity(goToMarket);
            }
        });

        findViewById(R.id.menu_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An implicit plain-text send intent, so the system lets the user pick a sharing
                // app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out the app at: https://play.google.com/store/apps/details?id=" + APP_NAME);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });


        Button vowelsButton = (Button) findViewById(R.id.vowelsButton);
        Button aythamButton = (Button) findViewById(R.id.aythamButton);
        Button consonantsButton = (Button) findViewById(R.id.consonantsButton);
        Button vowelConsonantsButton = (Button) findViewById(R.id.vowelconsonantsButton);

        vowelsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openVowelsScreen(view);
            }
        });
        aythamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAythamScreen(view);
            }
        });
        consonantsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openConsonantsScreen(view);
            }
        });
        vowelConsonantsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openVowelConsonantsScreen(view);
            }
        });

        FloatingActionButton gameButton = (FloatingActionButton) findViewById(R.id.btnGame);

        gameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), GameMainActivity.class);
                startActivity(intent);
            }
        });


        // Clicks cannot arrive before onCreate returns, so the menu sounds exist before any open
        // method plays them.
        initMenuSounds();
        initializeInterstitialAd();
    }

    private void initializeInterstitialAd()
    {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_match_completed_promo));
        // Requesting a fresh ad whenever one is closed keeps an interstitial loading or loaded for
        // the next qualifying return.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                    requestNewInterstitial();
            }
        });
        requestNewInterstitial();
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

    private void initMenuSounds(){
        // Each createSound result goes into a static Sounds field, so it is reached from other
        // code through the class rather than through this activity.
        AndroidAudio audio = new AndroidAudio(this);
        Sounds.yuir = audio.createSound("uyireluthukal.m4a");
        Sounds.mei = audio.createSound("Meiezuthukal.m4a");
        Sounds.ayutham = audio.createSound("ayuthaeluthu.m4a");
        Sounds.yuirmei = audio.createSound("uyirmeieluthukal.m4a");

    }

    public void openVowelsScreen(View view)
    {
        Sounds.yuir.play(10f);
        // The checked radio button's tag, not its label, decides the mode that openScreen compares
        // against "Learn".
        String userOption = getSelectedOptionText();
        if(userOption.equals("Match")) {

        }else{

        }

        openScreen(userOption,"vowels");

    }

    public void openAythamScreen(View view)
    {
        Sounds.ayutham.play(10f);
        String userOption = getSelectedOptionText();
        if(userOption.equals("Match")) {

        }else{
        }

        openScreen(userOption,"aytham");

    }

    private String getSelectedOptionText(){
        // Looks up the RadioButton whose id the group reports as checked and returns its tag as a
        // String.
        int radioButtonID = type.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton)findViewById(radioButtonID);
        return (String) radioButton.getTag();
    }

    public void openConsonantsScreen(View view)
    {
        Sounds.mei.play(10f);
        String userOption = getSelectedOptionText();
        if(userOption.equals("Match")) {

        }else{

        }

        openScreen(userOption, "consonants");
    }

    private void openScreen(String userOption, String tag){
        Intent intent;
        // Any option other than "Learn", "Match" included, opens the drag exercise. For example,
        // tag "vowels" with option "Match" starts LetterDragActivity with LETTER_TYPE_KEY set to
        // "vowels".
        if(userOption.equals("Learn")) {
            intent = new Intent(this, LetterActivity.class);
            intent.putExtra(LetterActivity.CONTAINER_KEY, tag);
        }else{
            intent = new Intent(this, LetterDragActivity.class);
            intent.putExtra(LetterDragActivity.LETTER_TYPE_KEY, tag);
        }

        startActivityForResult(intent,DISPLAY_AD_CODE);
    }


    public void openVowelConsonantsScreen(View view)
    {
        Sounds.yuirmei.play(10f);
        // The combined group goes first through LetterMenuActivity to choose a consonant, carrying
        // the selected mode in OPTION_KEY.
        Intent intent = new Intent(view.getContext(), LetterMenuActivity.class);
        String userOption = getSelectedOptionText();
        intent.putExtra(LetterMenuActivity.OPTION_KEY, userOption);
        startActivityForResult(intent,DISPLAY_AD_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
        // Both codes must equal DISPLAY_AD_CODE, so a child that finishes without setting a result
        // (RESULT_CANCELED, 0) shows nothing. An ad that has not finished loading is also skipped
        // for this return.
        if (requestCode == DISPLAY_AD_CODE) {
            if (resultCode == DISPLAY_AD_CODE) {
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
            }
        }
        }
        catch (Exception ex){

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void requestNewInterstitial() {
        try{
        // A new default request is built for every load, including each reload after an ad closes.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        }
        catch (Exception ex){
        }
    }



}
