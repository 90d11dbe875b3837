/*
 * Lets the user switch the alarm on or off and stores the choice in the app preference
 * "alarm_active". onCreate loads that flag into isActive before setButtonBg runs, so the button
 * starts out showing the saved state. Each tap flips the flag, writes it back and repaints the
 * button. On API 29 and up, onCreate also asks for the draw-over-other-apps permission when it is
 * missing, and the dialog hands off to requestOverlayPermission.
 */
package ir.lanmerel.capoot.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import ir.lanmerel.capoot.R
import ir.lanmerel.capoot.databinding.ActivityAlarmManageBinding
import ir.lanmerel.capoot.utils.FullAppCompatActivity
import ir.lanmerel.capoot.utils.Utilities

class AlarmManageActivity : FullAppCompatActivity() {

    var binding: ActivityAlarmManageBinding? = null
    /**
     * Holds false only until onCreate reads the preference, and that read falls back to true when
     * nothing is stored.
     */
    var isActive: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmManageBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        isActive = MyApplication.getAppPreference().getBoolean("alarm_active", true)

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // Checked on every onCreate, so the dialog comes back each time the activity is
            // recreated while the permission stays off. Declining stores nothing.
            if (!Settings.canDrawOverlays(this)) {
               AlertDialog.Builder(this)
                    .setTitle("دسترسی")
                    .setMessage("برای عملکرد بهتر هشدار دهنده لطفا دسترسی نمایش هشدار را در تنظیمات فعال کنید.")
                    .setPositiveButton("انجام میدهم", DialogInterface.OnClickListener { _, _ ->
                        requestOverlayPermission()
                    })
                   .setNegativeButton("تمایلی ندارم",null)
                    .show()
            }
        }


        Utilities.setupCustomActivtyCloseToolbar(
            Utilities.setToolbar(
                this,
                "مدیریت هشدار"
            )
        )

        setButtonBg()

        binding?.activate?.setOnClickListener {
            // Stored, so Alarm.schedule arms nothing while off. setButtonBg must follow so the
            // label and background match it.
            isActive = !isActive
            MyApplication.getAppPreference().setBoolean("alarm_active", isActive)
            setButtonBg()
        }

    }

    /**
     * Label and background depend on isActive alone: true gives the primary background and false
     * the accent one.
     */
    private fun setButtonBg() {
        binding?.activate?.text = if(isActive) "فعال است" else "غیرفعال است"
        binding?.activate?.setBackgroundResource(if(isActive) R.drawable.round_card_primary_bg else R.drawable.round_card_accent_bg)
    }


    val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 2323
    private fun requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intentOverlay = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + this.packageName)
            )
            startActivityForResult(intentOverlay, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)
        }
    }
}
