/*
 * Robolectric tests that drive the account screens through their real views and check where each
 * step leads. The app talks to the HTTP server at shop.baseUrl(). Each test clicks or types into
 * views and then checks the started activity intents, toasts, dialog texts, field errors and the
 * values left in AppPreference. State shared between steps is the AppPreference singleton, the
 * static APIBaseCreator.baseUrl, and Robolectric's queue of started activities. Tests point
 * baseUrl at a closed port to make the server unreachable, and use started() to drain the queue so
 * later checks see only new starts.
 */
package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import ir.lanmerel.capoot.activity.AlarmManageActivity;
import ir.lanmerel.capoot.activity.ClubActivity;
import ir.lanmerel.capoot.activity.FriendsActivity;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.MessageActivity;
import ir.lanmerel.capoot.activity.NoConnectionActivity;
import ir.lanmerel.capoot.activity.PostDetailsActivity;
import ir.lanmerel.capoot.activity.SlidesActivity;
import ir.lanmerel.capoot.activity.SplashActivity;
import ir.lanmerel.capoot.activity.SupportActivity;
import ir.lanmerel.capoot.activity.product.FavoritesProductsActitvity;
import ir.lanmerel.capoot.activity.product.SelectBrandsActivity;
import ir.lanmerel.capoot.activity.user.AccountManagementActivity;
import ir.lanmerel.capoot.activity.user.ChangePasswordActivity;
import ir.lanmerel.capoot.activity.user.LoginActivity;
import ir.lanmerel.capoot.activity.user.RegisterActivity;
import ir.lanmerel.capoot.activity.user.SMSVerificationActivity;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.dialogs.RequestProductDialog;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.Utilities;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shop.Bank;

/**
 * The account jobs, each from the screen a person is on: the start from the launcher, login,
 * registration, the SMS code, the forgotten password, logout, the account tab, the wallet, the
 * pages and the message screen, against the shop stand-in.
 */
public class AccountJobsTest extends ShopTest {

    /**
     * The same singleton the app reads, so a value set here is app state for the screens a test
     * opens.
     */
    private AppPreference preference;

    @Before
    public void freshInstall() {
        preference = AppPreference.getInstance(RuntimeEnvironment.getApplication());
        // Drains any started intents already queued, so every test's first check sees only its own
        // starts.
        started();
    }

    // 1. start

    @Test
    public void startRoutesAFreshInstallAUserWithoutBrandAndAPendingActivation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent resolves to SplashActivity. With nobody logged in, the splash starts
        // only the intro slides.
        assertEquals(SplashActivity.class, startNext(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).getClass());
        assertEquals(List.of(SlidesActivity.class.getName()), started());

        // Logged in but with no brand stored, the splash goes to brand choice.
        loginDemo();
        start(SplashActivity.class);
        assertEquals(List.of(SelectBrandsActivity.class.getName()), started());

        // With the activation flag pending, the splash goes to SMS verification with the viewType
        // extra 125 checked below.
        preference.setBoolean("SP_KEY_REQUIRE_ACTIVATION", true);
        start(SplashActivity.class);
        Intent next = waitForStarted();
        assertEquals(SMSVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(125, next.getIntExtra("viewType", 0));
    }

    @Test
    public void introShowsItsThreeSlidesThenOpensLogin() {
        SlidesActivity activity = start(SlidesActivity.class);
        String[] titles = {"به کاپوت خوش آمدید", "سریعترین زمان", "حمل و نقل سریع"};
        for (String title : titles) {
            // Idling the main looper lets each slide settle before its title is looked for; the
            // third click on intro_next finishes the intro and opens login.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(title, texts(activity).contains(title));
            activity.findViewById(R.id.intro_next).performClick();
        }

        assertTrue(activity.isFinishing());
        assertEquals(List.of(LoginActivity.class.getName()), started());
    }

    @Test
    public void startWithABrandLoadsTheMainPageOrTheUpdateDialog() throws Exception {
        loginWithBrand();
        Activity main = openMain();
        // the index's pending inquiry and its brand's row
        waitFor(() -> texts(main).contains("درخواست استعلام قیمت شما در انتظار پاسخ است."));
        // MainActivity.productsRows is static, so it can be read straight from the class; its
        // first row is titled after the stored brand.
        assertEquals("قطعات پژو", MainActivity.productsRows.get(0).getTitle());
        // The balance is stored as plain digits, while the account tab shows it grouped with the
        // currency, as "5,000,000 تومان".
        assertEquals("5000000", preference.getString("wallet_ballance"));

        // Changing the server's live version option makes the splash stop at an update dialog and
        // start nothing; its negative button closes the splash.
        options().addProperty("version", 8);
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(update).contains("بروزرسانی"));
        assertTrue(started().isEmpty());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithABrandButNoCachedBrandListOffersTheBrandChange() throws Exception {
        loginWithBrand();
        MainActivity main = openMain();
        RecyclerView chips = main.findViewById(R.id.brandsRecycler);
        // The brand chip list holds only the stored brand.
        assertEquals(1, chips.getAdapter().getItemCount());
    }

    @Test
    public void startWhenTheShopIsUnreachableShowsNoConnectionAndRetryReopensTheFailedScreen() throws Exception {
        loginWithBrand();
        // Saved so the reachable address can be restored halfway through; closedPort gives a port
        // nobody listens on.
        String reachable = APIBaseCreator.baseUrl;
        APIBaseCreator.baseUrl = "http://127.0.0.1:" + closedPort() + "/";
        start(SplashActivity.class);
        // The splash's failed request leads to NoConnectionActivity, whose button starts the
        // splash again.
        Activity noConnection = startNext(waitForStarted());
        assertEquals(NoConnectionActivity.class, noConnection.getClass());
        noConnection.findViewById(R.id.button).performClick();
        Intent retry = waitForStarted();
        assertEquals(SplashActivity.class.getName(), retry.getComponent().getClassName());

        APIBaseCreator.baseUrl = reachable;
        // With the address restored, the retried splash reaches the main page.
        startNext(retry);
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());

        // brand selection, offline, names itself by its full class name
        preference.removeKey("brand_name");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and brand_name removed, the splash starts brand selection, which
        // cannot load and in turn opens NoConnectionActivity; its retry reopens brand selection
        // rather than the splash.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(SplashActivity.class);
        startNext(waitForStarted());
        Activity brandsFailed = startNext(waitForStarted());
        assertEquals(NoConnectionActivity.class, brandsFailed.getClass());
        brandsFailed.findViewById(R.id.button).performClick();
        assertEquals(SelectBrandsActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    // 2. login

    @Test
    public void loginStoresTheUserAndRestartsFromTheSplash() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_UserNameEdittext, "demo");
        type(login, R.id.login_PasswordEdittext, "demo1234");
        login.findViewById(R.id.login).performClick();

        assertEquals(SplashActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("شما با موفقیت وارد حساب کاربری خود شدید!", ShadowToast.getTextOfLatestToast());
        assertTrue(preference.isLoggedIn());
        // The server gives the demo user the id "1"; the user name is stored under its own key.
        assertEquals("1", preference.getUserId());
        assertEquals("demo", preference.getString("SP_KEY_USER_NAME"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginOfAnAccountNotYetVerifiedAsksForTheCode() throws Exception {
        // registered earlier, never verified
        post("Register", "phone", "09121111111", "username", "nima", "password", "nima12345", "moarref", "");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_UserNameEdittext, "nima");
        type(login, R.id.login_PasswordEdittext, "nima12345");
        login.findViewById(R.id.login).performClick();

        // The screen closes and the verification screen is among the starts, because the server
        // reports the account as not yet active.
        waitFor(login::isFinishing);
        List<String> next = started();
        assertTrue(next.toString(), next.contains(SMSVerificationActivity.class.getName()));
        assertTrue(preference.getBoolean("SP_KEY_REQUIRE_ACTIVATION", false));
        // and the splash it restarts from asks for the code again
        start(SplashActivity.class);
        assertEquals(List.of(SMSVerificationActivity.class.getName()), started());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        EditText user = login.findViewById(R.id.login_UserNameEdittext);
        EditText password = login.findViewById(R.id.login_PasswordEdittext);
        // Fields are checked in order before any request: an empty user name first, then an empty
        // password.
        login.findViewById(R.id.login).performClick();
        assertEquals("نام کاربری یا ایمیل خود را وارد کنید!", String.valueOf(user.getError()));

        user.setText("demo");
        login.findViewById(R.id.login).performClick();
        assertEquals("کلمه ی عبور خود را وارد کنید!", String.valueOf(password.getError()));

        password.setText("wrong-password");
        login.findViewById(R.id.login).performClick();
        // A wrong password reaches the server, and its refusal is shown on the screen rather than
        // as a toast; nothing is stored and nothing starts.
        waitFor(() -> texts(login).contains("نام کاربری یا کلمه ی عبور اشتباه است!"));
        assertFalse(preference.isLoggedIn());
        assertTrue(started().isEmpty());
    }

    // 3. register

    @Test
    public void registerCreatesTheUserWithItsReferrerAndAsksForTheCode() throws Exception {
        // The referrer is "demo"; the server gives the new user the id "4", and the user counts as
        // logged in even before verifying.
        Intent sms = register("nima", "09121111111", "demo");
        assertEquals(SMSVerificationActivity.class.getName(), sms.getComponent().getClassName());
        // The "send" extra tells the verification screen to request a code as it opens.
        assertTrue(sms.getBooleanExtra("send", false));
        assertTrue(preference.isLoggedIn());
        assertEquals("4", preference.getUserId());
        assertEquals("09121111111", preference.getString("SP_KEY_PHONE"));
        assertTrue(preference.getBoolean("SP_KEY_REQUIRE_ACTIVATION", false));
        // the stand-in counts the new user among demo's friends
        assertTrue(post("get_friends", "user_id", "1").contains("\"nima\""));
    }

    @Test
    public void registerRefusesAnEmptyUserNameAndAShortPassword() throws Exception {
        // The register screen opens with the user name typed on the login screen, so it is cleared
        // here to reach the empty-name error.
        Activity register = startNext(registerIntent());
        EditText name = register.findViewById(R.id.register_username);
        EditText password = register.findViewById(R.id.register_password);
        name.setText("");
        register.findViewById(R.id.login).performClick();
        assertEquals("نام کاربری خود را وارد کنید!", String.valueOf(name.getError()));

        name.setText("nima");
        type(register, R.id.register_phone, "09121111111");
        // A five-character password is refused as weak and the screen stays open.
        password.setText("short");
        register.findViewById(R.id.login).performClick();
        assertEquals("کلمه عبور ضعیف است!", String.valueOf(password.getError()));
        assertFalse(register.isFinishing());
    }

    // 4. SMS code

    @Test
    public void smsVerificationSendsTheCodeRefusesAWrongOneAndActivatesWithTheRightOne() throws Exception {
        // Registers with an empty referrer and opens the verification screen that follows.
        SMSVerificationActivity sms = (SMSVerificationActivity) startNext(register("nima", "09121111111", ""));
        View resend = sms.findViewById(R.id.resend);
        TextView time = sms.findViewById(R.id.time);
        // The countdown text shows once the code has been sent, and until the countdown ends the
        // resend button stays hidden.
        waitFor(() -> time.getVisibility() == View.VISIBLE);
        assertEquals("کد فعالسازی برای شما ارسال شد!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, resend.getVisibility());
        assertTrue(texts(sms).contains("09121111111"));
        // Moving the looper clock 61 seconds ahead runs the countdown out, and resend appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());

        EditText code = sms.findViewById(R.id.user_verfication_code);
        code.setText("00000");
        sms.findViewById(R.id.validate).performClick();
        waitFor(() -> code.getError() != null);
        assertEquals("کد فعال سازی اشتباه است!", code.getError().toString());

        // shop.activationCode reads the code the server issued to user "4"; the right code clears
        // the pending flag and restarts from the splash.
        code.setText(shop.activationCode("4"));
        sms.findViewById(R.id.validate).performClick();
        assertEquals(SplashActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertFalse(preference.getBoolean("SP_KEY_REQUIRE_ACTIVATION", true));
        // The server's login reply now reports the account as active.
        assertTrue(post("Login", "username", "nima", "password", "nima12345").contains("\"active\":true"));
    }

    // 5. forgotten password

    @Test
    public void forgottenPasswordSendsACodeThenSetsANewPasswordThatLoginAccepts() throws Exception {
        LoginActivity login = forgetMode();
        // The phone number of user "1". The reply starts verification with viewType 1001, which
        // the verification screen treats as a password reset.
        type(login, R.id.login_UserNameEdittext, "09120000000");
        login.findViewById(R.id.login).performClick();
        Intent verify = waitForStarted();
        assertEquals(1001, verify.getIntExtra("viewType", 0));

        Activity sms = startNext(verify);
        type(sms, R.id.user_verfication_code, shop.activationCode("1"));
        sms.findViewById(R.id.validate).performClick();
        // The right code leads to ChangePasswordActivity instead of the splash.
        Activity change = startNext(waitForStarted());
        assertEquals(ChangePasswordActivity.class, change.getClass());
        type(change, R.id.forget_password, "newpass99");
        type(change, R.id.forget_repassword, "newpass99");
        change.findViewById(R.id.forget_change).performClick();
        // After the new password is saved the login screen opens again, and the new password logs
        // in.
        Activity again = startNext(waitForStarted());

        type(again, R.id.login_UserNameEdittext, "demo");
        type(again, R.id.login_PasswordEdittext, "newpass99");
        again.findViewById(R.id.login).performClick();
        assertEquals(SplashActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(preference.isLoggedIn());
    }

    @Test
    public void forgottenPasswordOfAnUnknownPhoneClosesTheSpinnerAndSaysWhy() throws Exception {
        LoginActivity login = forgetMode();
        type(login, R.id.login_UserNameEdittext, "09990001122");
        login.findViewById(R.id.login).performClick();
        // An unknown phone gets the server's reason on the screen; the loading dialog must be gone
        // after idling, and nothing starts.
        waitFor(() -> texts(login).contains("کاربری با این شماره یافت نشد!"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(login.getSupportFragmentManager(), DelayedProgressDialog.class));
        assertTrue(started().isEmpty());
    }

    @Test
    public void forgottenPasswordWithTheShopUnreachableOrAnErrorPageClosesTheSpinnerAndSaysSo() throws Exception {
        LoginActivity login = forgetMode();
        type(login, R.id.login_UserNameEdittext, "09120000000");
        // Set after the phone is typed, so only the reset request meets the closed port and gives
        // the network error toast.
        APIBaseCreator.baseUrl = "http://127.0.0.1:" + closedPort() + "/";
        login.findViewById(R.id.login).performClick();
        waitFor(() -> "خطا در اتصال به شبکه".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(login.getSupportFragmentManager(), DelayedProgressDialog.class));
        // a page that is not the shop's answer
        APIBaseCreator.baseUrl = shop.baseUrl() + "missing/";
        // A path that is not the shop's API gives a reply the app cannot read, which shows the
        // login error toast; both failures must close the loading dialog.
        login.findViewById(R.id.login).performClick();
        waitFor(() -> "خطا در ورود به سیستم!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(login.getSupportFragmentManager(), DelayedProgressDialog.class));
        assertTrue(started().isEmpty());
    }

    @Test
    public void forgottenPasswordRefusesAPhoneNotStartingWith09() throws Exception {
        LoginActivity login = forgetMode();
        EditText phone = login.findViewById(R.id.login_UserNameEdittext);
        // Ten digits without the leading 0 fail the format check before any request, so user "1"
        // never gets a code.
        phone.setText("9120000000");
        login.findViewById(R.id.login).performClick();
        assertEquals("فرمت شماره تلفن صحبح نیست!", String.valueOf(phone.getError()));
        assertNull(shop.activationCode("1"));
    }

    // 6. logout

    @Test
    public void logoutFromTheAccountTabClearsTheUserAndRestarts() throws Exception {
        loginWithBrand();
        MainActivity main = openMain();
        accountTab(main);
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // The logout item shows only on the account tab.
        assertTrue(menu.findItem(R.id.action_logout).isVisible());
        menu.performIdentifierAction(R.id.action_logout, 0);

        Intent restart = waitForStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(preference.isLoggedIn());
        // Logout clears the stored user, so the restarted splash behaves as on a fresh install.
        assertNull(preference.getUserId());
        // the splash starts again as on a fresh install: the intro, which ends at login
        startNext(restart);
        assertEquals(List.of(SlidesActivity.class.getName()), started());
    }

    @Test
    public void logoutFromTheAccountMenuClearsTheUserAndRestarts() throws Exception {
        loginWithBrand();
        MainActivity main = openMain();
        accountTab(main);
        RecyclerView menu = main.findViewById(R.id.userRecycler);
        // The account menu's last row is logout.
        row(menu, menu.getAdapter().getItemCount() - 1).performClick();

        assertEquals(SplashActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(preference.isLoggedIn());
    }

    // 7. account tab

    @Test
    public void accountTabShowsTheUserAndOpensEachScreen() throws Exception {
        loginWithBrand();
        MainActivity main = openMain();
        accountTab(main);
        assertEquals("demo", ((TextView) main.findViewById(R.id.username)).getText().toString());
        assertEquals("5,000,000 تومان", ((TextView) main.findViewById(R.id.wallet_ballance)).getText().toString());

        RecyclerView menu = main.findViewById(R.id.userRecycler);
        // Targets of the menu rows in order; null marks the row that opens RequestProductDialog
        // instead of a screen.
        Class<?>[] screens = {AccountManagementActivity.class, null, SupportActivity.class, AlarmManageActivity.class,
                FavoritesProductsActitvity.class, FriendsActivity.class, ClubActivity.class};
        // the last row logs out (its own test)
        assertEquals(screens.length + 1, menu.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            row(menu, i).performClick();
            // Each click is checked on its own, since started() drains the queue every time.
            shadowOf(Looper.getMainLooper()).idle();
            if (screens[i] == null)
                assertTrue(ShadowDialog.getLatestDialog().isShowing() && shown(main.getSupportFragmentManager(), RequestProductDialog.class));
            else
                assertEquals(List.of(screens[i].getName()), started());
        }

        RecyclerView settings = main.findViewById(R.id.settingRecycler);
        // Settings row 0 resets the tour; rows 1 to 4 open PostDetailsActivity with these page
        // ids.
        String[] pages = {null, "help", "about", "terms", "contact"};
        for (int i = 1; i < pages.length; i++) {
            row(settings, i).performClick();
            Intent page = waitForStarted();
            assertEquals(PostDetailsActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getStringExtra("id"));
        }

        // The flag is turned off first, so the check proves row 0 switched the home tour back on.
        preference.setBoolean("IS_HOME_Tour_Enabled", false);
        row(settings, 0).performClick();
        assertTrue(preference.isHomeTourEnabled());
        assertEquals("برای مشاهده ی راهنما برنامه را ببندید و مجددا باز کنید.", ShadowToast.getTextOfLatestToast());
    }

    // 8. wallet

    @Test
    public void walletRechargeOpensThePaymentLinkAndShowsTheBalanceOnReturn() throws Exception {
        loginWithBrand();
        MainActivity main = openMain();
        AlertDialog dialog = walletDialog(main);
        // The dialog names the bank gateway and already shows the current balance.
        assertTrue(texts(dialog).contains("درگاه بانک ملت"));
        ((EditText) dialog.findViewById(R.id.charge_amount)).setText("100000");
        dialog.findViewById(R.id.charge).performClick();

        Intent payment = waitForStarted();
        // The recharge leaves the app as an ACTION_VIEW intent carrying the payment URL.
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        // the browser opens the stand-in's payment page, which answers unpaid: the balance stays
        assertTrue(get(payment.getDataString()).contains("پرداخت انجام نشد."));
        // The stored balance is set to 0, so seeing 5,000,000 again proves the return re-read the
        // balance from the server.
        preference.setString("wallet_ballance", "0");
        // Even a cancelled result makes the screen refresh the balance.
        shadowOf(main).receiveResult(payment, Activity.RESULT_CANCELED, null);
        TextView balance = main.findViewById(R.id.wallet_ballance);
        waitFor(() -> balance.getText().toString().equals("5,000,000 تومان"));

        // once the bank has confirmed the payment
        Bank.confirm(shop, payment.getDataString());
        shadowOf(main).receiveResult(payment, Activity.RESULT_CANCELED, null);
        waitFor(() -> balance.getText().toString().equals("5,100,000 تومان"));
        assertEquals("5100000", preference.getString("wallet_ballance"));
    }

    @Test
    public void walletRefusesAnEmptyAmount() throws Exception {
        loginWithBrand();
        MainActivity main = openMain();
        AlertDialog dialog = walletDialog(main);
        EditText amount = dialog.findViewById(R.id.charge_amount);
        // An empty amount gets a field error; the dialog stays open and no payment starts.
        dialog.findViewById(R.id.charge).performClick();
        assertEquals("مبلغ افزایش را وارد کنید", String.valueOf(amount.getError()));
        assertTrue(dialog.isShowing());
        assertTrue(started().isEmpty());
    }

    @Test
    public void walletOfflineSaysSoAndClosesTheSpinner() throws Exception {
        loginWithBrand();
        MainActivity main = openMain();
        accountTab(main);
        // With no active network, the recharge button shows the no-connection toast and leaves no
        // loading dialog behind.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.recharge_wallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.message_error_no_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(main.getSupportFragmentManager(), DelayedProgressDialog.class));
    }

    // 9. pages

    @Test
    public void pagesFromTheLoginScreenShowTheShopsHtml() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The links, toolbar titles and expected HTML line up by index.
        int[] links = {R.id.support, R.id.privacy, R.id.help};
        String[] titles = {"تماس با پشتیبانی", "قوانین استفاده", "آموزش استفاده"};
        String[] shown = {"نشانی: اصفهان، خیابان چهارباغ", "<h3>قوانین استفاده</h3>", "<h3>راهنما</h3>"};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            PostDetailsActivity page = (PostDetailsActivity) startNext(waitForStarted());
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
            String html = loaded(page);
            assertTrue(html, html.contains(shown[i]));
            // every page but "contact" is wrapped in the app's own right-to-left page
            assertEquals(links[i] != R.id.support, html.contains("direction:rtl"));
        }
    }

    @Test
    public void postHtmlDropsGalleryShortcodesWithOrWithoutQuotes() {
        // Shortcodes are stripped both with quoted ids and bare, while the text after them stays.
        String shown = Utilities.getHtml(null, "لنت نو [gallery ids=\"1,2\"] لنت کهنه [gallery] پایان").toString();
        assertTrue(shown, shown.contains("پایان") && !shown.contains("gallery"));
    }

    @Test
    public void pageWhenTheShopIsUnreachableOffersToTryAgain() throws Exception {
        String reachable = APIBaseCreator.baseUrl;
        // The page loads against a closed port, so its first request fails and an error dialog
        // offers a retry.
        APIBaseCreator.baseUrl = "http://127.0.0.1:" + closedPort() + "/";
        Intent about = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class);
        // as the account tab opens "about"
        about.putExtra("title", "درباره ی ما").putExtra("id", "about");
        PostDetailsActivity page = start(PostDetailsActivity.class, about);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(error).contains("خطا در اتصال"));

        APIBaseCreator.baseUrl = reachable;
        // The positive button retries, now against the restored address, and the page loads.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(loaded(page).contains("درباره ی کاپوت"));
    }

    // 10. message screen

    @Test
    public void messageFromTheShopShowsAboveTheMainPageAndCloses() throws Exception {
        loginWithBrand();
        // A live cpt_message option makes the splash start the main page first and then the
        // message screen.
        options().addProperty("cpt_message", "<p>تعطیلات نوروز</p>");
        SplashActivity splash = start(SplashActivity.class);
        waitFor(splash::isFinishing);
        List<Intent> next = startedIntents();
        assertEquals(2, next.size());
        assertEquals(MainActivity.class.getName(), next.get(0).getComponent().getClassName());
        Activity message = startNext(next.get(1));
        assertEquals(MessageActivity.class, message.getClass());
        WebView web = message.findViewById(R.id.message);
        // The message HTML is loaded into the WebView with loadData, not with a base URL.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("تعطیلات نوروز"));

        message.findViewById(R.id.exit).performClick();
        assertTrue(message.isFinishing());
    }

    @Test
    public void aBlankMessageOpensNoMessageScreen() throws Exception {
        loginWithBrand();
        // A message of only spaces counts as none, so only the main page starts.
        options().addProperty("cpt_message", "   ");
        SplashActivity splash = start(SplashActivity.class);
        waitFor(splash::isFinishing);
        assertEquals(List.of(MainActivity.class.getName()), started());
    }

    // helpers

    private void loginWithBrand() {
        loginDemo();
        // as SelectBrandsActivity stores a chosen brand
        preference.setString("brand", "1");
        preference.setString("brand_name", "پژو");
    }

    /** From the launcher, as a logged-in user with a brand reaches the main page. */
    private MainActivity openMain() throws Exception {
        start(SplashActivity.class);
        Intent main = waitForStarted();
        // Drains whatever else the splash started, so later checks see only new starts.
        started();
        return (MainActivity) startNext(main);
    }

    /** A tap on the bottom navigation's first item. */
    private static void accountTab(MainActivity main) {
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).getBottomNavigationItemView(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The account tab is the pager's first page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private AlertDialog walletDialog(MainActivity main) {
        accountTab(main);
        main.findViewById(R.id.recharge_wallet).performClick();
        // Waits for the dialog that holds the charge button, not just any AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.charge) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).contains("5,000,000 تومان"));
        return dialog;
    }

    private static View row(RecyclerView list, int position) {
        // An exact 480 px width and an unbounded height lay out every row, so
        // findViewHolderForAdapterPosition finds rows that a real screen would scroll to.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static LoginActivity forgetMode() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.forget_password).performClick();
        // Confirms the forgot-password prompt; the login screen then switches into reset mode and
        // relabels its button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("بازیابی", ((TextView) login.findViewById(R.id.login)).getText().toString());
        return login;
    }

    /** The login screen's "register" button: the intent it builds for RegisterActivity. */
    private static Intent registerIntent() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_UserNameEdittext, "nima");
        type(login, R.id.login_PasswordEdittext, "nima12345");
        // The register button carries the typed user name into RegisterActivity's intent.
        login.findViewById(R.id.register).performClick();
        return waitForStarted();
    }

    /** Registers through the login and register screens; the intent of the screen that follows. */
    private static Intent register(String name, String phone, String referrer) throws Exception {
        Intent intent = registerIntent();
        assertEquals("nima", intent.getStringExtra("username"));
        RegisterActivity register = (RegisterActivity) startNext(intent);
        type(register, R.id.register_username, name);
        type(register, R.id.register_phone, phone);
        type(register, R.id.register_moaref, referrer);
        register.findViewById(R.id.login).performClick();
        return waitForStarted();
    }

    /** The texts that a person sees on the dialog. */
    private static String texts(Dialog dialog) {
        StringBuilder texts = new StringBuilder();
        // Walks down from the decor view, so the title, message and button texts are all
        // collected.
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Whether a fragment of the type is shown, at any depth of the manager. */
    private static boolean shown(FragmentManager manager, Class<? extends Fragment> type) {
        // Searches down through child fragment managers, so a dialog fragment nested in another
        // fragment is still found.
        for (Fragment fragment : manager.getFragments())
            if (type.isInstance(fragment) || shown(fragment.getChildFragmentManager(), type))
                return true;
        return false;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The HTML the page's WebView was given, once the stand-in has answered. */
    private static String loaded(PostDetailsActivity page) {
        WebView web = page.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The activities started since the last call, oldest first. */
    private static List<Intent> startedIntents() {
        List<Intent> intents = new ArrayList<>();
        // Inserting each intent at the front reverses the order getNextStartedActivity hands them
        // back, giving oldest first; the splash's main page then message come out as [Main,
        // Message].
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            intents.add(0, i);
        return intents;
    }

    private static List<String> started() {
        List<String> names = new ArrayList<>();
        // Intents without a component, such as the payment ACTION_VIEW, are named by their action.
        for (Intent i : startedIntents())
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        return names;
    }

    /** The stand-in's live options, as GetMainPage sends them. */
    private JsonObject options() throws Exception {
        // Reads the server's private store and its options object by reflection; the object is
        // live, so a change shows in the next reply that carries the options.
        Field store = shop.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object value = store.get(shop);
        Field options = value.getClass().getDeclaredField("options");
        options.setAccessible(true);
        return (JsonObject) options.get(value);
    }

    private static int closedPort() throws Exception {
        // Port 0 asks for a free port, and the socket closes on return, so a connection to that
        // port is refused unless something else takes it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** A call to the stand-in's App.php, as the app makes it. */
    private String post(String action, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields are name and value pairs, e.g. ("username", "nima", "password", "x") becomes
        // "username=nima&password=x"; only the values are URL-encoded, and an odd count throws.
        for (int i = 0; i < fields.length; i += 2)
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        // The action goes in the query string as "do", the body as a form post, the way the app
        // calls App.php.
        HttpURLConnection connection = (HttpURLConnection) new URL(shop.baseUrl() + "appApi/App.php?do=" + action).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return read(connection);
    }

    private static String get(String url) throws Exception {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    private static String read(HttpURLConnection connection) throws Exception {
        // Reads the whole reply as UTF-8; getInputStream throws on an error status.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
