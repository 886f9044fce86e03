/*
 * Hosts the drag-and-drop exercise. It reads a letter type and an optional consonant from the
 * intent and asks DragBoardFactory for the matching LetterSound list. That list is wrapped in a
 * DragBoard and handed to the LetterDragView. The window is made full screen with no title before
 * the layout is set, and a banner ad is requested once the layout exists. A failed ad load is
 * logged under the class name.
 */
package com.selnovik.tamilletters;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selnovik.tamilletters.drag.DragBoard;
import com.selnovik.tamilletters.drag.DragBoardFactory;
import com.selnovik.tamilletters.drag.LetterDragView;
import com.selnovik.tamilletters.framework.LetterSound;

import java.util.ArrayList;

public class LetterDragActivity extends Activity {

    public static final String LETTER_TYPE_KEY = "lettertypekey";
    public static final String CONSONANT_LETTER_KEY = "consonantletterkey";
    private static final String TAG = LetterDragActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dragactivity);
        displayAd();
        Bundle extras = getIntent().getExtras();
        // The type values are DragBoardFactory's constants, for example the "vowels" tag that
        // MenuActivity sends.
        String type = extras.getString(LETTER_TYPE_KEY);
        String consonantLetter = extras.getString(CONSONANT_LETTER_KEY);
        LetterDragView letterView = (LetterDragView) findViewById(R.id.letterDragView);
        ArrayList<LetterSound> letterSounds = DragBoardFactory.getLetters(type, consonantLetter);
        letterView.setBoard(new DragBoard(this,letterSounds));
    }



    private void displayAd()
    {
      try{
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        }
        catch (Exception ex){
            Log.e(TAG,"displayAd: ",ex);
        }
    }
}
