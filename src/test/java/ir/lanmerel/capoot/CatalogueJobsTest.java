/*
 * Runs the app's catalogue and basket screens end to end under Robolectric, as a person would,
 * after signing in with loginDemo. The home helper walks the launch, brand and model choice and
 * splash, then keeps the home screen's controller in mainScreen so that closeApp can tear it down
 * after each test. Tests act by tapping shown text (tapText), rows found by scrolling (row) or
 * synthetic touches (touch). They read results back through texts, badge, dialogWith and choice,
 * which look only at views that are shown. Started intents, shown dialogs and the latest toast
 * come from Robolectric's shadows, and asynchronous results are awaited through waitFor
 * conditions.
 */
package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import ir.lanmerel.capoot.Fragments.MainFragment;
import ir.lanmerel.capoot.activity.CheckoutActivity;
import ir.lanmerel.capoot.activity.ImageViewActivity;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.NoConnectionActivity;
import ir.lanmerel.capoot.activity.PriceInquiresListActivity;
import ir.lanmerel.capoot.activity.OrdersHistoryActivity;
import ir.lanmerel.capoot.activity.SplashActivity;
import ir.lanmerel.capoot.activity.product.FavoritesProductsActitvity;
import ir.lanmerel.capoot.activity.product.ProductDetailsActivity;
import ir.lanmerel.capoot.activity.product.ProductRequestActivity;
import ir.lanmerel.capoot.activity.product.SelectBrandsActivity;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.database.CacheDbController;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.AppPreference;

/**
 * The catalogue and basket jobs, from the launcher's SplashActivity through the brand choice to the
 * home grid, details, favourites, basket and the sellers' prices, against the shop stand-in, as the
 * seed's demo user.
 */
// a phone's screen: the home grid sits below the search, chips and message card
@Config(qualifiers = "w411dp-h891dp")
public class CatalogueJobsTest extends ShopTest {

    /** The app keeps its preferences in a singleton: each test starts as a fresh install. */
    private ActivityController<MainActivity> mainScreen;

    /** The home screen closes and the install is wiped, so the next test class starts afresh. */
    @After
    public void closeApp() {
        // A test that destroys the home screen itself, or never reaches it, leaves nothing to
        // close here. The isDestroyed check keeps a controller from being paused and destroyed a
        // second time. Tests that rebuild the home screen assign the new controller to mainScreen,
        // so only the latest one is closed.
        if (mainScreen != null && !mainScreen.get().isDestroyed())
            mainScreen.pause().stop().destroy();
    }

    @Test
    public void brandWithModelsAsksForTheModelThenItsHomeLoads() throws Exception {
        // Two names go to home: the brand cell first, then the model cell that the brand's choice
        // offers.
        AppPreference preference = loginDemo();
        MainActivity main = home("پژو", "206");

        // The stored brand is the chosen model's id, not the brand's. The full name joins brand
        // and model with " / ".
        assertEquals("11", preference.getBrand());
        assertEquals("پژو / 206", preference.getString("BRAND_FULL_NAME"));
        RecyclerView grid = main.findViewById(R.id.productsRecycler);
        String products = texts(grid);
        // The first argument is the grid's joined texts, so a failure shows what the grid held.
        assertTrue(products, products.contains("چراغ جلو پژو ۲۰۶") && products.contains("لنت ترمز جلو پژو"));
        // A product of another brand must not appear, so the grid is filtered to the chosen model
        // rather than showing the whole catalogue.
        assertFalse(products, products.contains("آینه بغل پراید"));
    }

    @Test
    public void homeShowsTheBrandsProductsSearchesRefreshesAndSwitchesBrand() throws Exception {
        loginDemo();
        MainActivity main = home("نیسان");
        RecyclerView grid = main.findViewById(R.id.productsRecycler);
        assertEquals(2, grid.getAdapter().getItemCount());

        // the message card: the server's, then the unpaid order 4003 (its button shows the orders)
        View card = main.findViewById(R.id.message_layout);
        // The title is polled rather than read at once, because the card's text arrives after the
        // home screen is built.
        waitFor(() -> "پیگیری سفارشات".contentEquals(((TextView) main.findViewById(R.id.message_title)).getText()));
        assertEquals(View.VISIBLE, card.getVisibility());
        main.findViewById(R.id.message_button).performClick();
        // The message button moves the pager to page 1, the same page that the bottom bar's orders
        // item selects in the last test.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        // search filters, no match offers the request, clear empties the field
        EditText search = main.findViewById(R.id.search_field);
        View request = main.findViewById(R.id.request_layout);
        search.setText("آینه");
        // Setting the text triggers the filter; the count is polled because the adapter updates
        // after the text change. One of the brand's two products matches here.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertTrue(texts(grid).contains("آینه بغل نیسان"));
        assertEquals(View.GONE, request.getVisibility());
        search.setText("رادیاتور");
        // With no match the grid empties and the product request layout shows instead, and both
        // conditions must hold together.
        waitFor(() -> grid.getAdapter().getItemCount() == 0 && request.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.clear_text).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // The clear button both empties the field and restores the full list of two products.
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, request.getVisibility());

        // pull to refresh (the spinner, then its listener) asks the stand-in again
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipRefresh);
        // setRefreshing(true) on its own does not call the refresh listener, so onRefresh is
        // called by hand. The spinner is set first so that the wait below passes only once the
        // reload has turned it off.
        swipe.setRefreshing(true);
        mainFragment(main).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(2, grid.getAdapter().getItemCount());

        // the first chip reopens the brand choice; another brand asks for its model, then reloads
        RecyclerView chips = main.findViewById(R.id.brandsRecycler);
        // The first chip carries the current brand's name in its label and opens the brand choice.
        tapText(chips, "تغییر برند ( نیسان )");
        assertEquals(SelectBrandsActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // Tapping another brand's chip opens a list dialog of that brand's models, found through
        // choice.
        row(chips, "پژو").performClick();
        waitFor(() -> choice() != null);
        // Position and id 1 pick the second model in the list.
        choice().getListView().performItemClick(null, 1, 1);
        assertEquals(SplashActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // The new model's id is stored at once, and the home screen finishes while the splash
        // starts again.
        assertEquals("12", AppPreference.getInstance(main).getBrand());
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingHomeBeforeItsTourShowsCrashesNothing() throws Exception {
        loginDemo();
        home("نیسان");
        // the tour waits a second for the grid; the person leaves before that
        mainScreen.pause().stop().destroy();
        // The delayed work is run against the destroyed screen. The test passes as long as nothing
        // throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void brandChipNamesTheChosenModelInTheHeaderAndTheRequest() throws Exception {
        loginDemo();
        MainActivity main = home("نیسان");
        row(main.findViewById(R.id.brandsRecycler), "رنو").performClick();
        waitFor(() -> choice() != null);
        // Position and id 0 pick the first model of the chosen brand.
        choice().getListView().performItemClick(null, 0, 0);
        // the app restarts through the splash to the model's home
        mainScreen.pause().stop().destroy();
        // startNext opens the splash that the model choice started, and that splash starts the
        // next home screen.
        startNext(waitForStarted());
        // The new controller replaces the old one in mainScreen, so closeApp tears this screen
        // down.
        mainScreen = Robolectric.buildActivity(MainActivity.class, waitForStarted()).setup();
        MainActivity again = mainScreen.get();
        // row waits until the chip with the new brand's name is found, so assertNotNull only
        // guards the returned view.
        assertNotNull(row(again.findViewById(R.id.brandsRecycler), "تغییر برند ( رنو )"));
        ((EditText) again.findViewById(R.id.search_field)).setText("رادیاتور");
        // A search with no match is the way to bring up the request layout.
        waitFor(() -> again.findViewById(R.id.request_layout).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.submit_request).performClick();
        waitFor(() -> dialogWith(R.id.product_brand) != null);
        View sheet = dialogWith(R.id.product_brand);
        // The request sheet names the model chosen through the chip, not the brand the app first
        // started with.
        assertEquals("رنو / تندر ۹۰", ((TextView) sheet.findViewById(R.id.product_brand)).getText().toString());
        sheet.findViewById(R.id.accept).performClick();
        // The STORED toast is the sign that the request was accepted.
        waitFor(() -> STORED.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void brandSearchStoresTheModelTappedUnderItsOwnBrand() throws Exception {
        AppPreference preference = loginDemo();
        Activity brands = start(SelectBrandsActivity.class);
        RecyclerView grid = brands.findViewById(R.id.recyclerView);
        // The brand grid starts with four cells, which is also the count that home waits for.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        ((EditText) brands.findViewById(R.id.search_brands)).setText("تندر");
        // Searching for a model's name narrows the grid to that one model, even though it belongs
        // to a brand that was never tapped.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        tapText(grid, "تندر ۹۰");
        // Tapping the found model stores its own id and its own brand's name with it.
        assertEquals("31", preference.getBrand());
        assertEquals("رنو / تندر ۹۰", preference.getString("BRAND_FULL_NAME"));
    }

    @Test
    public void brandChosenAfterBackFromAnotherBrandsModelsStoresItsOwnName() throws Exception {
        AppPreference preference = loginDemo();
        Activity brands = start(SelectBrandsActivity.class);
        RecyclerView grid = brands.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Tapping a brand with models replaces the grid with those models; onBackPressed then
        // brings the brand grid back.
        tapText(grid, "پژو");
        brands.onBackPressed();
        tapText(grid, "نیسان");
        // A brand without models is stored with its own name on both sides of the separator, and
        // nothing of the brand opened before Back leaks into it.
        assertEquals("نیسان / نیسان", preference.getString("BRAND_FULL_NAME"));
    }

    @Test
    public void brandTappedWhileTheGridChangesIsIgnoredAndNoModelKeepsItsHighlight() throws Exception {
        loginDemo();
        Activity brands = start(SelectBrandsActivity.class);
        RecyclerView grid = brands.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Both cells are captured before any tap, because the first tap changes the grid's
        // contents and the second cell would no longer be found.
        View peugeot = row(grid, "پژو").findViewById(R.id.layout_grid), nissan = row(grid, "نیسان").findViewById(R.id.layout_grid);
        // پژو, then نیسان tapped before پژو's models show
        peugeot.performClick();
        // The second tap lands while the first brand's models are still on their way, and must be
        // ignored.
        nissan.performClick();
        waitFor(() -> texts(grid).contains("206"));
        // The ignored tap stored nothing, so the brand screen stays open.
        assertFalse(brands.isFinishing());
        // the highlight went with پژو's cell
        for (int i = 0; i < grid.getChildCount(); i++)
            assertNotEquals(R.drawable.shape_rounded_green_linear, shadowOf(grid.getChildAt(i).findViewById(R.id.layout_grid).getBackground()).getCreatedFromResId());
    }

    @Test
    public void nextWithNoBrandFoundClosesNothing() throws Exception {
        loginDemo();
        MainActivity main = home("نیسان");
        tapText(main.findViewById(R.id.brandsRecycler), "تغییر برند ( نیسان )");
        // startNext opens the brand choice that the chip started, so the home screen stays behind
        // it.
        Activity brands = startNext(waitForStarted());
        RecyclerView grid = brands.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // typed a letter at a time: the grid empties, then the next button shows
        EditText search = brands.findViewById(R.id.search_brands);
        // The text is typed in two steps, as a person would type it one letter at a time. After
        // the first step no brand matches.
        search.setText("بن");
        waitFor(() -> grid.getAdapter().getItemCount() == 0);
        search.setText("بنز");
        View next = brands.findViewById(R.id.next_button);
        // The next button shows once the search still finds nothing.
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // Neither the brand screen nor the home screen underneath closes when next is pressed with
        // no brand found.
        assertFalse(brands.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void offlineBrandChoiceOffersToTryAgain() throws Exception {
        loginDemo();
        // Clearing the active network info makes the app see no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(SplashActivity.class, launch);
        // The splash still goes on to the brand choice, which then starts the no-connection
        // screen.
        Activity brands = startNext(waitForStarted());
        Activity offline = startNext(waitForStarted());
        // The brand choice finishes itself, so going back from the no-connection screen cannot
        // land on it.
        assertTrue(brands.isFinishing());
        assertTrue(offline instanceof NoConnectionActivity);
        // The retry button starts the brand choice again.
        offline.findViewById(R.id.button).performClick();
        assertEquals(SelectBrandsActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void brandChoiceWithTheShopDownOffersToTryAgain() throws Exception {
        // Here no one is signed in, and shop is stopped before the brand choice asks for its
        // brands.
        shop.stop();
        Activity brands = start(SelectBrandsActivity.class);
        // Failing to reach the server leads to the same no-connection screen, and the brand choice
        // finishes just as it does offline.
        assertTrue(startNext(waitForStarted()) instanceof NoConnectionActivity);
        assertTrue(brands.isFinishing());
    }

    @Test
    public void productRequestsAreStoredFromHomeAccountAndTheRequestScreen() throws Exception {
        loginDemo();
        MainActivity main = home("پژو", "206");
        ((EditText) main.findViewById(R.id.search_field)).setText("رادیاتور");
        waitFor(() -> main.findViewById(R.id.request_layout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.submit_request).performClick();
        waitFor(() -> dialogWith(R.id.product_brand) != null);
        View sheet = dialogWith(R.id.product_brand);
        // The request sheet is filled in from the search text and the stored brand and model.
        assertEquals("رادیاتور", ((TextView) sheet.findViewById(R.id.product_name)).getText().toString());
        assertEquals("پژو / 206", ((TextView) sheet.findViewById(R.id.product_brand)).getText().toString());
        sheet.findViewById(R.id.accept).performClick();
        waitFor(() -> STORED.equals(ShadowToast.getTextOfLatestToast()));

        // from the account tab no brand is set: it comes back from the brand choice
        tapText(main.findViewById(R.id.userRecycler), "درخواست کالا");
        waitFor(() -> dialogWith(R.id.product_brand) != null);
        View sheet2 = dialogWith(R.id.product_brand);
        ((EditText) sheet2.findViewById(R.id.product_name)).setText("بوق");
        sheet2.findViewById(R.id.accept).performClick();
        // Accepting without a brand shows the brand error and stores nothing.
        assertEquals(View.VISIBLE, sheet2.findViewById(R.id.brand_error).getVisibility());
        sheet2.findViewById(R.id.product_brand).performClick();
        // Tapping the brand field starts the brand choice for a result. The callback extra tells
        // it to return the choice instead of restarting the app.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(ask.getBooleanExtra("callback", false));
        // The brand choice is started by hand here, because Robolectric does not start activities
        // from intents.
        Activity brands = startNext(ask);
        RecyclerView grid = brands.findViewById(R.id.recyclerView);
        waitFor(() -> texts(grid).contains("نیسان"));
        tapText(grid, "نیسان");
        // In callback mode a tap finishes the brand choice with a result.
        assertTrue(brands.isFinishing());
        // The result is delivered to the home screen by hand, and the sheet picks up the chosen
        // brand's full name.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        assertEquals("نیسان / نیسان", ((TextView) sheet2.findViewById(R.id.product_brand)).getText().toString());
        // The earlier STORED toast is cleared, so the wait below can pass only on a new toast.
        ShadowToast.reset();
        sheet2.findViewById(R.id.accept).performClick();
        waitFor(() -> STORED.equals(ShadowToast.getTextOfLatestToast()));

        // the request screen, when started
        Activity screen = start(ProductRequestActivity.class);
        ((EditText) screen.findViewById(R.id.request_name)).setText("آنتن");
        ((EditText) screen.findViewById(R.id.request_contact)).setText("09120000000");
        // The request screen needs both a product name and a contact. With both set it sends,
        // closes and shows its own success toast.
        screen.findViewById(R.id.send).performClick();
        waitFor(screen::isFinishing);
        assertEquals("درخواست شما با موفقیت ارسال شد و در اسرع وقت برای تامین کالا اقدام خواهد شد!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productRequestWithoutANameIsRefused() throws Exception {
        loginDemo();
        MainActivity main = home("نیسان");
        main.findViewById(R.id.submit_request).performClick();
        waitFor(() -> dialogWith(R.id.product_brand) != null);
        View sheet = dialogWith(R.id.product_brand);
        // Accepting an empty name sets an error on the name field and leaves the sheet open.
        sheet.findViewById(R.id.accept).performClick();
        assertEquals("نام کالا الزامی است!", ((EditText) sheet.findViewById(R.id.product_name)).getError().toString());
        assertNotNull(dialogWith(R.id.product_brand));

        Activity screen = start(ProductRequestActivity.class);
        ((EditText) screen.findViewById(R.id.request_contact)).setText("09120000000");
        // The request screen reports a missing name with a toast instead of a field error, and
        // stays open.
        screen.findViewById(R.id.send).performClick();
        assertEquals("نام محصول درخواستی را وارد کنید.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void productDetailsDialogThenFavouritesAndTheDetailsScreen() throws Exception {
        loginDemo();
        MainActivity main = home("پژو", "206");
        RecyclerView grid = main.findViewById(R.id.productsRecycler);
        tapText(grid, "لنت ترمز جلو پژو");
        // The sheet shows before its full details arrive, so the wait holds out for the
        // description text as well.
        waitFor(() -> dialogWith(R.id.addToCart) != null && find(dialogWith(R.id.addToCart), "لنت ترمز جلو برای پژو ۲۰۶، ۴۰۵ و پارس.") != null);
        View sheet = dialogWith(R.id.addToCart);
        String shown = texts(sheet);
        assertTrue(shown, shown.contains("کشور سازنده") && shown.contains("۴ عدد") && shown.contains("پژو"));
        ViewPager pager = sheet.findViewById(R.id.imageViewpager);
        // Two images give a pager of two pages and an indicator with one dot per page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) sheet.findViewById(R.id.indicator)).getChildCount());
        // The image view is reached through the pager's first child, which is the page shown.
        pager.getChildAt(0).findViewById(R.id.imageSlide).performClick();
        Intent viewer = waitForStarted();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives every image link of the product, not only the one that was tapped.
        assertEquals(2, viewer.getStringArrayListExtra("links").size());
        sheet.findViewById(R.id.details_share_button).performClick();
        Intent chooser = waitForStarted();
        // Share starts a chooser, and the wrapped intent in EXTRA_INTENT carries the product's
        // link in its text.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("https://shop.example/product/103"));
        // The bookmark is set before the product goes to the basket. The favourites list below
        // shows it.
        sheet.findViewById(R.id.details_favorite_button).performClick();
        sheet.findViewById(R.id.addToCart).performClick();
        // The badge on the bottom bar's basket item counts the basket's rows.
        waitFor(() -> "1".equals(badge(main, R.id.navigation_order_list)));

        // the bookmark is listed under favourites; a tap opens the details screen
        tapText(main.findViewById(R.id.userRecycler), "محصولات نشان شده");
        Activity favourites = startNext(waitForStarted());
        RecyclerView list = favourites.findViewById(R.id.recycleView);
        // Child count is polled, because the favourites list loads after its screen is built.
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("لنت ترمز جلو پژو"));
        // The row is touched rather than clicked, so the list's own touch handling sees the tap.
        touch(list, list.getChildAt(0));
        Activity details = startNext(waitForStarted());
        waitFor(() -> texts(details).contains("لنت ترمز جلو برای پژو ۲۰۶، ۴۰۵ و پارس."));
        // The details screen shows the price with a thousands separator followed by the currency
        // name.
        assertTrue(texts(details).contains("650,000 تومان"));
    }

    @Test
    public void productDetailsDialogShowsAFavouriteFilledAndSharesNothingBeforeItsLink() throws Exception {
        // (no home tour over the grid)
        loginDemo().setBoolean("IS_HOME_Tour_Enabled", false);
        MainActivity main = home("پژو", "206");
        RecyclerView grid = main.findViewById(R.id.productsRecycler);
        tapText(grid, "لنت ترمز جلو پژو");
        waitFor(() -> dialogWith(R.id.addToCart) != null && find(dialogWith(R.id.addToCart), "لنت ترمز جلو برای پژو ۲۰۶، ۴۰۵ و پارس.") != null);
        dialogWith(R.id.addToCart).findViewById(R.id.details_favorite_button).performClick();
        // The sheet is closed and opened again, and the bookmark then reads as filled from the
        // saved state.
        closeSheet();
        tapText(grid, "لنت ترمز جلو پژو");
        waitFor(() -> dialogWith(R.id.addToCart) != null && find(dialogWith(R.id.addToCart), "لنت ترمز جلو برای پژو ۲۰۶، ۴۰۵ و پارس.") != null);
        ImageView bookmark = dialogWith(R.id.addToCart).findViewById(R.id.details_favorite_button);
        assertEquals(R.drawable.ic_bookmark_filled, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        closeSheet();

        // the shop doesn't answer: the product has no link to share yet
        try (ServerSocket closed = new ServerSocket(0)) {
            // Every later call to the server now fails to connect, while the screens already shown
            // stay as they are.
            APIBaseCreator.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        tapText(grid, "لنت ترمز جلو پژو");
        waitFor(() -> dialogWith(R.id.addToCart) != null);
        dialogWith(R.id.addToCart).findViewById(R.id.details_share_button).performClick();
        // Without an answer from the server the product has no link, so share starts nothing at
        // all.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void productLinkOpensTheDetailsScreenAndItsBasketItemShowsInTheApp() throws Exception {
        loginDemo();
        // a shared link, opened with the app closed
        Activity linked = start(ProductDetailsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/104")));
        waitFor(() -> texts(linked).contains("فیلتر روغن برای خودروهای پژو و سایپا."));
        assertTrue(texts(linked).contains("فیلتر روغن"));
        linked.findViewById(R.id.addToCart).performClick();
        // Adding to the basket from the details screen also closes it.
        assertTrue(linked.isFinishing());

        MainActivity main = home("نیسان");
        // The basket filled on the details screen shows up in the home screen built afterwards.
        waitFor(() -> "1".equals(badge(main, R.id.navigation_order_list)));
        // basket is the home screen's basket page, which is read even while it is not the page
        // shown.
        assertTrue(texts(main.basket.getView().findViewById(R.id.recycleView)).contains("فیلتر روغن"));
    }

    @Test
    public void productDetailsTurnedShowTheProductAgainWithItsBookmark() throws Exception {
        // Built with setup, no sign-in, and the screen's controller kept, so it can be recreated
        // below.
        ActivityController<ProductDetailsActivity> screen = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/104"))).setup();
        waitFor(() -> texts(screen.get()).contains("فیلتر روغن برای خودروهای پژو و سایپا."));
        screen.get().findViewById(R.id.details_favorite_button).performClick();
        // the screen turned: a new one, which reads the bookmark back
        screen.recreate();
        waitFor(() -> texts(screen.get()).contains("فیلتر روغن برای خودروهای پژو و سایپا."));
        ImageView bookmark = screen.get().findViewById(R.id.details_favorite_button);
        assertEquals(R.drawable.ic_bookmark_filled, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        bookmark.performClick();
        // A second tap on the filled bookmark turns it back to the outline drawable.
        assertEquals(R.drawable.ic_bookmark, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unknownProductLinkSaysSoAndCloses() throws Exception {
        loginDemo();
        Activity linked = start(ProductDetailsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/999")));
        // A link to a product that is not found closes the screen, which says so in a toast.
        waitFor(linked::isFinishing);
        assertEquals("اطلاعات محصولی یافت نشد!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesShowTheEmptyState() {
        Activity favourites = start(FavoritesProductsActitvity.class);
        // With no bookmarks, the not-found view shows and the list is hidden.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.notFound).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.recycleView).getVisibility());
    }

    @Test
    public void productCacheKeepsWhatItStores() {
        CacheDbController cache = new CacheDbController(RuntimeEnvironment.getApplication());
        // A product built from JSON with only an id and a title is stored, and an insert result of
        // -1 fails the test.
        assertTrue(cache.insertData(new Gson().fromJson("{\"id\":\"104\",\"title\":\"فیلتر روغن\"}", ProductItem.class)) != -1);
        // The stored title comes back on the first row that getAllData returns.
        assertEquals("فیلتر روغن", cache.getAllData().get(0).getTitle());
    }

    @Test
    public void basketQuantitiesTotalsBadgesAndOrderTypes() throws Exception {
        loginDemo();
        MainActivity main = home("پژو", "206");
        RecyclerView grid = main.findViewById(R.id.productsRecycler);
        View basket = main.basket.getView();
        assertEquals(View.VISIBLE, basket.findViewById(R.id.cart_empty).getVisibility());
        // The basket button on the grid row adds the filter at once. The head lamp is added
        // through its sheet instead.
        row(grid, "فیلتر روغن").findViewById(R.id.add_to_basket).performClick();
        tapText(grid, "چراغ جلو پژو ۲۰۶");
        waitFor(() -> dialogWith(R.id.addToCart) != null);
        dialogWith(R.id.addToCart).findViewById(R.id.addToCart).performClick();
        // The badge counts rows, not units: two different products give 2.
        waitFor(() -> "2".equals(badge(main, R.id.navigation_order_list)));

        // the bottom bar shows the basket page
        main.findViewById(R.id.bnve).findViewById(R.id.navigation_order_list).performClick();
        // The basket item of the bottom bar selects pager page 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView rows = basket.findViewById(R.id.recycleView);
        TextView total = basket.findViewById(R.id.cart_total);
        waitFor(() -> rows.getChildCount() == 2);
        // The total is the sum of the rows. With one of each, head lamp 1,850,000 plus filter
        // 180,000 gives 2,030,000.
        assertEquals("2,030,000 تومان", total.getText().toString());
        View filter = row(rows, "فیلتر روغن");
        filter.findViewById(R.id.increase).performClick();
        assertEquals("2", ((TextView) filter.findViewById(R.id.qty_text)).getText().toString());
        assertEquals("360,000 تومان", ((TextView) filter.findViewById(R.id.shopping_cart_item_total)).getText().toString());
        // Plus raises the filter to 2, so its row shows 2 × 180,000 = 360,000. The total becomes
        // 1,850,000 + 360,000 = 2,210,000.
        assertEquals("2,210,000 تومان", total.getText().toString());
        row(rows, "چراغ جلو پژو ۲۰۶").findViewById(R.id.shopping_cart_item_delete).performClick();
        waitFor(() -> "1".equals(badge(main, R.id.navigation_order_list)));
        // Deleting the head lamp leaves only the filter's 360,000, and the badge drops to 1.
        assertEquals("360,000 تومان", total.getText().toString());

        // fast: checkout with the basket
        basket.findViewById(R.id.shopping_cart_purchase).performClick();
        waitFor(() -> dialogWith(R.id.type_fast) != null);
        // The fast type opens checkout with the basket's items.
        dialogWith(R.id.type_fast).findViewById(R.id.type_fast).performClick();
        Activity checkout = startNext(waitForStarted());
        assertTrue(checkout instanceof CheckoutActivity);
        waitFor(() -> texts(checkout).contains("فیلتر روغن"));

        // best: a price inquiry stored on the stand-in empties the basket
        basket.findViewById(R.id.shopping_cart_purchase).performClick();
        waitFor(() -> dialogWith(R.id.type_best) != null);
        // The best type asks for a confirmation before anything is sent.
        dialogWith(R.id.type_best).findViewById(R.id.type_best).performClick();
        waitFor(() -> dialogWith(R.id.dialog_confirm) != null);
        dialogWith(R.id.dialog_confirm).findViewById(R.id.dialog_confirm).performClick();
        assertEquals(PriceInquiresListActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // The confirmed inquiry opens its list and shows a toast.
        assertEquals("درخواست استعلام قیمت شما ثبت شد.", ShadowToast.getTextOfLatestToast());
        waitFor(() -> basket.findViewById(R.id.cart_empty).getVisibility() == View.VISIBLE);
        // Once the inquiry is stored the basket is empty and the badge is no longer shown.
        assertEquals(null, badge(main, R.id.navigation_order_list));
    }

    @Test
    public void detailsAndOrderTypeSheetsComeBackWhenTheScreenIsRecreated() throws Exception {
        loginDemo();
        MainActivity main = home("پژو", "206");
        row(main.findViewById(R.id.productsRecycler), "فیلتر روغن").findViewById(R.id.add_to_basket).performClick();
        tapText(main.findViewById(R.id.productsRecycler), "چراغ جلو پژو ۲۰۶");
        waitFor(() -> dialogWith(R.id.addToCart) != null);
        // as when the phone is turned
        mainScreen.recreate();
        // The sheet comes back for the same product, not for some other one.
        waitFor(() -> dialogWith(R.id.addToCart) != null && find(dialogWith(R.id.addToCart), "چراغ جلو پژو ۲۰۶") != null);
        closeSheet();

        // The purchase button is looked up on the new instance, because the old views belong to
        // the destroyed screen.
        mainScreen.get().findViewById(R.id.shopping_cart_purchase).performClick();
        waitFor(() -> dialogWith(R.id.type_best) != null);
        // The order type sheet must also survive being recreated, and it must still work
        // afterwards.
        mainScreen.recreate();
        waitFor(() -> dialogWith(R.id.type_best) != null);
        dialogWith(R.id.type_best).findViewById(R.id.type_best).performClick();
        waitFor(() -> dialogWith(R.id.dialog_confirm) != null);
        dialogWith(R.id.dialog_confirm).findViewById(R.id.dialog_confirm).performClick();
        assertEquals(PriceInquiresListActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void basketQuantityStaysAtLeastOne() throws Exception {
        loginDemo();
        MainActivity main = home("نیسان");
        row(main.findViewById(R.id.productsRecycler), "فیلتر هوای نیسان").findViewById(R.id.add_to_basket).performClick();
        RecyclerView rows = main.basket.getView().findViewById(R.id.recycleView);
        waitFor(() -> rows.getChildCount() == 1);
        // Minus at a quantity of 1 leaves the row as it is rather than going down to zero or
        // deleting it.
        rows.getChildAt(0).findViewById(R.id.decrease).performClick();
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.qty_text)).getText().toString());
        // The total stays at one unit's price.
        assertEquals("350,000 تومان", ((TextView) main.basket.getView().findViewById(R.id.cart_total)).getText().toString());
    }

    @Test
    public void basketRowTappedAgainWhileItGoesIsRemovedOnce() throws Exception {
        loginDemo();
        MainActivity main = home("نیسان");
        row(main.findViewById(R.id.productsRecycler), "فیلتر هوای نیسان").findViewById(R.id.add_to_basket).performClick();
        RecyclerView rows = main.basket.getView().findViewById(R.id.recycleView);
        waitFor(() -> rows.getChildCount() == 1);
        // The row's view is kept so that the later taps reach it while it is being removed.
        View item = rows.getChildAt(0);
        // delete, then plus and delete again on the row as it goes
        item.findViewById(R.id.shopping_cart_item_delete).performClick();
        item.findViewById(R.id.increase).performClick();
        // A second delete on the row that is leaving must not remove anything more.
        item.findViewById(R.id.shopping_cart_item_delete).performClick();
        waitFor(() -> main.basket.getView().findViewById(R.id.cart_empty).getVisibility() == View.VISIBLE);
        // A fresh DataSourceAdapter reads the stored basket, and it shows no rows left after the
        // repeated taps.
        assertEquals(0, new DataSourceAdapter(main).getAllCartItems().size());
    }

    @Test
    public void sellersPricesChooseTheLabelAndPriceOfTheBasketItem() throws Exception {
        loginDemo();
        MainActivity main = home("پژو", "206");
        RecyclerView grid = main.findViewById(R.id.productsRecycler);
        row(grid, "لنت ترمز جلو پژو").findViewById(R.id.add_to_basket).performClick();
        // For this product the basket button first offers the sellers' prices in a list dialog.
        waitFor(() -> choice() != null);
        ListView options = choice().getListView();
        // Each option shows the seller's label followed by its price in parentheses.
        assertEquals("شرکتی (650,000 تومان)", options.getAdapter().getItem(0).toString());
        assertEquals("تجاری (480,000 تومان)", options.getAdapter().getItem(1).toString());
        // Position and id 1 pick the second seller.
        options.performItemClick(null, 1, 1);
        waitFor(() -> "1".equals(badge(main, R.id.navigation_order_list)));
        View item = row(grid, "لنت ترمز جلو پژو");
        // The grid row takes on the chosen seller's label and price.
        assertEquals("تجاری", ((TextView) item.findViewById(R.id.list_prod_label)).getText().toString());
        assertEquals("480,000 تومان", ((TextView) item.findViewById(R.id.list_prod_price)).getText().toString());
        RecyclerView rows = main.basket.getView().findViewById(R.id.recycleView);
        waitFor(() -> rows.getChildCount() == 1);
        // The basket row stores the chosen price, not the product's first one.
        assertEquals("480,000 تومان", ((TextView) rows.getChildAt(0).findViewById(R.id.shopping_cart_item_price)).getText().toString());

        // on an item already in the basket, a choice takes it out
        row(grid, "لنت ترمز جلو پژو").findViewById(R.id.add_to_basket).performClick();
        waitFor(() -> choice() != null);
        // On an item already in the basket, any choice removes it rather than adding it again.
        choice().getListView().performItemClick(null, 0, 0);
        waitFor(() -> badge(main, R.id.navigation_order_list) == null);
        assertEquals(View.VISIBLE, main.basket.getView().findViewById(R.id.cart_empty).getVisibility());
    }

    @Test
    public void sellersPricesUnreachableCloseTheBusyDialogAndSaySo() throws Exception {
        loginDemo();
        MainActivity main = home("پژو", "206");
        // The server is stopped after home has loaded, so only the sellers' prices request fails.
        shop.stop();
        row(main.findViewById(R.id.productsRecycler), "لنت ترمز جلو پژو").findViewById(R.id.add_to_basket).performClick();
        // String.valueOf turns a missing toast into the text "null", so the comparison never
        // throws while the wait is still polling.
        waitFor(() -> main.getString(R.string.internet_error).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Idling lets the posted dismissal of the busy dialog run before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void chosenSellersPriceStaysInTheBasketAfterARefresh() throws Exception {
        loginDemo();
        MainActivity main = home("پژو", "206");
        row(main.findViewById(R.id.productsRecycler), "چراغ جلو پژو ۲۰۶").findViewById(R.id.add_to_basket).performClick();
        waitFor(() -> choice() != null);
        // The second seller is chosen; its price is the one checked after the refresh.
        choice().getListView().performItemClick(null, 1, 1);
        waitFor(() -> "1".equals(badge(main, R.id.navigation_order_list)));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipRefresh);
        swipe.setRefreshing(true);
        // As in the home test, the spinner is set first and the listener is called by hand.
        mainFragment(main).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        View item = row(main.basket.getView().findViewById(R.id.recycleView), "چراغ جلو پژو ۲۰۶");
        // The refresh reloads the products, but the basket row keeps the chosen seller's price.
        assertEquals("1,150,000 تومان", ((TextView) item.findViewById(R.id.shopping_cart_item_price)).getText().toString());
    }

    @Test
    public void bottomBarSwitchesPagesAndOrdersBadgeCountsDeliveries() throws Exception {
        loginDemo();
        MainActivity main = home("نیسان");
        ViewPager pager = main.findViewById(R.id.viewPager);
        BottomNavigationView bar = main.findViewById(R.id.bnve);
        // The home screen opens on pager page 3.
        assertEquals(3, pager.getCurrentItem());
        bar.findViewById(R.id.navigation_orders).performClick();
        // The bottom bar's orders item selects page 1.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // Moving the pager to page 0 selects the account item on the bar, so pager and bar are
        // kept in step both ways.
        assertEquals(R.id.navigation_account, bar.getSelectedItemId());
        // order 4002 is on its way
        waitFor(() -> "1".equals(badge(main, R.id.navigation_orders)));
    }

    // helpers

    /** The shown dialog that holds the view, as its window's top view, or null. */
    private static View dialogWith(int id) {
        // getShownDialogs can still list dialogs that have since been closed, so only dialogs that
        // are showing count. The first one holding the id wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.getWindow().getDecorView().findViewById(id) != null)
                return dialog.getWindow().getDecorView();
        return null;
    }

    /** Closes the shown product sheet, as Back does. */
    private static void closeSheet() {
        // Every showing product sheet is cancelled, as Back would do, and the wait then makes sure
        // none is left.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.getWindow().getDecorView().findViewById(R.id.addToCart) != null)
                dialog.cancel();
        waitFor(() -> dialogWith(R.id.addToCart) == null);
    }

    /** The shown dialog with a list to choose from, or null. */
    private static AlertDialog choice() {
        // An AlertDialog built without items has no list view, so this skips plain confirmations
        // and returns the first showing list dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null)
                return (AlertDialog) dialog;
        return null;
    }

    /**
     * The toast that both request sheets show once a request is stored.
     */
    private static final String STORED = "درخواست شما ثبت شد. نتیجه به شما اطلاع داده می شود.";

    /** The number a badge shows over a bottom bar item, or null when none shows. */
    private static String badge(MainActivity main, int item) {
        // The badge is searched only under the bottom bar's item with that id. Another item's
        // badge does not count.
        View view = main.findViewById(R.id.bnve).findViewById(item);
        return shownDescription(view);
    }

    private static String shownDescription(View view) {
        // A hidden item or badge counts as no badge, so null means no badge is shown.
        if (!view.isShown())
            return null;
        // Only a content description made of digits and plus signs counts as a badge. For example
        // "2" or "9+" matches, while an item's name does not.
        if (view.getContentDescription() != null && view.getContentDescription().toString().matches("[0-9+]+"))
            return view.getContentDescription().toString();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth first, and the first matching description found is returned.
                String found = shownDescription(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The list row that shows the text. */
    private static View row(RecyclerView list, String text) {
        // scrolled to, as a person would
        waitFor(() -> {
            // Each poll first looks for the text among the rows that are laid out.
            if (find(list, text) != null)
                return true;
            // (a horizontal list from the right, or a vertical one)
            list.scrollBy(-list.getWidth() / 3, list.getHeight() / 3);
            return false;
        });
        // The list must settle before the row is taken, or a row that is about to be rebound could
        // be returned.
        waitFor(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested());
        View view = find(list, text);
        // The found TextView is climbed up to the list's direct child, which is the whole row.
        while (view.getParent() != list)
            view = (View) view.getParent();
        return view;
    }

    /** A finger's tap on a list row. */
    private static void touch(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        // getX and getY are relative to the row's parent, which is the list, so the point is the
        // row's centre in the list's own coordinates.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN at the same point, so the list reads the pair as a tap rather
        // than a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** From the launcher: SplashActivity, the brand choice (brand, then model if asked), the home screen. */
    private MainActivity home(String... choice) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent starts the splash, as the launcher would.
        start(SplashActivity.class, launch);
        Activity brands = startNext(waitForStarted());
        assertTrue(brands instanceof SelectBrandsActivity);
        RecyclerView grid = brands.findViewById(R.id.recyclerView);
        // All four brands must be in the grid before any name is tapped.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        for (String name : choice) {
            // Each name waits to be shown, because a model only appears after its brand has been
            // tapped.
            waitFor(() -> texts(grid).contains(name));
            tapText(grid, name);
        }
        Intent splash = waitForStarted();
        // The splash started after a choice carries the branded extra, which sets it apart from
        // the first launch.
        assertTrue(splash.getBooleanExtra("branded", false));
        startNext(splash);
        Intent home = waitForStarted();
        // The home screen is built with setup rather than started through startNext, so mainScreen
        // can pause, recreate and destroy it.
        mainScreen = Robolectric.buildActivity(MainActivity.class, home).setup();
        Activity main = mainScreen.get();
        RecyclerView products = main.findViewById(R.id.productsRecycler);
        // Home is ready only once the products have arrived, so callers can read the grid right
        // away.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        return (MainActivity) main;
    }

    private static MainFragment mainFragment(MainActivity main) {
        // The first MainFragment among the fragments added to the screen is returned. Having none
        // is a test failure.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MainFragment)
                return (MainFragment) f;
        throw new AssertionError("no home page");
    }

    /** Taps the shown text as a person would: the nearest view that takes the click. */
    private static void tapText(View root, String text) {
        if (root instanceof RecyclerView)
            waitFor(() -> !((RecyclerView) root).hasPendingAdapterUpdates() && !root.isLayoutRequested());
        View view = find(root, text);
        // The failure message lists every text on screen, to show what was there instead.
        assertNotNull("no \"" + text + "\" on screen: " + texts(root), view);
        // Taps climb from the text to the nearest ancestor with a click listener. If none has one,
        // the click lands on the topmost view reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        // The condition is always true, so the tap's posted work gets waitFor's pass before the
        // caller goes on.
        waitFor(() -> true);
    }

    private static TextView find(View view, String text) {
        // A view that is not shown, itself or through any ancestor, is skipped along with all of
        // its children.
        if (!view.isShown())
            return null;
        // The match is exact, not a substring, and the first one in child order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The texts shown under a view, one a line. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // As in find, hidden subtrees add nothing, so texts reads only what a person could see.
        if (!view.isShown())
            return;
        if (view instanceof TextView)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
