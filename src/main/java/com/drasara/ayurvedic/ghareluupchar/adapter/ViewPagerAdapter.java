/*
 * Pages through a list of ContentDto, one page per item, each showing the item's text data.
 * instantiateItem inflates a page, adds it to the container and returns the view itself as the
 * page key. isViewFromObject matches that key by identity and destroyItem removes it. Styling
 * reads the saved "theme" setting and text size from Utils each time a page is built, so a changed
 * setting shows on newly built pages.
 */
package com.drasara.ayurvedic.ghareluupchar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.drasara.ayurvedic.ghareluupchar.R;
import com.drasara.ayurvedic.ghareluupchar.utils.Utils;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    List<ContentDto> arrayContentData;

    public ViewPagerAdapter(Context context, List<ContentDto> arrayContentData) {
        this.context = context;
        this.arrayContentData = arrayContentData;
    }

    @Override
    public int getCount() {
        return arrayContentData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself as the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ContentDto contentDto = arrayContentData.get(position);
        // The inflater is fetched from the system service on each call and kept in the field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.viewpager_item_content, container, false);
        TextView textdata = view.findViewById(R.id.textdata);
        textdata.setText(contentDto.getData());
        // The page must be added to the container here, since the returned key is the view itself.
        container.addView(view);
        // The night theme gives a black background and white text, and both branches apply the
        // same text size from Utils.getSize.
        if(Utils.getSettings("theme",context).equals("night"))
        {
            View layout=view.findViewById(R.id.mainBackground);
            layout.setBackgroundColor(context.getResources().getColor(R.color.black));
            textdata.setTextColor(context.getResources().getColor(R.color.white));
            textdata.setTextSize(Utils.getSize(context));
        }
        else
        {
            textdata.setTextSize(Utils.getSize(context));

        }

        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
