package ir.lanmerel.capoot.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Busy spinner shown while a request runs. Screens keep one instance and show and cancel it
 * around each request, sometimes showing it again while it is still up.
 */
public class DelayedProgressDialog extends DialogFragment {

    /**
     * Set from show until cancel or a dismissal. isAdded() cannot be used instead: the add
     * transaction of show runs later, so a second show right after the first would add the same
     * fragment twice.
     */
    private boolean shown = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code, so the dialog needs no layout file
        ProgressBar progressBar = new ProgressBar(requireContext());
        progressBar.setIndeterminate(true);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        return progressBar;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the spinner shows, without the dialog's white box
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Already up (or about to be): showing it again would add the fragment a second time
        if (shown)
            return;
        shown = true;
        super.show(manager, tag);
    }

    /**
     * Closes the dialog if it is up; does nothing when it was never shown or is already closed.
     * State loss is allowed because responses may arrive after the screen has been stopped.
     */
    public void cancel() {
        if (!shown)
            return;
        shown = false;
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Closed by the back key or with its screen: the next show must work again
        shown = false;
        super.onDismiss(dialog);
    }
}
