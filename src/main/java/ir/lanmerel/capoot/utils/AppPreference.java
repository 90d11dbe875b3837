package ir.lanmerel.capoot.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ir.lanmerel.capoot.model.Category;

/**
 * The app's stored settings and user data, kept in one SharedPreferences file.
 */
public class AppPreference {

    private static final String PREF_NAME = "capoot_pref";
    private static AppPreference instance;
    private final SharedPreferences preferences;

    private AppPreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppPreference getInstance(Context context) {
        if (instance == null)
            instance = new AppPreference(context);
        return instance;
    }

    public String getUserId() {
        return getString(AppConstants.SP_KEY_USER_ID);
    }

    public boolean isLoggedIn() {
        return getBoolean(AppConstants.SP_KEY_IS_LOGGED_IN, false);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearAll() {
        preferences.edit().clear().apply();
    }

    // Cached server replies live in the same file, under their own keys
    public String getCacheString(String key) {
        return getString(key);
    }

    public void setCacheString(String key, String value) {
        setString(key, value);
    }

    public String getBrand() {
        return getString(AppConstants.SP_KEY_BRAND);
    }

    public String getBrandName() {
        return getString(AppConstants.SP_KEY_BRAND_NAME);
    }

    // The chosen brand as SelectBrandsActivity stores it: its id and name, its main brand's name
    // and the two together, which the home screen's header and product request read
    public void setBrand(String mainName, Category category) {
        setString(AppConstants.SP_KEY_BRAND, "" + category.getCatId());
        setString(AppConstants.SP_KEY_BRAND_NAME, category.getTitle());
        setString(AppConstants.SP_KEY_MAIN_BRAND_NAME, mainName);
        setString(AppConstants.SP_KEY_BRAND_FULL_NAME, mainName + " / " + category.getTitle());
    }

    // Each tour shows until its flag is set to false; removing the key shows it again
    public boolean isHomeTourEnabled() {
        return getBoolean(AppConstants.IS_HOME_Tour_Enabled, true);
    }

    public boolean isCartFragmentTourEnabled() {
        return getBoolean(AppConstants.IS_Cart_Fragment_Tour_Enabled, true);
    }

    public boolean isBasketTourEnabled() {
        return getBoolean(AppConstants.IS_Basket_Tour_Enabled, true);
    }

    public boolean isInquiryTourEnabled() {
        return getBoolean(AppConstants.IS_INQUIRY_TOUR_ENABLED, true);
    }
}
