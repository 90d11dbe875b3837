/*
 * Hosts the app's main screen: a ViewPager of four fragments (account, orders, basket, home)
 * driven by a bottom navigation bar, with badge counters on the basket and orders items. onCreate
 * sends the user to login when no user name is stored, builds the pager, may launch a location
 * picker, and acts on the "inquiry", "navigate" and "popup" intent extras. Static fields such as
 * mainActivity, appPreference and database expose the live instance and shared state to other
 * classes, and onDestroy clears them. As the RequestListener, it handles server replies: saving
 * the picked location, and showing a claim chooser that adds or removes a cart item.
 */
package ir.lanmerel.capoot.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.gson.Gson;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.shivtechs.maplocationpicker.LocationPickerActivity;
import com.shivtechs.maplocationpicker.MapUtility;

import ir.lanmerel.capoot.Fragments.AccountFragment;
import ir.lanmerel.capoot.Fragments.MainFragment;
import ir.lanmerel.capoot.Fragments.OrdersFragment;
import ir.lanmerel.capoot.Fragments.ShoppingBasketFragment;
import ir.lanmerel.capoot.NotificationsActivity;
import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.user.LoginActivity;
import ir.lanmerel.capoot.adapter.ViewPagerAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.databinding.ActivityMainBinding;
import ir.lanmerel.capoot.databinding.DialogOffsAlertBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.model.Category;
import ir.lanmerel.capoot.model.ClaimItem;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.model.ProductsRowItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends FullAppCompatActivity implements RequestListener {

    /**
     * Set in onCreate and nulled in onDestroy, so code elsewhere that uses it has to check for
     * null first, as NewNotifHandler does.
     */
    public static MainActivity mainActivity;
    public static String brandName;
    private MainFragment fragment;
    public ShoppingBasketFragment basket;
    private BottomNavigationViewEx bottomNavigationViewEx;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private Badge badge;
    private Badge ordersBadge;
    private MenuItem logout;
    public static AppPreference appPreference;
    public static DataSourceAdapter database;
    /**
     * Loaded from preferences in onCreate and reset to false in onDestroy.
     */
    public static boolean isloggedIn;
    public static ArrayList<Category> categoryItems = new ArrayList<>();
    public static ArrayList<ProductsRowItem> productsRows = new ArrayList<>();
    private RequestManager requestManager;
    /**
     * Shown before each request and cancelled in onResponseReceived or onErrorReceived, whichever
     * runs.
     */
    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * activity reaches the started state.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.d("Cursor", "OnActivityResult");
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null)
                            return;

                        try {
                            // Only a result that carries an address counts as a location pick;
                            // missing coordinates fall back to 0.0, and they are sent as "lat,lng"
                            // text, so 35.7 and 51.4 become "35.7,51.4".
                            if (data.getStringExtra(MapUtility.ADDRESS) != null) {
                                String address = data.getStringExtra(MapUtility.ADDRESS);
                                double selectedLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                                double selectedLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
                                requestManager.setUserInfo(appPreference.getUserId(), "latlng", selectedLatitude + "," + selectedLongitude);
                                // Stays up until the SET_USER_INFO reply or an error cancels it.
                                progressDialog.show(getSupportFragmentManager(), "");

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });

    private AccountFragment accountFragment;
    public OrdersFragment ordersFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        requestManager = new RequestManager(this);

        // white statusbar with dark icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag gives dark icons on the white bar; both calls need API 23
            // or later.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        setContentView(binding.getRoot());
        // Published before the fragments are created, so anything that reaches for the shared
        // instance during setup finds it.
        mainActivity = this;
        try {
            Utilities.setToolbar(this, getString(R.string.app_name));

            Objects.requireNonNull(getSupportActionBar()).setElevation(0f);

            database = new DataSourceAdapter(this);
            appPreference = AppPreference.getInstance(this);

            try {
                // With no stored user name, the login screen is started and this activity
                // finished, but the rest of the setup below still runs on this pass.
                if (appPreference.getString("SP_KEY_USER_NAME", null) == null) {
                    startActivity(new Intent(currentContext, LoginActivity.class));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*BottomNavigation View */
            bottomNavigationViewEx = findViewById(R.id.bnve);

            isloggedIn = appPreference.isLoggedIn();

            /*End of BottomNavigationView */

            fragment = MainFragment.newInstance(getIntent());

            viewPager = findViewById(R.id.viewPager);
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            accountFragment = new AccountFragment();
            ordersFragment = new OrdersFragment();
            basket = new ShoppingBasketFragment();


            brandName = appPreference.getBrandName();
            // The "inquiry" extra is handed to the orders fragment as its argument bundle, which
            // has to be set before the fragment is attached.
            if (getIntent().getExtras() != null && getIntent().getExtras().get("inquiry") != null) {
                Bundle bundle = new Bundle();
                bundle.putString("inquiry", getIntent().getExtras().getString("inquiry"));
                ordersFragment.setArguments(bundle);
            }

            // Insertion order fixes the page indexes: 0 account, 1 orders, 2 basket, 3 home;
            // onPageSelected, both badges and each setCurrentItem call rely on them.
            viewPagerAdapter.addFragment(accountFragment, "حساب کاربری");
            viewPagerAdapter.addFragment(ordersFragment, "سفارشات");
            viewPagerAdapter.addFragment(basket, "لیست خرید");
            viewPagerAdapter.addFragment(fragment, "خانه");

            viewPager.setAdapter(viewPagerAdapter);
            // With four pages, a limit of 4 keeps every other page alive, so the fragment fields
            // stay attached while the user switches tabs.
            viewPager.setOffscreenPageLimit(4);

            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/iran_light.ttf");

            bottomNavigationViewEx.setTypeface(tf);
            bottomNavigationViewEx.setupWithViewPager(viewPager);
            // Opens on the home page, index 3.
            bottomNavigationViewEx.setCurrentItem(3);


            /* Handle Badge and bottom navigation position to better views */
            badge = new QBadgeView(this)
                    .setBadgeNumber(0)
                    .setGravityOffset(12, 2, true)
                    .bindTarget(bottomNavigationViewEx.getBottomNavigationItemView(2));


            // Bound to item 1, the orders tab, just as the basket badge above is bound to item 2;
            // both start at zero and change only through the update methods below.
            ordersBadge = new QBadgeView(this)
                    .setBadgeNumber(0)
                    .setGravityOffset(12, 2, true)
                    .bindTarget(bottomNavigationViewEx.getBottomNavigationItemView(1));


            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // logout stays null until onCreateOptionsMenu runs, so a page selected before
                    // then skips every adjustment below, elevation included.
                    if (logout == null)
                        return;
                    // The logout action is shown only on the account page, index 0.
                    logout.setVisible(position == 0);
                    // The home page keeps a flat app bar; every other page gets 4 units of
                    // elevation.
                    if (position == 3) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            binding.appBarLayout3.setElevation(0f);
                        Objects.requireNonNull(getSupportActionBar()).setElevation(0f);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            binding.appBarLayout3.setElevation(4.0f);
                        Objects.requireNonNull(getSupportActionBar()).setElevation(4.0f);
                    }

                    // The basket guide appears only when the basket page is selected while its
                    // tour flag is on.
                    if (position == 2 && appPreference.isCartFragmentTourEnabled() && basket != null)
                        basket.showBasketGuid();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The "location" preference flag asks for a location pick; it is removed only after
            // the server confirms the save in onResponseReceived, so the picker opens again on
            // each start until then.
            if (appPreference.getBoolean("location", false)) {
                Intent mapIntent = new Intent(currentContext, LocationPickerActivity.class);
                MapUtility.apiKey = "YOUR_MAPS_API_KEY";
                mStartForResult.launch(mapIntent);
            }
            // A "navigate" value of "order", in any letter case, opens the orders tab, and
            // "products" starts PriceInquiresListActivity on top; an absent extra defaults to ""
            // and matches neither.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("navigate", "").equalsIgnoreCase("order")) {
                viewPager.setCurrentItem(1);
            } else if (getIntent().getExtras() != null && getIntent().getExtras().getString("navigate", "").equalsIgnoreCase("products")) {
                startActivity(new Intent(currentContext, PriceInquiresListActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Popups are handled outside the main try block, so they still show even when setup above
        // threw.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("popup")) {
            try {
                String html = getIntent().getExtras().getString("popup");
                if (html == null)
                    return;
                Log.d("hdb---", html);
                // The extra is a JSON array of objects with image, title, body, button-text and
                // button-link keys; each entry gets its own dialog, so three entries stack three
                // dialogs, and a missing key makes getString throw, which skips the remaining
                // entries.
                JSONArray popups = new JSONArray(html);
                for (int i = 0; i < popups.length(); i++) {
                    JSONObject object = popups.getJSONObject(i);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    DialogOffsAlertBinding dialogBinding = DialogOffsAlertBinding.inflate(getLayoutInflater());

                    Glide.with(this)
                            .load(object.getString("image"))
                            .into(dialogBinding.image);
                    dialogBinding.title.setText(object.getString("title"));
                    dialogBinding.body.setText(object.getString("body"));
                    dialogBinding.button.setText(object.getString("button-text"));
                    String link = object.getString("button-link");

                    // The button opens the link with a VIEW intent; this listener does not dismiss
                    // the dialog.
                    if (link != null)
                        dialogBinding.button.setOnClickListener(view -> {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(link));
                            startActivity(intent);
                        });

                    builder.setView(dialogBinding.getRoot());
                    builder.show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the basket count and then asks the basket fragment to refresh its empty-cart state.
     */
    public void updateBadgeNumber(int number) {
        badge.setBadgeNumber(number);
        if (basket != null)
            basket.isCartEmpty();
    }

    public void updateOrdersBadgeNumber(int number) {
        ordersBadge.setBadgeNumber(number);
    }

    /**
     * The callback's arguments are ignored; clicking the pending-orders message on the home page
     * just switches to the orders tab, index 1.
     */
    public void updatePendingOrdersMessage(int number) {
        fragment.updatePendingOrdersMessage(number, new Utilities.CallBackListener() {
            @Override
            public void onItemClicked(String id, int price) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * A positive amount is formatted with money separators into the debt message; zero or a
     * negative amount hides the message.
     */
    public void updateUnpaidOrdersMessage(int number) {
        if (number > 0) {
            String message = "مبلغ %s بدهی در سیستم وجود دارد، لطفا از قسمت سفارشات نسبت به پرداخت آن اقدام کنید.";
            binding.unpaidMessage.setText(String.format(message, Utilities.addMoneyDividerCurrency(number)));
        }

        binding.unpaidMessage.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    public void updateOrders() {
        if (ordersFragment != null)
            ordersFragment.onRefresh();
    }

    /**
     * Reloads the cart from the database and pushes it to the basket list, the badge count and the
     * home page's cart marks; basket, badge and fragment are used without null checks, so onCreate
     * must have finished.
     */
    public void updateBadge() {

        ArrayList<ProductItem> cartItems = database.getAllCartItems();
        basket.updateDataList(cartItems);
        badge.setBadgeNumber(cartItems.size());
        fragment.updateAllListCartStatus(cartItems);
    }

    /**
     * For callers that already hold the cart list, this variant skips the database read and
     * refreshes only the basket's empty state, not its list.
     */
    public void updateBadge(ArrayList<ProductItem> cartItems) {
        badge.setBadgeNumber(cartItems.size());
        fragment.updateAllListCartStatus(cartItems);

        if (basket != null)
            basket.isCartEmpty();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        logout = menu.findItem(R.id.action_logout);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_logout:
                // Logout wipes every stored preference and restarts from SplashActivity; super is
                // still called after the break.
                appPreference.clearAll();
                startActivity(new Intent(currentContext, SplashActivity.class));
                finish();
                break;
            case R.id.action_notis:
                startActivity(new Intent(this, NotificationsActivity.class));
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts at 0, so the first back press always shows the toast instead of exiting.
     */
    long lastPressed = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits: presses at 10000 and 11500 exit because 12000 is
        // greater than 11500. Each press resets the time, so presses at 10000, 12500 and 13000
        // exit on the third.
        if (lastPressed + 2000 > System.currentTimeMillis())
            super.onBackPressed();
        else
            Toast.makeText(getBaseContext(), "برای خروج یکبار دیگر کلید بازگشت را فشاردهید!", Toast.LENGTH_SHORT).show();

        lastPressed = System.currentTimeMillis();
    }

    public void updateBasket() {

        // The basket tour is shown while its flag is on; dismissing it turns the flag off.
        if (appPreference.isBasketTourEnabled())
            showBasketTiptour();

        if (basket != null)
            basket.updateDataList();

    }

    public void notifyBasketItemChanged(ProductItem productItem) {
        if (fragment != null)
            fragment.updateListCartStatus(productItem);
    }

    public void updateInquiryStatus(String pendingId) {
        if (fragment == null)
            return;
        fragment.updateInquiryStatus(pendingId);
    }


    public void updateProfile() {
        // Returns early when onCreate never got as far as building the pager.
        if (viewPagerAdapter == null) return;

        if (accountFragment != null)
            accountFragment.updateList();
    }

    @Override
    protected void onDestroy() {

        // Clears the shared statics so other classes that check them see the activity as gone.
        mainActivity = null;
        isloggedIn = false;
        appPreference = null;
        database = null;
        categoryItems = null;
        super.onDestroy();
    }

    /**
     * Requests the claims of the given product; the result is shown as a selection dialog.
     */
    public void showClaims(ProductItem productItem) {
        // The dialog is cancelled when the GET_PRODUCT_CLAIM reply or an error arrives.
        progressDialog.show(getSupportFragmentManager(), "");
        requestManager.getProductClaim(appPreference.getUserId(), productItem);
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {

        try {
            if (requestId == RequestManager.RequestId.SET_USER_INFO) {
                JSONObject jsonObject = new JSONObject(response[0].toString());
                // On success the "location" flag is removed, so the picker is not launched on the
                // next start.
                if (jsonObject.getBoolean("status")) {
                    Toast.makeText(mainActivity, "اطلاعات مکان با موفقیت ذخیره شد!", Toast.LENGTH_SHORT).show();
                    appPreference.removeKey("location");
                }
            } else if (requestId == RequestManager.RequestId.GET_PRODUCT_CLAIM) {
                JSONObject jsonObject = new JSONObject(response[0].toString());
                if (jsonObject.getBoolean("status")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(currentContext);
                    builder.setTitle("انتخاب سازنده :");
                    Gson gson = new Gson();
                    String json = jsonObject.getString("data");
                    // "data" is a JSON array that Gson reads into ClaimItem objects; each option
                    // reads "label (price)", with the price shown with money separators.
                    ClaimItem[] claimItems = gson.fromJson(json, ClaimItem[].class);
                    String[] claimOptions = new String[claimItems.length];

                    for (int i = 0; i < claimItems.length; i++) {
                        claimOptions[i] = claimItems[i].getLabel() + " (" + Utilities.addMoneyDividerCurrency(claimItems[i].getPrice()) + ")";
                    }

                    builder.setItems(claimOptions, (dialog, index) -> {

                        // If the product was not passed back with the reply, the choice is
                        // ignored.
                        if (response.length <= 1)
                            return;

                        ProductItem productItem = ((ProductItem[]) response[1])[0];

                        productItem.setLabel(claimItems[index].getLabel());
                        productItem.setPrice(Integer.parseInt(claimItems[index].getPrice()));

                        // Toggles the product: if it is not yet added, it goes into the cart with
                        // quantity 1 and the chosen label and price; otherwise it is removed.
                        // isAdded is then re-read from the database.
                        if (!productItem.isAdded()) {
                            database.addShoppingCartItem(productItem, 1);
                        } else {
                            database.deleteCartItem(productItem.getId());
                        }

                        productItem.setAdded(database.isStuffInCart(productItem.getId()));
                        MainActivity.mainActivity.updateBadge();
                        MainActivity.mainActivity.updateBasket();

                    });

                    builder.show();
                } else {
                    Toast.makeText(mainActivity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            }

            // Runs for every request id, including ones handled by neither branch; the JSON
            // failure path cancels as well.
            progressDialog.cancel();
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.cancel();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        progressDialog.cancel();
        Toast.makeText(this, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
    }

    private ActivityMainBinding binding;

    /**
     * Points the tour at the order-list navigation item.
     */
    public void showBasketTiptour() {
        TapTargetView.showFor(this,                 // `this` is an Activity
                TapTarget.forView(bottomNavigationViewEx.findViewById(R.id.navigation_order_list), "سبد خرید", "بعد از انتخاب محصول از این بخش لیست خرید خود را بازبینی و برای ارسال سفارش آماده کنید.")
                        .textTypeface(Typeface.createFromAsset(getAssets(), "fonts/iran_medium.ttf")),
                new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                    @Override
                    public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                        super.onTargetDismissed(view, userInitiated);
                        // also called when the screen closes, after onDestroy has cleared the static
                        AppPreference.getInstance(MainActivity.this).setBoolean("IS_Basket_Tour_Enabled", false);
                    }
                });
    }

    public void showInquiryRequest() {
        // Looper.myLooper is null on a thread without a looper, and requireNonNull would then
        // throw; the basket's inquiry request runs 500 ms later.
        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (basket != null)
                    basket.inquiryRequest();
            }
        }, 500);
    }
}
