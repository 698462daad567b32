// Stand-in for AdMob's interstitial (an ad service, not rebuilt): no network; a load fills at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Opens a loaded ad, which then is no longer loaded. */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
        }
    }
}
