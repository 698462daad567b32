package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown by AdManager before an ad: the "sanford" text on the "synth" resource. After about a
 * second it closes with RESULT_OK, so the caller's onActivityResult shows the ad. Back before
 * that closes it with RESULT_CANCELED.
 */
public class retrieving extends Activity {

    private final Handler handler = new Handler();

    private final Runnable done = new Runnable() {
        @Override
        public void run() {
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getIntent().getStringExtra("sanford"));
        text.setBackgroundResource((int) getIntent().getLongExtra("synth", 0));
        setContentView(text);
        handler.postDelayed(done, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(done);
        super.onDestroy();
    }
}
