/*
 * Shows a product's details in a bottom sheet and lets the user share it, favorite it, or add it
 * to or remove it from the cart. onCreate starts a product info request by id, while the view
 * first shows the title and category of the passed item. onResponseReceived then fills category,
 * title, favorite state, share link, description, image slider and attributes from the server JSON
 * and hides the shimmer. Cart and favorite changes go to a local DataSourceAdapter, and a cart
 * change also refreshes the main activity's basket before closing the sheet.
 */
package ir.lanmerel.capoot.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.adapter.AttributeAdapter;
import ir.lanmerel.capoot.adapter.ImageViewPagerAdapter;
import ir.lanmerel.capoot.apis.ApiUtilities;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.databinding.DialogProductDetailBinding;
import ir.lanmerel.capoot.model.AttributeModel;
import ir.lanmerel.capoot.model.ProductItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsFragment extends BottomSheetDialogFragment implements RequestListener {

    private DialogProductDetailBinding binding;
    /**
     * Set by the constructor or, after recreation, from the "product" argument; onCreate needs it
     * non-null to start the request.
     */
    private ProductItem currentProduct;
    private final ArrayList<String> banners = new ArrayList<>();
    /**
     * Read from the database only when the response has a title; until then it is false.
     */
    private boolean isFav;
    private DataSourceAdapter db;
    private String link;

    /**
     * Used when the system recreates the sheet: onCreate then takes currentProduct from the
     * arguments.
     */
    public ProductDetailsFragment() {
    }

    public ProductDetailsFragment(ProductItem currentProduct) {
        this.currentProduct = currentProduct;
        // Kept in the arguments too, so a sheet recreated by the system still has its product
        Bundle args = new Bundle();
        args.putParcelable("product", currentProduct);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request starts here, before any view exists; the view shows the passed item's title
        // and category until the response overwrites them.
        RequestManager requestManager = new RequestManager(this);
        db = new DataSourceAdapter(requireContext());
        if (currentProduct == null)
            currentProduct = requireArguments().getParcelable("product");
        requestManager.getProductInfo(currentProduct.getId());

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogProductDetailBinding.inflate(inflater);

        binding.detailsStuffTitle.setText(currentProduct.getTitle());
        binding.detailsStuffCategory.setText(currentProduct.getCatName());

        binding.detailsShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        binding.detailsFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fave();
            }
        });

        if (currentProduct.isAdded()) {
            binding.addToCart.setBackgroundResource(R.drawable.selector_button_red);
            binding.addToCart.setText("حذف از سبد خرید");
        } else {
            // For an item not in the cart, the background reflects whether it can be ordered: time
            // and price both above zero give the category selector, and a price of 0 gives the
            // gray shape.
            if (currentProduct.getTime() > 0 && currentProduct.getPrice() > 0) {
                binding.addToCart.setBackgroundResource(R.drawable.category_button_selector);
            } else {
                binding.addToCart.setBackgroundResource(R.drawable.round_rect_gray);
            }

            binding.addToCart.setText("افزودن به لیست خرید\n(" + currentProduct.getPriceString() + ")");
        }

        binding.addToCart.setOnClickListener(v -> {
            if (!currentProduct.isAdded()) {
                db.addShoppingCartItem(currentProduct, 1);
            } else {
                db.deleteCartItem(currentProduct.getId());
            }

            // Re-read from the database instead of flipped, so the flag matches what the add or
            // delete left in the cart.
            currentProduct.setAdded(db.isStuffInCart(currentProduct.getId()));

            // The basket is refreshed through the main activity's static instance before the sheet
            // closes.
            MainActivity.mainActivity.updateBasket();
            dismiss();
        });

        return binding.getRoot();
    }

    public void show(FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void fave() {
        // The icon is picked from the old value before it flips: with isFav false the filled icon
        // is shown, isFav becomes true and the product is added to favorites.
        binding.detailsFavoriteButton.setImageResource(isFav ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_filled);
        isFav = !isFav;
        if (isFav) {
            db.addFavStuff(currentProduct);
        } else {
            db.deleteFavStuff(currentProduct.getId());
        }
    }

    /**
     * link is set only by a server response; sharing before one arrives does nothing.
     */
    public void share() {
        if (link == null)
            return;
        String shared = link;
        try {
            // Decoded into a copy: decoding the stored link again on each share would turn any
            // remaining percent escape into a different character.
            shared = URLDecoder.decode(link, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // keep the link as it is
        }

        String shareBody = "محصول " + currentProduct.getTitle() + " در " + getString(R.string.shopping_name) + " را به شما پیشنهاد میکنم: " + shared;

        // Create a share intent
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        startActivity(Intent.createChooser(sharingIntent, getString(R.string.shopping_name)));
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            final String json1 = response[0].toString();
            Log.d("hdb---", json1);
            JSONObject json = new JSONObject(json1);
            // A missing status key counts as success; only an explicit false closes the sheet with
            // a message.
            if (json.has("status")) {
                if (!json.getBoolean("status")) {
                    Toast.makeText(requireContext(), "اطلاعات محصولی یافت نشد!", Toast.LENGTH_SHORT).show();
                    dismiss();
                    return;
                }
            }

            if (json.has("catName")) {
                binding.detailsStuffCategory.setText(json.getString("catName"));
            }

            if (json.has("title")) {
                binding.detailsStuffTitle.setText(json.getString("title"));

                if (currentProduct == null) {
                    currentProduct = new ProductItem(
                            json.getString("id"),
                            json.getString("title"),
                            json.getInt("totalprice"),
                            json.getString("img"),
                            1
                    );
                }

                isFav = db.isStuffFav(currentProduct.getId());
                binding.detailsFavoriteButton.setImageResource(isFav ? R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark);
            }

            // getString throws when link is absent, and the catch then ends the handler, so
            // description, gallery, attributes and hideShimmer are all skipped.
            link = json.getString("link");

            // Real CR LF CR LF pairs become <br>, then literal backslash-r-backslash-n text is
            // removed: a, CR LF CR LF, b gives a<br>b, and a, that literal text, b gives ab.
            String desc = json.getString("desc").replaceAll("\\r\\n\\r\\n", "<br>").replaceAll("\\\\r\\\\n", "");
            if (!desc.trim().isEmpty()) {
                binding.productDesc.setText(desc);
                binding.productDesc.setVisibility(View.VISIBLE);
            }

            // gallery holds a JSON array as a string; Gson parses it into image addresses that are
            // appended to banners.
            if (json.has("gallery"))
                banners.addAll(new ArrayList<>(Arrays.asList(new Gson().fromJson(json.getString("gallery"), String[].class))));

            // With no gallery images the product's own image becomes the single slide; with
            // neither, the slider stays hidden.
            if (banners.isEmpty() && currentProduct.getImageAddress() != null && !currentProduct.getImageAddress().isEmpty())
                banners.add(currentProduct.getImageAddress());
            if (!banners.isEmpty()) {
                Log.d("hdb---gal", banners.toString());
                ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(requireActivity(), banners, R.layout.fragment_image_slide, false, currentProduct.getTitle());
                binding.sliderLayout.setVisibility(View.VISIBLE);
                binding.imageViewpager.setAdapter(adapter);
                binding.indicator.setViewPager(binding.imageViewpager);
            }

            // An attrs value of exactly [] means no attributes; any other value is read as an
            // object, and its raw string is also stored on the product as its variants.
            if (json.toString().contains("attrs") && !json.getString("attrs").equalsIgnoreCase("[]")) {
                ArrayList<AttributeModel> attrs = ApiUtilities.parseValues(json.getJSONObject("attrs"));
                currentProduct.setVariants(json.getString("attrs"));

                AttributeAdapter attributeAdapter = new AttributeAdapter(requireContext(), attrs);
                binding.attrRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.attrRecycler.setAdapter(attributeAdapter);
            }

            // Reached only if every step above completed without a JSONException.
            binding.shimmerViewContainer.hideShimmer();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {

    }
}
