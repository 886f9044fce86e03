/*
 * Draws a DragBoard's letter tiles on a coloured background and lets the user drag one tile at a
 * time with a finger. A touch down selects a tile through the board and plays its sound. Each move
 * shifts the tile by the finger's delta, mapped through board.getActualX/Y, and ends the drag once
 * the board reports the target reached. Lifting the finger lets the board move a misplaced tile
 * away, and completion shows a dialog that finishes the hosting activity. setBoard must be called
 * before the view is sized, drawn or touched.
 */
package com.selnovik.tamilletters.drag;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.selnovik.tamilletters.LetterDragActivity;
import com.selnovik.tamilletters.MenuActivity;
import com.selnovik.tamilletters.R;
import com.selnovik.tamilletters.simple.Sounds;

public class LetterDragView extends View {

    private Paint paint = new Paint();
    /**
     * Drag position kept in floats: seeded from the selected tile's corner on touch down and
     * advanced by each move delta.
     */
    private float posX = 10, posY = 10;

    private float lastTouchX;
    private float lastTouchY;
    /**
     * Id of the pointer that drives the drag; each move looks its index up again, because a
     * pointer's index can change while its id stays the same.
     */
    private int mActivePointerId;
    /**
     * Required: onDraw, onSizeChanged and every touch path dereference it.
     */
    private DragBoard board;
    /**
     * Kept in a field so the dialog view's click listener can dismiss it.
     */
    private AlertDialog congratsDialog;

    public LetterDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterDragView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawLetterTile(Canvas canvas, LetterDragTile tile) {

        // Set location of Rect on screen

        Rect rect = new Rect(tile.getX(),
                tile.getY(),
                tile.getX() + tile.getWidth() - 1,
                tile.getY() + tile.getHeight() - 1);

        // Draw content of Rect
        paint.setColor(tile.getColor());
        // The shared paint's colour and style are set again for both the fill and the outline, so
        // state left by the previous tile does not carry over; the letter is drawn with the tile's
        // own text paint.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);
        paint.setStrokeWidth(2);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rect, paint);

        // Draw letter in tile
        canvas.drawText(tile.getText(), tile.getTextX(), tile.getTextY(), tile.getTextPaint());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Subtracting 16777216 (0x1000000) from a 24-bit hex value gives the same int as putting
        // 0xFF in the top byte, a fully opaque ARGB colour; ColorPair uses the same step.
        final int backgroundColor =  Integer.parseInt("BBAC9F", 16) - 16777216;
        canvas.drawColor(backgroundColor);


        for (LetterDragTile letterTile : this.board.getTiles()) {
            drawLetterTile(canvas, letterTile);

        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        final int action = MotionEventCompat.getActionMasked(event);


        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                final float x = MotionEventCompat.getX(event, pointerIndex);
                final float y = MotionEventCompat.getY(event, pointerIndex);

                // Remember where we started (for dragging)
                lastTouchX = x;
                lastTouchY = y;
                // Save the ID of this pointer (for dragging)
                mActivePointerId = MotionEventCompat.getPointerId(event, 0);
                // The return value is not used; the selection is read back through
                // getSelectedTile.
                board.getTileInBound(x, y);
                if (board.getSelectedTile() != null) {

                    // Starting from the tile's own corner makes the tile move by the finger's
                    // offset instead of jumping to the finger position.
                    posX = board.getSelectedTile().getX();
                    posY = board.getSelectedTile().getY();
                    board.getSelectedTile().getSound().play(10);

                }


                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Find the index of the active pointer and fetch its position
                if (this.board.getSelectedTile() == null) {
                    // Either nothing was hit on touch down or the tile already reached its target
                    // and was released, so moves are ignored until the next touch down.
                    break;
                }

                final int pointerIndex =
                        MotionEventCompat.findPointerIndex(event, mActivePointerId);

                final float x = MotionEventCompat.getX(event, pointerIndex);
                final float y = MotionEventCompat.getY(event, pointerIndex);

                // Calculate the distance moved
                final float dx = x - lastTouchX;
                final float dy = y - lastTouchY;

                posX += dx;
                posY += dy;


                // Example: tile at x=100 and the finger moves from 40 to 45.5, so posX becomes
                // 105.5 and the tile gets board.getActualX(105.5).
                board.getSelectedTile().setX(board.getActualX(posX));
                board.getSelectedTile().setY(board.getActualY(posY));

                if (board.isTargetReached()) {
                    Sounds.dropped.play(10);
                    // Clearing the selection ends the drag at once; the gesture's later moves exit
                    // at the top.
                    mActivePointerId = 0;

                    board.clearSelection();

                }

                // Checked after the drop, so the move that places the last tile is the one that
                // shows the dialog.
                if (board.isCompleted()) {

                    Sounds.completed.play(10);

                    this.showCongratsDialog();
                }


                // Invalidate to request a redraw

                invalidate();  // triggers one draw()

                // Remember this touch position for the next move event
                lastTouchX = x;
                // Stored after use, so the next move's delta is measured from this event and not
                // from touch down.
                lastTouchY = y;

                break;
            }

            case MotionEvent.ACTION_UP: {
                mActivePointerId = 0;
                // Runs before clearSelection, so the board still has the dropped tile selected
                // while it decides.
                if (board.moveAwayFromTarget()) {

                    Sounds.wrong.play(10);
                    invalidate();
                }
                board.clearSelection();
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = 0;
                board.clearSelection();
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {

                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);

                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastTouchX = MotionEventCompat.getX(event, newPointerIndex);
                    lastTouchY = MotionEventCompat.getY(event, newPointerIndex);
                    mActivePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
                }
                // Any extra finger lifting ends the drag, whether or not it was the active
                // pointer.
                board.clearSelection();
                break;
            }
        }

        // Returning true, ACTION_DOWN included, keeps this view receiving the rest of the gesture.
        return true;
    }

    public void setBoard(DragBoard board) {
        this.board = board;

    }

    /**
     * Non-cancelable dialog; the only way out is tapping its view, which returns result
     * MenuActivity.DISPLAY_AD_CODE and finishes the activity. The context must be a
     * LetterDragActivity or the cast fails.
     */
    private void showCongratsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.completeddialog, null);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish the activity with the completed result
                LetterDragActivity main = (LetterDragActivity) getContext();
                main.setResult(MenuActivity.DISPLAY_AD_CODE);
                congratsDialog.dismiss();
                main.finish();
            }
        });
        builder.setView(view);

        builder.setCancelable(false);
        // show() returns the dialog, which is stored so the click listener can dismiss it before
        // the activity finishes.
        congratsDialog = builder.show();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Runs on every size change, so the board must already be set when the view is first laid
        // out.
        this.board.setCanvasSize(w, h);
    }
}
