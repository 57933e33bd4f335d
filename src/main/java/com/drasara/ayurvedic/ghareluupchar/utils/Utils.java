/*
 * Reads string settings from the default preferences, seeding them from the pref_data defaults,
 * and derives the text size and the theme label from them.
 */
package com.drasara.ayurvedic.ghareluupchar.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.drasara.ayurvedic.ghareluupchar.R;

import java.util.Arrays;

/**
 * Reads the settings of pref_data.
 */
public class Utils {

    /**
     * The stored value of the setting, or its default in pref_data; "" when it has neither.
     */
    public static String getSettings(String key, Context context) {
        // With readAgain false, the XML defaults are written only once and never overwrite a
        // stored value.
        PreferenceManager.setDefaultValues(context, R.xml.pref_data, false);
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    /**
     * The text size of the entry pages, in sp.
     */
    public static int getSize(Context context) {
        // The value is stored as text, so "24" gives 24; an empty or non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(getSettings("text_size", context));
    }

    /**
     * The label of a "theme" value: the entry at the value's place among the entry values.
     */
    public static String getThemeName(String value, Context context) {
        String[] values = context.getResources().getStringArray(R.array.theme_values);
        // The label sits at the value's index, so "night" gives "Night"; an unknown value gives
        // index -1 and throws.
        return context.getResources().getStringArray(R.array.theme_entries)[Arrays.asList(values).indexOf(value)];
    }
}
