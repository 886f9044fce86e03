/*
 * Opens the letter game as a full-screen activity with no title bar, whose only content is a Game
 * view built for this activity.
 */
package com.selnovik.tamilletters;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.selnovik.tamilletters.game.Game;

/**
 * Shows the letter game full screen.
 */
public class GameMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which Android requires of window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(new Game(this));
    }
}
