package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import android.app.Activity;
import android.graphics.Color;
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
        // White and large, with a dark shadow, so that it reads on light and dark wallpapers.
        text.setTextColor(Color.WHITE);
        text.setTextSize(28);
        text.setShadowLayer(6, 0, 0, Color.BLACK);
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
