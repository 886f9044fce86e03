/*
 * A letter tile, fixed or draggable, built on BaseTextTile. It carries a sound, a tile type, a
 * selected flag that DragBoard uses only for drawing order, and a target-reached flag that
 * switches the reported colour between two ARGB values. Position and size start at zero and are
 * set by DragBoard after construction.
 */
package com.selnovik.tamilletters.drag;

import com.selnovik.tamilletters.framework.BaseTextTile;
import com.selnovik.tamilletters.framework.ColorPair;
import com.selnovik.tamilletters.framework.Sound;

public class LetterDragTile extends BaseTextTile {

    private Sound sound;
    private Boolean targetReached = false;
    private int defaultColor;
    private int selectedColor;
    private TileType tileType;
    private Boolean selected = false;

    public LetterDragTile(String inputText, Sound inputSound,TileType tileType){
        super(0,0,0,0,inputText);
        sound = inputSound;
        this.tileType = tileType;
        // Default colours are parsed from base-16 strings with a fully opaque alpha byte added;
        // setColor replaces both.
        defaultColor = Integer.parseInt("EDC22E",16) + 0xFF000000;
        selectedColor = Integer.parseInt("F67C5F",16) + 0xFF000000;
    }

    public Sound getSound(){
        return sound;
    }

    public int getColor(){
        // The colour follows targetReached, not the selected flag.
        return (targetReached? selectedColor:defaultColor);
    }

    public Boolean getTargetReached() {
        return targetReached;
    }

    public void setTargetReached(Boolean targetReached) {
        this.targetReached = targetReached;
    }

    public TileType getTileType() {
        return tileType;
    }

    public void setColor(ColorPair colors) {
        this.defaultColor = colors.getColor();
        this.selectedColor = colors.getSelectedColor();
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
