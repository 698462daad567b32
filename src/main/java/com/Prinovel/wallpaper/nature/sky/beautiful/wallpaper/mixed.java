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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class mixed extends Activity
{
    String draws,help,marshal,briefing,gong,galileo,popcorn;
    SharedPreferences attended;
    public void exits (View view)
    {
        finish();
    }
    String regression,snehin,berg;
    SharedPreferences.Editor crib;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proved);
        ((Button) findViewById(R.id.serena)).setOnClickListener(new View.OnClickListener(){
            public void onClick(View view)
            {
                finish();
            }
        });
        attended = getSharedPreferences("frontal", 0);
        berg = "";
        regression = attended.getString("pandhari",berg);
        snehin = attended.getString("bomber",berg);
        draws = attended.getString("highlights", berg);
        help = attended.getString("diva", berg);
        marshal = attended.getString("vihanga", berg);
        briefing = attended.getString("observe", berg);
        gong = attended.getString("phys", berg);
        galileo = attended.getString("anybody",berg);
        popcorn = attended.getString("nirajit",berg);
        getSharedPreferences("frontal", 0).edit().putString("earns", regression).apply();
        ((TextView)findViewById(R.id.sierra)).setText(attended.getString("revisited", berg));
        ((TextView)findViewById(R.id.pound)).setText(attended.getString("chemical", berg));
        ImageView produced = (ImageView)findViewById(R.id.produced);
        ((TextView)findViewById(R.id.begins)).setText(attended.getString("paragraph",berg));
        produced.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                across(mixed.this,attended.getString("olive",berg));
            }
        });
        ((TextView)findViewById(R.id.hydro)).setText(attended.getString("tray", berg));
        ImageView patients = (ImageView)findViewById(R.id.patients);
        ((TextView)findViewById(R.id.switches)).setText(attended.getString("paragraph",berg));
        patients.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                across(mixed.this,attended.getString("merely",berg));
            }
        });
        ((TextView)findViewById(R.id.pratiti)).setText(attended.getString("tapping", berg));
        ImageView trivikram = (ImageView)findViewById(R.id.trivikram);
        ((TextView)findViewById(R.id.kathleen)).setText(attended.getString("paragraph",berg));
        trivikram.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                across(mixed.this,attended.getString("rows",berg));
            }
        });
        ((TextView)findViewById(R.id.underage)).setText(attended.getString("boost", berg));
        ImageView kalidas = (ImageView)findViewById(R.id.kalidas);
        ((TextView)findViewById(R.id.austin)).setText(attended.getString("paragraph",berg));
        kalidas.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                across(mixed.this,attended.getString("indrajeet",berg));
            }
        });
        ((TextView)findViewById(R.id.trusted)).setText(attended.getString("bahuleya", berg));
        ImageView kusumakar = (ImageView)findViewById(R.id.kusumakar);
        ((TextView)findViewById(R.id.hiding)).setText(attended.getString("paragraph",berg));
        kusumakar.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view)
            {
                across(mixed.this,attended.getString("goin",berg));
            }
        });
        ((TextView)findViewById(R.id.coffee)).setText(attended.getString("existence", berg));
        ImageView sambaran = (ImageView)findViewById(R.id.sambaran);
        ((TextView)findViewById(R.id.downing)).setText(attended.getString("paragraph",berg));
        sambaran.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                across(mixed.this,attended.getString("murugan",berg));
            }
        });
        ((TextView)findViewById(R.id.initiating)).setText(attended.getString("dwelling", berg));
        ImageView expressly = (ImageView)findViewById(R.id.expressly);
        ((TextView)findViewById(R.id.suny)).setText(attended.getString("paragraph",berg));
        expressly.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                across(mixed.this,attended.getString("louisiana",berg));
            }
        });
        ((TextView)findViewById(R.id.proteins)).setText(attended.getString("lincoln", berg));
        ImageView ninad = (ImageView)findViewById(R.id.ninad);
        ((TextView)findViewById(R.id.joomla)).setText(attended.getString("paragraph",berg));
        ninad.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view)
            {
                across(mixed.this,attended.getString("conclude",berg));
            }
        });
        ((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0, 0, 0));

        Gson gson = new Gson();
        AdConfig myObject = gson.fromJson(attended.getString("parsing", berg), AdConfig.class);

        if (myObject.tabs41 == null) {
            myObject.tabs41 = "";
        }

        AdManager.init(this);
        AdSlot day = new AdSlot(myObject.tabs41);

        if (AdManager.getConstantsCount(this, snehin) < day.maxShows && AdManager.getResumeCount(this, snehin) < day.maxResumes && attended.getLong("shaktidhar", 0) < 1 && attended.getBoolean("headphones", false) && AdManager.shouldShowAd(this, snehin, day.skipCount, day.interval,day.maxShown)) {
            AdManager.setNetwork(day.network);
            AdManager.loadInterstitial(day.unitId, this, day.backgroundResId, snehin);
        }


    }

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
        if (id == R.id.action_share) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT,help + this.getPackageName());
            sharingIntent.setType(galileo);
            startActivity(sharingIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void across(Context context,String packname)
    {
        Intent blingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(draws + packname));

        final PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> resolvedInfos = pm.queryIntentActivities(blingIntent, 0);

        boolean showRating=false;

        for (ResolveInfo res : resolvedInfos) {
            if (res.activityInfo.applicationInfo.packageName.equals(gong)) {
                final ActivityInfo activity = res.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                blingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                blingIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                blingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                blingIntent.setComponent(name);

                context.startActivity(blingIntent);
                showRating=true;
                break;
            }
        }
        if(!showRating) {
            blingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(help + packname));
            context.startActivity(blingIntent);
        }
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.handleActivityResult(requestCode,resultCode,data);
    }
}
