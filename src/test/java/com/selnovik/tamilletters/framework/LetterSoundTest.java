/*
 * Checks that letters built by the factory sound from a file named by their text's code points,
 * each written as four hex digits and run together, with ".m4a" added.
 */
package com.selnovik.tamilletters.framework;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;

public class LetterSoundTest {

    @Test
    public void aLetterIsWrittenAndSoundedByItsCodePoints() {
        LetterSound consonant = LettersFactory.getLetters(new ConsonantsBuilder()).get(0);
        assertEquals("க்", consonant.getLetterText());
        assertEquals("0B950BCD.m4a", consonant.getLetterSound());
        ArrayList<LetterSound> forms = LettersFactory.getLetters(new VowelConsonantsBuilder("க"));
        // Form 0 is the bare consonant, so its file name holds one code point.
        assertEquals("0B95.m4a", forms.get(0).getLetterSound());
        assertEquals("கௌ", forms.get(11).getLetterText());
        assertEquals("0B950BCC.m4a", forms.get(11).getLetterSound());
    }
}
