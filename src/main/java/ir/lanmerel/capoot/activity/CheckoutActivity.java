/*
 * Runs the checkout screen. It loads the cart from a "products" parcelable extra or, failing that,
 * from the local database, shows it with running totals, and asks the server for billing info. The
 * GET_BILLING_INFO reply fills the editable user fields, builds the city selector, pulls out the
 * stored location and replaces the cart with server-priced items. Each field edit, city choice or
 * map pick sends setUserInfo, and the SET_USER_INFO reply writes the saved values back into the
 * list. The next button requires a positive total, all required fields and a location, then passes
 * the cart as JSON to ReceiptActivity. The cart list, userFields, latlang and prices are shared
 * between these handlers.
 */
package ir.lanmerel.capoot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.shivtechs.maplocationpicker.LocationPickerActivity;
import com.shivtechs.maplocationpicker.MapUtility;

import ir.lanmerel.capoot.adapter.InquiriedItemsAdapter;
import ir.lanmerel.capoot.adapter.UserMngAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.databinding.ActivityCheckoutBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.model.FieldHeaderItem;
import ir.lanmerel.capoot.model.FieldItem;
import ir.lanmerel.capoot.model.PaymentItem;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.CitySelectorDialog;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server replies for both request types arrive through onResponseReceived, keyed by RequestId. Any
 * request error leaves the screen through onErrorReceived.
 */
public class CheckoutActivity extends FullAppCompatActivity implements RequestListener {

    /**
     * Shown before every setUserInfo call. It is cancelled when the SET_USER_INFO reply is
     * handled.
     */
    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    private DataSourceAdapter database = new DataSourceAdapter(this);
    /**
     * prices and qtys are recomputed from scratch by updateTotalCheckout and updateProducts.
     * prices also gates the next button.
     */
    private int discount = 0, prices, qtys;
    private ArrayList<ProductItem> cartProductItems = new ArrayList<>();
    private String counts;
    private ArrayList<PaymentItem> items;
    private RequestManager requestManager;
    private UserMngAdapter userMngAdapter;
    private AppPreference appPreference;
    private ActivityCheckoutBinding binding;
    private InquiriedItemsAdapter orderItemsAdapter;
    /**
     * Filled by setUserDatas from the server's user_info and handed to userMngAdapter as the same
     * list instance, so notifyDataSetChanged shows what was added. checkShippingInfo scans it for
     * empty required fields.
     */
    ArrayList<FieldHeaderItem> userFields = new ArrayList<>();
    /**
     * Holds the "latlng" field as "lat,lng" text after it is removed from userFields. It is null
     * until billing info arrives.
     */
    private FieldItem latlang;
    /**
     * Built in setUserDatas, so it stays null until the billing reply has been handled. City and
     * state edits depend on that reply having arrived.
     */
    private CitySelectorDialog citySelectorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {

            Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(CheckoutActivity.this, "ثبت سفارش"));

            appPreference = AppPreference.getInstance(this);
            requestManager = new RequestManager(this);
            // An explicit product list passed by the caller takes precedence over the stored cart.
            // Either way the list is settled before the adapter below is given it.
            if (getIntent().getExtras() != null && getIntent().getExtras().getParcelableArrayList("products") != null) {
                ArrayList<ProductItem> productItems = getIntent().getExtras().getParcelableArrayList("products");
                Log.d("hdb--", productItems.toString());
                cartProductItems.addAll(productItems);
            } else
                cartProductItems = database.getAllCartItems();


            //set cart list
            binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter's updateTotal hook is routed to updateTotalCheckout, so totals are
            // recomputed from the shared cart list whenever the adapter reports a change.
            orderItemsAdapter = new InquiriedItemsAdapter(this, cartProductItems) {
                @Override
                public void updateTotal() {
                    updateTotalCheckout();
                }
            };
            binding.itemsRecyclerView.setAdapter(orderItemsAdapter);
            // The first totals come from the locally known prices. updateProducts replaces them
            // once the server's prices arrive.
            updateTotalCheckout();

            //get prices and info
            boolean canChange = true;
            // The mere presence of "inq_id", whatever its value, sends canChange as false. The
            // same key is forwarded to ReceiptActivity.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("inq_id")) {
                canChange = false;
            }
            // -1 is sent when the caller passed no "time" extra.
            int time = getIntent().getIntExtra("time", -1);
            requestManager.getBillingInfo(appPreference.getUserId(), getCartJson(cartProductItems), time, canChange);



            //set listeners
            binding.addLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A saved location such as "35.7,51.4" splits into "35.7" and "51.4", which
                    // are passed as the picker's starting point. A value without exactly one comma
                    // opens the picker with no start coordinates.
                    Intent intent = new Intent(currentContext, LocationPickerActivity.class);
                    MapUtility.apiKey = "YOUR_MAPS_API_KEY"; //Map Api Key
                    if (latlang != null) {
                        String[] latlng = latlang.getValue().split(",");
                        if (latlng.length == 2) {
                            intent.putExtra(MapUtility.LATITUDE, latlng[0]);
                            intent.putExtra(MapUtility.LONGITUDE, latlng[1]);
                        }
                    }

                    // The picked location comes back through the mStartForResult callback.
                    mStartForResult.launch(intent);
                }
            });

            //next btn
            binding.next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Catches an empty cart or a cart whose items were all dropped for having
                        // no price, since both leave prices at zero.
                        if (prices <= 0) {
                            Toast.makeText(currentContext, "مجموع فاکتور شما در بازه ی مجاز نیست!", Toast.LENGTH_SHORT).show();
                        } else if (checkShippingInfo()) {
                            Intent intent = new Intent(CheckoutActivity.this, ReceiptActivity.class);
                            // Same shape as getCartJson: id, qty and seller, plus label only when
                            // it is set.
                            JSONArray productsJson = new JSONArray();
                            for (int i = 0; i < cartProductItems.size(); i++) {
                                JSONObject object = new JSONObject();
                                object.put("id", cartProductItems.get(i).getId());
                                object.put("qty", cartProductItems.get(i).getQuantity());
                                object.put("seller", cartProductItems.get(i).getSeller());
                                if (cartProductItems.get(i).getLabel() != null) {
                                    object.put("label", cartProductItems.get(i).getLabel());
                                }
                                productsJson.put(object);
                            }


                            intent.putExtra("products", productsJson.toString());
                            // The receipt screen gets both the JSON string and the parcelable item
                            // list.
                            intent.putParcelableArrayListExtra("productsItems", cartProductItems);
                            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("inq_id")) {
                                intent.putExtra("inq_id", getIntent().getExtras().getString("inq_id"));
                            }

                            startActivity(intent);
                            // Finishing here means back navigation from the receipt does not
                            // return to this checkout.
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


            //user mng

            binding.userRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            userMngAdapter = new UserMngAdapter(this, userFields) {
                @Override
                public void onEdit(FieldItem item) {
                    // Matching is by substring, so ids such as "shipping_city" or "shipping_state"
                    // open the shared city selector. Every other field gets a free-text dialog.
                    if (item.getId().contains("city") || item.getId().contains("state")) {

                        citySelectorDialog.getDialog().show();

                    } else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(currentContext);
                        builder.setTitle("ویرایش");

                        final EditText editText = new EditText(currentContext);
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/iran.ttf");
                        editText.setTypeface(typeface);
                        editText.setText(item.getValue());
                        editText.setHint(item.getTitle() + " خود را وارد کنید");
                        // A "number" type, in any letter case, limits the keyboard to digits. Any
                        // other or missing type keeps the default text input.
                        if (item.getType() != null && item.getType().equalsIgnoreCase("number"))
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // A limit of zero or below means no length cap. A positive limit such as
                        // 10 stops input at 10 characters.
                        if (item.getLimit() > 0) {
                            InputFilter[] filterArray = new InputFilter[1];
                            filterArray[0] = new InputFilter.LengthFilter(item.getLimit());
                            editText.setFilters(filterArray);
                        }
                        builder.setView(editText);

                        builder.setPositiveButton("ذخیره", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The trimmed text is sent under the field's own id. The reply
                                // cancels this progress dialog and writes the saved value back
                                // through updateLastSelected.
                                progressDialog.show(getSupportFragmentManager(), "");
                                requestManager.setUserInfo(appPreference.getUserId(), item.getId(), editText.getText().toString().trim());
                            }
                        });
                        builder.setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });

                        builder.show();
                    }

                }
            };
            binding.userRecyclerView.setAdapter(userMngAdapter);


        } catch (Exception e) {
            // Any failure during setup is only printed, so the screen can be left partly wired.
            e.printStackTrace();
        }
    }

    /**
     * Sums quantity and getTotalPrice over the cart. For example, items of qty 2 totalling 30000
     * and qty 1 totalling 15000 give qtys 3 and prices 45000, and the total is shown with money
     * dividers. An empty cart shows 0 and blocks the next button.
     */
    private void updateTotalCheckout() {

        qtys = 0;
        prices = 0;
        for (int i = 0; i < cartProductItems.size(); i++) {
            ProductItem product = cartProductItems.get(i);
            qtys += product.getQuantity();
            prices += product.getTotalPrice();
        }

        binding.totalPrice.setText(String.format(" مجموع : %s  تومان", Utilities.addMoneyDivider(prices)));
        binding.totalQty.setText(String.format(" تعداد کل : %s", qtys));
    }

    /**
     * Builds the request body for getBillingInfo as [{id, qty, seller?, label?}], with seller and
     * label only when non-null. On a JSONException the loop stops, and the items already added are
     * still returned.
     */
    private String getCartJson(ArrayList<ProductItem> productItems) {
        JSONArray array = new JSONArray();
        try {

            for (int i = 0; i < productItems.size(); i++) {
                ProductItem productItem = productItems.get(i);
                JSONObject object = new JSONObject();
                object.put("id", productItem.getId());
                if (productItem.getSeller() != null)
                    object.put("seller", productItem.getSeller());
                object.put("qty", productItem.getQuantity());
                if (productItem.getLabel() != null)
                    object.put("label", productItem.getLabel());
                array.put(object);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("hdb----", array.toString());
        return array.toString();
    }

    /**
     * Passes this screen's name and all original extras to NoConnectionActivity, then finishes.
     */
    private void onErrorEccured() {
        Intent in = new Intent(this, NoConnectionActivity.class);
        in.putExtra("class", "CheckoutActivity");
        in.putExtras(getIntent());
        startActivity(in);
        finish();
    }

    /**
     * Parses each user_info element into a FieldItem with Gson and appends it to userFields. City
     * and state are matched by substring, with city tested first and the last match winning. The
     * "latlng" id, matched exactly but ignoring case, is kept in latlang and removed again from
     * the list, so it is never shown as an editable row.
     */
    private void setUserDatas(JSONArray array) throws Exception {
        String city = null, state = null;


        for (int i = 0; i < array.length(); i++) {
            FieldItem fieldItem = new Gson().fromJson(array.getString(i), FieldItem.class);
            userFields.add(fieldItem);

            if ((fieldItem.getId().contains("city")))
                city = fieldItem.getValue();
            else if ((fieldItem.getId().contains("state")))
                state = fieldItem.getValue();
            else if (fieldItem.getId().equalsIgnoreCase("latlng")) {
                latlang = fieldItem;
                userFields.remove(fieldItem);
                // A non-empty stored location changes the location button's label to its edit
                // wording.
                if (!latlang.getValue().trim().isEmpty()) {
                    binding.locationTxt.setText("ویرایش موقعیت مکانی");
                }
            }
        }

        // The adapter is refreshed once, after all fields have been added and the location field
        // has been removed.
        userMngAdapter.notifyDataSetChanged();

        // Opened with the current city and state, either of which is null if the server sent no
        // such field. A choice sends both values in one array under the ids shipping_city and
        // shipping_state.
        citySelectorDialog = new CitySelectorDialog(CheckoutActivity.this, city, state) {
            @Override
            public void onCitySelected(String city, String state) {
                try {
                    JSONArray shippingArray = new JSONArray();
                    JSONObject cityObject = new JSONObject();
                    cityObject.put("id", "shipping_city");
                    cityObject.put("value", city);
                    JSONObject stateObject = new JSONObject();
                    stateObject.put("id", "shipping_state");
                    stateObject.put("value", state);

                    shippingArray.put(cityObject);
                    shippingArray.put(stateObject);

                    progressDialog.show(getSupportFragmentManager(), "");

                    // Uses the array form of setUserInfo. Its reply goes through the same
                    // SET_USER_INFO handling as single-field edits.
                    requestManager.setUserInfo(appPreference.getUserId(), shippingArray.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

    }


    /**
     * Registered as a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. A RESULT_OK carrying an address sends the coordinates as
     * "lat,lng". For example, 35.7 and 51.4 become "35.7,51.4", and a missing coordinate defaults
     * to 0.0.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.d("Cursor", "OnActivityResult");
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            try {
                                if (data.getStringExtra(MapUtility.ADDRESS) != null) {
                                    String currentAddress = data.getStringExtra(MapUtility.ADDRESS);
                                    double selectedLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                                    double selectedLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);

                                    requestManager.setUserInfo(appPreference.getUserId(), "latlng", selectedLatitude + "," + selectedLongitude);
                                    progressDialog.show(getSupportFragmentManager(), "");
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            });
    /**
     * onActivityResult only acts on results that carry this request code.
     */
    private int ADDRESS_PICKER_REQUEST = 1616;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Same handling as the launcher callback: it needs RESULT_OK, non-null data and an address
        // extra. super is still called for every result.
        if (resultCode == RESULT_OK && requestCode == ADDRESS_PICKER_REQUEST && data != null) {
            try {
                if (data.getStringExtra(MapUtility.ADDRESS) != null) {
                    String currentAddress = data.getStringExtra(MapUtility.ADDRESS);
                    double selectedLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                    double selectedLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);

                    requestManager.setUserInfo(appPreference.getUserId(), "latlng", selectedLatitude + "," + selectedLongitude);
                    progressDialog.show(getSupportFragmentManager(), "");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The first required field with an empty value stops the check with an alert naming that
     * field. Only when every required field is filled is the location checked. True is returned
     * only when both checks pass.
     */
    private boolean checkShippingInfo() {
        for (int i = 0; i < userFields.size(); i++) {
            FieldItem fieldItem = (FieldItem) userFields.get(i);
            if (fieldItem.isRequired() && fieldItem.getValue().isEmpty()) {
                showAlertDialog("اطلاعات", String.format("برای صدور صورت حساب %s خود را وارد کنید.", fieldItem.getTitle()));
                return false;
            }
        }

        if (latlang == null || latlang.getValue() == null || latlang.getValue().isEmpty()) {
            // Simulates a tap, so the map picker opens without the user pressing the button.
            binding.addLocation.performClick();
            return false;
        }


        return true;
    }

    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setNegativeButton("تایید", null);
        dialog.show();
    }

    /**
     * Replaces the cart with the server's last_prices and drops any item whose price is zero or
     * below. It then compares the result with the old cart. If nothing was lost, it just refreshes
     * the list. Otherwise it shows a blocking dialog whose buttons, apart from "continue", close
     * this screen.
     */
    private void updateProducts(JSONArray array) throws JSONException {
        Log.d("hdb-update", array.toString());
        int cart = cartProductItems.size();
        boolean qtyChanged = false;
        qtys = 0;
        prices = 0;
        int cartQty = 0;
        for (ProductItem prod : cartProductItems)
            cartQty += prod.getQuantity();

        cartProductItems.clear();


        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            ProductItem productItem = gson.fromJson(array.getString(i), ProductItem.class);
            // qty and label are read straight from each JSON object. A missing label throws
            // JSONException out of this method, after the cart has already been cleared.
            productItem.setQuantity(object.getInt("qty"));
            productItem.setLabel(object.getString("label"));
            if (productItem.getPrice() > 0) {

                cartProductItems.add(productItem);
                qtys += productItem.getQuantity();
                prices += productItem.getTotalPrice();
            }
        }
        // Only a drop in total quantity counts. For example, an old cart of 5 units where one
        // 2-unit item comes back unpriced leaves qtys at 3, which flags a change.
        if (cartQty > qtys)
            qtyChanged = true;

        binding.totalQty.setText(String.format(" تعداد کل : %s", qtys));
        binding.totalPrice.setText(String.format(" مجموع : %s  تومان", Utilities.addMoneyDivider(prices)));

        AlertDialog.Builder dialog = new AlertDialog.Builder(currentContext);


        // This branch is taken when items were dropped, units were lost or the total is zero. For
        // example, three items where one has no price leaves a cart size of 2, which is below 3.
        if (cart > cartProductItems.size() || qtyChanged || prices == 0) {
            orderItemsAdapter.notifyDataSetChanged();
            dialog.setMessage("برخی کالاهای سبد خرید شما موجود نیستند یا اعلام قیمت نشده اند.");
            // The "continue" button is offered only when something priced remains. With prices at
            // 0 the user can only cancel or request an inquiry.
            if (prices > 0)
                dialog.setPositiveButton("ادامه خرید", null);
            // Not cancelable, so the user must pick one of the buttons.
            dialog.setCancelable(false);
        } else {
            // The usual path: every item kept its price and quantity, so only the displayed prices
            // need refreshing and no dialog is shown.
            if (cartProductItems.size() > 0) {
                //update price
                orderItemsAdapter.notifyDataSetChanged();
                return;
            }
            dialog.setMessage("خرید نا تمام");
            dialog.setMessage("برخی کالاهای سبد خرید شما موجود نیستند یا اعلام قیمت نشده اند.");
            // Dismissing this dialog in any way closes the checkout.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }

        dialog.setNegativeButton("انصراف از خرید", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        // Closes checkout and asks MainActivity's static instance to open the price-inquiry
        // request.
        dialog.setNeutralButton("درخواست استعلام قیمت", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
                MainActivity.mainActivity.showInquiryRequest();
            }
        });

        dialog.show();

    }

    /**
     * response[0] is read as JSON text in both branches. Any parse or field error is only printed.
     */
    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {


        try {
            String json = response[0].toString();
            Log.d("hdb-", json);
            if (requestId == RequestManager.RequestId.GET_BILLING_INFO) {
                // Content and the next button become visible only once billing info has arrived,
                // and the spinner is hidden.
                binding.content.setVisibility(View.VISIBLE);
                binding.next.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);

                JSONObject obj = new JSONObject(json);
                // User fields are set up first, so the fields and the city selector exist even if
                // updateProducts throws afterwards.
                setUserDatas(obj.getJSONArray("user_info"));
                updateProducts(obj.getJSONArray("last_prices"));
            } else if (requestId == RequestManager.RequestId.SET_USER_INFO) {
                // Cancelled on arrival, so the progress dialog closes even when parsing below
                // throws.
                progressDialog.cancel();
                JSONObject mainObject = new JSONObject(response[0].toString());
                // On success each returned field is written back to the list. A "latlng" id
                // updates the location that checkShippingInfo reads and its label, and returns,
                // which skips the remaining entries and the final cancel.
                if (mainObject.getBoolean("status")) {
                    // Each returned id and value pair is written back through updateLastSelected,
                    // except latlng.
                    JSONArray data = mainObject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        String id = object.getString("id"), value = object.getString("value");
                        if (id.contains("state"))
                            object.getString("value");
                        else if (id.contains("city"))
                            value = object.getString("value");
                        else if (id.equalsIgnoreCase("latlng")) {
                            latlang.setValue(value);
                            binding.locationTxt.setText("ویرایش موقعیت مکانی");
                            return;
                        }

                        // Updates the listed field that matches this id, so the rows show the
                        // values the server saved.
                        userMngAdapter.updateLastSelected(id, value);

                    }
                } else
                    Toast.makeText(currentContext, mainObject.getString("message"), Toast.LENGTH_SHORT).show();


                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onErrorReceived(Throwable t) {
        // Every request error, billing or user-info, replaces this screen with
        // NoConnectionActivity.
        onErrorEccured();
    }


}
