/*
 * Base class of the app's screens. onCreate applies the theme stored under "app_theme" before the
 * super call, and insertDummyContactWrapper asks for both storage permissions in one request.
 */
package com.drasara.ayurvedic.ghareluupchar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Applies the app theme picked in ThemeDialog and asks for the storage permissions.
 */
public class BaseActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before the views are created; an empty value keeps the manifest's.
        String theme = Utils.getSettings("app_theme", this);
        if (!theme.isEmpty()) {
            // getIdentifier resolves the stored style name in the app package, so a value such as
            // "AppTheme" becomes the id of R.style.AppTheme.
            setTheme(getResources().getIdentifier(theme, "style", getPackageName()));
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Asks for reading and writing external storage when either is not granted yet.
     */
    public void insertDummyContactWrapper(Activity activity) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // At the first permission not yet granted, the whole array is requested and the loop ends,
        // so each call makes at most one request and none when both are held.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
                return;
            }
        }
    }
}
