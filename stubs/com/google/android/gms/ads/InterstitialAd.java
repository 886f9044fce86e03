// Stand-in for the Google Mobile Ads service, which is not served here: a load makes it loaded,
// a show logs "shown" and closes at once, as a user closing the ad would.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the real class needs an id before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        Log.i(TAG, "loaded");
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i(TAG, "shown");
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
