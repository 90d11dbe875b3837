/*
 * Static helpers shared across the app's screens: network and keyboard checks, text cleanup and
 * HTML rendering, toolbar setup, price and date formatting, and province and city lookups over
 * string-array resources. The class keeps no state, so each method works only from its arguments,
 * resources or system services. The province helpers rely on parallel arrays: getCitiesList picks
 * a city array by a province's position in states_fa, and convertStateName maps a states_smbl
 * entry to the states_en entry at the same index. parseRadioButtons and CallBackListener work as a
 * pair, building radio options from JSON and passing the chosen option's id and price to a single
 * listener.
 */
package ir.lanmerel.capoot.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.database.DataSourceAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilities {


    /**
     * Check whether the active network is connected or connecting
     *
     * @return true if the active network is connected, or false if not
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check is
        // what makes airplane mode give false instead of throwing.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static String removeHtmlTags(String html) {
        if(html != null && !html.trim().isEmpty()) {
            // The steps run in order: complete tags become spaces, then a tag left open up to a
            // newline, then text up to the first leftover '>', then the two entities; for example
            // "a<b>c&amp;d" becomes "a c d".
            return html.replaceAll ("<(.*?)\\>", " ").replaceAll ("<(.*?)\\\n", " ").replaceFirst ("(.*?)\\>", " ").replaceAll ("&nbsp;", " ").replaceAll ("&amp;", " ").replaceAll("<img.+?>", "");
        }
        // A null or whitespace-only input gives an empty string rather than null.
        return "";
    }

    public static String removeBackSlash(String name){
        // Deletes every double-quote character, so "a\"b" becomes "ab"; a null name throws
        // NullPointerException.
        return name.replaceAll("\"","");
    }

    public static String RemoveR(String name){
        // Only CR LF pairs are removed; a lone \r or \n stays in the text.
        return name.replaceAll("\\r\\n","");
    }

    public static Drawable getDrawable(Context context, int id,Resources resources) {
        final int version = Build.VERSION.SDK_INT;
        // From Lollipop on, the overload that takes the theme is used so that theme attributes in
        // the drawable resolve.
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            return resources.getDrawable(id, context.getTheme());
        }
        else {
            return resources.getDrawable(id);
        }
    }

    public static ActionBar setToolbar(AppCompatActivity in,String title,String color){
        // The activity's layout must already contain R.id.toolbar, so this must run after
        // setContentView or the cast view is null.
        Toolbar toolbar =  (Toolbar) in.findViewById(R.id.toolbar);

        if(color!=null && !color.isEmpty())
            toolbar.setBackgroundColor(Color.parseColor(color));

        TextView title_view = ((TextView) in.findViewById(R.id.toolbar_title));
        // If the layout has its own title TextView, the text goes there and the toolbar's own
        // title is blanked so the title is not drawn twice.
        if(title_view != null){
            title_view.setText(title);
            toolbar.setTitle("");
        }
        else
            toolbar.setTitle(title);
        // The toolbar is installed before getSupportActionBar is read, so the returned ActionBar
        // wraps this toolbar.
        in.setSupportActionBar(toolbar);
        return in.getSupportActionBar();
    }

    public static ActionBar setToolbar(AppCompatActivity in,String title){
        return setToolbar(in,title,null);
    }

    public static void setupCustomActivtyToolbar(ActionBar actionbar){
        // The actionbar must not be null; the result of setToolbar is the usual argument.
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayShowHomeEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeAsUpIndicator(R.drawable.actionbar_arrow_back);
    }

    public static void setupCustomActivtyCloseToolbar(ActionBar actionbar,int resID){
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayShowHomeEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeAsUpIndicator(resID);
    }
    public static void setupCustomActivtyCloseToolbar(ActionBar actionbar){
        setupCustomActivtyCloseToolbar(actionbar,R.drawable.ic_close);
    }

    public final static boolean isValidEmail(CharSequence target) {
        // A null or empty target is rejected by isEmpty before the pattern runs.
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    public static String convertStateName(Activity in,String state){
        String out = "";
        // A null state throws here; an empty state or one missing from states_smbl returns "".
        if (!state.isEmpty()) {
            ArrayList<String> number =  new ArrayList<>(Arrays.asList(in.getResources().getStringArray(R.array.states_en)));
            ArrayList<String> smbl =  new ArrayList<>(Arrays.asList(in.getResources().getStringArray(R.array.states_smbl)));
            // states_smbl and states_en are read as parallel arrays, so a match at index i yields
            // the English name at the same index.
            int index = smbl.indexOf(state);
            if(index!=-1)
                out = number.get(index);
        }
        return out;
    }

    @SuppressWarnings("deprecation")
    public static Spanned getHtml(Html.ImageGetter imgGetter,String text){
        // strip WordPress [gallery ...] shortcodes before rendering
        while(text.contains("[gallery")){
            // Cuts from "[gallery" through its closing "]" inclusive, hence the +1; an unclosed
            // shortcode is cut to the end of the text.
            int start = text.indexOf("[gallery");
            int end = text.indexOf("]", start) + 1;
            String delet =  text.substring(start, end > start ? end : text.length());
            Log.d("hdb",delet);
            text = text.replace(delet,"\n");
            Log.d("hdb-final",text);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         // From Android N the compact mode is passed; older versions use the two-argument parser.
         return Html.fromHtml(text,Html.FROM_HTML_MODE_COMPACT,imgGetter,null);
        }
        else
            return Html.fromHtml(text,imgGetter,null);

    }

    public static int dpToPx(Resources res, int dp) {
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Scales by the horizontal physical dpi over 160; with xdpi 320, 10 dp gives Math.round(10
        // * 2.0) = 20.
        int px = Math.round(dp * (metrics.xdpi / DisplayMetrics.DENSITY_MEDIUM));

        return px;
    }

    public static int getCartCounts(Context con){
        // A new DataSourceAdapter is built on each call, so the count always comes from a fresh
        // read.
        DataSourceAdapter dbAdapter = new DataSourceAdapter(con);
        return dbAdapter.getAllCartCounts();
    }

    public static Date parseMysqlJustDate(String time) throws ParseException {
        String inputPattern = "yyyy-MM-dd";
        // Uses the device's default locale and time zone; text that doesn't match the pattern
        // throws ParseException.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        return  inputFormat.parse(time);
    }

    public static Date parseMysqlDate(String time) throws ParseException {
        //2010-01-31 23:59:59
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        return  inputFormat.parse(time);
    }

    public static String toMysqlDate(Date d) throws ParseException {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        // Latin digits for the server, whatever the device's locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        return  inputFormat.format(d);
    }

    public static String getCityName(Resources res,String provinceId,String cityId){
        try{
            // Any failure, such as a non-numeric id or an index outside the returned array, lands
            // in the catch, and cityId itself is returned.
            int index = (Integer.parseInt(provinceId) - Integer.parseInt(cityId));
            return getCitiesList(res,provinceId)[index];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cityId;
    }

    public static int getStateIndex(Resources res,String name)
    {
        // Returns 0 when no name matches, the same result as a match on the first entry.
        String[] states = res.getStringArray(R.array.states_en);
        for(int i=0;i<states.length;i++)
        {
            if(states[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return 0;
    }

    public static int getCityIndex(Resources res,String[] cities,String name)
    {
        // Like getStateIndex, no match gives 0; res is not read here.
        for(int i=0;i<cities.length;i++)
        {
            if(cities[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return 0;
    }

    public static String addMoneyDividerCurrency(String price){
        // isNumeric accepts decimals and exponents, so the value is parsed as a double and any
        // fraction of a toman is dropped: "12.5" gives "12 تومان".
        if(isNumeric(price))
            return addMoneyDivider((int) Double.parseDouble(price)) + " تومان";
        else
            return "قیمت ثبت نشده";
    }

    public static String addMoneyDividerCurrency(int price){
        // Zero or a negative price gives the no-price text instead of an amount.
        if(price<=0)
            return "قیمت ثبت نشده";
        else
            return addMoneyDivider(price)  + " تومان";
    }

    public static String addMoneyDividerCurrencyCheckout(int price){
        // The checkout variant shows the free label for zero or negative totals, where the other
        // overload shows the no-price text.
        if(price<=0)
            return "رایگان";
            else
            return addMoneyDivider(price)  + " تومان";
    }

    public static String addMoneyDivider(int price){
        // The US locale keeps Latin digits and groups of three; with the comma separator, 1234567
        // becomes "1,234,567".
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        decimalFormat.setDecimalFormatSymbols(symbols);
        return decimalFormat.format(price);
    }
    public static String[] getCitiesList(Resources res,String state) {

        // Each branch matches the province name against states_fa at fixed positions 0 to 30,
        // ignoring case, so the order of states_fa must match the order of the city arrays below.
        String[] states = res.getStringArray(R.array.states_fa);
        if (state.equalsIgnoreCase(states[0])) {
            return res.getStringArray(R.array.AE);
        } else if (state.equalsIgnoreCase(states[1])) {
            return res.getStringArray(R.array.AW);
        } else if (state.equalsIgnoreCase(states[2])) {
            return res.getStringArray(R.array.AR);
        } else if (state.equalsIgnoreCase(states[3])) {
            return res.getStringArray(R.array.IS);
        } else if (state.equalsIgnoreCase(states[4])) {
            return res.getStringArray(R.array.AL);
        } else if (state.equalsIgnoreCase(states[5])) {
            return res.getStringArray(R.array.IL);
        } else if (state.equalsIgnoreCase(states[6])) {
            return res.getStringArray(R.array.BU);
        } else if (state.equalsIgnoreCase(states[7])) {
            return res.getStringArray(R.array.TE);
        } else if (state.equalsIgnoreCase(states[8])) {
            return res.getStringArray(R.array.CM);
        } else if (state.equalsIgnoreCase(states[9])) {
            return res.getStringArray(R.array.KJ);
        } else if (state.equalsIgnoreCase(states[10])) {
            return res.getStringArray(R.array.KV);
        } else if (state.equalsIgnoreCase(states[11])) {
            return res.getStringArray(R.array.KS);
        } else if (state.equalsIgnoreCase(states[12])) {
            return res.getStringArray(R.array.KZ);
        } else if (state.equalsIgnoreCase(states[13])) {
            return res.getStringArray(R.array.ZA);
        } else if (state.equalsIgnoreCase(states[14])) {
            return res.getStringArray(R.array.SM);
        } else if (state.equalsIgnoreCase(states[15])) {
            return res.getStringArray(R.array.SB);
        } else if (state.equalsIgnoreCase(states[16])) {
            return res.getStringArray(R.array.FA);
        } else if (state.equalsIgnoreCase(states[17])) {
            return res.getStringArray(R.array.QZ);
        } else if (state.equalsIgnoreCase(states[18])) {
            return res.getStringArray(R.array.QM);
        } else if (state.equalsIgnoreCase(states[19])) {
            return res.getStringArray(R.array.KD);
        } else if (state.equalsIgnoreCase(states[20])) {
            return res.getStringArray(R.array.KE);
        } else if (state.equalsIgnoreCase(states[21])) {
            return res.getStringArray(R.array.BK);
        } else if (state.equalsIgnoreCase(states[22])) {
            return res.getStringArray(R.array.KB);
        } else if (state.equalsIgnoreCase(states[23])) {
            return res.getStringArray(R.array.GO);
        } else if (state.equalsIgnoreCase(states[24])) {
            return res.getStringArray(R.array.GI);
        } else if (state.equalsIgnoreCase(states[25])) {
            return res.getStringArray(R.array.LO);
        } else if (state.equalsIgnoreCase(states[26])) {
            return res.getStringArray(R.array.MN);
        } else if (state.equalsIgnoreCase(states[27])) {
            return res.getStringArray(R.array.MK);
        } else if (state.equalsIgnoreCase(states[28])) {
            return res.getStringArray(R.array.HG);
        } else if (state.equalsIgnoreCase(states[29])) {
            return res.getStringArray(R.array.HD);
        } else if (state.equalsIgnoreCase(states[30])) {
            return res.getStringArray(R.array.YA);
        }
        // An unmatched name falls back to the same array as position 7.
        return res.getStringArray(R.array.TE);
    }

    public static String calculateSaveOff(int regular,int total){
        // Integer division truncates: regular 200 and total 150 give (50 * 100) / 200 = "%25", and
        // 3 and 2 give "%33"; a regular of 0 throws ArithmeticException.
        return ("%"+((regular - total) * 100)/regular);
    }

    public static void changeTabsFont(TabLayout tabLayout, Typeface typeface) {
        // Expects the first child of the TabLayout to be the strip holding one ViewGroup per tab,
        // so it only affects tabs that already exist.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                // Only direct TextView children of each tab get the typeface; deeper views are not
                // visited.
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                }
            }
        }
    }

    public static boolean isNumeric(String str)
    {
        try
        {
            // Accepts anything Double.parseDouble does, including "1e3" and "NaN"; a null str
            // throws NullPointerException, which this catch does not cover.
            double d = Double.parseDouble(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }

    public static void hideKayboard(Context context, EditText editText) {
        // A null editText is ignored, since there is no window token to hide from.
        if(editText != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static abstract class CallBackListener implements View.OnClickListener{
        /**
         * These fields start unset and are filled by setParams just before onClick reads them.
         */
        String id;
        String name;
        int price;

        /**
         * Returns this so a caller can set the params and fire onClick in one expression.
         */
        CallBackListener setParams(String id,String name,int price){
            this.id = id;
            this.name  = name;
            this.price = price;
            return this;
        }

        public abstract void onItemClicked(String id,int price);

        @Override
        public void onClick(View v) {
            // Passes on only id and price; name is stored but not given to onItemClicked.
            onItemClicked(id,price);
        }
    };
    /**
     * The same listener serves every button, so each button sets its own option's params on it
     * when tapped.
     */
    public static void parseRadioButtons(Activity in,LinearLayout parent,JSONArray arr,final CallBackListener onItemClicked) throws JSONException {
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            // "name" and "id" are required, since getString throws JSONException if either is
            // missing; "price" is optional and defaults to 0.
            String name = obj.getString("name");
            final String id = obj.getString("id");
            int price = 0;
            if (obj.has("price")) {
                price = obj.getInt("price");
            }
            // Without intent extras the activity is closed and no more buttons are added.
            if(in.getIntent().getExtras() ==null){
                in.finish();
                return;
            }
            // An option with "min" is shown only when the intent's "total" reaches it; with total
            // 50000 and min 100000 it is skipped, and a missing "total" reads as 0.
            if (!obj.has("min") || (in.getIntent().getExtras().getInt("total") >= obj.getInt("min"))) {
                String price_text;

                if (price == 0) {
                    price_text = "رایگان";
                } else {
                    price_text = obj.getInt("price") + " تومان";
                }

                RadioButton button = new RadioButton(in);
                button.setGravity(Gravity.LEFT);
                button.setTextSize(17);
                button.setTextColor(ContextCompat.getColor(in,R.color.green_dark));
                button.setPadding(10, 10, 10, 10);
                button.setText(name + " - " + price_text);
                // price is reassigned above, so the lambda can't capture it; this final copy holds
                // the value for this option.
                final int optionPrice = price;
                button.setOnClickListener(v -> onItemClicked.setParams(id,name,optionPrice).onClick(v));

                parent.addView(button);
            }
        }
    }

    public static String getPassedTime(String passed){
        long diffSeconds;
        long diffMinutes;
        long diffHours;
        long diffDays;
        // Parsed in the device's default time zone and compared with the current clock; text that
        // fails to parse is returned unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long startTime;
        try {
             startTime = sdf.parse(passed).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return passed;
        }
        long endTime = new Date().getTime();
        long diffTime = endTime - startTime;
        Log.d("hdb-","" + diffTime);

        // Each unit is a separate truncated division of the same gap, and the largest nonzero unit
        // is chosen below.
        diffSeconds = diffTime / 1000;
        diffMinutes = diffTime / (60 * 1000);
        diffHours = diffTime / (60 * 60 * 1000);
        diffDays = diffTime / (24 * 60 * 60 * 1000);
        if(diffDays != 0){
            // Multiples of 30 days count as months before weeks are tried: 30 days gives 1 month,
            // 14 gives 2 weeks, 35 gives 5 weeks, and 31 gives 31 days.
            if (diffDays %30 == 0)
                return diffDays/30 + " ماه پیش ";
            else if (diffDays % 7 == 0)
                return (diffDays/7) + " هفته پیش ";
            return diffDays + " روز پیش ";
        }
        else if(diffHours !=0){
            return diffHours + " ساعت پیش";
        }
        else if(diffMinutes != 0){
            return diffMinutes + " دقیقه پیش";
        }
        else if(diffSeconds > 0){
            return diffSeconds + " ثانیه پیش";
        }
        return "لحظاتی پیش";
    }
    /**
     * Applies the same bucketing as the string overload to a gap already in milliseconds, with
     * labels that lack the "ago" word.
     */
    public static String getPassedTime(long diffTime){
        long diffSeconds;
        long diffMinutes;
        long diffHours;
        long diffDays;
        diffSeconds = diffTime / 1000;
        diffMinutes = diffTime / (60 * 1000);
        diffHours = diffTime / (60 * 60 * 1000);
        diffDays = diffTime / (24 * 60 * 60 * 1000);
        if(diffDays != 0){
            if (diffDays %30 == 0)
                return diffDays/30 + " ماه ";
            else if (diffDays % 7 == 0)
                return (diffDays/7) + " هفته ";
            return diffDays + " روز ";
        }
        else if(diffHours !=0){
            return diffHours + " ساعت ";
        }
        else if(diffMinutes != 0){
            return diffMinutes + " دقیقه ";
        }
        else if(diffSeconds > 0){
            return diffSeconds + " ثانیه ";
        }
        return "لحظاتی";
    }
}
