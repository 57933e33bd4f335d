/*
 * Process-wide holder of the private "TAG" preferences, with typed getters and setters for the
 * window end and the ad counters. Each setter commits synchronously, so a value read right
 * afterwards is already stored.
 */
package com.drasara.ayurvedic.ghareluupchar.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "TAG" preferences that SplashActivity resets once a day: the end of the current 24 hour
 * window under "ExpiredDate" and the two ad counters.
 */
public class PreferenceUtil {
    private static PreferenceUtil instance;
    private SharedPreferences preferences;

    public static PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtil();
        }
        // Bound on every call, so the instance always follows the given application's preferences.
        instance.preferences = context.getSharedPreferences("TAG", Context.MODE_PRIVATE);
        return instance;
    }

    public long getEDate() {
        // Gives 0 when never set, which the splash treats as an expired window.
        return preferences.getLong("ExpiredDate", 0);
    }

    public void setEDate(long eDate) {
        preferences.edit().putLong("ExpiredDate", eDate).commit();
    }

    public int getGAdsShown() {
        return preferences.getInt("GAdsShown", 0);
    }

    public void setGAdsShown(int count) {
        preferences.edit().putInt("GAdsShown", count).commit();
    }

    /**
     * This class only writes "FAdsShown"; RulesTest reads it straight from the file.
     */
    public void setFAdsShown(int count) {
        preferences.edit().putInt("FAdsShown", count).commit();
    }
}
