/*
 * Builds a one-entry list holding the LetterSound for LetterSoundMatrix.aytham.
 */
package com.selnovik.tamilletters.framework;

import java.util.ArrayList;

public class AythamBuilder extends TamilLettersBuilder {

	private String aytham;

	public AythamBuilder() {
		letters = new ArrayList<LetterSound>(1);

		aytham = LetterSoundMatrix.aytham;
	}

	@Override
	public void BuildLetters() {
		letters.add(new LetterSound(aytham));

	}

}
