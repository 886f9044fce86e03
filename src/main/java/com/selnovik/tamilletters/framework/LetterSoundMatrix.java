package com.selnovik.tamilletters.framework;

/**
 * The Tamil letters in unicode escape form ("\\u0B85"), which LetterSound turns into the letter
 * and its sound file name.
 */
public class LetterSoundMatrix {

	/**
	 * Twelve entries, as many as depedentVowels. The doubled backslash keeps each entry as the six
	 * characters of the escape, not the letter itself.
	 */
	public static final String[] vowels = { "\\u0B85", "\\u0B86", "\\u0B87",
			"\\u0B88", "\\u0B89", "\\u0B8A", "\\u0B8E", "\\u0B8F", "\\u0B90",
			"\\u0B92", "\\u0B93", "\\u0B94" };

	public static final String[] agarams = { "\\u0B95", "\\u0B99", "\\u0B9A",
			"\\u0B9E", "\\u0B9F", "\\u0BA3", "\\u0BA4", "\\u0BA8", "\\u0BAA",
			"\\u0BAE", "\\u0BAF", "\\u0BB0", "\\u0BB2", "\\u0BB5", "\\u0BB4",
			"\\u0BB3", "\\u0BB1", "\\u0BA9" };

	public static final String aytham = "\\u0B83";

	/**
	 * The pulli first, then the vowel signs in the order of the vowels they stand for.
	 */
	public static final String[] depedentVowels = { "\\u0BCD", "\\u0BBE",
			"\\u0BBF", "\\u0BC0", "\\u0BC1", "\\u0BC2", "\\u0BC6", "\\u0BC7",
			"\\u0BC8", "\\u0BCA", "\\u0BCB", "\\u0BCC" };
}
