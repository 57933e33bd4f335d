/*
 * Shows a splash screen for two seconds, then opens CenterActivity, and on each launch keeps the
 * ad counters on a 24-hour window. The stored expiry time decides the path. A value of 0 means it
 * was never set, so both counters start at 0 and the expiry is set one day ahead. A past expiry
 * resets the counters and moves the expiry forward, and a future expiry leaves everything as it
 * is.
 */
package com.drasara.ayurvedic.ghareluupchar.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.ads.AdSettings;
import com.drasara.ayurvedic.ghareluupchar.R;
import com.drasara.ayurvedic.ghareluupchar.utils.BaseActivity;
import com.drasara.ayurvedic.ghareluupchar.utils.PreferenceUtil;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    private Activity activity;
    /**
     * Created during field initialisation on the main thread, so the posted start runs on the UI
     * thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity=this;
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        if(PreferenceUtil.getInstance(getApplicationContext()).getEDate()!=0){
            // Example: with the expiry stored at T and a launch at T plus one hour, the counters
            // reset and the new expiry is the launch time plus 86,400,000 ms. A launch before T
            // changes nothing.
            if (PreferenceUtil.getInstance(getApplicationContext()).getEDate() <= System.currentTimeMillis()) {
                getApplicationContext().getSharedPreferences("TAG", Context.MODE_PRIVATE).edit().remove("ExpiredDate").commit();
                PreferenceUtil.getInstance(getApplicationContext()).setFAdsShown(0);
                PreferenceUtil.getInstance(getApplicationContext()).setGAdsShown(0);
                PreferenceUtil.getInstance(getApplicationContext()).setEDate(System.currentTimeMillis()+ TimeUnit.HOURS.toMillis(24));
            }
        }else{
            PreferenceUtil.getInstance(getApplicationContext()).setFAdsShown(0);
            PreferenceUtil.getInstance(getApplicationContext()).setGAdsShown(0);
            PreferenceUtil.getInstance(getApplicationContext()).setEDate(System.currentTimeMillis()+ TimeUnit.HOURS.toMillis(24));
        }


        insertDummyContactWrapper(activity);
        // After 2000 ms CenterActivity opens. The splash finishes so back does not return to it.
        // Closing the splash before then drops the pending start.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(activity,CenterActivity.class));

                finish();
            }
        },2000);

    }

    @Override
    protected void onDestroy() {
        // A null token matches every callback and message on this handler, so the delayed start is
        // removed as well.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
