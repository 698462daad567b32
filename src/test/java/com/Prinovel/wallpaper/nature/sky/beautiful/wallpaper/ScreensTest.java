/*
 * Drives the done screen (idiots) and the more-apps screen (mixed) under Robolectric, and checks
 * the intents their buttons start and when each screen finishes. Each test reaches idiots through
 * done(config), which launches poppy, clicks R.id.packaging and follows the started activity. The
 * long "shaktidhar" in App.frontal() picks what R.id.decides does: 0 shows the rate link and the
 * click stores 1, while 1 leads to mixed. Some tests reset that value to 0 before reopening the
 * screen. An AdConfig from App.cached() is edited in place and passed to several done(config)
 * calls in a row, so each later screen sees every earlier edit.
 */
package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import static com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper.App.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Opens the done screen as the app does, after setting a wallpaper with this config cached. */
    private static ActivityController<idiots> done(AdConfig config) throws Exception {
        poppy activity = App.launchWith(config);
        activity.findViewById(R.id.packaging).performClick();
        return App.follow(activity, idiots.class);
    }

    /**
     * Launches the app first, then opens the done screen with whatever config App.cached() returns
     * after that launch.
     */
    private static ActivityController<idiots> done() throws Exception {
        App.launch();
        return done(App.cached());
    }

    private static ActivityController<mixed> moreApps() throws Exception {
        App.launch();
        // Stores 1 first so that R.id.decides on the done screen leads to mixed rather than to the
        // rate link.
        App.frontal().edit().putLong("shaktidhar", 1).commit();
        idiots screen = done(App.cached()).get();
        screen.findViewById(R.id.decides).performClick();
        return App.follow(screen, mixed.class);
    }

    /**
     * The view must be a TextView, or the cast throws ClassCastException; an id missing from the
     * layout throws NullPointerException at getText.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rateOpensTheStorePageThroughTheStoreAppElseTheWebLink() throws Exception {
        idiots screen = done().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.oha).getVisibility());
        assertEquals(word("kundan"), text(screen, R.id.coloured));
        screen.findViewById(R.id.decides).performClick();
        // No handler is installed yet, so the click falls back to an ACTION_VIEW intent carrying
        // the web link.
        Intent web = App.next(screen);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(word("diva") + screen.getPackageName(), web.getDataString());
        assertEquals(1, App.frontal().getLong("shaktidhar", 0));

        // Resetting to 0 brings the rate label back, and the installed handler makes the next
        // click target that package directly.
        App.frontal().edit().putLong("shaktidhar", 0).commit();
        App.installHandler(word("phys"), word("highlights") + screen.getPackageName());
        idiots again = done(App.cached()).get();
        again.findViewById(R.id.decides).performClick();
        Intent store = App.next(again);
        assertEquals(word("phys"), store.getComponent().getPackageName());
        assertEquals(word("highlights") + again.getPackageName(), store.getDataString());
    }

    @Test
    public void moreAppsOpensMixedOrTheDeveloperPageByTheBatteryWord() throws Exception {
        idiots screen = done().get();
        screen.findViewById(R.id.decides).performClick();
        App.next(screen);
        assertEquals(word("emily"), text(done(App.cached()).get(), R.id.coloured));
        // This clicks the first screen again, and it now opens mixed, so the choice follows the
        // value stored at click time rather than when the screen was built.
        screen.findViewById(R.id.decides).performClick();
        assertEquals(mixed.class.getName(), App.next(screen).getComponent().getClassName());

        AdConfig config = App.cached();
        // The "galav" battery word still leads to mixed; only "freezer" together with a reduction
        // id switches to the developer page.
        config.battery = word("galav");
        idiots odd = done(config).get();
        odd.findViewById(R.id.decides).performClick();
        assertEquals(mixed.class.getName(), App.next(odd).getComponent().getClassName());

        config.battery = word("freezer");
        config.reduction = "remote-id";
        idiots developer = done(config).get();
        developer.findViewById(R.id.decides).performClick();
        Intent page = App.next(developer);
        assertEquals(word("vihanga") + "remote-id", page.getDataString());
        // Masking with the expected flag value checks that all of its bits are set and ignores any
        // other flags on the intent.
        assertEquals(Integer.parseInt(word("aerosol")), page.getFlags() & Integer.parseInt(word("aerosol")));
        assertEquals(word("projection"), word("earns"));
    }

    @Test
    public void nextShowsTheReadyAdOfItsSlotOtherwiseNextAndCloseCloseTheScreen() throws Exception {
        App.launch();
        AdConfig config = App.cached();
        // A slot built for unit32 lets R.id.baylor show that ad, which counts once for "landing",
        // and the screen stays open.
        config.tabs32 = App.slot(word("smoky"), "unit32");
        idiots screen = done(config).get();
        screen.findViewById(R.id.baylor).performClick();
        assertEquals(1, AdManager.getConstantsCount(screen, word("landing")));
        assertFalse(screen.isFinishing());

        // With the slot emptied, R.id.baylor closes the screen like R.id.clamp. The same config
        // object is reused for both.
        config.tabs32 = "";
        idiots plain = done(config).get();
        plain.findViewById(R.id.baylor).performClick();
        assertTrue(plain.isFinishing());
        idiots closing = done(config).get();
        closing.findViewById(R.id.clamp).performClick();
        assertTrue(closing.isFinishing());
    }

    @Test
    public void comingBackStaysOpenFromItsOwnAdOrTheStoreAndClosesFromElsewhere() throws Exception {
        ActivityController<idiots> store = done();
        store.get().findViewById(R.id.decides).performClick();
        // A pause and resume after leaving for the store must not close the screen.
        store.pause().resume();
        assertFalse(store.get().isFinishing());

        App.frontal().edit().putLong("shaktidhar", 0).commit();
        AdConfig config = App.cached();
        config.tabs31 = App.slot(word("smoky"), "unit31");
        // The done screen opened with a tabs31 slot counts as coming back from its own ad, so it
        // stays open on resume.
        ActivityController<idiots> ad = done(config);
        assertEquals(word("brother"), word("earns"));
        ad.pause().resume();
        assertFalse(ad.get().isFinishing());

        ActivityController<idiots> elsewhere = done();
        // With "earns" holding a different word, a resume counts as coming back from elsewhere,
        // and the screen finishes.
        App.frontal().edit().putString("earns", word("pandhari")).commit();
        elsewhere.pause().resume();
        assertTrue(elsewhere.get().isFinishing());
    }

    @Test
    public void moreAppsShowsThePromotedAppsAndOpensTheirStorePages() throws Exception {
        mixed screen = moreApps().get();
        assertEquals(word("revisited"), text(screen, R.id.sierra));
        int[] names = {R.id.pound, R.id.hydro, R.id.pratiti, R.id.underage, R.id.trusted, R.id.coffee, R.id.initiating, R.id.proteins};
        String[] nameKeys = {"chemical", "tray", "tapping", "boost", "bahuleya", "existence", "dwelling", "lincoln"};
        int[] captions = {R.id.begins, R.id.switches, R.id.kathleen, R.id.austin, R.id.hiding, R.id.downing, R.id.suny, R.id.joomla};
        // The three arrays are matched by index and the loop runs to names.length, so a shorter
        // nameKeys or captions array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            assertEquals(word(nameKeys[i]), text(screen, names[i]));
            assertEquals(word("paragraph"), text(screen, captions[i]));
        }
        // With no store handler installed, this app's link opens as a web link. After
        // installHandler, the next app's link goes to that package.
        screen.findViewById(R.id.ninad).performClick();
        assertEquals(word("diva") + word("conclude"), App.next(screen).getDataString());
        App.installHandler(word("phys"), word("highlights") + word("merely"));
        screen.findViewById(R.id.patients).performClick();
        Intent store = App.next(screen);
        assertEquals(word("phys"), store.getComponent().getPackageName());
        assertEquals(word("highlights") + word("merely"), store.getDataString());

        screen.findViewById(R.id.serena).performClick();
        assertTrue(screen.isFinishing());
        // The first screen is already finishing, so a fresh one is needed to test R.id.back.
        mixed back = moreApps().get();
        back.findViewById(R.id.back).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void theShareActionSendsThisAppsStoreLink() throws Exception {
        mixed screen = moreApps().get();
        // clickMenuItem returns true only if the activity handled the share item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent share = App.next(screen);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(word("anybody"), share.getType());
        assertEquals(word("diva") + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSlotWithinItsLimitsShowsItsAdOnTheMoreAppsScreen() throws Exception {
        App.launch();
        AdConfig config = App.cached();
        // Both tabs31 and tabs41 hold slots here, and the ad that mixed shows counts once under
        // "bomber".
        config.tabs31 = App.slot(word("smoky"), "unit31");
        config.tabs41 = App.slot(word("smoky"), "unit41");
        idiots screen = done(config).get();
        screen.findViewById(R.id.decides).performClick();
        mixed more = App.follow(screen, mixed.class).get();
        assertEquals(1, AdManager.getConstantsCount(more, word("bomber")));
        assertEquals(word("brother"), word("earns"));
    }
}
