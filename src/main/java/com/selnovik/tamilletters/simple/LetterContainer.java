/*
 * Keeps a grid of letter tiles with their sounds, sizes the grid to fit a canvas, and finds the
 * tile a touch falls on. setCanvasSize derives tile and text size, getLetters lays tiles out
 * lazily on first use after each resize, and setSelectedTile highlights tiles whose text matches.
 */
package com.selnovik.tamilletters.simple;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.selnovik.tamilletters.framework.ColorPair;
import com.selnovik.tamilletters.framework.LetterSound;
import com.selnovik.tamilletters.framework.implementation.AndroidAudio;

import java.util.ArrayList;

public abstract class LetterContainer {
    private ArrayList<LetterTile> letterTiles;
    private int spaceBetweenTiles = 10;
    private int tilesPerRow;
    private int tilesPerColumn;
    private Boolean isPositionCalculated = false;
    private int tileHeight;
    private int tileWidth;
    private int canvasWidth;
    private int canvasHeight;

    /**
     * The context is cast to Activity for the audio loader, so it must be one. All tiles share one
     * random color pair picked per container.
     */
    protected LetterContainer(Context context, ArrayList<LetterSound> letterSounds, int tilesPerRow, int tilesPerColumn) {
        this.tilesPerColumn = tilesPerColumn;
        this.tilesPerRow = tilesPerRow;
        AndroidAudio audio = new AndroidAudio((Activity) context);
        ArrayList<LetterTile> letterTiles = new ArrayList<>(letterSounds.size());
        ColorPair colorPair = ColorPair.randomPair();
        for(LetterSound ls : letterSounds){
            LetterTile lt = new LetterTile(ls.getLetterText(), audio.createSound(ls.getLetterSound()));
            lt.setColor(colorPair);
            letterTiles.add(lt);
        }
        this.letterTiles = letterTiles;
    }

    public ArrayList<LetterTile> getLetters() {
        if(!isPositionCalculated) {
            calculateTilesPosition();
        }
        return letterTiles;
    }

    /**
     * Returns the first tile in list order whose rectangle holds the touch's raw screen
     * coordinates, or null.
     */
    public LetterTile getInBoundTile(MotionEvent e) {
        LetterTile selectedTile = null;
        for (LetterTile lt : letterTiles) {
            if (inBounds(e, lt.getX(), lt.getY(), lt.getWidth(), lt.getHeight())) {
                selectedTile = lt;
                break;
            }
        }
        return selectedTile;
    }

    private boolean inBounds(MotionEvent e, int rectLeft, int rectTop, int width, int height) {
        return inBounds(e.getRawX(), rectLeft, width) && inBounds(e.getRawY(), rectTop, height);
    }

    private boolean inBounds(float eventValue, int startValue, int width) {
        // Both ends are exclusive: with start 10 and width 320, only values above 10 and below 329
        // count.
        return (eventValue > startValue) && (eventValue < (startValue + width - 1));
    }

    private void calculateTilesPosition() {
        int currentRow;
        int currentColumn;
        int currentIndex = 1;
        for (LetterTile lt : letterTiles) {
            // Tiles fill rows left to right with 1-based column and row; with 3 per row, index 4
            // gives column 1 and row (4 - 1) / 3 + 1 = 2.
            currentColumn = (currentIndex % tilesPerRow == 0) ? tilesPerRow : currentIndex % tilesPerRow;
            currentRow = (int) Math.ceil((currentIndex - currentColumn) / tilesPerRow) + 1;
            // One gap per column plus the widths of tiles to the left: column 2 with width 320
            // starts at 20 + 320 = 340.
            lt.setX(0 + currentColumn * spaceBetweenTiles + ((currentColumn - 1) * tileWidth));
            lt.setY(0 + currentRow * spaceBetweenTiles + ((currentRow - 1) * tileHeight));
            lt.setWidth(tileWidth);
            lt.setHeight(tileHeight);
            // Every tile gets the one shared PaintConstants paint, so a later text size change
            // reaches all of them.
            lt.setTextPaint(PaintConstants.getTileText());
            currentIndex++;
        }
        isPositionCalculated = true;
    }

    public void setSelectedTile(String text) {
        for(LetterTile lt : letterTiles) {
            lt.setSelected(lt.getText().equals(text));
        }
    }

    public void clearSelection() {
        for(LetterTile lt : letterTiles) {
            lt.setSelected(false);
        }
    }

    public void recalculateTileSize() {
        isPositionCalculated = false;
        // One gap on each side and between tiles: width 1000 with 3 per row gives (1000 - 40) / 3
        // = 320 px. Clearing the flag makes the next getLetters lay tiles out again.
        tileHeight = (canvasHeight - (tilesPerColumn + 1) * spaceBetweenTiles) / tilesPerColumn;
        tileWidth = (canvasWidth - (tilesPerRow + 1) * spaceBetweenTiles) / tilesPerRow;
    }

    public void setCanvasSize(int viewWidth, int viewHeight) {
        canvasWidth = viewWidth;
        canvasHeight = viewHeight;

        // Tile size comes first because the text size is derived from tileWidth.
        recalculateTileSize();
        calculateTextSize();
    }

    private void calculateTextSize() {

        int defaultTextSize = 48;
        String textToCheck = "\u0ba3\u0bcc";

        Paint p = new Paint();
        p.setTextSize(defaultTextSize);
        Rect bounds = new Rect();

        p.getTextBounds(textToCheck, 0, textToCheck.length(), bounds);

        // Scales linearly so the sample string fills the tile width less 20 px: 60 px wide at size
        // 48 with 320 px tiles gives 48 * 300 / 60 = 240.
        float requiredTextSize = defaultTextSize * (tileWidth - spaceBetweenTiles * 2) / (float) bounds.width();
        p.setTextSize(requiredTextSize);
        PaintConstants.setTileTextSize(requiredTextSize);
    }


}
