/*
 * Binds the activity_select_brand layout, whose root is a ConstraintLayout, into an immutable
 * holder of seven child views. inflate parses the layout and passes its root to bind. bind looks
 * up each id in a fixed order and builds the holder only when all seven are present; otherwise it
 * throws, naming the first missing id. The binding sets no adapter, text or listener, so filling
 * the list, handling the search field and reacting to nextButton is left to the caller.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.lanmerel.capoot.R;

public final class ActivitySelectBrandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout6;

    /**
     * Typed ConstraintLayout, so the layout must declare that class for this id; a FrameLayout
     * here would fail the lookup with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final AppCompatTextView messageBody;

    @NonNull
    public final LinearLayoutCompat messageLayout;

    /**
     * Typed as a LinearLayoutCompat rather than a Button, so only View and LinearLayoutCompat
     * methods are available on it; a click listener must be set on this layout view.
     */
    @NonNull
    public final LinearLayoutCompat nextButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * An autocomplete field with no adapter attached here; it offers suggestions only once the
     * caller sets one.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView searchBrands;

    private ActivitySelectBrandBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout6,
            @NonNull ConstraintLayout frameLayout, @NonNull AppCompatTextView messageBody,
            @NonNull LinearLayoutCompat messageLayout, @NonNull LinearLayoutCompat nextButton,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatAutoCompleteTextView searchBrands) {
        this.rootView = rootView;
        this.appBarLayout6 = appBarLayout6;
        this.frameLayout = frameLayout;
        this.messageBody = messageBody;
        this.messageLayout = messageLayout;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
        this.searchBrands = searchBrands;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root for bind, while a
        // non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_select_brand, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectBrandBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first absent view,
        // in order from appBarLayout6 to search_brands.
        missingId: {
            id = R.id.appBarLayout6;
            AppBarLayout appBarLayout6 = rootView.findViewById(id);
            if (appBarLayout6 == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            ConstraintLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.message_body;
            AppCompatTextView messageBody = rootView.findViewById(id);
            if (messageBody == null) {
                break missingId;
            }

            id = R.id.message_layout;
            LinearLayoutCompat messageLayout = rootView.findViewById(id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.next_button;
            LinearLayoutCompat nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_brands;
            AppCompatAutoCompleteTextView searchBrands = rootView.findViewById(id);
            if (searchBrands == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ActivitySelectBrandBinding((ConstraintLayout) rootView, appBarLayout6, frameLayout, messageBody,
                    messageLayout, nextButton, recyclerView, searchBrands);
        }
        // For example, a missing search_brands gives "Missing required view with ID:
        // ir.lanmerel.capoot:id/search_brands".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
