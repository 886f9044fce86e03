package com.selnovik.tamilletters.game;

import android.graphics.Bitmap;

/**
 * An object drawn from a sprite sheet of rowCount rows by colCount columns of equal frames, at
 * x, y.
 */
abstract class GameObject {
    protected Bitmap image;
    protected int rowCount;
    protected int colCount;
    protected int x;
    protected int y;

    GameObject(Bitmap image, int rowCount, int colCount, int x, int y) {
        this.image = image;
        this.rowCount = rowCount;
        this.colCount = colCount;
        this.x = x;
        this.y = y;
    }

    /**
     * Frames come from integer division, so any remainder pixels are never used. For example, a
     * 300x200 sheet with 2 rows and 3 columns gives 100x100 frames, and row 1, col 2 starts at
     * (200, 100).
     */
    Bitmap createSubImageAt(int row, int col) {
        int width = image.getWidth() / colCount;
        int height = image.getHeight() / rowCount;
        return Bitmap.createBitmap(image, col * width, row * height, width, height);
    }
}
