/*
 * Robolectric tests of the Learn screens. Each test builds the menu with Learn checked, clicks a
 * group button, starts the activity the menu asked for from that same intent, and reads the letter
 * tiles out of the view's private letterContainer. Layout is checked by counting distinct tile
 * positions rather than exact pixels. Taps are single down events aimed at tile centres or
 * corners.
 */
package com.selnovik.tamilletters;

import static com.selnovik.tamilletters.TestHelpers.menuAfterClick;
import static com.selnovik.tamilletters.TestHelpers.played;
import static com.selnovik.tamilletters.TestHelpers.start;
import static com.selnovik.tamilletters.TestHelpers.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.selnovik.tamilletters.simple.LetterContainer;
import com.selnovik.tamilletters.simple.LetterTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    /**
     * The menu starts the letter screen for a result; the intent's container extra must name the
     * group before the screen is started with it.
     */
    private static List<LetterTile> openGroup(int buttonId, String container) {
        MenuActivity menu = menuAfterClick("Learn", buttonId);
        Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(container, intent.getStringExtra(LetterActivity.CONTAINER_KEY));
        return tiles(start(LetterActivity.class, intent), R.id.letterView);
    }

    /**
     * Package-private so MatchTest can read the tiles of the letter menu too; viewId picks the
     * view that holds the container.
     */
    static List<LetterTile> tiles(Activity activity, int viewId) {
        LetterContainer container = ReflectionHelpers.getField(activity.findViewById(viewId), "letterContainer");
        return container.getLetters();
    }

    /**
     * Passes when the tile count equals columns times rows and the tiles use exactly that many
     * distinct x and y values: twelve vowels in 3 columns and 4 rows give 3 xs and 4 ys.
     */
    private static void assertGrid(List<LetterTile> tiles, int columns, int rows) {
        TreeSet<Integer> xs = new TreeSet<>();
        TreeSet<Integer> ys = new TreeSet<>();
        for (LetterTile tile : tiles) {
            xs.add(tile.getX());
            ys.add(tile.getY());
        }
        assertEquals(columns * rows, tiles.size());
        assertEquals(columns, xs.size());
        assertEquals(rows, ys.size());
    }

    /**
     * Vowels fill 3 by 4, consonants fill 3 by 6 for eighteen letters, and aytham is a single
     * tile; the first tile of each group is checked by its text.
     */
    @Test
    public void vowelsConsonantsAndAythamOpenTheirGrids() {
        List<LetterTile> vowels = openGroup(R.id.vowelsButton, "vowels");
        assertGrid(vowels, 3, 4);
        assertEquals("அ", vowels.get(0).getText());
        List<LetterTile> consonants = openGroup(R.id.consonantsButton, "consonants");
        assertGrid(consonants, 3, 6);
        assertEquals("க்", consonants.get(0).getText());
        List<LetterTile> aytham = openGroup(R.id.aythamButton, "aytham");
        assertEquals(1, aytham.size());
        assertEquals("ஃ", aytham.get(0).getText());
    }

    @Test
    public void tappingATileSelectsItAndPlaysItsSound() {
        MenuActivity menu = menuAfterClick("Learn", R.id.vowelsButton);
        LetterActivity activity = start(LetterActivity.class, shadowOf(menu).getNextStartedActivityForResult().intent);
        View view = activity.findViewById(R.id.letterView);
        List<LetterTile> tiles = tiles(activity, R.id.letterView);
        LetterTile first = tiles.get(0);
        LetterTile fifth = tiles.get(4);
        // played counts every playback of the shared pool, so taps on two different tiles add 2 to
        // this count.
        int before = played(fifth.getSound());

        // Taps at tile centres; selecting the fifth tile must clear the first.
        tap(view, first.getX() + first.getWidth() / 2, first.getY() + first.getHeight() / 2);
        tap(view, fifth.getX() + fifth.getWidth() / 2, fifth.getY() + fifth.getHeight() / 2);
        assertTrue(fifth.getSelected());
        assertFalse(first.getSelected());
        int selectedColor = fifth.getColor();
        assertEquals(before + 2, played(fifth.getSound()));
        // Exactly one tile is selected, and only that tile has the selected colour.
        for (LetterTile tile : tiles) {
            assertEquals(tile == fifth, tile.getSelected());
            assertEquals(tile == fifth, tile.getColor() == selectedColor);
        }

        // Between the first two tiles: nothing is selected anew and nothing plays.
        tap(view, first.getX() + first.getWidth() + 2, first.getY() + first.getHeight() / 2);
        // The tap two pixels past the first tile's right edge falls in the gap, so the selection
        // and the sound count stay unchanged.
        assertTrue(fifth.getSelected());
        assertEquals(before + 2, played(fifth.getSound()));
    }

    /**
     * Vowel consonants go through a letter menu started with the Learn option. Tapping a base
     * consonant starts the letter screen directly, not for a result, and passes the consonant
     * along.
     */
    @Test
    public void aConsonantOpensItsVowelConsonants() {
        MenuActivity menu = menuAfterClick("Learn", R.id.vowelconsonantsButton);
        Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals("Learn", intent.getStringExtra(LetterMenuActivity.OPTION_KEY));
        LetterMenuActivity letterMenu = start(LetterMenuActivity.class, intent);
        List<LetterTile> agarams = tiles(letterMenu, R.id.letterMenuView);
        assertGrid(agarams, 3, 6);
        LetterTile ka = agarams.get(0);
        assertEquals("க", ka.getText());

        // Five pixels in from the corner is enough to land inside the tile.
        tap(letterMenu.findViewById(R.id.letterMenuView), ka.getX() + 5, ka.getY() + 5);
        intent = shadowOf(letterMenu).getNextStartedActivity();
        assertEquals(LetterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("vowelconsonants", intent.getStringExtra(LetterActivity.CONTAINER_KEY));
        assertEquals("க", intent.getStringExtra(LetterActivity.CONSONANT_LETTER_KEY));
        List<LetterTile> forms = tiles(start(LetterActivity.class, intent), R.id.letterView);
        assertGrid(forms, 3, 4);
        List<String> texts = new ArrayList<>();
        for (LetterTile tile : forms) {
            texts.add(tile.getText());
        }
        // Twelve forms, one per vowel, in vowel order.
        assertEquals("[க, கா, கி, கீ, கு, கூ, கெ, கே, கை, கொ, கோ, கௌ]", texts.toString());
    }

    /**
     * Only a down event is sent, which is all these views need to select a tile or open a screen.
     */
    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
    }
}
