/*
 * Checks the stored rules that the screens rely on: how SplashActivity renews the daily ad window
 * in the "TAG" preferences, when createDb copies the bundled database again, empty sub-category
 * results, base64 decoding and theme labels.
 */
package com.drasara.ayurvedic.ghareluupchar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Base64;

import com.drasara.ayurvedic.ghareluupchar.database.DbHelper;
import com.drasara.ayurvedic.ghareluupchar.ui.SplashActivity;
import com.drasara.ayurvedic.ghareluupchar.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The rules that the jobs rest on: the daily ad window, the database copy, the decoding and the
 * theme labels.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences tag = app.getSharedPreferences("TAG", 0);

    private void startSplash(long expiredDate) {
        // The counters are seeded at 3 and 2 so that a reset to 0 is visible.
        tag.edit().putLong("ExpiredDate", expiredDate).putInt("GAdsShown", 3).putInt("FAdsShown", 2).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private void assertCountersReset(long now) {
        assertEquals(0, tag.getInt("GAdsShown", -1));
        assertEquals(0, tag.getInt("FAdsShown", -1));
        // The new window end is at least 24 hours past a time taken before the splash started.
        assertTrue(tag.getLong("ExpiredDate", 0) >= now + TimeUnit.HOURS.toMillis(24));
    }

    @Test
    public void splashResetsTheAdCountersOnlyWhenNoWindowIsOpen() {
        long now = System.currentTimeMillis();
        // A never-set end (0) and one a millisecond in the past both count as expired.
        startSplash(0);
        assertCountersReset(now);
        startSplash(now - 1);
        assertCountersReset(now);

        // A window still open for another minute leaves the counters and the end untouched.
        startSplash(now + 60_000);
        assertEquals(3, tag.getInt("GAdsShown", -1));
        assertEquals(2, tag.getInt("FAdsShown", -1));
        assertEquals(now + 60_000, tag.getLong("ExpiredDate", 0));
    }

    @Test
    public void createDbCopiesTheBundledFileAgainOnlyAfterAnUpdate() {
        new DbHelper(app).createDb();
        // A favourite survives a second createDb. Writing an older "Current Version" into
        // MiscPrefsFile makes the next createDb copy the bundled file again, which drops the
        // favourite.
        DbHelper.makeFavUnfavData(1, 1);
        new DbHelper(app).createDb();
        assertEquals(1, DbHelper.fetchFavData().size());

        app.getSharedPreferences("MiscPrefsFile", 0).edit().putString("Current Version", "1.2").commit();
        new DbHelper(app).createDb();
        assertEquals(0, DbHelper.fetchFavData().size());
    }

    @Test
    public void categoryWithoutSubCategoriesListsNone() {
        new DbHelper(app).createDb();
        assertTrue(DbHelper.fetchSubCategoryData(99).isEmpty());
    }

    @Test
    public void decodebase64UnescapesQuotesAndGivesEmptyTextForNonBase64() {
        // The Java literal holds backslash-escaped quotes; decoding removes the backslashes, and
        // text that is not base64 gives an empty string.
        String encoded = Base64.encodeToString("तुलसी \\\"चाय\\\"".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        assertEquals("तुलसी \"चाय\"", DbHelper.decodebase64(encoded));
        assertEquals("", DbHelper.decodebase64("not base64!"));
    }

    @Test
    public void themeNameIsTheLabelOfEachThemeValue() {
        assertEquals("Day", Utils.getThemeName("day", app));
        assertEquals("Night", Utils.getThemeName("night", app));
    }
}
