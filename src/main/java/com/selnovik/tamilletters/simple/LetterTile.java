/*
 * A text tile that carries a sound and picks between a default and a selected fill color by its
 * selected flag.
 */
package com.selnovik.tamilletters.simple;

import com.selnovik.tamilletters.framework.BaseTextTile;
import com.selnovik.tamilletters.framework.ColorPair;
import com.selnovik.tamilletters.framework.Sound;

public class LetterTile extends BaseTextTile {

    private Boolean selected = false;
    private int defaultColor;
    private int selectedColor;
    private Sound sound;

    public LetterTile(String text, Sound sound) {
        // Position and size stay zero until the owning container lays the tile out.
        super(0, 0, 0, 0, text);
        this.sound = sound;
        // Subtracting 16777216 (0x1000000) from a 24-bit RGB value wraps into an int with alpha
        // 0xFF, so 0xEDC22E becomes opaque 0xFFEDC22E.
        this.defaultColor = Integer.parseInt("EDC22E", 16) - 16777216;
        this.selectedColor = Integer.parseInt("F67C5F", 16) - 16777216;
    }

    public int getColor() {
        return (selected ? selectedColor : defaultColor);
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setDefaultColor(int color) {
        this.defaultColor = color;
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Sound getSound() {
        return sound;
    }

    public void setColor(ColorPair colorPair) {
        this.defaultColor = colorPair.getColor();
        this.selectedColor = colorPair.getSelectedColor();
    }
}
