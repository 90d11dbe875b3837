/*
 * Runs a ringing reminder as a foreground service. A plain start reads an Alarm from the intent,
 * loops a ringtone through MediaPlayer, optionally vibrates, and posts a full-screen notification
 * with snooze and dismiss actions. Those actions start this same service again with an action
 * extra: dismiss stops it, and snooze reschedules the alarm five minutes ahead and then stops.
 * onCreate prepares the player and vibrator that onStartCommand uses and that onDestroy releases,
 * so stopping the service is what silences it.
 */
package ir.lanmerel.capoot.reminder;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import ir.lanmerel.capoot.R;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

public class AlarmService extends Service {

    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;
    /**
     * The default alarm ringtone, resolved once in onCreate and used when no Alarm arrives.
     */
    Uri ringtone;
    /**
     * Set from the start bundle or from the snooze extra; when it is null, the app name and the
     * cached ringtone are used.
     */
    Alarm alarm;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        // Looping keeps the tone playing until onDestroy stops the player.
        mediaPlayer.setLooping(true);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ringtone = RingtoneManager.getActualDefaultRingtoneUri(getBaseContext(), RingtoneManager.TYPE_ALARM);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Bundle bundle = null;

        // Only the notification actions carry an action extra. Any other start takes the ringing
        // path, including a null intent from a sticky restart. An action that is neither dismiss
        // nor snooze falls through and does nothing.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("action")) {
            String check = intent.getExtras().getString("action", "");

            Log.d("hdb--", "check:" + check);

            if (check.equalsIgnoreCase("dismiss")) {
                // onDestroy then stops playback and vibration.
                stopSelf();
                return START_STICKY;
            } else if (check.equalsIgnoreCase("snooze")) {
                alarm = (Alarm) intent.getExtras().getSerializable("alarm");
                snoozeAlarm();
                return START_STICKY;
            }
        } else {
            if (intent != null)
                bundle = intent.getBundleExtra(getString(R.string.bundle_alarm_obj));

            if (bundle != null)
                alarm = (Alarm) bundle.getSerializable(getString(R.string.arg_alarm_obj));

            // The activity gets the same bundle, so it can read the alarm under the same keys.
            Intent notificationIntent = new Intent(this, AlarmActivity.class);
            notificationIntent.putExtra(getString(R.string.bundle_alarm_obj), bundle);
            PendingIntent pendingIntent;

            // FLAG_IMMUTABLE is added only from API 23, where the constant exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            else
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            String title = getString(R.string.app_name);
            if (alarm != null) {
                title = alarm.getTitle();

                try {
                    mediaPlayer.setDataSource(getBaseContext(), Uri.parse(RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM).toString()));
                    // Preparation is asynchronous; playback begins in the OnPreparedListener set
                    // further down.
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    mediaPlayer.setDataSource(getBaseContext(), ringtone);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }


            // Request codes 2 and 1 keep the snooze and dismiss PendingIntents apart, because
            // PendingIntent matching ignores extras. FLAG_CANCEL_CURRENT replaces any older snooze
            // intent, so it carries the current alarm.
            Intent intSnooze = new Intent(this, AlarmService.class);
            intSnooze.putExtra("action", "snooze");
            intSnooze.putExtra("alarm", this.alarm);

            PendingIntent snooz;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                snooz = PendingIntent.getService(this, 2, intSnooze, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            else
                snooz = PendingIntent.getService(this, 2, intSnooze, PendingIntent.FLAG_CANCEL_CURRENT);

            Intent intSer = new Intent(this, AlarmService.class);
            intSer.putExtra("action", "dismiss");

            PendingIntent serv;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                serv = PendingIntent.getService(this, 1, intSer, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            else
                serv = PendingIntent.getService(this, 1, intSer, PendingIntent.FLAG_CANCEL_CURRENT);


            // The notification has no sound because MediaPlayer already plays the tone; the
            // full-screen intent lets the system open AlarmActivity directly.
            Notification notification = new NotificationCompat.Builder(this, "ALARM_SERVICE_CHANNEL")
                    .setContentTitle("لطفا استعلام جدید خود را در کاپوت بررسی کنید.")
                    .setContentText(title)
                    .setSmallIcon(R.drawable.ic_ring)
                    .setSound(null)
                    .setCategory(NotificationCompat.CATEGORY_ALARM)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setFullScreenIntent(pendingIntent, true)
                    .addAction(R.drawable.ic_action_snooze, getString(R.string.alarm_alert_snooze_text), snooz)
                    .addAction(R.drawable.ic_action_dismiss, getString(R.string.alarm_alert_dismiss_text), serv)
                    .build();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });

            if (alarm != null && alarm.isVibrate()) {
                // The pattern starts at once, vibrates for 100 ms and pauses for 1000 ms; repeat
                // index 0 loops it until vibrator.cancel runs in onDestroy.
                long[] pattern = {0, 100, 1000};
                vibrator.vibrate(pattern, 0);
            }

            // Moves the service to the foreground with notification id 1 while it rings.
            startForeground(1, notification);
        }

        return START_STICKY;
    }

    private void snoozeAlarm() {


        // Adds five minutes to now and keeps only the hour and minute; for example, 23:58 becomes
        // 0:03.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.MINUTE, 5);

        if (alarm != null) {
            alarm.setHour(cal.get(Calendar.HOUR_OF_DAY));
            alarm.setMinute(cal.get(Calendar.MINUTE));
            alarm.setTitle("یادآوری مجدد پیگیری استعلام");
        } else {
            // With no alarm to reuse, a new one gets a random non-negative id below
            // Integer.MAX_VALUE, the default phone ringtone rather than the alarm tone, and false
            // as its last argument.
            alarm = new Alarm(new Random().nextInt(Integer.MAX_VALUE), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
                    "یادآوری مجدد",
                    String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(getBaseContext(), RingtoneManager.TYPE_RINGTONE)),
                    false);
        }

        alarm.schedule(getApplicationContext());

        Intent intentService = new Intent(getApplicationContext(), AlarmService.class);
        // Both calls stop this service, which runs onDestroy and ends the current ring.
        getApplicationContext().stopService(intentService);
        stopSelf();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        mediaPlayer.stop();
        mediaPlayer.release();
        vibrator.cancel();
    }
}
