/*
 * A LetterContainer holding the letters LettersFactory builds from an AythamBuilder, laid out
 * three tiles per row in four rows.
 */
package com.selnovik.tamilletters.simple;

import android.content.Context;

import com.selnovik.tamilletters.framework.AythamBuilder;
import com.selnovik.tamilletters.framework.LettersFactory;

public class TamilAythamContainer extends LetterContainer {
    protected TamilAythamContainer(Context context) {
        super(context, LettersFactory.getLetters(new AythamBuilder()), 3, 4);
    }
}
