/*
 * Dialog listing app_theme_entries. A click maps the row to the same index in app_theme_values and
 * stores that value under "app_theme" in the default preferences that Utils.getSettings reads. It
 * then closes and recreates the host activity, so BaseActivity applies the theme.
 */
package com.drasara.ayurvedic.ghareluupchar.utils;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drasara.ayurvedic.ghareluupchar.R;

/**
 * Lists the app themes. The one picked is stored under "app_theme" and the activity is recreated,
 * so that BaseActivity applies it.
 */
public class ThemeDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final Activity activity;

    public ThemeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setTitle(R.string.app_theme);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                activity.getResources().getStringArray(R.array.app_theme_entries)));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexed by the clicked row, so both arrays must list the themes in the same order and
        // count.
        String theme = activity.getResources().getStringArray(R.array.app_theme_values)[position];
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("app_theme", theme).apply();
        // Dismissed before recreate, so the dialog is not left on the window of the activity being
        // torn down.
        dismiss();
        activity.recreate();
    }
}
