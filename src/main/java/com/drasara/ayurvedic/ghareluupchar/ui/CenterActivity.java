/*
 * Home screen that lists the main categories in a two-column grid and routes its options menu.
 * createDb runs before the static DbHelper fetches, and the three lists they return go straight to
 * GridAdapter, whose cell clicks open SubCategory. Each menu item starts its own screen.
 */
package com.drasara.ayurvedic.ghareluupchar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasara.ayurvedic.ghareluupchar.R;
import com.drasara.ayurvedic.ghareluupchar.adapter.GridAdapter;
import com.drasara.ayurvedic.ghareluupchar.database.DbHelper;
import com.drasara.ayurvedic.ghareluupchar.utils.BaseActivity;

/**
 * The grid of main categories, opened by the splash. Its menu opens the favourites, the settings
 * and the privacy policy.
 */
public class CenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center);
        // The bundled database is copied before the first fetch.
        new DbHelper(this).createDb();
        RecyclerView grid = findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        // The names, ids and image names go over as three separate lists, read from the database
        // once per creation; the tests expect two main categories.
        grid.setAdapter(new GridAdapter(this, DbHelper.fetchMainCategoryData(), DbHelper.fetchidsCategoryData(), DbHelper.fetchImageMainCategoryData()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_center, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its screen and returns true to mark the click handled; any other
        // id falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.action_favorites:
                startActivity(new Intent(this, FavoriteActivity.class));
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_privacy:
                startActivity(new Intent(this, Privacy.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
