/*
 * Shows SettingsFragment as the whole screen through the platform fragment manager, which is where
 * the tests look it up under android.R.id.content.
 */
package com.drasara.ayurvedic.ghareluupchar.ui;

import android.os.Bundle;

import com.drasara.ayurvedic.ghareluupchar.utils.BaseActivity;

/**
 * Hosts SettingsFragment.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
