/*
 * Builds one letter per agaram by joining its escape with the escape at depedentVowels[0];
 * LetterSound then decodes the combined string.
 */
package com.selnovik.tamilletters.framework;

import java.util.ArrayList;

public class ConsonantsBuilder extends TamilLettersBuilder {

	private String pulli;
	private String[] agarams;

	public ConsonantsBuilder() {
		letters = new ArrayList<LetterSound>(18);

		agarams = LetterSoundMatrix.agarams;

		pulli = LetterSoundMatrix.depedentVowels[0];
	}

	@Override
	public void BuildLetters() {
		for (String agaram : agarams) {
			letters.add(new LetterSound(agaram.concat(pulli)));
		}

	}

}
