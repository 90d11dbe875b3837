package com.shivtechs.maplocationpicker;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maplocationpicker library, which no registry serves, and for its map, which
 * cannot be had here: the user types an address, a latitude and a longitude (the coordinates start
 * from the LATITUDE and LONGITUDE extras, given as strings or numbers). Confirming returns
 * RESULT_OK with ADDRESS (a String) and LATITUDE and LONGITUDE (doubles); coordinates that are not
 * numbers in range are marked on their field instead.
 */
public class LocationPickerActivity extends AppCompatActivity {

    private EditText addressField;
    private EditText latitudeField;
    private EditText longitudeField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);

        // the ids are the library's resources (stubs/res), resolved as a merged library's are
        addressField = field(form, "picker_address", "نشانی",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        latitudeField = field(form, "picker_latitude", "عرض جغرافیایی", number);
        longitudeField = field(form, "picker_longitude", "طول جغرافیایی", number);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            latitudeField.setText(coordinateExtra(extras.get(MapUtility.LATITUDE)));
            longitudeField.setText(coordinateExtra(extras.get(MapUtility.LONGITUDE)));
        }

        Button confirm = new Button(this);
        confirm.setId(getResources().getIdentifier("picker_confirm", "id", getPackageName()));
        confirm.setText("تأیید");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });
        form.addView(confirm);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        setContentView(scroll);
    }

    private EditText field(LinearLayout form, String idName, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setId(getResources().getIdentifier(idName, "id", getPackageName()));
        field.setHint(hint);
        field.setInputType(inputType);
        form.addView(field, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return field;
    }

    private static String coordinateExtra(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    private void confirm() {
        Double latitude = coordinate(latitudeField, 90);
        Double longitude = coordinate(longitudeField, 180);
        if (latitude == null || longitude == null)
            return;
        Intent data = new Intent();
        data.putExtra(MapUtility.ADDRESS, addressField.getText().toString().trim());
        data.putExtra(MapUtility.LATITUDE, latitude.doubleValue());
        data.putExtra(MapUtility.LONGITUDE, longitude.doubleValue());
        setResult(RESULT_OK, data);
        finish();
    }

    /** The field's number if it is one within ±limit, else null with the field marked. */
    private static Double coordinate(EditText field, double limit) {
        StringBuilder text = new StringBuilder();
        for (char c : field.getText().toString().trim().toCharArray()) {
            // Persian and Arabic-Indic digits and the Arabic decimal separator, as typed on a Persian keyboard
            if (c >= '\u06F0' && c <= '\u06F9')
                c = (char) ('0' + c - '\u06F0');
            else if (c >= '\u0660' && c <= '\u0669')
                c = (char) ('0' + c - '\u0660');
            else if (c == '\u066B')
                c = '.';
            text.append(c);
        }
        try {
            double value = Double.parseDouble(text.toString());
            if (Math.abs(value) <= limit)
                return value;
        } catch (NumberFormatException e) {
            // marked below
        }
        field.setError("عددی بین " + (int) -limit + " و " + (int) limit + " وارد کنید");
        return null;
    }
}
