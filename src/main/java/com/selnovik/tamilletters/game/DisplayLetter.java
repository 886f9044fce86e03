/*
 * One letter bubble at a fixed spot on the board, drawn as a filled circle with its text centred
 * inside. Each update tests the bubble against the striker's circle and reports every frame of
 * overlap to Game.onCollision, which decides whether it was the right letter.
 */
package com.selnovik.tamilletters.game;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selnovik.tamilletters.R;
import com.selnovik.tamilletters.framework.LetterSound;

class DisplayLetter extends Drawable {

    /**
     * Matches the radius Game uses when spacing letters apart.
     */
    private int radius = 100;
    private int x, y;
    private boolean collided = false;
    /**
     * Set once when this becomes the letter to hit; nothing clears it.
     */
    private boolean nextTarget = false;
    private LetterSound letterSound;
    private Game game;

    private Paint textPaint;
    private Paint circlePaint;

    DisplayLetter(Game game, String letter, int x, int y) {
        this.x = x;
        this.y = y;
        this.game = game;

        textPaint = new Paint();
        circlePaint = new Paint();

        this.letterSound = new LetterSound(letter);

        textPaint.setColor(this.game.getResources().getColor(R.color.lettersText));
        textPaint.setTextSize(72);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    void setNextTarget() {
        nextTarget = true;
    }

    String getLetter() {
        return letterSound.getLetterText();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        circlePaint.setColor(game.getResources().getColor(nextTarget ? R.color.lettersBgHighlight : R.color.lettersBg));
        // Faded while the striker overlaps it, as recorded by the latest update.
        circlePaint.setAlpha(collided ? 80 : 255);
        circlePaint.setAntiAlias(true);
        canvas.drawCircle(getX(), getY(), radius, circlePaint);


        // Distance from the circle's centre down to the baseline that centres the glyph box
        // vertically. Ascent is negative, so with ascent -67 and descent 17 the offset is 84/2-17
        // = 25.
        float textHeightOffset = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
        RectF rect = new RectF(getX() - radius, getY() - radius,
                getX() + radius, getY() + radius);

        canvas.drawText(letterSound.getLetterText(), rect.centerX(), rect.centerY() + textHeightOffset, textPaint);
    }

    void update() {
        SimpleTree strikerPos = game.getStrikerPosition();
        float distance = (float) Math.sqrt((strikerPos.x - x) * (strikerPos.x - x) + (strikerPos.y - y) * (strikerPos.y - y));
        // The circles overlap when their centres are closer than the two radii combined.
        collided = distance < strikerPos.r + radius;
        if (collided) {
            game.onCollision(this);
        }
    }

    /**
     * Drawable requires these overrides, but alpha and colour filters set from outside are ignored
     * and the paints alone decide the look.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
