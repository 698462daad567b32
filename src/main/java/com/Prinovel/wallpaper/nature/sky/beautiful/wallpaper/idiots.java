/*
 * Shows a screen whose texts, button labels and comparison tokens are all read from the "frontal"
 * SharedPreferences, and gates interstitial ads with per-slot limits parsed from a JSON AdConfig
 * stored there. onCreate loads an ad for the tabs31 slot and preloads one for the tabs32 slot. The
 * continue button shows the pending tabs32 ad when allowed and otherwise finishes. The store
 * button either opens this app's store page once, or sends the user to a developer page or to
 * mixed, depending on counters and config. The "earns" preference is a shared marker: outgoing
 * paths write a token, and onResume reads it to decide whether to stay or finish, then resets it.
 */
package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class idiots extends Activity {

    SharedPreferences.Editor editor;
    Button storeButton, continueButton;
    SharedPreferences prefs;
    String storeWebPrefix, storeAppPrefix, defaultIntentFlags, shareExtension, savedExtension, paramWord, briefing, retrievingToken, storePackage, batteryEvenWord, errorSuffix, overallTag, pathSeparator, developerPageToken
            ,batteryWord,adToken,emptyString,extensionDot,imageType,tabs31Tag,tabs32Tag,developerPagePrefix,doneToken,petite;
    private InterstitialAd interstitial;
    AdConfig holder;
    /**
     * Counters copied from prefs in onCreate; rateCount and singleButtonCount are also incremented
     * in memory next to their persisted keys, so later checks in this instance see the new values
     * without re-reading.
     */
    long resumeCount, setsThisLaunch, savesThisLaunch, totalSets, totalSaves, launches, rateCount, singleButtonCount;
    int intentFlags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset per instance so the resume that follows onCreate (count 1) is skipped and only
        // later resumes run the stay-or-finish logic.
        resumeCount = 0;
        holder = new AdConfig();
        prefs = getSharedPreferences("frontal", MODE_PRIVATE);

        doneToken = prefs.getString("hell","");
        tabs31Tag = prefs.getString("dalton", "");
        tabs32Tag = prefs.getString("landing", "");
        retrievingToken = prefs.getString("lexington", "");
        adToken = prefs.getString("brother", "");
        developerPageToken = prefs.getString("projection", "");
        overallTag = prefs.getString("defense", "");
        batteryEvenWord = prefs.getString("galav", "");
        batteryWord = prefs.getString("freezer", "");
        storePackage = prefs.getString("phys", "");
        emptyString = "";
        errorSuffix = prefs.getString("desperate", "");
        imageType = prefs.getString("bittorrent", "");
        extensionDot = prefs.getString("stamped", "");
        petite = prefs.getString("gently", "");
        pathSeparator = prefs.getString("shadab", "");
        shareExtension = prefs.getString("amit", "");
        savedExtension = prefs.getString("expired", "");
        storeAppPrefix = prefs.getString("highlights", "");
        storeWebPrefix = prefs.getString("diva", "");
        developerPagePrefix = prefs.getString("vihanga", "");
        briefing = prefs.getString("observe", "");
        defaultIntentFlags = prefs.getString("views", "");
        paramWord = prefs.getString("employed", "");
        // The flag word is stored as decimal text; when "aerosol" is absent, the "views" string is
        // parsed instead.
        intentFlags = Integer.parseInt(prefs.getString("aerosol", defaultIntentFlags));
        // Marks "earns" with doneToken, a value onResume treats as a reason to stay.
        getSharedPreferences("frontal", MODE_PRIVATE).edit().putString("earns", doneToken).apply();

        Gson gson = new Gson();
        // Parsed once here and reused for the tabs31 and tabs32 slots below, unless the rating
        // branch re-parses it.
        AdConfig config = gson.fromJson(prefs.getString("parsing", ""), AdConfig.class);
        setsThisLaunch = prefs.getLong("sparrow", 0);
        savesThisLaunch = prefs.getLong("films", 0);
        totalSets = prefs.getLong("binds", 0);
        totalSaves = prefs.getLong("arbitrary", 0);
        launches = prefs.getLong("unlocking", 0);
        rateCount = prefs.getLong("shaktidhar", 0);
        singleButtonCount = prefs.getLong("elumalai",0);

        setContentView(R.layout.elaborate);

        storeButton = findViewById(R.id.decides);
        storeButton.setText(prefs.getString("portals", ""));
        continueButton = findViewById(R.id.baylor);
        continueButton.setText(prefs.getString("misleading", ""));
        storeButton.setOnClickListener(new StoreButtonListener());
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();

                // Re-parsed on each click, so slot settings written to "parsing" after onCreate
                // take effect.
                AdConfig config = gson.fromJson(prefs.getString("parsing", ""), AdConfig.class);
                // A null slot string becomes "" so AdSlot is always built from a non-null string.
                if (config.tabs32 == null) {
                    config.tabs32 = "";
                }
                AdSlot preloadSlot = new AdSlot(config.tabs32);

                // All five must hold: shows below maxShows, resumes below maxResumes, "shaktidhar"
                // (counted by the store button) still 0, the "headphones" flag set, and
                // shouldShowAd approving by skip count, interval and maxShown. If any fails, or no
                // ad is ready yet, the screen simply finishes.
                if (AdManager.getConstantsCount(idiots.this, tabs32Tag) < preloadSlot.maxShows && AdManager.getResumeCount(idiots.this, tabs32Tag) < preloadSlot.maxResumes && prefs.getLong("shaktidhar", 0) < 1 && prefs.getBoolean("headphones", false) && AdManager.shouldShowAd(idiots.this, tabs32Tag, preloadSlot.skipCount, preloadSlot.interval, preloadSlot.maxShown)) {
                    if (AdManager.isAdReady(idiots.this)) {
                        AdManager.showPending(idiots.this, preloadSlot.backgroundResId, tabs32Tag);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        final Button closeButton = findViewById(R.id.clamp);
        final RatingBar ratingBar = findViewById(R.id.oha);
        // Hidden by default; only the rating branch below makes it visible.
        ratingBar.setVisibility(View.GONE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (config.tabs31 == null) {
            config.tabs31 = "";
        }
        AdManager.init(this);
        AdSlot loadSlot = new AdSlot(config.tabs31);

        // The same five-part check as the continue button, applied to the tabs31 slot.
        boolean showAd = AdManager.getConstantsCount(this, tabs31Tag) < loadSlot.maxShows && AdManager.getResumeCount(this, tabs31Tag) < loadSlot.maxResumes
                && prefs.getLong("shaktidhar", 0) < 1 && prefs.getBoolean("headphones", false)
                && AdManager.shouldShowAd(this, tabs31Tag, loadSlot.skipCount, loadSlot.interval, loadSlot.maxShown);

        // Rating branch: needs overallTag never shown, no tabs31 ad due now, no store-page open
        // counted yet, and fewer than 5 single-button layouts so far. For example,
        // singleButtonCount 4 still enters; once it becomes 5, later instances take the else
        // branch.
        if (AdManager.getConstantsCount(this, overallTag) == 0 && !showAd && rateCount < 1 && singleButtonCount < 5) {
            ((TextView) findViewById(R.id.coloured)).setText(prefs.getString("kundan", ""));
            ratingBar.setVisibility(View.VISIBLE);
            gson = new Gson();
            config = gson.fromJson(prefs.getString("parsing", ""), AdConfig.class);

            if (config.tabs32 == null) {
                config.tabs32 = "";
            }
            boolean singleButton = false;
            // First single-button trigger: ads off or overallTag never shown, this launch's sets
            // plus saves above config.jackie, and config.param equal to paramWord. With jackie 2,
            // two sets and one save give 3 > 2.
            if ((!prefs.getBoolean("headphones", false) || AdManager.getConstantsCount(this, overallTag) == 0) && setsThisLaunch + savesThisLaunch > config.jackie && config.param.equals(paramWord)) {
                singleButton = true;
            }

            // Second trigger: over 15 lifetime sets plus saves and over 1 this launch, e.g. 10 + 6
            // = 16 lifetime and 1 + 1 = 2 now.
            if (totalSets + totalSaves > 15 && setsThisLaunch + savesThisLaunch > 1) {
                singleButton = true;
            }

            if (singleButton) {

                Button decidesButton = findViewById(R.id.decides);
                Button nestedButton = findViewById(R.id.baylor);
                // Hides continue and recentres the store button: a value of 0 removes
                // ALIGN_PARENT_RIGHT, then CENTER_IN_PARENT is set.
                nestedButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams decidesParams = (RelativeLayout.LayoutParams) decidesButton.getLayoutParams();
                decidesParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                decidesParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                decidesButton.setLayoutParams(decidesParams);
                editor = prefs.edit();
                // Persisted and in-memory counts rise together, keeping the "< 5" cap consistent
                // within this instance and in later ones.
                editor.putLong("elumalai", prefs.getLong("elumalai", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("frontal", MODE_PRIVATE);
                singleButtonCount = singleButtonCount + 1;
            }

        } else {
            ((TextView) findViewById(R.id.coloured)).setText(prefs.getString("emily", ""));
        }
        ((TextView) findViewById(R.id.bandhu)).setText(prefs.getString("apples", ""));
        ((TextView) findViewById(R.id.subset)).setText(prefs.getString("reef", ""));

        // The tabs31 ad is loaded only after every label has been set.
        if (showAd) {
            AdManager.setNetwork(loadSlot.network);
            AdManager.loadInterstitial(loadSlot.unitId, this, loadSlot.backgroundResId, tabs31Tag);
        }

        // config may be the copy re-parsed in the rating branch, so the null guard is applied
        // again.
        if (config.tabs32 == null) {
            config.tabs32 = "";
        }
        AdSlot preloadSlot = new AdSlot(config.tabs32);

        // Preload uses the four count and flag checks but not shouldShowAd; the continue button
        // applies that check when clicked.
        if (AdManager.getConstantsCount(this, tabs32Tag) < preloadSlot.maxShows && AdManager.getResumeCount(this, tabs32Tag) < preloadSlot.maxResumes && prefs.getLong("shaktidhar", 0) < 1 && prefs.getBoolean("headphones", false)) {
                AdManager.setNetwork(preloadSlot.network);
                AdManager.preloadInterstitial(preloadSlot.unitId, this, tabs32Tag);
        }
    }

    /**
     * Parses the config once when the listener is built, so its clicks use the settings as of
     * onCreate, unlike the continue button.
     */
    class StoreButtonListener implements View.OnClickListener {

        AdConfig config;

        StoreButtonListener() {
            Gson gson = new Gson();
            config = gson.fromJson(prefs.getString("parsing", ""), AdConfig.class);
        }

        @Override
        public void onClick(View view)
        {
            // The same gate as the rating branch, without the ad check: opens this app's store
            // page and counts that open.
            if (AdManager.getConstantsCount(idiots.this, overallTag) == 0 && rateCount < 1 && singleButtonCount < 5)
            {
                try {
                    openStorePage(idiots.this, idiots.this.getPackageName());
                    editor = prefs.edit();
                    // A nonzero "shaktidhar" fails every ad check in both activities, and the
                    // rateCount increment closes this branch for the rest of this instance.
                    editor.putLong("shaktidhar", prefs.getLong("shaktidhar", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("frontal", MODE_PRIVATE);
                    rateCount = rateCount + 1;
                } catch (ActivityNotFoundException ignored) {
                    idiots.this.finish();
                }
            } else
            {
                // Matched case-insensitively: batteryEvenWord applies only when this launch's sets
                // plus saves is even (3 + 1 = 4 qualifies, 3 + 0 does not); batteryWord applies
                // regardless.
                if (((setsThisLaunch + savesThisLaunch) % 2 == 0 && config.battery.toLowerCase().equals(batteryEvenWord)) || config.battery.toLowerCase().equals(batteryWord))
                {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(developerPagePrefix + config.reduction));
                    intent.addFlags(intentFlags);
                    try {
                        // Written before starting the intent; onResume has no stay case for this
                        // token, so unless its value equals one of those, returning closes the
                        // screen.
                        getSharedPreferences("frontal", MODE_PRIVATE).edit().putString("earns", developerPageToken).apply();
                        idiots.this.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        idiots.this.finish();
                    }

                }
                else
                {
                    // mixed writes its own token to "earns" in its onCreate, which onResume here
                    // then compares.
                    Intent intent = new Intent(idiots.this, mixed.class);
                    idiots.this.startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the marker so the next reader of "earns" does not see this screen's last token.
        getSharedPreferences("frontal", MODE_PRIVATE).edit().putString("earns", doneToken).apply();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Count 1 is the resume right after onCreate; only returns from elsewhere reach the
        // checks.
        resumeCount += 1;
        if (resumeCount > 1)
        {


            boolean stay = false;
            if (resumeCount > 1)
            {
                // "earns" is re-read for each test: retrievingToken and doneToken keep the screen,
                // and adToken keeps it only when the last shown ad carried the tabs31 tag.
                if(getSharedPreferences("frontal", MODE_PRIVATE).getString("earns","").equals(retrievingToken))
                {
                    stay = true;
                }
                else if(getSharedPreferences("frontal", MODE_PRIVATE).getString("earns","").equals(adToken))
                {
                    if(AdManager.shownTag.equals(tabs31Tag))
                    {
                        stay = true;
                    }
                }
                else if(getSharedPreferences("frontal", MODE_PRIVATE).getString("earns","").equals(doneToken))
                {
                    stay = true;
                }
            }

            if (stay)
            {
                Gson gson = new Gson();
                AdConfig config = gson.fromJson(prefs.getString("parsing", ""), AdConfig.class);

                if (config.tabs32 == null) {
                    config.tabs32 = "";
                }
                AdSlot preloadSlot = new AdSlot(config.tabs32);

                // On stay, makes sure a tabs32 ad is waiting: a ready ad under another tag is
                // destroyed and replaced, and with none ready one is preloaded.
                if (AdManager.getConstantsCount(this, tabs32Tag) < preloadSlot.maxShows && AdManager.getResumeCount(this, tabs32Tag) < preloadSlot.maxResumes && prefs.getLong("shaktidhar", 0) < 1 && prefs.getBoolean("headphones", false)) {
                    if (AdManager.isAdReady(idiots.this)) {
                        if (!AdManager.lastTag.equals(tabs32Tag)) {
                            AdManager.destroyAds(this);
                            AdManager.setNetwork(preloadSlot.network);
                            AdManager.preloadInterstitial(preloadSlot.unitId, this, tabs32Tag);
                        }
                    } else {
                        AdManager.setNetwork(preloadSlot.network);
                        AdManager.preloadInterstitial(preloadSlot.unitId, this, tabs32Tag);
                    }
                }
            }

            if (!stay)
            {
                // Both paths reset "earns" to doneToken, so a later resume without new navigation
                // stays.
                getSharedPreferences("frontal", MODE_PRIVATE).edit().putString("earns",doneToken).apply();

                finish();
            }
            else
            {
                getSharedPreferences("frontal", MODE_PRIVATE).edit().putString("earns",doneToken).apply();

            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are handed only to AdManager.
        AdManager.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the app-scheme URI from storeAppPrefix plus the package and takes the first resolver
     * whose package equals storePackage; with none, it opens storeWebPrefix plus the package with
     * the default resolver. If two apps resolve and only the second is storePackage, the second is
     * pinned.
     */
    public void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeAppPrefix + packageName));
        final PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> resolvedInfos = pm.queryIntentActivities(intent, 0);

        boolean opened = false;

        for (ResolveInfo res : resolvedInfos) {
            if (res.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                final ActivityInfo activity = res.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // These flags start the store activity in its own task, resetting it and clearing
                // any activities above the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);

                context.startActivity(intent);
                opened = true;
                break;
            }
        }
        if (!opened) {

            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeWebPrefix + packageName));
            // An ActivityNotFoundException here reaches the caller; the store button catches it
            // and finishes.
            context.startActivity(intent);
        }
    }

}
