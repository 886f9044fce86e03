/*
 * Robolectric tests that drive the Game view by hand instead of through its thread. openGame
 * starts the game from the menu; each test then taps buttons, steers the striker and steps frames
 * by calling update and draw on an off-screen bitmap. Private state such as the striker, the
 * letters and the score is read and set through reflection. Every coordinate is in screen pixels,
 * so the tests depend on the fixed screen size set below. openGame must run first, because it sets
 * the activity, game and bitmap fields.
 */
package com.selnovik.tamilletters;

import static com.selnovik.tamilletters.TestHelpers.menuAfterClick;
import static com.selnovik.tamilletters.TestHelpers.played;
import static com.selnovik.tamilletters.TestHelpers.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.selnovik.tamilletters.game.Game;
import com.selnovik.tamilletters.game.GameStatus;
import com.selnovik.tamilletters.simple.Sounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The qualifiers give a 1080 by 1920 pixel screen (360 by 640 dp at three pixels per dp), and
 * native graphics makes drawing produce real pixels for getPixel to read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    /**
     * On that screen, 540, 960 is the centre, where the play button is drawn; the sound button's
     * word sits 350 pixels lower, and the pause button is tapped at a point 76 pixels in from the
     * top-left corner.
     */
    private static final int PLAY_X = 540, PLAY_Y = 960, SOUND_Y = 1310, PAUSE_XY = 76;
    /** A point of the sound button's disc above its word. */
    private static final int SOUND_DISC_Y = SOUND_Y - 45;
    /** A path through the letters in their order on which no letter stands in the way of the next. */
    private static final int[][] LAYOUT = {{200, 400}, {540, 400}, {880, 400}, {880, 700}, {540, 700},
            {200, 700}, {200, 1000}, {540, 1000}, {880, 1000}, {880, 1300}, {540, 1300}, {200, 1300}};

    private GameMainActivity activity;
    private Game game;
    private Bitmap screen;

    /**
     * Starts the game as the menu does with Learn checked and the game button clicked, then draws
     * one frame so the buttons exist before any tap is tested.
     */
    private void openGame() {
        MenuActivity menu = menuAfterClick("Learn", R.id.btnGame);
        activity = start(GameMainActivity.class, shadowOf(menu).getNextStartedActivity());
        // setContentView(new Game(...)) makes the Game the first child of the content frame.
        game = (Game) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The bitmap matches the view's size, so getPixel takes the same coordinates as the
        // touches.
        screen = Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888);
        frame();
    }

    /** One frame, as GameThread makes it. */
    private void frame() {
        // Updating before drawing means pixel checks see the state this frame just computed.
        game.update();
        game.draw(new Canvas(screen));
    }

    private void touch(int action, float x, float y) {
        TestHelpers.touch(game, action, x, y);
    }

    /**
     * A full press and release followed by one frame, so the next tap is hit-tested against
     * buttons drawn after this one took effect.
     */
    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** Holds a finger on (x, y) for as many frames as the striker needs to get there. */
    private void moveStrikerTo(int[] place) {
        // Reads the striker's float position so the distance to travel can size the number of
        // frames.
        Object striker = ReflectionHelpers.getField(game, "striker");
        float dx = place[0] - (float) ReflectionHelpers.getField(striker, "x");
        float dy = place[1] - (float) ReflectionHelpers.getField(striker, "y");
        touch(MotionEvent.ACTION_DOWN, place[0], place[1]);
        // The loop runs (int) distance / 10 + 2 frames, one per 10 pixels plus two spare: for 340
        // pixels the start value is 34 + 1 = 35, giving 36 frames counting down to 0. The finger
        // stays down through every frame and is lifted only after them.
        for (int i = (int) Math.sqrt(dx * dx + dy * dy) / 10 + 1; i >= 0; i--) {
            frame();
        }
        touch(MotionEvent.ACTION_UP, place[0], place[1]);
    }

    /** Puts the letters, placed at random, on LAYOUT instead. */
    private void layOutLetters() {
        // Must run after the play tap has created the letters, and it assumes there are twelve of
        // them, one per LAYOUT entry; letter i goes to point i, so hitting LAYOUT in order hits
        // the letters in order.
        for (int i = 0; i < LAYOUT.length; i++) {
            ReflectionHelpers.setField(letters().get(i), "x", LAYOUT[i][0]);
            ReflectionHelpers.setField(letters().get(i), "y", LAYOUT[i][1]);
        }
    }

    /**
     * The letters still on the board; a letter that is hit is removed, as the size checks below
     * show.
     */
    private List<?> letters() {
        return ReflectionHelpers.getField(game, "displayLetters");
    }

    private List<String> letterTexts() {
        List<String> texts = new ArrayList<>();
        for (Object letter : letters()) {
            texts.add(ReflectionHelpers.callInstanceMethod(letter, "getLetter"));
        }
        return texts;
    }

    /**
     * The int score held inside the game's score object.
     */
    private int score() {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(game, "score"), "score");
    }

    /**
     * How many explosions the game currently holds.
     */
    private int explosions() {
        return ((List<?>) ReflectionHelpers.getField(game, "explosionList")).size();
    }

    /**
     * Before play, the game is NotStarted, the play button's centre is white and the sound disc is
     * green, meaning sound is on. One play tap starts a round whose letters are the twelve vowels
     * in table order, with only the first marked as the next target.
     */
    @Test
    public void thePlayButtonStartsARoundOfTheVowels() {
        openGame();
        assertEquals(GameStatus.NotStarted, game.getStatus());
        assertEquals(Color.WHITE, screen.getPixel(PLAY_X, PLAY_Y));
        assertEquals(Color.rgb(67, 160, 71), screen.getPixel(PLAY_X - 1, SOUND_DISC_Y));

        tap(PLAY_X, PLAY_Y);
        assertEquals(GameStatus.Running, game.getStatus());
        assertEquals(List.of("அ", "ஆ", "இ", "ஈ", "உ", "ஊ", "எ", "ஏ", "ஐ", "ஒ", "ஓ", "ஔ"), letterTexts());
        for (Object letter : letters()) {
            boolean first = letter == letters().get(0);
            assertEquals(first, ReflectionHelpers.getField(letter, "nextTarget"));
            int x = ReflectionHelpers.callInstanceMethod(letter, "getX");
            int y = ReflectionHelpers.callInstanceMethod(letter, "getY");
            // Each letter must lie at least 100 pixels in from every edge: on the 1080-pixel
            // width, x stays between 100 and 980.
            assertTrue(x >= 100 && x + 100 <= game.getWidth() && y >= 100 && y + 100 <= game.getHeight());
        }
        assertEquals(0, score());
    }

    @Test
    public void hittingTheLettersInOrderEndsTheRound() {
        openGame();
        tap(PLAY_X, PLAY_Y);
        layOutLetters();
        int sounds = played(Sounds.wrong);

        moveStrikerTo(LAYOUT[1]); // another letter, at score 0
        // A wrong hit does not take the score below 0, but the wrong sound still plays once.
        assertEquals(0, score());
        assertEquals(sounds + 1, played(Sounds.wrong));
        // The right letter scores a point, makes one explosion and leaves the board; the letter
        // after it moves to index 0 and becomes the next target.
        moveStrikerTo(LAYOUT[0]);
        assertEquals(1, score());
        assertEquals(1, explosions());
        assertEquals(11, letters().size());
        assertEquals(true, ReflectionHelpers.getField(letters().get(0), "nextTarget"));
        moveStrikerTo(LAYOUT[1]);
        assertEquals(2, score());
        moveStrikerTo(LAYOUT[4]); // another letter; staying on it takes off only once
        for (int i = 0; i < 20; i++) {
            frame();
        }
        assertEquals(1, score());
        // This wrong-sound count is taken from before the first move, so it covers every wrong
        // contact in the steps above.
        assertEquals(sounds + 4, played(Sounds.wrong));

        // LAYOUT[2] to LAYOUT[11] hold the ten letters left, in order, so the score goes from 1 to
        // 11.
        for (int i = 2; i < LAYOUT.length; i++) {
            moveStrikerTo(LAYOUT[i]);
        }
        assertEquals(11, score());
        assertEquals(0, letters().size());
        // An empty board does not end the round at once; within 30 frames the status turns to
        // GameOver.
        assertEquals(GameStatus.Running, game.getStatus());
        for (int i = 0; i < 30; i++) {
            frame();
        }
        assertEquals(GameStatus.GameOver, game.getStatus());

        // Play on the GameOver screen starts a fresh round of twelve letters at score 0.
        tap(PLAY_X, PLAY_Y);
        assertEquals(GameStatus.Running, game.getStatus());
        assertEquals(12, letters().size());
        assertEquals(0, score());
    }

    /**
     * Pausing freezes both the whole-second clock and the striker, and resuming does not count the
     * paused time.
     */
    @Test
    public void pauseStopsTheStrikerAndTheClock() throws InterruptedException {
        openGame();
        tap(PLAY_X, PLAY_Y);
        // Real time has to pass: after 1.1 s, the next frame shows elapsedSeconds as 1.
        Thread.sleep(1100);
        frame();
        Object score = ReflectionHelpers.getField(game, "score");
        assertEquals(1L, (long) ReflectionHelpers.getField(score, "elapsedSeconds"));

        tap(PAUSE_XY, PAUSE_XY);
        assertEquals(GameStatus.Paused, game.getStatus());
        Object striker = ReflectionHelpers.getField(game, "striker");
        float y = ReflectionHelpers.getField(striker, "y");
        // A touch held low on the screen for 1.1 s and 20 frames while paused must leave the
        // striker's y and the clock where they were.
        touch(MotionEvent.ACTION_DOWN, 100, 1800);
        Thread.sleep(1100);
        for (int i = 0; i < 20; i++) {
            frame();
        }
        touch(MotionEvent.ACTION_UP, 100, 1800);
        assertEquals(y, (float) ReflectionHelpers.getField(striker, "y"), 0);
        assertEquals(1L, (long) ReflectionHelpers.getField(score, "elapsedSeconds"));

        // Play resumes the round; the clock still reads 1, so the paused second was not counted.
        tap(PLAY_X, PLAY_Y);
        assertEquals(GameStatus.Running, game.getStatus());
        assertEquals(1L, (long) ReflectionHelpers.getField(score, "elapsedSeconds"));
    }

    /**
     * The sound button's disc turns red, the choice is stored as false under sound_preference, and
     * a Game created afterwards reads it back as disabled.
     */
    @Test
    public void theSoundButtonTurnsSoundOffAndTheChoiceIsKept() {
        openGame();
        tap(PLAY_X, SOUND_Y);
        assertEquals(Color.rgb(229, 57, 53), screen.getPixel(PLAY_X - 1, SOUND_DISC_Y));
        assertFalse(activity.getSharedPreferences(activity.getString(R.string.shared_preference_file),
                Context.MODE_PRIVATE).getBoolean("sound_preference", true));
        // A new Game built on the same activity reads the stored preference, which shows that the
        // choice outlives the view.
        assertFalse((boolean) ReflectionHelpers.callInstanceMethod(new Game(activity), "isSoundEnabled"));

        tap(PLAY_X, PLAY_Y);
        layOutLetters();
        // With sound off, a hit still scores but adds no explosion playback to the pool.
        int sounds = played(Sounds.explosion);
        moveStrikerTo(LAYOUT[0]);
        assertEquals(1, score());
        assertEquals(sounds, played(Sounds.explosion));
    }

    /**
     * Leaving the button in the middle of a press and coming back before release must not start
     * the game; the status stays NotStarted.
     */
    @Test
    public void aPressThatSlidesOffTheButtonDoesNothing() {
        openGame();
        touch(MotionEvent.ACTION_DOWN, PLAY_X, PLAY_Y);
        touch(MotionEvent.ACTION_MOVE, PLAY_X, PLAY_Y + 300);
        touch(MotionEvent.ACTION_MOVE, PLAY_X, PLAY_Y);
        touch(MotionEvent.ACTION_UP, PLAY_X, PLAY_Y);
        assertEquals(GameStatus.NotStarted, game.getStatus());
    }

    /**
     * Play takes effect on release, but until a frame is drawn the pause button does not exist, so
     * a tap on its place leaves the round Running.
     */
    @Test
    public void aTouchBeforeTheNextFrameHitsNoButtonYetDrawn() {
        openGame();
        touch(MotionEvent.ACTION_DOWN, PLAY_X, PLAY_Y);
        touch(MotionEvent.ACTION_UP, PLAY_X, PLAY_Y);
        touch(MotionEvent.ACTION_DOWN, PAUSE_XY, PAUSE_XY); // pause is not drawn yet
        touch(MotionEvent.ACTION_UP, PAUSE_XY, PAUSE_XY);
        assertEquals(GameStatus.Running, game.getStatus());
    }
}
