/*
 * Builds an alert dialog with linked state and city spinners and reports a confirmed choice to the
 * subclass. The constructor fills in defaults and builds the dialog at once, and callers show it
 * through getDialog. Picking a state reloads the city list. Confirm calls onCitySelected only when
 * the pair has changed.
 */
package ir.lanmerel.capoot.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import ir.lanmerel.capoot.R;

public abstract class CitySelectorDialog {


    private Activity activity;
    private AlertDialog dialog;
    private String currentState;
    private String currentCity;

    /**
     * A null or empty city becomes "0" and a null or empty state becomes a fixed Persian state
     * name, so the spinner lookups always get text.
     */
    public CitySelectorDialog(Activity activity, String city, String state) {
        if (city == null || city.isEmpty()) {
            city = "0";
        }
        if (state == null || state.isEmpty()) {
            state = "اصفهان";
        }
        this.activity = activity;
        currentCity = city;
        currentState = state;

        createCitySelectorDialog();
    }

    private void createCitySelectorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_city_selector, null);
        final String[] statesFa = activity.getResources().getStringArray(R.array.states_fa);
        final TextView confirm = view.findViewById(R.id.button_confirm);
        final TextView cancel = view.findViewById(R.id.button_cancel);
        final AppCompatSpinner stateSpinner = view.findViewById(R.id.state_spinner);
        final AppCompatSpinner citySpinner = view.findViewById(R.id.city_spinner);

        // The first city list comes from the stored state, so both spinners start out consistent
        // before any listener runs.
        final String[] cityArray = Utilities.getCitiesList(activity.getResources(), currentState);

        stateSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.list_spinner_row, statesFa));
        citySpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.list_spinner_row, cityArray));

        // The stored state is Persian, so it is looked up in states_fa.
        stateSpinner.setSelection(Utilities.getCityIndex(activity.getResources(), statesFa, currentState));
        citySpinner.setSelection(Utilities.getCityIndex(activity.getResources(), cityArray, currentCity));

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a state replaces the city list; it also fires once when the dialog is
                // first shown, so the stored city is selected again where the list holds it.
                String[] cities = Utilities.getCitiesList(activity.getResources(), statesFa[position]);
                citySpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.list_spinner_row, cities));
                citySpinner.setSelection(Utilities.getCityIndex(activity.getResources(), cities, currentCity));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        builder.setView(view);

        dialog = builder.create();

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read by position from states_fa, while the city is the text of the
                // selected adapter item.
                String currState = statesFa[stateSpinner.getSelectedItemPosition()];
                String currCity = citySpinner.getSelectedItem().toString();

                // The comparison ignores case. For example, confirming the same pair again calls
                // nothing, while changing only the city updates the stored pair and then calls
                // onCitySelected with it.
                if (!currState.equalsIgnoreCase(currentState) || !currCity.equalsIgnoreCase(currentCity)) {
                    currentCity = currCity;
                    currentState = currState;
                    onCitySelected(currCity, currState);
                }
                // Both buttons close the dialog with cancel; only the confirm path can report a
                // selection.
                dialog.cancel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Arguments come city first and state second, in the same order as the constructor.
     */
    public abstract void onCitySelected(String city, String state);

}
