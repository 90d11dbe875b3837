/*
 * Runs the checkout, receipt, final receipt, orders tab, order details and order history screens
 * under Robolectric against the shop server held by the base class. Each test checks both what the
 * screens show and what the shop has stored. Before each test the basket holds two oil filters at
 * 150,000, a price the shop has since raised to 180,000, so the re-pricing shows in every total.
 * Tests move between screens by clicking, taking the started intent from waitForStarted and
 * launching it with startNext, and they read the shop's state back through the app's own API
 * adapter. Helper chains build the starting points: checkout() leads to receipt() and
 * placeCashOrder(), and openMain() leads to openDetails() and openHistory(); failure cases stop
 * the shop, drop the active network or point the base URL at a closed port.
 */
package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.shivtechs.maplocationpicker.LocationPickerActivity;
import com.shivtechs.maplocationpicker.MapUtility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;

import ir.lanmerel.capoot.activity.CheckoutActivity;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.OrdersHistoryActivity;
import ir.lanmerel.capoot.activity.PriceInquiresListActivity;
import ir.lanmerel.capoot.activity.SplashActivity;
import ir.lanmerel.capoot.activity.product.OrderDetailsActivity;
import ir.lanmerel.capoot.activity.ReceiptActivity;
import ir.lanmerel.capoot.activity.product.FinalReceiptActivity;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.model.PriceInquiresItem;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.reminder.Alarm;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.Utilities;
import q.rorbin.badgeview.QBadgeView;
import shop.Bank;

/**
 * Checkout and order jobs through their screens against the shop stand-in, logged in as the seed's
 * demo user with seed products in the basket.
 */
public class CheckoutJobsTest extends ShopTest {

    /**
     * The Robolectric application, taken again before each test; every DataSourceAdapter,
     * preference and system service used here is reached through it.
     */
    private Application app;

    /**
     * Runs before each test, so every test starts logged in with the same one-line basket;
     * loginDemo comes before anything that needs the user, such as the basket's checkout.
     */
    @Before
    public void basket() throws Exception {
        app = RuntimeEnvironment.getApplication();
        loginDemo();
        // a device has a default ringtone; the receipt and the basket's reminder read it
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, "content://media/internal/audio/media/1");
        // as a product screen adds it: the oil filter (104) at a price the shop has since raised
        ProductItem filter = new Gson().fromJson("{\"id\":\"104\",\"title\":\"فیلتر روغن\",\"price\":150000,\"time\":12}", ProductItem.class);
        // The quantity of 2 is what the later totals are built from: 2 × 180,000 = 360,000 once
        // the shop re-prices the filter.
        new DataSourceAdapter(app).addShoppingCartItem(filter, 2);
    }

    /** What the stand-in answers to one of the app's own calls, read synchronously. */
    private static String ask(Call<ResponseBody> call) throws Exception {
        // Executes the call on the calling thread instead of enqueuing it and reads the whole body
        // as text, so a test can look at the shop's state between two UI steps.
        return call.execute().body().string();
    }

    /**
     * Returns the value of the first entry in the user data's "data" array whose id matches, or
     * null when no entry has that id.
     */
    private static String field(String userData, String id) throws Exception {
        JSONArray fields = new JSONObject(userData).getJSONArray("data");
        for (int i = 0; i < fields.length(); i++)
            if (fields.getJSONObject(i).getString("id").equals(id))
                return fields.getJSONObject(i).getString("value");
        return null;
    }

    /**
     * Searches only the list's attached children, so the row must already be laid out on screen;
     * rows scrolled out of view are not looked at. With no match it throws an AssertionError
     * naming the text, which ends the test where the row was expected.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder b = new StringBuilder();
            // A row matches when the text appears anywhere in the joined text of all its
            // TextViews, so part of a value, such as a street name, finds the whole address row.
            collectTexts(list.getChildAt(i), b);
            if (b.toString().contains(text))
                return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Appends the text of the view and of every TextView below it, depth first, each followed by a
     * newline; EditText is a TextView, so typed values are collected too.
     */
    private static void collectTexts(View view, StringBuilder b) {
        if (view instanceof TextView)
            b.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), b);
    }

    /**
     * Returns the first TextView, in depth-first order starting with the view itself, whose text
     * contains the given text, or null when none does; choose uses it to click an option by its
     * title.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Searches the dialog window's whole view tree and returns its first EditText, or null when it
     * has none.
     */
    private static EditText editor(AlertDialog dialog) {
        return find(dialog.getWindow().getDecorView(), EditText.class);
    }

    /**
     * Returns the first view, the start view included, that is an instance of the given type, in
     * depth-first order, or null; the cast goes through the Class object, so no unchecked cast is
     * needed.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Returns only once the user's first name appears among the screen's texts, that is once the
     * user data has come back from the shop. A test that changes the user data through ask has to
     * do it before calling this.
     */
    private CheckoutActivity checkout() {
        // the basket's "fast order" opens the checkout with no extras
        CheckoutActivity checkout = start(CheckoutActivity.class);
        waitFor(() -> texts(checkout).contains("علی"));
        return checkout;
    }

    /** The receipt as the checkout's "next" opens it. */
    private ReceiptActivity receipt() throws Exception {
        // Builds on checkout(): next finishes the checkout and starts the receipt with the
        // basket's products in the intent.
        CheckoutActivity checkout = checkout();
        checkout.findViewById(R.id.next).performClick();
        ReceiptActivity receipt = (ReceiptActivity) startNext(waitForStarted());
        // The cash-on-delivery option shows only once the payment options have loaded, so a
        // receipt returned from here has its totals and payment list ready.
        waitFor(() -> texts(receipt).contains("پرداخت در محل"));
        return receipt;
    }

    /**
     * Follows one customer through the checkout: the re-priced basket, editing a billing field,
     * picking a location and the hand-off to the receipt. Each change is checked on the screen and
     * again on the shop through getUserData, so a value that stayed in the app would not pass.
     */
    @Test
    public void checkoutShowsBillingInfoSavesAFieldAndTheLocationThenOpensTheReceipt() throws Exception {
        CheckoutActivity checkout = checkout();
        // the basket re-priced by the shop: 2 × 180,000
        assertTrue(texts(checkout).contains("360,000"));
        assertTrue(texts(checkout).contains("خیابان چهارباغ"));

        // tapping the address field edits it and saves it on the shop
        RecyclerView fields = checkout.findViewById(R.id.userRecyclerView);
        row(fields, "خیابان چهارباغ").performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = editor(edit);
        input.setText("خیابان حافظ، پلاک ۷");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(checkout).contains("خیابان حافظ، پلاک ۷"));
        assertEquals("خیابان حافظ، پلاک ۷", field(ask(APIBaseCreator.getAPIAdapter().getUserData("1")), "billing_address_1"));

        // the location row opens the picker; the chosen point is saved and shown
        checkout.findViewById(R.id.addLocation).performClick();
        // The picker is started for a result; Robolectric records that request, so the test can
        // answer it with receiveResult the way the map screen would.
        Intent picker = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), picker.getComponent().getClassName());
        Intent chosen = new Intent().putExtra(MapUtility.ADDRESS, "اصفهان").putExtra(MapUtility.LATITUDE, 32.5).putExtra(MapUtility.LONGITUDE, 51.75);
        shadowOf(checkout).receiveResult(picker, Activity.RESULT_OK, chosen);
        // The location is saved asynchronously, so this polls the shop until latlng reads
        // "32.5,51.75", latitude and longitude joined by a comma. The checked exceptions of the
        // call are rethrown unchecked because the lambda cannot throw them.
        waitFor(() -> {
            try {
                return "32.5,51.75".equals(field(ask(APIBaseCreator.getAPIAdapter().getUserData("1")), "latlng"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Once a location is known, the row's label switches to its edit wording.
        waitFor(() -> ((TextView) checkout.findViewById(R.id.locationTxt)).getText().toString().equals("ویرایش موقعیت مکانی"));

        // "next" opens the receipt with the products
        checkout.findViewById(R.id.next).performClick();
        Intent next = waitForStarted();
        assertEquals(ReceiptActivity.class.getName(), next.getComponent().getClassName());
        // The receipt gets the re-priced product: 180,000, not the 150,000 stored in the basket.
        ArrayList<ProductItem> items = next.getExtras().getParcelableArrayList("productsItems");
        assertEquals(1, items.size());
        assertEquals(180000, items.get(0).getPrice());
        // The quantity travels separately, inside the JSON under the "products" extra.
        assertTrue(next.getStringExtra("products").contains("\"qty\":2"));
        assertTrue(checkout.isFinishing());
    }

    /**
     * With latlng blanked on the shop, the first next opens the picker instead of the receipt;
     * only after a point is chosen does next open the receipt.
     */
    @Test
    public void checkoutTakesANewCustomersLocationAndGoesOnToTheReceipt() throws Exception {
        // a new customer with no location yet: "next" opens the picker
        ask(APIBaseCreator.getAPIAdapter().setUserData("1", "[{\"id\":\"latlng\",\"value\":\"\"}]"));
        CheckoutActivity checkout = checkout();
        checkout.findViewById(R.id.next).performClick();
        Intent picker = shadowOf(checkout).getNextStartedActivityForResult().intent;
        shadowOf(checkout).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(MapUtility.ADDRESS, "اصفهان").putExtra(MapUtility.LATITUDE, 32.5).putExtra(MapUtility.LONGITUDE, 51.75));
        waitFor(() -> text(checkout, R.id.locationTxt).equals("ویرایش موقعیت مکانی"));

        checkout.findViewById(R.id.next).performClick();
        assertEquals(ReceiptActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void checkoutFromAnAnsweredInquiryTakesTheSellersPricesIntoTheOrder() throws Exception {
        // the inquiry list, then inquiry 77 with the sellers' quotes
        Activity list = start(PriceInquiresListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // Two inquiries are listed, so the search below ends within the first two rows when one of
        // them is 77.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        Intent inquiry = null;
        // Clicks the rows in order, taking each started intent, until one carries inquiry 77.
        // Scrolling to the position and idling the main looper first lets the RecyclerView bind a
        // view holder for it.
        for (int i = 0; inquiry == null; i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent opened = waitForStarted();
            if (((PriceInquiresItem) opened.getParcelableExtra("item")).getId().equals("77"))
                inquiry = opened;
        }
        Activity answered = startNext(inquiry);
        waitFor(() -> answered.findViewById(R.id.add_order).isShown());
        answered.findViewById(R.id.add_order).performClick();
        Intent toCheckout = waitForStarted();
        // The inquiry id reaches the checkout as "inq_id"; the total checked below comes from the
        // quotes, not from the basket's filters.
        assertEquals("77", toCheckout.getStringExtra("inq_id"));

        CheckoutActivity checkout = (CheckoutActivity) startNext(toCheckout);
        waitFor(() -> texts(checkout).contains("علی"));
        // the cheapest quotes: 2,600,000 for the bonnet and 2 × 900,000 for the bumper
        assertTrue(texts(checkout).contains("4,400,000"));
        checkout.findViewById(R.id.next).performClick();
        ReceiptActivity receipt = (ReceiptActivity) startNext(waitForStarted());
        waitFor(() -> texts(receipt).contains("درگاه بانک ملت"));
        choose(receipt.findViewById(R.id.paymentTypes), "درگاه بانک ملت");
        receipt.findViewById(R.id.finalize).performClick();
        // Paying through the gateway opens the shop's pay page for the new order, 5001.
        assertEquals(shop.baseUrl() + "pay?order=5001", waitForStarted().getDataString());
        // the order is the inquiry's, and the basket is kept
        assertEquals(4420000, order("5001").getInt("total_price"));
        // The inquiry order leaves the basket's one line in place, while the cash order in
        // receiptTakesAValidCoupon empties it.
        assertEquals(1, new DataSourceAdapter(app).getAllCartItems().size());
    }

    /**
     * A blank billing_last_name on the shop makes next show an alert that names the missing field;
     * no activity starts and the checkout stays open.
     */
    @Test
    public void checkoutRefusesNextWhileARequiredFieldIsEmpty() throws Exception {
        // a user who has not given a last name yet
        ask(APIBaseCreator.getAPIAdapter().setUserData("1", "[{\"id\":\"billing_last_name\",\"value\":\"\"}]"));
        CheckoutActivity checkout = checkout();

        checkout.findViewById(R.id.next).performClick();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertTrue(((TextView) refused.findViewById(android.R.id.message)).getText().toString().contains("نام خانوادگی"));
        // A null here means the click started no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(checkout.isFinishing());
    }

    /**
     * The same refusal, but the field is emptied in the app: saving an empty last name turns its
     * row into the prompt text, and next is then refused.
     */
    @Test
    public void checkoutRefusesNextAfterTheCustomerClearsARequiredField() throws Exception {
        CheckoutActivity checkout = checkout();
        row(checkout.findViewById(R.id.userRecyclerView), "رضایی").performClick();
        AlertDialog edit = latestDialog();
        editor(edit).setText("");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(checkout).contains("برای وارد کردن نام خانوادگی کلیک کنید."));

        checkout.findViewById(R.id.next).performClick();
        assertTrue(((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString().contains("نام خانوادگی"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Only the city is stored, so the dialog has to find the province from the city's name; both
     * spinners must open on the stored values.
     */
    @Test
    public void checkoutsCitySelectorOpensAtTheStoredProvinceAndCity() throws Exception {
        // a customer in Kashan, Isfahan province
        ask(APIBaseCreator.getAPIAdapter().setUserData("1", "[{\"id\":\"shipping_city\",\"value\":\"کاشان\"}]"));
        CheckoutActivity checkout = checkout();
        row(checkout.findViewById(R.id.userRecyclerView), "کاشان").performClick();
        Dialog cities = ShadowDialog.getLatestDialog();
        // Runs what the dialog queued on the main thread before the spinners' selections are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("اصفهان", ((Spinner) cities.findViewById(R.id.state_spinner)).getSelectedItem());
        assertEquals("کاشان", ((Spinner) cities.findViewById(R.id.city_spinner)).getSelectedItem());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the first view under the group whose text contains the title, such as a shipping or
     * payment option.
     */
    private static void choose(ViewGroup group, String title) {
        withText(group, title).performClick();
    }

    /**
     * Opens the coupon field, types the code, checks it and accepts the confirmation; the callers
     * wait for the outcome themselves, by the totals, an error or a toast.
     */
    private void useCoupon(ReceiptActivity receipt, String code) {
        receipt.findViewById(R.id.active_coupon).performClick();
        ((EditText) receipt.findViewById(R.id.coupon_code)).setText(code);
        receipt.findViewById(R.id.checkCoupon).performClick();
        // the demo user has friends' credit, which a coupon replaces: the app asks first
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Finds the order whose "ID" equals id in user 1's orders as the shop returns them now, or
     * null; tests call it after each step to see the current status and total.
     */
    private static JSONObject order(String id) throws Exception {
        JSONArray orders = new JSONArray(ask(APIBaseCreator.getAPIAdapter().getOrders("1")));
        for (int i = 0; i < orders.length(); i++)
            if (orders.getJSONObject(i).getString("ID").equals(id))
                return orders.getJSONObject(i);
        return null;
    }

    /**
     * A cash order after a fixed coupon: 380,000 falls to 360,000, then placing the order empties
     * the basket and cancels the inquiry reminder scheduled at the start.
     */
    @Test
    public void receiptTakesAValidCouponAndACashOrderGoesToTheFinalReceipt() throws Exception {
        // the reminder the basket arms for an inquiry
        new Alarm(0, 10, 30, "یادآوری پیگیری استعلام در کاپوت", "content://media/internal/audio/media/1", true).schedule(app);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Exactly one alarm is scheduled before the order, so the empty list at the end shows that
        // placing the order removed it.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        ReceiptActivity receipt = receipt();
        String shown = texts(receipt);
        assertTrue(shown.contains("ارسال سریع با پیک"));
        assertTrue(shown.contains("درگاه بانک ملت"));
        assertTrue(shown.contains("کیف پول"));
        // 360,000 of goods + 50,000 fast shipping - 30,000 friends' credit
        assertEquals("380,000 تومان", text(receipt, R.id.totals));

        useCoupon(receipt, "FIX50");
        // 360,000 + 50,000 = 410,000 before discounts; with the 30,000 credit replaced, reaching
        // 360,000 means the coupon takes 50,000 off.
        waitFor(() -> text(receipt, R.id.totals).equals("360,000 تومان"));
        assertEquals("کد تخفیف با موفقیت اعمال شد!", ShadowToast.getTextOfLatestToast());

        choose(receipt.findViewById(R.id.paymentTypes), "پرداخت در محل");
        receipt.findViewById(R.id.finalize).performClick();
        Intent next = waitForStarted();
        assertEquals(FinalReceiptActivity.class.getName(), next.getComponent().getClassName());
        // The new order is 5001 on the shop and reaches the final receipt as order_id.
        assertEquals("5001", next.getStringExtra("order_id"));
        JSONObject placed = order("5001");
        assertEquals("wc-processing", placed.getString("post_status"));
        assertEquals("360000", placed.getString("total_price"));
        assertTrue(new DataSourceAdapter(app).getAllCartItems().isEmpty());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    /**
     * The percentage is taken from goods plus shipping and worked out again when the shipping
     * changes: 90% of 410,000 is 369,000, and after switching to post 90% of 390,000 is 351,000.
     */
    @Test
    public void receiptKeepsAPercentCouponWhenTheShippingChanges() throws Exception {
        ReceiptActivity receipt = receipt();
        useCoupon(receipt, "OFF10");
        // 10% off 360,000 of goods + 50,000 fast shipping, then + 30,000 by post
        waitFor(() -> text(receipt, R.id.totals).equals("369,000 تومان"));
        choose(receipt.findViewById(R.id.shippingTypes), "ارسال با پست");
        assertEquals("351,000 تومان", text(receipt, R.id.totals));
    }

    /**
     * The 30,000 friends' credit stays applied across the shipping change instead of being
     * dropped.
     */
    @Test
    public void receiptKeepsTheFriendsCreditWhenTheShippingChanges() throws Exception {
        ReceiptActivity receipt = receipt();
        choose(receipt.findViewById(R.id.shippingTypes), "ارسال با پست");
        // 360,000 of goods + 30,000 by post - 30,000 friends' credit
        assertEquals("360,000 تومان", text(receipt, R.id.totals));
    }

    /**
     * Tests Utilities.parseRadioButtons alone: it builds buttons from the JSON into the layout,
     * and tapping the first reports that entry's id and price to the listener. A one-element array
     * holds the result because the anonymous listener can only capture effectively final locals.
     */
    @Test
    public void shippingOptionButtonsEachReportTheirOwnOption() throws Exception {
        // A bare Activity serves as the buttons' context; setup takes it through create, start and
        // resume.
        Activity screen = Robolectric.buildActivity(Activity.class, new Intent().putExtra("total", 400000)).setup().get();
        LinearLayout options = new LinearLayout(screen);
        String[] tapped = new String[1];
        Utilities.parseRadioButtons(screen, options, new JSONArray("[{\"id\":\"post\",\"name\":\"پست\",\"price\":30000},{\"id\":\"fast\",\"name\":\"پیک\",\"price\":50000}]"), new Utilities.CallBackListener() {
            @Override
            public void onItemClicked(String id, int price) {
                tapped[0] = id + " " + price;
            }
        });
        options.getChildAt(0).performClick();
        assertEquals("post 30000", tapped[0]);
    }

    /**
     * OLD20 is refused with an expiry message set as the field's error, and the total stays at
     * 380,000. Paying by gateway then creates order 5001 as wc-pending at 380,000 and opens its
     * pay link with ACTION_VIEW.
     */
    @Test
    public void receiptShowsWhyACouponIsRefusedAndAGatewayPaymentOpensTheLink() throws Exception {
        ReceiptActivity receipt = receipt();
        useCoupon(receipt, "OLD20");
        waitFor(() -> ((EditText) receipt.findViewById(R.id.coupon_code)).getError() != null);
        assertEquals("مهلت استفاده از این کد تخفیف به پایان رسیده است!", ((EditText) receipt.findViewById(R.id.coupon_code)).getError().toString());
        assertEquals("380,000 تومان", text(receipt, R.id.totals));

        choose(receipt.findViewById(R.id.paymentTypes), "درگاه بانک ملت");
        receipt.findViewById(R.id.finalize).performClick();
        Intent link = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(shop.baseUrl() + "pay?order=5001", link.getDataString());
        assertEquals("wc-pending", order("5001").getString("post_status"));
        assertEquals("380000", order("5001").getString("total_price"));
    }

    /**
     * 120 × 180,000 = 21,600,000, past the 20,000,000 cash limit, so the receipt lists no cash
     * option and the order can only go through the gateway.
     */
    @Test
    public void receiptPastTheCashLimitPaysThroughTheGateway() throws Exception {
        // 120 × 180,000 is past cash on delivery's 20,000,000
        DataSourceAdapter basket = new DataSourceAdapter(app);
        // Rewrites the stored line's quantity before the checkout reads the basket.
        basket.updateCartStuff(basket.getAllCartItems().get(0), 120);
        checkout().findViewById(R.id.next).performClick();
        ReceiptActivity receipt = (ReceiptActivity) startNext(waitForStarted());
        waitFor(() -> texts(receipt).contains("درگاه بانک ملت"));
        assertFalse(texts(receipt).contains("پرداخت در محل"));
        choose(receipt.findViewById(R.id.paymentTypes), "درگاه بانک ملت");
        receipt.findViewById(R.id.finalize).performClick();
        assertEquals(shop.baseUrl() + "pay?order=5001", waitForStarted().getDataString());
    }

    /**
     * Three failures in a row: a coupon check with the shop stopped, reopening the receipt with
     * the shop stopped, and reopening it with no active network. In each, the progress views must
     * end up hidden.
     */
    @Test
    public void receiptSaysSoWhenThePaymentOptionsOrACouponCantBeFetched() throws Exception {
        ReceiptActivity loaded = receipt();
        // The receipt's own intent, kept so the same screen can be started again after each
        // change.
        Intent next = loaded.getIntent();
        shop.stop();
        useCoupon(loaded, "OLD20");
        waitFor(() -> !loaded.findViewById(R.id.progress).isShown());
        assertEquals("ارتباط شما با شبکه برقرار نیست!", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts, so the next wait can only be met by a toast from the
        // reopened receipt and not by the coupon's.
        ShadowToast.reset();
        ReceiptActivity receipt = (ReceiptActivity) startNext(next);
        waitFor(() -> "ارتباط شما با شبکه برقرار نیست!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(receipt.findViewById(R.id.progress2).isShown() || receipt.findViewById(R.id.progress).isShown());
        // With no active network there is no wait: the progress views are checked as soon as the
        // receipt is started.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ReceiptActivity offline = (ReceiptActivity) startNext(next);
        assertFalse(offline.findViewById(R.id.progress2).isShown() || offline.findViewById(R.id.progress).isShown());
    }

    /** Places a cash order for the basket through the checkout and receipt; the final receipt's intent. */
    private Intent placeCashOrder() throws Exception {
        ReceiptActivity receipt = receipt();
        choose(receipt.findViewById(R.id.paymentTypes), "پرداخت در محل");
        receipt.findViewById(R.id.finalize).performClick();
        return waitForStarted();
    }

    /**
     * The final receipt shows the order's products from the shop, 360,000 for 2 filters, and the
     * order id in its thank-you text.
     */
    @Test
    public void finalReceiptShowsTheNewOrdersProductsAndTotals() throws Exception {
        Activity done = startNext(placeCashOrder());
        waitFor(() -> texts(done).contains("فیلتر روغن"));
        assertEquals("360,000 تومان", text(done, R.id.total_price));
        assertEquals("2", text(done, R.id.total_qty));
        assertTrue(text(done, R.id.appreciate_message).contains("5001"));
    }

    /**
     * With no active network, the final receipt shows its offline toast at once and lists no
     * products.
     */
    @Test
    public void finalReceiptOfflineShowsTheConnectionMessage() throws Exception {
        Intent intent = placeCashOrder();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity done = startNext(intent);
        assertEquals("ارتباط با شبکه برقرار نیست!", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(done).contains("فیلتر روغن"));
    }

    /**
     * With the shop stopped, the final receipt ends with the internet error toast and its progress
     * view hidden.
     */
    @Test
    public void finalReceiptWithTheShopDownShowsTheConnectionMessage() throws Exception {
        Intent intent = placeCashOrder();
        shop.stop();
        Activity done = startNext(intent);
        waitFor(() -> app.getString(R.string.internet_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(done.findViewById(R.id.progress).isShown());
    }

    /**
     * Three is the demo user's order count: 4001, 4002 and 4003.
     */
    private MainActivity openMain() throws Exception {
        return openMain(3);
    }

    /** The main screen as the launcher's splash opens it, with the orders tab's list loaded. */
    private MainActivity openMain(int orders) throws Exception {
        // Stores a brand in the preferences before the splash runs, then follows the splash to the
        // main screen.
        AppPreference preference = AppPreference.getInstance(app);
        preference.setString("brand", "1");
        preference.setString("brand_name", "پژو");
        start(SplashActivity.class);
        MainActivity main = (MainActivity) startNext(waitForStarted());
        // The count is exact, so a caller whose user has more or fewer orders passes its own.
        waitFor(() -> orders(main).getAdapter().getItemCount() == orders);
        return main;
    }

    private static RecyclerView orders(MainActivity main) {
        return main.ordersFragment.getView().findViewById(R.id.recyclerView);
    }

    /** The order's row, scrolled into view. */
    private static View orderRow(MainActivity main, String id) {
        return orderRow(orders(main), id);
    }

    /**
     * Walks every adapter position, not just the attached rows, scrolling and idling so each gets
     * a bound view holder. It matches the id label ending in "#" plus the id, so 4001 does not
     * match 14001; with no match it throws an AssertionError.
     */
    private static View orderRow(RecyclerView list, String id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.order_id_label)).getText().toString().endsWith("#" + id))
                return row;
        }
        throw new AssertionError("no order " + id);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the badge on bottom-navigation item 1, the orders tab.
     */
    private static String ordersBadge(MainActivity main) {
        return badge(((BottomNavigationViewEx) main.findViewById(R.id.bnve)).getBottomNavigationItemView(1));
    }

    /**
     * Returns the content description of the first QBadgeView found depth first that has one, or
     * null; the tests read null as no badge.
     */
    private static String badge(View view) {
        if (view instanceof QBadgeView && view.getContentDescription() != null)
            return view.getContentDescription().toString();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = badge(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Each order's status and second button follow its state: the order on its way offers delivery
     * confirmation, the delivered one offers a rating, the unpaid one offers payment.
     */
    @Test
    public void ordersTabListsOrdersWithTheBadgeThePendingNoteAndTheInquiryStatus() throws Exception {
        MainActivity main = openMain();
        assertEquals("در حال ارسال به سمت مقصد", ((TextView) orderRow(main, "4002").findViewById(R.id.order_status)).getText().toString());
        assertEquals("در انتظار پرداخت", ((TextView) orderRow(main, "4003").findViewById(R.id.order_status)).getText().toString());
        assertEquals("تایید تحویل بار", ((TextView) orderRow(main, "4002").findViewById(R.id.order_b2)).getText().toString());
        assertEquals("به فروشنده امتیاز دهید", ((TextView) orderRow(main, "4001").findViewById(R.id.order_b2)).getText().toString());
        assertEquals("پرداخت کنید", ((TextView) orderRow(main, "4003").findViewById(R.id.order_b2)).getText().toString());
        // one order on its way, one waiting for payment, the splash's waiting inquiry
        assertEquals("1", ordersBadge(main));
        // The pending note counts the one unpaid order, 4003.
        assertTrue(text(main, R.id.message_body).contains("شما 1 سفارش در انتظار پرداخت دارید"));
        assertTrue(main.findViewById(R.id.announce_layout).isShown());
        assertTrue(text(main, R.id.announce_time).startsWith("ثبت شده در "));
        // The debt message stays hidden until a cash order is confirmed as received.
        assertFalse(main.findViewById(R.id.unpaidMessage).isShown());
    }

    /**
     * One main screen through three actions on three orders. The list reloads after each action,
     * so the test waits for three rows again and looks each row up afresh instead of keeping the
     * earlier view.
     */
    @Test
    public void ordersTabPaysConfirmsDeliveryAndRates() throws Exception {
        MainActivity main = openMain();

        // an unpaid order's "pay": by the bank gateway
        orderRow(main, "4003").findViewById(R.id.order_b2).performClick();
        // Picks position 1 in the dialog's list, the gateway choice.
        latestDialog().getListView().performItemClick(null, 1, 1);
        Intent link = waitForStarted();
        assertEquals(shop.baseUrl() + "pay?order=4003", link.getDataString());

        // "received" for the cash order on its way: it is now owed, and the main screen says so
        orderRow(main, "4002").findViewById(R.id.order_b2).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.findViewById(R.id.unpaidMessage).isShown());
        assertTrue(text(main, R.id.unpaidMessage).contains("بدهی"));
        // Confirming delivery of the cash order moves it to wc-not-paid on the shop, and it no
        // longer counts toward the badge.
        assertEquals("wc-not-paid", order("4002").getString("post_status"));
        assertNull(ordersBadge(main));
        // and its "pay" opens its payment link
        waitFor(() -> orders(main).getAdapter().getItemCount() == 3);
        orderRow(main, "4002").findViewById(R.id.order_b2).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(shop.baseUrl() + "pay?order=4002", waitForStarted().getDataString());

        // rating the delivered order
        waitFor(() -> orders(main).getAdapter().getItemCount() == 3);
        orderRow(main, "4001").findViewById(R.id.order_b2).performClick();
        AlertDialog rate = latestDialog();
        ((RatingBar) rate.findViewById(R.id.dialog_comment_rating)).setRating(4);
        rate.findViewById(R.id.dialog_comment_send).performClick();
        waitFor(() -> "امتیاز شما ثبت شد. متشکریم!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a sent rating the shop's not_rated reads true; the no-star tests expect false.
        assertTrue(order("4001").getBoolean("not_rated"));
        waitFor(() -> orders(main).getAdapter().getItemCount() == 3 && !orderRow(main, "4001").findViewById(R.id.order_b2).isShown());
    }

    /**
     * Points the API at a refused port after the tab has loaded, then checks that a refresh, a
     * delivery confirmation and an offline gateway payment each end with no spinner or busy dialog
     * left.
     */
    @Test
    public void ordersTabWithTheShopUnreachableStopsTheSpinners() throws Exception {
        MainActivity main = openMain();
        // Binding port 0 takes a free port; the socket closes when the try block ends, so the URL
        // then names a port where nothing listens.
        try (ServerSocket closed = new ServerSocket(0)) {
            APIBaseCreator.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        SwipeRefreshLayout swipe = main.ordersFragment.getView().findViewById(R.id.swipRefresh);
        swipe.setRefreshing(true);
        main.ordersFragment.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // "received" for the order on its way
        orderRow(main, "4002").findViewById(R.id.order_b2).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The busy dialog lives among the orders fragment's child fragments; an empty list means
        // it was dismissed.
        waitFor(() -> main.ordersFragment.getChildFragmentManager().getFragments().isEmpty());
        assertEquals("ارتباط شما با اینترنت برقرار نیست!لطفا مجددا تلاش کنید.", ShadowToast.getTextOfLatestToast());
        // offline, an unpaid order's "pay" by the bank gateway
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        orderRow(main, "4003").findViewById(R.id.order_b2).performClick();
        latestDialog().getListView().performItemClick(null, 1, 1);
        waitFor(() -> main.ordersFragment.getChildFragmentManager().getFragments().isEmpty());
    }

    /**
     * Sending a rating with no stars shows the shop's reason, leaves not_rated false and keeps the
     * rating button.
     */
    @Test
    public void ordersTabShowsTheShopsReasonForARatingWithoutStars() throws Exception {
        MainActivity main = openMain();
        orderRow(main, "4001").findViewById(R.id.order_b2).performClick();
        latestDialog().findViewById(R.id.dialog_comment_send).performClick();
        waitFor(() -> "لطفا امتیاز را انتخاب کنید.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(order("4001").getBoolean("not_rated"));
        assertTrue(orderRow(main, "4001").findViewById(R.id.order_b2).isShown());
    }

    /** The shop's payment page, as the custom tab opens the link. */
    private static String page(String link) throws Exception {
        // Fetches the link directly over HTTP and reads the whole page as UTF-8; readAllBytes
        // needs Java 9 or later.
        try (InputStream in = new URL(link).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Opens the main screen, clicks the order's row and waits until the details' content view
     * shows, that is until the order has loaded.
     */
    private OrderDetailsActivity openDetails(String orderId) throws Exception {
        MainActivity main = openMain();
        orderRow(main, orderId).performClick();
        Intent intent = waitForStarted();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        OrderDetailsActivity details = (OrderDetailsActivity) startNext(intent);
        waitFor(() -> details.findViewById(R.id.content).isShown());
        return details;
    }

    /**
     * Order 4002 on its way: the details show its product, totals, address and courier, and a
     * countdown whose pattern accepts 01:20:00 to 01:39:59. Confirming delivery finishes the
     * screen and moves the order to wc-not-paid.
     */
    @Test
    public void orderDetailsShowAnOrderOnItsWayWithItsCountdownAndConfirmDelivery() throws Exception {
        OrderDetailsActivity details = openDetails("4002");
        String shown = texts(details);
        assertTrue(shown.contains("چراغ جلو پژو ۲۰۶"));
        assertTrue(shown.contains("مجموع سفارش"));
        assertTrue(shown.contains("خیابان چهارباغ"));
        assertTrue(shown.contains("محمد احمدی"));
        // delivery due in an hour and a half: a running countdown
        assertTrue(text(details, R.id.delivery_date).matches("01 : [23]\\d : \\d\\d"));

        details.findViewById(R.id.change_order_status).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(details::isFinishing);
        assertEquals("wc-not-paid", order("4002").getString("post_status"));
        assertEquals("تحویل سفارش ثبت شد. لطفا مبلغ آن را پرداخت کنید.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * For unpaid 4003, the details' button opens the pay link; fetching it gives the gateway's
     * not-paid page, and the order stays wc-pending.
     */
    @Test
    public void orderDetailsOpenTheGatewayForAnUnpaidOrder() throws Exception {
        OrderDetailsActivity details = openDetails("4003");
        assertEquals("پرداخت از طریق درگاه", text(details, R.id.order_change_title));
        details.findViewById(R.id.change_order_status).performClick();
        String link = waitForStarted().getDataString();
        assertEquals(shop.baseUrl() + "pay?order=4003", link);
        // the stand-in's gateway answers unpaid: the order still waits for its payment
        assertTrue(page(link).contains("پرداخت انجام نشد."));
        assertEquals("wc-pending", order("4003").getString("post_status"));
    }

    /**
     * Product 103 makes a basket from two sellers. The new order 5001 then shows in its details as
     * two sub-orders, 5001-5 and 5001-7, while the pending note counts it once, giving 2 together
     * with 4003.
     */
    @Test
    public void aTwoSellerOrderListsItsSubOrdersAndTheOrdersTabCountsItOnce() throws Exception {
        // the brake pads (103), from another seller than the oil filter's
        new DataSourceAdapter(app).addShoppingCartItem(new Gson().fromJson("{\"id\":\"103\",\"title\":\"لنت ترمز جلو پژو\",\"price\":650000,\"time\":24}", ProductItem.class), 1);
        ReceiptActivity receipt = receipt();
        choose(receipt.findViewById(R.id.paymentTypes), "درگاه بانک ملت");
        receipt.findViewById(R.id.finalize).performClick();
        assertEquals(shop.baseUrl() + "pay?order=5001", waitForStarted().getDataString());

        // Four orders now: the demo user's three and 5001.
        MainActivity main = openMain(4);
        // waiting for payment: 4003 and the new order, each once
        assertTrue(text(main, R.id.message_body).contains("شما 2 سفارش در انتظار پرداخت دارید"));
        orderRow(main, "5001").performClick();
        OrderDetailsActivity details = (OrderDetailsActivity) startNext(waitForStarted());
        waitFor(() -> details.findViewById(R.id.content).isShown());
        RecyclerView subOrders = details.findViewById(R.id.sub_orders);
        assertEquals(2, subOrders.getAdapter().getItemCount());
        assertTrue(texts(details).contains("سفارش شماره #5001-5"));
        assertTrue(texts(details).contains("سفارش شماره #5001-7"));
    }

    /**
     * For user 2, order 4004 has one seller's part on its way; the badge counts that order once,
     * and the part's own button confirms its delivery.
     */
    @Test
    public void aSellersPartOnItsWayCountsOnceAndItsDeliveryIsConfirmed() throws Exception {
        // reza's order 4004: the shop's staff sent seller 7's part out for delivery
        AppPreference.getInstance(app).setString("SP_KEY_USER_ID", "2");
        MainActivity main = openMain(2);
        assertEquals("1", ordersBadge(main));
        // Two parents up from the part's label is the sub-order row that holds that part's button.
        View part = (View) withText(orderRow(main, "4004"), "#4004-7").getParent().getParent();
        TextView delivered = part.findViewById(R.id.sub_order_button);
        assertEquals("تحویل بار", delivered.getText().toString());
        delivered.performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "تحویل سفارش ثبت شد.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Once the payment link's intent has started, the busy dialog is no longer showing.
     */
    @Test
    public void orderDetailsCloseTheBusyDialogWhenThePaymentLinkArrives() throws Exception {
        OrderDetailsActivity details = openDetails("4003");
        details.findViewById(R.id.change_order_status).performClick();
        waitForStarted();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With the shop down, the pay button ends with the internet error toast and the dialog closed;
     * the same details intent started again must hide its loader.
     */
    @Test
    public void orderDetailsCloseTheBusyDialogAndSaySoWhenTheShopIsDown() throws Exception {
        OrderDetailsActivity details = openDetails("4003");
        shop.stop();
        details.findViewById(R.id.change_order_status).performClick();
        waitFor(() -> app.getString(R.string.internet_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the details themselves
        OrderDetailsActivity again = start(OrderDetailsActivity.class, details.getIntent());
        waitFor(() -> !again.findViewById(R.id.loader).isShown());
    }

    /**
     * Bank.confirm pays 4003 on the shop without the app knowing; the details then start nothing
     * and say the order is already paid.
     */
    @Test
    public void orderDetailsSayWhenTheOrderWasPaidMeanwhile() throws Exception {
        OrderDetailsActivity details = openDetails("4003");
        Bank.confirm(shop, shop.baseUrl() + "pay?order=4003");
        details.findViewById(R.id.change_order_status).performClick();
        waitFor(() -> "این سفارش قبلا پرداخت شده است!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The history as home's "rate" message opens it, for a user with nothing waiting for payment. */
    private OrdersHistoryActivity openHistory() throws Exception {
        // the unpaid order 4003 switched to cash on delivery
        ask(APIBaseCreator.getAPIAdapter().getOrderPaymentLink("4003", "cod"));
        // With 4003 switched, nothing waits for payment, so home's message is about rating and its
        // button opens the history.
        MainActivity main = openMain();
        assertEquals("امتیاز به فروشنده", text(main, R.id.message_title));
        assertTrue(main.findViewById(R.id.message_button).isShown());
        main.findViewById(R.id.message_button).performClick();
        Intent intent = waitForStarted();
        assertEquals(OrdersHistoryActivity.class.getName(), intent.getComponent().getClassName());
        OrdersHistoryActivity history = (OrdersHistoryActivity) startNext(intent);
        RecyclerView list = history.findViewById(R.id.recycleView);
        // The history lists all three of the demo user's orders.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        return history;
    }

    private static View historyRow(OrdersHistoryActivity history, String id) {
        return orderRow((RecyclerView) history.findViewById(R.id.recycleView), id);
    }

    /**
     * From the history, a five-star rating is stored and hides its button; then the cash order's
     * pay button, once its dialog is confirmed, opens the pay link with ACTION_VIEW.
     */
    @Test
    public void ordersHistoryFromHomesRateMessageRatesAndOpensThePaymentLink() throws Exception {
        OrdersHistoryActivity history = openHistory();

        historyRow(history, "4001").findViewById(R.id.order_b2).performClick();
        AlertDialog rate = latestDialog();
        ((RatingBar) rate.findViewById(R.id.dialog_comment_rating)).setRating(5);
        rate.findViewById(R.id.dialog_comment_send).performClick();
        waitFor(() -> "امتیاز شما ثبت شد. متشکریم!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(order("4001").getBoolean("not_rated"));
        waitFor(() -> !historyRow(history, "4001").findViewById(R.id.order_b2).isShown());

        // the cash order's "pay by gateway"
        historyRow(history, "4003").findViewById(R.id.order_b2).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent link = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(shop.baseUrl() + "pay?order=4003", link.getDataString());
    }

    /**
     * The same no-star refusal as on the orders tab, reached through the history.
     */
    @Test
    public void ordersHistoryShowsTheShopsReasonForARatingWithoutStars() throws Exception {
        OrdersHistoryActivity history = openHistory();
        historyRow(history, "4001").findViewById(R.id.order_b2).performClick();
        latestDialog().findViewById(R.id.dialog_comment_send).performClick();
        waitFor(() -> "لطفا امتیاز را انتخاب کنید.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(order("4001").getBoolean("not_rated"));
        assertTrue(historyRow(history, "4001").findViewById(R.id.order_b2).isShown());
    }
}
