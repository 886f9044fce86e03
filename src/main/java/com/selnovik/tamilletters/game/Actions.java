/*
 * Draws the on-screen buttons for the current game state and turns taps on them into Game calls.
 * While running, only a pause button shows in the top-left corner. In every other state a dimmed
 * overlay holds a centred play button with a sound toggle below it. Each button's circle and hit
 * rectangle are built on its first draw and then cached, so taps miss a button until it has been
 * drawn once. touchEvent remembers which rectangle the finger went down on and fires the action
 * only when the finger is released over that same rectangle.
 */
package com.selnovik.tamilletters.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.selnovik.tamilletters.R;

class Actions {
    private Game game;
    private Rect playRect;
    private Rect pauseRect;
    private Rect soundRect;
    private Circle playCircle;
    private Circle pauseCircle;
    private Circle soundCircle;

    private Bitmap muteBitmap;
    private Bitmap unmuteBitmap;
    private Bitmap pauseBitmap;

    /**
     * Rectangle under the current press, or null. It is compared by identity against the three
     * cached rectangles and makes the pressed button draw filled.
     */
    private Rect touchedRect = null;

    Actions(Game game) {
        this.game = game;
        pauseBitmap = BitmapFactory.decodeResource(this.game.getResources(), R.drawable.baseline_pause_white_48);
        muteBitmap = BitmapFactory.decodeResource(this.game.getResources(), R.drawable.baseline_volume_off_white_48);
        unmuteBitmap = BitmapFactory.decodeResource(this.game.getResources(), R.drawable.baseline_volume_up_white_48);
    }

    void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        switch (game.getStatus()) {
            case Running:
                drawPause(canvas, paint);
                break;
            case NotStarted:
            case Paused:
            case GameOver:
                drawModalBackground(canvas, paint);
                drawPlay(canvas, paint);
                drawSoundSettings(canvas, paint);
                break;
            default:
                break;
        }
    }

    void touchEvent(int eventType, float x, float y) {
        if (eventType == MotionEvent.ACTION_DOWN) {
            touchedRect = inBounds(x, y);
        } else if (eventType == MotionEvent.ACTION_UP) {
            // A tap counts only if down and up hit the same button, so pressing play and releasing
            // on sound does nothing.
            if (touchedRect != null && touchedRect == inBounds(x, y)) {
                if (touchedRect == playRect) {
                    game.replay();
                } else if (touchedRect == soundRect) {
                    game.toggleSoundPreference();
                } else if (touchedRect == pauseRect) {
                    game.pause();
                }
            }
            touchedRect = null;
        } else if (eventType == MotionEvent.ACTION_MOVE) {
            // Sliding off the pressed button cancels the press for good; only ACTION_DOWN sets
            // touchedRect, so moving back onto the button does not restore it.
            if (touchedRect != null && touchedRect != inBounds(x, y)) {
                touchedRect = null;
            }
        }
    }

    /**
     * The comparisons are strict, so a touch exactly on an edge misses, and a button not yet drawn
     * has a null rectangle that never matches.
     */
    private boolean inBounds(float x, float y, Rect rect) {
        return rect != null && x > rect.left && x < rect.right && y > rect.top && y < rect.bottom;
    }

    /**
     * Only the buttons shown in the current state are hit-tested, and play is checked before
     * sound.
     */
    private Rect inBounds(float x, float y) {
        switch (game.getStatus()) {
            case NotStarted:
            case Paused:
            case GameOver:
                if (inBounds(x, y, playRect)) {
                    return playRect;
                } else if (inBounds(x, y, soundRect)) {
                    return soundRect;
                }
                break;
            case Running:
                if (inBounds(x, y, pauseRect)) {
                    return pauseRect;
                }
                break;
            default:
                break;
        }
        return null;
    }

    private void drawPause(Canvas canvas, Paint paint) {
        if (pauseCircle == null) {
            float r = 75;
            // Placing the centre at r+1 keeps the 75-pixel circle one pixel inside the corner:
            // centre (76,76) and hit rectangle (1,1)-(151,151), matching the icon drawn at (1,1).
            pauseCircle = new Circle(r + 1, r + 1, r);
        }
        final boolean highlighted = pauseRect == touchedRect;
        paint.setColor(game.getResources().getColor(highlighted ? R.color.lettersBgHighlight : R.color.lettersBg));
        // A pressed button is filled with the highlight colour; the others show only an outline.
        paint.setStyle(highlighted ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(pauseCircle.x, pauseCircle.y, pauseCircle.r, paint);
        canvas.drawBitmap(pauseBitmap, 1, 1, null);
        if (pauseRect == null) {
            pauseRect = pauseCircle.getRect();
        }
    }

    private void drawPlay(Canvas canvas, Paint paint) {
        if (playCircle == null) {
            float r = 125;
            // Fixed on first draw: on a 1080x1920 canvas the centre is (540,960) and the hit
            // rectangle (415,835)-(665,1085), and later size changes do not move it.
            playCircle = new Circle(canvas.getWidth() / 2, canvas.getHeight() / 2, r);
        }
        final boolean highlighted = playRect == touchedRect;
        paint.setColor(game.getResources().getColor(highlighted ? R.color.lettersBgHighlight : R.color.lettersBg));
        paint.setStyle(highlighted ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(playCircle.x, playCircle.y, playCircle.r, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(getPathForTriangle(playCircle.x, playCircle.y), paint);
        if (playRect == null) {
            playRect = playCircle.getRect();
        }
    }

    private void drawSoundSettings(Canvas canvas, Paint paint) {
        if (soundCircle == null) {
            int r = 80;
            // Placed 350 pixels below the play button's centre, with radius 80.
            soundCircle = new Circle(canvas.getWidth() / 2, canvas.getHeight() / 2 + 350, r);
        }

        final boolean highlighted = soundRect == touchedRect;
        paint.setColor(game.getResources().getColor(highlighted ? R.color.lettersBgHighlight : R.color.lettersBg));
        paint.setStyle(highlighted ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(soundCircle.x, soundCircle.y, soundCircle.r, paint);

        Bitmap soundBitmap = game.isSoundEnabled() ? unmuteBitmap : muteBitmap;
        // The icon's top-left corner sits 73 pixels left of and above the centre.
        canvas.drawBitmap(soundBitmap, soundCircle.x - soundCircle.r + 7, soundCircle.y - soundCircle.r + 7, null);
        if (soundRect == null) {
            soundRect = soundCircle.getRect();
        }
    }

    private void drawModalBackground(Canvas canvas, Paint paint) {
        paint.setColor(Color.BLACK);
        // Alpha 200 of 255 darkens the board behind the overlay without hiding it.
        paint.setAlpha(200);
        Rect bg = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRect(bg, paint);
    }

    private Path getPathForTriangle(float cx, float cy) {
        int h = 125;
        // width of an equilateral triangle with side h
        float b = (float) (Math.sqrt(0.75) * h);
        // Shifting left by a third of the width puts the triangle's centroid on cx. With h=125, b
        // is about 108.3, so the base sits about 36 pixels left of centre.
        float left = cx - b / 3;
        // h / 2 is integer division and gives 62, so the triangle spans cy-62 to cy+63.
        float top = cy - (h / 2);
        Path path = new Path();
        path.moveTo(left, top);
        path.lineTo(left, h + top);
        path.lineTo(left + b, cy);
        path.lineTo(left, top);
        path.close();
        return path;
    }

    private class Circle {
        float x, y, r;

        Circle(float x, float y, float r) {
            this.x = x;
            this.y = y;
            this.r = r;
        }

        Rect getRect() {
            // Square bounding the circle, truncated to whole pixels.
            return new Rect((int) (x - r), (int) (y - r), (int) (x + r), (int) (y + r));
        }
    }
}
