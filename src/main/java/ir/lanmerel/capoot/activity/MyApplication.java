/*
 * Sets up the application process: multidex, a default font applied to inflated views through
 * ViewPump and Calligraphy, Firebase initialisation with a subscription to the "all" messaging
 * topic, and a high-importance notification channel. It keeps static handles to the preferences
 * and the application context for classes that have no context of their own.
 */
package ir.lanmerel.capoot.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.utils.AppPreference;

public class MyApplication extends MultiDexApplication {

    public static AppPreference appPreference;
    public static final String CHANNEL_ID = "ALARM_SERVICE_CHANNEL";
    public static Context context;

    @Override
    public void onCreate() {
        // Installs multidex before super.onCreate, so secondary dex classes load before any other
        // setup uses them.
        MultiDex.install(this);
        super.onCreate();
        appPreference = AppPreference.getInstance(this);
        context = this;
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/iran.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        createNotificationChannnel();

    }


    /**
     * Lazily recreates the preferences from the stored context when the static is null; this needs
     * onCreate to have set context first.
     */
    public static AppPreference getAppPreference() {
        if (appPreference == null)
            appPreference = AppPreference.getInstance(context);
        return appPreference;
    }


    private void createNotificationChannnel() {
        // Notification channels exist only from API 26 onward; older versions skip this, and
        // creating the same channel again has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);


        }
    }


}
