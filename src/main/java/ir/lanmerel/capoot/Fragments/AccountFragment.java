/*
 * Builds the account screen: it shows the user's name, the cached wallet balance, an optional
 * profile image, and two menus whose items open other screens or a dialog. The wallet flow starts
 * with the recharge button. It fetches wallet settings, stores the balance and builds a dialog
 * with one radio button per payment method. The chosen method id in current and the typed amount
 * go to the recharge endpoint. Any returned link is opened through an activity-result launcher,
 * and on return the balance is fetched again. The preference key "wallet_ballance" caches the
 * balance, and every balance label reads from it.
 */
package ir.lanmerel.capoot.Fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.AlarmManageActivity;
import ir.lanmerel.capoot.activity.ClubActivity;
import ir.lanmerel.capoot.activity.FriendsActivity;
import ir.lanmerel.capoot.activity.PostDetailsActivity;
import ir.lanmerel.capoot.activity.SplashActivity;
import ir.lanmerel.capoot.activity.SupportActivity;
import ir.lanmerel.capoot.activity.product.FavoritesProductsActitvity;
import ir.lanmerel.capoot.activity.user.AccountManagementActivity;
import ir.lanmerel.capoot.activity.user.LoginActivity;
import ir.lanmerel.capoot.adapter.MenuAdapter;
import ir.lanmerel.capoot.apis.APIBaseCreator;
import ir.lanmerel.capoot.databinding.FragmentAccountBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.dialogs.RequestProductDialog;
import ir.lanmerel.capoot.model.MenuItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class AccountFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the wallet network callbacks also write to
     * it when their responses arrive.
     */
    private FragmentAccountBinding binding;

    /**
     * Obtained in onCreateView; supplies login state, user id, cached balance and the tour flags
     * that updateList and the wallet requests read.
     */
    private AppPreference appPreference;

    /**
     * One dialog instance is shared by getWalletDetails and rechargeWallet; it is shown before a
     * request and cancelled in their response, failure and offline paths.
     */
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    /**
     * The account actions list; its contents depend on login state and are rebuilt by updateList.
     */
    private final ArrayList<MenuItem> menuItems = new ArrayList<>();
    /**
     * Static information and help entries, identical for logged-in and guest users.
     */
    private final ArrayList<MenuItem> settingsItems = new ArrayList<>();

    /**
     * Id string of the payment method picked in the wallet dialog; showPayment sets it to the
     * first method, a radio click replaces it, and the charge button sends it.
     */
    private String current;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountBinding.inflate(inflater, container, false);

        // Must be assigned before updateList below, which reads login state and cached values
        // through it.
        appPreference = AppPreference.getInstance(getActivity());

        binding.rechargeWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown before the online check in getWalletDetails, which is why that method's
                // offline branch cancels it.
                progressDialog.show(getChildFragmentManager(), "");

                getWalletDetails();
            }
        });


        // Populates both menus and the header fields from preferences every time the view is
        // created.
        updateList();

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view hierarchy so the fragment does not keep views alive after they are
        // destroyed.
        binding = null;
    }

    public void updateList() {
        // Both adapters keep a reference to their list, which is filled further down in this
        // method. The items are therefore present before the first layout pass even though
        // setAdapter runs first. A refresh (updateProfile) starts the lists anew.
        menuItems.clear();
        settingsItems.clear();
        MenuAdapter menuAdapter = new MenuAdapter(menuItems) {
            @Override
            public void onItemClicked(MenuItem menuItem) {
                // Ids match the items added further down; 101 exists only for guests, and the
                // login check is repeated before opening LoginActivity.
                switch (menuItem.getId()) {
                    case 101:
                        if (!appPreference.isLoggedIn()) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case 109:
                        startActivity(new Intent(getActivity(), SupportActivity.class));
                        break;
                    case 122:
                        startActivity(new Intent(getActivity(), FriendsActivity.class));
                        break;
                    case 119:
                        startActivity(new Intent(getActivity(), FavoritesProductsActitvity.class));
                        break;
                    case 108:
                        // Clears all stored preferences, opens SplashActivity and finishes the
                        // host activity, so the account screen is not left on the back stack after
                        // logout.
                        appPreference.clearAll();
                        startActivity(new Intent(getActivity(), SplashActivity.class));
                        requireActivity().finish();
                        break;
                    case 120:
                        startActivity(new Intent(getActivity(), ClubActivity.class));
                        break;
                    case 1010:
                        startActivity(new Intent(getActivity(), AccountManagementActivity.class));
                        break;
                    case 123:
                        startActivity(new Intent(getActivity(), AlarmManageActivity.class));
                        break;
                    case 121:
                        // The request dialog is created with an empty string argument and hosted
                        // by this fragment's child manager.
                        RequestProductDialog productDialog = RequestProductDialog.newInstance("");
                        productDialog.show(getChildFragmentManager(), "");
                        break;
                }
            }
        };
        binding.userRecycler.setAdapter(menuAdapter);
        binding.userRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));


        MenuAdapter settingsAdapter = new MenuAdapter(settingsItems) {
            @Override
            public void onItemClicked(MenuItem menuItem) {
                // Every information item opens the same activity with the item's title; the "id"
                // extra chosen below selects which page it shows.
                Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                intent.putExtra("title", menuItem.getTitle());

                switch (menuItem.getId()) {
                    case 105:
                        intent.putExtra("id", "about");
                        break;
                    case 106:
                        intent.putExtra("id", "terms");
                        break;
                    case 112:
                        intent.putExtra("id", "help");
                        break;
                    case 107:
                        intent.putExtra("id", "contact");
                        break;
                    case 113:
                        // Removes the tour flags from preferences; item 113 returns early so no
                        // activity starts and only the toast is shown.
                        appPreference.removeKey("IS_INQUIRY_TOUR_ENABLED");
                        appPreference.removeKey("IS_TOUR_ENABLED");
                        appPreference.removeKey("IS_HOME_Tour_Enabled");
                        appPreference.removeKey("IS_SEARCH_Tour_Enabled");
                        appPreference.removeKey("IS_Cart_Fragment_Tour_Enabled");
                        appPreference.removeKey("IS_Basket_Tour_Enabled");

                        Toast.makeText(requireContext(), "برای مشاهده ی راهنما برنامه را ببندید و مجددا باز کنید.", Toast.LENGTH_SHORT).show();

                        return;
                }

                startActivity(intent);
            }
        };
        binding.settingRecycler.setAdapter(settingsAdapter);
        binding.settingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));


        /** Set info */
        String profileImage = appPreference.getString("SP_KEY_IS_PROFILE_IMAGE", "");

        // Falls back to a fixed guest label when no user name is stored.
        binding.username.setText(appPreference.getString("SP_KEY_USER_NAME", "کاربر میهمان"));
        // The cached balance defaults to "0" and must be an integer string for Integer.parseInt;
        // the value is formatted with addMoneyDivider and a currency suffix.
        binding.walletBallance.setText(String.format("%s تومان", Utilities.addMoneyDivider(Integer.parseInt(appPreference.getString("wallet_ballance", "0")))));
        // Logged-in users get eight account items; guests get only the login entry with id 101.
        if (appPreference.isLoggedIn()) {
            menuItems.add(new MenuItem("تکمیل و ویرایش اطلاعات", 1010, R.drawable.ic_menu_userdetails));
            menuItems.add(new MenuItem("درخواست کالا", 121, R.drawable.ic_product_box));
            menuItems.add(new MenuItem("درخواست پشتیبانی", 109, R.drawable.ic_support));
            menuItems.add(new MenuItem("مدیریت هشدار", 123, R.drawable.ic_ring));
            menuItems.add(new MenuItem("محصولات نشان شده", 119, R.drawable.ic_bookmark));
            menuItems.add(new MenuItem("دوستان", 122, R.drawable.ic_friends));
            menuItems.add(new MenuItem("باشگاه مشتریان", 120, R.drawable.ic_stars));
            menuItems.add(new MenuItem("خروج از حساب کاربری", 108, R.drawable.ic_close));
        } else {
            menuItems.add(new MenuItem("ورود | ثبت نام", 101, R.drawable.ic_menu_userdetails));
        }


        // Item 113, which resets the tours, is listed first, followed by the four items that open
        // information pages.
        settingsItems.add(new MenuItem("بازنشانی آموزش برنامه", 113, R.drawable.ic_menu_help));
        settingsItems.add(new MenuItem("آموزش استفاده", 112, R.drawable.ic_menu_info));
        settingsItems.add(new MenuItem("درباره ی ما", 105, R.drawable.ic_menu_info));
        settingsItems.add(new MenuItem("قوانین استفاده", 106, R.drawable.ic_menu_info));
        settingsItems.add(new MenuItem("تماس با ما", 107, R.drawable.ic_menu_support));

        // The image loads only when the stored URL is not blank; otherwise the layout's own image
        // stays. The placeholder is shown while Glide loads and the result is cropped to a circle.
        if (!profileImage.trim().isEmpty()) {
            Glide.with(requireContext())
                    .load(profileImage)
                    .placeholder(R.drawable.slidingmenu_profile_ic)
                    .circleCrop()
                    .into(binding.profile);
        }
    }

    private void getWalletDetails() {
        // The progress dialog was already shown by the click handler. When offline, it is closed
        // and a toast appears here.
        if (Utilities.isOnline(requireContext())) {
            // Requests the wallet settings for the stored user id; the parse below reads the error
            // body when there is no successful body, so both outcomes go through the same JSON
            // handling.
            APIBaseCreator.getAPIAdapter()
                    .getWalletSettings(appPreference.getUserId())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // Cancelled first, so the progress dialog closes even if reading
                                // or parsing below throws.
                                progressDialog.cancel();

                                String strResultResponse;
                                if (response.body() != null) {
                                    strResultResponse = response.body().string();
                                } else {
                                    strResultResponse = response.errorBody().string();
                                }
                                JSONObject object = new JSONObject(strResultResponse);

                                /** Set ballance */
                                appPreference.setString("wallet_ballance", object.getString("balance"));


                                /** Show payments */
                                showWalletDialog(object.getString("payments"));

                                // The main balance label is refreshed from the same cached key
                                // after the dialog is shown.
                                binding.walletBallance.setText(String.format("%s تومان", Utilities.addMoneyDivider(Integer.parseInt(appPreference.getString("wallet_ballance", "0")))));

                            } catch (Exception e) {
                                // Any I/O or JSON failure is only logged; no message is shown to
                                // the user.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            t.printStackTrace();

                            progressDialog.cancel();
                        }
                    });

        } else {
            progressDialog.cancel();
            Toast.makeText(getActivity(), getString(R.string.message_error_no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike getWalletDetails, this method shows the progress dialog itself, so its offline branch
     * only shows a toast.
     */
    private void rechargeWallet(String price, String type) {
        if (Utilities.isOnline(requireContext())) {

            progressDialog.show(getChildFragmentManager(), "");

            APIBaseCreator.getAPIAdapter()
                    .rechargeWallet(appPreference.getUserId(), price, type).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        progressDialog.cancel();

                        String strResultResponse = null;
                        if (response.body() != null) {
                            strResultResponse = response.body().string();
                        } else {
                            strResultResponse = response.errorBody().string();
                        }


                        JSONObject object = new JSONObject(strResultResponse);

                        // The response must contain a boolean "error"; when it is false and there
                        // is no "link", nothing visible happens.
                        if (object.getBoolean("error")) {
                            Toast.makeText(getActivity(), "با عرض پوزش خطایی رخ داده است!", Toast.LENGTH_SHORT).show();
                        } else if (object.has("link")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(object.getString("link")));
                            // The payment link opens through walletActivity, so returning from it
                            // triggers a balance refresh.
                            walletActivity.launch(intent);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();

                    progressDialog.cancel();
                }
            });

        } else {
            Toast.makeText(getActivity(), getString(R.string.message_error_no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires; the result code is ignored, so cancelling the payment
     * also refreshes the balance.
     */
    private final ActivityResultLauncher<Intent> walletActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        getWalletBalance();
    });

    /**
     * A silent refresh with no progress dialog; on failure the cached balance and label keep their
     * old value.
     */
    private void getWalletBalance() {
        if (Utilities.isOnline(requireContext())) {
            APIBaseCreator.getAPIAdapter()
                    .getWalletBalance(appPreference.getUserId())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String strResultResponse;
                                if (response.body() != null) {
                                    strResultResponse = response.body().string();
                                } else {
                                    strResultResponse = response.errorBody().string();
                                }
                                // Caches the new balance, then reads it back to format the label
                                // the same way as the other balance displays.
                                appPreference.setString("wallet_ballance", new JSONObject(strResultResponse).getString("balance"));

                                binding.walletBallance.setText(String.format("%s تومان", Utilities.addMoneyDivider(Integer.parseInt(appPreference.getString("wallet_ballance", "0")))));
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        } else {
            Toast.makeText(getActivity(), "برای بروز رسانی میزان موجودی یف پول به اینترنت مصل شوید!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the recharge dialog from a custom layout; the payment options must be added before it
     * is shown.
     */
    private void showWalletDialog(String payments) throws JSONException {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_wallet_charge, null);
        RadioGroup paymentTypes = view.findViewById(R.id.paymentTypes);
        Button charge = view.findViewById(R.id.charge);
        TextView currentBalance = view.findViewById(R.id.wallet_ballance);
        // Shows the balance just cached by getWalletDetails.
        currentBalance.setText(String.format("%s تومان", Utilities.addMoneyDivider(Integer.parseInt(appPreference.getString("wallet_ballance", "0")))));

        EditText editText = view.findViewById(R.id.charge_amount);

        // Radio buttons are created from the payments array; when the array is empty the group
        // stays empty.
        showPayment(new JSONArray(payments), paymentTypes);

        builder.setView(view);
        AlertDialog dialog = builder.create();

        charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty amount keeps the dialog open and puts an error on the field; otherwise
                // the dialog closes and the keyboard is hidden before any request.
                if (editText.getText().toString().isEmpty()) {
                    editText.requestFocus();
                    editText.setError("مبلغ افزایش را وارد کنید");
                } else {
                    dialog.cancel();

                    Utilities.hideKayboard(getActivity(), editText);

                    // -1 is RadioGroup's value for no selection. Since showPayment checks button 0
                    // whenever payments exist, this only skips the request when there are no
                    // methods, after the dialog has already closed.
                    if (paymentTypes.getCheckedRadioButtonId() != -1) {
                        // Sends the trimmed amount together with the method id held in current.
                        rechargeWallet(editText.getText().toString().trim(), current);
                    }
                }
            }
        });

        dialog.show();
    }

    private void showPayment(JSONArray jsonPayments, RadioGroup paymentTypes) throws JSONException {

        // With no payment methods, no buttons are added and current keeps its earlier value.
        if (jsonPayments.length() <= 0) {
            return;
        }

        // The font is loaded once per call and shared by all buttons in the group.
        Typeface font = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/iran_medium.ttf");

        for (int i = 0; i < jsonPayments.length(); i++) {
            JSONObject payment = jsonPayments.getJSONObject(i);

            String id = payment.getString("id");

            RadioButton button = new RadioButton(getActivity());

            button.setTextSize(17);
            button.setPadding(10, 10, 10, 10);
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_dark));
            button.setTypeface(font);
            // Button ids are the array indexes, so two payments give ids 0 and 1, and check(0)
            // below selects the first one.
            button.setId(i);
            button.setText(payment.getString("name"));

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the id captured for this button, so current follows the option the
                    // user tapped.
                    current = id;
                }
            });

            paymentTypes.addView(button);
        }

        // check() does not trigger the click listeners set above, so the next line sets current
        // for the default choice itself.
        paymentTypes.check(0);

        current = jsonPayments.getJSONObject(0).getString("id");
    }
}
