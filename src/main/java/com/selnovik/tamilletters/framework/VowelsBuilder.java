/*
 * Builds one LetterSound from each escape string in LetterSoundMatrix.vowels, in array order.
 */
package com.selnovik.tamilletters.framework;

import java.util.ArrayList;

public class VowelsBuilder extends TamilLettersBuilder {

	private String[] vowels;

	public VowelsBuilder() {
		letters = new ArrayList<LetterSound>(12);
		vowels = LetterSoundMatrix.vowels;
	}

	@Override
	public void BuildLetters() {
		for (String vowel : vowels) {
			letters.add(new LetterSound(vowel));
		}

	}

}
