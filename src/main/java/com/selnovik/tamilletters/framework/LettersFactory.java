/*
 * Runs BuildLetters and then returns the builder's list; reusing a builder appends the letters
 * again.
 */
package com.selnovik.tamilletters.framework;

import java.util.ArrayList;

public class LettersFactory {
	public static ArrayList<LetterSound> getLetters(TamilLettersBuilder builder) {
		builder.BuildLetters();

		return builder.getLetters();
	}
}
