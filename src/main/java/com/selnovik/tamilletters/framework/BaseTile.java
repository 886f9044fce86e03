/*
 * Holds a tile's top-left corner and size as four plain integers that subclasses set through the
 * constructor and may change later through the setters.
 */
package com.selnovik.tamilletters.framework;

/**
 * A rectangular tile: its top-left position and its size, in pixels.
 */
public abstract class BaseTile {

	private int x;
	private int y;
	private int width;
	private int height;

	/**
	 * Stores the values as given; nothing rejects a negative or zero size.
	 */
	protected BaseTile(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
