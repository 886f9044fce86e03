/*
 * Hosts the letter-hitting game on a SurfaceView. GameThread calls update and draw each frame,
 * while touch events arrive on the UI thread to steer the striker and reach the on-screen buttons.
 * The status field drives everything: replay moves it from NotStarted to Running, pause and replay
 * move it between Running and Paused, and it becomes GameOver once every letter and explosion is
 * gone. Letters must be hit in list order: the head of displayLetters is the target, a hit removes
 * it and highlights the next, and a wrong letter costs a point. The sound setting is kept in
 * SharedPreferences so it survives restarts.
 */
package com.selnovik.tamilletters.game;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selnovik.tamilletters.R;
import com.selnovik.tamilletters.framework.Audio;
import com.selnovik.tamilletters.framework.LetterSoundMatrix;
import com.selnovik.tamilletters.framework.implementation.AndroidAudio;
import com.selnovik.tamilletters.simple.Sounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class Game extends SurfaceView implements SurfaceHolder.Callback {
    private static final String SOUND_PREFERENCE_KEY = "sound_preference";
    private final List<Explosion> explosionList = new ArrayList<>();
    /**
     * The last wrongly hit letter, so holding the striker on it costs only one point.
     */
    private String lastCollided = "";
    private int canvasWidth;
    private int canvasHeight;
    private GameStatus status;
    private Actions actions;
    private GameThread thread;
    private List<DisplayLetter> displayLetters;
    private Striker striker;
    private Score score;
    private Bitmap explosionBitmap;
    private Audio audio;
    private String TAG = Game.class.getSimpleName();

    private SharedPreferences prefs;
    private boolean enableSound;

    public Game(Context context) {
        super(context);
        prefs = context.getSharedPreferences(
                context.getString(R.string.shared_preference_file),
                Context.MODE_PRIVATE);
        enableSound = prefs.getBoolean(SOUND_PREFERENCE_KEY, true);
        // The view is not laid out yet, so these are 0 here; onSizeChanged later supplies the real
        // size used to place the letters.
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        getHolder().addCallback(this);
        thread = new GameThread(getHolder(), this);
        setFocusable(true);

        audio = new AndroidAudio((Activity) context);
        // Fills the shared Sounds fields that onCollision plays.
        Sounds.wrong = audio.createSound("wrong.m4a");
        Sounds.explosion = audio.createSound("boom.wav");

        explosionBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.explosion_3);

        status = GameStatus.NotStarted;

        actions = new Actions(this);
    }

    public GameStatus getStatus() {
        return status;
    }

    private void initGame() {
        // Copy-on-write because onCollision removes the head while update is iterating over this
        // list; the loop keeps walking its snapshot.
        displayLetters = new CopyOnWriteArrayList<>();
        score = new Score(this);
        striker = new Striker(this, this.getWidth() / 2, 20);
        createDisplayLetters(LetterSoundMatrix.vowels);
        displayLetters.get(0).setNextTarget();
        lastCollided = "";
        score.setRunning(true);
        status = GameStatus.Running;
    }

    private void pauseGame() {
        status = GameStatus.Paused;
        score.setRunning(false);
    }

    private void resumeGame() {
        status = GameStatus.Running;
        score.setRunning(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A finished Thread cannot be started again, and surfaceDestroyed drops it, so a returning
        // surface needs a new one.
        if (thread == null)
            thread = new GameThread(getHolder(), this);
        thread.setRunning(true);
        Log.d(TAG, "surfaceDestroyed: created " + thread.getState());
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed: ");
        boolean retry = true;
        while (retry) {
            try {
                thread.setRunning(false);
                // Waits for the current frame to end so that nothing draws on a surface that is
                // going away.
                thread.join();
                thread = null;
                Log.d(TAG, "surfaceDestroyed: Completed");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Cleared after the first pass, so join is tried once; if it is interrupted, thread
            // keeps its reference.
            retry = false;
        }
    }

    public void update() {
        switch (this.getStatus()) {
            case NotStarted:
            case Paused:
            case GameOver:
                //do nothing
                break;
            case Running:
                striker.update();
                for (DisplayLetter item : displayLetters) {
                    item.update();
                }
                // Explosions that finished in the last tick are removed first. Ones that finish
                // during this tick stay until the next, and draw skips them meanwhile.
                Iterator<Explosion> itr = explosionList.iterator();
                while (itr.hasNext()) {
                    if (itr.next().isFinish()) {
                        itr.remove();
                    }
                }
                for (Explosion expLoop : explosionList) {
                    expLoop.update();
                }

                // Waiting for explosions as well lets the last hit finish animating before the
                // game-over screen.
                if (displayLetters.size() == 0 && explosionList.size() == 0)
                    this.status = GameStatus.GameOver;

                score.update();
                break;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.getResources().getColor(R.color.gameBoardBG));
        canvas.drawPaint(paint);
        switch (this.getStatus()) {
            case NotStarted:
                break;
            // Paused still draws the frozen board, which Actions then dims under its overlay.
            case Paused:
            case Running:
                striker.draw(canvas);
                for (DisplayLetter item : displayLetters) {
                    item.draw(canvas);
                }
                score.draw(canvas);
                for (Explosion expLoop : explosionList) {
                    expLoop.draw(canvas);
                }
                break;
            case GameOver:
                //show game over state
                score.draw(canvas);
                break;
        }
        // Drawn last, so the buttons and overlay sit above the board.
        actions.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Returning true for ACTION_DOWN keeps the later MOVE and UP events coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (this.getStatus()) {
                case Running:
                    striker.setMoving(true);
                    striker.setNewPosition(x, y);
                    break;
                case NotStarted:
                case Paused:
                case GameOver:
                default:
                    break;
            }
            actions.touchEvent(event.getAction(), x, y);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            switch (this.getStatus()) {
                case Running:
                    striker.setMoving(true);
                    striker.setNewPosition(x, y);
                    break;
                case NotStarted:
                case Paused:
                case GameOver:
                default:
                    break;
            }
            actions.touchEvent(event.getAction(), x, y);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (this.getStatus()) {
                case Running:
                    striker.setMoving(false);
                    break;
                case NotStarted:
                case Paused:
                case GameOver:
                default:
                    break;
            }
            actions.touchEvent(event.getAction(), x, y);
            return true;
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        canvasHeight = h;
        canvasWidth = w;
    }

    private void createDisplayLetters(String[] letters) {
        Random rn = new Random();
        List<String> letterList = Arrays.asList(letters);
        final int radius = 100;
        // Positions stay at least radius+1 short of the far edges: a 1080x1920 canvas passes
        // bounds of 979 by 1819.
        ArrayList<SimpleTree> treeList = buildTreeList(canvasWidth - radius - 1, canvasHeight - radius - 1, radius, letters.length, rn);
        Iterator<String> letterIterator = letterList.iterator();
        Iterator<SimpleTree> treeIterator = treeList.iterator();

        // Letters and positions are paired in order, so if fewer positions fit than there are
        // letters, the trailing letters are left out.
        while (letterIterator.hasNext() && treeIterator.hasNext()) {
            SimpleTree tree = treeIterator.next();
            String text = letterIterator.next();
            DisplayLetter displayLetter = new DisplayLetter(this, text, (int) tree.x, (int) tree.y);
            displayLetters.add(displayLetter);
        }
    }

    /**
     * Places non-overlapping circles by random trial. Each new circle gets up to 50 random
     * candidates, and the first slot that uses them all up ends placement early.
     */
    private ArrayList<SimpleTree> buildTreeList(float width, float height, float maxR, int max, Random rn) {
        ArrayList<SimpleTree> trees = new ArrayList<>();
        // The first circle has nothing to clash with, so it goes in unchecked.
        trees.add(SimpleTree.create(rn, width, height, maxR));
        boolean canAddMore = true;
        while (canAddMore) {
            int maxTries = 50;
            int tryCount = 0;
            boolean success = false;
            SimpleTree tree = null;
            while (tryCount < maxTries && !success) {
                tryCount++;
                tree = SimpleTree.create(rn, width, height, maxR);
                success = !tooClose(tree, trees);
            }
            if (success) {
                trees.add(tree);
                // The size is checked only after adding, so even with max 1 a second circle is
                // placed if a candidate fits.
                if (trees.size() >= max)
                    canAddMore = false;
            } else {
                canAddMore = false;
            }
        }
        return trees;
    }

    private boolean tooClose(SimpleTree tree, ArrayList<SimpleTree> trees) {
        for (SimpleTree item : trees) {
            float distance = (float) Math.sqrt((tree.x - item.x) * (tree.x - item.x) + (tree.y - item.y) * (tree.y - item.y));
            // Overlap test on centre distance: two radius-100 circles 150 apart clash, while 200
            // apart they do not.
            if (distance < tree.r + item.r)
                return true;
        }
        return false;
    }

    public SimpleTree getStrikerPosition() {
        return striker.getTree();
    }

    public void onCollision(DisplayLetter displayLetter) {
        // Only the list head counts as a hit, and removing it at once means it is never reported
        // again.
        if (displayLetter == displayLetters.get(0)) {
            // Sets the sprite's top-left 110 pixels left of and 100 above the letter's centre.
            Explosion expLocal = new Explosion(explosionBitmap, displayLetter.getX() - 110, displayLetter.getY() - 100);
            explosionList.add(expLocal);

            if (enableSound) {
                Sounds.explosion.play(10);
            }

            displayLetters.remove(0);
            score.increment();
            // Guarded because the last hit empties the list.
            if (displayLetters.size() > 0)
                displayLetters.get(0).setNextTarget();
        } else if (!displayLetter.getLetter().equals(lastCollided)) {
            if (enableSound) {
                Sounds.wrong.play(10);
            }
            // Reached only when this wrong letter differs from the last wrong one; correct hits do
            // not clear lastCollided, and only initGame does.
            score.decrement();
            lastCollided = displayLetter.getLetter();
        }
    }

    void replay() {
        // Starts a new round from NotStarted or GameOver, resumes from Paused, and does nothing
        // while running.
        if (status == GameStatus.NotStarted || status == GameStatus.GameOver) {
            initGame();
        } else {
            if (status == GameStatus.Paused) {
                resumeGame();
            }
        }
    }

    void pause() {
        pauseGame();
    }

    void toggleSoundPreference() {
        Log.d(TAG, "onSharedPreferenceChanged: toggleSoundPreference called " + enableSound);
        enableSound = ! enableSound;
        // apply saves in the background without blocking the UI thread.
        prefs.edit().putBoolean(SOUND_PREFERENCE_KEY, enableSound).apply();
    }

    boolean isSoundEnabled() {
        return enableSound;
    }
}
