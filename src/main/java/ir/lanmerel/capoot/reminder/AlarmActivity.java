/*
 * Shows a ringing alarm full screen with its title and a snooze and a dismiss button. The Alarm
 * comes from the launch intent, packed one Bundle deep as Alarm.getPendingIntent builds it and
 * AlarmReceiver forwards it. Each button starts AlarmService with an "action" extra and closes the
 * screen, so the service decides what snoozing or dismissing means. Snooze also sends the Alarm
 * itself under the plain key "alarm"; dismiss sends only the action.
 */
package ir.lanmerel.capoot.reminder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;

/**
 * Full-screen alarm opened by AlarmService's notification, also over the lock screen. Its two
 * buttons do what the notification's actions do.
 */
public class AlarmActivity extends FullAppCompatActivity {

    /**
     * Stays null when the launch intent has no alarm bundle; buildView then titles the screen with
     * the app name instead.
     */
    private Alarm alarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 27 the manifest's showWhenLocked and turnScreenOn do this
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // The outer extra is a Bundle under bundle_alarm_obj, and the Alarm sits inside it under
        // arg_alarm_obj. Reading it in two steps matches how the Alarm was packed, so changing one
        // key means changing it in Alarm and AlarmReceiver too.
        Bundle bundle = getIntent().getBundleExtra(getString(R.string.bundle_alarm_obj));
        if (bundle != null)
            alarm = (Alarm) bundle.getSerializable(getString(R.string.arg_alarm_obj));

        // The view is built only after the alarm is read, because the title text depends on it.
        setContentView(buildView());
    }

    /**
     * Built in code: the title and the snooze and dismiss buttons.
     */
    private LinearLayout buildView() {
        // 24 dp in pixels, e.g. 48 px at density 2.0. It pads the whole screen and also sets the
        // gap under the title.
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setText(alarm != null ? alarm.getTitle() : getString(R.string.app_name));
        title.setPadding(0, 0, 0, padding);
        root.addView(title);

        Button snooze = new Button(this);
        snooze.setText(R.string.alarm_alert_snooze_text);
        snooze.setOnClickListener(v -> sendAction("snooze"));
        root.addView(snooze, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button dismiss = new Button(this);
        dismiss.setText(R.string.alarm_alert_dismiss_text);
        dismiss.setOnClickListener(v -> sendAction("dismiss"));
        root.addView(dismiss, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return root;
    }

    /**
     * Hands the choice to the ringing service, as its notification actions do, and closes.
     */
    private void sendAction(String action) {
        Intent intent = new Intent(this, AlarmService.class);
        intent.putExtra("action", action);
        // Only snooze carries the alarm, under "alarm" rather than the nested bundle form the
        // receiver uses.
        if (action.equals("snooze"))
            intent.putExtra("alarm", alarm);
        startService(intent);
        // Closes the screen after either button, once the service has the request.
        finish();
    }
}
