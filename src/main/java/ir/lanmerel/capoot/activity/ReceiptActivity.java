/*
 * Shows an order summary for the product list passed in the intent, loads shipping and payment
 * options plus referral credit (moaref) from the server, lets the user apply a coupon, and submits
 * the order. onCreate sums the item prices and wires the listeners, then getPaymentTypes fills the
 * shipping and payment radio groups and sets shippingPrice, shippingType, moaref and maxAmount. A
 * checked coupon replaces the referral credit. The finalize button needs a chosen paymentType
 * before checkout runs. The price fields are shared by every callback, and each callback rebuilds
 * the totals label from them.
 */
package ir.lanmerel.capoot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.product.FinalReceiptActivity;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.databinding.ActivityReceiptBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.model.PaymentItem;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.reminder.Alarm;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptActivity extends FullAppCompatActivity {

    private ActivityReceiptBinding binding;
    private Typeface font;
    private AppPreference appPreference;
    ArrayList<ProductItem> productItems;
    private DataSourceAdapter database;
    /**
     * Sum of price × quantity over the product list, set only by setTotalPrice; shipping, coupon
     * and referral credit are kept apart from it.
     */
    private int totalItemsPrice;
    /**
     * Price of the selected shipping option; zero until the server reply preselects the first
     * option.
     */
    private int shippingPrice;
    /**
     * For fixed coupons this is a money amount, but for a percent coupon (percentCoupon) it holds
     * the percent number itself; discount() gives the money in both cases.
     */
    private int discountPrice;
    private boolean percentCoupon;
    /**
     * Referral credit from the server, capped at items plus shipping. It is zeroed when a coupon
     * is accepted and reaches checkout only as the boolean moaref > 0.
     */
    private int moaref;
    /**
     * Raw response text of the last coupon check, not the code typed by the user; checkout sends
     * it as is, or null if no check was made.
     */
    private String coupon;
    private String time;
    private String date;
    /**
     * Default thank-you text forwarded to FinalReceiptActivity; a message in a successful checkout
     * reply replaces it.
     */
    private String message = "از خرید شما متشکریم!";
    /**
     * Key of the chosen payment option; set only by tapping a payment radio button, and while null
     * the finalize button refuses to check out.
     */
    String paymentType;
    String shippingType;
    private boolean isForCustomer;
    /**
     * Order id from a successful checkout reply, forwarded to FinalReceiptActivity.
     */
    private String addedOrderId;
    ArrayList<PaymentItem> items;
    /**
     * Largest allowed purchase for the chosen payment type, where 0 means no limit; until a type is
     * tapped, the last positive max_amount parsed.
     */
    private int maxAmount;
    /**
     * Shown before the checkout request and cancelled in both of its callbacks.
     */
    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs in one try, so a missing extra or list ends in the catch with only a
        // stack trace, leaving the screen partly built.
        try {
            binding = ActivityReceiptBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // If the intent has no extras, getExtras() returns null; if the list is absent,
            // setTotalPrice fails on the null list. Either way control drops to the catch.
            productItems = getIntent().getExtras().getParcelableArrayList("productsItems");
            items = new ArrayList<>();
            database = new DataSourceAdapter(this);
            // Needs binding, so it must follow inflation; shipping and discount are still 0 here,
            // so the totals label shows the items sum only.
            this.setTotalPrice(productItems);
            font = Typeface.createFromAsset(getAssets(), "fonts/iran_medium.ttf");
            appPreference = AppPreference.getInstance(this);
            // The checkbox shows or hides the code field, its divider and the check button
            // together.
            binding.activeCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    binding.couponCode.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    binding.view8.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    binding.checkCoupon.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });
            Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "صورتحساب"));
            // Rewrites the label set by setTotalPrice with the same value, since discountPrice is
            // still 0 at this point.
            binding.totals.setText(Utilities.addMoneyDividerCurrency(shippingPrice + totalItemsPrice));
            binding.checkCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = binding.couponCode.getText().toString();
                    if (code.isEmpty()) {
                        Toast.makeText(ReceiptActivity.this, "لطفا کد تخفیف خود را وارد کنید!", Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty code never reaches the server; any other text goes through the
                        // referral-credit confirmation first.
                        isCouponValid(code);
                    }
                }
            });
            binding.finalize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (paymentType != null) {
                        String products = getIntent().getExtras().getString("products");
                        // The limit is compared against items only, without shipping. Example:
                        // maxAmount 500000 and items 600000 gives a toast and no request, while
                        // maxAmount 0 skips the check.
                        if (maxAmount != 0 && totalItemsPrice > maxAmount) {
                            Toast.makeText(currentContext, "مبلغ خرید شما از حداکثر مبلغ مجاز برای پرداخت در محل بیشتر است!", Toast.LENGTH_SHORT).show();
                        } else {
                            // Sends the stored coupon response text and a flag saying whether
                            // referral credit applies.
                            checkout(products, appPreference.getUserId(), paymentType, shippingType, coupon, moaref > 0);
                        }
                    } else {
                        Toast.makeText(ReceiptActivity.this, "لطفا روش پرداخت را مشخص کنید!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Fetched last, after all listeners exist, because its callback fills the radio groups
            // and overwrites the price fields.
            getPaymentTypes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Recomputes the items sum from scratch. Example: 1000 × 3 plus 2500 × 1 gives 5500; the
     * totals label then adds shipping and subtracts discount().
     */
    public void setTotalPrice(ArrayList<ProductItem> productItems) {
        this.totalItemsPrice = 0;
        for (ProductItem item : productItems)
            this.totalItemsPrice += item.getPrice() * item.getQuantity();
        binding.totals.setText(Utilities.addMoneyDividerCurrency(shippingPrice + totalItemsPrice - discount()));
        // This label shows the items sum only, followed by the currency word.
        binding.totalPrice.setText(Utilities.addMoneyDivider(totalItemsPrice) + " تومان");
    }

    /** The coupon's discount in money: a percent coupon's is taken from items plus shipping. */
    private int discount() {
        return percentCoupon ? ((shippingPrice + totalItemsPrice) / 100) * discountPrice : discountPrice;
    }

    /**
     * Using a coupon drops the referral credit, so when credit exists the user must confirm first.
     * Only the confirmed path checks connectivity; with no credit the request is sent directly.
     */
    private void isCouponValid(String code) {
        if (moaref > 0) {
            AlertDialog.Builder diBuilder = new AlertDialog.Builder(ReceiptActivity.this);
            diBuilder.setTitle("کوپن تخفیف");
            diBuilder.setMessage("در صورت استفاده از کوپن ، تخفیف معرفی دوستان قابل اعمال نیست! آیا ادامه میدهید؟");
            diBuilder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (Utilities.isOnline(ReceiptActivity.this)) {
                        checkCoupon(code);
                    } else {
                        Toast.makeText(currentContext, "ارتباط با شبکه برقرار نیست. برای بررسی کوپن نیاز به اتصال به اینترنت دارید!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Declining just closes the dialog, so the credit and the prices stay as they are.
            diBuilder.setNegativeButton("خیر", null);
            diBuilder.show();
        } else
            checkCoupon(code);
    }

    /**
     * The spinner shown here is hidden in onResponse, and on failure, which says so.
     */
    private void checkCoupon(String code) {
        binding.progress.setVisibility(View.VISIBLE);
        APIBaseCreator.getAPIAdapter().isCouponValid(code).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    binding.progress.setVisibility(View.GONE);
                    // Error responses are read too, so a rejection body from the server still
                    // reaches setCoupon and its reason can be shown.
                    ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                    // The text is stored before parsing, so the field keeps whatever the server
                    // returned, even if parsing then throws.
                    coupon = body.string();
                    setCoupon(coupon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                binding.progress.setVisibility(View.GONE);
                Toast.makeText(ReceiptActivity.this, "ارتباط شما با شبکه برقرار نیست!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Expects is_valid, and then either type and amount or reason. A JSONException goes up to the
     * catch in checkCoupon.
     */
    private void setCoupon(String co) throws JSONException {
        JSONObject coupon = new JSONObject(co);
        if (coupon.getBoolean("is_valid")) {
            binding.couponCode.setError(null);
            binding.couponLayout.setVisibility(View.VISIBLE);
            // A valid coupon cancels the referral credit and hides its row, as the confirmation
            // dialog warned.
            moaref = 0;
            binding.moaref.setText(Utilities.addMoneyDividerCurrency(moaref));
            binding.friendsLayout.setVisibility(View.GONE);
            percentCoupon = coupon.getString("type").equalsIgnoreCase("percent");
            // Type matching ignores case. Any other type still shows the coupon row and the
            // success toast but changes no price.
            if (coupon.getString("type").equalsIgnoreCase("fixed_product") || coupon.getString("type").equalsIgnoreCase("fixed_cart")) {
                // Amount may arrive as a decimal string. "15000.0" becomes 15000, which is
                // subtracted from items plus shipping.
                discountPrice = (int) Double.parseDouble(coupon.getString("amount"));
                binding.discountPrice.setText(Utilities.addMoneyDividerCurrency(discountPrice));
                binding.totals.setText(Utilities.addMoneyDividerCurrency(shippingPrice + totalItemsPrice - discountPrice));
            } else if (coupon.getString("type").equalsIgnoreCase("percent")) {
                discountPrice = (int) Double.parseDouble(coupon.getString("amount"));
                binding.discountPrice.setText(discountPrice + " درصد");
                int total = shippingPrice + totalItemsPrice;
                // Integer division runs first. Example: total 123456 gives 123456 / 100 = 1234,
                // times 10 percent gives 12340, and the label shows 111116.
                int discountPercent = (total / 100) * discountPrice;
                binding.totals.setText(Utilities.addMoneyDividerCurrency(total - discountPercent));
            }
            Toast.makeText(this, "کد تخفیف با موفقیت اعمال شد!", Toast.LENGTH_SHORT).show();
        } else {
            // For an invalid coupon, the server's reason is shown on the input field and all
            // prices stay unchanged.
            binding.couponCode.setError(coupon.getString("reason"));
        }
    }

    /**
     * Offline, this only hides the spinners and shows a toast: no options are added and
     * paymentType stays null, so checkout can't start. The reply must hold shippings, types,
     * wallet_balance and moaref.
     */
    private void getPaymentTypes() {
        if (Utilities.isOnline(this)) {
            APIBaseCreator.getAPIAdapter().getPaymentDetails(appPreference.getUserId()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                        String json = body.string();
                        Log.d("hdb-PaymentTypes", json);
                        JSONObject main = new JSONObject(json);
                        JSONArray shippings = main.getJSONArray("shippings");
                        // With an empty array the shipping section stays hidden, shippingPrice
                        // stays 0 and shippingType stays null.
                        if (shippings.length() > 0) {
                            binding.shippingLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < shippings.length(); i++) {
                                JSONObject object = shippings.getJSONObject(i);
                                int price = object.getInt("price");
                                String id = object.getString("id");
                                RadioButton rb = new RadioButton(currentContext);
                                // The list index is used as the view id, so check(0) below selects
                                // the first option.
                                rb.setId(i);
                                rb.setTextSize(15);
                                rb.setPadding(10, 10, 10, 10);
                                rb.setTextColor(ContextCompat.getColor(currentContext ,R.color.gray_dark));
                                rb.setTypeface(font);
                                rb.setText(object.getString("title") + "\n(" + Utilities.addMoneyDividerCurrencyCheckout(price) + ")");
                                // Each button keeps its own id and price, and a tap rebuilds the
                                // totals label from the shared fields.
                                rb.setOnClickListener(v -> {
                                    shippingType = id;
                                    shippingPrice = price;
                                    binding.shippingPrice.setText(Utilities.addMoneyDividerCurrencyCheckout(shippingPrice));
                                    binding.totals.setText(Utilities.addMoneyDividerCurrency(shippingPrice + totalItemsPrice - discount() - moaref));
                                });
                                // The first option is applied in code because check(0) doesn't run
                                // the click listener, so the totals are right even without a tap.
                                if (i == 0) {
                                    shippingPrice = price;
                                    shippingType = id;
                                }
                                binding.shippingTypes.addView(rb);
                            }
                            binding.shippingTypes.check(0);
                        }

                        binding.shippingPrice.setText(Utilities.addMoneyDividerCurrencyCheckout(shippingPrice));
                        binding.totals.setText(Utilities.addMoneyDividerCurrency(shippingPrice + totalItemsPrice - discount()));
                        // Payment types are an object keyed by payment key, read in the order
                        // names() returns.
                        JSONObject obj = main.getJSONObject("types");
                        JSONArray names = obj.names();
                        ArrayList<PaymentItem> items = new ArrayList<>();
                        for (int i = 0; i < names.length(); i++) {
                            JSONObject obj1 = obj.getJSONObject(names.getString(i));
                            PaymentItem paymentItem = new PaymentItem(names.getString(i), obj1.getString("title"), obj1.getString("description"));
                            if (obj1.has("max_amount")) {
                                // max_amount is a numeric string; text that won't parse throws and
                                // ends all parsing below through the catch.
                                int amount = Integer.parseInt(obj1.getString("max_amount"));
                                if (amount > 0)
                                    maxAmount = amount;
                                // Stored per item even when it is 0, so showPayment can hide
                                // options that can't cover the items sum.
                                paymentItem.setMaxAmount(Integer.parseInt(obj1.getString("max_amount")));
                            }
                            if (!names.getString(i).equalsIgnoreCase("wallet"))
                                items.add(paymentItem);
                            else {
                                // Wallet is offered only when the balance and top-up limits cover the order total
                                int total = shippingPrice + totalItemsPrice;
                                // Example: balance 200000 and total 150000, with min "" and max
                                // "500000", adds the wallet; without wallet_settings the wallet is
                                // never offered.
                                if (Integer.parseInt(main.getString("wallet_balance")) >= total) {
                                    if (main.has("wallet_settings")) {
                                        JSONObject settingObject = main.getJSONObject("wallet_settings");
                                        String min = settingObject.getString("min_topup_amount");
                                        String max = settingObject.getString("max_topup_amount");
                                        // An empty min or max string counts as no bound on that
                                        // side.
                                        if ((min.isEmpty() || Integer.parseInt(min) <= total) && (max.isEmpty() || Integer.parseInt(max) >= total))
                                            items.add(paymentItem);
                                    }
                                }
                            }
                        }
                        // Required key: if it is missing, getInt throws and the payment list is
                        // never shown.
                        moaref = main.getInt("moaref");
                        // Referral credit can't exceed the order total
                        if (moaref > totalItemsPrice + shippingPrice)
                            moaref = totalItemsPrice + shippingPrice;
                        binding.moaref.setText(Utilities.addMoneyDividerCurrency(moaref));
                        if (moaref > 0) {
                            binding.friendsLayout.setVisibility(View.VISIBLE);
                            // With credit, the label subtracts moaref instead of discountPrice.
                            binding.totals.setText(Utilities.addMoneyDividerCurrency(shippingPrice + totalItemsPrice - moaref));
                        }
                        // Passes the local list built above; the field of the same name is left as
                        // it is.
                        showPayment(items);
                        // This spinner is hidden here only when parsing succeeds, so on a reply
                        // that won't parse it stays visible.
                        binding.progress2.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    binding.progress2.setVisibility(View.GONE);
                    binding.progress.setVisibility(View.GONE);
                    Toast.makeText(ReceiptActivity.this, "ارتباط شما با شبکه برقرار نیست!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            binding.progress2.setVisibility(View.GONE);
            binding.progress.setVisibility(View.GONE);
            Toast.makeText(this, "ارتباط شما با شبکه برقرار نیست!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each payment item gets its own radio button, whose tap records that item's key in
     * paymentType.
     */
    private void showPayment(ArrayList<PaymentItem> items) {
        try {
            binding.paymentTypes.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.GONE);
            for (int i = 0; i < items.size(); i++) {
                final PaymentItem paymentItem = items.get(i);
                RadioButton rb = new RadioButton(this);
                rb.setTextSize(15);
                rb.setPadding(10, 10, 10, 10);
                rb.setTextColor(ContextCompat.getColor(this ,R.color.gray_dark));
                rb.setTypeface(font);
                rb.setText(paymentItem.getTitle());
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paymentType = paymentItem.getKey();
                        maxAmount = paymentItem.getMaxAmount();
                    }
                });
                // Shown when there is no limit or the limit is strictly above the items sum.
                // Example: a limit of 500000 with items 500000 hides the option.
                if (paymentItem.getMaxAmount() == 0 || paymentItem.getMaxAmount() > totalItemsPrice)
                    binding.paymentTypes.addView(rb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the order. cod and wallet end on the local receipt screen; any other payment opens the
     * server's link. Every path except the cod/wallet return closes this screen.
     */
    private void checkout(String products, String userId, String payment, String shippingType, String coupon, boolean moaref) {
        if (Utilities.isOnline(this)) {
            String inqId = null;
            if (getIntent().getExtras().containsKey("inq_id"))
                inqId = getIntent().getExtras().getString("inq_id", inqId);
            progressDialog.show(getSupportFragmentManager(), "");
            APIBaseCreator.getAPIAdapter().productCheckout(products, userId, payment, shippingType, coupon, inqId, moaref).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        progressDialog.cancel();
                        ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                        String json = body.string();
                        Log.d("hdb-pur", json);
                        JSONObject object = new JSONObject(json);
                        // With a server message, the user is sent back to CheckoutActivity with
                        // inq_id and the product list, now under the key "products". Without one,
                        // only a generic toast appears; either way the screen then closes below.
                        if (object.getBoolean("error")) {
                            if (object.has("message")) {
                                Toast.makeText(getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext(), CheckoutActivity.class);
                                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("inq_id"))
                                    intent.putExtra("inq_id", getIntent().getExtras().getString("inq_id"));
                                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("productsItems"))
                                    intent.putParcelableArrayListExtra("products", getIntent().getExtras().getParcelableArrayList("productsItems"));
                                startActivity(intent);
                            } else {
                                Toast.makeText(ReceiptActivity.this, "با عرض پوزش خطایی در روند ثبت سفارش به وجود آمده! لطفا مجددا تلاش کنید و درصورت بروز مجدد با پشتیبانی تماس بگیرید", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (object.has("message")) {
                                message = object.getString("message");
                            }
                            addedOrderId = object.getString("order_id");
                            // The local cart is emptied only for orders without inq_id, and
                            // MainActivity is refreshed through its static reference when one
                            // exists.
                            if (!getIntent().getExtras().containsKey("inq_id")) {
                                database.deleteAllCartItems();
                                if (MainActivity.mainActivity != null)
                                    MainActivity.mainActivity.updateBasket();
                            }

                            if (MainActivity.mainActivity != null)
                                MainActivity.mainActivity.updateOrders();
                            // These payments need no external page, so the order is final here;
                            // the return skips the finish() at the end of onResponse.
                            if (payment.equalsIgnoreCase("cod") || payment.equalsIgnoreCase("wallet")) {
                                Alarm alarm = new Alarm(0, 0, 0, "یادآوری پیگیری استعلام در کاپوت", String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE)), true);
                                alarm.cancelAlarm(getApplicationContext());
                                Toast.makeText(getApplicationContext(), "سفارش شما با موفقیت ثبت شد!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext(), FinalReceiptActivity.class);
                                intent.putExtra("order_id", addedOrderId);
                                intent.putExtra("message", message);
                                startActivity(intent);
                                finish();
                                return;
                            } else {
                                // Other payment types continue on the page at the server's link,
                                // opened in a browser custom tab.
                                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                CustomTabsIntent customTabsIntent = builder.build();
                                customTabsIntent.launchUrl(ReceiptActivity.this, Uri.parse(object.getString("link")));
                                finish();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached after the error paths and any exception caught above, so the screen
                    // closes on those too.
                    finish();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.cancel();
                    try {
                        // Only a timeout gets a dialog, which tells the user to check the orders
                        // list because the order may already exist. Other failures are just
                        // logged, and the screen stays open.
                        if (t instanceof SocketTimeoutException) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(currentContext);
                            dialog.setMessage("خطا در دریافت اطلاعات، لطفا آخرین وضعیت سفارش جدید را از بخش سفارشات پیگیری کنید و در صورت عدم ثبت سفارش مجددا اقدام کنید.");
                            dialog.setNeutralButton("بستن", null);
                            dialog.show();
                        }
                    } catch (Exception ignored) {
                    }
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(this, "ارتباط شما با شبکه برقرار نیست!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request code 1616 opens the final receipt with the stored order id and
        // message, whatever resultCode is.
        if (requestCode == 1616) {
            Intent intent = new Intent(this, FinalReceiptActivity.class);
            intent.putExtra("order_id", addedOrderId);
            intent.putExtra("message", message);
            startActivity(intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
