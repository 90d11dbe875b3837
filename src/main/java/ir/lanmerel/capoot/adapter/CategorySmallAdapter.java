/*
 * Lists categories as small cells with an icon and a title, and hands each tap to the subclass
 * through onClicked. The icon is loaded by Glide from the icon address; when there is none, it
 * comes from a drawable id held in the order field. The row layout is fixed when the adapter is
 * constructed.
 */
package ir.lanmerel.capoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.Category;

import java.util.ArrayList;

public abstract class CategorySmallAdapter extends RecyclerView.Adapter<CategorySmallAdapter.CatViewHolder> {
    private Context context;
    private int layoutId = R.layout.list_cat_grid;
    private ArrayList<Category> categories;

    public CategorySmallAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Works like the two-argument form but inflates resourceId instead of the default row layout.
     */
    public CategorySmallAdapter(Context context, ArrayList<Category> categories, int resourceId) {
        this(context, categories);
        layoutId = resourceId;
    }

    @Override
    public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached here; the RecyclerView attaches it
        // itself.
        View layout = LayoutInflater.from(context).inflate(layoutId, null);
        return new CatViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final CatViewHolder holder, int position) {
        final Category category = categories.get(position);
        holder.title.setText(category.getTitle());
        if (category.getIconAddress() != null && !category.getIconAddress().isEmpty())
            Glide.with(context).load(category.getIconAddress()).placeholder(R.drawable.circle_holder).into(holder.icon);
        else if (category.getOrder() != 0)
            // without an icon address the order field carries a drawable resource id
            holder.icon.setImageResource(category.getOrder());
        // The listener is set again on every bind so it captures the category bound now, not one
        // from an earlier use of the recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicked(category);
            }
        });
    }

    /**
     * Receives the category of the tapped cell.
     */
    public abstract void onClicked(Category category);

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class CatViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        private CatViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.grid_cat_cell_title);
            icon = itemView.findViewById(R.id.grid_cat_cell_icon);
        }
    }
}
