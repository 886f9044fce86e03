/*
 * Adds a text label to BaseTile and a cached position that centres the text in the tile. getTextX
 * and getTextY compute the position lazily and then reuse it. Setters that change position, size
 * or paint clear the flag, so the next read recomputes it.
 */
package com.selnovik.tamilletters.framework;

import android.graphics.RectF;
import android.text.TextPaint;

import com.selnovik.tamilletters.simple.PaintConstants;

public abstract class BaseTextTile extends BaseTile {

	private TextPaint textPaint;
	private String text;
	private int textX;
	private int textY;
	private Boolean isTextPositionsCalculated;

	protected BaseTextTile(int x, int y, int width, int height, String text) {
		super(x, y, width, height);
		this.text = text;
		isTextPositionsCalculated = false;
		textPaint = PaintConstants.getTileText();

	}

	// Text X,Y are calculated once and cached
	// Changes to position, size or paint invalidate the cached position
	private void calculateTextPosition() {
		// Text is aligned to 1/2 height and center in bound location, need to center text
		float textHeight = textPaint.descent() - textPaint.ascent();

		// Example: ascent -30 and descent 10 give height 40 and offset 20-10=10. For a tile at
		// y=100 with height 60, centerY is 130 and textY is 140, a baseline that puts the text's
		// vertical middle on the tile's centre.
		float textOffset = (textHeight / 2) - textPaint.descent();
		RectF bounds = new RectF(super.getX(), super.getY(), super.getX()
				+ super.getWidth(), super.getY() + super.getHeight());

		textX = (int) bounds.centerX();
		textY = (int) (bounds.centerY() + textOffset);
		isTextPositionsCalculated = true;

	}

	public int getTextX() {
		if (!isTextPositionsCalculated) {
			calculateTextPosition();
		}
		return textX;
	}

	public int getTextY() {
		if (!isTextPositionsCalculated) {
			calculateTextPosition();
		}
		return textY;
	}

	public String getText() {
		return this.text;
	}

	/**
	 * @return the textPaint
	 */
	public TextPaint getTextPaint() {
		return textPaint;
	}

	/**
	 * The cache is left alone because it depends only on the bounds and the paint's ascent and
	 * descent, not on the text.
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @param textPaint
	 *            the textPaint to set
	 */
	public void setTextPaint(TextPaint textPaint) {
		this.textPaint = textPaint;
		isTextPositionsCalculated = false;
	}

	@Override
	public void setX(int x) {
		super.setX(x);
		isTextPositionsCalculated = false;
	}

	@Override
	public void setY(int y) {
		super.setY(y);
		isTextPositionsCalculated = false;
	}

	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		isTextPositionsCalculated = false;
	}

	@Override
	public void setHeight(int height) {
		super.setHeight(height);
		isTextPositionsCalculated = false;
	}

}
