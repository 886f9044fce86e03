package com.selnovik.tamilletters.framework;

/** Interface to the sound class
 */
public interface Audio {
    /**
     * Creates a playable Sound from the given file name.
     */
    public Sound createSound(String file);
}
