package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.shivtechs.maplocationpicker.LocationPickerActivity;
import com.shivtechs.maplocationpicker.MapUtility;

import ir.lanmerel.capoot.activity.SlidesActivity;
import ir.lanmerel.capoot.activity.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's jobs that run through the stand-ins of the libraries no registry serves (stubs/java):
 * the intro slides and the location picker.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryStandInsTest {

    @Test
    public void introShowsItsThreeSlidesThenOpensLogin() {
        SlidesActivity activity = Robolectric.buildActivity(SlidesActivity.class).setup().get();
        String[] titles = {"به کاپوت خوش آمدید", "سریعترین زمان", "حمل و نقل سریع"};
        for (String title : titles) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(title, texts(activity.getWindow().getDecorView()).contains(title));
            activity.findViewById(R.id.intro_next).performClick();
        }

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pickerStartedFromCheckoutReturnsWhatWasTyped() {
        // CheckoutActivity passes the stored "lat,lng" as two strings
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationPickerActivity.class);
        intent.putExtra(MapUtility.LATITUDE, "35.7");
        intent.putExtra(MapUtility.LONGITUDE, "51.4");
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, intent).setup().get();
        EditText latitude = picker.findViewById(R.id.picker_latitude);
        assertEquals("35.7", latitude.getText().toString());

        ((EditText) picker.findViewById(R.id.picker_address)).setText("تهران، خیابان آزادی");
        ((EditText) picker.findViewById(R.id.picker_longitude)).setText("51.39");
        picker.findViewById(R.id.picker_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("تهران، خیابان آزادی", result.getStringExtra(MapUtility.ADDRESS));
        assertEquals(35.7, result.getDoubleExtra(MapUtility.LATITUDE, 0.0), 1e-9);
        assertEquals(51.39, result.getDoubleExtra(MapUtility.LONGITUDE, 0.0), 1e-9);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickerStartedFromMainReturnsWhatWasTyped() {
        // MainActivity passes no starting point
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationPickerActivity.class);
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, intent).setup().get();

        ((EditText) picker.findViewById(R.id.picker_address)).setText("اصفهان");
        ((EditText) picker.findViewById(R.id.picker_latitude)).setText("32.65");
        ((EditText) picker.findViewById(R.id.picker_longitude)).setText("51.67");
        picker.findViewById(R.id.picker_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("اصفهان", result.getStringExtra(MapUtility.ADDRESS));
        assertEquals(32.65, result.getDoubleExtra(MapUtility.LATITUDE, 0.0), 1e-9);
        assertEquals(51.67, result.getDoubleExtra(MapUtility.LONGITUDE, 0.0), 1e-9);
    }

    /** The texts of the shown TextViews under the view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
