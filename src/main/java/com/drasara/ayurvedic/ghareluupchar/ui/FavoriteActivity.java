/*
 * Pages through the favourite entries. The list is read once in onCreate after createDb and fed to
 * ViewPagerAdapter, and the page listener keeps the activity title on the shown entry's title.
 */
package com.drasara.ayurvedic.ghareluupchar.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.drasara.ayurvedic.ghareluupchar.R;
import com.drasara.ayurvedic.ghareluupchar.adapter.ContentDto;
import com.drasara.ayurvedic.ghareluupchar.adapter.ViewPagerAdapter;
import com.drasara.ayurvedic.ghareluupchar.database.DbHelper;
import com.drasara.ayurvedic.ghareluupchar.utils.BaseActivity;

import java.util.List;

/**
 * The entries marked as favourite, one page each; the title follows the page.
 */
public class FavoriteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        DbHelper db = new DbHelper(this);
        db.createDb();
        final List<ContentDto> favorites = db.fetchFavData();
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new ViewPagerAdapter(this, favorites));
        // onPageSelected is not called for the first page, so its title is set here; an empty list
        // keeps the default title, since get(0) would throw.
        if (!favorites.isEmpty()) {
            setTitle(favorites.get(0).getTittle());
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position indexes the same captured list that the adapter shows, so it stays in
                // range.
                setTitle(favorites.get(position).getTittle());
            }
        });
    }
}
