package com.selnovik.tamilletters.framework.implementation;

import android.media.SoundPool;

import com.selnovik.tamilletters.framework.Sound;

/**
 * A sound loaded into a SoundPool, played and unloaded by its id.
 */
public class AndroidSound implements Sound {
    private int soundId;
    private SoundPool soundPool;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    @Override
    public void play(float volume) {
        // Same volume on both channels, priority 0, no loop (0) and normal rate (1).
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    @Override
    public void dispose() {
        // After unloading, this id no longer plays in the pool.
        soundPool.unload(soundId);
    }
}
