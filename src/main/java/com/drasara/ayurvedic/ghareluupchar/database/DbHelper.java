/*
 * Manages a prebuilt SQLite database shipped in the app assets. createDb copies it into the app's
 * databases folder when the file cannot be opened or the app version name differs from the one
 * saved in preferences. The static fetch methods then read categories, sub-categories and content
 * from it, and makeFavUnfavData writes the fav flag. All static methods share one static handle
 * reopened by openDataBase, and DB_PATH is set only in the constructor, so a DbHelper must be
 * built before any static call. onCreate and onUpgrade do nothing because the schema comes from
 * the copied file.
 */
package com.drasara.ayurvedic.ghareluupchar.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;

import com.drasara.ayurvedic.ghareluupchar.adapter.ContentDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "ayurvedicdb.sqlite";
    private static final int DATABASE_VERSION = 1;
    /**
     * Static so the static methods can build the file path, but assigned only in the constructor,
     * as dataDir + "/databases/".
     */
    private static String DB_PATH;
    Context context;
    private String DB_FULL_PATH = "";
    /**
     * One handle shared by every static method; each fetch closes it, and the next openDataBase
     * call reopens it.
     */
    static SQLiteDatabase db;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.context = context;
        DB_PATH = this.context.getApplicationInfo().dataDir + "/databases/";
        DB_FULL_PATH = DB_PATH + DB_NAME;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * checkversion runs first and saves the current version name as a side effect, so it reports a
     * change only on the first call after the name changes. Example: on a fresh install no name is
     * stored, and "1.3" differs, so the asset is copied; on the next launch the stored "1.3"
     * matches, so a copy happens only if checkDb fails. A copy replaces the whole file, including
     * fav values written earlier.
     */
    public void createDb() {

        boolean newversionIndicator = checkversion();
        boolean dbExist = checkDb();

        // copy the bundled database when missing or after an app update
        if (!dbExist || newversionIndicator) {
            copyDataBase();
        }
    }

    /**
     * Streams the asset into DB_PATH + DB_NAME in 1024-byte chunks, creating the databases folder
     * first if it is absent. The loop ends when read returns 0 or -1, and an IOException is
     * printed and stops the copy.
     */
    private void copyDataBase() {
        try {
            InputStream in = context.getAssets().open(DbHelper.DB_NAME);
            File file = new File(DB_PATH);
            if (!file.exists()) {
                file.mkdir();
            }
            OutputStream output = new FileOutputStream(DB_PATH + DB_NAME);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
            in.close();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens without CREATE_IF_NECESSARY, so a missing or unreadable file throws, db stays null and
     * the result is false. The closed handle is left in db, which is why openDataBase checks
     * isOpen and not only null.
     */
    private boolean checkDb() {
        db = null;
        try {
            db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null) {
            db.close();
        }
        return db != null;
    }

    /**
     * Returns true when no version name is stored or the stored one differs from the installed
     * one, and false if the package is not found. It stores the installed name on every call.
     */
    private boolean checkversion() {
        String latestversion = "", currentversion = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentversion = info.versionName;
            SharedPreferences sharedPreferences = context.getSharedPreferences("MiscPrefsFile", Context.MODE_PRIVATE);

            latestversion = sharedPreferences.getString("Current Version", null);
            Log.v("getting version name", "getAppVersionToPrefs: got " + latestversion);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("Current Version", currentversion).apply();
            Log.v("settinf version name", "setAppVersionToPrefs: set app version to prefs" + currentversion);

            return !currentversion.equals(latestversion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the shared handle, opening it when it is null or closed. With CREATE_IF_NECESSARY, a
     * missing file gives a new empty database, not an error. If opening throws, the trace is
     * printed and db keeps its previous value.
     */
    public static SQLiteDatabase openDataBase() throws SQLException {
        try {
            if (db == null) {

                db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS + SQLiteDatabase.CREATE_IF_NECESSARY);
            } else {
                if (!db.isOpen()) {
                    db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS + SQLiteDatabase.CREATE_IF_NECESSARY);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db;
    }

    /**
     * Returns the name column of every main_category row. This method, fetchImageMainCategoryData
     * and fetchidsCategoryData run the same query without ORDER BY, so their lists match by index
     * only while SQLite returns rows in the same order. An open failure surfaces inside the try
     * and yields an empty list.
     */
    public static ArrayList<String> fetchMainCategoryData() {
        ArrayList<String> dataList = new ArrayList<>();
        db = openDataBase();

        Cursor cursor = null;
        try {
            String MY_QUERY = "Select * from main_category";
            cursor = db.rawQuery(MY_QUERY, null);
            while (cursor.moveToNext()) {
                dataList.add(cursor.getString(cursor.getColumnIndex("name")));

            }
            if (db != null) {
                db.close();

            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataList;
    }
    /**
     * Same rows as fetchMainCategoryData, reading the image column instead.
     */
    public static ArrayList<String> fetchImageMainCategoryData() {
        ArrayList<String> dataList = new ArrayList<>();
        db = openDataBase();

        Cursor cursor = null;
        try {
            String MY_QUERY = "Select * from main_category";
            cursor = db.rawQuery(MY_QUERY, null);
            while (cursor.moveToNext()) {
                dataList.add(cursor.getString(cursor.getColumnIndex("image")));

            }
            if (db != null) {
                db.close();

            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataList;
    }

    /**
     * Same rows again, reading the integer id column.
     */
    public static ArrayList<Integer> fetchidsCategoryData() {
        ArrayList<Integer> dataList = new ArrayList<>();
        db = openDataBase();

        Cursor cursor = null;
        try {
            String MY_QUERY = "Select * from main_category";
            cursor = db.rawQuery(MY_QUERY, null);
            while (cursor.moveToNext()) {
                dataList.add(cursor.getInt(cursor.getColumnIndex("id")));

            }
            if (db != null) {
                db.close();

            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataList;
    }






    /**
     * Decodes Base64 with DEFAULT flags, reads the bytes as UTF-8 and turns each backslash-quote
     * pair into a plain quote. Example: decoded text say \"hi\" comes back as say "hi". On
     * malformed input the exception is swallowed and data keeps its initial value.
     */
    public static String decodebase64(String encodeddata) {
        String data = "";
        try {
            byte[] valueDecoded = Base64.decode(encodeddata, Base64.DEFAULT);
            data = new String(valueDecoded, StandardCharsets.UTF_8);
            data = data.replace("\\\"", "\"");
        } catch (Exception e) {
            e.toString();
        }
        return data;
    }

    /**
     * Returns the sub-category names whose main_id equals catId, in query order; when no row
     * matches, the list is empty.
     */
    public static ArrayList<String> fetchSubCategoryData(int catId) {
        ArrayList<String> dataList = new ArrayList<>();
        String MY_QUERY = "Select * from sub_category where main_id=" + catId;
        db = openDataBase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(MY_QUERY, null);
            while (cursor.moveToNext()) {
                dataList.add(cursor.getString(cursor.getColumnIndex("name")));

            }
            if (db != null) {
                db.close();

            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataList;
    }

    /**
     * Despite its name, subId is compared with cat.id. The result is the content rows of every
     * sub-category under one main category, with the name column read as the title. Example: subId
     * 3 joins conent to sub_category on sub_id and keeps rows whose sub-category has main_id 3.
     */
    public static ArrayList<ContentDto> fetchContentData(int subId) {
        ArrayList<ContentDto> dataList = new ArrayList<>();
        String MY_QUERY = "SELECT cont.*,sub.name FROM conent as cont , sub_category as sub , main_category as cat where cont.sub_id=sub.id AND sub.main_id=cat.id AND cat.id=" + subId;
        db = openDataBase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(MY_QUERY, null);
            while (cursor.moveToNext()) {
                dataList.add(new ContentDto(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("text_data")), cursor.getString(cursor.getColumnIndex("name")), cursor.getInt(cursor.getColumnIndex("fav"))));

            }
            if (db != null) {
                db.close();

            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataList;
    }

    /**
     * Same join and row mapping as fetchContentData across all categories, keeping only rows whose
     * fav is 1.
     */
    public static ArrayList<ContentDto> fetchFavData() {
        ArrayList<ContentDto> dataList = new ArrayList<>();
        String MY_QUERY = "SELECT cont.*,sub.name FROM conent as cont , sub_category as sub , main_category as cat where cont.sub_id=sub.id AND sub.main_id=cat.id AND cont.fav=1";
        db = openDataBase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(MY_QUERY, null);
            while (cursor.moveToNext()) {
                dataList.add(new ContentDto(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("text_data")), cursor.getString(cursor.getColumnIndex("name")), cursor.getInt(cursor.getColumnIndex("fav"))));

            }
            if (db != null) {
                db.close();

            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataList;
    }

    /**
     * Writes value into the fav column of the conent row with this id; 1 makes the row appear in
     * fetchFavData. It returns true however many rows changed and leaves the shared handle open.
     */
    public static boolean makeFavUnfavData(int id, int value) {
        db = openDataBase();
        ContentValues fav = new ContentValues();
        fav.put("fav", value);
        db.update("conent", fav, "id=" + id, null);
        return true;

    }
}
