/*
 * Checks, under Robolectric, that the manifest's application is MyApplication, that it shares the
 * single AppPreference instance, and that by startup it has registered the notification channel
 * with the app's name and high importance.
 */
package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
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
import ir.lanmerel.capoot.utils.AppPreference;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void applicationFromTheManifestKeepsThePreferencesAndMakesTheAlarmChannel() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // assertSame compares identity, so getInstance handing back a fresh object would fail.
        assertSame(AppPreference.getInstance(app), MyApplication.getAppPreference());
        // An unregistered channel comes back null, so the next line throws instead of asserting.
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel(MyApplication.CHANNEL_ID);
        assertEquals(app.getString(R.string.app_name), channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }
}
