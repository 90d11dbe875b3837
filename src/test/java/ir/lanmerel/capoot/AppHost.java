package ir.lanmerel.capoot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.lanmerel.capoot.apis.APIBaseCreator;

/**
 * The start, not a test (Surefire runs it only when asked: -Dtest=AppHost): Robolectric hosts the
 * app as a device would. The application class comes from the manifest; the launcher activity is
 * started from its launcher intent, and each screen that follows is printed by class name with its
 * visible texts. -Dshop.url points the app at the shop stand-in; -Dtaps lists, comma-separated,
 * the texts of the views a person taps, in order, when a screen waits for one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        APIBaseCreator.baseUrl = System.getProperty("shop.url", "http://127.0.0.1:8088/");
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        taps.removeIf(String::isEmpty);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = next(activity);
            // a screen that waits for a person gets the next tap
            while (intent == null && !taps.isEmpty() && tap(activity.getWindow().getDecorView(), taps.remove(0)))
                intent = next(activity);
        }
        System.out.println("== " + activity.getClass().getName() + " stays open");
    }

    /** Lets the app's requests and handlers run, printing the screen, until it starts another. */
    private static Intent next(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                print(activity);
                return started;
            }
            Thread.sleep(100);
        }
        print(activity);
        return null;
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append("\n   ").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private static boolean tap(View view, String text) {
        if (!view.isShown())
            return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.performClick()) {
            System.out.println("   (tapped " + text + ")");
            return true;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (tap(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
