/*
 * Lists the user's support tickets and lets the user open one or start a new one. onCreate binds
 * the adapter to supportItems and requests the tickets, and swipe-to-refresh sends the same
 * request again. onResponseReceived rebuilds the list from the GET_USER_TICKETS reply and only
 * then shows the send button. Tapping a ticket opens ChatsActivity with that item; the send button
 * opens ChatsActivity for result code 1000, and onActivityResult puts the returned item at the top
 * of the list.
 */
package ir.lanmerel.capoot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.adapter.SupportAdapter;
import ir.lanmerel.capoot.apis.ApiUtilities;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.ActivitySupportBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.model.AttributeModel;
import ir.lanmerel.capoot.model.SupportItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SupportActivity extends FullAppCompatActivity implements RequestListener, SwipeRefreshLayout.OnRefreshListener {
    private static SupportItem currentSupportItem;
    private AppPreference appPreference;
    private ArrayList<SupportItem> supportItems = new ArrayList<>();
    private SupportAdapter supportAdapter;

    ActivitySupportBinding binding;
    private RequestManager requestManager;

    ArrayList<AttributeModel> departCodes = new ArrayList<>();


    private int[] colors = {0xfff74b4b, 0xff4bacf7, 0xff94c408, 0xffeab400, 0xff7500ea, 0xffea0090};
    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySupportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        requestManager = new RequestManager(this);

        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "بخش پشتیبانی"));
        appPreference = AppPreference.getInstance(this);

        // The send button stays hidden until a reply with a true status arrives.
        binding.send.hide();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same supportItems list, so changes to it take effect after
        // notifyDataSetChanged; the tapped item is passed to ChatsActivity as an extra.
        supportAdapter = new SupportAdapter(this, supportItems) {
            @Override
            public void onClicked(SupportItem item) {
                Intent intent = new Intent(SupportActivity.this, ChatsActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        };
        binding.recyclerView.setAdapter(supportAdapter);

        binding.swipRefresh.setOnRefreshListener(this);
        requestManager.getUserTikcets(appPreference.getUserId());

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(SupportActivity.this, ChatsActivity.class), 1000);
            }
        });
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        String json = response[0].toString();
        try {
            if (requestId == RequestManager.RequestId.GET_USER_TICKETS) {
                findViewById(R.id.loader).setVisibility(View.GONE);
                binding.swipRefresh.setRefreshing(false);
                binding.notFound.setVisibility(View.GONE);
                // The list is cleared before the status check, so a failed status or no tickets
                // leave it empty, and the view drops the old rows.
                supportItems.clear();
                supportAdapter.notifyDataSetChanged();

                JSONObject mainReponse = new JSONObject(json);

                // A false status shows the server message as a toast and leaves the list empty and
                // the send button unchanged.
                if (mainReponse.getBoolean("status")) {
                    JSONArray tickets = mainReponse.getJSONArray("data");
                    // An empty ticket array shows the not-found view.
                    if (tickets.length() > 0) {
                        for (int i = 0; i < tickets.length(); i++) {
                            // Each array element is read back as a JSON string and parsed by Gson
                            // into a SupportItem.
                            supportItems.add(new Gson().fromJson(tickets.getString(i), SupportItem.class));
                        }
                        supportAdapter.notifyDataSetChanged();
                    } else {
                        findViewById(R.id.notFound).setVisibility(View.VISIBLE);
                    }
                    binding.send.show();
                } else {
                    Toast.makeText(currentContext, mainReponse.getString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        ApiUtilities.noConnection(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data from request 1000 is used; inserting at index 0 puts
        // the new ticket first without reloading the list.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    supportItems.add(0, data.<SupportItem>getParcelableExtra("item"));
                    supportAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        requestManager.getUserTikcets(appPreference.getUserId());
    }
}
