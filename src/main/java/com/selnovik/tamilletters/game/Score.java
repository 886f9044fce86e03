/*
 * Draws a score counter and an elapsed-seconds timer as two outlined boxes near the top-right of a
 * canvas. Callers change the score with increment and decrement and start or pause the clock with
 * setRunning. They call update before draw so the time box shows the current clock, since draw
 * only reads stored values.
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

import java.util.concurrent.TimeUnit;

public class Score extends Drawable {
    private int score = 0;
    private long prevElapsedSeconds = 0;
    private long elapsedSeconds = 0;
    private float startTime;
    private boolean isRunning = false;
    private Paint textPaint = new Paint();
    private Paint rectPaint;
    private float textOffset;

    Score(Game game) {
        textPaint.setColor(game.getResources().getColor(R.color.scoreText));
        textPaint.setTextSize(50f);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        rectPaint = new Paint();
        rectPaint.setColor(game.getResources().getColor(R.color.scoreBg));


        rectPaint.setStyle(Paint.Style.STROKE);

        // Shift that centres text on a box's midline: half the text height minus the descent, so
        // the baseline sits at centerY + textOffset.
        textOffset = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawScore(canvas);
        drawElapsedTime(canvas);
    }

    /**
     * Alpha and color filter reach only the box outlines; the text paint keeps its own settings.
     */
    @Override
    public void setAlpha(int i) {
        rectPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        rectPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    void increment() {
        score += 1;
    }

    void decrement() {
        if (score > 0) {
            score -= 1;
        }
    }

    /**
     * Seconds since the last start plus those banked before it; TimeUnit conversion truncates, so
     * a run of 2.9 s adds 2.
     */
    void update() {
        if (isRunning) {
            long time = System.nanoTime();
            elapsedSeconds = prevElapsedSeconds + TimeUnit.SECONDS.convert((long) (time - startTime), TimeUnit.NANOSECONDS);
        }
    }

    /**
     * Only a stopped-to-running change restarts the clock, banking the shown seconds into
     * prevElapsedSeconds; pausing just stops update from changing elapsedSeconds.
     */
    void setRunning(boolean running) {
        if (running && !isRunning) {
            startTime = System.nanoTime();
            prevElapsedSeconds = elapsedSeconds;
            elapsedSeconds = 0;
        }
        isRunning = running;
    }

    private void drawScore(Canvas canvas) {
        // Box runs from 300 px to 10 px in from the right edge and from y 10 to 90; CENTER
        // alignment centres the text on centerX.
        RectF rect = new RectF(canvas.getWidth() - 300, 10, canvas.getWidth() - 10, 90);
        canvas.drawRect(rect, rectPaint);
        canvas.drawText("Score: " + score, rect.centerX(), rect.centerY() + textOffset, textPaint);
    }

    private void drawElapsedTime(Canvas canvas) {
        RectF rect = new RectF(canvas.getWidth() - 300, 105, canvas.getWidth() - 10, 195);
        canvas.drawRect(rect, rectPaint);
        canvas.drawText("Time: " + elapsedSeconds, rect.centerX(), rect.centerY() + textOffset, textPaint);
    }
}
