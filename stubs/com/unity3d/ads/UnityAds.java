// Stand-in for Unity Ads (an ad service, not rebuilt): no network; initialize makes ready the placements
// asked about with isReady, and show plays to the end.
package com.unity3d.ads;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        for (String placementId : asked.toArray(new String[0])) {
            ready.add(placementId);
            adsListener.onUnityAdsReady(placementId);
        }
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (!ready.contains(placementId)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            return;
        }
        // Start and finish come at once, on the calling thread, with COMPLETED, unlike Unity Ads,
        // which plays the video and reports its finish later.
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }

    public static IUnityAdsListener getListener() {
        return listener;
    }
}
