package com.selnovik.tamilletters.drag;

/**
 * Represents type of a Letter Tile Drag : The tile is draggable Fixed : The
 * tile is not draggable, contains a fixed letter on top
 */
public enum TileType {
	/**
	 * Drag tiles can be moved by the user; Fixed tiles stay put.
	 */
	Drag, Fixed

}
