/*
 * A tile grid view whose taps open a follow-up screen for the touched letter: the Learn option
 * opens LetterActivity with the vowel-consonant container, any other option opens
 * LetterDragActivity, each given the tile text as the consonant.
 */
package com.selnovik.tamilletters.simple;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selnovik.tamilletters.LetterActivity;
import com.selnovik.tamilletters.LetterDragActivity;
import com.selnovik.tamilletters.drag.DragBoardFactory;

public class LetterMenuView extends LetterView {
    private String option;

    public LetterMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setUserOption must be called before any touch lands on a tile, since option is read here.
     * The event still goes to LetterView, which highlights the tile and plays its sound.
     */
    public boolean onTouchEvent(MotionEvent event){
        LetterTile lt = letterContainer.getInBoundTile(event);
        if(lt != null) {
            if (option.equals("Learn")) {
                Intent i = new Intent(this.getContext(), LetterActivity.class);
                i.putExtra(LetterActivity.CONTAINER_KEY, ContainerFactory.VOWEL_CONSONANT_CONTAINER);
                i.putExtra(LetterActivity.CONSONANT_LETTER_KEY, lt.getText());
                this.getContext().startActivity(i);
            } else {
                Intent i = new Intent(this.getContext(), LetterDragActivity.class);
                i.putExtra(LetterDragActivity.LETTER_TYPE_KEY, DragBoardFactory.VOWEL_CONSONANTS);
                i.putExtra(LetterDragActivity.CONSONANT_LETTER_KEY, lt.getText());
                this.getContext().startActivity(i);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setUserOption(String option) {
        this.option = option;
    }
}
