/*
 * Shows main categories in a grid from three lists that must line up by index: names, ids and
 * image names. Each cell shows the trimmed image name as its label and a thumbnail decoded from
 * the app assets at "image/" + name + ".png". Tapping a cell opens SubCategory with that
 * position's id, name and image name as extras. The item count comes from the name list, so the
 * other two lists must be at least as long.
 */
package com.drasara.ayurvedic.ghareluupchar.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasara.ayurvedic.ghareluupchar.R;
import com.drasara.ayurvedic.ghareluupchar.ui.SubCategory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {
     Context context;
     String TAG = "GridAdapter";

    /**
     * onBindViewHolder and onClick read every list at the same position, so index i in each must
     * describe the same category.
     */
    List<String> mainCategory;
    List<String> image_mainCategory;
    List<Integer> idsCategory;


    public GridAdapter(Context context, List<String> mainCategory, List<Integer> idsCategory, List<String> image_mainCategory) {
        this.context = context;
        this.mainCategory = mainCategory;
        this.idsCategory = idsCategory;
        this.image_mainCategory = image_mainCategory;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridAdapter.ViewHolder holder, int position) {
        // The label uses the image-name list, not mainCategory.
        holder.tvspecies.setText(image_mainCategory.get(position).trim());
        String plantname=image_mainCategory.get(position).trim();
        Toast.makeText(context,plantname,Toast.LENGTH_LONG);
        InputStream image = null;
        try {
            // If the asset cannot be opened, the trace is printed and image stays null.
            image = context.getAssets().open("image/"+image_mainCategory.get(position).trim()+".png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(image);
        try {
            // The stream is closed once decoding has produced the bitmap, which no longer needs
            // it.
            if (image != null) image.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.img_thumb.setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        return mainCategory.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView img_thumb;
        public TextView tvspecies;

        public ViewHolder(View itemView) {
            super(itemView);
            img_thumb = itemView.findViewById(R.id.img_thumb);
            tvspecies = itemView.findViewById(R.id.tv_species);
            // The holder is its own click listener, so onClick reads its current adapter position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Log.d(TAG, "onClick Position=> " + getAdapterPosition());
            Intent intent = new Intent(context, SubCategory.class);
            // The extra key is spelled "postion", and the receiving screen must read it with that
            // spelling.
            intent.putExtra("postion", idsCategory.get(getAdapterPosition()));
            intent.putExtra("name", mainCategory.get(getAdapterPosition()));
            intent.putExtra("image", image_mainCategory.get(getAdapterPosition()));
            context.startActivity(intent);

        }

    }
}
