/*
 * A LetterContainer holding the letters LettersFactory builds from a ConsonantsBuilder, laid out
 * three tiles per row in six rows.
 */
package com.selnovik.tamilletters.simple;

import android.content.Context;

import com.selnovik.tamilletters.framework.ConsonantsBuilder;
import com.selnovik.tamilletters.framework.LettersFactory;

public class TamilConsonantContainer extends LetterContainer {

    protected TamilConsonantContainer(Context context) {
        super(context, LettersFactory.getLetters(new ConsonantsBuilder()), 3,6);

    }
}
