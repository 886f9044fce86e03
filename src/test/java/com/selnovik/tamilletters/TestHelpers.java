package com.selnovik.tamilletters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import com.selnovik.tamilletters.framework.Sound;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Starts screens as the app does, touches views and counts the sounds played. */
final class TestHelpers {

    /** The menu with the given option checked, after a click on a group button. */
    static MenuActivity menuAfterClick(String option, int buttonId) {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The option is set before the group button is clicked so the click goes with it. Any text
        // other than "Learn" selects Match.
        menu.findViewById(option.equals("Learn") ? R.id.learnRadioButton : R.id.matchRadioButton).performClick();
        menu.findViewById(buttonId).performClick();
        return menu;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are 0. The event is recycled only after dispatch has finished
        // with it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** How often the pool behind this sound has played. */
    static int played(Sound sound) {
        // This reads Robolectric's list of plays for the whole pool, so it counts every sound in
        // the pool, not only this one.
        SoundPool pool = ReflectionHelpers.getField(sound, "soundPool");
        List<?> playbacks = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
        return playbacks.size();
    }
}
