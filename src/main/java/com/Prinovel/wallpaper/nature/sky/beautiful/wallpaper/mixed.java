/*
 * Shows eight image tiles, each opening a store page for a package name read from the "frontal"
 * prefs, with all captions also read from prefs. On creation it writes moreAppsToken to "earns",
 * which the calling screen's onResume later compares, and it may load a tabs41 interstitial under
 * the same five-part gating that idiots uses. The share menu sends this app's store web address,
 * and the serena view or exits closes the screen.
 */
package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class mixed extends Activity
{
    String storeAppPrefix,storeWebPrefix,developerPagePrefix,briefing,storePackage,shareType,nameSeparator;
    SharedPreferences prefs;
    /**
     * Its public (View) signature lets it serve as a layout onClick handler.
     */
    public void exits (View view)
    {
        finish();
    }
    String moreAppsToken,tabs41Tag,emptyString;
    SharedPreferences.Editor editor;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proved);
        findViewById(R.id.serena).setOnClickListener(new View.OnClickListener(){
            public void onClick(View view)
            {
                finish();
            }
        });
        // Every string used by this screen comes from the same "frontal" store that idiots reads.
        prefs = getSharedPreferences("frontal", MODE_PRIVATE);
        emptyString = "";
        moreAppsToken = prefs.getString("pandhari",emptyString);
        tabs41Tag = prefs.getString("bomber",emptyString);
        storeAppPrefix = prefs.getString("highlights", emptyString);
        storeWebPrefix = prefs.getString("diva", emptyString);
        developerPagePrefix = prefs.getString("vihanga", emptyString);
        briefing = prefs.getString("observe", emptyString);
        storePackage = prefs.getString("phys", emptyString);
        shareType = prefs.getString("anybody",emptyString);
        nameSeparator = prefs.getString("nirajit",emptyString);
        // Marks that this screen was opened; the caller's onResume reads the token when the user
        // returns.
        getSharedPreferences("frontal", MODE_PRIVATE).edit().putString("earns", moreAppsToken).apply();
        ((TextView)findViewById(R.id.sierra)).setText(prefs.getString("revisited", emptyString));
        ((TextView)findViewById(R.id.pound)).setText(prefs.getString("chemical", emptyString));
        ImageView produced = findViewById(R.id.produced);
        ((TextView)findViewById(R.id.begins)).setText(prefs.getString("paragraph",emptyString));
        produced.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The package name is read at click time, so a value changed in prefs after
                // onCreate is still used.
                openStorePage(mixed.this,prefs.getString("olive",emptyString));
            }
        });
        ((TextView)findViewById(R.id.hydro)).setText(prefs.getString("tray", emptyString));
        ImageView patients = findViewById(R.id.patients);
        ((TextView)findViewById(R.id.switches)).setText(prefs.getString("paragraph",emptyString));
        patients.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Each tile follows the same pattern and differs only in the pref key holding its
                // package name.
                openStorePage(mixed.this,prefs.getString("merely",emptyString));
            }
        });
        ((TextView)findViewById(R.id.pratiti)).setText(prefs.getString("tapping", emptyString));
        ImageView trivikram = findViewById(R.id.trivikram);
        ((TextView)findViewById(R.id.kathleen)).setText(prefs.getString("paragraph",emptyString));
        trivikram.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                openStorePage(mixed.this,prefs.getString("rows",emptyString));
            }
        });
        ((TextView)findViewById(R.id.underage)).setText(prefs.getString("boost", emptyString));
        ImageView kalidas = findViewById(R.id.kalidas);
        ((TextView)findViewById(R.id.austin)).setText(prefs.getString("paragraph",emptyString));
        kalidas.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                openStorePage(mixed.this,prefs.getString("indrajeet",emptyString));
            }
        });
        ((TextView)findViewById(R.id.trusted)).setText(prefs.getString("bahuleya", emptyString));
        ImageView kusumakar = findViewById(R.id.kusumakar);
        ((TextView)findViewById(R.id.hiding)).setText(prefs.getString("paragraph",emptyString));
        kusumakar.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view)
            {
                openStorePage(mixed.this,prefs.getString("goin",emptyString));
            }
        });
        ((TextView)findViewById(R.id.coffee)).setText(prefs.getString("existence", emptyString));
        ImageView sambaran = findViewById(R.id.sambaran);
        ((TextView)findViewById(R.id.downing)).setText(prefs.getString("paragraph",emptyString));
        sambaran.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                openStorePage(mixed.this,prefs.getString("murugan",emptyString));
            }
        });
        ((TextView)findViewById(R.id.initiating)).setText(prefs.getString("dwelling", emptyString));
        ImageView expressly = findViewById(R.id.expressly);
        ((TextView)findViewById(R.id.suny)).setText(prefs.getString("paragraph",emptyString));
        expressly.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                openStorePage(mixed.this,prefs.getString("louisiana",emptyString));
            }
        });
        ((TextView)findViewById(R.id.proteins)).setText(prefs.getString("lincoln", emptyString));
        ImageView ninad = findViewById(R.id.ninad);
        ((TextView)findViewById(R.id.joomla)).setText(prefs.getString("paragraph",emptyString));
        ninad.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view)
            {
                openStorePage(mixed.this,prefs.getString("conclude",emptyString));
            }
        });
        // The root layout background is set to black in code.
        findViewById(R.id.mainLL).setBackgroundColor(Color.BLACK);

        Gson gson = new Gson();
        AdConfig config = gson.fromJson(prefs.getString("parsing", emptyString), AdConfig.class);

        // A null slot string becomes "" before AdSlot parses it.
        if (config.tabs41 == null) {
            config.tabs41 = "";
        }

        // AdManager is initialised before any slot query or ad load below.
        AdManager.init(this);
        AdSlot slot = new AdSlot(config.tabs41);

        // All five conditions must hold; once the store button in idiots has raised "shaktidhar"
        // above 0, this ad is never loaded.
        if (AdManager.getConstantsCount(this, tabs41Tag) < slot.maxShows && AdManager.getResumeCount(this, tabs41Tag) < slot.maxResumes && prefs.getLong("shaktidhar", 0) < 1 && prefs.getBoolean("headphones", false) && AdManager.shouldShowAd(this, tabs41Tag, slot.skipCount, slot.interval,slot.maxShown)) {
            AdManager.setNetwork(slot.network);
            AdManager.loadInterstitial(slot.unitId, this, slot.backgroundResId, tabs41Tag);
        }


    }

    /**
     * Pass-through lifecycle hooks with no added behaviour.
     */
    protected void onPause() {
        super.onPause();
    }
    protected void onResume() {
        super.onResume();
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.prasiddhi, menu);
        return super.onCreateOptionsMenu(menu);
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Shares a plain store web link to this app; the MIME type comes from the "anybody" pref.
        if (id == R.id.action_share) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT,storeWebPrefix + this.getPackageName());
            sharingIntent.setType(shareType);
            startActivity(sharingIntent);
            return true;
        }
        // Any other menu item falls through to the framework's default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same resolver search as idiots.openStorePage: pins the storePackage handler if present and
     * otherwise opens storeWebPrefix plus the package name.
     */
    public void openStorePage(Context context,String packageName)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeAppPrefix + packageName));

        final PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> resolvedInfos = pm.queryIntentActivities(intent, 0);

        boolean opened=false;

        for (ResolveInfo res : resolvedInfos) {
            if (res.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                final ActivityInfo activity = res.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // Starts the store in its own task, resetting it and clearing activities above the
                // target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);

                context.startActivity(intent);
                opened=true;
                break;
            }
        }
        if(!opened) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeWebPrefix + packageName));
            context.startActivity(intent);
        }
    }
    /**
     * Activity results go only to AdManager, as in idiots.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.handleActivityResult(requestCode,resultCode,data);
    }
}
