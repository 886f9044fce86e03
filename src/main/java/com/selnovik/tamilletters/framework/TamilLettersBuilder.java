/*
 * Subclasses create letters in their constructors, BuildLetters fills it, and getLetters returns
 * that same list.
 */
package com.selnovik.tamilletters.framework;

import java.util.ArrayList;

public abstract class TamilLettersBuilder {
	protected ArrayList<LetterSound> letters;

  public  abstract void BuildLetters() ;

	public ArrayList<LetterSound> getLetters() {
		return letters;
	}
}
