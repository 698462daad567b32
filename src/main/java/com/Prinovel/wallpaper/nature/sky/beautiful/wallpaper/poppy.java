package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Gallery screen that shows bundled wallpapers, sets or saves or shares the selected one, and
 * gates the AdManager calls on a config object cached in the "frontal" preferences and checked
 * against a Firebase copy.
 */
public class poppy extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Bitmap currentBitmap;

    private ImageView preview;

    private Gallery gallery;

    private DecodeTask decodeTask;

    private ArrayList<Integer> wallpapers;
    private ArrayList<Integer> thumbnails;

    boolean pradeep;
    boolean drift;

    Long remoteVersion,localVersion;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    FirebaseDatabase  firebase;

    DatabaseReference versionRef;

    RemoteConfigRecord cachedRecord=null;
    RemoteConfigRecord remoteRecord=null;

    AdConfig defaultConfig;

    AdConfig config;

    boolean firebaseAnswered;

    int viewCount=0;
    long resumeCount=0;
    long galleryAdChecks=0;
    long launchDraw;
    long builtInVersion,grad;
    AdConfig mLocalConfig;
    String retrievingToken;
    int permissionRequestCode;
    String shareExtension;

    String nameSeparator;
    String savedName;


    String pathSeparator;
    String imageType;
    String chooserTitle;
    String resourceType;
    String petite;
    String moreAppsToken;
    String debugWord;
    String tabs31Tag;
    String configPath;
    String mimeTypeColumn;
    String dateTakenColumn;
    String galleryToken;
    String tabs12Tag;
    String dataColumn;
    String numberFallback;
    String paramWord;
    String defaultIntentFlags;
    String homepageToken;
    String tabs11Tag;
    String tabs32Tag;
    String tabs41Tag;
    String tabs21Tag;
    String tabs22Tag;
    String doneToken;
    String extensionDot;
    String savedExtension;
    String tabs42Tag;
    String errorSuffix;
    String builtInEmerged;
    String shareFolder;
    String adToken;
    String emptyString;
    int drawBound;

    int pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        resumeCount=0;
        galleryAdChecks=0;

        prefs = getSharedPreferences("frontal",MODE_PRIVATE);
        editor =prefs.edit();
        // Must run before any getString below, because every default and count read in onCreate
        // comes from the keys loadSettings writes.
        loadSettings();


        emptyString = "";

        numberFallback=prefs.getString("anarghya",emptyString);
        defaultIntentFlags=prefs.getString("views",emptyString);
        homepageToken=prefs.getString("ipsec",emptyString);
        tabs11Tag=prefs.getString("nation",emptyString);
        tabs12Tag=prefs.getString("cinnamon",emptyString);
        galleryToken=prefs.getString("hurricanes",emptyString);
        tabs21Tag=prefs.getString("hidden",emptyString);
        tabs22Tag=prefs.getString("raphael",emptyString);
        doneToken=prefs.getString("hell",emptyString);
        tabs31Tag=prefs.getString("dalton",emptyString);
        tabs32Tag=prefs.getString("landing",emptyString);
        moreAppsToken=prefs.getString("pandhari",emptyString);
        tabs41Tag=prefs.getString("bomber",emptyString);
        tabs42Tag=prefs.getString("sebastian",emptyString);
        configPath=prefs.getString("spokane",emptyString);
        adToken=prefs.getString("brother",emptyString);
        retrievingToken=prefs.getString("lexington",emptyString);
        debugWord=prefs.getString("precursor",emptyString);
        builtInEmerged=prefs.getString("charter",emptyString);
        errorSuffix=prefs.getString("desperate",emptyString);
        imageType=prefs.getString("bittorrent",emptyString);
        shareFolder=prefs.getString("issuing",emptyString);
        extensionDot=prefs.getString("stamped",emptyString);
        nameSeparator=prefs.getString("nirajit",emptyString);
        petite=prefs.getString("gently",emptyString);
        pathSeparator=prefs.getString("shadab",emptyString);
        shareExtension=prefs.getString("amit",emptyString);
        savedExtension=prefs.getString("expired",emptyString);
        dataColumn=prefs.getString("angel",emptyString);
        dateTakenColumn=prefs.getString("reprint",emptyString);
        mimeTypeColumn=prefs.getString("handjobs",emptyString);
        paramWord=prefs.getString("employed",emptyString);
        resourceType=prefs.getString("infamous",emptyString);
        chooserTitle=prefs.getString("sometime",emptyString);

        // Long.parseLong and Integer.parseInt throw NumberFormatException if these keys are
        // missing and the fallback is not numeric. drawBound must also be positive, or every
        // nextInt(drawBound) below throws IllegalArgumentException.
        builtInVersion= Long.parseLong(prefs.getString("grassroots",numberFallback));
        grad= Long.parseLong(prefs.getString("jude",numberFallback));
        drawBound=Integer.parseInt(prefs.getString("grassroots",numberFallback));


        try {
            getPackageManager().getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        viewCount=0;

        AdManager.init(poppy.this);
        Random randomGenerator = new Random();
        // Uniform in 1..drawBound. With drawBound = 10, launchDraw is 1..10. applyConfig clears
        // "headphones" when launchDraw > polling, so with polling = 3 that happens on 7 of 10
        // launches.
        launchDraw=randomGenerator.nextInt(drawBound)+1;




        editor =prefs.edit();
        editor.putString("earns",galleryToken);
        // Launch counter, so it keeps growing across runs. sparrow, films and elumalai below are
        // reset to 0 on every launch.
        editor.putLong("unlocking",1+prefs.getLong("unlocking",0));
        editor.putLong("sparrow",0);
        editor.putLong("films",0);
        editor.putLong("elumalai",0);



        // Each "jewish"+name key gets its own fresh draw in 1..drawBound on every launch. The
        // previous values are overwritten, not accumulated.
        editor.putLong("jewish"+tabs11Tag,randomGenerator.nextInt(drawBound)+1);

        editor.putLong("jewish"+tabs12Tag,randomGenerator.nextInt(drawBound)+1);


        editor.putLong("jewish"+tabs21Tag,randomGenerator.nextInt(drawBound)+1);


        editor.putLong("jewish"+tabs22Tag,randomGenerator.nextInt(drawBound)+1);



        editor.putLong("jewish"+tabs31Tag,randomGenerator.nextInt(drawBound)+1);


        editor.putLong("jewish"+tabs32Tag,randomGenerator.nextInt(drawBound)+1);


        editor.putLong("jewish"+tabs41Tag,randomGenerator.nextInt(drawBound)+1);


        editor.putLong("jewish"+tabs42Tag,randomGenerator.nextInt(drawBound)+1);


        // headphones starts each launch enabled, and applyConfig may turn it off. gatherings starts
        // off, and only a config whose emerged equals debugWord turns it on. gatherings controls
        // whether error toasts are shown.
        editor.putBoolean("headphones",true);
        editor.putBoolean("gatherings",false);


        editor.putString("sanford",prefs.getString("courier",emptyString));



        // Must be applied before showGallery(), because the gallery adapter reads "frontal" while
        // drawing.
        editor.apply();

        prefs = getSharedPreferences("frontal",MODE_PRIVATE);
        showGallery();



        Gson gson = new Gson();
        String json = prefs.getString("parsing", emptyString);
        cachedRecord = new RemoteConfigRecord();

        localVersion = 0L;
        // Cached config exists: localVersion is its stored version ("dulal"). With no cache,
        // storeDefaultConfig writes defaults and localVersion becomes builtInVersion, so applyConfig
        // always finds "parsing" set.
        if (!json.equals(emptyString)){
            cachedRecord.clue = gson.fromJson(json, AdConfig.class);
            localVersion = prefs.getLong("dulal",0);
            cachedRecord.bristol=localVersion;


        }
        if (localVersion == 0L){
            storeDefaultConfig();
            localVersion  = builtInVersion;
        }


        // Firebase is used only with a network and Google Play services available. Every fallback
        // path uses the cached config only if its version is at least builtInVersion.
        final boolean isCon,isGoogleService;
        isCon = isConnected();
        if (isCon) {
        try{
            isGoogleService = isGooglePlayServicesAvailable(poppy.this);
            if (isGoogleService) {

                    remoteVersion=null;
                    firebase = FirebaseDatabase.getInstance();
                    versionRef = firebase.getReference(configPath + prefs.getString("sukrit", emptyString)).child("bristol");


                    firebaseAnswered = false;
                    // One-shot read of the remote version. null means no remote record:
                    // publishDefaultConfig creates one and the version is taken as builtInVersion.
                    // Equal versions use the cache. 999 uses the cache only if the local version is
                    // at least builtInVersion. Any other value makes downloadConfig download the
                    // full record first.
                    firebase.getReference(configPath + prefs.getString("sukrit", emptyString)).child("bristol").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            firebaseAnswered = true;
                            remoteVersion = dataSnapshot.getValue(Long.class);

                            if (remoteVersion == null) {

                                publishDefaultConfig();
                                remoteVersion=builtInVersion;

                            }
                            if (remoteVersion.equals(localVersion)) {

                                applyConfig();
                            } else if (remoteVersion == 999L && localVersion >= builtInVersion) {

                                applyConfig();
                            } else {

                                downloadConfig();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            firebaseAnswered = true;

                            if(getSharedPreferences("frontal",MODE_PRIVATE).getBoolean("gatherings",false)){
                                Toast.makeText(poppy.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // Without a remote answer, the cached config is used only when its
                            // version is at least builtInVersion. Otherwise applyConfig is not called.
                            if (localVersion >= builtInVersion){

                                applyConfig();
                            }
                        }
                    });

            } else {
                if(prefs.getBoolean("gatherings",false)) {
                    Toast.makeText(poppy.this, "lifelong", Toast.LENGTH_LONG).show();
                }
                if (localVersion >= builtInVersion){

                    applyConfig();
                }
            }
        }catch (Exception e){
            if(prefs.getBoolean("gatherings",false)) {
                Toast.makeText(poppy.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            if (localVersion >= builtInVersion){

                applyConfig();
            }
        }
        }else{
            if (localVersion >= builtInVersion){

                applyConfig();
            }
        }

    }

    private void requestStoragePermission() {


        String[] PERMISSIONS = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        ActivityCompat.requestPermissions(
                this,
                PERMISSIONS,
                permissionRequestCode
        );

    }


    /**
     * Builds the same default config as storeDefaultConfig, but writes it to Firebase under
     * configPath+sukrit instead of preferences. It needs firebase already set, so it is only called
     * from the Firebase callback. The parseLong calls throw if "reasons", "ekavir", "fantasies" or
     * "varied" are not numeric.
     */
    private void publishDefaultConfig() {
        defaultConfig =new AdConfig();


        defaultConfig.polling= Long.parseLong(prefs.getString("reasons",emptyString));
        defaultConfig.xslt = 0;
        defaultConfig.actions= Long.parseLong(prefs.getString("ekavir",emptyString));
        defaultConfig.ilyas= Long.parseLong(prefs.getString("fantasies",emptyString));
        defaultConfig.jackie= Long.parseLong(prefs.getString("varied",emptyString));
        defaultConfig.param=prefs.getString("attend",emptyString);
        defaultConfig.battery =prefs.getString("inserting",emptyString);
        defaultConfig.reduction =prefs.getString("duplex",emptyString);
        defaultConfig.emerged=builtInEmerged;
        defaultConfig.tabs11=emptyString;
        defaultConfig.tabs12=emptyString;
        defaultConfig.tabs21=emptyString;
        defaultConfig.tabs22=emptyString;
        defaultConfig.tabs31=emptyString;
        defaultConfig.tabs32=emptyString;
        defaultConfig.tabs41=emptyString;
        defaultConfig.tabs42=emptyString;


        RemoteConfigRecord record = new RemoteConfigRecord();
        record.bristol = builtInVersion;
        record.clue = defaultConfig;

        firebase.getReference(configPath+prefs.getString("sukrit",emptyString)).setValue(record);

    }

    /**
     * Stores the default config and its version builtInVersion locally. Called before Firebase is
     * touched, so the cache exists even offline.
     */
    private void storeDefaultConfig() {
        defaultConfig =new AdConfig();
        defaultConfig.polling= Long.parseLong(prefs.getString("reasons",emptyString));
        defaultConfig.xslt = 0;
        defaultConfig.actions= Long.parseLong(prefs.getString("ekavir",emptyString));
        defaultConfig.ilyas= Long.parseLong(prefs.getString("fantasies",emptyString));
        defaultConfig.jackie= Long.parseLong(prefs.getString("varied",emptyString));
        defaultConfig.param=prefs.getString("attend",emptyString);
        defaultConfig.battery =prefs.getString("inserting",emptyString);
        defaultConfig.reduction =prefs.getString("duplex",emptyString);
        defaultConfig.emerged=builtInEmerged;
        defaultConfig.tabs11=emptyString;
        defaultConfig.tabs12=emptyString;
        defaultConfig.tabs21=emptyString;
        defaultConfig.tabs22=emptyString;
        defaultConfig.tabs31=emptyString;
        defaultConfig.tabs32=emptyString;
        defaultConfig.tabs41=emptyString;
        defaultConfig.tabs42=emptyString;

        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);
        editor.putLong("dulal",builtInVersion);
        editor.putString("parsing", json);
        editor.apply();

        prefs=getSharedPreferences("frontal",MODE_PRIVATE);

    }

    /**
     * Replaces the cached config and version with the remote record. A null snapshot leaves the
     * cache untouched and skips applyConfig.
     */
    private void downloadConfig() {
        firebase.getReference(configPath +prefs.getString("sukrit",emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                remoteRecord=null;
                remoteRecord=dataSnapshot.getValue(RemoteConfigRecord.class);

                if(remoteRecord!=null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(remoteRecord.clue);
                    editor.putString("parsing", json);
                    editor.putLong("dulal", remoteRecord.bristol);
                    editor.apply();
                    prefs = getSharedPreferences("frontal",MODE_PRIVATE);
                    applyConfig();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(poppy.this,"graphics" , Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Applies the cached config: it may clear headphones or enable gatherings. Otherwise it runs
     * the AdManager calls for tabs21 (key tabs21Tag) and tabs22 (key tabs22Tag) when both counts are
     * under their slot limits, shaktidhar is below 1 and headphones is set.
     */
    private void applyConfig() {

        String json = prefs.getString("parsing", emptyString);
        Gson gson = new Gson();
        config = gson.fromJson(json, AdConfig.class);

        if (launchDraw>config.polling){

            editor.putBoolean("headphones",false);
            editor.apply();
            prefs=getSharedPreferences("frontal",MODE_PRIVATE);
        }


        if(config.emerged.equals(debugWord)){
            editor.putBoolean("gatherings",true);
            editor.apply();
            prefs=getSharedPreferences("frontal",MODE_PRIVATE);
        }
        else{

            // AdSlot is built from these strings, so a null field from JSON is replaced with ""
            // first.
            if(config.tabs21 == null){
                config.tabs21="";
            }
            AdSlot slot = new AdSlot(config.tabs21);

            if(AdManager.getConstantsCount(poppy.this,tabs21Tag)<slot.maxShows && AdManager.getResumeCount(poppy.this,tabs21Tag)<slot.maxResumes && prefs.getLong("shaktidhar",0)<1)
            {
                boolean adsEnabled=prefs.getBoolean("headphones",false);
                if(adsEnabled) {
                    boolean showAd=AdManager.shouldShowAd(poppy.this,tabs21Tag,slot.skipCount,slot.interval,slot.maxShown);
                    if(showAd) {
                        AdManager.setNetwork(slot.network);
                        AdManager.loadInterstitial(slot.unitId, poppy.this, slot.backgroundResId,tabs21Tag);
                    }

                }

            }

            if(config.tabs22 == null){
                config.tabs22="";
            }
            slot = new AdSlot(config.tabs22);

            if(AdManager.getConstantsCount(poppy.this,tabs22Tag)<slot.maxShows && AdManager.getResumeCount(poppy.this,tabs22Tag)<slot.maxResumes && prefs.getLong("shaktidhar",0)<1) {
                boolean adsEnabled=prefs.getBoolean("headphones",false);
                if(adsEnabled) {
                    AdManager.setNetwork(slot.network);
                    AdManager.preloadInterstitial(slot.unitId, poppy.this, tabs22Tag);
                }

            }


        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position,long id) {
        // Any decode still running is cancelled before a new one starts, so a late result for an
        // old position cannot replace the newer image.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }
        if (!pradeep) {
            decodeTask = new DecodeTask(poppy.this);
            decodeTask.execute(position);
        }
    }

    public boolean hasStoragePermission(){
        int result = ContextCompat.checkSelfPermission(poppy.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    protected void onResume(){
        super.onResume();



        prefs = getSharedPreferences("frontal",MODE_PRIVATE);
        // resumeCount counts resumes in this instance. The first one (right after onCreate) does
        // nothing. Every later resume re-runs the tabs22 check.
        resumeCount=resumeCount+1;
        Boolean recheck = false;
        boolean resumedBefore = (resumeCount>1);
        if(resumedBefore){
            if (resumeCount==2){
                recheck=true;
            }
            if(resumeCount>2){
                recheck=true;
            }
        }

        if(recheck) {
            if(config.tabs22 == null){
                config.tabs22="";
            }
            AdSlot slot = new AdSlot(config.tabs22);
            if(AdManager.getConstantsCount(poppy.this,tabs22Tag)<slot.maxShows && AdManager.getResumeCount(poppy.this,tabs22Tag)<slot.maxResumes && prefs.getLong("shaktidhar",0)<1) {
                boolean adsEnabled=prefs.getBoolean("headphones",false);
                if(adsEnabled) {

                    Boolean adReady=AdManager.isAdReady(poppy.this);

                    if(adReady){
                        // With isAdReady true, the AdManager calls run only when AdManager.lastTag
                        // differs from tabs22Tag. destroyAds is called first.
                        if(!AdManager.lastTag.equals(tabs22Tag)){

                            AdManager.destroyAds(poppy.this);
                            AdManager.setNetwork(slot.network);
                            AdManager.preloadInterstitial(slot.unitId, poppy.this, tabs22Tag);
                        }
                    }
                    else{
                        AdManager.setNetwork(slot.network);
                        AdManager.preloadInterstitial(slot.unitId, poppy.this, tabs22Tag);
                    }
                }
            }

        }

        if(resumedBefore && !recheck){
            finish();
        }


    }

    /**
     * Counts a wallpaper set in sparrow and binds, then opens idiots.
     */
    public void onWallpaperSet(){
        editor = prefs.edit();
        String reef =prefs.getString("balasingam",emptyString);
        editor.putString("reef", reef);
        editor.putLong("sparrow",1+prefs.getLong("sparrow",0));
        editor.putLong("binds",1+prefs.getLong("binds",0));
        editor.apply();
        prefs=getSharedPreferences("frontal",MODE_PRIVATE);
        Intent intent = new Intent(this, idiots.class);
        startActivity(intent);

    }

    /**
     * Must run after save, because savedName is set there. reef is built from the same parts as the
     * file name that save wrote.
     */
    public void onWallpaperSaved(){
        editor = prefs.edit();
        String reef = prefs.getString("wrapped", emptyString);
        reef= reef+prefs.getString("shook", emptyString);
        reef= reef+nameSeparator;
        reef= reef+savedName;
        reef= reef+extensionDot;
        reef= reef+savedExtension;
        editor.putString("reef", reef);
        editor.putLong("films",1+prefs.getLong("films",0));
        editor.putLong("arbitrary",1+prefs.getLong("arbitrary",0));
        editor.apply();
        prefs=getSharedPreferences("frontal",MODE_PRIVATE);
        Intent intent = new Intent(this, idiots.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // Before API 23, storage permission is granted at install, so the action runs directly. On
        // 23 and above, pendingAction records which action to resume in onRequestPermissionsResult.
        switch (v.getId()) {
            case R.id.packaging:
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            case R.id.thankful:
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (save(gallery.getSelectedItemPosition())) {
                            onWallpaperSaved();
                        }

                    }
                    else{
                        pendingAction =1;
                        requestStoragePermission();
                    }
                }
                else{
                    if (save(gallery.getSelectedItemPosition())) {
                        onWallpaperSaved();
                    }
                }
                break;
            case R.id.sacchidananda:
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    }
                    else{
                        pendingAction =2;
                        requestStoragePermission();
                    }
                }
                else{
                    share(gallery.getSelectedItemPosition());
                }
                break;
        }

    }

    private void share(int position){
        InputStream raw = getResources().openRawResource(wallpapers.get(position));
        Bitmap mbmp=BitmapFactory.decodeStream(raw);

        try {
            raw.close();

            File cachePath = new File(this.getCacheDir(), shareFolder );
            cachePath.mkdirs();
            // This file must resolve to the same path as newFile below, or the share points at a
            // file that was not written.
            FileOutputStream stream = new FileOutputStream(cachePath + pathSeparator + imageType + extensionDot + shareExtension);
            // PNG is lossless, so the quality argument is ignored.
            mbmp.compress(Bitmap.CompressFormat.PNG, drawBound, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File imagePath = new File(this.getCacheDir(), shareFolder );
        File newFile = new File(imagePath, imageType+ extensionDot+ shareExtension);
        // The authority must match the FileProvider declared for this package. getUriForFile
        // throws IllegalArgumentException for files outside its configured paths.
        Uri contentUri = FileProvider.getUriForFile(this, "com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }


    /**
     * Decodes one full-size wallpaper off the main thread. The result is shown only if the task
     * was not cancelled. Otherwise the bitmap is recycled.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {

        poppy activity;
        BitmapFactory.Options options;

        DecodeTask(poppy activity){

            this.activity = activity;

            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;


        }

        /**
         * requestCancelDecode stops a decode already inside BitmapFactory. cancel alone would only
         * set the flag checked before and after.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {

            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(

                        activity.getResources(), activity.wallpapers.get(params[0]), options);

            } catch (OutOfMemoryError e) {
                return null;
            }

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {
                return;
            }

        if (isCancelled() || options.mCancel) {
            bitmap.recycle();

            } else {

            // The previous full-size bitmap is recycled before the new one replaces it. Only the
            // bitmap held in currentBitmap is recycled, never one still on screen.
            if (activity.currentBitmap != null) {
            activity.currentBitmap.recycle();
            }


            ImageView view = activity.preview;
            view.setImageBitmap(bitmap);
            setCurrentBitmap(activity,bitmap);
            Drawable drawable = view.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            view.postInvalidate();
            // Clears the task reference once its result is shown, so onItemSelected and onDestroy
            // skip it.
            setDecodeTask(activity,null);

            }

        }

    }
    /**
     * Copies the raw resource named by kamalakar[position] into Downloads and registers it with
     * MediaStore. Because the name comes straight from the array, positions must line up with
     * wallpapers. Returns false when the copy fails.
     */
    private boolean save(int position){
        InputStream raw = getResources().openRawResource(wallpapers.get(position));
        Bitmap mbmp=BitmapFactory.decodeStream(raw);
        savedName = getResources().getStringArray(R.array.kamalakar)[position];

        File savedFile = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+pathSeparator+prefs.getString("shook", emptyString))+nameSeparator+savedName+extensionDot+savedExtension);

        InputStream ins = getResources().openRawResource(getResources().getIdentifier(savedName,resourceType,getPackageName()));
        try{
            raw.close();
            copy(ins, savedFile);
        }catch(IOException e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Parent directories are created first. The loop stops when read returns -1 at end of stream.
     */
    public void copy(InputStream input, File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
        byte[] buffer = new byte[1024];
        int length = 0;
        FileOutputStream output = new FileOutputStream(file);
        while ((length=input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }

        input.close();
        output.close();

        addToMediaStore(file);
    }
    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(nameSeparator+dataColumn, file.getAbsolutePath());
        values.put(mimeTypeColumn, imageType+"/*");
        values.put(dateTakenColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , values);
    }

    /**
     * Returns false only when the directory is missing and mkdirs fails. An existing path returns
     * true.
     */
    public static boolean ensureDirectory(String path) {
        File f = new File(path);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                Log.e("korean :: ", "blond");
                return false;
            }
        }
        return true;
    }

    public boolean isGooglePlayServicesAvailable(Context context) {

        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return availability == ConnectionResult.SUCCESS;
    }

    /**
     * Fills "frontal" from raw resource augustus. The file holds hex text decoded by xorFromHex, with
     * a key built by xorToHex from two literals. Each decoded line is split on double quotes, and
     * parts 1 and 3 become key and value. Lines with fewer than four parts are skipped. The return
     * value is always "".
     */
    private String loadSettings() {
        BufferedReader reader = null;
        try {
            InputStream stream = getResources().openRawResource(R.raw.augustus);
            reader= new BufferedReader(new InputStreamReader(stream));
            char[] buf = new char[stream.available()];
            reader.read(buf);
            reader.close();

            String decoded = xorFromHex(new String(buf),xorToHex("com.Prinovel.wallpaper.nature.sky.beautiful.wallpapergoogle","repapllaw.lufituaeb.yks.erutan.repapllaw.nollaB.moc"));

            editor=prefs.edit();

            String[] lines = decoded.split("\n");
            for(int i=0; i< lines.length;i++) {
                String[] fields = lines[i].split("\"");
                if (fields.length > 3) {
                    String key = fields[1];
                    String value = fields[3];
                    editor.putString(key, value);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("frontal",MODE_PRIVATE);

        } catch (IOException ex) {
            Log.e("ContentValues", ex.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        return "";
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Only the first grant result is checked, and requestCode is not. pendingAction alone picks the
        // action.
        if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            if(pendingAction==1){
                if (save(gallery.getSelectedItemPosition())) {
                    onWallpaperSaved();
                }

            }
            if(pendingAction==2){
                share(gallery.getSelectedItemPosition());
            }
        }


    }
    static void setCurrentBitmap(poppy activity, Bitmap bitmap) {
        activity.currentBitmap = bitmap;
    }

    static void setDecodeTask(poppy activity, DecodeTask task) {
        activity.decodeTask = task;
    }

    @Override
    public void onNothingSelected(AdapterView arg0) {
    }

    private void showGallery() {

        viewCount=0;

        setContentView(R.layout.theory);
        loadWallpaperIds();

        gallery = findViewById(R.id.sudbury);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.packaging).setOnClickListener(this);
        findViewById(R.id.thankful).setOnClickListener(this);
        findViewById(R.id.sacchidananda).setOnClickListener(this);
        preview = findViewById(R.id.coaxial);
    }

    /**
     * wallpapers holds the full images from kamalakar, and thumbnails holds the gallery thumbnails
     * from incredibly. Names that do not resolve (id 0) are dropped, so both arrays must resolve
     * the same count in the same order, or positions point at different wallpapers.
     */
    private void loadWallpaperIds() {

        thumbnails = new ArrayList<Integer>(24);
        wallpapers = new ArrayList<Integer>(24);


        final Resources resources = getResources();
        final String packageName = getApplication().getPackageName();


        final String[] wallpaperNames = resources.getStringArray(R.array.kamalakar);
        int resId;
        for (String name: wallpaperNames) {
            resId = resources.getIdentifier(name, resourceType, packageName);
            if (resId != 0) {
                wallpapers.add(resId);
            }
        }


        final String[] thumbnailNames = resources.getStringArray(R.array.incredibly);
        for (String name: thumbnailNames) {
            resId = resources.getIdentifier(name, resourceType, packageName);
            if (resId != 0) {
                thumbnails.add(resId);
            }
        }


    }

    /**
     * Reverses xorToHex: text is read as two hex digits per character, and each byte is XORed with
     * the key character at the same index. The key is doubled until it covers text.length()/2
     * characters. For example, "03" with key char 'a' (0x61) gives 0x62, 'b'. An odd-length text
     * makes the last substring call throw.
     */
    private static String xorFromHex(String text, String key) {
        String res = "";
        StringBuilder res1 = new StringBuilder();
        while (key.length() < text.length() / 2)
            key += key;
        for (int i = 0; i < text.length(); i += 2) {
            String s = text.substring(i, i + 2);
            int decimal = Integer.parseInt(s, 16);
            res1.append(Character.toString((char) (decimal ^ key.charAt(i / 2))));
        }
        res = res1.toString();
        return res;
    }

    /**
     * Each character is XORed with the key character at the same index and written as lowercase
     * hex, padded to two digits. For example, 'b' (0x62) with 'a' (0x61) gives "03". A result
     * above 0xFF gives more than two digits, which breaks the fixed two-digit pairing xorFromHex
     * relies on.
     */
    private static String xorToHex(String text, String key) {
        String res = "";
        while (key.length() < text.length())
        {
            key += key;
        }
        int i, bit_text, bit_key;
        for (i = 0; i < text.length(); i++) {
            bit_text = Integer.valueOf(text.charAt(i));
            bit_key = Integer.valueOf(key.charAt(i));
            String xorredResult = Integer.toHexString(bit_text ^ bit_key);
            if (xorredResult.length() < 2)
                xorredResult = "0" + xorredResult;
            if (i == 0)
                res = (xorredResult);
            else
                res += (xorredResult);
        }
        return res;
    }
    private class ImageAdapter extends BaseAdapter {

        poppy activity;
        private ImageAdapter(poppy activity){

            this.activity = activity;
            inflater= activity.getLayoutInflater();

        }
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return activity.thumbnails.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * viewCount counts getView calls. The first showGalleryAd fires when viewCount exceeds
         * actions+5, then each later one when viewCount exceeds ilyas. For example, actions = 10
         * fires on the 16th call, and ilyas = 4 fires after every 5 calls after that.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView view = (ImageView) convertView;
            viewCount=viewCount+1;
            // The config is reparsed on every call. A missing "parsing" gives null from Gson, so
            // the counter check is skipped.
            String json = prefs.getString("parsing", emptyString);
            Gson gson = new Gson();
            config = gson.fromJson(json, AdConfig.class);
            if(config!=null){
                if(galleryAdChecks==0){
                    if(activity.viewCount - 5 > config.actions)
                    {
                        activity.showGalleryAd();
                        activity.viewCount =0;
                        galleryAdChecks=galleryAdChecks+1;
                    }
                }
                else{
                    if(activity.viewCount > config.ilyas)
                    {
                        activity.showGalleryAd();
                        activity.viewCount =0;
                        galleryAdChecks=galleryAdChecks+1;
                    }
                }
            }

            if(view == null){

                view = (ImageView) inflater.inflate(R.layout.whether, parent,
                        false);

            }
            final int resourceId = activity.thumbnails.get(position);
            view.setImageResource(activity.thumbnails.get(position));

            Drawable drawable = view.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("meredith", String.format(
                        "lawrence", resourceId, position));
            }

            return view;

        }

    }
    /**
     * Same gate as applyConfig's tabs22Tag block, plus a shouldShowAd check. showPending runs only when
     * isAdReady also returns true.
     */
    private void showGalleryAd() {

        String json = prefs.getString("parsing", emptyString);
        Gson gson = new Gson();
        config = gson.fromJson(json, AdConfig.class);

        if(config.tabs22 == null){
            config.tabs22="";
        }
        AdSlot slot = new AdSlot(config.tabs22);

        if(AdManager.getConstantsCount(poppy.this,tabs22Tag)<slot.maxShows && AdManager.getResumeCount(poppy.this,tabs22Tag)<slot.maxResumes && prefs.getLong("shaktidhar",0)<1) {
            boolean adsEnabled=prefs.getBoolean("headphones",false);
            if(adsEnabled) {
                boolean showAd=AdManager.shouldShowAd(poppy.this,tabs22Tag,slot.skipCount,slot.interval,slot.maxShown);
                if(showAd) {
                    Boolean adReady=AdManager.isAdReady(poppy.this);
                    if(adReady){
                        AdManager.showPending(poppy.this, slot.backgroundResId,tabs22Tag);
                    }

                }

            }

        }

    }
    /**
     * Returns true only when an active network reports connected. No connection skips Firebase
     * entirely.
     */
    private boolean isConnected() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Stops a decode still in flight so it does not deliver into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        AdManager.destroyAds(poppy.this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the system wallpaper from the raw resource at this position. On success, it records the
     * counters and opens idiots. An IOException only logs.
     */
    private void setWallpaperAt(int position) {

        try {
            final InputStream stream = getResources().openRawResource(wallpapers.get(position));
            setWallpaper(stream);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (final IOException e) {

            Log.e("bollywood", e.getMessage());
        }

    }
}
