/*
 * Checks the reminder chain. Alarm.schedule arms an RTC_WAKEUP alarm at the next occurrence of its
 * hour and minute, and the alarm's PendingIntent targets AlarmReceiver. The receiver starts
 * AlarmService in the foreground with the Alarm serialized inside a bundle. Scheduling is gated by
 * the "alarm_active" preference, and cancelAlarm disarms by id. setUp turns the switch on and
 * takes the shadow AlarmManager used for every assertion.
 */
package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import ir.lanmerel.capoot.activity.MyApplication;
import ir.lanmerel.capoot.reminder.Alarm;
import ir.lanmerel.capoot.reminder.AlarmReceiver;
import ir.lanmerel.capoot.reminder.AlarmService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Alarm.schedule → AlarmManager → AlarmReceiver → AlarmService, and the "alarm_active" switch. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private Application app;
    private ShadowAlarmManager alarmManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // schedule arms nothing when this is false (see switchedOffArmsNothing), so each test
        // starts with it on.
        MyApplication.getAppPreference().setBoolean("alarm_active", true);
        alarmManager = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** hour:minute of now + offset, and the whole-minute moment it stands for. */
    private static Calendar minuteFromNow(int offsetMinutes) {
        // Seconds and millis are zeroed to match the minute-precision alarm. For example, 10:17:42
        // with offset 60 gives 11:17:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, offsetMinutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Alarm alarmAt(Calendar time) {
        // Every alarm uses id 7, which the cancel test relies on.
        return new Alarm(7, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), "title", "content://ringtone", true);
    }

    @Test
    public void armsTodayWhenAheadAndTomorrowWhenPast() {
        Calendar ahead = minuteFromNow(60);
        alarmAt(ahead).schedule(app);
        ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.getType());
        // An hour ahead is still today, so the trigger is exactly that whole-minute moment.
        assertEquals(ahead.getTimeInMillis(), scheduled.getTriggerAtMs());

        Calendar past = minuteFromNow(-60);
        alarmAt(past).schedule(app);
        // An hour already past is pushed to the same time tomorrow. For example, at 10:17 a 09:17
        // alarm fires tomorrow at 09:17.
        past.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(past.getTimeInMillis(), alarmManager.getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void firedAlarmStartsServiceInForegroundWithTheBundle() {
        alarmAt(minuteFromNow(30)).schedule(app);
        // getSavedIntent exposes the Intent wrapped in the alarm's PendingIntent, which is what
        // the system would deliver.
        Intent fired = shadowOf(alarmManager.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        final List<Intent> foreground = new ArrayList<>();
        // The wrapper records each foreground start while still passing it to the real context.
        Context context = new ContextWrapper(app) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                foreground.add(service);
                return super.startForegroundService(service);
            }
        };
        new AlarmReceiver().onReceive(context, fired);

        // Exactly one foreground start per received alarm.
        assertEquals(1, foreground.size());
        Intent service = foreground.get(0);
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        // exactly what AlarmService.onStartCommand reads
        Bundle bundle = service.getBundleExtra(app.getString(R.string.bundle_alarm_obj));
        Alarm alarm = (Alarm) bundle.getSerializable(app.getString(R.string.arg_alarm_obj));
        assertEquals("title", alarm.getTitle());
        assertTrue(alarm.isVibrate());
    }

    @Test
    public void switchedOffArmsNothing() {
        MyApplication.getAppPreference().setBoolean("alarm_active", false);
        alarmAt(minuteFromNow(60)).schedule(app);
        // With the switch off, no alarm is queued at all.
        assertNull(alarmManager.getNextScheduledAlarm());
    }

    @Test
    public void cancelAlarmDisarmsTheSameId() {
        alarmAt(minuteFromNow(60)).schedule(app);
        // peek leaves the alarm queued, so the later get observes the cancellation.
        assertNotNull(alarmManager.peekNextScheduledAlarm());
        // ReceiptActivity cancels with a new Alarm of the same id and another time
        new Alarm(7, 0, 0, "other", "content://ringtone", true).cancelAlarm(app);
        assertNull(alarmManager.getNextScheduledAlarm());
    }
}
