/*
 * Shows a retry screen after a failed connection: the caller names the screen to return to in the
 * "class" extra. The Back button restarts that screen with the caller's extras, and the Settings
 * button opens Wi-Fi settings.
 */
package ir.lanmerel.capoot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.user.AccountManagementActivity;
import ir.lanmerel.capoot.activity.user.RegisterActivity;

public class NoConnectionActivity extends AppCompatActivity {


    /**
     * Resolved once in onCreate and read later by the Back button's click handler.
     */
    Class targetClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_connection);
        Button backButton = (Button) findViewById(R.id.button);
        Button settingbt = (Button) findViewById(R.id.setting);
        String className = getIntent().getStringExtra("class");

        try {
            // A full class name resolves here; a bare name such as "SplashActivity" falls through
            // to the explicit mapping below.
            targetClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only these five simple names are mapped; any other name that Class.forName can't
            // resolve leaves targetClass as it was.
            if (className.equals("SplashActivity"))
                targetClass = SplashActivity.class;
            else if (className.equals("PostDetailsActivity"))
                targetClass = PostDetailsActivity.class;
            else if (className.equals("RegisterActivity"))
                targetClass = RegisterActivity.class;
            else if (className.equals("AccountManagementActivity"))
                targetClass = AccountManagementActivity.class;
            else if (className.equals("CheckoutActivity"))
                targetClass = CheckoutActivity.class;

        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NoConnectionActivity.this,targetClass);
                // Copies every extra of the intent that opened this screen, including "class", so
                // the restarted screen gets back arguments such as an id or title.
                intent.putExtras(getIntent());
                startActivity(intent);
                // Finishing takes this screen off the back stack, so Back from the restarted
                // screen does not land here.
                finish();
            }
        });

        settingbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                // This screen stays open, so the user returns to it after changing Wi-Fi and can
                // then press Back.
                startActivity(intent);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
