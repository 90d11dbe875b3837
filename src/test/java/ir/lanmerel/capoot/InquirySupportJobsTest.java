/*
 * Robolectric tests drive the app's price inquiry, support ticket, chat, push notification and
 * reminder screens end to end, each against the shop server the app reaches through
 * APIBaseCreator. A screen is opened either through the splash and main activities with a
 * "navigate" extra or started directly, then the test waits for network answers and checks visible
 * texts, toasts, started intents, scheduled alarms and posted notifications. Helpers flatten the
 * visible texts of a view tree so rows can be found by what they show, and ask() reads back what
 * the shop stored through the app's own API adapter. The @Before login must run first because
 * screens read the user id from the shared preferences at the time they call the shop. Several
 * tests change that id to 3 or 99 before opening or refreshing a screen, and some swap
 * APIBaseCreator.baseUrl, which is static, so they restore it before the next step.
 */
package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import ir.lanmerel.capoot.activity.AlarmManageActivity;
import ir.lanmerel.capoot.activity.ChatsActivity;
import ir.lanmerel.capoot.activity.CheckoutActivity;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.NewNotifHandler;
import ir.lanmerel.capoot.activity.PriceInquiresActivity;
import ir.lanmerel.capoot.activity.PriceInquiresListActivity;
import ir.lanmerel.capoot.activity.SplashActivity;
import ir.lanmerel.capoot.activity.SupportActivity;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.model.PriceInquiresItem;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.model.SupportItem;
import ir.lanmerel.capoot.notificationManager.service.MyFirebaseMessagingService;
import ir.lanmerel.capoot.reminder.Alarm;
import ir.lanmerel.capoot.reminder.AlarmActivity;
import ir.lanmerel.capoot.reminder.AlarmReceiver;
import ir.lanmerel.capoot.reminder.AlarmService;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.Utilities;

/**
 * Price inquiries, support tickets and chat, push messages and the reminder, through their screens
 * against the shop stand-in, logged in as the seed's demo user (id 1) or, where a seller asks for
 * a customer, its featured user sara (id 3).
 */
public class InquirySupportJobsTest extends ShopTest {

    /**
     * The Robolectric application, taken afresh in login() before each test.
     */
    private Application app;
    /**
     * Preference store returned by loginDemo(); tests write "SP_KEY_USER_ID" here to act as user
     * 1, user 3 or an unknown user 99.
     */
    private AppPreference preference;

    /**
     * Runs before each test, so every test starts logged in as user 1 with the same brand chosen
     * and a ringtone set.
     */
    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        // Must come before any screen starts, since the screens read the user id from these
        // preferences when they call the shop.
        preference = loginDemo();
        // Brand id and brand name are stored together so a screen reading either finds a matching
        // pair.
        preference.setString("brand", "1");
        preference.setString("brand_name", "پژو");
        // a device has a default ringtone; the basket's reminder reads it
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, "content://media/internal/audio/media/1");
    }

    /** What the stand-in answers to one of the app's own calls, read synchronously. */
    private static String ask(retrofit2.Call<okhttp3.ResponseBody> call) throws Exception {
        // execute() blocks on the test thread instead of queueing a callback, and string() reads
        // the whole body once; an error answer leaves body() null, so this call expects a success.
        return call.execute().body().string();
    }

    /** The main screen as the launcher's splash opens it with the given intent. */
    private MainActivity openMain(Intent splash) throws Exception {
        // The intent's extras, such as "navigate", reach the splash unchanged, and the
        // notification tests rely on that to pick the main screen's page.
        start(SplashActivity.class, splash);
        // The cast holds only if the first activity the splash asks for is the main screen.
        return (MainActivity) startNext(waitForStarted());
    }

    /** The inquiry list as a notification's "navigate"=products opens it through the splash and main screen. */
    private PriceInquiresListActivity openInquiryList() throws Exception {
        // navigate=products makes the main screen start the inquiry list on its own, which the
        // next lines catch and check.
        openMain(new Intent(app, SplashActivity.class).putExtra("navigate", "products"));
        Intent intent = waitForStarted();
        assertEquals(PriceInquiresListActivity.class.getName(), intent.getComponent().getClassName());
        // startNext creates the activity from the caught intent, since Robolectric only records
        // started intents and does not launch them.
        return (PriceInquiresListActivity) startNext(intent);
    }

    /**
     * The return type is inferred from the caller, so the result must really be a RecyclerView or
     * the cast fails at the call site.
     */
    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static int rows(RecyclerView list) {
        // Counts adapter items rather than laid-out children; a list whose adapter is not set yet
        // counts as 0 instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String shown(View view) {
        // Builds one string with each visible text followed by a newline, e.g. a row with texts
        // "A" and "B" gives "A\nB\n", so tests can match with contains().
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text inside a
        // hidden layout never matches.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Buttons, radio buttons and EditTexts extend TextView, so their labels and typed text are
        // collected too.
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('\n');
        // Depth-first in child order, so the texts come out in layout order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** The row that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Searches only the laid-out children, not every adapter item, and returns the first row
        // whose text contains the given text.
        for (int i = 0; i < list.getChildCount(); i++)
            if (shown(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        // The failure message lists every visible text of the list so a mismatch can be read from
        // the test report.
        throw new AssertionError("no row with " + text + " in " + shown(list));
    }

    /** Opens an inquiry from the list by tapping its row. */
    private PriceInquiresActivity openInquiry(String id) throws Exception {
        // Goes through the splash and main screen as a tapped notification would, so the inquiry
        // list is the one the app itself opens.
        PriceInquiresListActivity inquiries = openInquiryList();
        RecyclerView rows = list(inquiries, R.id.recycleView);
        // Waits for the row's text first because the list fills only after the shop answers.
        waitFor(() -> shown(rows).contains("درخواست شماره " + id));
        row(rows, "درخواست شماره " + id).performClick();
        // The tap only records a started intent; startNext turns it into the inquiry screen.
        PriceInquiresActivity inquiry = (PriceInquiresActivity) startNext(waitForStarted());
        // The inquiry screen fetches its own data, so its title is awaited before the caller
        // checks anything.
        waitFor(() -> texts(inquiry).contains("درخواست شماره " + id));
        return inquiry;
    }

    private void addToBasket(String json, int quantity) {
        // Writes straight into the local cart database, bypassing the product screens; Gson maps
        // the JSON fields onto ProductItem and the quantity is passed separately.
        new DataSourceAdapter(app).addShoppingCartItem(new Gson().fromJson(json, ProductItem.class), quantity);
    }

    // 1. price inquiry from the basket

    @Test
    public void basketInquiryForACustomerIsSentEmptiesTheBasketOpensTheListAndArmsTheReminder() throws Exception {
        // sara, a featured seller, asks for a customer; the oil filter has a price, so the basket offers the order types
        preference.setString("SP_KEY_USER_ID", "3");
        // Price 180000 and time 12 take the basket down the branch with order types; quantity 2 is
        // checked later in what the shop stored.
        addToBasket("{\"id\":\"104\",\"title\":\"فیلتر روغن\",\"price\":180000,\"time\":12}", 2);
        MainActivity main = openMain(new Intent(app, SplashActivity.class));
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The purchase button lives in the basket fragment held by the main screen's basket field.
        main.basket.getView().findViewById(R.id.shopping_cart_purchase).performClick();
        // Runs pending main-looper work so the order type dialog is showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing this type replaces the chooser with the inquiry dialog fetched on the next
        // line.
        ShadowDialog.getLatestDialog().findViewById(R.id.type_best).performClick();

        // Holds the inquiry dialog, now the latest dialog Robolectric has seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // two hours
        ((Spinner) dialog.findViewById(R.id.dialog_time_spinner)).setSelection(2);
        ((RadioButton) dialog.findViewById(R.id.orderType_customer)).performClick();
        // The customer number field shows only once the customer radio button is chosen.
        assertTrue(dialog.findViewById(R.id.customer_number).isShown());
        ((EditText) dialog.findViewById(R.id.customer_number)).setText("09351234567");
        // Taken just before confirming, so the alarm time can be compared against it; 7,200,000 ms
        // is two hours, and with sent = 1,000,000 any trigger from 8,140,000 to 8,260,000 passes.
        long sent = System.currentTimeMillis();
        dialog.findViewById(R.id.dialog_confirm).performClick();

        // Confirming sends the inquiry and then opens the inquiry list, which is checked here.
        Intent next = waitForStarted();
        assertEquals(PriceInquiresListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("درخواست استعلام قیمت شما ثبت شد.", ShadowToast.getTextOfLatestToast());
        // The cart is emptied both in the database and, on the next line, in the basket's own
        // view.
        assertTrue(new DataSourceAdapter(app).getAllCartItems().isEmpty());
        assertTrue(main.basket.getView().findViewById(R.id.cart_empty).isShown());
        // the reminder rings at the window's end, to the minute
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // getNextScheduledAlarm takes the alarm off the shadow's queue, so this reads the one the
        // basket just armed.
        long trigger = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
        // The 60,000 ms tolerance absorbs the time between taking the timestamp and the basket
        // arming the alarm.
        assertTrue(trigger + " vs " + sent, Math.abs(trigger - (sent + 7_200_000)) <= 60_000);

        // the shop keeps it with its customer and quantities, and the list shows it
        JSONObject stored = new JSONObject(ask(APIBaseCreator.getAPIAdapter().getInquiryList("3"))).getJSONArray("items").getJSONObject(0);
        // Reads the inquiry's details back from the shop with the app's own API call to check what
        // was actually sent.
        JSONObject info = new JSONObject(ask(APIBaseCreator.getAPIAdapter().getInquiryInfo("3", stored.getString("id"), -1)));
        assertEquals("09351234567", info.getString("customer_phone"));
        assertEquals(2, info.getJSONArray("products").getJSONObject(0).getInt("quantity"));
        String id = stored.getString("id");
        // The list was only recorded as started; starting it here shows what it renders for the
        // new inquiry.
        Activity shownList = startNext(next);
        waitFor(() -> texts(shownList).contains("درخواست شماره " + id));
        // The two-hour spinner choice reaches the list as its waiting time.
        assertTrue(texts(shownList).contains("زمان انتظار : 2 ساعت"));
    }

    /**
     * The price 0 item makes the basket skip the order type chooser, so the first dialog is the
     * inquiry dialog itself.
     */
    @Test
    public void basketInquiryRefusesACustomerNumberNotStartingWith09() throws Exception {
        // the hood has no price yet: the basket asks for an inquiry straight away
        preference.setString("SP_KEY_USER_ID", "3");
        addToBasket("{\"id\":\"102\",\"title\":\"کاپوت پژو ۴۰۵\",\"price\":0,\"time\":0}", 1);
        MainActivity main = openMain(new Intent(app, SplashActivity.class));
        main.basket.getView().findViewById(R.id.shopping_cart_purchase).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.orderType_customer)).performClick();
        EditText number = dialog.findViewById(R.id.customer_number);
        // Ten digits without the leading 0, which the dialog must reject.
        number.setText("9351234567");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        // Lets any send the confirm button started run, so the checks below would see it.
        shadowOf(Looper.getMainLooper()).idle();

        // String.valueOf turns a missing error into "null", so the comparison fails cleanly
        // instead of throwing.
        assertEquals("شماره تلفن مجاز نیست.", String.valueOf(number.getError()));
        // A refused number keeps the dialog open, keeps the cart item and sends nothing to the
        // shop, as the next lines check.
        assertTrue(dialog.isShowing());
        assertEquals(1, new DataSourceAdapter(app).getAllCartItems().size());
        assertEquals(0, new JSONObject(ask(APIBaseCreator.getAPIAdapter().getInquiryList("3"))).getJSONArray("items").length());
    }

    // 2. inquiry list

    @Test
    public void inquiryListShowsStatusTimeAndCountAndOpensTheTappedInquiry() throws Exception {
        PriceInquiresListActivity inquiries = openInquiryList();
        RecyclerView rows = list(inquiries, R.id.recycleView);
        // Waits for both the adapter count and the laid-out children, since shown() reads only
        // laid-out rows.
        waitFor(() -> rows(rows) == 2 && rows.getChildCount() == 2);
        // newest first
        String waiting = shown(rows.getChildAt(0));
        // Row 0 is inquiry 78, still waiting for prices, with a two-hour wait and one product.
        assertTrue(waiting, waiting.contains("درخواست شماره 78") && waiting.contains("در انتظار اعلام قیمت"));
        assertTrue(waiting, waiting.contains("زمان انتظار : 2 ساعت") && waiting.contains("شامل 1 کالا") && waiting.contains("ثبت شده در : "));
        String answered = shown(rows.getChildAt(1));
        // Row 1 is inquiry 77, whose pricing has ended, with a one-hour wait and two products.
        assertTrue(answered, answered.contains("درخواست شماره 77") && answered.contains("پایان اعلام قیمت"));
        assertTrue(answered, answered.contains("زمان انتظار : 1 ساعت") && answered.contains("شامل 2 کالا"));
        // With rows present the empty-state view stays hidden.
        assertFalse(inquiries.findViewById(R.id.notFound).isShown());

        // Tapping the second row passes inquiry 77 to the inquiry screen as the parcelable "item"
        // extra.
        rows.getChildAt(1).performClick();
        Intent intent = waitForStarted();
        assertEquals(PriceInquiresActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("77", intent.<PriceInquiresItem>getParcelableExtra("item").getId());
    }

    @Test
    public void inquiryListShowsTheEmptyStateWithoutInquiries() throws Exception {
        // User 3 has no inquiries at the shop, as the basket rejection test also shows.
        preference.setString("SP_KEY_USER_ID", "3");
        PriceInquiresListActivity inquiries = openInquiryList();
        // The empty-state view is awaited because it appears only after the shop's empty answer.
        waitFor(() -> inquiries.findViewById(R.id.notFound).isShown());
        assertEquals(0, rows(list(inquiries, R.id.recycleView)));
    }

    // 3. one inquiry

    @Test
    public void inquiryShowsTheQuotesTakesTheChosenPriceAndGoesOnToCheckoutAfterTheTour() throws Exception {
        // Inquiry 77 is the one whose sellers have answered, so its quotes can be chosen.
        PriceInquiresActivity inquiry = openInquiry("77");
        assertTrue(texts(inquiry).contains("پایان اعلام قیمت"));
        RecyclerView items = list(inquiry, R.id.recyclerView_items);
        // Two product rows: the hood with two quotes and the front bumper with quantity 2.
        waitFor(() -> items.getChildCount() == 2);
        String hood = shown(row(items, "کاپوت پژو ۴۰۵"));
        // Each quote shows its seller type label with its price formatted in tomans.
        assertTrue(hood, hood.contains("تجاری (2,600,000 تومان)") && hood.contains("شرکتی (4,200,000 تومان)"));
        assertTrue(shown(row(items, "سپر جلو تیبا")).contains("تعداد:  2"));
        // the cheapest quotes: 2,600,000 + 2 × 900,000
        assertEquals("4,400,000 تومان", ((TextView) inquiry.findViewById(R.id.layout_total)).getText().toString());

        // the tour shows once, on the order button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The tour appears after a short delay, which the idle above waits out, as the latest
        // dialog.
        Dialog tour = ShadowDialog.getLatestDialog();
        assertTrue(tour.isShowing());
        assertTrue(shown(tour.getWindow().getDecorView()).contains("ثبت سفارش"));
        tour.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the tour turns its preference off, so it is not shown again.
        assertFalse(preference.isInquiryTourEnabled());

        // the company seller's price for the hood
        RadioButton company = (RadioButton) row(items, "کاپوت پژو ۴۰۵").findViewById(103);
        // Choosing the company quote moves the hood from 2,600,000 to 4,200,000 while the bumper
        // stays at 2 × 900,000, so the total becomes 4,200,000 + 1,800,000 = 6,000,000.
        company.performClick();
        assertEquals("6,000,000 تومان", ((TextView) inquiry.findViewById(R.id.layout_total)).getText().toString());

        // Ordering hands the inquiry and its chosen prices to the checkout screen.
        inquiry.findViewById(R.id.add_order).performClick();
        Intent checkout = waitForStarted();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("77", checkout.getStringExtra("inq_id"));
        // The time extra arrives as -1, not the default 0 given here.
        assertEquals(-1, checkout.getIntExtra("time", 0));
        // Each product carries the label and price of the chosen quote; product 0 is the hood with
        // the company quote.
        ArrayList<ProductItem> products = checkout.getParcelableArrayListExtra("products");
        assertEquals(2, products.size());
        assertEquals("شرکتی", products.get(0).getLabel());
        assertEquals(4200000, products.get(0).getPrice());
        // The inquiry screen closes itself after starting checkout.
        assertTrue(inquiry.isFinishing());
    }

    /**
     * The shop may send ".00" decimals; the formatter drops them and separates thousands with
     * commas before adding the currency word.
     */
    @Test
    public void aQuoteWithADecimalPartShowsItsTomans() {
        // a seller's price as the shop may send it
        assertEquals("2,600,000 تومان", Utilities.addMoneyDividerCurrency("2600000.00"));
    }

    @Test
    public void removingAnInquiryDropsItFromTheShopAndTheList() throws Exception {
        PriceInquiresActivity inquiry = openInquiry("77");
        // Removal asks for confirmation first; the positive button confirms it.
        inquiry.findViewById(R.id.remove_request).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes only after the shop has answered the removal.
        waitFor(inquiry::isFinishing);
        assertEquals("درخواست استعلام حذف شد.", ShadowToast.getTextOfLatestToast());

        // The list screen opened earlier is reached through its static instance field, since it
        // stays alive behind the inquiry.
        RecyclerView rows = list(PriceInquiresListActivity.instance, R.id.recycleView);
        // One row remains, inquiry 78, so the list reloaded after the removal.
        waitFor(() -> rows(rows) == 1);
        assertFalse(shown(rows).contains("درخواست شماره 77"));
        // Checks the shop itself no longer lists inquiry 77 for user 1.
        assertFalse(ask(APIBaseCreator.getAPIAdapter().getInquiryList("1")).contains("\"77\""));
    }

    @Test
    public void inquiryOutOfReachSaysSoAndOffersTheRefresh() throws Exception {
        PriceInquiresActivity inquiry = openInquiry("78");
        // Stopping the shop makes every later call from the app fail.
        shop.stop();
        ((CompoundButton) inquiry.findViewById(R.id.price_switch)).setChecked(true);
        // Turning the price switch tries to reach the shop, and the failure shows the internet
        // error toast.
        waitFor(() -> app.getString(R.string.internet_error).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idle();
        // The failed request leaves no fragment added under an empty tag.
        assertNull(inquiry.getSupportFragmentManager().findFragmentByTag(""));
        // opened out of reach: the spinner gives way to the pull-to-refresh
        PriceInquiresActivity again = start(PriceInquiresActivity.class, inquiry.getIntent());
        // The screen opened while the shop is down shows the pull-to-refresh instead of the
        // loading spinner.
        waitFor(() -> again.findViewById(R.id.swipRefresh).isShown());
        assertFalse(again.findViewById(R.id.progress).isShown());
    }

    @Test
    public void inquiryKeepsItsLastProductAndShowsAnUnquotedPriceAsNotGiven() throws Exception {
        PriceInquiresActivity inquiry = openInquiry("78");
        RecyclerView items = list(inquiry, R.id.recyclerView_items);
        // Inquiry 78 has a single product and no quotes yet.
        waitFor(() -> items.getChildCount() == 1);
        assertTrue(shown(items).contains("مشخص نشده"));
        // Deleting the only product is refused with a toast, and the row stays.
        items.getChildAt(0).findViewById(R.id.list_orderitem_delete).performClick();
        assertEquals("وجود حداقل یک محصول برای ثبت سفارش الزامی است!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(items));
    }

    // 4. support

    @Test
    public void supportListsTheTicketsAndOpensATicketsChatOrANewOne() throws Exception {
        // as the account tab opens it
        SupportActivity support = start(SupportActivity.class);
        RecyclerView tickets = list(support, R.id.recyclerView);
        // User 1 has one ticket, number 9.
        waitFor(() -> tickets.getChildCount() == 1);
        String ticket = shown(tickets.getChildAt(0));
        // The ticket row shows its number, its open status and the last message as a preview.
        assertTrue(ticket, ticket.contains("درخواست #9") && ticket.contains("تیکت باز"));
        assertTrue(ticket, ticket.contains("سلام، سفارش شما امروز با پیک ارسال می شود."));
        assertFalse(support.findViewById(R.id.notFound).isShown());

        // Tapping the ticket opens the chat screen with the ticket as the parcelable "item" extra.
        tickets.getChildAt(0).performClick();
        Intent chat = waitForStarted();
        assertEquals(ChatsActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("9", chat.<SupportItem>getParcelableExtra("item").getId());

        assertTrue(support.findViewById(R.id.send).isShown());
        // The send button starts the chat for a result so the list can learn about a ticket
        // created there.
        support.findViewById(R.id.send).performClick();
        Intent newTicket = shadowOf(support).getNextStartedActivityForResult().intent;
        assertEquals(ChatsActivity.class.getName(), newTicket.getComponent().getClassName());
        // No extras at all is what tells the chat screen to start a new ticket.
        assertNull(newTicket.getExtras());
    }

    @Test
    public void supportShowsTheEmptyStateWithoutTickets() throws Exception {
        preference.setString("SP_KEY_USER_ID", "3");
        SupportActivity support = start(SupportActivity.class);
        waitFor(() -> support.findViewById(R.id.notFound).isShown());
        assertEquals(0, rows(list(support, R.id.recyclerView)));
        // The send button shows even with no tickets, so a first ticket can be opened.
        assertTrue(support.findViewById(R.id.send).isShown());
    }

    @Test
    public void supportRefreshWithoutTicketsDropsTheShownRows() throws Exception {
        SupportActivity support = start(SupportActivity.class);
        RecyclerView tickets = list(support, R.id.recyclerView);
        waitFor(() -> tickets.getChildCount() == 1);
        // sara's list, which holds no tickets
        preference.setString("SP_KEY_USER_ID", "3");
        // Calls the swipe-refresh callback directly; it reads the user id again, so it fetches
        // user 3's empty list.
        support.onRefresh();
        waitFor(() -> support.findViewById(R.id.notFound).isShown());
        // The row that was shown must go away, not just the empty-state view appear.
        waitFor(() -> tickets.getChildCount() == 0);
    }

    // 5. chat

    private static void layout(View view) {
        // Measures the list at its current size exactly and lays it out in place, so new rows bind
        // at once without running the main looper.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static void type(ChatsActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.input)).setText(text);
        chat.findViewById(R.id.send).performClick();
    }

    @Test
    public void chatsFirstMessageCreatesATicketAndAReplyShowsAsSendingThenSent() throws Exception {
        SupportActivity support = start(SupportActivity.class);
        waitFor(() -> support.findViewById(R.id.send).isShown());
        // Keeping the for-result record lets the test hand the chat's result back to the support
        // screen at the end.
        support.findViewById(R.id.send).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(support).getNextStartedActivityForResult();
        ChatsActivity chat = (ChatsActivity) startNext(forResult.intent);
        // A chat without an "item" extra titles itself as a new request.
        assertTrue(texts(chat).contains("درخواست جدید"));

        type(chat, "سلام، سپر جلو تیبا موجود می شود؟");
        // The first message creates the ticket at the shop; this toast confirms the ticket was
        // registered.
        waitFor(() -> "درخواست شما ثبت شد و به زودی پاسخ داده می شود.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        RecyclerView messages = list(chat, R.id.recyclerView);
        waitFor(() -> shown(messages).contains("سلام، سپر جلو تیبا موجود می شود؟"));
        // The chat sets RESULT_OK with the created ticket in the "item" extra, titled "درخواست #"
        // followed by its id.
        Intent result = shadowOf(chat).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        SupportItem created = result.getParcelableExtra("item");
        assertEquals("درخواست #" + created.getId(), created.getTitle());

        type(chat, "برای ۲ عدد");
        // laid out at once, before the looper hands over the shop's reply
        layout(messages);
        View reply = row(messages, "برای ۲ عدد");
        // A message still sending shows its sender name and a send icon drawable.
        assertTrue(shown(reply).contains("ارسال شده توسط demo"));
        assertNotNull(((ImageView) reply.findViewById(R.id.send_icon)).getDrawable());
        // The icon is cleared once the shop has stored the message.
        waitFor(() -> ((ImageView) row(messages, "برای ۲ عدد").findViewById(R.id.send_icon)).getDrawable() == null);

        // The shop holds both messages for the new ticket, the second being the reply.
        JSONArray stored = new JSONObject(ask(APIBaseCreator.getAPIAdapter().getSupportMessages("1", created.getId()))).getJSONArray("data");
        assertEquals(2, stored.length());
        assertEquals("برای ۲ عدد", stored.getJSONObject(1).getString("message"));

        // the support list puts the new ticket first
        shadowOf(support).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        RecyclerView tickets = list(support, R.id.recyclerView);
        // After the result reaches the support screen, the new ticket is the first row.
        waitFor(() -> shown(tickets.getChildAt(0)).contains(created.getTitle()));
    }

    @Test
    public void chatsNewTicketRefusedOrUnsentIsAskedForAgainByTheNextSend() throws Exception {
        // Started without extras, so the first send must create a ticket.
        ChatsActivity chat = start(ChatsActivity.class);
        // baseUrl is static, so the reachable address is saved and put back before later steps.
        String reachable = APIBaseCreator.baseUrl;
        // Pointing the app at an address where nothing answers makes the ticket request fail with
        // the internet error toast.
        APIBaseCreator.baseUrl = "http://127.0.0.1:1/";
        type(chat, "سلام");
        waitFor(() -> app.getString(R.string.internet_error).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a failed send the spinner is hidden again, so the user can retry.
        assertFalse(chat.findViewById(R.id.progress).isShown());
        APIBaseCreator.baseUrl = reachable;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the send is refused before any request: no spinner, and the
        // button stays enabled.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(chat, "سلام");
        assertFalse(chat.findViewById(R.id.progress).isShown());
        assertTrue(chat.findViewById(R.id.send).isEnabled());
        // The network info is restored so the next sends go out.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // refused: the shop knows no such user
        preference.setString("SP_KEY_USER_ID", "99");
        type(chat, "سلام");
        // The shop refuses ticket creation for an unknown user, and its message is shown as a
        // toast.
        waitFor(() -> "کاربر یافت نشد!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        preference.setString("SP_KEY_USER_ID", "1");
        // Back as user 1, the next send creates the ticket at last.
        type(chat, "سلام");
        // no second send before the ticket's reply
        assertFalse(chat.findViewById(R.id.send).isEnabled());
        // The earlier failed attempts added no rows, so only this message shows.
        waitFor(() -> "درخواست شما ثبت شد و به زودی پاسخ داده می شود.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, rows(list(chat, R.id.recyclerView)));
    }

    @Test
    public void chatLoadsTheTicketsRepliesWithTheStaffsAndRefusesAnEmptyMessage() throws Exception {
        SupportActivity support = start(SupportActivity.class);
        RecyclerView tickets = list(support, R.id.recyclerView);
        waitFor(() -> tickets.getChildCount() == 1);
        tickets.getChildAt(0).performClick();
        ChatsActivity chat = (ChatsActivity) startNext(waitForStarted());
        RecyclerView messages = list(chat, R.id.recyclerView);
        // Ticket 9 starts with two messages: the customer's question and a staff reply.
        waitFor(() -> messages.getChildCount() == 2);
        assertTrue(texts(chat).contains("درخواست #9"));
        assertTrue(shown(messages.getChildAt(0)).contains("سلام، سفارش چراغ جلو کی ارسال می شود؟"));
        String staff = shown(messages.getChildAt(1));
        // Staff replies are labelled as sent by support rather than by the user's name.
        assertTrue(staff, staff.contains("سلام، سفارش شما امروز با پیک ارسال می شود.") && staff.contains("ارسال شده توسط پشتیبانی"));

        // A message of only spaces is refused with an error on the input field.
        type(chat, "   ");
        assertEquals("ابتدا پیامی وارد کنید!", String.valueOf(((EditText) chat.findViewById(R.id.input)).getError()));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first shows that nothing was added later either, in the list or at the shop.
        assertEquals(2, rows(messages));
        assertEquals(2, new JSONObject(ask(APIBaseCreator.getAPIAdapter().getSupportMessages("1", "9"))).getJSONArray("data").length());
    }

    @Test
    public void chatMarksTwoQuickMessagesSentAndDropsOneThatCantGo() throws Exception {
        // Builds ticket 9's intent directly instead of tapping it in the support list.
        Intent ticket = new Intent(app, ChatsActivity.class).putExtra("item", new SupportItem("9", "درخواست #9", "", new Date(), "queued", null));
        String reachable = APIBaseCreator.baseUrl;
        // The first chat screen is opened while the shop cannot be reached; its spinner must still
        // hide.
        APIBaseCreator.baseUrl = "http://127.0.0.1:1/";
        ChatsActivity unreachable = start(ChatsActivity.class, ticket);
        waitFor(() -> !unreachable.findViewById(R.id.progress).isShown());
        APIBaseCreator.baseUrl = reachable;
        // A second chat on the same ticket, with the shop reachable again, loads ticket 9's two
        // messages.
        ChatsActivity chat = start(ChatsActivity.class, ticket);
        RecyclerView messages = list(chat, R.id.recyclerView);
        waitFor(() -> messages.getChildCount() == 2);
        // both sent before either reply
        type(chat, "برای ۲ عدد");
        // The second message goes out while the first one's reply is still pending.
        type(chat, "و یک فیلتر روغن");
        // Polls until every row's send icon is cleared and there are four rows, i.e. both messages
        // stored.
        waitFor(() -> {
            // lets the rows' change animations end
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Any row still showing a send icon means a message is still unconfirmed.
            for (int i = 0; i < messages.getChildCount(); i++)
                if (((ImageView) messages.getChildAt(i).findViewById(R.id.send_icon)).getDrawable() != null)
                    return false;
            return rows(messages) == 4;
        });
        // Unreachable again, so the third message cannot be sent.
        APIBaseCreator.baseUrl = "http://127.0.0.1:1/";
        type(chat, "پیام سوم");
        // The unsent message is dropped, leaving four rows, and the internet error toast explains
        // why.
        waitFor(() -> rows(messages) == 4);
        assertEquals(app.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
    }

    // 6. push messages

    private MyFirebaseMessagingService messaging() {
        // Builds and creates a new service instance each call, so messages never share one
        // instance.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static RemoteMessage notificationMessage(String title, String body) {
        Bundle bundle = new Bundle();
        // RemoteMessage reads the gcm.n. keys as its notification part; gcm.n.e set to "1" marks
        // the bundle as a notification message.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    private static RemoteMessage dataMessage(String... keyValues) {
        Bundle bundle = new Bundle();
        // Takes key, value pairs in order; these plain keys become the message's data entries.
        for (int i = 0; i < keyValues.length; i += 2)
            bundle.putString(keyValues[i], keyValues[i + 1]);
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushMessagePostsOnTheAppsChannelWithItsSoundAndOpensTheOrdersPage() throws Exception {
        // A notification message's title and body are posted by the app itself through
        // onMessageReceived.
        messaging().onMessageReceived(notificationMessage("کاپوت", "سفارش شما ارسال شد."));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for one message.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The channel id comes from the app's resources, and the channel carries the same sound as
        // the notification.
        String channel = app.getString(R.string.default_notification_channel_id);
        assertEquals(channel, notification.getChannelId());
        Uri sound = Uri.parse("android.resource://ir.lanmerel.capoot/2131820544");
        assertEquals(sound, notification.sound);
        assertEquals(sound, manager.getNotificationChannel(channel).getSound());
        // Checks that the resource id in the sound URI names a raw resource of the app.
        assertEquals("raw", app.getResources().getResourceTypeName(2131820544));
        assertEquals("کاپوت", shadowOf(notification).getContentTitle().toString());

        // Tapping the notification relaunches the splash with navigate=order.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("order", tapped.getStringExtra("navigate"));
        MainActivity main = openMain(tapped);
        // navigate=order makes the main screen open on page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void pushWithABodyButNoTitleIsPosted() {
        // A missing title still posts the notification, and it still leads to the orders page.
        messaging().onMessageReceived(notificationMessage(null, "سفارش شما ارسال شد."));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("order", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("navigate"));
    }

    @Test
    public void pushDataMessageAboutAnInquiryOpensTheListAndTheClickActionRelaunchesTheSplash() throws Exception {
        // A data message about an inquiry's prices leads to the inquiry list through
        // navigate=products.
        messaging().onMessageReceived(dataMessage("title", "اعلام قیمت استعلام", "body", "فروشندگان قیمت داده اند."));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("products", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("navigate"));

        // a notification's click action "NEW_ORDER" reaches the handler through the manifest
        Intent click = new Intent("NEW_ORDER").setPackage(app.getPackageName()).putExtra("navigate", "order");
        // The manifest maps the NEW_ORDER action to this handler activity, checked through the
        // package manager.
        assertEquals(NewNotifHandler.NewOrderActivity.class.getName(), app.getPackageManager().resolveActivity(click, 0).activityInfo.name);
        // The handler passes "navigate" on to the splash and finishes itself.
        Activity handler = start(NewNotifHandler.NewOrderActivity.class, click);
        Intent splash = waitForStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("order", splash.getStringExtra("navigate"));
        assertTrue(handler.isFinishing());
    }

    @Test
    public void pushTappedWhileAnEarlierOneIsUntappedOpensItsOwnScreen() {
        messaging().onMessageReceived(dataMessage("title", "اعلام قیمت استعلام", "body", "فروشندگان قیمت داده اند."));
        // Both messages are posted before any notification is tapped.
        messaging().onMessageReceived(dataMessage("title", "کاپوت", "body", "سفارش 4003 منتظر پرداخت شماست"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification at index 0 carries the second message's text and its own
        // navigate=order, not the first message's products.
        assertEquals("سفارش 4003 منتظر پرداخت شماست", shadowOf(notification).getContentText().toString());
        assertEquals("order", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("navigate"));
    }

    @Test
    public void pushDataMessageWithoutABodyPostsNothing() {
        // A data message with only a title posts nothing.
        messaging().onMessageReceived(dataMessage("title", "سفارش"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    // 7. reminder

    /** The alarm service as the receiver starts it when the next armed alarm fires. */
    private AlarmService ring() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Takes the next alarm off the shadow's queue and reads the intent inside its
        // PendingIntent.
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        // Delivers the intent to the receiver directly, as the system would when the alarm fires.
        new AlarmReceiver().onReceive(app, fired);
        Intent started = shadowOf(app).getNextStartedService();
        // Starts the service the receiver asked for with start id 1, so it posts its ringing
        // notification.
        return Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1).get();
    }

    /** Opens the ringing alarm's full-screen page, presses a button and hands the service what the page sent it. */
    private Intent press(AlarmService service, String title, String button) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The foreground notification's text is the alarm's title, which tells the first ring from
        // the snoozed one.
        assertEquals(title, shadowOf(notification).getContentText().toString());
        Intent fullScreen = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(AlarmActivity.class.getName(), fullScreen.getComponent().getClassName());
        // The full-screen intent opens the alarm page, which shows the same title.
        AlarmActivity screen = (AlarmActivity) start(AlarmActivity.class, fullScreen);
        assertTrue(texts(screen), texts(screen).contains(title));
        View pressed = null;
        // Finds the touchable TextView labelled with the button text; the last such view wins.
        for (View v : screen.getWindow().getDecorView().getTouchables())
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(button))
                pressed = v;
        pressed.performClick();
        // Pressing a button closes the alarm page.
        assertTrue(screen.isFinishing());
        // The page starts the service again with its choice, which is handed to the running
        // service with start id 2.
        Intent sent = shadowOf(app).getNextStartedService();
        service.onStartCommand(sent, 0, 2);
        return sent;
    }

    @Test
    public void reminderRingsInTheForegroundWithItsScreenWhichSnoozesOrDismisses() {
        // as the basket arms it for an inquiry
        new Alarm(0, 10, 30, "یادآوری پیگیری استعلام در کاپوت", "content://media/internal/audio/media/1", true).schedule(app);
        // The alarm scheduled on the line above is left queued until ring() takes it.
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        AlarmService ringing = ring();
        // The ringing notification carries two actions.
        assertEquals(2, shadowOf(ringing).getLastForegroundNotification().actions.length);
        // snooze: stops ringing now and rings again in five minutes
        long pressed = System.currentTimeMillis();
        // Snooze stops the service and arms a new alarm.
        press(ringing, "یادآوری پیگیری استعلام در کاپوت", app.getString(R.string.alarm_alert_snooze_text));
        assertTrue(shadowOf(ringing).isStoppedBySelf());
        // peekNextScheduledAlarm reads without taking, so the next ring() still finds this alarm.
        long trigger = shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs();
        // 300,000 ms is the five-minute snooze; a minute of tolerance covers the time spent
        // pressing.
        assertTrue(Math.abs(trigger - (pressed + 300_000)) <= 60_000);

        // the snoozed alarm rings; dismiss stops it and arms nothing
        AlarmService again = ring();
        // The snoozed alarm has its own repeat-reminder title, and dismiss sends the action
        // "dismiss".
        assertEquals("dismiss", press(again, "یادآوری مجدد پیگیری استعلام", app.getString(R.string.alarm_alert_dismiss_text)).getStringExtra("action"));
        assertTrue(shadowOf(again).isStoppedBySelf());
        // Dismiss leaves no alarm scheduled.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void alarmScreenTurnsRemindersOffAndOnAndKeepsTheChoice() {
        AlarmManageActivity screen = start(AlarmManageActivity.class);
        TextView toggle = screen.findViewById(R.id.activate);
        // Reminders start enabled.
        assertEquals("فعال است", toggle.getText().toString());
        toggle.performClick();
        assertEquals("غیرفعال است", toggle.getText().toString());
        // The default passed is true, so this passes only if false was actually stored under
        // "alarm_active".
        assertFalse(preference.getBoolean("alarm_active", true));

        // A new screen reads the stored choice rather than starting enabled.
        TextView reopened = start(AlarmManageActivity.class).findViewById(R.id.activate);
        assertEquals("غیرفعال است", reopened.getText().toString());
        reopened.performClick();
        assertEquals("فعال است", reopened.getText().toString());
        // The default passed is false, so this passes only if true was stored again.
        assertTrue(preference.getBoolean("alarm_active", false));
    }
}
