/*
 * Holds the state of the letter-matching game. DragBoardSlide splits the letters into slides of
 * three. For each slide, a bottom row of fixed target tiles and a set of draggable tiles scattered
 * over the upper half are built with one random colour pair. Nothing is built until setCanvasSize,
 * because tile size and positions depend on the canvas. The methods support this touch flow:
 * getTileInBound selects a tile, getActualX and getActualY clamp its moves, and isTargetReached
 * removes a matched tile and advances the slide when none remain. clearSelection ends the gesture.
 */
package com.selnovik.tamilletters.drag;

import android.app.Activity;
import android.content.Context;

import com.selnovik.tamilletters.framework.ColorPair;
import com.selnovik.tamilletters.framework.LetterSound;
import com.selnovik.tamilletters.framework.implementation.AndroidAudio;
import com.selnovik.tamilletters.simple.PaintConstants;
import com.selnovik.tamilletters.simple.Sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class DragBoard {

    private int tileWidth;
    private int tileHeight;
    /**
     * Gap in pixels between tiles and along the canvas edges, used both for layout and for
     * clamping.
     */
    private int spaceBetweenTiles = 5;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Set by getTileInBound and reset by clearSelection; isTargetReached dereferences it, so a
     * tile must be selected when that is called.
     */
    private LetterDragTile selectedTile = null;
    private ArrayList<LetterDragTile> movingTiles = new ArrayList<>();
    private ArrayList<LetterDragTile> targetTiles = new ArrayList<>();
    private DragBoardSlide slide;
    /**
     * Letters of the current slide; this becomes null after the last slide, which stops
     * setCanvasSize and isTargetReached from building tiles.
     */
    private ArrayList<LetterSound> letterSounds;
    private int currentSlide;
    private ColorPair tileColor;
    private AndroidAudio audio;


    public DragBoard(Context context,ArrayList<LetterSound> letters){
        // The context is cast to Activity for AndroidAudio, so it must be one. currentSlide is
        // pre-incremented to 1 because slides are numbered from 1.
        audio = new AndroidAudio((Activity)context);
        Sounds.dropped = audio.createSound("drop.m4a");
        Sounds.completed = audio.createSound("success.m4a");
        Sounds.wrong = audio.createSound("wrong.m4a");
        slide = new DragBoardSlide(letters);
        currentSlide = 0;
        letterSounds = slide.getSlide(++currentSlide);
    }

    private void generateRandomColors(){
        tileColor = ColorPair.randomPair();
    }

    private void createFixedTiles(){
        int i=0;
        for(LetterSound letter : letterSounds){
            LetterDragTile tile = new LetterDragTile(letter.getLetterText(),audio.createSound(letter.getLetterSound()),TileType.Fixed);
            tile.setWidth(tileWidth);
            tile.setHeight(tileHeight);
            // Example: tile width 100 and gap 5 give x = 5, 110 and 215 for i = 0, 1 and 2.
            tile.setX((spaceBetweenTiles * (i + 1)) + (tileWidth * i));
            tile.setY(canvasHeight - spaceBetweenTiles - tileHeight-1);
            tile.setColor(tileColor);
            tile.setTextPaint(PaintConstants.getTileText());
            targetTiles.add(tile);
            i++;
        }
    }


    private void createMovingTiles()
    {
        Random random = new Random();
        // maxX keeps the whole tile inside the right edge, while maxY only bounds the top edge to
        // the upper half. Both must be positive, or Random.nextInt throws.
        int maxX = canvasWidth - spaceBetweenTiles - tileWidth;
        int maxY = canvasHeight/2;
        int x,y;
        for (LetterSound letter:letterSounds
                ) {
            // Each moving tile gets its own Sound built from the letter's sound name, separate
            // from its target tile's.
            LetterDragTile tile = new LetterDragTile(letter.getLetterText(),audio.createSound(letter.getLetterSound()),TileType.Drag);
            tile.setWidth(tileWidth);
            tile.setHeight(tileHeight);
            x = random.nextInt(maxX);
            y = random.nextInt(maxY);
            // pick a random position in the upper half that does not overlap another moving tile
            while(isTileOverLapping(x,y)){
                x = random.nextInt(maxX);
                y = random.nextInt(maxY);
            }
            tile.setX(x);
            tile.setY(y);
            tile.setColor(tileColor);
            tile.setTextPaint(PaintConstants.getTileText());
            movingTiles.add(tile);
        }
    }

    private  Boolean isTileOverLapping(float x,float y)
    {
        for (LetterDragTile tile:movingTiles
                ) {

            if(inBounds(x,y,tile.getX(),tile.getY(),tile.getWidth(),tile.getHeight())){
                return true;
            }
            if(inBounds(x+tile.getWidth(),y,tile.getX(),tile.getY(),tile.getWidth(),tile.getHeight())){
                return true;
            }
            if(inBounds(x,y+tile.getHeight(),tile.getX(),tile.getY(),tile.getWidth(),tile.getHeight())){
                return true;
            }
            if(inBounds(x+tile.getWidth(),y+tile.getHeight(),tile.getX(),tile.getY(),tile.getWidth(),tile.getHeight())){
                return true;
            }
        }

        return false;
    }

    public void getTileInBound(float x, float y) {
        LetterDragTile tile;
        // Searches from the end because later moving tiles are drawn on top, so the topmost hit
        // wins. If nothing is hit, selectedTile keeps its earlier value.
        for (int i = movingTiles.size() - 1; i >= 0; i--) {
            tile = movingTiles.get(i);
            if (inBounds(x, y, tile.getX(), tile.getY(), tile.getWidth(), tile.getHeight())) {
                selectedTile = tile;
                selectedTile.setSelected(true);
                break;
            }
        }
    }

    public LetterDragTile getSelectedTile() {
        return selectedTile;
    }

    public void clearSelection() {
        if(selectedTile != null){
            selectedTile.setSelected(false);
            selectedTile = null;
        }
    }

    public ArrayList<LetterDragTile> getTiles() {
        // Returns a new list with targets first and then moving tiles, with the selected tile
        // sorted to the very end.
        ArrayList<LetterDragTile> tiles = new ArrayList<>(targetTiles);
        sortMovingTiles();
        tiles.addAll(movingTiles);
        return tiles;
    }

    public Boolean isCompleted() {
        // On a slide that is not the last, the next tiles are built as soon as this list empties,
        // so this reads true only after the final slide, or before setCanvasSize.
        return movingTiles.isEmpty();
    }

    public Boolean isTargetReached() {
        for (LetterDragTile tile:targetTiles
             ) {

            // Only the target with the same text counts. The test point is one third into the
            // dragged tile: a tile at (100,200) sized 90 checks (130,230), which must lie strictly
            // inside the target.
            if(tile.getText().equals(selectedTile.getText())){
               if(inBounds(selectedTile.getX()+selectedTile.getWidth()/3,selectedTile.getY()+selectedTile.getHeight()/3,tile.getX(),tile.getY(),tile.getWidth(),tile.getHeight())){
                   tile.setTargetReached(true);
                   movingTiles.remove(selectedTile);
                   if(movingTiles.isEmpty()){
                        // All targets are rebuilt with a new colour pair, while the tile size
                        // stays as setCanvasSize computed it. After the last slide, letterSounds
                        // is null and the reached targets stay with no moving tiles.
                        letterSounds = slide.getSlide(++currentSlide);
                       if(letterSounds != null) {
                           generateRandomColors();
                           targetTiles.clear();
                           createFixedTiles();
                           createMovingTiles();
                       }
                   }
                   return true;
               }
            }

        }
        return false;
    }

    public  void setCanvasSize(int width, int height){
        canvasWidth = width;
        canvasHeight = height;
        if(letterSounds != null) {
            // Divides by slideSize, not by the slide's actual letter count, so a short final slide
            // keeps the same tile size. Example: width 1000, gap 5 and size 3 give (1000 − 20) / 3
            // = 326.
            tileWidth = tileHeight = ((canvasWidth - (spaceBetweenTiles * (slide.getSlideSize()+1))) / slide.getSlideSize());
            generateRandomColors();
            createFixedTiles();
            createMovingTiles();
        }
    }

    public  int getActualX(float x){
        // Clamps a proposed left edge so the tile stays at least one gap inside both sides.
        // Example: width 1000 and tile 326 turn x = 700 into 1000 − 326 − 5 = 669.
        if(x - spaceBetweenTiles < 0){
            return spaceBetweenTiles;
        }

        if(tileWidth + x + spaceBetweenTiles > canvasWidth){
            return  canvasWidth-tileWidth-spaceBetweenTiles;
        }
        return (int)x;
    }

    public  int getActualY(float y){
        if(y - spaceBetweenTiles < 0){
            return spaceBetweenTiles;
        }

        if(tileHeight + y + spaceBetweenTiles > canvasHeight){
            return  canvasHeight-tileHeight-spaceBetweenTiles;
        }
        return (int)y;
    }

    public boolean moveAwayFromTarget(){
        // If the selected tile's one-third point lies over any target, whatever its letter, the
        // tile is pushed up by its height plus one gap. Returns whether it moved.
        if(selectedTile != null){
            for (LetterDragTile tile:targetTiles
                 ) {

                if(inBounds(selectedTile.getX()+selectedTile.getWidth()/3,selectedTile.getY()+selectedTile.getHeight()/3,tile.getX(),tile.getY(),tile.getWidth(),tile.getHeight())){
                    selectedTile.setY(selectedTile.getY()-(selectedTile.getHeight()+spaceBetweenTiles));
                    return true;
                }
            }
        }

        return false;
    }

    private void sortMovingTiles(){
        if(movingTiles == null || movingTiles.size() <= 1){
            return;
        }
        // the selected tile goes last so it is drawn on top
        Collections.sort(movingTiles,new Comparator<LetterDragTile>() {
            @Override
            public int compare(LetterDragTile x, LetterDragTile y) {
                // Boolean.compareTo orders false before true, which puts the selected tile last.
                return (x.getSelected().compareTo(y.getSelected()));
            }
        });
    }

    private boolean inBounds(float x, float y, int a, int b, int c, int d) {
        // A strict test that also trims one pixel from the right and bottom: with a = 0 and c =
        // 10, only x strictly between 0 and 9 passes.
        return x > a && x < (a + c)-1 && y > b && y < (b + d)-1;
    }
}
