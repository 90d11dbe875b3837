/*
 * Shows categories as a selectable grid with a text filter, leaving what a selection means to
 * subclasses through onItemSelected. The list passed in serves as both the shown list and the
 * unfiltered list, and generateAllBrands flattens it with each entry's direct subcategories into
 * the pool that the filter searches. A tap moves the green highlight by swapping backgrounds, and
 * each bind repaints from the stored position because cells are recycled. Each filter run drops
 * the selection state before the new list is published.
 */
package ir.lanmerel.capoot.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.Category;

import java.util.ArrayList;

public abstract class BrandsGridAdapter extends RecyclerView.Adapter<BrandsGridAdapter.BrandViewHolder> implements Filterable {
    /**
     * brands is what the grid shows and is replaced on each filter run; brandsAll is the flat
     * search pool and stays empty until generateAllBrands runs; selectedCats is emptied on every
     * filter run.
     */
    private ArrayList<Category> brands = new ArrayList<>(), brandsAll = new ArrayList<>(), selectedCats = new ArrayList<>();
    /**
     * Row layout of the highlighted cell, kept so that a later tap or setSelected(-1) can repaint
     * it without a rebind; it is null when no highlighted cell is known.
     */
    private LinearLayoutCompat selectedLayout;
    /**
     * selected is the adapter position of the highlighted cell, or -1 for none; layoutId only
     * affects view holders created after it is set.
     */
    private int selected = -1, layoutId = R.layout.grid_brand_item;
    private ArrayList<Category> brandsNoFilter = new ArrayList<>();

    /**
     * One list object becomes both the shown list and the unfiltered list, so a short query brings
     * back exactly the list given here.
     */
    public BrandsGridAdapter(ArrayList<Category> brands) {
        this.brandsNoFilter = brands;
        this.brands = brands;
    }

    /**
     * Flattens whatever brands holds right now into brandsAll, putting each entry before its
     * direct subcategories and going one level deep only; for example [A(subcats A1, A2), B] gives
     * [A, A1, A2, B]. Queries of two or more characters search brandsAll, so they find nothing if
     * this has not run.
     */
    public void generateAllBrands() {
        brandsAll = new ArrayList<>();
        Log.d("hdb--2", this.brands.toString());
        for (Category brand : this.brands) {
            brandsAll.add(brand);
            if (brand.getSubcats() != null)
                brandsAll.addAll(brand.getSubcats());
        }
        Log.d("hdb--", brandsAll.toString());
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        Category brand = brands.get(position);
        holder.title.setText(brand.getTitle());
        // without an icon address the recycled cell's earlier icon is cleared
        if (brand.getIconAddress() != null && !brand.getIconAddress().trim().isEmpty())
            Glide.with(holder.itemView.getContext()).load(brand.getIconAddress()).placeholder(R.drawable.placeholder).into(holder.icon);
        else
            Glide.with(holder.itemView.getContext()).clear(holder.icon);
        // Cells are recycled, so each bind sets the highlight from the selected position
        holder.layoutGrid.setBackgroundResource(position == selected ? R.drawable.shape_rounded_green_linear : R.drawable.shape_rounded_gray_linear);
        // Remember the green cell so the next tap or setSelected(-1) can repaint it.
        if (position == selected)
            selectedLayout = holder.layoutGrid;
    }

    /**
     * Called with the tapped category after the highlight has moved to its cell.
     */
    public abstract void onItemSelected(Category category);

    public ArrayList<Category> getSelectedCats() {
        return selectedCats;
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A new result list shifts positions, so the old selection and its remembered cell
                // are dropped.
                selected = -1;
                selectedCats.clear();
                selectedLayout = null;
                Log.d("hdb--", brandsAll.toString());
                String charString = charSequence.toString();
                // The shown list is swapped in publishResults, on the main thread with its notify
                ArrayList<Category> shown;
                // queries shorter than two characters show the unfiltered list
                if (charString.isEmpty() || charString.length() < 2)
                    shown = brandsNoFilter;
                else {
                    ArrayList<Category> filteredList = new ArrayList<>();
                    // Case-insensitive substring match on the title, over top-level entries and
                    // subcategories alike; the query "ph" keeps a title "iPhone" whichever level
                    // it sits on.
                    for (Category row : brandsAll) {
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    shown = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the list and notifying in the same step keeps getItemCount in line
                // with the rows that get bound.
                brands = (ArrayList<Category>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public ArrayList<Category> getBrands() {
        return brands;
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayoutCompat layoutGrid;

        public BrandViewHolder(final View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.brand_icon);
            title = itemView.findViewById(R.id.brand_title);
            layoutGrid = itemView.findViewById(R.id.layout_grid);
            layoutGrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // no position while a change waits for its layout pass
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // The earlier green cell takes this cell's current background, which is the
                    // unselected one unless the same cell is tapped again; only then does this
                    // cell turn green.
                    if (selected >= 0 && selectedLayout != null)
                        selectedLayout.setBackground(layoutGrid.getBackground());
                    selected = getAdapterPosition();
                    selectedLayout = layoutGrid;
                    layoutGrid.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.shape_rounded_green_linear));
                    // brands is the current filtered list here, so the reported category matches
                    // the visible cell.
                    onItemSelected(brands.get(getAdapterPosition()));
                }
            });

        }
    }

    /**
     * Only view holders inflated after this call use the new layout.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Passing -1 repaints the remembered cell gray at once. Any other value is only stored and
     * shows when that position is next bound, so the caller has to trigger a rebind.
     */
    public void setSelected(int selected) {
        if (selected == -1 && selectedLayout != null)
            selectedLayout.setBackgroundResource(R.drawable.shape_rounded_gray_linear);
        this.selected = selected;
    }
}
