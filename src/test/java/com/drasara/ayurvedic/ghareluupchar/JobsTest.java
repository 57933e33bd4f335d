/*
 * Drives the app under Robolectric from the screen where each job starts, following each started
 * Intent by building the named activity with that Intent. The helpers chain the grid, sub-category
 * and entry screens; each test then checks views, titles, stored preferences and the next Intent.
 * All data comes from the bundled database that createDb copies, so expected titles such as "Tulsi
 * tea" depend on its contents.
 */
package com.drasara.ayurvedic.ghareluupchar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drasara.ayurvedic.ghareluupchar.ui.AboutActivity;
import com.drasara.ayurvedic.ghareluupchar.ui.CenterActivity;
import com.drasara.ayurvedic.ghareluupchar.ui.Description;
import com.drasara.ayurvedic.ghareluupchar.ui.FavoriteActivity;
import com.drasara.ayurvedic.ghareluupchar.ui.Privacy;
import com.drasara.ayurvedic.ghareluupchar.ui.SettingsActivity;
import com.drasara.ayurvedic.ghareluupchar.ui.SplashActivity;
import com.drasara.ayurvedic.ghareluupchar.ui.SubCategory;
import com.drasara.ayurvedic.ghareluupchar.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * One test a job, each started where a user starts it and followed through the started Intents.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * getNextStartedActivity removes the Intent it returns, so each started Intent can be followed
     * once. The target is created, started and resumed with that same Intent, so its extras
     * arrive.
     */
    static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static View row(Activity activity, int list, int position) {
        // Idling the main looper lets the RecyclerView lay out; findViewHolderForAdapterPosition
        // finds only rows that have been laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static CenterActivity grid() {
        return Robolectric.buildActivity(CenterActivity.class).setup().get();
    }

    /** The grid, the category's cell, then the entry's row. */
    private static Description entry(int category, int entry) throws Exception {
        // The category cell opens SubCategory and the entry row opens Description; the cast fails
        // if another screen opens.
        Activity grid = grid();
        row(grid, R.id.grid, category).performClick();
        Activity subCategory = follow(grid);
        row(subCategory, R.id.list, entry).performClick();
        return (Description) follow(subCategory);
    }

    private static void clickToolbar(Description description, int id) {
        // The fab is clicked first to bring up the toolbar that holds the button.
        description.findViewById(R.id.fab).performClick();
        description.findViewById(id).performClick();
    }

    private static int favouriteIcon(Description description) {
        TextView item = description.findViewById(R.id.action_favorite);
        // Index 0 is the left drawable; its source resource id tells favorite apart from
        // un_favorite.
        return shadowOf(item.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void splashAsksForStorageAndOpensTheGridAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both storage permissions are asked in one request, which Robolectric also records as a
        // started ACTION_REQUEST_PERMISSIONS Intent; taking that Intent here leaves the grid's
        // Intent as the next one.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // The splash's delayed start of the grid runs only once the main looper is advanced by two
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(CenterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gridShowsACellForEachMainCategory() {
        CenterActivity grid = grid();
        // The bundled database holds two main categories; cell 1 shows "ajwain" with a decoded
        // thumbnail.
        assertEquals(2, ((RecyclerView) grid.findViewById(R.id.grid)).getAdapter().getItemCount());
        View cell = row(grid, R.id.grid, 1);
        assertEquals("ajwain", ((TextView) cell.findViewById(R.id.tv_species)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.img_thumb)).getDrawable());
    }

    @Test
    public void categoryOpensItsSubCategories() throws Exception {
        CenterActivity grid = grid();
        row(grid, R.id.grid, 1).performClick();
        SubCategory subCategory = (SubCategory) follow(grid);
        // Cell 1 sends the category titled "Digestion", which has two rows; each row's item view
        // is itself the TextView.
        assertEquals("Digestion", subCategory.getTitle().toString());
        assertEquals(2, ((RecyclerView) subCategory.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals("Cumin water", ((TextView) row(subCategory, R.id.list, 1)).getText().toString());
        assertNotNull(((ImageView) subCategory.findViewById(R.id.img_category)).getDrawable());
    }

    @Test
    public void subCategoryOpensItsEntryAndSwipingChangesTheTitle() throws Exception {
        Description description = entry(1, 1);
        assertEquals("Cumin water", description.getTitle().toString());
        ((ViewPager) description.findViewById(R.id.pager)).setCurrentItem(0, false);
        assertEquals("Ajwain water", description.getTitle().toString());
    }

    @Test
    public void favouriteToggleIsStoredAndListedAmongTheFavourites() throws Exception {
        Description description = entry(0, 1);
        // The toggle on entry 1 of category 0 stores it. A fresh FavoriteActivity is needed to see
        // it, because the favourites are read once in onCreate.
        shadowOf(description).clickMenuItem(R.id.action_favorite);
        CenterActivity grid = grid();
        shadowOf(grid).clickMenuItem(R.id.action_favorites);
        FavoriteActivity favorites = (FavoriteActivity) follow(grid);
        assertEquals(1, ((ViewPager) favorites.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("Tulsi tea", favorites.getTitle().toString());

        ViewPager pager = description.findViewById(R.id.pager);
        // The page is left and entered again before the second toggle, which then removes "Tulsi
        // tea" and leaves no favourites.
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(1, false);
        shadowOf(description).clickMenuItem(R.id.action_favorite);
        shadowOf(grid).clickMenuItem(R.id.action_favorites);
        assertEquals(0, ((ViewPager) follow(grid).findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void favouriteIconFollowsTheToggleAndTheSwipe() throws Exception {
        Description description = entry(0, 1);
        // The icon starts unmarked and changes on the toggle. It is set again for each page: page
        // 0 is not a favourite and page 1 is.
        assertEquals(R.drawable.un_favorite, favouriteIcon(description));
        shadowOf(description).clickMenuItem(R.id.action_favorite);
        assertEquals(R.drawable.favorite, favouriteIcon(description));
        ViewPager pager = description.findViewById(R.id.pager);
        pager.setCurrentItem(0, false);
        assertEquals(R.drawable.un_favorite, favouriteIcon(description));
        pager.setCurrentItem(1, false);
        assertEquals(R.drawable.favorite, favouriteIcon(description));
    }

    @Test
    public void shareSendsTheEntryThroughAChooser() throws Exception {
        Description description = entry(0, 0);
        clickToolbar(description, R.id.img_share);
        // Share starts a chooser; its EXTRA_INTENT carries the title as the subject, and the
        // title, a blank line and the text as the body.
        Intent chooser = shadowOf(description).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ginger and honey", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ginger and honey\n\nMix one teaspoon"));
    }

    @Test
    public void rateDialogClosesOnNoAndOpensTheWebPageWhereNoStoreAppIs() throws Exception {
        Description description = entry(0, 0);
        clickToolbar(description, R.id.img_star);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No only dismisses the dialog.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());

        // With checkActivities on, startActivity throws for an Intent that nothing resolves. Only
        // the Play Store web URL is given a ResolveInfo, so the Intent that starts has to be the
        // web one, as checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + description.getPackageName()));
        shadowOf(description.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        clickToolbar(description, R.id.img_star);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals(web.getData(), shadowOf(description).getNextStartedActivity().getData());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Description description = entry(0, 0);
        clickToolbar(description, R.id.img_about);
        // About is reached from the entry toolbar and shows the build's VERSION_NAME.
        Activity about = follow(description);
        assertTrue(about instanceof AboutActivity);
        assertEquals("Version 1.3", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
    }

    @Test
    public void fabShowsTheToolbarAndATouchHidesIt() throws Exception {
        Description description = entry(0, 0);
        View toolbar = description.findViewById(R.id.toolbar);
        description.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A down event at (-1, -1) on the root stands for a touch outside the toolbar; it hides
        // the toolbar and brings the fab back.
        description.findViewById(R.id.relative_Parent).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, -1, -1, 0));
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, description.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void backCountsTheInterstitialRequestUpToFourADay() throws Exception {
        // Three interstitial requests already counted today leave room for one more.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setGAdsShown(3);
        Description description = entry(0, 0);
        // The first back does not finish at once; after the looper runs, the page finishes and the
        // counter reaches 4.
        description.onBackPressed();
        assertFalse(description.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(description.isFinishing());
        assertEquals(4, PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getGAdsShown());
        Description withoutAd = entry(0, 0);
        // At 4, the next back finishes at once and the count stays the same.
        withoutAd.onBackPressed();
        assertTrue(withoutAd.isFinishing());
        assertEquals(4, PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getGAdsShown());
    }

    @Test
    public void settingsThemeSummaryFollowsTheChoiceAndEntriesShowItWithTheTextSize() throws Exception {
        CenterActivity grid = grid();
        shadowOf(grid).clickMenuItem(R.id.action_settings);
        Activity settings = follow(grid);
        // The platform PreferenceFragment hosted under android.R.id.content holds the "theme" list
        // preference.
        ListPreference theme = (ListPreference) ((PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content)).findPreference("theme");
        assertEquals("Day", theme.getSummary().toString());
        // Calling the change listener directly returns true, so the value is accepted, and the
        // summary becomes the chosen value's label.
        assertTrue(theme.getOnPreferenceChangeListener().onPreferenceChange(theme, "night"));
        assertEquals("Night", theme.getSummary().toString());

        // A night theme with text size 24 makes the entry text white on a black background.
        // getTextSize returns pixels, which equal the 24 here at Robolectric's default mdpi
        // density scale of 1.
        PreferenceManager.getDefaultSharedPreferences(settings).edit().putString("theme", "night").putString("text_size", "24").commit();
        Description description = entry(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = description.findViewById(R.id.textdata);
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(24f, text.getTextSize(), 0.01f);
        assertEquals(Color.BLACK, ((ColorDrawable) description.findViewById(R.id.mainBackground).getBackground()).getColor());
    }

    @Test
    public void appThemePickedInThemeDialogApplies() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        PreferenceFragment fragment = (PreferenceFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
        ListView preferences = fragment.getView().findViewById(android.R.id.list);
        // Row 2 of the settings list opens ThemeDialog, whose ListView is the first child of the
        // dialog's content. Picking its row 1 stores that theme and recreates the activity.
        preferences.performItemClick(null, 2, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 1, 1);
        // Idling lets the recreate run; an isLightTheme value of 0 means a dark theme is applied
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        TypedValue light = new TypedValue();
        controller.get().getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
    }

    @Test
    public void privacyShowsThePolicyAndItsUpArrowGoesBack() throws Exception {
        CenterActivity grid = grid();
        shadowOf(grid).clickMenuItem(R.id.action_privacy);
        Privacy privacy = (Privacy) follow(grid);
        assertTrue(((TextView) privacy.findViewById(R.id.txtPrivcy)).getText().toString().startsWith("Privacy Policy"));
        // The action bar shows the up arrow, and its home item finishes the screen.
        assertTrue((privacy.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(privacy).clickMenuItem(android.R.id.home);
        assertTrue(privacy.isFinishing());
    }
}
