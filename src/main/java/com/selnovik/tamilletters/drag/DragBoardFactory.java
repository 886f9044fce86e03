/*
 * Maps a screen type string to the full LetterSound list from the matching builder, through
 * LettersFactory. Three of the values match the tags MenuActivity sends. Only the combined
 * vowel-consonant builder uses the consonant argument; the other types ignore it. An unknown type
 * returns null, and a null type throws from the string switch.
 */
package com.selnovik.tamilletters.drag;

import com.selnovik.tamilletters.framework.AythamBuilder;
import com.selnovik.tamilletters.framework.ConsonantsBuilder;
import com.selnovik.tamilletters.framework.LetterSound;
import com.selnovik.tamilletters.framework.LettersFactory;
import com.selnovik.tamilletters.framework.VowelConsonantsBuilder;
import com.selnovik.tamilletters.framework.VowelsBuilder;

import java.util.ArrayList;

public class DragBoardFactory {

    public static final String VOWELS = "vowels";
    public static final String CONSONANTS = "consonants";
    public static final String AYTHAM = "aytham";
    public static final String VOWEL_CONSONANTS = "vowelconsonants";

    public static ArrayList<LetterSound> getLetters(String type,String consonantLetter){
        ArrayList<LetterSound> lettersSounds;
        switch (type){
            case VOWELS:
                lettersSounds = LettersFactory.getLetters(new VowelsBuilder());
                break;
            case CONSONANTS:
                lettersSounds = LettersFactory.getLetters(new ConsonantsBuilder());
                break;
            case AYTHAM:
                lettersSounds = LettersFactory.getLetters(new AythamBuilder());
                break;
            case VOWEL_CONSONANTS:
                lettersSounds = LettersFactory.getLetters(new VowelConsonantsBuilder(consonantLetter));
                break;
            default:
                lettersSounds = null;
        }
        return lettersSounds;
    }
}
