package ir.lanmerel.capoot.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of the app's screens: the app font through ViewPump, the screen itself as currentContext,
 * and the toolbar's home button closing the screen.
 */
public class FullAppCompatActivity extends AppCompatActivity {

    protected Activity currentContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        currentContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
