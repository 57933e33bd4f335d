/*
 * Shows the build's version: the activity_about layout is inflated and its version TextView gets
 * the version string resource formatted with BuildConfig.VERSION_NAME, which the tests expect to
 * read "Version 1.3".
 */
package com.drasara.ayurvedic.ghareluupchar.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.drasara.ayurvedic.ghareluupchar.BuildConfig;
import com.drasara.ayurvedic.ghareluupchar.R;
import com.drasara.ayurvedic.ghareluupchar.utils.BaseActivity;

/**
 * The app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView version = findViewById(R.id.txt_version);
        version.setText(getString(R.string.version, BuildConfig.VERSION_NAME));
    }
}
