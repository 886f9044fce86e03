/*
 * Splits a letter list into numbered pages of slideSize letters, three by default. Each page is
 * returned as a new list copied from the backing list, and the last page may be shorter.
 */
package com.selnovik.tamilletters.drag;

import com.selnovik.tamilletters.framework.LetterSound;

import java.util.ArrayList;

public class DragBoardSlide {
    private ArrayList<LetterSound> letterSounds;
    private int slideSize = 3;

    public DragBoardSlide(ArrayList<LetterSound> letters){
        letterSounds = letters;
    }

    public ArrayList<LetterSound> getSlide(int slideCount){
        // slides are numbered from 1; out-of-range numbers yield null
        if(slideCount == 0 ||
           slideCount > Math.ceil((double)letterSounds.size()/(double)slideSize)){
            return null;
        }


        // Example: with seven letters and size 3, slide 3 has start 6 and an end clamped from 9 to
        // 7, so it holds one letter. Slide 4 exceeds ceil(7/3) = 3 and gets null.
        int startIndex = (slideCount - 1) * slideSize;
        int endIndex = startIndex + slideSize;
        if(endIndex > letterSounds.size()){
            endIndex = letterSounds.size();
        }

        ArrayList<LetterSound> letters = new ArrayList<>(slideSize);
        letters.addAll(letterSounds.subList(startIndex,endIndex));
        return letters;
    }

    public int getSlideSize() {
        return slideSize;
    }

    public void setSlideSize(int slidesize) {
        this.slideSize = slidesize;
    }
}
