/*
 * Tests how poppy takes its ad config from a Firebase Realtime Database record at the path joined
 * from the "spokane" and "sukrit" values. Each test starts after an offline first launch, with
 * that record removed; installing com.google.android.gms lets the next launch reach the database.
 * A record holds a version and an AdConfig: launch compares the version with "dulal", caches the
 * config as JSON under "parsing" and applies it. The applied config is then checked through the ad
 * slots, the "gatherings" and "headphones" flags and the gallery's ad timing, and AdSlot's parsing
 * is checked here too.
 */
package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import static com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper.App.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private poppy first;

    /** The first launch, offline, loads the settings and caches the built-in config. */
    @Before
    public void firstLaunch() throws Exception {
        first = App.launch();
        // Setting null removes the record, so each test decides for itself whether one exists.
        record().setValue(null);
    }

    private static DatabaseReference record() {
        return FirebaseDatabase.getInstance().getReference(word("spokane") + word("sukrit"));
    }

    private static RemoteConfigRecord read() {
        RemoteConfigRecord[] found = new RemoteConfigRecord[1];
        record().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // getValue maps the stored fields by name onto RemoteConfigRecord.
                found[0] = snapshot.getValue(RemoteConfigRecord.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Read right after registering: the value is there only if the listener has already run,
        // and otherwise this is null.
        return found[0];
    }

    private static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        // Installing a package of this name makes the next launch see Play services.
        info.packageName = "com.google.android.gms";
        shadowOf(App.context().getPackageManager()).installPackage(info);
    }

    private static RemoteConfigRecord publish(long version, AdConfig config) {
        RemoteConfigRecord record = new RemoteConfigRecord();
        record.bristol = version;
        record.clue = config;
        // Writes the record the next launch reads, with the version in bristol and the config in
        // clue.
        record().setValue(record);
        return record;
    }

    private static AdConfig showing(String tabs21, String tabs22) {
        AdConfig config = App.cached();
        // Polling takes the "grassroots" value and the two slot strings go into tabs21 and tabs22;
        // the rest is the cached config.
        config.polling = Long.parseLong(word("grassroots"));
        config.tabs21 = tabs21;
        config.tabs22 = tabs22;
        return config;
    }

    @Test
    public void withoutPlayServicesTheBuiltInConfigIsCachedAndApplied() throws Exception {
        AdConfig builtIn = App.cached();
        // The built-in config carries the "grassroots" version, the "reasons" polling, the
        // "ekavir" actions and an empty tabs21, and "gatherings" starts false.
        assertEquals(Long.parseLong(word("grassroots")), App.frontal().getLong("dulal", 0));
        assertEquals(Long.parseLong(word("reasons")), builtIn.polling);
        assertEquals(Long.parseLong(word("ekavir")), builtIn.actions);
        assertEquals(word("inserting"), builtIn.battery);
        assertEquals(word("charter"), builtIn.emerged);
        assertEquals("", builtIn.tabs21);
        assertFalse(App.frontal().getBoolean("gatherings", true));

        // Setting emerged to the "precursor" value and launching again turns "gatherings" on.
        builtIn.emerged = word("precursor");
        App.launchWith(builtIn);
        assertTrue(App.frontal().getBoolean("gatherings", false));
    }

    @Test
    public void withPlayServicesAndNoRecordTheBuiltInRecordIsWrittenAndTheCacheApplied() throws Exception {
        AdConfig cached = App.cached();
        cached.emerged = word("precursor");
        App.cache(cached);
        installPlayServices();
        // With no record, launch writes the built-in config, whose emerged is still the "charter"
        // value, yet applies the cached one that turns "gatherings" on.
        App.launch();
        RemoteConfigRecord written = read();
        assertEquals(Long.parseLong(word("grassroots")), written.bristol);
        assertEquals(word("charter"), written.clue.emerged);
        assertEquals(Long.parseLong(word("reasons")), written.clue.polling);
        assertTrue(App.frontal().getBoolean("gatherings", false));
    }

    @Test
    public void aRecordOfAnotherVersionIsDownloadedCachedAndApplied() throws Exception {
        AdConfig remote = App.cached();
        remote.emerged = word("precursor");
        // A record one version above "dulal" is downloaded: "dulal" and "parsing" take its version
        // and its JSON.
        RemoteConfigRecord record = publish(App.frontal().getLong("dulal", 0) + 1, remote);
        installPlayServices();
        App.launch();
        assertEquals(record.bristol, App.frontal().getLong("dulal", 0));
        assertEquals(new Gson().toJson(remote), App.frontal().getString("parsing", ""));
        assertTrue(App.frontal().getBoolean("gatherings", false));
    }

    @Test
    public void aRecordOfTheSameVersionAppliesTheCacheWithoutADownload() throws Exception {
        AdConfig cached = App.cached();
        cached.emerged = word("precursor");
        App.cache(cached);
        AdConfig remote = App.cached();
        remote.emerged = word("charter");
        // A record with the same version leaves the cache as it was, even though its emerged
        // differs.
        publish(App.frontal().getLong("dulal", 0), remote);
        installPlayServices();
        App.launch();
        assertEquals(new Gson().toJson(cached), App.frontal().getString("parsing", ""));
        assertTrue(App.frontal().getBoolean("gatherings", false));
    }

    @Test
    public void applyingRunsTheSlotsWithinTheirLimitsUnlessTheDrawIsAbovePolling() throws Exception {
        String admob = word("smoky");
        AdConfig config = showing(App.slot(admob, "unit21"), App.slot(admob, "unit22"));
        // With polling 0 no slot runs: "headphones" stays false and the "hidden" tag shows
        // nothing.
        config.polling = 0;
        poppy quiet = App.launchWith(config);
        assertFalse(App.frontal().getBoolean("headphones", true));
        assertEquals(0, AdManager.getConstantsCount(quiet, word("hidden")));

        // With the "grassroots" polling the tabs21 slot shows once under "hidden" and the tabs22
        // slot is preloaded, leaving lastTag at the "raphael" value.
        poppy activity = App.launchWith(showing(App.slot(admob, "unit21"), App.slot(admob, "unit22")));
        assertTrue(App.frontal().getBoolean("headphones", false));
        assertEquals(1, AdManager.getConstantsCount(activity, word("hidden")));
        assertEquals(word("brother"), word("earns"));
        assertEquals(word("raphael"), AdManager.lastTag);
        assertTrue(AdManager.isAdReady(activity));
    }

    @Test
    public void anEmptyOrMalformedSlotSchedulesNothing() throws Exception {
        AdManager.setNetwork(word("smoky"));
        // Drops whatever the first launch preloaded, so isAdReady below reflects only this launch.
        AdManager.destroyAds(first);
        // Three fields fall short of the eight AdSlot needs, so this slot is empty, and so is the
        // empty tabs22.
        poppy activity = App.launchWith(showing("1,2," + word("smoky"), ""));
        assertEquals(0, AdManager.getConstantsCount(activity, word("hidden")));
        assertFalse(AdManager.isAdReady(activity));
    }

    @Test
    public void aSlotStringIsReadTrimmedWithAtLeastOneIntervalAndIsEmptyWhenMalformed() {
        // Spaces vanish inside fields too, so "unit 1" becomes "unit1", and interval 0 is raised
        // to 1.
        AdSlot slot = new AdSlot(" 3, 7 ,2,1,0,9, AdMob ,unit 1");
        assertEquals(3, slot.maxShows);
        assertEquals(7, slot.backgroundResId);
        assertEquals(2, slot.maxResumes);
        assertEquals(1, slot.skipCount);
        assertEquals(1, slot.interval);
        assertEquals(9, slot.maxShown);
        assertEquals("admob", slot.network);
        assertEquals("unit1", slot.unitId);
        // A non-number in the first, fourth or sixth field, only seven fields, or an empty string
        // each give the empty slot.
        for (String malformed : new String[] {"x,7,2,1,1,9,admob,unit", "3,7,2,x,1,9,admob,unit", "3,7,2,1,1,x,admob,unit", "3,7,2,1,1,9,admob", ""}) {
            AdSlot empty = new AdSlot(malformed);
            assertEquals(0, empty.maxShows);
            assertEquals("", empty.network);
        }
    }

    @Test
    public void theGalleryShowsAReadyPreloadAfterActionsPlusFiveThumbnailsThenAfterEveryIlyas() throws Exception {
        AdConfig config = showing("", App.slot(word("smoky"), "unit22"));
        // With actions 20 the loop draws at most 26 thumbnails and stops at the first show.
        config.actions = 20;
        config.ilyas = 3;
        poppy activity = App.launchWith(config);
        Gallery gallery = activity.findViewById(R.id.sudbury);
        BaseAdapter adapter = (BaseAdapter) gallery.getAdapter();
        String tag = word("raphael");
        assertTrue(AdManager.isAdReady(activity));
        assertEquals(0, AdManager.getConstantsCount(activity, tag));
        for (int drawn = 0; drawn <= config.actions + 5 && AdManager.getConstantsCount(activity, tag) == 0; drawn++) {
            adapter.getView(0, null, gallery);
        }
        assertEquals(1, AdManager.getConstantsCount(activity, tag));
        assertFalse(AdManager.isAdReady(activity));

        // After a fresh preload, three draws (ilyas) show nothing and the fourth shows it.
        AdManager.preloadInterstitial("unit22", activity, tag);
        for (int drawn = 0; drawn < config.ilyas; drawn++) {
            adapter.getView(0, null, gallery);
        }
        assertEquals(1, AdManager.getConstantsCount(activity, tag));
        adapter.getView(0, null, gallery);
        assertEquals(2, AdManager.getConstantsCount(activity, tag));
    }

    @Test
    public void aLaterResumePreloadsTheGallerySlotAgain() throws Exception {
        App.cache(showing("", App.slot(word("smoky"), "unit22")));
        ActivityController<poppy> controller = (ActivityController<poppy>) App.start();
        poppy activity = controller.get();
        AdManager.destroyAds(activity);
        assertFalse(AdManager.isAdReady(activity));
        // Pausing and resuming preloads the gallery slot again after destroyAds dropped it.
        controller.pause().resume();
        assertTrue(AdManager.isAdReady(activity));
    }
}
