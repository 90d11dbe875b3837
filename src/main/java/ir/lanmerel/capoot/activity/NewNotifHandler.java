/*
 * Forwards a notification tap to SplashActivity, copying the "navigate" extra when present, then
 * finishes itself and any running MainActivity so the app restarts from the splash screen with
 * that navigation target.
 */
package ir.lanmerel.capoot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class NewNotifHandler {

    public static class NewOrderActivity extends AppCompatActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Log.d("hdb", String.valueOf(getIntent().getExtras()));
            Intent intent = new Intent(this, SplashActivity.class);
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("navigate")) {
                intent.putExtra("navigate", getIntent().getExtras().getString("navigate"));
            }
            startActivity(intent);
            finish();
            // The live main screen is closed so that a fresh one is built from the new launch
            // instead of reusing the old one.
            if (MainActivity.mainActivity != null)
                MainActivity.mainActivity.finish();

        }
    }
}
