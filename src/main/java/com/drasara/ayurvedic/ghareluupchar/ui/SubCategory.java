/*
 * Lists the sub-categories of one main category. The Intent's extras give the category id, the
 * title and an asset image name; then createDb runs, and the rows from fetchSubCategoryData go to
 * SubCategoryAdapter together with the id.
 */
package com.drasara.ayurvedic.ghareluupchar.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasara.ayurvedic.ghareluupchar.R;
import com.drasara.ayurvedic.ghareluupchar.adapter.SubCategoryAdapter;
import com.drasara.ayurvedic.ghareluupchar.database.DbHelper;
import com.drasara.ayurvedic.ghareluupchar.utils.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * The sub-categories of the main category that GridAdapter sends under "postion", with its name
 * as the title and its image on top.
 */
public class SubCategory extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        // A missing "postion" extra falls back to category 0.
        int id = getIntent().getIntExtra("postion", 0);
        setTitle(getIntent().getStringExtra("name"));
        ImageView image = findViewById(R.id.img_category);
        // The stored image name is trimmed before the path is built, so " tulsi " opens
        // image/tulsi.png.
        try (InputStream in = getAssets().open("image/" + getIntent().getStringExtra("image").trim() + ".png")) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing asset only prints the trace; the list below still loads.
            e.printStackTrace();
        }
        DbHelper db = new DbHelper(this);
        db.createDb();
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SubCategoryAdapter(this, db.fetchSubCategoryData(id), id));
    }
}
