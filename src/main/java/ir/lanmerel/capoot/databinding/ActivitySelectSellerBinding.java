/*
 * Binds the activity_select_seller layout, rooted at a ConstraintLayout, into an immutable holder
 * of nine child views. Either inflate overload parses the layout and hands its root to bind. bind
 * finds each view by id in a fixed order and throws, naming the first id it cannot find. The
 * fields include a recyclerView, an emptylist layout, a ProgressBar, and a qtyField with iconMinus
 * and iconPlus image views and a totalWeight text. The binding attaches no listeners or adapters,
 * so any link between these views is made by its caller.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.lanmerel.capoot.R;

public final class ActivitySelectSellerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout5;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final LinearLayout emptylist;

    @NonNull
    public final ImageView iconMinus;

    @NonNull
    public final ImageView iconPlus;

    /**
     * R.id.progress is also the id of a LinearLayout in the activity_receipt layout. Ids are
     * shared across layouts, so the type is fixed by each layout, and here it must be a
     * ProgressBar.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * Plain text input; no numeric parsing or range limit is applied here, so callers reading a
     * quantity must handle empty or non-numeric text.
     */
    @NonNull
    public final EditText qtyField;

    /**
     * Uses the same R.id.recyclerView constant as the select-brand layout; each binding checks
     * only its own layout's subtree.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView totalWeight;

    private ActivitySelectSellerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout5,
            @NonNull LinearLayout bottom, @NonNull LinearLayout emptylist, @NonNull ImageView iconMinus,
            @NonNull ImageView iconPlus, @NonNull ProgressBar progress, @NonNull EditText qtyField,
            @NonNull RecyclerView recyclerView, @NonNull TextView totalWeight) {
        this.rootView = rootView;
        this.appBarLayout5 = appBarLayout5;
        this.bottom = bottom;
        this.emptylist = emptylist;
        this.iconMinus = iconMinus;
        this.iconPlus = iconPlus;
        this.progress = progress;
        this.qtyField = qtyField;
        this.recyclerView = recyclerView;
        this.totalWeight = totalWeight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectSellerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root for bind, while a
        // non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_select_seller, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectSellerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first absent view,
        // in order from appBarLayout5 to total_weight.
        missingId: {
            id = R.id.appBarLayout5;
            AppBarLayout appBarLayout5 = rootView.findViewById(id);
            if (appBarLayout5 == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.emptylist;
            LinearLayout emptylist = rootView.findViewById(id);
            if (emptylist == null) {
                break missingId;
            }

            id = R.id.icon_minus;
            ImageView iconMinus = rootView.findViewById(id);
            if (iconMinus == null) {
                break missingId;
            }

            id = R.id.icon_plus;
            ImageView iconPlus = rootView.findViewById(id);
            if (iconPlus == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.qty_field;
            EditText qtyField = rootView.findViewById(id);
            if (qtyField == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.total_weight;
            TextView totalWeight = rootView.findViewById(id);
            if (totalWeight == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ActivitySelectSellerBinding((ConstraintLayout) rootView, appBarLayout5, bottom, emptylist,
                    iconMinus, iconPlus, progress, qtyField, recyclerView, totalWeight);
        }
        // For example, a missing qty_field gives "Missing required view with ID:
        // ir.lanmerel.capoot:id/qty_field".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
