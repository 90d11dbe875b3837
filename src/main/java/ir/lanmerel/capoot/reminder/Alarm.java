package ir.lanmerel.capoot.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MyApplication;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A daily-clock reminder: rings once at the next hour:minute through AlarmReceiver and
 * AlarmService. Serializable because it travels in Intent extras.
 */
public class Alarm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Also the PendingIntent request code, so an alarm with the same id replaces or cancels it.
     */
    private int id;
    private int hour;
    private int minute;
    private String title;
    private String ringtoneUri;
    private boolean vibrate;

    public Alarm(int id, int hour, int minute, String title, String ringtoneUri, boolean vibrate) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.title = title;
        this.ringtoneUri = ringtoneUri;
        this.vibrate = vibrate;
    }

    /**
     * Arms the alarm for the next hour:minute: today if that time is still ahead, else tomorrow.
     * Nothing is armed while the user has switched reminders off on the alarm screen.
     */
    public void schedule(Context context) {
        if (!MyApplication.getAppPreference().getBoolean("alarm_active", true))
            return;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis())
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getPendingIntent(context);

        // Exact alarms need the user's permission from API 31; without it the alarm may ring a
        // little late but still rings while the device idles
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms())
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        else
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getPendingIntent(context));
    }

    /**
     * The alarm rides in a Bundle, the form AlarmService reads; the system keeps a nested Bundle
     * unopened, so it never needs this class.
     */
    private PendingIntent getPendingIntent(Context context) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(context.getString(R.string.arg_alarm_obj), this);

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(context.getString(R.string.bundle_alarm_obj), bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        else
            return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isVibrate() {
        return vibrate;
    }
}
