/*
 * A LetterContainer holding the letters LettersFactory builds from an AgaramBuilder, laid out
 * three tiles per row in six rows.
 */
package com.selnovik.tamilletters.simple;

import android.content.Context;

import com.selnovik.tamilletters.framework.AgaramBuilder;
import com.selnovik.tamilletters.framework.LettersFactory;

public class TamilAgarmContainer extends LetterContainer {
    protected TamilAgarmContainer(Context context) {
        super(context, LettersFactory.getLetters(new AgaramBuilder()), 3, 6);
    }
}
