/*
 * A LetterContainer for one consonant: LettersFactory builds its letters from a
 * VowelConsonantsBuilder given that consonant, three tiles per row in four rows.
 */
package com.selnovik.tamilletters.simple;

import android.content.Context;

import com.selnovik.tamilletters.framework.LettersFactory;
import com.selnovik.tamilletters.framework.VowelConsonantsBuilder;

public class TamilVowelConsonantContainer extends LetterContainer {

    protected TamilVowelConsonantContainer(Context context, String consonant) {
        super(context, LettersFactory.getLetters(new VowelConsonantsBuilder(consonant)), 3, 4);
    }
}
