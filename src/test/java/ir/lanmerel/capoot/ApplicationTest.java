package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.lanmerel.capoot.activity.MyApplication;
import ir.lanmerel.capoot.model.Category;
import ir.lanmerel.capoot.utils.AppPreference;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void applicationFromTheManifestKeepsThePreferencesAndMakesTheAlarmChannel() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(AppPreference.getInstance(app), MyApplication.getAppPreference());
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel(MyApplication.CHANNEL_ID);
        assertEquals(app.getString(R.string.app_name), channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }

    @Test
    public void preferencesAreReadUnderTheKeysTheCallersWrite() {
        AppPreference preference = MyApplication.getAppPreference();
        // as LoginActivity stores a login, and SplashActivity reads it
        preference.setBoolean("SP_KEY_IS_LOGGED_IN", true);
        preference.setString("SP_KEY_USER_ID", "7");
        assertTrue(preference.isLoggedIn());
        assertEquals("7", preference.getUserId());
        // as MainFragment stores a brand chip, and reads the "brand" key back
        preference.setBrand("پژو", new Category(12, "206"));
        assertEquals("12", preference.getString("brand"));
        assertEquals("12", preference.getBrand());
        assertEquals("206", preference.getBrandName());
        // the tours show until their flag is set off, and again once it is removed
        preference.setBoolean("IS_HOME_Tour_Enabled", false);
        assertFalse(preference.isHomeTourEnabled());
        preference.removeKey("IS_HOME_Tour_Enabled");
        assertTrue(preference.isHomeTourEnabled());
    }
}
