/*
 * Shows the user's club score and, in one list, switches between three adapters: the gifts on
 * offer, the user's own gifts and the score history. Each button sends a request and shows the
 * progress bar. onResponseReceived then fills the matching list and sets its adapter, so the list
 * on screen is the one whose response came last. Taking a gift goes through a confirm dialog, and
 * on success the index reloads, which also brings back the gifts on offer. Back checks the current
 * adapter to decide whether to leave the screen.
 */
package ir.lanmerel.capoot.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import ir.lanmerel.capoot.adapter.ClubAdapter;
import ir.lanmerel.capoot.adapter.ClubHistoryAdapter;
import ir.lanmerel.capoot.apis.ApiUtilities;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.ActivityClubBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.model.ClubGiftsItem;
import ir.lanmerel.capoot.model.ClubHistoryItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Customer club: the user's score and the gifts on offer; a tapped gift is taken for its score.
 * "My gifts" and "history" show the user's own gifts and score history in the same list, and Back
 * returns to the gifts on offer.
 */
public class ClubActivity extends FullAppCompatActivity implements RequestListener {

    private ActivityClubBinding binding;
    private AppPreference appPreference;
    private RequestManager requestManager;
    /**
     * Each response clears and refills its list in place and then notifies the adapter built on
     * it.
     */
    private final ArrayList<ClubGiftsItem> gifts = new ArrayList<>();
    private final ArrayList<ClubGiftsItem> myGifts = new ArrayList<>();
    private final ArrayList<ClubHistoryItem> history = new ArrayList<>();
    private ClubAdapter giftsAdapter;
    private ClubAdapter myGiftsAdapter;
    private ClubHistoryAdapter historyAdapter;
    /**
     * One dialog instance is shown for the gift request and cancelled in both the response
     * callback and the error callback.
     */
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClubBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "باشگاه مشتریان"));

        appPreference = AppPreference.getInstance(this);
        requestManager = new RequestManager(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only this adapter overrides the click, so only the gifts on offer open the confirm
        // dialog.
        giftsAdapter = new ClubAdapter(gifts) {
            @Override
            public void onItemClicked(ClubGiftsItem clubGiftsItem) {
                chooseGift(clubGiftsItem);
            }
        };
        // Gifts already taken are only shown, so their taps do nothing
        myGiftsAdapter = new ClubAdapter(myGifts);
        historyAdapter = new ClubHistoryAdapter(this, history);
        binding.recyclerView.setAdapter(giftsAdapter);

        binding.myGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress bar is hidden again in onResponseReceived once the reply is parsed.
                binding.progress.setVisibility(View.VISIBLE);
                requestManager.getMyGifts(appPreference.getUserId());
            }
        });
        binding.history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.progress.setVisibility(View.VISIBLE);
                requestManager.getClubHistory(appPreference.getUserId());
            }
        });

        binding.progress.setVisibility(View.VISIBLE);
        // The first load fills both the score and the gifts on offer.
        requestManager.getClubIndex(appPreference.getUserId());
    }

    private void chooseGift(final ClubGiftsItem clubGiftsItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(currentContext);
        builder.setTitle("دریافت هدیه");
        // The gift's name fills the first %s and its score text fills the second.
        builder.setMessage(String.format("آیا می خواهید «%s» را با %s دریافت کنید؟", clubGiftsItem.getName(), clubGiftsItem.getScoresStr()));
        builder.setNegativeButton("انصراف", null);
        builder.setPositiveButton("دریافت", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is cancelled either in onResponseReceived for CHOOSE_GIFT or in
                // onErrorReceived.
                progressDialog.show(getSupportFragmentManager(), "");
                requestManager.chooseGift(appPreference.getUserId(), clubGiftsItem.getId());
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Back from "my gifts" or the history shows the gifts on offer again
        if (binding.recyclerView.getAdapter() != giftsAdapter) {
            binding.recyclerView.setAdapter(giftsAdapter);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            JSONObject mainObject = new JSONObject(response[0].toString());
            binding.progress.setVisibility(View.GONE);

            // This case is handled before the common status check, because its message is shown on
            // success and on failure alike.
            if (requestId == RequestManager.RequestId.CHOOSE_GIFT) {
                progressDialog.cancel();
                Toast.makeText(currentContext, mainObject.optString("message"), Toast.LENGTH_SHORT).show();
                // The score has changed, so the index is loaded again
                if (mainObject.getBoolean("status")) {
                    binding.progress.setVisibility(View.VISIBLE);
                    requestManager.getClubIndex(appPreference.getUserId());
                }
                return;
            }

            // For the three list requests, a false status only shows the message and keeps the
            // current list and adapter.
            if (!mainObject.getBoolean("status")) {
                Toast.makeText(currentContext, mainObject.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }

            Gson gson = new Gson();
            if (requestId == RequestManager.RequestId.GET_CLUB_INDEX) {
                // The score is read as an int. A missing or non-numeric score throws, and then the
                // gifts below are not updated.
                binding.myScore.setText(String.format("امتیاز شما : %s", mainObject.getInt("score")));
                gifts.clear();
                gifts.addAll(Arrays.asList(gson.fromJson(mainObject.getString("data"), ClubGiftsItem[].class)));
                giftsAdapter.notifyDataSetChanged();
                // Setting the gifts adapter here is what returns the screen to the gifts on offer
                // after a gift is taken.
                binding.recyclerView.setAdapter(giftsAdapter);
            } else if (requestId == RequestManager.RequestId.GET_MY_GIFTS) {
                myGifts.clear();
                myGifts.addAll(Arrays.asList(gson.fromJson(mainObject.getString("data"), ClubGiftsItem[].class)));
                // An empty result is still set as the list, and a toast is shown with it.
                if (myGifts.isEmpty())
                    Toast.makeText(currentContext, "هنوز هدیه ای دریافت نکرده اید.", Toast.LENGTH_SHORT).show();
                myGiftsAdapter.notifyDataSetChanged();
                binding.recyclerView.setAdapter(myGiftsAdapter);
            } else if (requestId == RequestManager.RequestId.GET_CLUB_HOSTORY) {
                history.clear();
                history.addAll(Arrays.asList(gson.fromJson(mainObject.getString("data"), ClubHistoryItem[].class)));
                if (history.isEmpty())
                    Toast.makeText(currentContext, "سابقه ای ثبت نشده است.", Toast.LENGTH_SHORT).show();
                historyAdapter.notifyDataSetChanged();
                binding.recyclerView.setAdapter(historyAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        progressDialog.cancel();
        ApiUtilities.noConnection(this);
    }
}
