/*
 * Shows categories as tag chips. The chip whose id matches the stored selection gets the selected
 * background, and taps go to the subclass through onClicked.
 */
package ir.lanmerel.capoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.Category;

import java.util.ArrayList;

public abstract class CategoryTagAdapter extends RecyclerView.Adapter<CategoryTagAdapter.CatViewHolder> {
    private Context context;
    private ArrayList<Category> categories;
    private String selectedCatName;

    public CategoryTagAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.list_cattag_grid, null);
        return new CatViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final CatViewHolder holder, int position) {
        final Category category = categories.get(position);
        // The stored value is compared with the category id as text, ignoring case; when nothing
        // is stored, every chip gets the plain background.
        if (selectedCatName != null && selectedCatName.equalsIgnoreCase(category.getCatId() + ""))
            holder.title.setBackgroundResource(R.drawable.tag_item_selected);
        else
            holder.title.setBackgroundResource(R.drawable.tag_item);
         holder.title.setText(category.getTitle());

        // Set again on each bind so the lambda holds the category at this position.
        holder.itemView.setOnClickListener(view -> onClicked(category));
    }

    public abstract void onClicked(Category category);

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Only stores the value, and chips repaint when they are next bound, so a notify call is
     * needed before the change shows.
     */
    public void setSelectedCatName(String selectedCatName) {
        this.selectedCatName = selectedCatName;
    }

    static class CatViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        private CatViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.grid_cat_cell_title);
        }
    }
}
