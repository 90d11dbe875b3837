/*
 * Collects a product name, a brand chosen in SelectBrandsActivity and an optional description,
 * then submits them as a product request for the current user. The brand screen returns its title
 * and id through an activity result launcher, and the id becomes catId. Accepting validates the
 * input and checks connectivity. It then closes the sheet, shows a delayed progress dialog and
 * sends the request through Retrofit. A message key in the reply, from either the success or the
 * error body, is shown as a toast.
 */
package ir.lanmerel.capoot.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MyApplication;
import ir.lanmerel.capoot.activity.product.SelectBrandsActivity;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.databinding.DialogRequestProductBinding;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.Utilities;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestProductDialog extends BottomSheetDialogFragment {

    public AppCompatTextView brandName;
    /**
     * newInstance sets this and the other preset values straight into fields; the arguments bundle
     * stays empty.
     */
    private String defaultVal;
    DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    private AppPreference appPreference = MyApplication.getAppPreference();
    /**
     * -1 means no brand chosen; accept rejects any value of 0 or below.
     */
    public int catId = -1;
    public String brandNameStr;

    /**
     * Registered during construction, since the activity result API requires registration before
     * the fragment is created. A RESULT_OK result with data sets the brand text and catId; a
     * missing id extra gives -1, which accept still rejects.
     */
    private final ActivityResultLauncher<Intent> callBack = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    brandName.setText(result.getData().getStringExtra("title"));
                    catId = result.getData().getIntExtra("id", -1);
                }
            });

    public static RequestProductDialog newInstance(String defaultVal) {

        Bundle args = new Bundle();

        RequestProductDialog fragment = new RequestProductDialog();
        fragment.defaultVal = defaultVal;

        fragment.setArguments(args);

        return fragment;
    }

    public static RequestProductDialog newInstance(String defaultVal, int catId, String brandName) {

        Bundle args = new Bundle();

        RequestProductDialog fragment = new RequestProductDialog();
        fragment.defaultVal = defaultVal;
        fragment.catId = catId;
        fragment.brandNameStr = brandName;

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogRequestProductBinding binding = DialogRequestProductBinding.inflate(getLayoutInflater());

        binding.cancel.setOnClickListener(v -> dismiss());

        binding.productName.setText(defaultVal);

        if (brandNameStr != null) binding.productBrand.setText(brandNameStr);
        // Kept so the result callback and the response toast can reach the view after this method
        // returns.
        brandName = binding.productBrand;

        // Opens SelectBrandsActivity in callback mode; the choice comes back through callBack, not
        // through the title and id passed to this method.
        binding.productBrand.setOnClickListener(new Utilities.CallBackListener() {
            @Override
            public void onItemClicked(String title, int id) {
                Intent intent = new Intent(requireContext(), SelectBrandsActivity.class);
                intent.putExtra("callback", true);
                callBack.launch(intent);
            }
        });

        binding.accept.setOnClickListener(v -> {
            // Checks run in order: empty name, then no brand, then no connection. Each shows its
            // own message and sends nothing; for example, newInstance(name) leaves catId at -1, so
            // a brand must be picked first.
            final String prodName = binding.productName.getText().toString().trim();
            if (prodName.isEmpty()) {
                binding.productName.setError("نام کالا الزامی است!");
                binding.productName.requestFocus();
            } else if (catId <= 0) {
                binding.brandError.setVisibility(View.VISIBLE);
            } else {
                if (Utilities.isOnline(requireContext())) {
                    final String prodDesc = binding.productDesc.getText().toString().trim();

                    // The dialog is dismissed before the request, so the response handler shows
                    // its message through the context of this dialog's views.
                    dismiss();
                    progressDialog.show(getChildFragmentManager(), "");

                    APIBaseCreator.getAPIAdapter().submitProductRequest(MyApplication.getAppPreference().getUserId(), prodName, catId, prodDesc)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                    try {
                                        progressDialog.cancel();
                                        String json1;
                                        // Retrofit gives a null body for a failed HTTP status, so
                                        // the error body is read instead; either way a message key
                                        // is shown as a toast.
                                        if (response.body() != null) {
                                            json1 = response.body().string();
                                        } else {
                                            json1 = response.errorBody().string();
                                        }
                                        JSONObject json = new JSONObject(json1);
                                        if (json.has("message")) {
                                            Toast.makeText(brandName.getContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                    // On a network failure the progress dialog is closed and
                                    // nothing is shown to the user.
                                    t.printStackTrace();
                                    progressDialog.cancel();
                                }
                            });
                } else {
                    Toast.makeText(requireContext(), getString(R.string.message_error_no_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return binding.getRoot();
    }

}
