package ir.lanmerel.capoot;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.utils.AppPreference;
import shop.ShopServer;

/**
 * Base of the tests that run a job through the app's screens against the shop stand-in, started
 * fresh from its seed for each test on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    protected ShopServer shop;

    @Before
    public void startShop() throws Exception {
        // AppPreference is a singleton that outlives each test's application: every test starts
        // as a fresh install
        AppPreference.getInstance(RuntimeEnvironment.getApplication()).clearAll();
        shop = ShopServer.start(0);
        APIBaseCreator.baseUrl = shop.baseUrl();
    }

    @After
    public void stopShop() {
        shop.stop();
    }

    /** The seed's demo user (09120000000 / demo1234), stored as a login stores it, with a brand. */
    protected AppPreference loginDemo() {
        AppPreference preference = AppPreference.getInstance(RuntimeEnvironment.getApplication());
        preference.setBoolean("SP_KEY_IS_LOGGED_IN", true);
        preference.setString("SP_KEY_USER_ID", "1");
        preference.setString("SP_KEY_USER_NAME", "demo");
        preference.setString("SP_KEY_PHONE", "09120000000");
        preference.setBoolean("is_first", false);
        return preference;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the activity that the app last asked to start, from the app's own intent. */
    protected static Activity startNext(Intent intent) throws ClassNotFoundException {
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Lets replies arrive and the main looper run until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Waits for the app to start an activity and returns its intent. */
    protected static Intent waitForStarted() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The texts that a person sees on the activity's window. */
    protected static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown())
            return;
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
