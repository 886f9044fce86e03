/*
 * Paints a LetterContainer's tiles over a solid background and, on touch, highlights the tile
 * under the finger and plays its sound. A container must be set with setLetterTiles before the
 * view is sized or drawn, as onSizeChanged, onDraw and onTouchEvent all use it.
 */
package com.selnovik.tamilletters.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LetterView extends View {

    protected LetterContainer letterContainer;
    private Paint paint = new Paint();

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Hex color minus 0x1000000 gives the opaque ARGB int, as in LetterTile.
        canvas.drawColor(Integer.parseInt("CCBA92", 16) - 16777216);
        for (LetterTile lt : letterContainer.getLetters()) {
            drawLetterTile(canvas, lt);
        }
    }

    public boolean onTouchEvent(MotionEvent event){
        // Selection goes by text, so every tile sharing the touched tile's text is highlighted;
        // invalidate schedules a redraw with the new colors.
        LetterTile lt = letterContainer.getInBoundTile(event);
        if(lt != null) {
            letterContainer.setSelectedTile(lt.getText());
            invalidate();
            lt.getSound().play(10);
        }
        return super.onTouchEvent(event);
    }

    private void drawLetterTile(Canvas canvas, LetterTile letterTile) {
        // Right and bottom are inclusive pixel edges, hence the minus one; fill first, then a 2 px
        // black outline, then the text.
        Rect newRect = new Rect(letterTile.getX(), letterTile.getY(), letterTile.getX() + letterTile.getWidth() - 1, letterTile.getY() + letterTile.getHeight() - 1);
        paint.setColor(letterTile.getColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(newRect, paint);
        paint.setStrokeWidth(2);
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(newRect, paint);
        canvas.drawText(letterTile.getText(), letterTile.getTextX(), letterTile.getTextY(), letterTile.getTextPaint());
    }

    public void setLetterTiles(LetterContainer letterTiles) {
        this.letterContainer = letterTiles;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each resize recomputes tile and text sizes for the new width and height.
        letterContainer.setCanvasSize(w, h);
    }
}
