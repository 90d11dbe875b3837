/*
 * Shows the HTML passed in the "message" extra in the message view, stores the same value under
 * the "message" preference key, and closes when the exit button is pressed.
 */
package ir.lanmerel.capoot.activity;

import android.os.Bundle;

import ir.lanmerel.capoot.databinding.ActivityMessageBinding;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;

public class MessageActivity extends FullAppCompatActivity {


    private ActivityMessageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getExtras is assumed non-null here; when the "message" key is absent, null is what gets
        // stored.
        String html = getIntent().getExtras().getString("message");
        if (html != null)
            binding.message.loadData(html, "text/html; charset=UTF-8", null);


        MyApplication.getAppPreference().setString("message", html);

        binding.exit.setOnClickListener(view -> {
            finish();
        });
    }
}
