/*
 * Builds one LetterSound from each escape string in LetterSoundMatrix.agarams, in array order.
 */
package com.selnovik.tamilletters.framework;

import java.util.ArrayList;

public class AgaramBuilder extends TamilLettersBuilder {
	private String[] agarams;

	public AgaramBuilder() {
		letters = new ArrayList<LetterSound>(18);

		agarams = LetterSoundMatrix.agarams;
	}

	@Override
	public void BuildLetters() {
		for (String agaram : agarams) {
			letters.add(new LetterSound(agaram));
		}

	}
}
