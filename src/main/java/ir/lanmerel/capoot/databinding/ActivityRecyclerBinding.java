/*
 * Binds the activity_recycler layout into an immutable holder whose six child fields are never
 * null. inflate parses the layout and passes its root to bind. bind looks up image, loader,
 * notFound, recycleView, swipRefresh and text by id, in that order, and throws on the first one it
 * cannot find. The binding attaches no adapter, listener or visibility state, so switching between
 * the list, the loader and the notFound block is left to its caller.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ActivityRecyclerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final LinearLayout notFound;

    /**
     * A RecyclerView with no adapter or layout manager set here; the caller must supply both
     * before it shows items.
     */
    @NonNull
    public final RecyclerView recycleView;

    /**
     * The refresh container has no listener attached by this class, so pulling to refresh does
     * nothing until the caller sets one.
     */
    @NonNull
    public final SwipeRefreshLayout swipRefresh;

    @NonNull
    public final TextView text;

    private ActivityRecyclerBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView image,
            @NonNull ProgressBar loader, @NonNull LinearLayout notFound, @NonNull RecyclerView recycleView,
            @NonNull SwipeRefreshLayout swipRefresh, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.loader = loader;
        this.notFound = notFound;
        this.recycleView = recycleView;
        this.swipRefresh = swipRefresh;
        this.text = text;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's own root. A non-null
        // parent still shapes the LayoutParams, and parent must be non-null when attachToParent is
        // true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecyclerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break leaves id holding the id of the first view not found, checked in order from
        // image to text.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = rootView.findViewById(id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.notFound;
            LinearLayout notFound = rootView.findViewById(id);
            if (notFound == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.swipRefresh;
            SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
            if (swipRefresh == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The root cast requires a CoordinatorLayout root; otherwise ClassCastException is
            // thrown here, after all six lookups have succeeded.
            return new ActivityRecyclerBinding((CoordinatorLayout) rootView, image, loader, notFound, recycleView,
                    swipRefresh, text);
        }
        // For example, a missing loader yields the message "Missing required view with ID:
        // ir.lanmerel.capoot:id/loader".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
