/*
 * Runs the account sign-up screen: it checks the form, sends the fields and a Firebase Cloud
 * Messaging token to the server through Retrofit, and turns the JSON reply into stored login
 * state. `onCreate` builds the view, the password visibility toggle and the progress dialog, and
 * starts the token fetch that fills `fcmToken` in the background. The `register` click handler
 * validates the fields and calls `makeRequest`, whose callback passes the parsed reply to
 * `checkResult`. On success `checkResult` saves the user through `registerSuccessful` and may open
 * `SMSVerificationActivity` before this screen finishes with `RESULT_OK`.
 */
package ir.lanmerel.capoot.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.databinding.ActivityRegisterBinding;
import ir.lanmerel.capoot.utils.AppConstants;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends FullAppCompatActivity {

    /**
     * Modal dialog that cannot be cancelled; it blocks the form while a registration request is in
     * flight and is closed through `progressDialogHelper`.
     */
    ProgressDialog progressDialog;
    private ActivityRegisterBinding binding;

    private AppPreference appPreference;
    private Typeface font;
    /**
     * Input type of the password field as inflated from the layout; the toggle restores it to mask
     * the password again.
     */
    private int passType;
    /**
     * Stays null until the token task in `onCreate` succeeds, so a request sent before then
     * carries null.
     */
    private String fcmToken;

    /**
     * Click handler, so it takes a `View`; it checks the fields in order and stops at the first
     * failure, marking only that field. A 7-character password passes the empty check but fails
     * the 8-character minimum.
     */
    public void register(View view) {
        if (binding.registerUsername.getText().toString().trim().isEmpty()) {
            binding.registerUsername.setError("نام کاربری خود را وارد کنید!");
            return;
        }
        if (binding.registerPhone.getText().toString().trim().isEmpty()) {
            binding.registerPhone.setError("ایمیل خود را وارد کنید!");
            return;
        }

        if (binding.registerPassword.getText().toString().isEmpty()) {
            binding.registerPassword.setError("کلمه ی عبور خود را وارد کنید!");
            return;
        }

        if (binding.registerPassword.getText().toString().length() < 8) {
            binding.registerPassword.setError("کلمه عبور ضعیف است!");
            return;
        }

        // The request goes out only when `Utilities.isOnline` reports a connection; otherwise only
        // a toast is shown and the form is kept.
        if (Utilities.isOnline(this)) {
            makeRequest();
        } else {
            Toast.makeText(this, "مشکل در اتصال به شبکه!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);

            binding = ActivityRegisterBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());


            font = Typeface.createFromAsset(getAssets(), "fonts/iran_light.ttf");
            // Read once, before any toggle, so it always holds the layout's original masked type.
            passType = binding.registerPassword.getInputType();

            binding.passVisiblity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `InputType.TYPE_CLASS_TEXT` is plain visible text, so this branch masks
                    // again and the other branch reveals the password.
                    if (binding.registerPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                        binding.registerPassword.setInputType(passType);
                        binding.passVisiblity.setImageResource(R.drawable.ic_password_visible);
                    } else {
                        binding.registerPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.passVisiblity.setImageResource(R.drawable.ic_password_invisible);
                    }
                    // Changing the input type can reset the field's typeface, so the font is set
                    // again after every switch.
                    binding.registerPassword.setTypeface(font);
                }
            });

            appPreference = AppPreference.getInstance(this);

            Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "ایجاد حساب کاربری"));
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("درحال ارسال اطلاعات...");
            progressDialog.setCancelable(false);


            // The token arrives asynchronously; a failed task leaves `fcmToken` unchanged.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {

                    if (!task.isSuccessful())
                        return;

                    // Get new FCM registration token
                    fcmToken = task.getResult();
                }
            });


            // load data passed in with the intent
            Bundle b = getIntent().getExtras();
            // Lets a caller prefill username and password; each key is applied only when present.
            if (b != null) {
                if (b.containsKey("username"))
                    binding.registerUsername.setText(b.getString("username"));
                if (b.containsKey("password"))
                    binding.registerPassword.setText(b.getString("password"));


            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the dialog first, then sends the trimmed phone, username, password and
     * `registerMoaref` values plus the token, in that order.
     */
    private void makeRequest() {

        progressDialogHelper(true);
        Call<ResponseBody> call = APIBaseCreator.getAPIAdapter().register(binding.registerPhone.getText().toString().trim(), binding.registerUsername.getText().toString().trim(), binding.registerPassword.getText().toString().trim(), binding.registerMoaref.getText().toString().trim(), fcmToken);

        // Asynchronous; on Android, Retrofit delivers the callbacks on the main thread, so they
        // may touch views and show toasts directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    progressDialogHelper(false);

                    // `body()` is null for non-2xx replies, so the error body is read instead; the
                    // server is expected to send JSON either way.
                    String s = (response.body() != null) ? response.body().string() : response.errorBody().string();
                    Log.d("hdb-register", s);
                    JSONObject obj = new JSONObject(s);
                    checkResult(obj);


                } catch (NullPointerException e) {
                    // Reached when both bodies are null; other failures, such as a reply that is
                    // not JSON, show the same message, and the dialog is already closed then.
                    onErrorEccured();
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    onErrorEccured();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

                throwable.printStackTrace();
                // Transport failures (no reply at all) close the dialog and show a generic toast.
                progressDialogHelper(false);

                Toast.makeText(RegisterActivity.this, "با عرض پوزش عملیات با مشکل مواجه شد!", Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Acts on the server reply: a true `status` means the account was created, otherwise the
     * server's `error` text is shown as-is and the form stays open.
     */
    private void checkResult(JSONObject obj) throws JSONException {


        if (obj.getBoolean("status")) {
            String userId = obj.getString("userId");

            // Stored inverted: an account the server reports as not `active` is flagged as needing
            // activation.
            appPreference.setBoolean("SP_KEY_REQUIRE_ACTIVATION", !obj.getBoolean("active"));

            appPreference.setBoolean("location", true);


            // Must run before `SMSVerificationActivity` starts, because that screen reads
            // `SP_KEY_PHONE` and `SP_KEY_USER_ID` in its `onCreate`.
            registerSuccessful(userId);


            // Verification opens only for inactive accounts whose entered phone begins with "09";
            // for example, "09121234567" triggers it, while any other form skips it. `send` asks
            // that screen to request a code at once.
            if(!obj.getBoolean("active") && binding.registerPhone.getText().toString().startsWith("09")) {
                Intent i = new Intent(this, SMSVerificationActivity.class);
                i.putExtra("send", true);
                i.putExtra("viewType", AppConstants.VIEW_TYPE_REGISTER);
                startActivity(i);
            }

            Toast.makeText(currentContext, "ثبت نام شما با موفقیت انجام شد!", Toast.LENGTH_SHORT).show();

            // Tells the calling activity that registration succeeded before this screen closes.
            setResult(RESULT_OK);

            finish();
        } else {
            Toast.makeText(this, obj.getString("error"), Toast.LENGTH_SHORT).show();
        }
    }

    private void onErrorEccured() {

        Toast.makeText(this, "خطایی در اجرای عملیات رخ داد! دوباره تلاش کنید!", Toast.LENGTH_SHORT).show();


    }

    /**
     * Marks the user as logged in and saves the id plus the trimmed phone and username exactly as
     * typed.
     */
    public void registerSuccessful(String userid) {
        appPreference.setBoolean("SP_KEY_IS_LOGGED_IN", true);
        appPreference.setString("SP_KEY_USER_ID", userid);
        String phone = binding.registerPhone.getText().toString().trim();
        appPreference.setString("SP_KEY_PHONE", phone);
        String userName = binding.registerUsername.getText().toString().trim();
        appPreference.setString("SP_KEY_USER_NAME", userName);

    }

    /**
     * `true` shows the shared dialog; `false` cancels it, which also dismisses it.
     */
    private void progressDialogHelper(boolean show) {
        if (show)
            progressDialog.show();
        else
            progressDialog.cancel();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button opens `LoginActivity`, and the event still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(currentContext, LoginActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
