/*
 * Drives the account management, club, friends, image viewer and notifications screens under
 * Robolectric against the test shop server behind APIBaseCreator, logged in as "demo" before each
 * test. Each test starts an activity, polls with waitFor until the asynchronous reply shows in the
 * views, then clicks rows or dialog buttons and asserts on view texts or on the next started
 * Intent. Saving is proven either by reopening the screen or by reading the user straight from the
 * API. The rows, texts and find helpers walk view trees to read what is on screen.
 */
package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.shivtechs.maplocationpicker.LocationPickerActivity;
import com.shivtechs.maplocationpicker.MapUtility;

import ir.lanmerel.capoot.activity.ClubActivity;
import ir.lanmerel.capoot.activity.FriendsActivity;
import ir.lanmerel.capoot.activity.ImageViewActivity;
import ir.lanmerel.capoot.activity.MyApplication;
import ir.lanmerel.capoot.activity.PostDetailsActivity;
import ir.lanmerel.capoot.activity.user.AccountManagementActivity;
import ir.lanmerel.capoot.adapter.ImageViewPagerAdapter;
import ir.lanmerel.capoot.apis.APIBaseCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/**
 * The five screens the app starts but lacked, each opened with the Intent its caller builds and fed
 * by the shop stand-in, logged in as the stand-in's seed user "demo" (id 1).
 */
public class MissingScreensTest extends ShopTest {

    @Before
    public void logIn() {
        // Runs before every test, so each screen opens as user id 1 unless a test overrides the
        // stored id.
        loginDemo();
    }

    @Test
    public void accountManagementSavesAnEditedField() throws Exception {
        AccountManagementActivity activity = start(AccountManagementActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows arrive asynchronously, so the test waits for the stored first name before reading
        // the header.
        waitFor(() -> texts(list).contains("علی"));
        assertEquals("demo", ((TextView) activity.findViewById(R.id.username)).getText().toString());

        // the first row is the first name: its edit dialog saves on the stand-in
        list.getChildAt(0).performClick();
        // The latest dialog is the edit dialog that the row click just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Takes the first EditText found depth-first in the dialog's view tree.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("محمد");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(list).contains("محمد"));

        // A fresh instance loads the user again, so seeing the new name and not the old one shows
        // the edit was stored on the server, not only shown.
        activity.finish();
        AccountManagementActivity reopened = start(AccountManagementActivity.class);
        RecyclerView reopenedList = reopened.findViewById(R.id.recyclerView);
        waitFor(() -> texts(reopenedList).contains("محمد"));
        assertFalse(texts(reopenedList).contains("علی"));
    }

    @Test
    public void accountManagementSavesThePickedLocation() throws Exception {
        AccountManagementActivity activity = start(AccountManagementActivity.class);
        waitFor(() -> texts(activity.findViewById(R.id.recyclerView)).contains("علی"));

        // the picker starts at the stored point; the point picked there is saved on the stand-in
        activity.findViewById(R.id.add_location).performClick();
        // The picker is started for a result, and this pops that pending start.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The stored latitude is passed as a string extra.
        assertEquals("32.6539", picker.getStringExtra(MapUtility.LATITUDE));
        Intent chosen = new Intent().putExtra(MapUtility.ADDRESS, "تهران").putExtra(MapUtility.LATITUDE, 35.7).putExtra(MapUtility.LONGITUDE, 51.4);
        // Delivering RESULT_OK with the chosen address and coordinates makes the screen save them.
        // The saved point is expected as "35.7,51.4" in the user data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, chosen);
        waitFor(() -> {
            try {
                // Reads user "1" directly from the API; checked exceptions from execute and string
                // are rethrown unchecked.
                return APIBaseCreator.getAPIAdapter().getUserData("1").execute().body().string().contains("35.7,51.4");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void clubShowsScoreGiftsAndAChosenGiftUnderMyGifts() throws Exception {
        ClubActivity activity = start(ClubActivity.class);
        TextView score = activity.findViewById(R.id.my_score);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Initial state: score 226 and three gifts.
        waitFor(() -> score.getText().toString().contains("226") && rows(list) == 3);
        assertTrue(texts(list).contains("کارت هدیه ۵۰ هزار تومانی"));

        // the 200-score gift, confirmed in the dialog
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Spending 200 leaves 226 − 200 = 26. Since "226" also contains "26", the old value must
        // also be gone.
        waitFor(() -> score.getText().toString().contains("26") && !score.getText().toString().contains("226"));

        activity.findViewById(R.id.my_gifts).performClick();
        // The same list switches to the owned gifts: two rows after the new one is added.
        waitFor(() -> rows(list) == 2);
        // newest first
        assertEquals("کارت هدیه ۵۰ هزار تومانی", ((TextView) list.getChildAt(0).findViewById(R.id.club_title)).getText().toString());

        activity.findViewById(R.id.history).performClick();
        // History grows to five entries, and the first one is the new −200 spend.
        waitFor(() -> rows(list) == 5);
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("هدیه: کارت هدیه ۵۰ هزار تومانی", "استفاده از امتیاز", "-200")));
    }

    @Test
    public void giftSettingsCallReachesTheShop() throws Exception {
        // Only the HTTP success status is checked, not the body.
        assertTrue(APIBaseCreator.getAPIAdapter().getGiftSettings().execute().isSuccessful());
    }

    @Test
    public void friendsListsTheUsersReferred() throws Exception {
        FriendsActivity activity = start(FriendsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // Two referred users, each shown with their own status text.
        waitFor(() -> rows(list) == 2);
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("reza") && texts.contains("خرید ثبت شده"));
        assertTrue(texts.toString(), texts.contains("sara") && texts.contains("ثبت نام شده"));
        assertEquals(View.GONE, activity.findViewById(R.id.notFound).getVisibility());
    }

    @Test
    public void friendsShowsTheEmptyStateWithoutReferrals() throws Exception {
        // Overriding the stored user id before start makes the screen load for user 3, who has no
        // referrals.
        MyApplication.appPreference.setString("SP_KEY_USER_ID", "3");
        FriendsActivity activity = start(FriendsActivity.class);
        waitFor(() -> activity.findViewById(R.id.notFound).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(activity.findViewById(R.id.recycleView)));
    }

    @Test
    public void imageViewerOpensOnTheTappedImage() {
        // a product's slider, as ProductDetailsActivity builds it, opens the viewer on a tap
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Two images, so the viewer and its indicator should each have two entries.
        ArrayList<String> links = new ArrayList<>(Arrays.asList(shop.baseUrl() + "images/brake.png", shop.baseUrl() + "images/filter.png"));
        ImageViewPagerAdapter slider = new ImageViewPagerAdapter(host, links, R.layout.fragment_image_slide, false, "لنت ترمز جلو پژو");
        // Building page 1 (the second image) and tapping it should open the viewer at index 1.
        View page = (View) slider.instantiateItem(new FrameLayout(host), 1);
        page.findViewById(R.id.imageSlide).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), intent.getComponent().getClassName());

        // The viewer is built from exactly the Intent the slider started.
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // One indicator child per image.
        assertEquals(2, ((ViewGroup) viewer.findViewById(R.id.indicator)).getChildCount());
        assertTrue(texts(viewer.findViewById(R.id.toolbar)).contains("لنت ترمز جلو پژو"));
        // viewer mode: a tap on the image opens nothing more
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(0).findViewById(R.id.imageSlide).performClick();
        // Null means the tap inside the viewer started no activity.
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void notificationsListsPostsAndOpensOne() throws Exception {
        NotificationsActivity activity = start(NotificationsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // Three posts; the first row's title and body texts are checked.
        waitFor(() -> rows(list) == 3);
        assertTrue(texts(list.getChildAt(0)).contains("کی لنت ترمز را عوض کنیم؟"));
        assertTrue(texts(list.getChildAt(0)).contains("صدای جیرجیر هنگام ترمز نشانه ی پایان عمر لنت است."));

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The post id and title travel as string extras.
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("کی لنت ترمز را عوض کنیم؟", intent.getStringExtra("title"));
    }

    /** Rows in a list: its adapter's count, once the reply has been laid out. */
    private static int rows(RecyclerView list) {
        // A null adapter counts as 0, so waitFor conditions can be polled before the reply sets
        // the adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of all TextViews under a view, in layout order. */
    private static List<String> texts(View view) {
        // Depth-first, with a view's own text before its children's texts. TextView subclasses
        // such as EditText are included.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /**
     * Depth-first search that returns the view itself if it matches, else the first matching
     * descendant, else null.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
