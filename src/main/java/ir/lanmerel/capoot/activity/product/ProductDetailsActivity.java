/*
 * Shows one product's details. onCreate takes either a parcelled product from the "item" extra or
 * a deep-link URI, and asks RequestManager for the product's info. The JSON reply reaches
 * onResponseReceived, which renders it through setInfo and saves it in AppPreference under "cache"
 * plus the product id. On a request error, onErrorEccured renders that saved JSON if there is one;
 * otherwise it passes the intent's extras to NoConnectionActivity and closes. The favourite, share
 * and cart handlers all use currentProduct, so they need the intent or setInfo to have set it
 * first; isFav and link are filled only by setInfo.
 */
package ir.lanmerel.capoot.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.NoConnectionActivity;
import ir.lanmerel.capoot.adapter.AttributeAdapter;
import ir.lanmerel.capoot.adapter.ImageViewPagerAdapter;
import ir.lanmerel.capoot.apis.ApiUtilities;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.databinding.ActivityProductDetailBinding;
import ir.lanmerel.capoot.model.AttributeModel;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.model.VariationItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class ProductDetailsActivity extends FullAppCompatActivity implements RequestListener {

    /**
     * The RequestManager is given this activity as its RequestListener, so replies arrive through
     * onResponseReceived and onErrorReceived below.
     */
    private final RequestManager requestManager = new RequestManager(this);
    /**
     * Comes from the "item" extra, or is built in setInfo from the reply when the screen was
     * opened by link; it is null until then.
     */
    public ProductItem currentProduct;
    private final ArrayList<VariationItem> variationItems = new ArrayList<>();
    ActivityProductDetailBinding binding;
    /**
     * Set only in setInfo, and only when the reply has a "title"; fave flips it afterwards.
     */
    boolean isFav;
    private DataSourceAdapter db;
    /**
     * Holds the reply's "link" field; share URL-decodes it in place.
     */
    private String link;
    private String description;
    private AppPreference appPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            try {
                binding = ActivityProductDetailBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());

                Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, ""), R.drawable.ic_close_gray);

                appPreference = AppPreference.getInstance(this);
                db = new DataSourceAdapter(this);


                // There are two ways in: a parcelled product, which shows its title and category
                // at once, or a URI, which shows nothing until the reply arrives.
                if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("item") != null) {
                        currentProduct = getIntent().getExtras().getParcelable("item");
                        binding.detailsStuffTitle.setText(currentProduct.getTitle());

                        if (currentProduct.getCatName() != null)
                            binding.detailsStuffCategory.setText(currentProduct.getCatName());

                        requestManager.getProductInfo(currentProduct.getId());
                } else if (getIntent().getData() != null) {
                        String link = getIntent().getData().toString();
                        requestManager.getProductInfoByLink(link);
                }
            } catch (Exception e) {
                // Any failure during setup closes the screen.
                e.printStackTrace();
                finish();
            }
    }

    /**
     * Falls back to the last reply that onResponseReceived cached under the same "cache" + id key.
     */
    private void onErrorEccured() {
        // A product opened by link has no cached entry until its info has loaded
        String cache = currentProduct == null ? null : appPreference.getString("cache" + currentProduct.getId(), null);
        if (cache == null) {
            Intent in = new Intent(this, NoConnectionActivity.class);
            // Copies this intent's extras, including "item" if present, and adds a "class" extra
            // naming this screen.
            in.putExtras(getIntent());
            in.putExtra("class", getClass().getName());
            startActivity(in);
            finish();
        } else
            setInfo(cache);
    }

    /**
     * Parses the reply, shows the content view and hides the loader, then fills the views in
     * order. A missing required field throws partway through, and every view after that point is
     * left unfilled, because the exception is only logged.
     */
    private void setInfo(String response) {
        try {
            ArrayList<String> banners = new ArrayList<>();
            JSONObject obj = new JSONObject(response);
            binding.view3.setVisibility(View.VISIBLE);
            findViewById(R.id.loader).setVisibility(View.GONE);

            if (obj.has("status")) {
                if (!obj.getBoolean("status")) {
                    Toast.makeText(currentContext, "اطلاعات محصولی یافت نشد!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            if (obj.has("catName"))
                binding.detailsStuffCategory.setText(obj.getString("catName"));

            if (obj.has("title")) {
                binding.detailsStuffTitle.setText(obj.getString("title"));
                // A product opened by link is built here from the reply's id, title, totalprice
                // and img fields.
                if (currentProduct == null)
                    currentProduct = new ProductItem(obj.getString("id"), obj.getString("title"), obj.getInt("totalprice"), obj.getString("img"), 1);

                // The favourite state comes from the local database, keyed by product id, and the
                // icon shows it.
                isFav = db.isStuffFav(currentProduct.getId());
                binding.detailsFavoriteButton.setImageResource(isFav ? R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark);
            }

            // getString throws when "link" or "desc" is missing, which skips the gallery, price
            // and attributes below.
            link = obj.getString("link");
            description = obj.getString("desc");
            // Each double CRLF becomes a <br>. The next line removes backslash-r-backslash-n
            // written as literal characters, so the text "a\r\nb" becomes "ab".
            description = description.replaceAll("\\r\\n\\r\\n", "<br>");
            description = description.replaceAll("\\\\r\\\\n", "");
            if (!description.trim().isEmpty()) {
                binding.productDesc.setVisibility(View.VISIBLE);

                binding.productDesc.setText(description);
            }

            if (obj.has("gallery"))
                banners.addAll(new ArrayList<>(Arrays.asList((new Gson()).fromJson(obj.getString("gallery"), String[].class))));

            // With no gallery images, the product's own image becomes the only slide; with no
            // image at all, the slider stays hidden.
            if (banners.isEmpty() && currentProduct.getImageAddress() != null && !currentProduct.getImageAddress().isEmpty())
                banners.add(currentProduct.getImageAddress());

            if (!banners.isEmpty()) {
                binding.sliderLayout.setVisibility(View.VISIBLE);
                ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, banners, R.layout.fragment_image_slide, false, currentProduct.getTitle());
                binding.imageViewpager.setAdapter(adapter);
                binding.indicator.setViewPager(binding.imageViewpager);
            }
            binding.detailsPrice.setText(currentProduct.getPriceString());

            // An "attrs" value of "[]" means there are no attributes. Otherwise the value is read
            // as an object, turned into AttributeModel rows for the list, and also stored raw on
            // the product as its variants.
            if (obj.toString().contains("attrs") && !obj.getString("attrs").equalsIgnoreCase("[]")) {
                ArrayList<AttributeModel> attrs = ApiUtilities.parseValues(obj.getJSONObject("attrs"));

                currentProduct.setVariants(obj.getString("attrs"));

                AttributeAdapter attributeAdapter = new AttributeAdapter(this, attrs);
                binding.attrRecycler.setLayoutManager(new LinearLayoutManager(this));
                binding.attrRecycler.setAdapter(attributeAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void fave(View view) {

        // The icon is picked from the old isFav before the flip: a product that is not yet a
        // favourite gets the filled icon.
        binding.detailsFavoriteButton.setImageResource(isFav ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_filled);

        isFav = !isFav;
        if (isFav)
            db.addFavStuff(currentProduct);
        else
            db.deleteFavStuff(currentProduct.getId());
    }

    public void share(View view) {
        try {
            // The decoded text replaces the field, so each share decodes it again.
            link = URLDecoder.decode(link, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        String shareBody = "محصول " + currentProduct.getTitle() + " در " + getString(R.string.shopping_name) + " را به شما پیشنهاد میکنم: "
                + link;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.shopping_name)));
    }

    public void addToCart(View view) {
        // Adds quantity 1, then reads the in-cart flag back from the database and refreshes
        // MainActivity's basket through its static reference while the main screen is open (a
        // link can open this screen without it).
        db.addShoppingCartItem(currentProduct, 1);
        currentProduct.setAdded(db.isStuffInCart(currentProduct.getId()));
        if (MainActivity.mainActivity != null)
            MainActivity.mainActivity.updateBasket();
        finish();
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestID, Object... response) {
        try {
            // response[0] carries the raw JSON text, which is rendered first and then cached.
            String json = response[0].toString();
            setInfo(json);

            // The cache key needs currentProduct's id. For a product opened by link, that id
            // exists only after setInfo has built the product.
            appPreference.setString("cache" + currentProduct.getId(), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        onErrorEccured();
    }
}
