package com.selnovik.tamilletters.framework;

public class LetterSound {

	private String letterText;
	private String letterSound;

	private static final String soundExtension = ".m4a";

	public LetterSound(String letterText, String letterSound) {
		this.letterText = letterText;
		this.letterSound = letterSound;
	}

	public LetterSound(String unicodeText) {
		// Convert unicode escape form to the tamil letter
		this.letterText = getTamilLetter(unicodeText);
		// Use unicode code number as sound name ex: 0B85 ->0B85.m4a
		this.letterSound = unicodeText.replace("\\u", "").concat(soundExtension);
	}

	private String getTamilLetter(String unicodeText) {
		unicodeText = unicodeText.replace("\\", "");
		// Splitting on 'u' leaves an empty first element, so the loop starts at 1; each remaining
		// part is parsed as one hex char.
		String[] splitText = unicodeText.split("u");
		String tamilText = "";
		for (int i = 1; i < splitText.length; i++) {
			tamilText += (char) Integer.parseInt(splitText[i], 16);
		}
		return tamilText;
	}

	public String getLetterText() {
		return letterText;
	}

	public String getLetterSound() {
		return letterSound;
	}

}
