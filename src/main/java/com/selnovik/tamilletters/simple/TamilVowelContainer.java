/*
 * A LetterContainer holding the letters LettersFactory builds from a VowelsBuilder, laid out three
 * tiles per row in four rows.
 */
package com.selnovik.tamilletters.simple;

import android.content.Context;

import com.selnovik.tamilletters.framework.LettersFactory;
import com.selnovik.tamilletters.framework.VowelsBuilder;

public class TamilVowelContainer extends LetterContainer {

    protected TamilVowelContainer(Context context) {
        super(context, LettersFactory.getLetters(new VowelsBuilder()), 3,4);

    }
}
