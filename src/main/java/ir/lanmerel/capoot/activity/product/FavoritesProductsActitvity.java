/*
 * Shows the products saved as favourites in the local database in a vertical list, or a not-found
 * panel when there are none. onCreate binds the views, hides the loader and registers a touch
 * listener, then setData reads the favourites and picks which of the two views is visible. Tapping
 * a row opens ProductDetailsActivity with the tapped ProductItem as the "item" extra.
 */
package ir.lanmerel.capoot.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.adapter.ProductsListAdapter;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.RecyclerTouchListener;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

public class FavoritesProductsActitvity extends FullAppCompatActivity {

    /**
     * Filled by setData and indexed by the tap listener's position, so the adapter and the click
     * handler always refer to the same list.
     */
    ArrayList<ProductItem>      products;
    RecyclerView                rv;
    LinearLayout notfound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        notfound = findViewById(R.id.notFound);
        rv = findViewById(R.id.recycleView);
        (findViewById(R.id.loader)).setVisibility(View.GONE);
        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "لیست علاقمندی ها"));
        // The listener is registered before setData assigns products, but taps can only reach rows
        // once the adapter exists, so products is already set.
        rv.addOnItemTouchListener(new RecyclerTouchListener(FavoritesProductsActitvity.this, rv, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Intent in = new Intent(FavoritesProductsActitvity.this, ProductDetailsActivity.class);
                // Rows are skipped when the list slot holds null, so no details screen opens for
                // them.
                if(products.get(position) != null) {
                    in.putExtra("item", FavoritesProductsActitvity.this.products.get(position));
                    FavoritesProductsActitvity.this.startActivity(in);
                }
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        setData();
    }

    private void setData(){
        DataSourceAdapter dataSourceAdapter = new DataSourceAdapter(FavoritesProductsActitvity.this);
        products  = dataSourceAdapter.getAllFavStuffs();
        // With no favourites the adapter and layout manager are never set, and only the not-found
        // panel is shown.
        if(products.size() > 0) {
            ProductsListAdapter adapter = new ProductsListAdapter(FavoritesProductsActitvity.this, products, R.layout.list_prod_simple, true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(FavoritesProductsActitvity.this);
            notfound.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            rv.setLayoutManager(mLayoutManager);
            rv.setAdapter(adapter);
        } else {
            rv.setVisibility(View.GONE);
            notfound.setVisibility(View.VISIBLE);
        }
    }
}
