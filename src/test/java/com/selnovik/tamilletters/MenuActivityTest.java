/*
 * Robolectric tests of the main menu. It opens with the Learn option checked, holds every group,
 * game and ad view, and loads an interstitial at once. The four group buttons each play one sound,
 * and the two menu items start intents for rating and sharing the app.
 */
package com.selnovik.tamilletters;

import static com.selnovik.tamilletters.TestHelpers.played;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selnovik.tamilletters.simple.Sounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void menuOpensWithLearnCheckedAndItsButtonsPlayTheirSounds() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RadioGroup group = menu.findViewById(R.id.radioGroup1);
        RadioButton checked = menu.findViewById(group.getCheckedRadioButtonId());
        // The checked radio button is found through the group and identified by its tag.
        assertEquals("Learn", checked.getTag());
        for (int id : new int[]{R.id.vowelsButton, R.id.aythamButton, R.id.consonantsButton,
                R.id.vowelconsonantsButton, R.id.btnGame, R.id.adView}) {
            assertNotNull(menu.findViewById(id));
        }
        // The first interstitial log entry on setup is the load, which comes before any screen is
        // opened.
        assertEquals("loaded", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);

        int sounds = played(Sounds.yuir);
        for (int id : new int[]{R.id.vowelsButton, R.id.aythamButton, R.id.consonantsButton, R.id.vowelconsonantsButton}) {
            menu.findViewById(id).performClick();
        }
        // Counts playbacks on the pool behind the yuir sound: four clicks, four plays.
        assertEquals(sounds + 4, played(Sounds.yuir));
    }

    @Test
    public void rateOpensTheStorePage() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.menu_item).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Rating opens the store page for this package through a view intent.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.selnovik.tamilletters", intent.getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.menu_item1).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Sharing sends a plain-text message that carries the store link.
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Hey check out the app at: https://play.google.com/store/apps/details?id=com.selnovik.tamilletters",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
