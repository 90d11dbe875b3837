/*
 * Decides where the app goes at launch and, for a logged-in user, loads the index data the main
 * screen needs. onCreate reads stored preferences: a pending activation goes to SMS verification,
 * no login goes to the slides or login screen, no stored brand goes to brand selection, and
 * otherwise requestManager.getIndex is called. The reply reaches onResponseReceived, is cached and
 * passed to parseLists, which fills the static MainActivity.productsRows list and starts the next
 * screen with extras taken from the reply. Any exception in either stage, and any request error,
 * ends in connectionFailed.
 */
package ir.lanmerel.capoot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.product.SelectBrandsActivity;
import ir.lanmerel.capoot.activity.user.LoginActivity;
import ir.lanmerel.capoot.activity.user.SMSVerificationActivity;
import ir.lanmerel.capoot.apis.ApiUtilities;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.model.ProductsRowItem;
import ir.lanmerel.capoot.utils.AppConstants;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends FullAppCompatActivity implements RequestListener {
    /**
     * Constructed with this activity, which implements RequestListener, so the getIndex reply is
     * handled by onResponseReceived or onErrorReceived below.
     */
    private RequestManager requestManager = new RequestManager(this);
    private AppPreference appPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_app_splash);
            appPreference = AppPreference.getInstance(this);
            // The activation flag is checked before login state, so it wins even for a logged-in
            // user; finish plus return stop the rest of onCreate from starting a second screen.
            if (appPreference.getBoolean("SP_KEY_REQUIRE_ACTIVATION", false)) {
                Intent intent = new Intent(this, SMSVerificationActivity.class);
                intent.putExtra("viewType", AppConstants.VIEW_TYPE_SPLASH);
                startActivity(intent);
                finish();
                return;
            }

            if (appPreference.isLoggedIn() && appPreference.getUserId() != null) {
                // Brand selection is shown only when no brand is stored and the launch carried no
                // extras, so a launch with extras skips it and loads the index.
                if (appPreference.getBrandName() == null && (getIntent() == null || getIntent().getExtras() == null)) {
                    startActivity(new Intent(currentContext, SelectBrandsActivity.class));
                    finish();
                } else {
                    requestManager.getIndex(appPreference.getUserId(), appPreference.getBrand());
                }
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                // is_first defaults to true, so with no stored value the slides are shown instead
                // of login; nothing in this class sets it to false.
                if (appPreference.getBoolean("is_first", true)) {
                    intent = new Intent(this, SlidesActivity.class);
                }
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            connectionFailed();
        }
    }

    /**
     * Tags the intent with the string SplashActivity under the key class, then finishes so that
     * Back from the no-connection screen does not return to the splash.
     */
    private void connectionFailed() {
        Intent in = new Intent(this, NoConnectionActivity.class);
        in.putExtra("class", "SplashActivity");
        startActivity(in);
        finish();
    }

    /**
     * options, banners and products are read with get calls, so a reply missing any of them throws
     * JSONException; onResponseReceived catches it and calls connectionFailed. user, slides,
     * inquiry and message are optional.
     */
    private void parseLists(String json) throws JSONException {
        JSONObject mainObj = new JSONObject(json);
        if (mainObj.has("user")) {
            JSONObject userInfo = mainObj.getJSONObject("user");
            if (!userInfo.getBoolean("exists")) {
                // Only clears the local login and cart; parsing continues below and the main
                // screen is still started with this reply.
                logout();
            } else if (!appPreference.getUserId().isEmpty() && !userInfo.getBoolean("active")) {
                Intent intent = new Intent(this, SMSVerificationActivity.class);
                intent.putExtra("viewType", AppConstants.VIEW_TYPE_SPLASH);
                startActivity(intent);
                finish();
                return;
            }
            // Store the wallet balance in preferences
            if (userInfo.has("wallet_ballance")) {
                appPreference.setString("wallet_ballance", userInfo.getString("wallet_ballance"));
            }
        }
        final JSONObject options = mainObj.getJSONObject("options");
        // When the dialog is shown, the return skips all navigation and finish, so the splash
        // stays open until a button is pressed. setCancelable(false) blocks Back and outside taps;
        // the positive button opens the link but leaves the activity open, and the negative button
        // finishes it.
        if (options.has("version") && options.getInt("version") > 7) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(currentContext);
            dialog.setTitle("بروزرسانی");
            dialog.setMessage("نسخه جدید کیمیا مارکت هم اکنون در دسترس است. برای بهبود خدمات لطفا اپلیکیشن خود را از طریق کافه بازار یا فایل مستقیم بروز کنید.");
            dialog.setPositiveButton("دریافت بروزرسانی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // A missing update_link throws JSONException here, which is only printed,
                        // so the tap does nothing.
                        intent.setData(Uri.parse(options.getString("update_link")));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.setNegativeButton("خروج", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
            return;
        }

        if (options.has("is_featured")) {
            appPreference.setBoolean("is_featured", options.getBoolean("is_featured"));
        }

        JSONArray banners = mainObj.getJSONArray("banners");
        JSONArray products = mainObj.getJSONArray("products");
        // Rows are placed by their order field, not by array position. Example: three rows with
        // orders 2, 0, 1 end up at slots 0, 1, 2 in order-sorted sequence; an order of 3 or more,
        // or below 0, throws and ends in connectionFailed, and a repeated order lets the later row
        // overwrite the earlier one.
        ProductsRowItem[] productsRowsArray = new ProductsRowItem[products.length()];
        for (int i = 0; i < products.length(); i++) {
            JSONObject object = products.getJSONObject(i);

            ProductsRowItem productsRow = new ProductsRowItem();
            if (object.has("name"))
                productsRow.setTitle(object.getString("name"));
            if (object.has("data"))
                productsRow.setProducts(new ArrayList(Arrays.asList(new Gson().fromJson(object.getString("data"), ProductItem[].class))));
            if (object.has("type"))
                productsRow.setType(object.getString("type"));
            if (object.has("link1"))
                productsRow.setExtraField(object.getString("link1"));
            if (object.has("link2"))
                productsRow.setExtraField2(object.getString("link2"));
            if (object.has("image"))
                productsRow.setImage(object.getString("image"));
            if (object.has("image2"))
                productsRow.setImage2(object.getString("image2"));

            // Product rows without products are skipped; rows are placed by their "order" index
            if (productsRow.getType().equalsIgnoreCase("product")) {
                if (!productsRow.getProducts().isEmpty()) {
                    productsRowsArray[object.getInt("order")] = productsRow;
                }
            } else {
                productsRowsArray[object.getInt("order")] = productsRow;
            }
        }

        Intent in = new Intent(this, MainActivity.class);
        // Slides replace MainActivity as the target only while is_first is still true and the
        // slides array is not empty; the extras added below go to whichever screen was chosen.
        if (appPreference.getBoolean("is_first", true) && mainObj.has("slides") && new JSONArray(mainObj.getString("slides")).length() > 0) {
            in = new Intent(this, SlidesActivity.class);
            in.putExtra("slides", ApiUtilities.parsePosts(mainObj.getJSONArray("slides")));
        }
        if (mainObj.has("inquiry"))
            in.putExtra("inquiry", mainObj.getString("inquiry"));
        // Forwards a navigate value from the launch intent so the next screen receives it.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("navigate"))
            in.putExtra("navigate", getIntent().getExtras().getString("navigate"));

        // The list is static and read by MainActivity; clearing it in place rather than assigning
        // a new one means any existing reference sees the new rows. Slots left null by missing
        // orders or skipped empty product rows are dropped in the loop below.
        if (MainActivity.productsRows == null)
            MainActivity.productsRows = new ArrayList<>();
        else
            MainActivity.productsRows.clear();
        for (ProductsRowItem productsRow : productsRowsArray) {
            if (productsRow != null) {
                // Each row gets its own new ArrayList copy of its product list before being
                // published.
                productsRow.setProducts(new ArrayList<>((productsRow.getProducts())));
                MainActivity.productsRows.add(productsRow);
            }
        }
        in.putExtra("options", options.toString());
        if (options.has("popup"))
            in.putExtra("popup", options.getString("popup"));
        in.putExtra("banners", ApiUtilities.parseStringJsonArray(banners));
        String message = "";
        if (mainObj.has("message"))
            message = mainObj.getString("message");
        in.putExtra("message", message);
        startActivity(in);
        // A non-blank cpt_message opens MessageActivity after the main screen, so it appears on
        // top of it.
        if (options.has("cpt_message") && !options.getString("cpt_message").trim().isEmpty()) {
            options.getString("cpt_message").trim();
            Intent intent = new Intent(currentContext, MessageActivity.class);
            intent.putExtra("message", options.getString("cpt_message"));
            startActivity(intent);
            finish();
        }
        finish();
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestID, Object... response) {
        try {
            String json = response[0].toString();
            // The raw reply is cached before parsing, so it is stored even when parseLists later
            // fails.
            appPreference.setString("SP_CACHE_SPLASH", json);
            parseLists(json);
        } catch (Exception e) {
            e.printStackTrace();
            connectionFailed();
        }

    }

    @Override
    public void onErrorReceived(Throwable t) {
        connectionFailed();
    }

    /**
     * Removes only the four user keys and empties the stored cart; other keys such as
     * wallet_ballance and is_featured are left as they are.
     */
    private void logout() {
        appPreference.removeKey("SP_KEY_USER_ID");
        appPreference.removeKey("SP_KEY_IS_PROFILE_IMAGE");
        appPreference.removeKey("SP_KEY_IS_LOGGED_IN");
        appPreference.removeKey("SP_KEY_USER_NAME");

        DataSourceAdapter dataSourceAdapter = new DataSourceAdapter(this);
        dataSourceAdapter.deleteAllCartItems();
    }
}
