/*
 * Lists the user's referred friends in a pull-to-refresh list. onCreate builds the adapter on the
 * friends field and requests the list for the stored user id, and a pull sends the same request
 * again. Each response hides the loader, stops the refresh spinner and replaces the whole list.
 * The not-found view shows whenever the list ends up empty, and request errors go to the shared
 * no-connection handler.
 */
package ir.lanmerel.capoot.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import ir.lanmerel.capoot.adapter.FriendsAdapter;
import ir.lanmerel.capoot.apis.ApiUtilities;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.ActivityRecyclerBinding;
import ir.lanmerel.capoot.model.FriendItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Lists the users who registered with this user as their referrer, and whether they bought.
 */
public class FriendsActivity extends FullAppCompatActivity implements RequestListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityRecyclerBinding binding;
    private AppPreference appPreference;
    private RequestManager requestManager;
    private FriendsAdapter adapter;
    /**
     * The list is refilled in place and followed by notifyDataSetChanged, so the adapter built on
     * it is never replaced.
     */
    private final ArrayList<FriendItem> friends = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "دوستان"));

        appPreference = AppPreference.getInstance(this);
        requestManager = new RequestManager(this);

        binding.text.setText("هنوز کسی با معرفی شما ثبت نام نکرده است.");
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendsAdapter(this, friends);
        binding.recycleView.setAdapter(adapter);
        binding.swipRefresh.setOnRefreshListener(this);

        // The user id comes from the stored preferences, and the reply arrives in
        // onResponseReceived.
        requestManager.getFriends(appPreference.getUserId());
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            // The loader and spinner are hidden first, so they stop even when the rest of the
            // response fails to parse.
            binding.loader.setVisibility(View.GONE);
            binding.swipRefresh.setRefreshing(false);
            JSONObject object = new JSONObject(response[0].toString());
            // Cleared before the status check, so a false status shows the empty state rather
            // than stale entries.
            friends.clear();
            if (object.getBoolean("status"))
                friends.addAll(Arrays.asList(new Gson().fromJson(object.getString("data"), FriendItem[].class)));
            else
                Toast.makeText(currentContext, object.optString("message"), Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
            binding.notFound.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        ApiUtilities.noConnection(this);
    }

    @Override
    public void onRefresh() {
        // This is the same request as in onCreate, and its response also stops the refresh
        // spinner.
        requestManager.getFriends(appPreference.getUserId());
    }
}
