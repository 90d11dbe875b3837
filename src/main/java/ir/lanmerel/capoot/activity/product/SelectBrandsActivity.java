/*
 * A brand picker. onCreate checks connectivity and requests the brand list. onResponseReceived
 * parses the flat list, links each brand to its children by parent_id, and puts only top-level
 * brands into brands, which a two-column grid shows. Choosing a brand that has subbrands swaps the
 * grid to those subbrands and keeps the top level in brandsTemp, so back and home can restore it.
 * Choosing a leaf either returns id, main_id and title to the caller (when the "callback" extra is
 * set) or saves the choice in AppPreference and restarts through SplashActivity with "branded".
 */
package ir.lanmerel.capoot.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.NoConnectionActivity;
import ir.lanmerel.capoot.activity.SplashActivity;
import ir.lanmerel.capoot.adapter.BrandsGridAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.ActivitySelectBrandBinding;
import ir.lanmerel.capoot.model.Category;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectBrandsActivity extends FullAppCompatActivity implements RequestListener {

    /**
     * This is the list the adapter renders. It is replaced in place, never reassigned, so
     * notifyDataSetChanged sees each swap.
     */
    ArrayList<Category> brands = new ArrayList<>();
    /**
     * Holds the top-level brands followed by the direct subbrands of each.
     */
    ArrayList<Category> searchBrands = new ArrayList<>();
    /**
     * Non-empty only while subbrands are shown; it holds the top level that back and home restore.
     */
    ArrayList<Category> brandsTemp = new ArrayList<>();
    /**
     * Time of the last back press, used for the two-second double-press exit.
     */
    long lastPressed;
    /**
     * The parent of the chosen subbrand, or the brand itself when a top-level brand with no
     * subbrands is picked.
     */
    Category brandMain;
    private BrandsGridAdapter adapter;
    private RequestManager requestManager;
    private ActivitySelectBrandBinding binding;
    private AppPreference appPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivitySelectBrandBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            requestManager = new RequestManager(this);
            appPreference = AppPreference.getInstance(this);

            // Every selection clears the search text, which runs onTextChanged again with an empty
            // filter.
            adapter = new BrandsGridAdapter(brands) {
                @Override
                public void onItemSelected(Category category) {
                    handleOnBrandSelect(category);
                    binding.searchBrands.setText("");
                }
            };

            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.recyclerView.setAdapter(adapter);

            findViewById(R.id.loader).setVisibility(View.VISIBLE);

            Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "انتخاب برند"));
            // adapter.getSelected() is used as an index into brands to find the chosen id; every
            // filter resets it to -1, and then nothing is chosen and nothing happens.
            binding.nextButton.setOnClickListener(view -> {
                if (adapter.getSelected() < 0)
                    return;
                if (MainActivity.mainActivity != null)
                    MainActivity.mainActivity.finish();
                appPreference.setString("brand", "" + brands.get(adapter.getSelected()).getCatId());

                Intent intent = new Intent(currentContext, SplashActivity.class);
                intent.putExtra("branded", true);
                startActivity(intent);
                finish();

            });

            binding.searchBrands.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String search = charSequence.toString().trim();

                    adapter.getFilter().filter(search);

                    // The next button shows only when adapter.getBrands() is empty after
                    // filtering.
                    binding.nextButton.setVisibility(adapter.getBrands().isEmpty() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            // When offline, no request is sent and NoConnectionActivity opens instead.
            if (Utilities.isOnline(this))
                requestManager.getBrands();
            else {
                noConnection();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleOnBrandSelect(Category category) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setSubtitle(category.getTitle());

        // A brand with subbrands only drills down; nothing is saved yet except its id as
        // "brand_main".
        if (category.getSubcats() != null && category.getSubcats().size() > 0) {
            appPreference.setString("brand_main", "" + category.getCatId());
            brandMain = category;

            brandsTemp.addAll(brands);
            brands.clear();
            brands.addAll(category.getSubcats());
            adapter.notifyDataSetChanged();
        } else {
            // For a top-level leaf, brandMain is the brand itself, so the full name reads "X / X";
            // for a subbrand (also one found by search), it is its parent.
            brandMain = category;
            for (Category c : searchBrands)
                if (c.getCatId() == category.getParent_id())
                    brandMain = c;

            // In callback mode, a parent "A" (id 3) with a chosen subbrand "B" (id 7) returns id
            // 7, main_id 3 and title "A / B".
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("callback")) {
                Bundle data = new Bundle();
                data.putInt("id", category.getCatId());
                if (brandMain != null)
                    data.putInt("main_id", brandMain.getCatId());
                data.putString("title", brandMain.getTitle() + " / " + category.getTitle());

                Intent intent = new Intent();
                intent.putExtras(data);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }

            if (MainActivity.mainActivity != null)
                MainActivity.mainActivity.finish();
            // Saves the current brands list as JSON (the subbrands when drilled down), plus the
            // chosen id, name and main name, then restarts the app through SplashActivity.
            appPreference.setCacheString("SP_CACHE_BRANDS", new Gson().toJson(brands));
            appPreference.setBrand(brandMain.getTitle(), category);
            Intent intent = new Intent(currentContext, SplashActivity.class);
            intent.putExtra("branded", true);
            startActivity(intent);
            finish();
        }
    }

    private void noConnection() {
        Intent in = new Intent(this, NoConnectionActivity.class);
        in.putExtra("class", getClass().getName());
        startActivity(in);
        finish();
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestID, Object... response) {
        try {
            Log.d("hdb--", response[0].toString());
            JSONObject object = new JSONObject(response[0].toString());
            // A "message" field, if present, is shown in a banner above the grid.
            if (object.has("message")) {
                binding.messageLayout.setVisibility(View.VISIBLE);
                binding.messageBody.setText(object.getString("message"));
            }

            ArrayList<Category> allBrands = new ArrayList<>();
            allBrands.addAll(Arrays.asList(new Gson().fromJson(object.getString("data"), Category[].class)));

            // Compares every pair, O(n²). For example, ids 1 (parent 0) and 5 (parent 1) give
            // brands = [1], with 5 as its subbrand. Only brands with parent_id 0 are shown at the
            // top.
            for (int i = 0; i < allBrands.size(); i++) {
                for (int j = 0; j < allBrands.size(); j++) {
                    if (allBrands.get(i).getCatId() == allBrands.get(j).getParent_id())
                        allBrands.get(i).addSubCat(allBrands.get(j));
                }

                if (allBrands.get(i).getParent_id() == 0)
                    brands.add(allBrands.get(i));
            }
            searchBrands.addAll(brands);
            for (Category c : brands) {
                if (c.getSubcats() != null && !c.getSubcats().isEmpty())
                    searchBrands.addAll(c.getSubcats());
            }

            // Picking a suggestion from the search field goes through the same handler as tapping
            // the grid.
            binding.searchBrands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object obj = parent.getItemAtPosition(position);
                    if (obj instanceof Category)
                        handleOnBrandSelect((Category) obj);
                }
            });

            findViewById(R.id.loader).setVisibility(View.GONE);

            adapter.generateAllBrands();
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request, as being offline in onCreate, opens NoConnectionActivity, which can try
     * again.
     */
    @Override
    public void onErrorReceived(Throwable t) {
        noConnection();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // While subbrands are shown, home restores the top level, clears the selection and hides
        // the next button instead of leaving.
        if (item.getItemId() == android.R.id.home && !brandsTemp.isEmpty()) {
            if (getSupportActionBar() != null)
                getSupportActionBar().setSubtitle(null);

            brands.clear();
            brands.addAll(brandsTemp);
            brandsTemp.clear();
            adapter.notifyDataSetChanged();
            adapter.setSelected(-1);
            binding.nextButton.setVisibility(View.GONE);
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like home while subbrands are shown.
        if (!brandsTemp.isEmpty()) {
            if (getSupportActionBar() != null)
                getSupportActionBar().setSubtitle(null);

            brands.clear();
            brands.addAll(brandsTemp);
            brandsTemp.clear();
            adapter.notifyDataSetChanged();
            adapter.setSelected(-1);
            binding.nextButton.setVisibility(View.GONE);
            return;
        }
        // A second press within 2000 ms exits. For example, after a press at t=10000, a press at
        // 11500 exits, while one at 12500 shows the toast and restarts the timer.
        if (this.lastPressed + 2000 > System.currentTimeMillis())
            super.onBackPressed();
        else
            Toast.makeText(getBaseContext(), "برای خروج یکبار دیگر کلید بازگشت را فشاردهید!", Toast.LENGTH_SHORT).show();

        this.lastPressed = System.currentTimeMillis();
    }
}
