/*
 * Signs a user in, or switches the same screen into password recovery. onCreate binds the layout,
 * wires the recovery, support, terms and help links, and fetches the Firebase messaging token into
 * fcmToken for later login calls. In normal mode, login validates the fields and makeRequest posts
 * the credentials through Retrofit. RequestCompleted parses the reply and stores the activation
 * flag; on success, loginSuccessful saves the user to AppPreference and restarts the app at
 * SplashActivity. The forgetMode flag reroutes login to send a phone number through
 * RequestManager, whose reply arrives in onResponseReceived; onBackPressed undoes the switch.
 */
package ir.lanmerel.capoot.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.lanmerel.capoot.activity.PostDetailsActivity;
import ir.lanmerel.capoot.activity.SplashActivity;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.ActivityLoginBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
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

public class LoginActivity extends FullAppCompatActivity implements RequestListener {

    /**
     * Set asynchronously by the token task in onCreate and null until that succeeds; makeRequest
     * passes it as it is, so a login sent before the fetch completes, or after it fails, carries
     * null.
     */
    private String fcmToken;
    private AppPreference appPreference;

    /**
     * Built at field initialisation with this activity as the listener, so forget() replies come
     * back through onResponseReceived and onErrorReceived.
     */
    private RequestManager requestManager = new RequestManager(this);

    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Any exception during setup is only logged, which can leave the screen partly wired.
        try {
            super.onCreate(savedInstanceState);

            binding = ActivityLoginBinding.inflate( getLayoutInflater() );
            setContentView( binding.getRoot() );

            appPreference = AppPreference.getInstance(this);

            Utilities.setupCustomActivtyCloseToolbar( Utilities.setToolbar(this,"ورود یا عضویت" ));

            binding.forgetPassword.setOnClickListener(new Utilities.CallBackListener() {
                @Override
                public void onItemClicked(String id, int price) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(LoginActivity.this);
                    dialog.setMessage("برای بازنشانی کلمه ی عبور شماره تلفن خود را وارد کنید و کد تایید را دریافت کنید.");
                    dialog.setNegativeButton("بیخیال",null);
                    dialog.setPositiveButton("ادامه", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Enters recovery mode by hiding the password field, the register
                            // button and this link, and relabelling the login button;
                            // onBackPressed restores exactly these views.
                            forgetMode = true ;
                            binding.forgetPassword.setVisibility(View.GONE);
                            Utilities.setToolbar(LoginActivity.this,"بازیابی کلمه ی عبور");
                            binding.passLayout.setVisibility(View.GONE);
                            binding.register.setVisibility(View.GONE);
                            binding.login.setText("بازیابی");
                        }
                    });

                    dialog.show();
                }
            });


            // The support, terms and help links all open PostDetailsActivity with a title and a
            // page id extra.
            binding.support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(currentContext, PostDetailsActivity.class);
                    intent.putExtra("title", "تماس با پشتیبانی");
                    intent.putExtra("id", "contact");
                    startActivity(intent);
                }
            });

            binding.privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(currentContext, PostDetailsActivity.class);
                    intent.putExtra("title", "قوانین استفاده");
                    intent.putExtra("id", "terms");
                    startActivity(intent);
                }
            });

            binding.help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(currentContext, PostDetailsActivity.class);
                    intent.putExtra("title", "آموزش استفاده");
                    intent.putExtra("id", "help");
                    startActivity(intent);
                }
            });

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            // On failure fcmToken keeps its previous value, which is null on first
                            // launch.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            fcmToken = task.getResult();
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void loginSuccessful(String userid, String username) {
        // Stores the login flag and the server user id before the display name and phone, all
        // through AppPreference.
        appPreference.setBoolean("SP_KEY_IS_LOGGED_IN", true);
        appPreference.setString("SP_KEY_USER_ID", userid);
        // Whatever was typed in the username field is saved as the phone, whether or not it is a
        // phone number.
        String phone = binding.loginUserNameEdittext.getText().toString().trim();
        // For a name accepted by isValidEmail, only the text before the first '@' is stored.
        if (Utilities.isValidEmail(username))
            username = username.substring(0, username.indexOf("@"));
        appPreference.setString("SP_KEY_USER_NAME", username);
        appPreference.setString("SP_KEY_PHONE", phone);

        Toast.makeText(this, "شما با موفقیت وارد حساب کاربری خود شدید!", Toast.LENGTH_SHORT).show();
        // Sets RESULT_OK for any caller, then restarts the app at SplashActivity and closes this
        // screen.
        setResult(RESULT_OK);


        startActivity( new Intent(currentContext , SplashActivity.class));
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen on any result from an activity it started, whatever the code.
        finish();
    }


    private void makeRequest() {
        if (Utilities.isOnline(this)) {
            Utilities.hideKayboard(this, binding.loginUserNameEdittext);
            Utilities.hideKayboard(this, binding.loginPasswordEdittext);

            progressDialog.show(getSupportFragmentManager(), "");

            // Both fields are trimmed before sending, while login() checked the untrimmed text.
            Call<ResponseBody> call = APIBaseCreator.getAPIAdapter().login(
                                                                binding.loginUserNameEdittext.getText().toString().trim(),
                                                                binding.loginPasswordEdittext.getText().toString().trim(),
                                                                fcmToken);
            Callback<ResponseBody> callback = new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Non-2xx responses have a null body, so the error body is parsed instead.
                        String jsonString = ((response.body() == null ? response.errorBody() : response.body())).string();
                        RequestCompleted(jsonString);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Also catches JSONException thrown from RequestCompleted, for example a
                        // missing "status" key.
                        onErrorEccured();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    // Guarded so that it only cancels a dialog that is showing.
                    if (progressDialog.getShowsDialog())
                        progressDialog.cancel();
                    Toast.makeText(LoginActivity.this.currentContext, "در ارتباط با مرکز مشکلی بوجود آمده ، لطفا مجددا تلاش کنید.", Toast.LENGTH_SHORT).show();
                }
            };
            call.enqueue(callback);
        } else {
            Snackbar.make(binding.coordinator, "ارتباط شما با شبکه برقرار نیست!", Snackbar.LENGTH_INDEFINITE).show();
        }
    }


    /**
     * For a reply of {"status":true,"active":false,...}, it stores SP_KEY_REQUIRE_ACTIVATION as
     * true and opens SMS verification in register mode. It then still calls loginSuccessful, which
     * starts SplashActivity and finishes. On success a missing "active", "userId" or "username"
     * throws, and the caller turns that into onErrorEccured.
     */
    public void RequestCompleted(final String jsonString) throws JSONException {
        JSONObject object = new JSONObject(jsonString);
        final boolean status = object.getBoolean("status");
        if ( object.has("active") == true)
            appPreference.setBoolean( "SP_KEY_REQUIRE_ACTIVATION", ! object.getBoolean("active") );

        if (progressDialog.getShowsDialog() == true)
            progressDialog.cancel();

        if (status) {
            if ( object.getBoolean("active") == false ) {
                Intent intent = new Intent(this, SMSVerificationActivity.class);
                intent.putExtra("viewType", AppConstants.VIEW_TYPE_REGISTER);
                intent.putExtra("send", true );
                startActivity(intent);
            }

            loginSuccessful(object.getString("userId"), object.getString("username"));
        } else {
            // An indefinite snackbar that shows the server's "error" text as it is.
            Snackbar.make(binding.coordinator, object.getString("error"), Snackbar.LENGTH_INDEFINITE).show();
        }

    }

    public void onErrorEccured() {
        Toast.makeText(this, "خطا در ورود به سیستم!", Toast.LENGTH_SHORT).show();
        if (progressDialog.getShowsDialog() == true)
            progressDialog.cancel();
    }


    /**
     * Carries the typed username and password over to registration and closes this screen.
     */
    public void register(View view) {
        String username = binding.loginUserNameEdittext.getText().toString().trim();
        String password = binding.loginPasswordEdittext.getText().toString().trim();
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("password", password);
        startActivity(intent);
        finish();
    }


    /**
     * Selects which flow login() runs; it is set by the recovery dialog and cleared by
     * onBackPressed.
     */
    boolean forgetMode = false ;

    public void login(View view) {
        if ( forgetMode == false ) {

            // Checks the raw text, so input made only of spaces passes here and is then sent empty
            // after trimming.
            if (binding.loginUserNameEdittext.getText().toString().isEmpty()) {
                binding.loginUserNameEdittext.setError("نام کاربری یا ایمیل خود را وارد کنید!");
                binding.loginUserNameEdittext.requestFocus();
            } else if (binding.loginPasswordEdittext.getText().toString().isEmpty()) {
                binding.loginPasswordEdittext.setError("کلمه ی عبور خود را وارد کنید!");
                binding.loginPasswordEdittext.requestFocus();
            } else
                makeRequest();

        } else {
            // Forget password
            String phone = binding.loginUserNameEdittext.getText().toString().trim();
            // Only the "09" prefix is checked: "0912…" passes, while a number written with a
            // country code fails.
            if ( phone.startsWith("09") == false ){
                binding.loginUserNameEdittext.setError("فرمت شماره تلفن صحبح نیست!");
                binding.loginUserNameEdittext.requestFocus();
                return;
            }

            // No connectivity check on this path; a network error arrives through onErrorReceived,
            // which cancels the dialog.
            progressDialog.show(getSupportFragmentManager(), "");

            requestManager.forget(phone);

        }
    }

    @Override
    public void onBackPressed() {
        // In recovery mode, Back returns to the login form instead of leaving the screen.
        if (forgetMode == true ){
            Utilities.setToolbar(this,"ورود یا عضویت");
            forgetMode = false ;
            binding.forgetPassword.setVisibility(View.VISIBLE);
            binding.passLayout.setVisibility(View.VISIBLE);
            binding.register.setVisibility(View.VISIBLE);
            binding.login.setText("ورود");

        }else
            super.onBackPressed();
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId id, Object... response) {
        try {

            // Only FORGET_PASSWORD replies are handled; other request ids are ignored.
            if ( id == RequestManager.RequestId.FORGET_PASSWORD){
                JSONObject jsonObject = new JSONObject(response[0].toString());
                if (progressDialog.getShowsDialog() == true)
                    progressDialog.cancel();
                if( jsonObject.getBoolean("status") == true ){
                    // Saves the returned user id to preferences before moving on to verification.
                    appPreference.setString("SP_KEY_USER_ID" , jsonObject.getString("userId") );
                    Toast.makeText(currentContext ,"کد اعتبار سنجی ارسال شد!",Toast.LENGTH_SHORT).show();
                    Intent  intent = new Intent(this , SMSVerificationActivity.class );
                    // The view type is passed as this literal, not as an AppConstants value.
                    intent.putExtra("viewType" , 1001) ;
                    startActivity(intent);
                    finish();
                } else
                    Snackbar.make(binding.coordinator, jsonObject.getString("error"), Snackbar.LENGTH_INDEFINITE).show();
            }

        }catch (JSONException ex ){
            ex.printStackTrace();
            // Invalid JSON or missing keys show the generic login error and cancel the dialog.
            onErrorEccured();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        t.printStackTrace();
        // Guarded so that it only cancels a dialog that is showing.
        if (progressDialog.getShowsDialog() == true)
            progressDialog.cancel();
        Toast.makeText(currentContext , "خطا در اتصال به شبکه" , Toast.LENGTH_SHORT).show();
    }
}
