package ir.lanmerel.capoot.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import ir.lanmerel.capoot.R;

/**
 * Woken by the AlarmManager at an Alarm's time; starts AlarmService, which rings.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String key = context.getString(R.string.bundle_alarm_obj);

        Intent service = new Intent(context, AlarmService.class);
        service.putExtra(key, intent.getBundleExtra(key));
        // The app may be in the background; the service puts itself in the foreground at once
        ContextCompat.startForegroundService(context, service);
    }
}
