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

    private Bitmap imac;

    private ImageView thangasami;

    private Gallery gratitude;

    private undermine productive;

    private ArrayList<Integer> vast;
    private ArrayList<Integer> fuck;

    boolean pradeep;
    boolean drift;

    Long bacon,loren;

    SharedPreferences attended;
    SharedPreferences.Editor crib;

    FirebaseDatabase  presidency;

    DatabaseReference saturation;

    RemoteConfigRecord search=null;
    RemoteConfigRecord calendar=null;

    AdConfig swan;

    AdConfig kareem;

    boolean shore;

    int author=0;
    long digging=0;
    long unused=0;
    long prithu;
    long confess,grad;
    AdConfig mLocalConfig;
    String meridia;
    int sexual;
    String shashishekhar;

    String popcorn;
    String cobb;


    String court;
    String cyrus;
    String herman;
    String nuts;
    String petite;
    String regression;
    String relay;
    String sort;
    String sorted;
    String islands;
    String forrester;
    String histories;
    String colorado;
    String violation;
    String justified;
    String computers;
    String hood;
    String homepage;
    String discharges;
    String ware;
    String snehin;
    String renovated;
    String advert;
    String vrishin;
    String cisco;
    String laurel;
    String indicative;
    String easiest;
    String enquire;
    String findlaw;
    String socialist;
    String berg;
    int activate;

    int throttle;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        digging=0;
        unused=0;

        attended = getSharedPreferences("frontal",0);
        crib =attended.edit();
        // Must run before any getString below, because every default and count read in onCreate
        // comes from the keys eyed writes.
        eyed();


        berg = "";

        justified=attended.getString("anarghya",berg);
        hood=attended.getString("views",berg);
        homepage=attended.getString("ipsec",berg);
        discharges=attended.getString("nation",berg);
        colorado=attended.getString("cinnamon",berg);
        histories=attended.getString("hurricanes",berg);
        renovated=attended.getString("hidden",berg);
        advert=attended.getString("raphael",berg);
        vrishin=attended.getString("hell",berg);
        sort=attended.getString("dalton",berg);
        ware=attended.getString("landing",berg);
        regression=attended.getString("pandhari",berg);
        snehin=attended.getString("bomber",berg);
        indicative=attended.getString("sebastian",berg);
        sorted=attended.getString("spokane",berg);
        socialist=attended.getString("brother",berg);
        meridia=attended.getString("lexington",berg);
        relay=attended.getString("precursor",berg);
        enquire=attended.getString("charter",berg);
        easiest=attended.getString("desperate",berg);
        cyrus=attended.getString("bittorrent",berg);
        findlaw=attended.getString("issuing",berg);
        cisco=attended.getString("stamped",berg);
        popcorn=attended.getString("nirajit",berg);
        petite=attended.getString("gently",berg);
        court=attended.getString("shadab",berg);
        shashishekhar=attended.getString("amit",berg);
        laurel=attended.getString("expired",berg);
        violation=attended.getString("angel",berg);
        forrester=attended.getString("reprint",berg);
        islands=attended.getString("handjobs",berg);
        hood=attended.getString("views",berg);
        computers=attended.getString("employed",berg);
        nuts=attended.getString("infamous",berg);
        herman=attended.getString("sometime",berg);

        // Long.parseLong and Integer.parseInt throw NumberFormatException if these keys are
        // missing and the fallback is not numeric. activate must also be positive, or every
        // nextInt(activate) below throws IllegalArgumentException.
        confess= Long.parseLong(attended.getString("grassroots",justified));
        grad= Long.parseLong(attended.getString("jude",justified));
        activate=Integer.parseInt(attended.getString("grassroots",justified));
        activate=Integer.parseInt(attended.getString("grassroots",justified));


        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(),0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        author=0;

        AdManager.init(poppy.this);
        Random randomGenerator = new Random();
        // Uniform in 1..activate. With activate = 10, prithu is 1..10. engineered clears
        // "headphones" when prithu > polling, so with polling = 3 that happens on 7 of 10
        // launches.
        prithu=randomGenerator.nextInt(activate)+1;




        crib =attended.edit();
        crib.putString("earns",histories);
        // Launch counter, so it keeps growing across runs. sparrow, films and elumalai below are
        // reset to 0 on every launch.
        crib.putLong("unlocking",1+attended.getLong("unlocking",0));
        crib.putLong("sparrow",0);
        crib.putLong("films",0);
        crib.putLong("elumalai",0);



        // Each "jewish"+name key gets its own fresh draw in 1..activate on every launch. The
        // previous values are overwritten, not accumulated.
        Random randomGenerator11 = new Random();
        int cmpt = randomGenerator11.nextInt(activate);
        cmpt= cmpt+1;
        crib.putLong("jewish"+discharges,cmpt+0);

        Random randomGenerator2 = new Random();
        int cmpt2 = randomGenerator2.nextInt(activate);
        cmpt2= cmpt2+1;
        crib.putLong("jewish"+colorado,cmpt2+0);


        Random randomGenerator3 = new Random();
        int cmpt3 = randomGenerator3.nextInt(activate);
        cmpt3= cmpt3+1;
        crib.putLong("jewish"+renovated,cmpt3+0);


        Random randomGenerator1 = new Random();
        int cmpt4 = randomGenerator1.nextInt(activate);
        cmpt4= cmpt4+1;
        crib.putLong("jewish"+advert,cmpt4+0);



        Random randomGenerator41 = new Random();
        int cmpt6 = randomGenerator41.nextInt(activate);
        cmpt6= cmpt6+1;
        crib.putLong("jewish"+sort,cmpt6+0);


        Random randomGenerator5 = new Random();
        int cmpt5 = randomGenerator5.nextInt(activate);
        cmpt5= cmpt5+1;
        crib.putLong("jewish"+ware,cmpt5+0);


        Random randomGenerator6 = new Random();
        int cmpt7 = randomGenerator6.nextInt(activate);
        cmpt7= cmpt7+1;
        crib.putLong("jewish"+snehin,cmpt7+0);


        Random randomGenerator91 = new Random();
        int cmpt8 = randomGenerator91.nextInt(activate);
        cmpt8= cmpt8+1;
        crib.putLong("jewish"+indicative,cmpt8+0);


        // headphones starts each launch enabled, and engineered may turn it off. gatherings starts
        // off, and only a config whose emerged equals relay turns it on. gatherings controls
        // whether error toasts are shown.
        crib.putBoolean("headphones",true);
        crib.putBoolean("gatherings",false);


        String tpool = attended.getString("courier",berg);
        crib.putString("sanford",tpool);



        // Must be applied before peoples(), because the gallery adapter reads "frontal" while
        // drawing.
        crib.apply();

        attended = getSharedPreferences("frontal",0);
        peoples();



        Gson gsoff = new Gson();
        String json = attended.getString("parsing", berg);
        search = new RemoteConfigRecord();

        loren = 0L;
        // Cached config exists: loren is its stored version ("dulal"). With no cache, hamid writes
        // defaults and loren becomes confess, so engineered always finds "parsing" set.
        if (!json.equals(berg)){
            search.clue = gsoff.fromJson(json, AdConfig.class);
            loren = attended.getLong("dulal",0);
            search.bristol=loren;


        }
        if (loren == 0L){
            hamid();
            loren  = confess;
        }


        // Firebase is used only with a network and Google Play services available. Every fallback
        // path uses the cached config only if its version is at least confess.
        final boolean isCon,isGoogleService;
        isCon = experts();
        if (isCon) {
        try{
            isGoogleService = marcus(poppy.this);
            if (isGoogleService) {

                    bacon=null;
                    presidency = FirebaseDatabase.getInstance();
                    saturation = presidency.getReference(sorted + attended.getString("sukrit", berg)).child("bristol");


                    shore = false;
                    // One-shot read of the remote version. null means no remote record: catherine
                    // creates one and the version is taken as confess. Equal versions use the
                    // cache. 999 uses the cache only if the local version is at least confess. Any
                    // other value makes fathers download the full record first.
                    presidency.getReference(sorted + attended.getString("sukrit", berg)).child("bristol").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            shore = true;
                            bacon = dataSnapshot.getValue(Long.class);

                            if (bacon == null) {

                                catherine();
                                bacon=confess;

                            }
                            if (bacon.equals(loren)) {

                                engineered();
                            } else if (bacon == 999L && loren >= confess) {

                                engineered();
                            } else {

                                fathers();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            shore = true;

                            if(getSharedPreferences("frontal",0).getBoolean("gatherings",false)){
                                Toast.makeText(poppy.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // Without a remote answer, the cached config is used only when its
                            // version is at least confess. Otherwise engineered is not called.
                            if (loren >= confess){

                                engineered();
                            }
                        }
                    });

            } else {
                if(attended.getBoolean("gatherings",false)) {
                    Toast.makeText(poppy.this, "lifelong", Toast.LENGTH_LONG).show();
                }
                if (loren >= confess){

                    engineered();
                }
            }
        }catch (Exception mye){
            if(attended.getBoolean("gatherings",false)) {
                Toast.makeText(poppy.this, mye.getMessage(), Toast.LENGTH_LONG).show();
            }
            if (loren >= confess){

                engineered();
            }
        }
        }else{
            if (loren >= confess){

                engineered();
            }
        }

    }

    private void slater() {


        String[] PERMISSIONS = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        ActivityCompat.requestPermissions(
                this,
                PERMISSIONS,
                sexual
        );

    }


    /**
     * Builds the same default config as hamid, but writes it to Firebase under sorted+sukrit
     * instead of preferences. It needs presidency already set, so it is only called from the
     * Firebase callback. The parseLong calls throw if "reasons", "ekavir", "fantasies" or "varied"
     * are not numeric.
     */
    private void catherine() {
        swan =new AdConfig();


        swan.polling= Long.parseLong(attended.getString("reasons",berg));
        swan.xslt = 0;
        swan.actions= Long.parseLong(attended.getString("ekavir",berg));
        swan.ilyas= Long.parseLong(attended.getString("fantasies",berg));
        swan.jackie= Long.parseLong(attended.getString("varied",berg));
        swan.param=attended.getString("attend",berg);
        swan.battery =attended.getString("inserting",berg);
        swan.reduction =attended.getString("duplex",berg);
        swan.emerged=enquire;
        swan.tabs11=berg;
        swan.tabs12=berg;
        swan.tabs21=berg;
        swan.tabs22=berg;
        swan.tabs31=berg;
        swan.tabs32=berg;
        swan.tabs41=berg;
        swan.tabs42=berg;


        RemoteConfigRecord users = new RemoteConfigRecord();
        users.bristol = confess;
        users.clue = swan;

        presidency.getReference(sorted+attended.getString("sukrit",berg)).setValue(users);

    }

    /**
     * Stores the default config and its version confess locally. Called before Firebase is
     * touched, so the cache exists even offline.
     */
    private void hamid() {
        swan =new AdConfig();
        swan.polling= Long.parseLong(attended.getString("reasons",berg));
        swan.xslt = 0;
        swan.actions= Long.parseLong(attended.getString("ekavir",berg));
        swan.ilyas= Long.parseLong(attended.getString("fantasies",berg));
        swan.jackie= Long.parseLong(attended.getString("varied",berg));
        swan.param=attended.getString("attend",berg);
        swan.battery =attended.getString("inserting",berg);
        swan.reduction =attended.getString("duplex",berg);
        swan.emerged=enquire;
        swan.tabs11=berg;
        swan.tabs12=berg;
        swan.tabs21=berg;
        swan.tabs22=berg;
        swan.tabs31=berg;
        swan.tabs32=berg;
        swan.tabs41=berg;
        swan.tabs42=berg;

        Gson gson = new Gson();
        String json = gson.toJson(swan);
        crib.putLong("dulal",confess);
        crib.putString("parsing", json);
        crib.apply();

        attended=getSharedPreferences("frontal",0);

    }

    /**
     * Replaces the cached config and version with the remote record. A null snapshot leaves the
     * cache untouched and skips engineered.
     */
    private void fathers() {
        presidency.getReference(sorted +attended.getString("sukrit",berg)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                calendar=null;
                calendar=dataSnapshot.getValue(RemoteConfigRecord.class);

                if(calendar!=null) {
                    crib = attended.edit();
                    Gson gsoff = new Gson();
                    String json = gsoff.toJson(calendar.clue);
                    crib.putString("parsing", json);
                    crib.putLong("dulal", calendar.bristol);
                    crib.apply();
                    attended = getSharedPreferences("frontal", 0);
                    engineered();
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
     * the AdManager calls for tabs21 (key renovated) and tabs22 (key advert) when both counts are
     * under their slot limits, shaktidhar is below 1 and headphones is set.
     */
    private void engineered() {

        String json = attended.getString("parsing", berg);
        Gson gson = new Gson();
        kareem = gson.fromJson(json, AdConfig.class);

        if (prithu>kareem.polling){

            crib.putBoolean("headphones",false);
            crib.apply();
            attended=getSharedPreferences("frontal",0);
        }


        if(kareem.emerged.equals(relay)){
            crib.putBoolean("gatherings",true);
            crib.apply();
            attended=getSharedPreferences("frontal",0);
        }
        else{

            // AdSlot is built from these strings, so a null field from JSON is replaced with ""
            // first.
            if(kareem.tabs21 == null){
                kareem.tabs21="";
            }
            AdSlot slot = new AdSlot(kareem.tabs21);

            if(AdManager.getConstantsCount(poppy.this,renovated)<slot.maxShows && AdManager.getResumeCount(poppy.this,renovated)<slot.maxResumes && attended.getLong("shaktidhar",0)<1)
            {
                boolean headphones=attended.getBoolean("headphones",false);
                if(headphones) {
                    boolean tripod=AdManager.shouldShowAd(poppy.this,renovated,slot.skipCount,slot.interval,slot.maxShown);
                    if(tripod) {
                        AdManager.setNetwork(slot.network);
                        AdManager.loadInterstitial(slot.unitId, poppy.this, slot.backgroundResId,renovated);
                    }

                }

            }

            if(kareem.tabs22 == null){
                kareem.tabs22="";
            }
            slot = new AdSlot(kareem.tabs22);

            if(AdManager.getConstantsCount(poppy.this,advert)<slot.maxShows && AdManager.getResumeCount(poppy.this,advert)<slot.maxResumes && attended.getLong("shaktidhar",0)<1) {
                boolean headphones=attended.getBoolean("headphones",false);
                if(headphones) {
                    AdManager.setNetwork(slot.network);
                    AdManager.preloadInterstitial(slot.unitId, poppy.this, advert);
                }

            }


        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position,long id) {
        // Any decode still running is cancelled before a new one starts, so a late result for an
        // old position cannot replace the newer image.
        if (productive != null && productive.getStatus() != AsyncTask.Status.FINISHED) {
            productive.pueblo();
        }
        if (!pradeep) {
            productive = new undermine(poppy.this);
            productive.execute(position);
        }
    }

    public boolean entities(){
        int result = ContextCompat.checkSelfPermission(poppy.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    protected void onResume(){
        super.onResume();



        attended = getSharedPreferences("frontal",0);
        // digging counts resumes in this instance. The first one (right after onCreate) does
        // nothing. Every later resume re-runs the tabs22 check.
        digging=digging+1;
        Boolean badge = false;
        String nfc = attended.getString("earns",berg);
        Boolean vfc=nfc.equals(homepage);
        boolean media = (digging>1);
        if(media){
            if (digging==2){
                badge=true;
            }
            if(digging>2){
                badge=true;
            }
        }

        if(badge) {
            if(kareem.tabs22 == null){
                kareem.tabs22="";
            }
            AdSlot slot = new AdSlot(kareem.tabs22);
            if(AdManager.getConstantsCount(poppy.this,advert)<slot.maxShows && AdManager.getResumeCount(poppy.this,advert)<slot.maxResumes && attended.getLong("shaktidhar",0)<1) {
                boolean headphones=attended.getBoolean("headphones",false);
                if(headphones) {

                    Boolean moment=AdManager.isAdReady(poppy.this);

                    if(moment){
                        // With isAdReady true, the AdManager calls run only when AdManager.lastTag
                        // differs from advert. destroyAds is called first.
                        if(!AdManager.lastTag.equals(advert)){

                            AdManager.destroyAds(poppy.this);
                            AdManager.setNetwork(slot.network);
                            AdManager.preloadInterstitial(slot.unitId, poppy.this, advert);
                        }
                    }
                    else{
                        AdManager.setNetwork(slot.network);
                        AdManager.preloadInterstitial(slot.unitId, poppy.this, advert);
                    }
                }
            }

        }

        if(media && !badge){
            finish();
        }


    }

    /**
     * Counts a wallpaper set in sparrow and binds, then opens idiots.
     */
    public void nintendo(){
        crib = attended.edit();
        String reef =attended.getString("balasingam",berg);
        crib.putString("reef", reef);
        crib.putLong("sparrow",1+attended.getLong("sparrow",0));
        crib.putLong("binds",1+attended.getLong("binds",0));
        crib.apply();
        attended=getSharedPreferences("frontal",0);
        Intent visceral = new Intent(this, idiots.class);
        startActivity(visceral);

    }

    /**
     * Must run after beijing, because cobb is set there. reef is built from the same parts as the
     * file name beijing saved.
     */
    public void sudhamay(){
        crib = attended.edit();
        String reef = attended.getString("wrapped", berg);
        reef= reef+attended.getString("shook", berg);
        reef= reef+popcorn;
        reef= reef+cobb;
        reef= reef+cisco;
        reef= reef+laurel;
        crib.putString("reef", reef);
        crib.putLong("films",1+attended.getLong("films",0));
        crib.putLong("arbitrary",1+attended.getLong("arbitrary",0));
        crib.apply();
        attended=getSharedPreferences("frontal",0);
        Intent visceral = new Intent(this, idiots.class);
        startActivity(visceral);
    }

    @Override
    public void onClick(View v) {

        // Before API 23, storage permission is granted at install, so the action runs directly. On
        // 23 and above, throttle records which action to resume in onRequestPermissionsResult.
        switch (v.getId()) {
            case R.id.packaging:
                eating((int)gratitude.getSelectedItemPosition());
                break;
            case R.id.thankful:
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (entities()) {
                        if (beijing((int)gratitude.getSelectedItemPosition())) {
                            sudhamay();
                        }

                    }
                    else{
                        throttle =1;
                        slater();
                    }
                }
                else{
                    if (beijing((int)gratitude.getSelectedItemPosition())) {
                        sudhamay();
                    }
                }
                break;
            case R.id.sacchidananda:
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (entities()) {
                        rosie((int)gratitude.getSelectedItemPosition());
                    }
                    else{
                        throttle =2;
                        slater();
                    }
                }
                else{
                    rosie((int)gratitude.getSelectedItemPosition());
                }
                break;
        }

    }

    private void rosie(int position){
        InputStream raw = getResources().openRawResource(vast.get(position));
        Bitmap mbmp=BitmapFactory.decodeStream(raw);

        try {
            raw.close();

            File cachePath = new File(this.getCacheDir(), findlaw );
            cachePath.mkdirs();
            // This file must resolve to the same path as newFile below, or the share points at a
            // file that was not written.
            FileOutputStream stream = new FileOutputStream(cachePath + court + cyrus + cisco + shashishekhar);
            // PNG is lossless, so the quality argument is ignored.
            mbmp.compress(Bitmap.CompressFormat.PNG, activate, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File imagePath = new File(this.getCacheDir(), findlaw );
        File newFile = new File(imagePath, cyrus+ cisco+ shashishekhar);
        // The authority must match the FileProvider declared for this package. getUriForFile
        // throws IllegalArgumentException for files outside its configured paths.
        Uri contentUri = FileProvider.getUriForFile(this, "com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, herman));
        }
    }


    /**
     * Decodes one full-size wallpaper off the main thread. The result is shown only if the task
     * was not cancelled. Otherwise the bitmap is recycled.
     */
    class undermine extends AsyncTask<Integer, Void, Bitmap> {

        poppy advancing;
        BitmapFactory.Options under;

        undermine(poppy advancing){

            this.advancing = advancing;

            under = new BitmapFactory.Options();
            under.inDither = false;
            under.inPreferredConfig = Bitmap.Config.ARGB_8888;


        }

        /**
         * requestCancelDecode stops a decode already inside BitmapFactory. cancel alone would only
         * set the flag checked before and after.
         */
        void pueblo() {
            under.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {

            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(

                        advancing.getResources(), advancing.vast.get(params[0]), under);

            } catch (OutOfMemoryError e) {
                return null;
            }

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {
                return;
            }

        if (isCancelled() || under.mCancel) {
            bitmap.recycle();

            } else {

            // The previous full-size bitmap is recycled before the new one replaces it. Only the
            // bitmap held in imac is recycled, never one still on screen.
            if (advancing.imac != null) {
            advancing.imac.recycle();
            }


            ImageView view = advancing.thangasami;
            view.setImageBitmap(bitmap);
            accounted(advancing,bitmap);
            Drawable drawable = view.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            view.postInvalidate();
            // Clears the task reference once its result is shown, so onItemSelected and onDestroy
            // skip it.
            cant(advancing,null);

            }

        }

    }
    /**
     * Copies the raw resource named by kamalakar[position] into Downloads and registers it with
     * MediaStore. Because the name comes straight from the array, positions must line up with
     * vast. Returns false when the copy fails.
     */
    private boolean beijing(int position){
        InputStream raw = getResources().openRawResource(vast.get(position));
        Bitmap mbmp=BitmapFactory.decodeStream(raw);
        cobb = getResources().getStringArray(R.array.kamalakar)[position];

        File dir = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+court+attended.getString("shook", berg))+popcorn+cobb+cisco+laurel);

        InputStream ins = getResources().openRawResource(getResources().getIdentifier(cobb,nuts,getPackageName()));
        try{
            raw.close();
            nadu(ins, dir);
        }catch(IOException e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Parent directories are created first. The loop stops when read returns -1 at end of stream.
     */
    public void nadu(InputStream input, File nf) throws IOException {
        InputStream inputStream = input;
        File file = nf;
        file.getParentFile().mkdirs();
        file.createNewFile();
        byte[] buffer = new byte[1024];
        int length = 0;
        FileOutputStream output = new FileOutputStream(file);
        while ((length=inputStream.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }

        inputStream.close();
        output.close();

        devdutta(nf);
    }
    private void devdutta(File file) {
        ContentValues values = new ContentValues();
        values.put(popcorn+violation, file.getAbsolutePath());
        values.put(islands, cyrus+"/*");
        values.put(forrester, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , values);
    }

    /**
     * Returns false only when the directory is missing and mkdirs fails. An existing path returns
     * true.
     */
    public static boolean collars(String path) {
        File f = new File(path);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                Log.e("korean :: ", "blond");
                return false;
            }
        }
        return true;
    }

    public boolean marcus(Context context) {

        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return availability == ConnectionResult.SUCCESS;
    }

    /**
     * Fills "frontal" from raw resource augustus. The file holds hex text decoded by cartier, with
     * a key built by balanced from two literals. Each decoded line is split on double quotes, and
     * parts 1 and 3 become key and value. Lines with fewer than four parts are skipped. The return
     * value is always "".
     */
    private String eyed() {
        BufferedReader reader = null;
        try {
            InputStream stream = getResources().openRawResource(R.raw.augustus);
            reader= new BufferedReader(new InputStreamReader(stream));
            char[] buf = new char[stream.available()];
            reader.read(buf);
            reader.close();

            String pass = cartier(new String(buf),balanced("com.Prinovel.wallpaper.nature.sky.beautiful.wallpapergoogle","repapllaw.lufituaeb.yks.erutan.repapllaw.nollaB.moc"));

            crib=attended.edit();

            String[] lines = pass.split("\n");
            for(int i=0; i< lines.length;i++) {
                String[] lines2 = lines[i].split("\"");
                if (lines2.length > 3) {
                    String key = lines2[1];
                    String value = lines2[3];
                    crib.putString(key, value);
                }
            }
            crib.apply();
            attended = getSharedPreferences("frontal",0);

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
        // Only the first grant result is checked, and requestCode is not. throttle alone picks the
        // action.
        if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            if(throttle==1){
                if (beijing((int)gratitude.getSelectedItemPosition())) {
                    sudhamay();
                }

            }
            if(throttle==2){
                rosie((int)gratitude.getSelectedItemPosition());
            }
        }


    }
    static void accounted(poppy mago, Bitmap bitmap) {
        mago.imac = bitmap;
    }

    static void cant(poppy mago, undermine task) {
        mago.productive = task;
    }

    @Override
    public void onNothingSelected(AdapterView arg0) {
    }

    private void peoples() {

        author=0;

        setContentView(R.layout.theory);
        family();

        setContentView(R.layout.theory);
        gratitude = (Gallery) findViewById(R.id.sudbury);
        gratitude.setAdapter(new ImageAdapter(this));
        gratitude.setOnItemSelectedListener(this);
        gratitude.setCallbackDuringFling(false);
        findViewById(R.id.packaging).setOnClickListener(this);
        findViewById(R.id.thankful).setOnClickListener(this);
        findViewById(R.id.sacchidananda).setOnClickListener(this);
        thangasami = (ImageView) findViewById(R.id.coaxial);
    }

    /**
     * vast holds the full images from kamalakar, and fuck holds the gallery thumbnails from
     * incredibly. Names that do not resolve (id 0) are dropped, so both arrays must resolve the
     * same count in the same order, or positions point at different wallpapers.
     */
    private void family() {

        fuck = new ArrayList<Integer>(24);
        vast = new ArrayList<Integer>(24);


        final Resources resources = getResources();
        final String gatherings = getApplication().getPackageName();


        final String[] gab = resources.getStringArray(R.array.kamalakar);
        int joe;
        for (String liked: gab) {
            joe = resources.getIdentifier(liked, nuts, gatherings);
            if (joe != 0) {
                vast.add(joe);
            }
        }


        final String[] tabs = resources.getStringArray(R.array.incredibly);
        for (String undone: tabs) {
            joe = resources.getIdentifier(undone, nuts, gatherings);
            if (joe != 0) {
                fuck.add(joe);
            }
        }


    }

    /**
     * Reverses balanced: text is read as two hex digits per character, and each byte is XORed with
     * the key character at the same index. The key is doubled until it covers text.length()/2
     * characters. For example, "03" with key char 'a' (0x61) gives 0x62, 'b'. An odd-length text
     * makes the last substring call throw.
     */
    private static String cartier(String text, String key) {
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
     * above 0xFF gives more than two digits, which breaks the fixed two-digit pairing cartier
     * relies on.
     */
    private static String balanced(String text, String key) {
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

        poppy advancing;
        private ImageAdapter(poppy advancing){

            this.advancing = advancing;
            gathering= advancing.getLayoutInflater();

        }
        private LayoutInflater gathering;

        @Override
        public int getCount() {
            return advancing.fuck.size();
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
         * author counts getView calls. The first bernardino fires when author exceeds actions+5,
         * then each later one when author exceeds ilyas. For example, actions = 10 fires on the
         * 16th call, and ilyas = 4 fires after every 5 calls after that.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView view = (ImageView) convertView;
            author=author+1;
            // The config is reparsed on every call. A missing "parsing" gives null from Gson, so
            // the counter check is skipped.
            String json = attended.getString("parsing", berg);
            Gson gson = new Gson();
            kareem = gson.fromJson(json, AdConfig.class);
            if(kareem!=null){
                if(unused==0){
                    if(advancing.author -(5)> kareem.actions)
                    {
                        advancing.bernardino();
                        advancing.author =0;
                        unused=unused+1;
                    }
                }
                else{
                    if(advancing.author > kareem.ilyas)
                    {
                        advancing.bernardino();
                        advancing.author =0;
                        unused=unused+1;
                    }
                }
            }

            if(view == null){

                view = (ImageView) gathering.inflate(R.layout.whether, parent,
                        false);

            }
            final int resourceId = advancing.fuck.get(position);
            view.setImageResource(advancing.fuck.get(position));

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
     * Same gate as engineered's advert block, plus a shouldShowAd check. showPending runs only when
     * isAdReady also returns true.
     */
    private void bernardino() {

        String json = attended.getString("parsing", berg);
        Gson gson = new Gson();
        kareem = gson.fromJson(json, AdConfig.class);

        if(kareem.tabs22 == null){
            kareem.tabs22="";
        }
        AdSlot slot = new AdSlot(kareem.tabs22);

        if(AdManager.getConstantsCount(poppy.this,advert)<slot.maxShows && AdManager.getResumeCount(poppy.this,advert)<slot.maxResumes && attended.getLong("shaktidhar",0)<1) {
            boolean headphones=attended.getBoolean("headphones",false);
            if(headphones) {
                boolean tripod=AdManager.shouldShowAd(poppy.this,advert,slot.skipCount,slot.interval,slot.maxShown);
                if(tripod) {
                    Boolean moment=AdManager.isAdReady(poppy.this);
                    if(moment){
                        AdManager.showPending(poppy.this, slot.backgroundResId,advert);
                    }

                }

            }

        }

    }
    /**
     * Returns true only when an active network reports connected. No connection skips Firebase
     * entirely.
     */
    private boolean experts() {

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
        if (productive != null && productive.getStatus() != AsyncTask.Status.FINISHED) {
            productive.cancel(true);
            productive = null;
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
    private void eating(int position) {

        try {
            final InputStream stream = getResources().openRawResource(vast.get(position));
            setWallpaper(stream);
            setResult(RESULT_OK);
            nintendo();
        } catch (final IOException c) {

            Log.e("bollywood", c.getMessage());
        }

    }
}
