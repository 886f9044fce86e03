/*
 * Loads sound assets into one SoundPool and hands them out as Sound objects. The constructor sends
 * the hardware volume keys to the music stream and preloads default.m4a, and createSound falls
 * back to that default when an asset cannot be opened.
 */
package com.selnovik.tamilletters.framework.implementation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.selnovik.tamilletters.framework.Audio;
import com.selnovik.tamilletters.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
    private AssetManager assets;
    private SoundPool soundPool;

    /**
     * Static, so each new instance replaces the fallback for every caller.
     */
    private static Sound defaultSound;

    public AndroidAudio(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // Up to 20 sounds can play at once; the last argument is the sample-rate quality.
        this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

        defaultSound = createSound("default.m4a");
    }

    @Override
    public Sound createSound(String resourceName) {

        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(resourceName);
            int soundId = soundPool.load(assetDescriptor, 0);
            assetDescriptor.close();
            return new AndroidSound(soundPool, soundId);
        } catch (IOException e) {
            // The default has no fallback of its own, and it loads while defaultSound is still
            // unset, so a missing default yields null.
            if (resourceName.equalsIgnoreCase("default.m4a"))
                return null;
            else
                return defaultSound;
        }
    }
}
