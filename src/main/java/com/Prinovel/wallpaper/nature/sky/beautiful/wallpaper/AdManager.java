/*
 * Keeps one static state for loading and showing full-screen interstitial ads from AdMob, Facebook
 * Audience Network or Unity Ads. The network is chosen by comparing the lowercased name given to
 * setNetwork with three network names that init reads from the SharedPreferences store "frontal".
 * In one path, preloadInterstitial fills the preload slots and showPending later shows them. In
 * the other, loadInterstitial fills separate pending slots and its ready callback calls
 * showAfterLoad at once. Both show paths bump per-day show counters, may first open the retrieving
 * screen for a result, and end in showLoaded, which picks its slot from the afterLoad flag. init
 * must run first, because it sets the separator, empty string, network names and request code that
 * everything else uses.
 */
package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdManager {

    /**
     * Network names read in init. facebookNetwork also marks that init has run: it stays null
     * until then, and a getString call with a default never returns null.
     */
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;

    /**
     * Facebook slots: facebookInterstitial is filled by preloadInterstitial and shown through
     * showPending, while facebookInterstitialPending is filled by loadInterstitial and shown
     * through showAfterLoad.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitialPending;
    /**
     * AdMob slots follow the same split: the Preload one comes from preloadInterstitial and the
     * plain one from loadInterstitial.
     */
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialPreload;
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Unity ids come from splitting a "gameId#placementId" tag. The plain pair comes from
     * preloadInterstitial and the Pending pair from loadInterstitial; each pair is reset to empty
     * before every split.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    public static String unityGameIdPending = "";
    public static String unityPlacementIdPending = "";

    /**
     * Activity of the latest load or preload. isAdReady and showPending only go on when the
     * caller's class name matches it, and Unity shows and showAfterLoad's retrieving screen start
     * from it.
     */
    private static Activity currentActivity;

    private static String network;
    /**
     * Parsed in init; the retrieving screen is started with it, and handleActivityResult only acts
     * on this code.
     */
    private static int requestCode;
    private static String errorSuffix;
    /**
     * Set in init. Every date-keyed counter strips separator from the java.sql.Date text, so using
     * a counter before init passes null to String.replace and throws NullPointerException.
     */
    private static String separator;
    private static String emptyString;
    /**
     * Tags that the click-type callbacks count under. They are read when the callback fires, not
     * when the ad was requested, so a newer load or preload moves later clicks of an older ad to
     * the new tag.
     */
    public static String preloadTag;
    public static String shownTag;
    public static String loadTag;
    public static String lastTag;
    /**
     * False in showPending and true in showAfterLoad; showLoaded reads it to choose between the
     * preload slots and the slots that loadInterstitial filled.
     */
    private static boolean afterLoad;
    private static Context appContext;
    private static Activity pendingActivity;
    private static Context toastContext;

    /**
     * Incremented by each load and preload and never reset here; isAdReady only compares it with
     * zero.
     */
    private static int loadCount;
    private static SharedPreferences prefs;
    private static com.google.android.gms.ads.AdRequest adRequest;
    private static String shelterDefault;

    /**
     * Lowercases the name, so callers may pass any case. The names stored by init are compared as
     * stored, so they only match if they are already lowercase. A null name throws
     * NullPointerException.
     */
    public static void setNetwork(String name){
        network = name.toLowerCase();
    }

    /**
     * Runs its body once per process, because later calls see facebookNetwork already set.
     * requestCode is parsed from the "shelter" string, falling back to the "anarghya" string. A
     * non-numeric value throws NumberFormatException to the caller, leaving the network names set
     * but requestCode and separator unset.
     */
    public static void init(Activity context){
        if (facebookNetwork == null) {
            prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);
            loadCount = 0;

            emptyString = "";

            errorSuffix = prefs.getString("desperate", emptyString);

            shelterDefault = prefs.getString("anarghya", emptyString);

            facebookNetwork = prefs.getString("peso", emptyString);
            admobNetwork = prefs.getString("smoky", emptyString);
            unityNetwork = prefs.getString("speaks", emptyString);
            requestCode = Integer.parseInt(prefs.getString("shelter", shelterDefault));

            separator = "-";
        }
    }

    /**
     * Reads how many shows were counted today for tag. The key is "constants", then today's
     * java.sql.Date text in year-month-day form with the dashes removed, then tag, so the count
     * starts again at zero each day and a missing key reads 0.
     */
    public static long getConstantsCount(Activity context, String tag) {
        String constantsKey = "constants" + new Date(System.currentTimeMillis()).toString().replace(AdManager.separator, AdManager.emptyString) + tag;
        AdManager.prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);
        return AdManager.prefs.getLong(constantsKey, 0);
    }

    /**
     * Same daily key scheme under "resume"; it reads the counters that the AdMob leave-app,
     * Facebook click and Unity finish callbacks increment.
     */
    public static long getResumeCount(Activity context, String tag) {
        String resumeKey = "resume" + new Date(System.currentTimeMillis()).toString().replace(AdManager.separator, AdManager.emptyString) + tag;
        AdManager.prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);
        return AdManager.prefs.getLong(resumeKey, 0);
    }

    // Counts one more call for the tag; true once past the first skipCount calls, every interval-th call, while below maxShown
    public static Boolean shouldShowAd(Activity context, String tag, Long skipCount, Long interval, Long maxShown) {
        // The call is counted before the decision, so a false result still advances the schedule.
        // The "audible" counter key has no date, so it never restarts by itself.
        AdManager.prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor = AdManager.prefs.edit();
        String audibleKey = "audible" + tag;
        Long callCount = Long.valueOf(AdManager.prefs.getLong(audibleKey, 0));

        callCount++;
        // apply writes to disk later but updates the in-memory values at once, so later reads in
        // this process already see callCount.
        prefsEditor.putLong(audibleKey, callCount).apply();

        AdManager.prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);

        String shownKey = "jewish" + tag;
        // The shown count is only read by the code in this class, never written.
        Long shownCount = AdManager.prefs.getLong(shownKey, 0);

        // Example with skipCount 2, interval 3 and maxShown 5: calls 1 and 2 fail callCount >
        // skipCount. Call 3 gives sinceSkip 0 and passes, calls 4 and 5 give 1 and 2 and fail, and
        // call 6 gives 3 and passes again, while the stored shown count stays under 5.
        Long sinceSkip = callCount - skipCount - 1;

        // An interval of zero throws ArithmeticException from the remainder, and a null Long
        // argument throws on unboxing; neither is caught.
        return (callCount > skipCount && sinceSkip % interval == 0 && shownCount < maxShown);
    }

    /**
     * Loads an ad and shows it as soon as it is ready. It uses admobInterstitial,
     * facebookInterstitialPending and the *Pending Unity ids, which are separate from the preload
     * slots, so a preloaded ad is kept. category becomes loadTag, which the click counters
     * read when the callback fires, not now.
     */
    public static void loadInterstitial(String tag, final Activity context, final Long resultId, final String category){

        // prefs is set before the try so that the catch block can read the "gatherings" flag.
        prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);

        try {

            // The callbacks read these statics later, so a second load before the first one's
            // callback changes the activity the first ad is shown from.
            currentActivity = context;
            toastContext = context;

            loadTag = category;
            lastTag = category;

            loadCount++;

            // With no setNetwork call, network is null and equals throws; the catch below reports
            // it. A network that matches none of the three names does nothing on this path.
            if (network.equals(admobNetwork)){
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);

                admobInterstitial.setAdUnitId(tag);
                // adRequest is one shared static, rebuilt for whichever AdMob slot was set up
                // last.
                adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

                admobInterstitial.setAdListener(new AdListener(){
                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failures are always printed. The toast appears only when the stored
                        // "gatherings" flag is true, the same rule every error toast in this class
                        // follows.
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("gatherings", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor outerEditor = prefs.edit();

                        // Increments two daily resume counters in one apply: one for loadTag as it
                        // is when the callback fires, and one for the tag stored under "defense".
                        String today = new Date(System.currentTimeMillis()).toString();
                        String resumeKey = "resume" + today.replace(separator, emptyString) + loadTag;
                        long resumeCount = prefs.getLong(resumeKey, 0);
                        outerEditor.putLong(resumeKey, ++resumeCount);
                        resumeKey = "resume" + today.replace(separator, emptyString) + prefs.getString("defense", emptyString);
                        resumeCount = prefs.getLong(resumeKey, 0);
                        outerEditor.putLong(resumeKey, ++resumeCount);
                        outerEditor.apply();

                        // SharedPreferences instances are cached per name, so reloading from
                        // currentActivity yields the same "frontal" store.
                        prefs = currentActivity.getSharedPreferences("frontal", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdLoaded() {

                        if (admobInterstitial != null){
                            // Each network goes through showAfterLoad, so today's show counters rise
                            // and a non-zero resultId first opens the retrieving screen.
                            AdManager.showAfterLoad(currentActivity, resultId, category);
                        }
                    }
                });

                admobInterstitial.loadAd(adRequest);

            } else if (network.equals(facebookNetwork)){

                // A separate slot from facebookInterstitial, so a preloaded Facebook ad survives
                // this load.
                facebookInterstitialPending = new com.facebook.ads.InterstitialAd(context, tag);
                facebookInterstitialPending.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("gatherings", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        if (facebookInterstitialPending != null){
                            AdManager.showAfterLoad(currentActivity, resultId, category);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        // Same two-counter update as the AdMob leave-app callback, triggered here
                        // by a Facebook click.
                        SharedPreferences.Editor outerEditor = prefs.edit();

                        String today = new Date(System.currentTimeMillis()).toString();
                        String resumeKey = "resume" + today.replace(separator, emptyString) + loadTag;
                        long resumeCount = prefs.getLong(resumeKey, 0);
                        outerEditor.putLong(resumeKey, ++resumeCount);
                        resumeKey = "resume" + today.replace(separator, emptyString) + prefs.getString("defense", emptyString);
                        resumeCount = prefs.getLong(resumeKey, 0);
                        outerEditor.putLong(resumeKey, ++resumeCount);
                        outerEditor.apply();

                        prefs = currentActivity.getSharedPreferences("frontal", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });

                facebookInterstitialPending.loadAd();

            } else if (network.equals(unityNetwork)){

                // The tag must split on '#' into exactly two parts, for example "game#place" into
                // "game" and "place". Any other count leaves both pending ids empty and only shows
                // the "parin" message toast. String.split drops trailing empty parts, so "game#"
                // yields one part.
                String [] parts = tag.split("#");
                unityGameIdPending = "";
                unityPlacementIdPending = "";
                if (parts.length == 2) {
                    unityGameIdPending = parts[0];
                    unityPlacementIdPending = parts[1];

                    // When the placement is already ready, it is shown without initialising again.
                    if (!UnityAds.isReady(unityPlacementIdPending)) {
                        // The "gatherings" flag is passed as Unity's test-mode argument.
                        // onUnityAdsReady fires for each placement, and only the pending placement
                        // triggers the show.
                        UnityAds.initialize(currentActivity, unityGameIdPending, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                if (placementId.equals(unityPlacementIdPending)) {
                                    AdManager.showAfterLoad(currentActivity, resultId, category);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // A completed view and an errored view both bump the same two
                                // resume counters; a skipped view counts nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor outerEditor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String resumeKey = "resume" + today.replace(separator, emptyString) + loadTag;
                                    long resumeCount = prefs.getLong(resumeKey, 0);
                                    outerEditor.putLong(resumeKey, ++resumeCount);
                                    resumeKey = "resume" + today.replace(separator, emptyString) + prefs.getString("defense", emptyString);
                                    resumeCount = prefs.getLong(resumeKey, 0);
                                    outerEditor.putLong(resumeKey, ++resumeCount);
                                    outerEditor.apply();

                                    prefs = currentActivity.getSharedPreferences("frontal", Context.MODE_PRIVATE);

                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor outerEditor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String resumeKey = "resume" + today.replace(separator, emptyString) + loadTag;
                                    long resumeCount = prefs.getLong(resumeKey, 0);
                                    outerEditor.putLong(resumeKey, ++resumeCount);
                                    resumeKey = "resume" + today.replace(separator, emptyString) + prefs.getString("defense", emptyString);
                                    resumeCount = prefs.getLong(resumeKey, 0);
                                    outerEditor.putLong(resumeKey, ++resumeCount);
                                    outerEditor.apply();

                                    prefs = currentActivity.getSharedPreferences("frontal", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("gatherings", false)) {
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("gatherings", false));
                    } else {
                        AdManager.showAfterLoad(currentActivity, resultId, category);
                    }
                }
                else {

                    if (prefs.getBoolean("gatherings", false)) {
                        Toast.makeText(toastContext, prefs.getString("parin", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception e){
            // Exceptions from SDK calls or a null network end here; they are printed, and toasted
            // only when "gatherings" is set.
            System.out.println(e.getMessage());

            if (prefs.getBoolean("gatherings", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads into admobInterstitialPreload, facebookInterstitial and unityGameId/unityPlacementId
     * without showing. showPending later shows it through showLoaded with afterLoad false.
     * category becomes preloadTag for the click counts.
     */
    public static void preloadInterstitial(String tag, final Activity context, final String category){

        // prefs is set before the try so the catch can read it; TAG names this path's log entries.
        prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);
        final String TAG = "taran";

        try {

            currentActivity = context;
            toastContext = context;

            // Clicks on this path count under preloadTag, not loadTag, read when the callback
            // fires.
            preloadTag = category;
            lastTag = category;
            loadCount++;

            if (network.equals(admobNetwork)){
                // Replaces any earlier preloaded AdMob ad; admobInterstitial from loadInterstitial
                // is left alone.
                admobInterstitialPreload = new com.google.android.gms.ads.InterstitialAd(context);

                admobInterstitialPreload.setAdUnitId(tag);
                adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

                admobInterstitialPreload.setAdListener(new AdListener(){
                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e(TAG, errorCode + errorSuffix);
                        if (prefs.getBoolean("gatherings", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    // Loading finishes without showing; isAdReady reports the loaded state and
                    // showPending shows the ad.
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor outerEditor = prefs.edit();

                        String today = new Date(System.currentTimeMillis()).toString();
                        String resumeKey = "resume" + today.replace(separator, emptyString) + preloadTag;
                        long resumeCount = prefs.getLong(resumeKey, 0);
                        outerEditor.putLong(resumeKey, ++resumeCount);
                        resumeKey = "resume" + today.replace(separator, emptyString) + prefs.getString("defense", emptyString);
                        resumeCount = prefs.getLong(resumeKey, 0);
                        outerEditor.putLong(resumeKey, ++resumeCount);
                        outerEditor.apply();

                        prefs = currentActivity.getSharedPreferences("frontal", Context.MODE_PRIVATE);
                    }
                });

                admobInterstitialPreload.loadAd(adRequest);

            } else if (network.equals(facebookNetwork)){

                // Fills only the preload slot; facebookInterstitialPending from loadInterstitial
                // is left alone.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(context, tag);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        Log.e(TAG, adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("gatherings", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor outerEditor = prefs.edit();

                        String today = new Date(System.currentTimeMillis()).toString();
                        String resumeKey = "resume" + today.replace(separator, emptyString) + preloadTag;
                        long resumeCount = prefs.getLong(resumeKey, 0);
                        outerEditor.putLong(resumeKey, ++resumeCount);
                        resumeKey = "resume" + today.replace(separator, emptyString) + prefs.getString("defense", emptyString);
                        resumeCount = prefs.getLong(resumeKey, 0);
                        outerEditor.putLong(resumeKey, ++resumeCount);
                        outerEditor.apply();

                        prefs = currentActivity.getSharedPreferences("frontal", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });

                facebookInterstitial.loadAd();

            } else if (network.equals(unityNetwork)){

                // Same '#' split as in loadInterstitial, here into the preload ids. With the wrong
                // part count, both ids stay empty and nothing is reported.
                String [] parts = tag.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if (parts.length == 2) {
                    unityGameId = parts[0];
                    unityPlacementId = parts[1];

                    // If the placement is already ready, nothing more is done, since isAdReady
                    // later polls UnityAds.isReady for this placement.
                    if (!UnityAds.isReady(unityPlacementId)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor outerEditor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String resumeKey = "resume" + today.replace(separator, emptyString) + preloadTag;
                                    long resumeCount = prefs.getLong(resumeKey, 0);
                                    outerEditor.putLong(resumeKey, ++resumeCount);
                                    resumeKey = "resume" + today.replace(separator, emptyString) + prefs.getString("defense", emptyString);
                                    resumeCount = prefs.getLong(resumeKey, 0);
                                    outerEditor.putLong(resumeKey, ++resumeCount);
                                    outerEditor.apply();

                                    prefs = currentActivity.getSharedPreferences("frontal", Context.MODE_PRIVATE);

                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor outerEditor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String resumeKey = "resume" + today.replace(separator, emptyString) + preloadTag;
                                    long resumeCount = prefs.getLong(resumeKey, 0);
                                    outerEditor.putLong(resumeKey, ++resumeCount);
                                    resumeKey = "resume" + today.replace(separator, emptyString) + prefs.getString("defense", emptyString);
                                    resumeCount = prefs.getLong(resumeKey, 0);
                                    outerEditor.putLong(resumeKey, ++resumeCount);
                                    outerEditor.apply();

                                    prefs = currentActivity.getSharedPreferences("frontal", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("gatherings", false)) {
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("gatherings", false));
                    }
                }
            }
            else {

                // Reached only when network matches none of the three names.
                if (prefs.getBoolean("gatherings", false)) {
                    // A local prefs read from toastContext shadows the field here; both refer to
                    // the same "frontal" store.
                    SharedPreferences prefs = toastContext.getSharedPreferences("frontal", Context.MODE_PRIVATE);
                    Toast.makeText(toastContext, prefs.getString("parin", emptyString), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e){
            System.out.println(e.getMessage());

            Log.e(TAG, e.getMessage() + errorSuffix);
            if (prefs.getBoolean("gatherings", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when an activity of the same class as the last loader asks, at least one
     * load has run, and the current network's preload slot reports loaded. Every other case,
     * including an exception, returns false. The slots filled by loadInterstitial are never
     * checked.
     */
    public static boolean isAdReady(Activity context) {

        if (currentActivity == null) {
            return false;
        }

        if (context == null) {
            return false;
        }

        prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);
        appContext = context.getApplicationContext();

        // Compares class names rather than instances, so a recreated instance of the same activity
        // still passes.
        if (!currentActivity.getLocalClassName().equals(context.getLocalClassName())) {
            return false;
        }

        try {
            if (loadCount == 0) {
                return false;
            }

            if (network.equals(admobNetwork)) {
                if (admobInterstitialPreload == null) {
                    return false;
                } else {
                    return admobInterstitialPreload.isLoaded();
                }
            } else if (network.equals(facebookNetwork)){
                if (facebookInterstitial == null) {
                    return false;
                } else {
                    return facebookInterstitial.isAdLoaded();
                }
            } else if (network.equals(unityNetwork)){

                // As a side effect, clears the pending Unity ids before checking the preload
                // placement.
                unityGameIdPending = "";
                unityPlacementIdPending = "";
                return UnityAds.isReady(unityPlacementId);
            }  else {

                if (prefs.getBoolean("gatherings", false)) {
                    Toast.makeText(appContext, prefs.getString("parin", emptyString), Toast.LENGTH_LONG).show();
                }
                return false;
            }

        } catch (Exception e) {
            Log.e("taran", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("gatherings", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            return false;
        }
    }

    /**
     * Shows the preloaded ad for context. afterLoad is set to false first, so it stays false even
     * when the method returns early. On a class mismatch with currentActivity, the "leap" message
     * toast is shown and the method stops before counting anything; a null currentActivity throws
     * and is caught.
     */
    public static void showPending(final Activity context, final long backgroundResId, final String backgroundTag){

        prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);
        final String TAG = "taran";
        afterLoad = false;

        try {

            pendingActivity = context;
            appContext = context.getApplicationContext();

            if (!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                if (prefs.getBoolean("gatherings", false)) {
                    Toast.makeText(appContext, prefs.getString("leap", emptyString), Toast.LENGTH_LONG).show();
                }

                return;
            }

            shownTag = backgroundTag;

            SharedPreferences.Editor outerEditor = prefs.edit();

            // Counts one show today for backgroundTag and one for the tag stored under "defense",
            // using the keys getConstantsCount reads. If both tags are equal, the second read
            // still sees the stored value rather than the editor's pending one. For example, 4
            // becomes 5 once, not 6.
            String today = new Date(System.currentTimeMillis()).toString();
            String constantsKey = "constants" + today.replace(separator, emptyString) + backgroundTag;
            long constantsCount = prefs.getLong(constantsKey, 0);
            outerEditor.putLong(constantsKey, ++constantsCount);
            constantsKey = "constants" + today.replace(separator, emptyString) + prefs.getString("defense", emptyString);
            constantsCount = prefs.getLong(constantsKey, 0);
            outerEditor.putLong(constantsKey, ++constantsCount);
            outerEditor.apply();

            prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);

            // A non-zero backgroundResId first opens retrieving for a result, passing the id as
            // "synth" and the stored "sanford" string. The ad then shows only when
            // handleActivityResult receives requestCode with RESULT_OK. A zero id shows the ad at
            // once.
            if (backgroundResId != 0) {

                Intent intent = new Intent(appContext, retrieving.class);
                intent.putExtra("synth", backgroundResId);
                intent.putExtra("sanford", prefs.getString("sanford", emptyString));
                pendingActivity.startActivityForResult(intent, requestCode);

            } else {
                showLoaded();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage() + errorSuffix);
            if (prefs.getBoolean("gatherings", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The immediate-show counterpart of showPending, called by the load callbacks, with
     * afterLoad true so showLoaded uses admobInterstitial and the pending slots. It has no
     * activity-class check, and it starts the screen from currentActivity, the last load or
     * preload activity.
     */
    public static void showAfterLoad(final Activity context, final long backgroundResId, final String backgroundTag){

        prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);
        // Setting afterLoad to true makes showLoaded use the slots that loadInterstitial filled.
        afterLoad = true;
        try {
            shownTag = backgroundTag;

            SharedPreferences.Editor outerEditor = prefs.edit();

            String today = new Date(System.currentTimeMillis()).toString();
            String constantsKey = "constants" + today.replace(separator, emptyString) + backgroundTag;
            long constantsCount = prefs.getLong(constantsKey, 0);
            outerEditor.putLong(constantsKey, ++constantsCount);
            constantsKey = "constants" + today.replace(separator, emptyString) + prefs.getString("defense", emptyString);
            constantsCount = prefs.getLong(constantsKey, 0);
            outerEditor.putLong(constantsKey, ++constantsCount);
            outerEditor.apply();

            prefs = context.getSharedPreferences("frontal", Context.MODE_PRIVATE);

            if (backgroundResId != 0) {

                // "earns" gets the "lexington" string before the retrieving screen opens;
                // showLoaded overwrites it with the "brother" string just before the ad appears.
                prefs.edit().putString("earns", prefs.getString("lexington", emptyString)).apply();
                // The intent is built from toastContext but started from currentActivity; both
                // hold the activity of the latest load or preload.
                Intent intent = new Intent(toastContext, retrieving.class);
                intent.putExtra("synth", backgroundResId);
                intent.putExtra("sanford", prefs.getString("sanford", emptyString));
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                showLoaded();
            }
        } catch (Exception e) {
            // Errors on this path are toasted when "gatherings" is set, but never logged.
            if (prefs.getBoolean("gatherings", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * AdMob references are dropped, and Facebook ads are destroyed and dropped. Unity keeps no
     * objects here. With a null network this does nothing.
     */
    public static void destroyAds(Activity context){
        // Only the current network's slots are touched, so slots filled while another network was
        // selected stay set.
        final String TAG = "taran";
        try {
            if (network != null){
                if (network.equals(admobNetwork)) {
                    if (admobInterstitialPreload != null) {
                        admobInterstitialPreload = null;
                    }
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                } else if (network.equals(facebookNetwork)) {
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                        facebookInterstitial = null;
                    }
                    if (facebookInterstitialPending != null) {
                        facebookInterstitialPending.destroy();
                        facebookInterstitialPending = null;
                    }
                } else if (network.equals(unityNetwork)){

                } else {

                    // A network matching none of the three names only toasts the "parin" message
                    // when "gatherings" is set.
                    if (prefs.getBoolean("gatherings", false)) {
                        Toast.makeText(context, prefs.getString("parin", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception e){
            Log.e(TAG, e.getMessage());
            if (prefs.getBoolean("gatherings", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Result entry point for the retrieving screen. Only a matching requestCode with RESULT_OK
     * shows the ad; a cancel or another code drops it, and data is not read.
     */
    static void handleActivityResult(int pendingReqCode, int resultCode, Intent data) {
        if (pendingReqCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoaded();
            }
        }
    }

    /**
     * Shows the slot that afterLoad selects for the current network, writing the "brother" string
     * to "earns" just before each show. For AdMob and Facebook, a null slot skips both the write
     * and the show. It relies on prefs and network as last set by the other methods, so a load or
     * show call must have run first.
     */
    static void showLoaded() {
        try {
            String prizeEarns = "earns";
            String prize = prefs.getString("brother", emptyString);
            if (network.equals(admobNetwork)){

                if (afterLoad) {
                    if (admobInterstitial != null){

                        prefs.edit().putString(prizeEarns, prize).apply();

                        admobInterstitial.show();
                    }

                } else {
                    if (admobInterstitialPreload != null){

                        prefs.edit().putString(prizeEarns, prize).apply();

                        admobInterstitialPreload.show();
                    }
                }
            } else if (network.equals(facebookNetwork)){

                if (afterLoad) {
                    if (facebookInterstitialPending != null) {

                        prefs.edit().putString(prizeEarns, prize).apply();

                        facebookInterstitialPending.show();
                    }
                } else {
                    if (facebookInterstitial != null) {

                        prefs.edit().putString(prizeEarns, prize).apply();

                        facebookInterstitial.show();
                    }
                }
            } else if (network.equals(unityNetwork)){

                // Unity keeps no ad object here: the placement id alone picks the ad, and the
                // write and show always happen, even with an empty id.
                if (afterLoad) {
                    prefs.edit().putString(prizeEarns, prize).apply();
                    UnityAds.show(currentActivity, unityPlacementIdPending);
                } else {
                    prefs.edit().putString(prizeEarns, prize).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                }
            }  else {

                if (prefs.getBoolean("gatherings", false)) {
                    Toast.makeText(appContext, prefs.getString("parin", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Exceptions are logged under "taran" and toasted through appContext when "gatherings"
            // is set.
            Log.e("taran", e.getMessage());
            if (prefs.getBoolean("gatherings", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
