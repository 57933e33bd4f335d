/*
 * Lists the sub-category names of one main category, one text row per name, and opens Description
 * on a tap. The tap sends the row's adapter position as "postion" and the main category id given
 * to the constructor as "mainId". The receiver therefore gets an index into this list, not a
 * database row id, and must pair it with the same main category to find the row.
 */
package com.drasara.ayurvedic.ghareluupchar.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasara.ayurvedic.ghareluupchar.R;
import com.drasara.ayurvedic.ghareluupchar.ui.Description;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {
    Context context;
    String TAG = "GridAdapter";

    List<String> mainCategory;
    TypedArray imgs;
    /**
     * Holds the main category id only so each tap can forward it.
     */
    int main_catid = 0;


    public SubCategoryAdapter(Context context, List<String> mainCategory, int main_catid) {
        this.context = context;
        this.mainCategory = mainCategory;
        this.main_catid = main_catid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryAdapter.ViewHolder holder, int position) {
        // Names are trimmed before display, so stored surrounding whitespace never shows.
        holder.tvspecies.setText(mainCategory.get(position).trim());
    }

    @Override
    public int getItemCount() {
        return mainCategory.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvspecies;
        public ImageView imgThumbnail;

        public ViewHolder(View itemView) {
            super(itemView);
            tvspecies = itemView.findViewById(R.id.cat_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, Description.class);
            // getAdapterPosition is the row's place in mainCategory at the moment of the tap.
            intent.putExtra("postion", getAdapterPosition());
            intent.putExtra("mainId", main_catid);
            context.startActivity(intent);
        }

    }
}
