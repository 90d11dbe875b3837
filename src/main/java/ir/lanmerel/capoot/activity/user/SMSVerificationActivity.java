/*
 * Runs the SMS code step that follows registration, and also handles other flows chosen by the
 * `viewType` extra. It reads the user id and phone saved by registration and can request a code
 * from the server. It then sends the typed code for checking and, on success, routes by
 * `viewType`. A "last" timestamp in `AppPreference` throttles resends to one per minute across
 * launches: `getActivationCode` writes it and `startTimer` hides the resend button while it counts
 * down. Back and toolbar-home both go through `exit`, which confirms before closing the whole
 * task.
 */
package ir.lanmerel.capoot.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.databinding.ActivitySmsverficationBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.utils.AppConstants;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMSVerificationActivity extends FullAppCompatActivity {

    private ActivitySmsverficationBinding binding;
    private AppPreference appPreference;
    String userId;
    /**
     * Starts empty, so the guide text stays hidden unless a saved phone is found.
     */
    String phoneNumber = "";

    Button resend, validate;
    private AlertDialog alertDialog;

    static {
        // Runs once when the class loads and lets AppCompat load vector drawables from resources
        // across the app.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    /**
     * A fragment dialog shown through the support fragment manager; it is built once and reused by
     * both requests.
     */
    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    private int viewType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySmsverficationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        // Falls back to `VIEW_TYPE_REGISTER` only when the intent has no extras at all.
        viewType = extras != null ? extras.getInt("viewType", AppConstants.VIEW_TYPE_REGISTER) : AppConstants.VIEW_TYPE_REGISTER;



        progressDialog.setCancelable(false);


        resend = (Button) findViewById(R.id.resend);
        validate = (Button) findViewById(R.id.validate);

        validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.userVerficationCode.getText().toString().trim();
                checkActivation(userId, code);
            }
        });

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Overrides the value above: when extras exist but lack `viewType`, the result is 0,
            // not `VIEW_TYPE_REGISTER`.
            viewType = b.getInt("viewType", 0);
        }

        appPreference = AppPreference.getInstance(this);
        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "فعالسازی حساب"));

        phoneNumber = appPreference.getString("SP_KEY_PHONE", "");
        // "-1" is used when registration stored no id; it is still sent to the server as-is.
        userId = appPreference.getString("SP_KEY_USER_ID", "-1");

        if (!phoneNumber.isEmpty()) {
            binding.sendGuid.setVisibility(View.VISIBLE);
            binding.sendGuid.setText(String.format("کد فعالسازی برای شماره تلفن %s ارسال شد. ", phoneNumber));
        }



        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivationCode(userId);
            }
        });


        long last = appPreference.getLong("last");



        // the resend button stays hidden for a minute after the last code was sent
        if (System.currentTimeMillis() - last < 60000) {
            // For example, if the last code was sent 20 s ago, 20000 < 60000, so the button stays
            // hidden while the countdown shows the remaining 40 s.
            startTimer();
        } else {
            resend.setVisibility(View.VISIBLE);
        }

        Bundle b2 = getIntent().getExtras();

        // Set by `RegisterActivity`; the code is requested right away, and a success restarts the
        // timer and saves a new "last".
        if (b2 != null && b2.getBoolean("send")) {
            getActivationCode(userId);
        }
    }




    /**
     * Hides the resend button and shows the countdown label until the timer ends, when they swap
     * back.
     */
    private void startTimer() {
        binding.time.setVisibility(View.VISIBLE);
        resend.setVisibility(View.GONE);
        long last = appPreference.getLong("last");
        long difference = System.currentTimeMillis() - last;
        // Counts down what is left of 60000 ms since the last send in 1000 ms ticks; each call
        // creates a new timer, and a timer already running is not stopped.
        CountDownTimer countDownTimer = new CountDownTimer(1 * 60 * 1000 - difference, 1000) {
            @Override
            public void onTick(long timestamp) {
                // Converts the remaining milliseconds to mm:ss; for example, 45000 ms gives time
                // 45, minutes 0, seconds 45, shown as "00:45".
                int time = (int) (timestamp / 1000);
                int minutes = time / 60;

                DecimalFormat formatter = new DecimalFormat("00");
                int seconds = time - minutes * 60;

                binding.time.setText(String.format("امکان ارسال مجدد کد در %s دیگر", formatter.format(minutes) + ":" + formatter.format(seconds)));


            }

            @Override
            public void onFinish() {
                resend.setVisibility(View.VISIBLE);
                binding.time.setVisibility(View.GONE);

            }
        };
        countDownTimer.start();
    }

    /**
     * Asks the server to send a code to the user's phone; with no network it only shows a toast.
     */
    private void getActivationCode(String userId) {
        if (Utilities.isOnline(this)) {

            progressDialog.show(getSupportFragmentManager(), "");
            Call<ResponseBody> call = APIBaseCreator.getAPIAdapter().getActivationCode(userId);


            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        progressDialog.cancel();

                        // A non-2xx reply leaves `body()` null, so the error body is parsed; a
                        // reply that is not JSON gets the same toast as a failed request.
                        String s = (response.body() != null) ? response.body().string() : response.errorBody().string();

                        JSONObject obj = new JSONObject(s);

                        if (obj.getBoolean("status")) {
                            // Saves the send time so the one-minute throttle also holds after the
                            // screen is reopened.
                            appPreference.setLong("last", System.currentTimeMillis());
                            Toast.makeText(SMSVerificationActivity.this, "کد فعالسازی برای شما ارسال شد!", Toast.LENGTH_SHORT).show();
                            startTimer();
                        } else {
                            // A false `status` opens a dialog that asks the user to contact
                            // support, and the resend button stays as it was.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(currentContext);
                            dialog.setTitle("خطا در ارسال کد");
                            dialog.setMessage("در ارسال کد فعالسازی مشکلی به وجود آمده! لطفا با پشتیبانی تماس بگیرید.");
                            dialog.show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SMSVerificationActivity.this, "خطایی در روند ارسال درخواست بوجود آمده!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    progressDialog.cancel();
                    Toast.makeText(SMSVerificationActivity.this, "خطایی در روند ارسال درخواست بوجود آمده!", Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                }
            });
        } else {
            Toast.makeText(this, "اتصال به شبکه امکان پذیر نیست!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the user id and typed code for checking; the code is trimmed but not checked for being
     * empty.
     */
    private void checkActivation(String userId, String code) {
        if (Utilities.isOnline(this)) {

            progressDialog.show(getSupportFragmentManager(), "");
            Call<ResponseBody> call = APIBaseCreator.getAPIAdapter().checkValidationCode(userId, code);


            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        progressDialog.cancel();

                        String s = (response.body() != null) ? response.body().string() : response.errorBody().string();

                        JSONObject obj = new JSONObject(s);

                        if (obj.getBoolean("status")) {

                            appPreference.setBoolean("SP_KEY_REQUIRE_ACTIVATION", false);
                            // Removing the send time means a later verification screen shows the
                            // resend button at once.
                            appPreference.removeKey("last");
                            Toast.makeText(SMSVerificationActivity.this, "حساب کاربری شما با موفقیت فعال شد!", Toast.LENGTH_SHORT).show();


                            // With `viewType` 404 the account is marked active but the screen
                            // stays open.
                            if (viewType == 404) {
                                return;
                            } else if (viewType == 1001) {
                                // Set to 404 before leaving, so a repeated success callback cannot
                                // start `ChangePasswordActivity` twice.
                                viewType = 404;
                                startActivity(new Intent(SMSVerificationActivity.this, ChangePasswordActivity.class));
                                finish();

                            } else {
                                // Any other `viewType` relaunches the app's launcher activity and
                                // then finishes this screen.
                                Intent i = getBaseContext().getPackageManager()
                                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                            }

                        } else {
                            // A false `status` is treated as a wrong code: the field is marked and
                            // focused so the user can retype.
                            binding.userVerficationCode.setError("کد فعال سازی اشتباه است!");
                            binding.userVerficationCode.requestFocus();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    progressDialog.cancel();
                    Toast.makeText(SMSVerificationActivity.this, "خطایی در روند ارسال درخواست بوجود آمده!", Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                }
            });
        } else {
            Toast.makeText(this, "اتصال به شبکه امکان پذیر نیست!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back never closes the screen directly; it always asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * `viewType` 1001 gets a different confirmation message from all other types; "No" only closes
     * the dialog.
     */
    private void exit() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        if (viewType == 1001) {
            dialog.setMessage("برای بازنشانی کلمه ی عبور باید کد تایید را وارد کنید. آیا از خروج خود اطمینان دارید؟");

        } else {
            dialog.setMessage("برای استفاده از اپلیکیشن باید حساب کاربری خود را فعال کنید. آیا از خروج خود اطمینان دارید؟");
        }

        dialog.setNegativeButton("خیر", null);
        dialog.setPositiveButton("بله خارج میشوم!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes this activity and those below it with the same affinity; on API 21+ the
                // task is also removed from recents.
                finishAffinity();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask();
                }
            }
        });

        dialog.show();
    }


}
