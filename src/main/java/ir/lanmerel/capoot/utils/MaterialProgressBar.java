package ir.lanmerel.capoot.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning progress view placed in layouts (loading rows, image slides, the final receipt).
 */
public class MaterialProgressBar extends ProgressBar {

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // It only ever shows "busy", never an amount
        setIndeterminate(true);
    }
}
