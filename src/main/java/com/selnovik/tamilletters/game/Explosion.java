/*
 * Plays a one-shot sprite-sheet animation, advancing one frame per update, across the columns and
 * then down the rows.
 */
package com.selnovik.tamilletters.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class Explosion extends GameObject {
    private int rowIndex = 0;
    /**
     * Starts at -1 so the first update shows frame (0,0); Game steps a new explosion in the same
     * tick it is added, before drawing.
     */
    private int colIndex = -1;
    private boolean finish = false;

    Explosion(Bitmap expBitmap, int x, int y) {
        super(expBitmap, 3, 8, x, y);
    }

    void update() {
        colIndex++;
        if (colIndex >= colCount) {
            colIndex = 0;
            rowIndex++;
            if (rowIndex >= rowCount) {
                finish = true;
            }
        }
    }

    void draw(Canvas canvas) {
        if (!finish)
            canvas.drawBitmap(createSubImageAt(rowIndex, colIndex), x, y, null);
    }

    boolean isFinish() {
        return finish;
    }
}
