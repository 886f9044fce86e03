/*
 * Robolectric tests of the Match mode. The menu, with Match checked, starts LetterDragActivity for
 * a result with DISPLAY_AD_CODE. The board is read from the view by reflection; it holds Fixed
 * targets along the bottom and Drag tiles above them, shown in slides of three letters. The
 * helpers find tiles and drag them by sending a down, two moves and an up to the view. The last
 * tests follow a finished board back to the menu, where the result decides whether an interstitial
 * is shown.
 */
package com.selnovik.tamilletters;

import static com.selnovik.tamilletters.TestHelpers.menuAfterClick;
import static com.selnovik.tamilletters.TestHelpers.played;
import static com.selnovik.tamilletters.TestHelpers.start;
import static com.selnovik.tamilletters.TestHelpers.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.selnovik.tamilletters.drag.DragBoard;
import com.selnovik.tamilletters.drag.DragBoardSlide;
import com.selnovik.tamilletters.drag.LetterDragTile;
import com.selnovik.tamilletters.drag.TileType;
import com.selnovik.tamilletters.framework.LetterSound;
import com.selnovik.tamilletters.simple.LetterTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MatchTest {

    /**
     * Checks the request code the menu later matches on, the activity class and the letter-type
     * extra, then returns the request so its intent can start the board.
     */
    private static IntentForResult matchStarted(MenuActivity menu, String type) {
        IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(MenuActivity.DISPLAY_AD_CODE, started.requestCode);
        assertEquals(LetterDragActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(type, started.intent.getStringExtra(LetterDragActivity.LETTER_TYPE_KEY));
        return started;
    }

    private static LetterDragActivity openVowels() {
        return start(LetterDragActivity.class, matchStarted(menuAfterClick("Match", R.id.vowelsButton), "vowels").intent);
    }

    /**
     * The view's private board.
     */
    private static DragBoard board(Activity activity) {
        return ReflectionHelpers.getField(activity.findViewById(R.id.letterDragView), "board");
    }

    /** The draggable tiles, or the targets not yet reached. */
    private static List<LetterDragTile> tiles(DragBoard board, TileType type) {
        List<LetterDragTile> tiles = new ArrayList<>();
        for (LetterDragTile tile : board.getTiles()) {
            if (tile.getTileType() == type && !tile.getTargetReached()) {
                tiles.add(tile);
            }
        }
        return tiles;
    }

    /** The topmost draggable tile, drawn last: a press on it can pick no other tile. */
    private static LetterDragTile top(DragBoard board) {
        List<LetterDragTile> moving = tiles(board, TileType.Drag);
        // Throws if no draggable tile is left.
        return moving.get(moving.size() - 1);
    }

    /**
     * With same set to true, this returns the first open target with the tile's text; with same
     * set to false, it returns the first target with any other text. A board with no such target,
     * such as aytham's single target when asked for a different one, fails with an AssertionError.
     */
    private static LetterDragTile target(DragBoard board, String text, boolean same) {
        for (LetterDragTile tile : tiles(board, TileType.Fixed)) {
            if (tile.getText().equals(text) == same) {
                return tile;
            }
        }
        throw new AssertionError("no target for " + text);
    }

    private static List<String> texts(List<LetterDragTile> tiles) {
        List<String> texts = new ArrayList<>();
        for (LetterDragTile tile : tiles) {
            texts.add(tile.getText());
        }
        return texts;
    }

    /** Drags the tile by its top-left corner onto the target's top-left corner. */
    private static void drag(View view, LetterDragTile tile, LetterDragTile onto) {
        // Pressing 10 pixels inside the corner and moving by the corner-to-corner offset lands the
        // tile's top-left on the target's, provided the tile keeps its offset to the finger.
        float x = tile.getX() + 10;
        float y = tile.getY() + 10;
        float dx = onto.getX() - tile.getX();
        float dy = onto.getY() - tile.getY();
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // The halfway move gives the board a position between the start and the end before the
        // final one.
        touch(view, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * For each group, the open targets carry the slide's letters in order, each ending 6 pixels
     * above the view's bottom, and the draggable tiles show the same letters in the upper half.
     */
    @Test
    public void matchOpensTheBoardOfEachGroup() {
        String[][] groups = {{"vowels", "அ", "ஆ", "இ"}, {"consonants", "க்", "ங்", "ச்"}, {"aytham", "ஃ"}};
        int[] buttons = {R.id.vowelsButton, R.id.consonantsButton, R.id.aythamButton};
        for (int i = 0; i < groups.length; i++) {
            MenuActivity menu = menuAfterClick("Match", buttons[i]);
            LetterDragActivity activity = start(LetterDragActivity.class, matchStarted(menu, groups[i][0]).intent);
            View view = activity.findViewById(R.id.letterDragView);
            DragBoard board = board(activity);
            // The expected letters are the group's row after its name; aytham has just one.
            List<String> letters = new ArrayList<>(List.of(groups[i]).subList(1, groups[i].length));
            List<LetterDragTile> targets = tiles(board, TileType.Fixed);
            assertEquals(letters, texts(targets));
            for (LetterDragTile target : targets) {
                assertEquals(view.getHeight() - 6, target.getY() + target.getHeight());
            }
            List<LetterDragTile> moving = tiles(board, TileType.Drag);
            assertEquals(letters, texts(moving));
            for (LetterDragTile tile : moving) {
                assertTrue(tile.getY() < view.getHeight() / 2);
            }
        }
    }

    @Test
    public void aTileDroppedOnItsTwinLeavesTheBoard() {
        LetterDragActivity activity = openVowels();
        DragBoard board = board(activity);
        LetterDragTile tile = top(board);
        LetterDragTile twin = target(board, tile.getText(), true);
        int color = twin.getColor();
        int sounds = played(tile.getSound());

        drag(activity.findViewById(R.id.letterDragView), tile, twin);
        // A correct drop marks the target reached and recolours it, removes the dragged tile,
        // leaves two Drag tiles and clears the selection.
        assertTrue(twin.getTargetReached());
        assertTrue(color != twin.getColor());
        assertFalse(board.getTiles().contains(tile));
        assertEquals(2, tiles(board, TileType.Drag).size());
        // The drag adds two playbacks to the shared pool.
        assertEquals(sounds + 2, played(tile.getSound()));
        assertNull(board.getSelectedTile());
    }

    @Test
    public void aTileLetGoOverAnotherTargetIsPushedUp() {
        LetterDragActivity activity = openVowels();
        DragBoard board = board(activity);
        LetterDragTile tile = top(board);
        LetterDragTile other = target(board, tile.getText(), false);
        int sounds = played(tile.getSound());

        drag(activity.findViewById(R.id.letterDragView), tile, other);
        assertFalse(other.getTargetReached());
        // A drop on a wrong target parks the tile right above it with a 5-pixel gap: a 150-pixel
        // tile over a target at y 1500 ends at y 1345.
        assertEquals(other.getX(), tile.getX());
        assertEquals(other.getY() - tile.getHeight() - 5, tile.getY());
        assertTrue(board.getTiles().contains(tile));
        assertEquals(sounds + 2, played(tile.getSound()));
    }

    /**
     * The tile is clamped 5 pixels inside the board on each side. Moving 2000 pixels up and left
     * puts it at 5, 5; moving 2000 pixels right puts its x at view width minus tile width minus 5,
     * which is 875 for a 1080-pixel view and a 200-pixel tile.
     */
    @Test
    public void aTileDraggedPastTheEdgesStaysOnTheBoard() {
        LetterDragActivity activity = openVowels();
        View view = activity.findViewById(R.id.letterDragView);
        LetterDragTile tile = top(board(activity));
        float x = tile.getX() + 10;
        float y = tile.getY() + 10;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x - 2000, y - 2000);
        assertEquals(5, tile.getX());
        assertEquals(5, tile.getY());
        touch(view, MotionEvent.ACTION_MOVE, x + 2000, y);
        assertEquals(view.getWidth() - tile.getWidth() - 5, tile.getX());
        touch(view, MotionEvent.ACTION_UP, x + 2000, y);
    }

    @Test
    public void aCompletedBoardReturnsToTheMenuForTheInterstitial() {
        MenuActivity menu = menuAfterClick("Match", R.id.vowelsButton);
        Intent intent = matchStarted(menu, "vowels").intent;
        LetterDragActivity activity = start(LetterDragActivity.class, intent);
        View view = activity.findViewById(R.id.letterDragView);
        DragBoard board = board(activity);
        List<List<String>> slides = new ArrayList<>();
        // Each pass clears one slide, dragging the topmost tile first so every press picks the
        // intended tile; no dialog may appear before the board is complete.
        while (!board.isCompleted()) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            List<LetterDragTile> moving = tiles(board, TileType.Drag);
            slides.add(texts(moving));
            for (int i = moving.size() - 1; i >= 0; i--) { // the topmost first
                LetterDragTile tile = moving.get(i);
                drag(view, tile, target(board, tile.getText(), true));
            }
        }
        // Four slides of three vowels each, in table order.
        assertEquals("[[அ, ஆ, இ], [ஈ, உ, ஊ], [எ, ஏ, ஐ], [ஒ, ஓ, ஔ]]", slides.toString());

        // Clicking the finishing dialog's view sets DISPLAY_AD_CODE as the result and finishes the
        // board.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().performClick();
        assertEquals(MenuActivity.DISPLAY_AD_CODE, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        ShadowLog.clear();
        // Handing that result to the menu shows the interstitial and then loads the next one, as
        // the order of the log entries shows.
        shadowOf(menu).receiveResult(intent, shadowOf(activity).getResultCode(), null);
        List<String> ads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            ads.add(item.msg);
        }
        assertEquals(List.of("shown", "loaded"), ads);
    }

    /**
     * A cancelled result, as from a plain back, logs nothing under the interstitial tag.
     */
    @Test
    public void aPlainBackShowsNoInterstitial() {
        MenuActivity menu = menuAfterClick("Match", R.id.aythamButton);
        ShadowLog.clear();
        shadowOf(menu).receiveResult(matchStarted(menu, "aytham").intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    /**
     * The letter menu starts the vowel-consonant board directly with the chosen consonant. Its
     * slides hold the twelve forms, three per slide over slides 1 to 4, and slide 5 is null.
     */
    @Test
    public void aConsonantMatchesItsTwelveVowelConsonants() {
        MenuActivity menu = menuAfterClick("Match", R.id.vowelconsonantsButton);
        Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
        LetterMenuActivity letterMenu = start(LetterMenuActivity.class, intent);
        LetterTile ka = LearnTest.tiles(letterMenu, R.id.letterMenuView).get(0);
        touch(letterMenu.findViewById(R.id.letterMenuView), MotionEvent.ACTION_DOWN, ka.getX() + 5, ka.getY() + 5);

        intent = shadowOf(letterMenu).getNextStartedActivity();
        assertEquals("vowelconsonants", intent.getStringExtra(LetterDragActivity.LETTER_TYPE_KEY));
        assertEquals("க", intent.getStringExtra(LetterDragActivity.CONSONANT_LETTER_KEY));
        DragBoardSlide slide = ReflectionHelpers.getField(board(start(LetterDragActivity.class, intent)), "slide");
        List<String> slides = new ArrayList<>();
        // Slides are numbered from 1.
        for (int i = 1; i <= 4; i++) {
            for (LetterSound letter : slide.getSlide(i)) {
                slides.add(letter.getLetterText());
            }
        }
        assertEquals("[க, கா, கி, கீ, கு, கூ, கெ, கே, கை, கொ, கோ, கௌ]", slides.toString());
        assertNull(slide.getSlide(5));
    }
}
