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

    SharedPreferences.Editor crib;
    Button culture, nested;
    SharedPreferences attended;
    String help, draws, hood, shashishekhar, laurel, computers, briefing, meridia, gong, bernstein, easiest, seldom, court, attachment
            ,chunk,socialist,berg,cisco,cyrus,sort,ware,marshal,vrishin,petite;
    private InterstitialAd flop;
    AdConfig holder;
    long digging, raja, summit, pleased, dried, cobalt, complies, charger;
    int natural;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        digging = 0;
        holder = new AdConfig();
        attended = getSharedPreferences("frontal", 0);

        vrishin = attended.getString("hell","");
        sort = attended.getString("dalton", "");
        ware = attended.getString("landing", "");
        meridia = attended.getString("lexington", "");
        socialist = attended.getString("brother", "");
        attachment = attended.getString("projection", "");
        seldom = attended.getString("defense", "");
        bernstein = attended.getString("galav", "");
        chunk = attended.getString("freezer", "");
        gong = attended.getString("phys", "");
        berg = "";
        easiest = attended.getString("desperate", "");
        cyrus = attended.getString("bittorrent", "");
        cisco = attended.getString("stamped", "");
        petite = attended.getString("gently", "");
        court = attended.getString("shadab", "");
        shashishekhar = attended.getString("amit", "");
        laurel = attended.getString("expired", "");
        draws = attended.getString("highlights", "");
        help = attended.getString("diva", "");
        marshal = attended.getString("vihanga", "");
        briefing = attended.getString("observe", "");
        hood = attended.getString("views", "");
        computers = attended.getString("employed", "");
        natural = Integer.parseInt(attended.getString("aerosol", hood));
        getSharedPreferences("frontal", 0).edit().putString("earns", vrishin).apply();

        Gson gson = new Gson();
        AdConfig myObject = gson.fromJson(attended.getString("parsing", ""), AdConfig.class);
        raja = attended.getLong("sparrow", 0);
        summit = attended.getLong("films", 0);
        pleased = attended.getLong("binds", 0);
        dried = attended.getLong("arbitrary", 0);
        cobalt = attended.getLong("unlocking", 0);
        complies = attended.getLong("shaktidhar", 0);
        charger = attended.getLong("elumalai",0);

        setContentView(R.layout.elaborate);

        culture = (Button) findViewById(R.id.decides);
        culture.setText(attended.getString("portals", ""));
        nested = (Button) findViewById(R.id.baylor);
        nested.setText(attended.getString("misleading", ""));
        culture.setOnClickListener(new pranjal());
        nested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();

                AdConfig myObject = gson.fromJson(attended.getString("parsing", ""), AdConfig.class);
                if (myObject.tabs32 == null) {
                    myObject.tabs32 = "";
                }
                AdSlot billion = new AdSlot(myObject.tabs32);

                if (AdManager.getConstantsCount(idiots.this, ware) < billion.maxShows && AdManager.getResumeCount(idiots.this, ware) < billion.maxResumes && attended.getLong("shaktidhar", 0) < 1 && attended.getBoolean("headphones", false) && AdManager.shouldShowAd(idiots.this, ware, billion.skipCount, billion.interval, billion.maxShown)) {
                    if (AdManager.isAdReady(idiots.this)) {
                        AdManager.showPending(idiots.this, billion.backgroundResId, ware);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        final Button clampButton = (Button) findViewById(R.id.clamp);
        final RatingBar ratingBar = (RatingBar) findViewById(R.id.oha);
        ratingBar.setVisibility(View.GONE);

        clampButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (myObject.tabs31 == null) {
            myObject.tabs31 = "";
        }
        AdManager.init(this);
        AdSlot immortal = new AdSlot(myObject.tabs31);

        boolean showAd = AdManager.getConstantsCount(this, sort) < immortal.maxShows && AdManager.getResumeCount(this, sort) < immortal.maxResumes
                && attended.getLong("shaktidhar", 0) < 1 && attended.getBoolean("headphones", false)
                && AdManager.shouldShowAd(this, sort, immortal.skipCount, immortal.interval, immortal.maxShown);

        if (AdManager.getConstantsCount(this, seldom) == 0 && !showAd && complies < 1 && charger < 5) {
            ((TextView) findViewById(R.id.coloured)).setText(attended.getString("kundan", ""));
            ratingBar.setVisibility(View.VISIBLE);
            gson = new Gson();
            myObject = gson.fromJson(attended.getString("parsing", ""), AdConfig.class);

            if (myObject.tabs32 == null) {
                myObject.tabs32 = "";
            }
            new AdSlot(myObject.tabs32);
            boolean singleButton = false;
            if ((!attended.getBoolean("headphones", false) || AdManager.getConstantsCount(this, seldom) == 0) && raja + summit > myObject.jackie && myObject.param.equals(computers)) {
                singleButton = true;
            }

            if (pleased + dried > 15 && raja + summit > 1) {
                singleButton = true;
            }

            if (singleButton) {

                Button decidesButton = (Button) findViewById(R.id.decides);
                Button nestedButton = (Button) findViewById(R.id.baylor);
                nestedButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams decidesParams = (RelativeLayout.LayoutParams) decidesButton.getLayoutParams();
                decidesParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                decidesParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                decidesButton.setLayoutParams(decidesParams);
                crib = attended.edit();
                crib.putLong("elumalai", attended.getLong("elumalai", 0) + 1);
                crib.apply();
                attended = getSharedPreferences("frontal", 0);
                charger = charger + 1;
            }

        } else {
            ((TextView) findViewById(R.id.coloured)).setText(attended.getString("emily", ""));
        }
        ((TextView) findViewById(R.id.bandhu)).setText(attended.getString("apples", ""));
        ((TextView) findViewById(R.id.subset)).setText(attended.getString("reef", ""));

        if (showAd) {
            AdManager.setNetwork(immortal.network);
            AdManager.loadInterstitial(immortal.unitId, this, immortal.backgroundResId, sort);
        }

        if (myObject.tabs32 == null) {
            myObject.tabs32 = "";
        }
        AdSlot billion = new AdSlot(myObject.tabs32);

        if (AdManager.getConstantsCount(this, ware) < billion.maxShows && AdManager.getResumeCount(this, ware) < billion.maxResumes && attended.getLong("shaktidhar", 0) < 1 && attended.getBoolean("headphones", false)) {
                AdManager.setNetwork(billion.network);
                AdManager.preloadInterstitial(billion.unitId, this, ware);
        }
    }

    class pranjal implements View.OnClickListener {

        AdConfig kareem;

        pranjal() {
            Gson gson = new Gson();
            kareem = gson.fromJson(attended.getString("parsing", ""), AdConfig.class);
        }

        @Override
        public void onClick(View view)
        {
            if (AdManager.getConstantsCount(idiots.this, seldom) == 0 && complies < 1 && charger < 5)
            {
                try {
                    across(idiots.this, idiots.this.getPackageName());
                    crib = attended.edit();
                    crib.putLong("shaktidhar", attended.getLong("shaktidhar", 0) + 1);
                    crib.apply();
                    attended = getSharedPreferences("frontal", 0);
                    complies = complies + 1;
                } catch (ActivityNotFoundException ignored) {
                    idiots.this.finish();
                }
            } else
            {
                if (((raja + summit) % 2 == 0 && kareem.battery.toLowerCase().equals(bernstein)) || kareem.battery.toLowerCase().equals(chunk))
                {

                    Intent blingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marshal + kareem.reduction));
                    blingIntent.addFlags(natural);
                    try {
                        getSharedPreferences("frontal", 0).edit().putString("earns", attachment).apply();
                        idiots.this.startActivity(blingIntent);
                    } catch (ActivityNotFoundException ignored) {
                        idiots.this.finish();
                    }

                }
                else
                {
                    Intent bling = new Intent(idiots.this, mixed.class);
                    idiots.this.startActivity(bling);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("frontal", 0).edit().putString("earns", vrishin).apply();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        digging += 1;
        long sanjayNagar = digging;
        if (digging > 1)
        {


            boolean technicalHurdle = false;
            if (digging > 1)
            {
                if(getSharedPreferences("frontal", 0).getString("earns","").equals(meridia))
                {
                    technicalHurdle = true;
                }
                else if(getSharedPreferences("frontal", 0).getString("earns","").equals(socialist))
                {
                    if(AdManager.satisfyingTag.equals(sort))
                    {
                        technicalHurdle = true;
                    }
                }
                else if(getSharedPreferences("frontal", 0).getString("earns","").equals(vrishin))
                {
                    technicalHurdle = true;
                }
            }

            if (technicalHurdle)
            {
                Gson gson22 = new Gson();
                AdConfig myObject33 = gson22.fromJson(attended.getString("parsing", ""), AdConfig.class);

                if (myObject33.tabs32 == null) {
                    myObject33.tabs32 = "";
                }
                AdSlot tradition = new AdSlot(myObject33.tabs32);

                if (AdManager.getConstantsCount(this, ware) < tradition.maxShows && AdManager.getResumeCount(this, ware) < tradition.maxResumes && attended.getLong("shaktidhar", 0) < 1 && attended.getBoolean("headphones", false)) {
                    if (AdManager.isAdReady(idiots.this)) {
                        if (!AdManager.lastTag.equals(ware)) {
                            AdManager.destroyAds(this);
                            AdManager.setNetwork(tradition.network);
                            AdManager.preloadInterstitial(tradition.unitId, this, ware);
                        }
                    } else {
                        AdManager.setNetwork(tradition.network);
                        AdManager.preloadInterstitial(tradition.unitId, this, ware);
                    }
                }
            }

            if (!technicalHurdle)
            {
                getSharedPreferences("frontal", 0).edit().putString("earns",vrishin).apply();

                finish();
            }
            else
            {
                getSharedPreferences("frontal", 0).edit().putString("earns",vrishin).apply();

            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.handleActivityResult(requestCode, resultCode, data);
    }

    public void across(Context context, String packname) {
        Intent blingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(draws + packname));
        final PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> resolvedInfos = pm.queryIntentActivities(blingIntent, 0);

        boolean rating = false;

        for (ResolveInfo res : resolvedInfos) {
            if (res.activityInfo.applicationInfo.packageName.equals(gong)) {
                final ActivityInfo activity = res.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                blingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                blingIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                blingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                blingIntent.setComponent(name);

                context.startActivity(blingIntent);
                rating = true;
                break;
            }
        }
        if (!rating) {

            blingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(help + packname));
            context.startActivity(blingIntent);
        }
    }

}
