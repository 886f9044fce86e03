/*
 * Builds the list for one letter: the letter itself, then that letter joined with each dependent
 * vowel at indices 1 to 11, twelve entries in all. The constructor turns the letter back into
 * escape form so that LetterSound can decode it.
 */
package com.selnovik.tamilletters.framework;

import java.util.ArrayList;
import java.util.Arrays;

public class VowelConsonantsBuilder extends TamilLettersBuilder {

	private String agaram;

	private String[] consonantSounds;

	public VowelConsonantsBuilder(String agaram) {
		letters = new ArrayList<LetterSound>(12);

		this.agaram = decodeUnicodeHex(agaram);

		consonantSounds = Arrays.copyOfRange(LetterSoundMatrix.depedentVowels,
				1, 12);
	}

	public String decodeUnicodeHex(String letterText) {
		String unicodeHex = "";
		char[] array = letterText.toCharArray();
		for (int i = array.length - 1; i >= 0; i--) {
			unicodeHex = "\\u0" + Integer.toHexString(array[i]).toUpperCase();
		}
		return unicodeHex;
	}

	@Override
	public void BuildLetters() {
		// Add Agaram letter
		letters.add(new LetterSound(agaram));

		// Add the vowel-consonant letters
		for (String sound : consonantSounds) {
			// appending dependent vowel sound to Agaram letter
			letters.add(new LetterSound(agaram.concat(sound)));
		}

	}

}
