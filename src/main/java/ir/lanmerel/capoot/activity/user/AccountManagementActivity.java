/*
 * Loads the user's profile from the server and lets each field be edited and saved back. onCreate
 * shows the stored name and picture at once and requests the user data. setUserDatas turns the
 * returned array into header and field rows, keeps the location, city and state fields aside, and
 * builds the city selector from them. Edits go out through setUserInfo from three places: the text
 * dialog, the city selector and the map picker. Each SET_USER_INFO reply writes the saved values
 * back, and a failed load or any request error replaces the screen with the no-connection screen.
 */
package ir.lanmerel.capoot.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.shivtechs.maplocationpicker.LocationPickerActivity;
import com.shivtechs.maplocationpicker.MapUtility;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.NoConnectionActivity;
import ir.lanmerel.capoot.adapter.UserMngAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.ActivityUserManagementBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.model.FieldHeaderItem;
import ir.lanmerel.capoot.model.FieldItem;
import ir.lanmerel.capoot.utils.AppConstants;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.CitySelectorDialog;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the user's name, picture and profile fields; a tapped field is edited in a dialog (city and
 * state in the city selector, the location in the map picker) and saved on the server.
 */
public class AccountManagementActivity extends FullAppCompatActivity implements RequestListener {

    private ActivityUserManagementBinding binding;
    private AppPreference appPreference;
    private RequestManager requestManager;
    private UserMngAdapter userMngAdapter;
    /**
     * Holds both headers and fields; setUserDatas rebuilds it on every user-data response, and it
     * is handed to the adapter.
     */
    private final ArrayList<FieldHeaderItem> userFields = new ArrayList<>();
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    /**
     * The location field, which is kept out of the list. It is null until the user data loads or a
     * location is saved for the first time.
     */
    private FieldItem latlang;
    /**
     * The city and state rows that setUserDatas finds. Each stays null when no field id contains
     * its word.
     */
    private FieldItem cityField, stateField;
    /**
     * This is built in setUserDatas, so it exists only after the user data has loaded, which is
     * also when the city and state rows that open it first appear.
     */
    private CitySelectorDialog citySelectorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "تکمیل و ویرایش اطلاعات"));

        appPreference = AppPreference.getInstance(this);
        requestManager = new RequestManager(this);

        // What is stored already shows while the user data loads
        binding.username.setText(appPreference.getString(AppConstants.SP_KEY_USER_NAME, ""));
        // With no stored picture the empty default is passed, and showProfileImage does nothing.
        showProfileImage(appPreference.getString(AppConstants.SP_KEY_IS_PROFILE_IMAGE, ""));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userMngAdapter = new UserMngAdapter(this, userFields) {
            @Override
            public void onEdit(FieldItem item) {
                // Any id containing city or state opens the selector, which saves city and state
                // together rather than only the tapped one.
                if (item.getId().contains("city") || item.getId().contains("state")) {
                    citySelectorDialog.getDialog().show();
                } else {
                    showEditDialog(item);
                }
            }
        };
        binding.recyclerView.setAdapter(userMngAdapter);

        binding.addLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(currentContext, LocationPickerActivity.class);
                // The picker reads this static key, so it has to be set before it is launched.
                MapUtility.apiKey = "YOUR_MAPS_API_KEY";
                // A stored "lat,lng" is where the picker starts
                if (latlang != null && latlang.getValue() != null) {
                    // A stored value such as "35.7,51.4" splits into two parts that give the
                    // picker its start position. Any other number of parts adds no start position.
                    String[] latlng = latlang.getValue().split(",");
                    if (latlng.length == 2) {
                        intent.putExtra(MapUtility.LATITUDE, latlng[0]);
                        intent.putExtra(MapUtility.LONGITUDE, latlng[1]);
                    }
                }
                // The picked point comes back in mStartForResult.
                mStartForResult.launch(intent);
            }
        });

        binding.progress.setVisibility(View.VISIBLE);
        requestManager.getUserData(appPreference.getUserId());
    }

    private void showEditDialog(final FieldItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(currentContext);
        builder.setTitle("ویرایش");

        final EditText editText = new EditText(currentContext);
        // The font is loaded from the assets each time the dialog opens.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/iran.ttf");
        editText.setTypeface(typeface);
        editText.setText(item.getValue());
        editText.setHint(item.getTitle() + " خود را وارد کنید");
        // Only a type equal to "number", in any letter case, switches to numeric input; a null
        // type keeps the default input.
        if (item.getType() != null && item.getType().equalsIgnoreCase("number"))
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A limit of zero or less means the length is not limited.
        if (item.getLimit() > 0)
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getLimit())});
        builder.setView(editText);

        builder.setPositiveButton("ذخیره", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.show(getSupportFragmentManager(), "");
                // The value is trimmed before it is sent. The row itself changes only when the
                // SET_USER_INFO reply comes back.
                requestManager.setUserInfo(appPreference.getUserId(), item.getId(), editText.getText().toString().trim());
            }
        });
        builder.setNegativeButton("انصراف", null);
        builder.show();
    }

    private void showProfileImage(String url) {
        // A null or blank url leaves the image view as it is.
        if (url == null || url.trim().isEmpty())
            return;
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.slidingmenu_profile_ic)
                .circleCrop()
                .into(binding.profileImage);
    }

    /**
     * Fills the list the way CheckoutActivity does with its user fields: the location is kept out
     * of the list (the map picker edits it), and the city and state rows start the city selector.
     */
    private void setUserDatas(JSONArray array) throws JSONException {
        Gson gson = new Gson();
        // Everything kept from a previous load is reset, so a field missing from this response
        // leaves no stale reference behind.
        userFields.clear();
        latlang = cityField = stateField = null;
        for (int i = 0; i < array.length(); i++) {
            // An entry without a value is a section title over the rows after it
            if (!array.getJSONObject(i).has("value")) {
                FieldHeaderItem header = gson.fromJson(array.getString(i), FieldHeaderItem.class);
                // updateLastSelected compares every entry's id
                if (header.getId() == null)
                    header.setId("");
                userFields.add(header);
                continue;
            }

            FieldItem fieldItem = gson.fromJson(array.getString(i), FieldItem.class);
            // A null value becomes empty, so the trim and isEmpty checks below and the edit dialog
            // never see null.
            if (fieldItem.getValue() == null)
                fieldItem.setValue("");

            // An entry with a value must carry an id. A null id throws here, and
            // onResponseReceived then opens the no-connection screen.
            if (fieldItem.getId().equalsIgnoreCase("latlng")) {
                latlang = fieldItem;
                // Only a non-blank stored location switches the location button's text to the edit
                // wording.
                if (!latlang.getValue().trim().isEmpty())
                    binding.locationTxt.setText("ویرایش موقعیت مکانی");
                continue;
            }
            // The checks run in this order, so an id containing both words counts as the city.
            if (fieldItem.getId().contains("city"))
                cityField = fieldItem;
            else if (fieldItem.getId().contains("state"))
                stateField = fieldItem;
            userFields.add(fieldItem);
        }
        userMngAdapter.notifyDataSetChanged();

        // The selector is rebuilt on every load with the current city and state values, or with
        // null where no such row exists.
        citySelectorDialog = new CitySelectorDialog(this, cityField == null ? null : cityField.getValue(), stateField == null ? null : stateField.getValue()) {
            @Override
            public void onCitySelected(String city, String state) {
                try {
                    // City and state go together in one request, under the ids of their rows
                    JSONArray shippingArray = new JSONArray();
                    JSONObject cityObject = new JSONObject();
                    // When there is no city or state row, these fallback ids are sent instead.
                    cityObject.put("id", cityField == null ? "shipping_city" : cityField.getId());
                    cityObject.put("value", city);
                    JSONObject stateObject = new JSONObject();
                    stateObject.put("id", stateField == null ? "shipping_state" : stateField.getId());
                    stateObject.put("value", state);
                    shippingArray.put(cityObject);
                    shippingArray.put(stateObject);

                    progressDialog.show(getSupportFragmentManager(), "");
                    // This overload sends the whole array, unlike the id-and-value form that the
                    // edit dialog and the map picker use.
                    requestManager.setUserInfo(appPreference.getUserId(), shippingArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Only a picker result that carries an address is saved, as "lat,lng".
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled picker, or one that returns no data, saves nothing.
                    if (result.getResultCode() != RESULT_OK || result.getData() == null)
                        return;
                    Intent data = result.getData();
                    if (data.getStringExtra(MapUtility.ADDRESS) != null) {
                        // The two doubles are joined as text; for example, 35.7 and 51.4 give
                        // "35.7,51.4", the same form the picker's start position is later split
                        // from.
                        double selectedLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                        double selectedLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
                        progressDialog.show(getSupportFragmentManager(), "");
                        requestManager.setUserInfo(appPreference.getUserId(), "latlng", selectedLatitude + "," + selectedLongitude);
                    }
                }
            });

    /**
     * On any request error this screen is replaced by the no-connection screen, which can open it
     * again by this name.
     */
    private void onErrorEccured() {
        Intent in = new Intent(this, NoConnectionActivity.class);
        // The screen's name and its own extras go along so that the no-connection screen can
        // reopen it as it was.
        in.putExtra("class", "AccountManagementActivity");
        in.putExtras(getIntent());
        startActivity(in);
        // This screen finishes, so the no-connection screen replaces it instead of opening above
        // it.
        finish();
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            JSONObject mainObject = new JSONObject(response[0].toString());
            if (requestId == RequestManager.RequestId.GET_USER_DATA) {
                binding.progress.setVisibility(View.GONE);
                if (!mainObject.getBoolean("status")) {
                    Toast.makeText(currentContext, mainObject.optString("message"), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty username leaves the stored name that onCreate showed.
                if (!mainObject.optString("username").isEmpty())
                    binding.username.setText(mainObject.getString("username"));

                // The account tab reads the picture from this preference
                String image = mainObject.optString("image");
                // The picture is stored and redrawn only when the server's picture differs, so an
                // unchanged picture is neither reloaded nor sent on to the main screen.
                if (!image.isEmpty() && !image.equals(appPreference.getString(AppConstants.SP_KEY_IS_PROFILE_IMAGE, ""))) {
                    appPreference.setString(AppConstants.SP_KEY_IS_PROFILE_IMAGE, image);
                    showProfileImage(image);
                    if (MainActivity.mainActivity != null)
                        MainActivity.mainActivity.updateProfile();
                }

                // A missing data array throws here and, as a failed load, opens the no-connection
                // screen.
                setUserDatas(mainObject.getJSONArray("data"));
            } else if (requestId == RequestManager.RequestId.SET_USER_INFO) {
                progressDialog.cancel();
                if (mainObject.getBoolean("status")) {
                    // The server sends back what it saved; each value is shown in its row
                    JSONArray data = mainObject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        String id = object.getString("id"), value = object.getString("value");
                        if (id.equalsIgnoreCase("latlng")) {
                            // A location saved before any was loaded has no field yet, so one is
                            // created here for the picker to start from next time.
                            if (latlang == null)
                                latlang = new FieldItem("latlng", "موقعیت مکانی", value);
                            latlang.setValue(value);
                            binding.locationTxt.setText("ویرایش موقعیت مکانی");
                        } else
                            userMngAdapter.updateLastSelected(id, value);
                    }
                    // After any successful save, the main screen is asked to update its profile.
                    if (MainActivity.mainActivity != null)
                        MainActivity.mainActivity.updateProfile();
                } else
                    Toast.makeText(currentContext, mainObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Without its fields this screen has nothing to show
            if (requestId == RequestManager.RequestId.GET_USER_DATA)
                onErrorEccured();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        // Any error, whether on a save or on the load, makes this screen leave.
        progressDialog.cancel();
        onErrorEccured();
    }
}
