/*
 * Holds a normal and a selected colour as ARGB ints, built either from ints or from six-digit hex
 * strings. randomPair draws two different entries from a fixed palette through one shared Random.
 */
package com.selnovik.tamilletters.framework;

import java.util.Random;

public class ColorPair {

	private int color;
	private int selectedColor;

	private static String[] predefinedColors = { "FFCC00", "FF6600", "3399FF",
			"33CC33", "EE3300" };

	private static Random rgen = new Random();

	public static ColorPair randomPair() {
		int numColors = predefinedColors.length;
		int color1 = rgen.nextInt(numColors);
		int color2 = rgen.nextInt(numColors);

		// Redraws until the two indices differ, so the palette needs at least two entries for this
		// loop to end.
		while (color1 == color2) {
			color2 = rgen.nextInt(numColors);
		}
		return new ColorPair(predefinedColors[color1], predefinedColors[color2]);
	}

	public ColorPair(int color, int selectedColor) {
		this.color = color;
		this.selectedColor = selectedColor;
	}

	public ColorPair(String color, String selectedColor) {
		// Example: "FFCC00" parses to 16763904, and minus 16777216 gives -13312, which is
		// 0xFFFFCC00: the same RGB with full alpha.
		this.color = Integer.parseInt(color, 16) - 16777216;
		this.selectedColor = Integer.parseInt(selectedColor, 16) - 16777216;

	}

	/**
	 * @return the color
	 */
	public int getColor() {
		return color;
	}

	/**
	 * @param color
	 *            the color to set
	 */
	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * @return the selectedColor
	 */
	public int getSelectedColor() {
		return selectedColor;
	}

	/**
	 * @param selectedColor
	 *            the selectedColor to set
	 */
	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

}
