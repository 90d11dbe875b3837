/*
 * Home screen of the shop. It shows a two-column product grid filled from the first row of the
 * shared static MainActivity.productsRows. A search field filters that grid. A horizontal strip of
 * brand chips is built from a brand list cached as JSON in AppPreference. The screen also shows an
 * optional banner read from its arguments and, with a one-second delay, a two-step guide.
 * Swipe-to-refresh sends an index request through RequestManager, and the reply comes back to this
 * fragment as the listener. parseLists then rebuilds the shared rows and refills the grid in
 * place. Other screens call the public update methods to sync cart flags, the pending-orders
 * banner and the inquiry bar, and most of those methods need the view to have been created.
 */
package ir.lanmerel.capoot.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.kcrimi.tooltipdialog.ToolTipDialog;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.OrdersHistoryActivity;
import ir.lanmerel.capoot.activity.PriceInquiresListActivity;
import ir.lanmerel.capoot.activity.SplashActivity;
import ir.lanmerel.capoot.activity.product.SelectBrandsActivity;
import ir.lanmerel.capoot.adapter.CategoryTagAdapter;
import ir.lanmerel.capoot.adapter.ProductsListAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.FragmentMainBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.dialogs.ProductDetailsFragment;
import ir.lanmerel.capoot.dialogs.RequestProductDialog;
import ir.lanmerel.capoot.model.Category;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.model.ProductsRowItem;
import ir.lanmerel.capoot.utils.AppConstants;
import ir.lanmerel.capoot.utils.AppPreference;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RequestListener {
    /**
     * The product list given to the grid adapter; it is cleared and refilled in place and followed
     * by notify calls, never replaced.
     */
    private final ArrayList<ProductItem> productItems = new ArrayList<>();
    /**
     * Brand chips for the strip, with the "change brand" entry (id -1) always put in front.
     */
    private final ArrayList<Category> brands = new ArrayList<>();
    AppPreference appPreference;
    private FragmentMainBinding binding;
    private ProductsListAdapter productsRowAdapter;
    private RequestManager requestManager;
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    /**
     * Id of the stored brand when it matches a cached brand, else -1; it is passed to the product
     * request dialog.
     */
    private int catId = -1;
    private String catName;

    /**
     * Needs an intent that carries extras, since getExtras() is dereferenced directly; it copies
     * the product rows, banners and message into the fragment arguments that onCreateView reads.
     */
    public static MainFragment newInstance(Intent intent) {
        MainFragment myFragment = new MainFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("productsRows", intent.getExtras().getParcelableArrayList("productsRows"));
        args.putStringArrayList("banners", intent.getStringArrayListExtra("banners"));
        args.putString("message", intent.getStringExtra("message"));
        myFragment.setArguments(args);
        intent.getExtras().clear();
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated before the try, so the price-inquiry link below is wired and a root view is
        // returned even when the setup fails.
        binding = FragmentMainBinding.inflate(inflater, container, false);
        // Any failure in the block (no arguments, a message that is not JSON, a broken brand
        // cache) is printed, and the rest of the setup is skipped.
        try {


            requestManager = new RequestManager(this);
            appPreference = AppPreference.getInstance(getActivity());

            productItems.clear();

            // The grid shows the first row's products; a brand with no product rows leaves it
            // empty, and the rest of the setup still runs.
            if (!MainActivity.productsRows.isEmpty())
                productItems.addAll(MainActivity.productsRows.get(0).getProducts());

            // Tapping a product opens its details dialog, tagged with the product id; the add
            // button hands the product to MainActivity.showClaims and does not use the quantity.
            productsRowAdapter = new ProductsListAdapter(getActivity(), productItems, R.layout.list_prod_index) {
                public void onClicked(ProductItem currentProduct) {
                    ProductDetailsFragment fragment = new ProductDetailsFragment(currentProduct);
                    fragment.show(getChildFragmentManager(), currentProduct.getId());
                }

                public void onAddCart(ProductItem currentProduct, int quantity) {
                    MainActivity.mainActivity.showClaims(currentProduct);
                }
            };
            binding.productsRecycler.setAdapter(productsRowAdapter);
            binding.productsRecycler.setHasFixedSize(true);
            binding.productsRecycler.setItemViewCacheSize(20);
            binding.productsRecycler.setDrawingCacheEnabled(true);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            binding.productsRecycler.setLayoutManager(layoutManager);

            binding.searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = s.toString().trim();
                    // Filtering runs asynchronously, so the empty-result panel is toggled once the
                    // filtered list is published.
                    productsRowAdapter.getFilter().filter(text, found -> binding.requestLayout.setVisibility(productsRowAdapter.getList().isEmpty() ? View.VISIBLE : View.GONE));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Emptying the field also fires onTextChanged with "", which restores the unfiltered
            // list; the panel is hidden right away rather than waiting for that filter to finish.
            binding.clearText.setOnClickListener(view -> {
                binding.searchField.setText("");
                binding.requestLayout.setVisibility(View.GONE);
            });
            binding.filter.setOnClickListener(view -> startActivity(new Intent(getActivity(), SelectBrandsActivity.class)));

            binding.swipRefresh.setOnRefreshListener(this);

            // Only present when the fragment was made through newInstance; without arguments this
            // throws and the outer catch ends the setup.
            String mess = getArguments().getString("message");
            if (mess != null && !mess.isEmpty()) {
                binding.messageLayout.setVisibility(View.VISIBLE);
                // The message argument must be a JSON object with "title", "message" and "type"
                // keys. A missing key reads as empty text, so the rest of the setup still runs.
                JSONObject obj = new JSONObject(mess);
                binding.messageTitle.setText(obj.optString("title"));
                binding.messageBody.setText(obj.optString("message"));
                // Only a "rate" message gets a button, which opens the order history and hides the
                // banner; other types show just the title and body.
                if (obj.optString("type").equalsIgnoreCase("rate")) {
                    binding.messageButton.setVisibility(View.VISIBLE);
                    binding.messageButton.setOnClickListener(v -> {
                        startActivity(new Intent(getActivity(), OrdersHistoryActivity.class));
                        binding.messageLayout.setVisibility(View.GONE);
                    });
                }
            }
            // Brand list

            String selectedBrand = appPreference.getString("brand");


            // Reset for every new view, so a brand that no longer matches leaves -1 rather than an
            // old id.
            catId = -1;
            catName = appPreference.getString(AppConstants.SP_KEY_BRAND_FULL_NAME);

            // The brands list is a field and can outlive the view, so it is built anew for each
            // view and the new brandsRecycler gets its adapter.
            brands.clear();
            if (brands.isEmpty()) {
                // This reads the brand list cached as JSON. A missing cache reads as an empty list,
                // which leaves the brand change chip alone; JSON that is not valid ends the whole
                // setup in the outer catch.
                brands.addAll(new ArrayList<>(Arrays.asList(new Gson().fromJson(appPreference.getString("SP_CACHE_BRANDS", "[]"), Category[].class))));
                binding.brandsRecycler.setVisibility(View.VISIBLE);
                binding.brandsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));

                if (!brands.isEmpty()) {
                    // Removing during the for-each is followed at once by break, so the iterator
                    // is never advanced after the change. For example, [A(3), B(7), C(9)] with the
                    // stored brand "7" becomes [B, A, C] and catId becomes 7.
                    for (Category category : brands) {

                        if (selectedBrand != null && selectedBrand.equalsIgnoreCase("" + category.getCatId())) {

                            // move the selected brand to the front
                            brands.remove(category);
                            brands.add(0, category);
                            catId = category.getCatId();
                            break;
                        }
                    }
                }

                String bName = appPreference.getString("SP_KEY_MAIN_BRAND_NAME", "");

                // Added after the move, so the list becomes [change-chip, B, A, C]; the title
                // carries the stored main brand name.
                brands.add(0, new Category(-1, "تغییر برند ( " + bName + " )"));

                CategoryTagAdapter adapter = new CategoryTagAdapter(getActivity(), brands) {
                    public void onClicked(Category category) {
                        // The id -1 entry is the change-brand chip, and it opens brand selection
                        // instead of applying a brand.
                        if (category.getCatId() == -1) {
                            startActivity(new Intent(getContext(), SelectBrandsActivity.class));
                            return;
                        }
                        // A brand with no subcategories is applied straight away, under its own
                        // name when top-level, else under the stored main brand. The app is then
                        // restarted through the splash screen, so everything is reloaded for that
                        // brand.
                        if (category.getSubcats() == null) {
                            appPreference.setBrand(category.getParent_id() == 0 ? category.getTitle() : bName, category);
                            Intent intent = new Intent(getContext(), SplashActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            // The brand is stored at once; picking a model below stores that model
                            // under the same title instead.
                            appPreference.setBrand(category.getTitle(), category);

                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("مدل را انتخاب کنید :");
                            // Titles follow the order of getSubcats(), so the picked index "which"
                            // maps straight back to the model in that list.
                            String[] list = new String[category.getSubcats().size()];
                            for (int i = 0; i < category.getSubcats().size(); i++) {
                                list[i] = category.getSubcats().get(i).getTitle();
                            }
                            builder.setItems(list, (dialog, which) -> {
                                // As in SelectBrandsActivity, the chosen model is stored under this
                                // brand, and its models become the cached brand list.
                                appPreference.setCacheString("SP_CACHE_BRANDS", new Gson().toJson(category.getSubcats()));
                                appPreference.setBrand(category.getTitle(), category.getSubcats().get(which));
                                Intent intent = new Intent(getContext(), SplashActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            });
                            builder.show();
                        }
                    }
                };

                // Hands the stored brand value to the adapter before attaching it.
                adapter.setSelectedCatName(selectedBrand);
                binding.brandsRecycler.setAdapter(adapter);
            }


            // The request dialog gets the current search text, catId (-1 when no cached brand
            // matched) and the stored brand full name.
            binding.submitRequest.setOnClickListener(v -> RequestProductDialog.newInstance(binding.searchField.getText().toString().trim(), catId, catName).show(getChildFragmentManager(), ""));

            // Clearing after use means a later onCreateView reads a null message and does not show
            // the banner again.
            getArguments().clear();


            // Guide
            if (!productItems.isEmpty() && appPreference.isHomeTourEnabled()) {
                // Posted on the main looper with a 1000 ms delay; layoutManager.getChildAt(0) is
                // read only when the first step is dismissed.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    // Nothing shows when the person has left the screen within the delay
                    if (isAdded() && appPreference.getBoolean("IS_SEARCH_Tour_Enabled", true)) {
                        ToolTipDialog dialog = new ToolTipDialog(requireContext(), requireActivity(), R.style.ToolTipDialogTheme_Custom)
                                .title("جستجو کنید!")
                                .content(
                                        "نام یا کد فنی محصول مورد نظر خود را وارد کنید و اگر به نتیجه ی دلخواه نرسیدید از طریق ثبت درخواست محصول نیاز خود را اعلام کنید. "
                                ).addPeekThroughView(binding.searchField);


                        // The product step is chained to the dismissal of the search step, so the
                        // two show one after the other.
                        dialog.setOnDismissListener(dialog1 -> {
                            ToolTipDialog dialog2 = new ToolTipDialog(requireContext(), requireActivity(), R.style.ToolTipDialogTheme_Custom)
                                    .title("انتخاب محصول")
                                    .content(

                                            "برای شروع اولین سفارش ابتدا یک محصول را انتخاب کنید. برای افزودن محصول به سبد خرید کافی است کلید + را انتخاب نمایید."
                                    ).addPeekThroughView(layoutManager.getChildAt(0));

                            dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // The home tour is turned off only when the second step is
                                    // dismissed.
                                    appPreference.setBoolean("IS_HOME_Tour_Enabled", false);
                                }
                            });
                            dialog2.show();
                            // The search tour is turned off as soon as the second step is shown.
                            appPreference.setBoolean("IS_SEARCH_Tour_Enabled", false);


                        });
                        dialog.show();


                    }

                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept outside the try, so the link works even when the setup above failed.
        binding.announceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PriceInquiresListActivity.class));
            }
        });
        return binding.getRoot();
    }

    /**
     * A count of zero or less hides the banner when it shows this note, so a message from the main
     * page (e.g. "rate") stays. The null check on binding is done only in that branch, so a
     * positive count needs the view to already exist.
     */
    public void updatePendingOrdersMessage(int number, View.OnClickListener listener) {
        if (number <= 0) {
            if (binding != null && binding.messageTitle.getText().toString().equals("پیگیری سفارشات")) {
                binding.messageLayout.setVisibility(View.GONE);
            }
            return;
        }
        // Reached only for a count of one or more; for example, 3 shows a body that states three
        // orders await payment.
        binding.messageLayout.setVisibility(View.VISIBLE);
        binding.messageTitle.setText("پیگیری سفارشات");
        binding.messageBody.setText(
                "شما " + number + " سفارش در انتظار پرداخت دارید، لطفا نسبت به تکمیل سفارش اقدام کنید. در غیر این صورت به زودی لغو خواهند شد."
        );
        // Closing hides the banner without changing its text, so a later call with zero still sees
        // this title.
        binding.closeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.messageLayout.setVisibility(View.GONE);
            }
        });

        // Replaces any listener set in onCreateView. The button itself is made visible only in the
        // "rate" branch there, so here only its action changes.
        binding.messageButton.setOnClickListener(listener);


    }

    /**
     * Every added flag is reset first, then set again for each id found in data. Matching cart
     * items with the same label also take their price from the product list.
     */
    public void updateAllListCartStatus(ArrayList<ProductItem> data) {
        for (ProductItem item : productItems) {
            item.setAdded(false);
        }
        for (int j = 0; j < productItems.size(); j++) {
            // Every pair is compared, so a product matches each cart item with the same id. For
            // example, cart items (id 5, label "A") and (id 5, label "B") against product (5, "A")
            // set the flag once and copy the price only to the first.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId().equals(productItems.get(j).getId())) {
                    productItems.get(j).setAdded(true);
                    if (TextUtils.equals(data.get(i).getLabel(), productItems.get(j).getLabel()))
                        data.get(i).setPrice(productItems.get(j).getPrice());
                }
            }
        }
        // The adapter exists only after onCreateView, so the flags can be updated before the view
        // is built.
        if (productsRowAdapter != null) {
            productsRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ids are matched ignoring case here, unlike the exact match above; each matching position is
     * redrawn. The adapter is used directly, so onCreateView must have run.
     */
    public void updateListCartStatus(ProductItem productItem) {
        for (int i = 0; i < productItems.size(); i++) {
            if (productItem.getId().equalsIgnoreCase(productItems.get(i).getId())) {
                productItems.get(i).setAdded(productItem.isAdded());
                productsRowAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onRefresh() {
        // RequestManager was built with this fragment as its listener, so the result arrives in
        // onResponseReceived or onErrorReceived.
        requestManager.getIndex(appPreference.getUserId(), appPreference.getBrand());
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        String data;
        try {
            // The first response value must be the index JSON text; any parse or layout failure
            // below goes to the catch.
            data = response[0].toString();

            parseLists(data);
            // The spinner stops here only after the lists were rebuilt; failures stop it through
            // onErrorReceived.
            binding.swipRefresh.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            // A reply that can't be read stops the spinner and tells the person, as a failure does
            onErrorReceived(e);
        }
    }

    @Override
    public void onErrorReceived(Throwable th) {
        // binding is null until onCreateView has run, so only the toast is shown then.
        if (binding != null) {
            binding.swipRefresh.setRefreshing(false);
        }
        Toast.makeText(getActivity(), "خطا در اتصال با شبکه!", Toast.LENGTH_SHORT).show();
    }

    private void parseLists(String indexResultString) throws JSONException {
        ProductsRowItem productsRow;
        JSONObject subObj;
        JSONObject mainObj = new JSONObject(indexResultString);

        JSONArray arr = mainObj.getJSONArray("products");

        // Each row is placed by its own "order" value, not by its position in the array. For
        // example, rows with orders 2, 0, 1 land in slots 2, 0, 1. An order outside 0..length-1
        // throws, and a repeated order keeps the later row.
        ProductsRowItem[] tmpPRows = new ProductsRowItem[arr.length()];

        for (int i = 0; i < arr.length(); i++) {

            subObj = arr.getJSONObject(i);
            productsRow = new ProductsRowItem();
            if (subObj.has("name")) {
                productsRow.setTitle(subObj.getString("name"));
            }
            if (subObj.has("data")) {
                productsRow.setProducts(new ArrayList<ProductItem>(Arrays.asList(new Gson().fromJson(subObj.getString("data"), ProductItem[].class))));
            }
            if (subObj.has("type")) {
                productsRow.setType(subObj.getString("type"));
            }
            if (subObj.has("link1")) {
                productsRow.setExtraField(subObj.getString("link1"));
            }
            if (subObj.has("link2")) {
                productsRow.setExtraField2(subObj.getString("link2"));
            }
            if (subObj.has("image")) {
                productsRow.setImage(subObj.getString("image"));
            }
            if (subObj.has("image2")) {
                productsRow.setImage2(subObj.getString("image2"));
            }

            // Product rows with no products are dropped and leave their slot null; all other row
            // types are kept even when empty.
            if (productsRow.getType().equalsIgnoreCase("product")) {
                if (!productsRow.getProducts().isEmpty()) {
                    tmpPRows[subObj.getInt("order")] = productsRow;
                }
            } else {
                tmpPRows[subObj.getInt("order")] = productsRow;
            }
        }
        // The shared rows are replaced only after every row has parsed, so a failure earlier
        // leaves the old rows and the grid as they were.
        MainActivity.productsRows.clear();
        // Null slots are skipped, so three rows with the middle one dropped give a list of two in
        // order.
        for (ProductsRowItem productRow : tmpPRows) {
            if (productRow != null) {
                MainActivity.productsRows.add(productRow);
            }
        }
        productItems.clear();
        // The grid always shows the products of the first row only. If every row was dropped, the
        // grid is left empty.
        if (!MainActivity.productsRows.isEmpty())
            productItems.addAll(MainActivity.productsRows.get(0).getProducts());
        productsRowAdapter.notifyDataSetChanged();

        // The main activity badge and basket are refreshed after the grid, once the new rows are
        // in place.
        MainActivity.mainActivity.updateBadge();
        MainActivity.mainActivity.updateBasket();

        // The balance is stored as the raw string from the reply, and only when the key is
        // present.
        if (mainObj.has("wallet_ballance")) {
            appPreference.setString("wallet_ballance", mainObj.getString("wallet_ballance"));
        }

    }

    public void updateInquiryStatus(String time) {
        // Nothing is updated unless the main activity instance and this page's view are set (the
        // orders page, opened first from a notification, calls this before the view exists).
        if (MainActivity.mainActivity == null || binding == null) {
            return;
        }
        // A null time hides the inquiry bar; any other value shows it with the time as given.
        if (time == null) {
            binding.announceLayout.setVisibility(View.GONE);
        } else {
            binding.announceLayout.setVisibility(View.VISIBLE);
            binding.announceTime.setText("ثبت شده در " + time);
        }

    }

}
