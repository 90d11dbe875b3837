/*
 * A form for requesting an out-of-stock product. The send button runs checkFields, then passes the
 * trimmed name, description and contact to RequestManager. The JSON reply arrives in
 * onResponseReceived, which closes the screen when "error" is false and otherwise shows a toast. A
 * network failure only shows a toast, so the form stays filled and can be sent again.
 */
package ir.lanmerel.capoot.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.rengwuxian.materialedittext.MaterialEditText;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductRequestActivity extends FullAppCompatActivity implements RequestListener {

    private RequestManager requestManager = new RequestManager(this);
    MaterialEditText name, desc, contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_request);

        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "درخواست کالای ناموجود"));

        name = (MaterialEditText) findViewById(R.id.request_name);
        desc = (MaterialEditText) findViewById(R.id.request_desc);
        contact = (MaterialEditText) findViewById(R.id.request_contact);

        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless both required fields pass.
                if (checkFields())
                    requestManager.sendProductRequest(name.getText().toString().trim(), desc.getText().toString().trim(),
                            contact.getText().toString().trim());
            }
        });
    }

    /**
     * Name and contact are required and description is optional. The check runs on the untrimmed
     * text, so a field holding only spaces passes. Name is checked first, so only its toast shows
     * when both fields are empty.
     */
    private boolean checkFields() {
        if (name.getText().toString().isEmpty()) {
            Toast.makeText(currentContext, "نام محصول درخواستی را وارد کنید.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (contact.getText().toString().isEmpty()) {
            Toast.makeText(currentContext, "اطلاعات تماس جهت اطلاع رسانی پس از تامین کالای درخواستی شما الزامیست!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestID, Object... response) {
        try {
            JSONObject object = new JSONObject(response[0].toString());

            // "error": false means success. A reply without "error" throws JSONException, which is
            // only logged, and the screen stays open.
            if (!object.getBoolean("error")) {
                Toast.makeText(currentContext, "درخواست شما با موفقیت ارسال شد و در اسرع وقت برای تامین کالا اقدام خواهد شد!", Toast.LENGTH_SHORT).show();
                finish();
            } else
                Toast.makeText(currentContext, "با عرض پوزش خطایی در ارسال درخواست به وجود آمده!", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        Toast.makeText(currentContext, "ارتباط با شبکه برقرار نیست!", Toast.LENGTH_SHORT).show();
    }
}
