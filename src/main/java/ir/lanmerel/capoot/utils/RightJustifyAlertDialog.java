/*
 * An AppCompat alert dialog that always uses RightJustifyTheme, so callers pass only a context.
 */
package ir.lanmerel.capoot.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ir.lanmerel.capoot.R;

public class RightJustifyAlertDialog extends AlertDialog {

    public RightJustifyAlertDialog(Context ctx){
        super(ctx, R.style.RightJustifyTheme);
    }
}
