/*
 * Shows the app's preference screen from an XML resource and keeps the theme list's summary set to
 * the chosen theme's name. onCreateView loads the preferences, wires the "app_theme" entry to open
 * a ThemeDialog on click and the "theme" list to refresh its summary on change, then lets the
 * framework build the view.
 */
package com.drasara.ayurvedic.ghareluupchar.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasara.ayurvedic.ghareluupchar.R;
import com.drasara.ayurvedic.ghareluupchar.utils.ThemeDialog;
import com.drasara.ayurvedic.ghareluupchar.utils.Utils;

public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener,Preference.OnPreferenceClickListener
{
 PreferenceScreen ps;
 SharedPreferences sp;
 ListPreference theme;
 /**
  * Static, so every instance shares it. Each onCreateView replaces it with the entry of the screen
  * just built.
  */
 static Preference app_theme;
    @Override
 public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle b)
 {
  addPreferencesFromResource(R.xml.pref_data);
  this.ps =getPreferenceScreen();
  this.sp =PreferenceManager.getDefaultSharedPreferences(getActivity());
  app_theme = this.ps.findPreference("app_theme");
  app_theme.setOnPreferenceClickListener(this);
  this.theme = ((ListPreference)this.ps.findPreference("theme"));
  this.theme.setOnPreferenceChangeListener(this);
  // The starting summary comes from the saved "theme" setting.
  this.theme.setSummary(Utils.getThemeName(Utils.getSettings("theme", getActivity()), getActivity()));
  return super.onCreateView(inflater,container, b);
 }

    @Override
    public void onResume() {
        super.onResume();
    }

    public boolean onPreferenceClick(Preference preference)
  {
   if (preference.equals(this.app_theme)) {
       ThemeDialog themeDialog = new ThemeDialog(getActivity());
       themeDialog.show();
   }
  // Returning false leaves the click unhandled, so the preference's default click handling still
  // runs after the dialog opens.
  return false;
 }

    public boolean onPreferenceChange(Preference preference, Object newValue)
  {
   if (preference.equals(this.theme)) {
       this.theme.setSummary(Utils.getThemeName(newValue.toString(), getActivity()));
   }
   // The summary is built from newValue because the stored setting still holds the old value when
   // this listener runs. Returning true lets the new value be saved.
   return true;
 }
}
