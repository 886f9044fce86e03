/*
 * Holds one shared tile-text paint, white, bold and centred, made on first request, plus the text
 * size every new paint starts from. Changing the size updates the shared paint in place, so tiles
 * holding it draw at the new size.
 */
package com.selnovik.tamilletters.simple;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintConstants {
    private static final String fontName = "Serifa Th BT";
    private static TextPaint tileText;
    private static float tileTextSize = 55;

    public static TextPaint getTileText() {
        if(tileText == null) {
            tileText = getTileText("ffffff");
        }
        return tileText;
    }

    public static void setTileTextSize(float textSize){
        tileTextSize = textSize;
        if(tileText != null) {
            tileText.setTextSize(tileTextSize);
        }
    }

    /**
     * These overloads build a fresh paint each call rather than the shared one, at the size
     * current at that moment.
     */
    public static TextPaint getTileText(int fontColor) {
        return createTextPaint(fontName, fontColor, Typeface.BOLD);
    }

    public static TextPaint getTileText(String fontColor) {
        return createTextPaint(fontName, fontColor, Typeface.BOLD);
    }

    private static TextPaint createTextPaint(String typeFaceName, String fontColor, int fontStyle) {
        // Parses a hex RGB string and makes it opaque by subtracting 0x1000000.
        return createTextPaint(typeFaceName, Integer.parseInt(fontColor, 16) - 16777216, fontStyle);
    }

    private static TextPaint createTextPaint(String typeFaceName, int fontColor, int fontStyle) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(fontColor);
        textPaint.setTypeface(Typeface.create(typeFaceName, fontStyle));
        textPaint.setTextSize(tileTextSize);
        return textPaint;
    }

}
