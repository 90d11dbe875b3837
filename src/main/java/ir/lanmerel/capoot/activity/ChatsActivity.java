/*
 * Runs one support ticket's chat screen. When opened with a SupportItem under the "item" extra, it
 * loads that ticket's messages; without one, it starts a new ticket from the first message typed.
 * Requests go through RequestManager, and replies come back to onResponseReceived or
 * onErrorReceived by request id. supportItem picks the path: null means no ticket yet, an id of
 * "-1" means a ticket request is pending, and any other id sends messages to that ticket.
 * Follow-up messages are added to chatItems at once, then either marked sent or removed, matched
 * oldest first through sendingItem.
 */
package ir.lanmerel.capoot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.adapter.ChatAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.ActivityChatBinding;
import ir.lanmerel.capoot.model.ChatItem;
import ir.lanmerel.capoot.model.SupportItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatsActivity extends FullAppCompatActivity implements RequestListener {


    private ActivityChatBinding binding;
    private AppPreference appPreference;
    private RequestManager requestManager;
    private ChatAdapter chatAdapter;
    /**
     * The adapter works directly on this list, so each change here must be followed by the
     * matching notify call.
     */
    private ArrayList<ChatItem> chatItems = new ArrayList<>();
    /**
     * Null until a ticket exists or is requested. It holds the id "-1" while SEND_TICKET is
     * pending, then the server's ticket id.
     */
    private SupportItem supportItem;
    /**
     * Author name put on follow-up messages. It is null if the preference was never stored.
     */
    private String myName;
    /**
     * The outgoing message a reply or failure is about: the oldest one still sending (see
     * sendingItem), since replies come back in the order the messages went out.
     */
    private ChatItem currentChatItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        requestManager = new RequestManager(this);
        appPreference = AppPreference.getInstance(this);
        myName = appPreference.getString("SP_KEY_USER_NAME", null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // New messages are appended last, and stacking from the end keeps them at the bottom of
        // the screen.
        linearLayoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(linearLayoutManager);


        // Clicks on a message do nothing.
        chatAdapter = new ChatAdapter(this, chatItems) {
            @Override
            public void onClicked(ChatItem chatItem) {

            }
        };

        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pop-in animation plays only when the button was hidden, so it runs on the
                // first character typed and not on every keystroke.
                if (binding.send.getVisibility() == View.GONE) {
                    Animation animation = AnimationUtils.loadAnimation(currentContext, R.anim.pop_in);
                    binding.send.startAnimation(animation);
                }
                // Visibility follows the untrimmed text, so an input of only spaces shows the
                // button and the click handler then rejects it as empty. Clearing the input with
                // setText("") also passes through here and hides the button.
                binding.send.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String fieldTxt = binding.input.getText().toString().trim();
                    if (fieldTxt.isEmpty()) {
                        binding.input.requestFocus();
                        binding.input.setError("ابتدا پیامی وارد کنید!");
                    } else {
                        // With no ticket yet, the text becomes the new ticket's message. The
                        // placeholder id "-1" lets the error handler tell that the ticket request
                        // failed.
                        if (supportItem == null) {
                            supportItem = new SupportItem("-1", "", fieldTxt, new Date(), "queued", null);

                            JSONObject object = new JSONObject();
                            object.put("user_id", appPreference.getUserId());
                            object.put("message", fieldTxt);

                            binding.progress.setVisibility(View.VISIBLE);
                            // No second send until the ticket's reply gives it its id
                            binding.send.setEnabled(false);
                            requestManager.sendTicket(object.toString());
                            binding.newChatMessage.setVisibility(View.GONE);
                        } else {
                            // Calendar.getTime() returns the current instant, so the Tehran zone
                            // does not change this Date value.
                            ChatItem chatItem = new ChatItem(null, Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran")).getTime(), fieldTxt, myName);

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("user_id", appPreference.getUserId());
                            jsonObject.put("ticket_id", supportItem.getId());
                            jsonObject.put("message", fieldTxt);


                            // The message is shown before the server answers. The later reply
                            // updates it or removes it.
                            chatItems.add(chatItem);
                            chatAdapter.notifyItemInserted(chatItems.size() - 1);
                            binding.recyclerView.scrollToPosition(chatItems.size() - 1);
                            binding.input.setText("");

                            // The newest message; the response handler takes the oldest one
                            // still sending.
                            currentChatItem = chatItem;
                            requestManager.sendSupportMessage(jsonObject.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        binding.recyclerView.setAdapter(chatAdapter);

        // Without a parcelable "item" extra, the screen is in new-ticket mode. Nothing is loaded,
        // so the progress bar is hidden.
        if (getIntent().getExtras() == null || getIntent().getExtras().getParcelable("item") == null) {
            Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "درخواست جدید"));
            binding.progress.setVisibility(View.GONE);
            binding.newChatMessage.setVisibility(View.VISIBLE);
            binding.newChatMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.input.requestFocus();
                }
            });
        } else {
            supportItem = getIntent().getExtras().getParcelable("item");
            // The ticket's history is requested here and comes back as GET_SUPPORT_MESSAGES.
            requestManager.getSupportMessages(appPreference.getUserId(), supportItem.getId());

            Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, supportItem.getTitle()));
        }
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... args) {

        try {

            // Each reply's first argument is read as its JSON text. An empty args array throws
            // here and is swallowed by the catch below.
            String response = args[0].toString();

            if (requestId == RequestManager.RequestId.GET_SUPPORT_MESSAGES) {
                binding.progress.setVisibility(View.GONE);
                JSONObject root = new JSONObject(response);
                if (root.has("data")) {
                    JSONArray array = root.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        // getString passes each element's JSON text to Gson, which builds the
                        // ChatItem.
                        ChatItem chatItem = new Gson().fromJson(array.getString(i), ChatItem.class);
                        chatItems.add(chatItem);
                    }
                    // A full refresh is used because any number of items may have been appended at
                    // once.
                    chatAdapter.notifyDataSetChanged();
                    binding.recyclerView.scrollToPosition(chatItems.size() - 1);
                }
            } else if (requestId == RequestManager.RequestId.SEND_SUPPORT_MESSAGES) {
                binding.progress.setVisibility(View.GONE);
                JSONObject root = new JSONObject(response);
                currentChatItem = sendingItem();
                if (root.getBoolean("status")) {
                    currentChatItem.setSending(false);
                    // The item stays in the list, so only its row is redrawn without the sending
                    // state.
                    chatAdapter.notifyItemChanged(chatItems.indexOf(currentChatItem));
                } else {
                    // The position has to be taken before the item is removed
                    int position = chatItems.indexOf(currentChatItem);
                    chatItems.remove(currentChatItem);
                    chatAdapter.notifyItemRemoved(position);
                }
            } else if (requestId == RequestManager.RequestId.SEND_TICKET) {
                JSONObject root = new JSONObject(response);
                binding.progress.setVisibility(View.GONE);
                // Re-enabled whether or not the ticket was made, so the user can send again.
                binding.send.setEnabled(true);
                if (root.getBoolean("status")) {

                    // The server's ticket id replaces "-1", so later sends take the follow-up
                    // branch.
                    supportItem.setId(root.getString("ticket-id"));
                    supportItem.setTitle("درخواست #" + root.getString("ticket-id"));

                    // The ticket's first message appears only now, already marked sent. Until this
                    // point the input still held the text, so a refused ticket leaves it there for
                    // another try.
                    ChatItem chatItem = new ChatItem(null, new Date(), supportItem.getMessage(), null);
                    chatItem.setSending(false);

                    binding.input.setText("");
                    binding.input.clearFocus();

                    chatItems.add(chatItem);
                    chatAdapter.notifyDataSetChanged();

                    // The updated ticket goes back to the starting activity under the same "item"
                    // key this screen reads.
                    Intent intent = new Intent();
                    intent.putExtra("item", supportItem);
                    setResult(RESULT_OK, intent);

                    Toast.makeText(currentContext, root.getString("message"), Toast.LENGTH_SHORT).show();

                } else {
                    // No ticket was made: the next send asks for one again
                    supportItem = null;
                    Toast.makeText(currentContext, root.getString("message"), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception ex) {
            // A malformed reply or missing key ends up here and only prints the stack trace. Views
            // changed before the failure stay as they were set.
            ex.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable throwable) {
        binding.progress.setVisibility(View.GONE);
        binding.send.setEnabled(true);
        Toast.makeText(currentContext, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
        // A ticket not made is asked for again by the next send; else a message not sent is
        // dropped, as a refused one is
        if (supportItem != null && "-1".equals(supportItem.getId())) {
            supportItem = null;
        } else if ((currentChatItem = sendingItem()) != null) {
            int position = chatItems.indexOf(currentChatItem);
            chatItems.remove(currentChatItem);
            chatAdapter.notifyItemRemoved(position);
        }
    }

    /**
     * The oldest message typed here that still waits for its reply, or null.
     */
    private ChatItem sendingItem() {
        // The scan runs from the start of the list. If two messages are pending, the one sent
        // first is returned.
        for (ChatItem chatItem : chatItems)
            if (chatItem.isSending())
                return chatItem;
        return null;
    }
}
