/*
 * Lets the user set a new password from two matching fields. A click on the change button runs
 * changePassword, which checks that the fields match and that the device is online. It then sends
 * the user id from AppPreference and the trimmed password to the server asynchronously. A JSON
 * reply whose boolean "status" is true opens LoginActivity and closes this screen; any other reply
 * only shows a toast.
 */
package ir.lanmerel.capoot.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends FullAppCompatActivity implements View.OnClickListener {

    /**
     * Shown while the request is in flight and cancelled in both callbacks, before the reply body
     * is parsed.
     */
    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    private EditText password , repassword ;
    private TextView change ;

    private AppPreference appPreference ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_change_pass);

        password = findViewById(R.id.forget_password);
        repassword = findViewById(R.id.forget_repassword);

        Utilities.setupCustomActivtyCloseToolbar( Utilities.setToolbar(this,"بازنشانی کلمه ی عبور" ));
        appPreference = AppPreference.getInstance(this);

        change = findViewById(R.id.forget_change);
        change.setOnClickListener(this);
    }

    private void changePassword() {
        // A mismatch shows a toast and sends nothing.
        if (checkFields() == true){
            if (Utilities.isOnline(this)) {
                progressDialog.show(getSupportFragmentManager(), "");
                // Only the first field is sent; the second one is used only for the match check in
                // checkFields.
                Call<ResponseBody> call = APIBaseCreator.getAPIAdapter().changePassword(appPreference.getUserId() ,password.getText().toString().trim() );
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            progressDialog.cancel();
                            // Non-2xx responses have a null body, so the error body is read
                            // instead and parsed the same way.
                            String jsonString = ((response.body() != null ? response.body() : response.errorBody())).string();
                            JSONObject object = new JSONObject(jsonString);

                            if (object.getBoolean("status") == true) {
                                Toast.makeText(ChangePasswordActivity.this, "کلمه ی عبور جدید با موفقیت ثبت شد!اکنون وارد شوید!", Toast.LENGTH_SHORT).show();
                                startActivity( new Intent( ChangePasswordActivity.this , LoginActivity.class));
                                finish();
                            } else
                                Toast.makeText(ChangePasswordActivity.this, "کد فعالسازی صحیح نمیباشد!", Toast.LENGTH_SHORT).show();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Runs when no HTTP response arrived at all, for example on a network or
                        // I/O error.
                        progressDialog.cancel();
                        Toast.makeText(ChangePasswordActivity.this, "خطایی در روند ارسال درخواست بوجود آمده!", Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });
            } else Toast.makeText(this, "اتصال به شبکه امکان پذیر نیست!", Toast.LENGTH_SHORT).show();


        }else {
            Toast.makeText(ChangePasswordActivity.this, "کلمه ی عبور را بدرستی وارد کنید!", Toast.LENGTH_SHORT).show();

        }


    }


    /**
     * Both values are trimmed before the comparison, so "abc " matches "abc"; two empty fields
     * also compare equal and pass.
     */
    private boolean checkFields() {
         if (password.getText().toString().trim().equals(repassword.getText().toString().trim()))
             return true ;
         else  return false ;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The toolbar home/up arrow closes the screen, and super is still called.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The change button is the only view registered with this listener.
        if ( v.getId() == R.id.forget_change)
            changePassword();
    }
}
