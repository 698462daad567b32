package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the tests share: the app started as Android starts it, and its "frontal" settings. */
final class App {

    private static final PausedExecutorService background = new PausedExecutorService();

    private App() {
    }

    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences frontal() {
        return context().getSharedPreferences("frontal", 0);
    }

    static String word(String key) {
        return frontal().getString(key, "");
    }

    /** Starts the launcher activity that the manifest names, through its launcher intent. */
    static ActivityController<? extends Activity> start() throws ClassNotFoundException {
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, launch).setup();
    }

    static poppy launch() throws ClassNotFoundException {
        // A device for this app's targetSdk 28 keeps legacy storage, where MediaStore takes the file path
        // column; Robolectric's FakeMediaProvider enforces the scoped storage of later targets.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        return (poppy) start().get();
    }

    /** Caches the config as poppy does and starts the app again, so that poppy applies it. */
    static poppy launchWith(AdConfig config) throws ClassNotFoundException {
        cache(config);
        return launch();
    }

    /** Runs what waits on the main thread, the background work it starts, and what that posts back. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AdConfig cached() {
        return new Gson().fromJson(frontal().getString("parsing", ""), AdConfig.class);
    }

    static void cache(AdConfig config) {
        frontal().edit().putString("parsing", new Gson().toJson(config)).commit();
    }

    /** A slot string within its limits that shows on every call, as AdSlot reads it. */
    static String slot(String network, String unit) {
        return "5,0,5,0,1,100," + network + "," + unit;
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen that the activity started last, as Android does. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent intent = next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Installs an app whose activity handles this link. */
    static void installHandler(String packageName, String link) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.packageName = packageName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }
}
