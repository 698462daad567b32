/*
 * Drives AdManager's static entry points against a freshly launched poppy under Robolectric:
 * capping through shouldShowAd, direct loads and preloads for the network chosen with setNetwork,
 * the retrieving screen that precedes a show, and destroyAds. Expected texts and tags come from
 * the "frontal" preferences through word, so the tests compare stored values rather than literals.
 * Show and finish tallies are read back per tag through getConstantsCount and getResumeCount, and
 * held reads AdManager's private static fields by reflection.
 */
package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import static com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper.App.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private poppy activity;
    private long resource;

    @Before
    public void launch() throws Exception {
        activity = App.launch();
        // A real drawable id, so calls that pass it go through the retrieving screen, while calls
        // that pass 0L show at once.
        resource = R.drawable.wall_sky;
    }

    private long shown(String tag) {
        return AdManager.getConstantsCount(activity, tag);
    }

    private long finished(String tag) {
        return AdManager.getResumeCount(activity, tag);
    }

    private Activity otherScreen() {
        // The click on packaging starts the idiots screen, which follow opens; it is the second
        // activity for the checks that a preload belongs to the screen that made it.
        activity.findViewById(R.id.packaging).performClick();
        return App.follow(activity, idiots.class).get();
    }

    private static Object held(String name) throws Exception {
        Field field = AdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        // get(null) works because the field is static; the name must match the declared field
        // exactly.
        return field.get(null);
    }

    /** Plays the retrieving screen that the caller opened for result, and hands its result back. */
    private void retrieve(boolean back) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The request code must be the integer stored under "shelter"; the screen is built from
        // the caller's own intent, so its text and background extras are the ones AdManager sent.
        assertEquals(Integer.parseInt(word("shelter")), request.requestCode);
        retrieving screen = Robolectric.buildActivity(retrieving.class, request.intent).setup().get();
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(word("sanford"), text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        if (back) {
            // Back finishes the screen before its timer fires, leaving an activity's default
            // RESULT_CANCELED.
            screen.onBackPressed();
        } else {
            // Before the clock moves the screen must still be open, so a close that came at once
            // instead of after the delay fails here.
            assertFalse(screen.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(screen.isFinishing());
        // The code the screen set is passed to the caller's onActivityResult, which is where an OK
        // leads to the ad.
        shadowOf(activity).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
    }

    @Test
    public void cappingSkipsThenAllowsEveryIntervalWhileBelowTheLaunchDraw() {
        String tag = word("nation");
        // draw is the value kept under "jewish" plus the tag; passing one more than it keeps that
        // check from refusing.
        long draw = App.frontal().getLong("jewish" + tag, 0);
        // With 2 and 3 the first two calls are refused and then every third passes: calls 3 and 6
        // of seven.
        boolean[] expected = {false, false, true, false, false, true, false};
        for (boolean allowed : expected) {
            assertEquals(allowed, AdManager.shouldShowAd(activity, tag, 2L, 3L, draw + 1));
        }
        // Refused calls count too: all seven add one to "audible" plus the tag.
        assertEquals(expected.length, App.frontal().getLong("audible" + tag, 0));
        // A last argument equal to the stored draw is refused even with 0 and 1.
        assertFalse(AdManager.shouldShowAd(activity, tag, 0L, 1L, draw));
    }

    @Test
    public void admobLoadShowsAtOnceOrAfterTheRetrievingScreenAndCountsTheShow() {
        String tag = word("hidden");
        AdManager.setNetwork(word("smoky"));
        // A zero resource shows at once: the tag's tally and the shared "defense" tally both reach
        // 1, and "earns" takes the "brother" value.
        AdManager.loadInterstitial("unit", activity, 0L, tag);
        assertEquals(1, shown(tag));
        assertEquals(1, shown(word("defense")));
        assertEquals(word("brother"), word("earns"));

        // With a background resource the show is counted on the load, but "earns" holds the
        // "lexington" value until the retrieving screen returns RESULT_OK.
        AdManager.loadInterstitial("unit", activity, resource, tag);
        assertEquals(2, shown(tag));
        assertEquals(word("lexington"), word("earns"));
        retrieve(false);
        assertEquals(word("brother"), word("earns"));
    }

    @Test
    public void facebookAndUnityLoadsShowThroughTheCountedPath() throws Exception {
        String tag = word("dalton");
        AdManager.setNetwork(word("peso"));
        AdManager.loadInterstitial("unit", activity, resource, tag);
        // The Facebook ad waiting on the retrieving screen stays loaded until that screen returns
        // OK, and showing it clears isAdLoaded.
        com.facebook.ads.InterstitialAd facebook = (com.facebook.ads.InterstitialAd) held("facebookInterstitialPending");
        assertEquals(1, shown(tag));
        assertTrue(facebook.isAdLoaded());
        retrieve(false);
        assertFalse(facebook.isAdLoaded());

        AdManager.setNetwork(word("speaks"));
        // Each Unity load with a zero resource counts a show and a finish at once: after load 1
        // the tag has 2 shows and 1 finish, after load 2 it has 3 and 2.
        for (int load = 1; load <= 2; load++) {
            AdManager.loadInterstitial("game#loaded", activity, 0L, tag);
            assertEquals(1 + load, shown(tag));
            assertEquals(load, finished(tag));
        }
        assertEquals(2, finished(word("defense")));
        // A SKIPPED finish reported later through the Unity listener adds no finish.
        UnityAds.getListener().onUnityAdsFinish("loaded", UnityAds.FinishState.SKIPPED);
        assertEquals(2, finished(tag));

        // With "gatherings" set, a load that fails adds no finish and toasts the "parin" text.
        App.frontal().edit().putBoolean("gatherings", true).commit();
        AdManager.loadInterstitial("malformed", activity, 0L, tag);
        assertEquals(2, finished(tag));
        assertEquals(word("parin"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPreloadShowsLaterOnlyFromItsScreenAndAfterTheRetrievingScreenSaysOk() {
        String tag = word("raphael");
        Activity other = otherScreen();
        App.frontal().edit().putBoolean("gatherings", true).commit();
        long count = 0;
        // The same steps run for the networks under "smoky" and "peso"; count keeps rising across
        // both because the tag is shared.
        for (String network : new String[] {"smoky", "peso"}) {
            AdManager.setNetwork(word(network));
            AdManager.preloadInterstitial("unit", activity, tag);
            // A preload is ready only for the activity that made it, not for the other screen.
            assertTrue(AdManager.isAdReady(activity));
            assertFalse(AdManager.isAdReady(other));

            // Asking from the other screen shows nothing, counts nothing and toasts the "leap"
            // text.
            AdManager.showPending(other, 0, tag);
            assertEquals(count, shown(tag));
            assertEquals(word("leap"), ShadowToast.getTextOfLatestToast());

            AdManager.showPending(activity, resource, tag);
            assertEquals(++count, shown(tag));
            // Backing out of the retrieving screen still counts the show but keeps the preload
            // ready.
            retrieve(true);
            assertTrue(AdManager.isAdReady(activity));
            // An OK under a request code other than the "shelter" one leaves the preload
            // untouched.
            activity.onActivityResult(Integer.parseInt(word("shelter")) + 1, Activity.RESULT_OK, null);
            assertTrue(AdManager.isAdReady(activity));

            AdManager.showPending(activity, resource, tag);
            assertEquals(++count, shown(tag));
            // Only an OK from the retrieving screen consumes the preload.
            retrieve(false);
            assertFalse(AdManager.isAdReady(activity));
            assertEquals(word("brother"), word("earns"));
        }
    }

    @Test
    public void aUnityPreloadPlaysToTheEndWhenShownAndCountsUnderItsOwnTag() {
        String daily = word("defense");
        AdManager.setNetwork(word("speaks"));
        // The direct load under the "dalton" tag finishes once; the preload shown next must finish
        // under its own tag and leave "dalton" at 1, while "defense" gathers both finishes.
        AdManager.loadInterstitial("game#earlier", activity, 0L, word("dalton"));
        AdManager.preloadInterstitial("game#preloaded", activity, word("raphael"));
        assertTrue(AdManager.isAdReady(activity));
        AdManager.showPending(activity, 0, word("raphael"));
        assertEquals(1, shown(word("raphael")));
        assertEquals(1, finished(word("raphael")));
        assertEquals(1, finished(word("dalton")));
        assertEquals(2, finished(daily));
    }

    @Test
    public void destroyDropsTheLoadedAdsOfTheNetwork() {
        // For both networks destroyAds drops a ready preload, so isAdReady turns false.
        for (String network : new String[] {"smoky", "peso"}) {
            AdManager.setNetwork(word(network));
            AdManager.preloadInterstitial("unit", activity, word("raphael"));
            assertTrue(AdManager.isAdReady(activity));
            AdManager.destroyAds(activity);
            assertFalse(AdManager.isAdReady(activity));
        }
    }

    @Test
    public void anUnknownNetworkLoadsNothingAndSaysSoInDebug() throws Exception {
        App.frontal().edit().putBoolean("gatherings", true).commit();
        // No network has this name, so the preload loads nothing and, with "gatherings" set,
        // toasts the "parin" text.
        AdManager.setNetwork("nonesuch");
        AdManager.preloadInterstitial("unit", activity, word("raphael"));
        assertEquals(word("parin"), ShadowToast.getTextOfLatestToast());
        // As in a process where no preloaded ad was shown yet.
        Field shownFrom = AdManager.class.getDeclaredField("appContext");
        shownFrom.setAccessible(true);
        // The first null of set stands for no instance, since the field is static.
        shownFrom.set(null, null);
        assertFalse(AdManager.isAdReady(activity));
    }
}
