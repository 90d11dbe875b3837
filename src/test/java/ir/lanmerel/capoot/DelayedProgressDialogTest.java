package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One dialog instance shown repeatedly on one screen, as the app's screens do, then cancelled. */
@RunWith(RobolectricTestRunner.class)
public class DelayedProgressDialogTest {

    @Test
    public void showTwiceThenCancel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        DelayedProgressDialog dialog = new DelayedProgressDialog();

        // again before the first show has taken effect, and again while it is up
        dialog.show(manager, "");
        dialog.show(manager, "1");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.show(manager, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.getFragments().size());
        assertTrue(dialog.getDialog().isShowing());

        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertTrue(manager.getFragments().isEmpty());

        // the same instance serves the next request
        dialog.show(manager, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        dialog.cancel();
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelNeverShownDoesNothing() {
        new DelayedProgressDialog().cancel();
    }
}
