package com.selnovik.tamilletters.framework;

/*
Interface to our sound class.
*/
public interface Sound {
    /**
     * Plays the sound at the given volume.
     */
    public void play(float volume);

    public void dispose();
}
