/*
 * Ties the product-list layout to typed view references. inflate builds the tree from
 * R.layout.activity_product_list and passes its root to bind. bind finds seventeen child views by
 * ID in a fixed order and gives up at the first one that is absent; otherwise it passes them, with
 * the root cast to CoordinatorLayout, to the private constructor. The finished object keeps those
 * references, and getRoot returns the same root it was built from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

/**
 * Instances exist only through bind because the constructor is private, so no public field is ever
 * null.
 */
public final class ActivityProductListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBar contentLoading;

    @NonNull
    public final LinearLayout filter;

    @NonNull
    public final TextView filterType;

    @NonNull
    public final LinearLayout headFilter;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final ImageView listViewIcon;

    @NonNull
    public final LinearLayout listViewStyle;

    @NonNull
    public final LinearLayout notFound;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final LinearLayout sort;

    @NonNull
    public final TextView sortType;

    @NonNull
    public final SwipeRefreshLayout swipRefresh;

    @NonNull
    public final SwitchCompat switch1;

    @NonNull
    public final TextView text;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as plain View, so bind accepts any view class under this ID.
     */
    @NonNull
    public final View view5;

    /**
     * Copies the references as given, with no checks; bind has already ensured each is non-null.
     */
    private ActivityProductListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ProgressBar contentLoading, @NonNull LinearLayout filter,
            @NonNull TextView filterType, @NonNull LinearLayout headFilter, @NonNull ImageView image,
            @NonNull ImageView imageView16, @NonNull ImageView listViewIcon,
            @NonNull LinearLayout listViewStyle, @NonNull LinearLayout notFound,
            @NonNull RecyclerView recycleView, @NonNull LinearLayout sort, @NonNull TextView sortType,
            @NonNull SwipeRefreshLayout swipRefresh, @NonNull SwitchCompat switch1,
            @NonNull TextView text, @NonNull Toolbar toolbar, @NonNull View view5) {
        this.rootView = rootView;
        this.contentLoading = contentLoading;
        this.filter = filter;
        this.filterType = filterType;
        this.headFilter = headFilter;
        this.image = image;
        this.imageView16 = imageView16;
        this.listViewIcon = listViewIcon;
        this.listViewStyle = listViewStyle;
        this.notFound = notFound;
        this.recycleView = recycleView;
        this.sort = sort;
        this.sortType = sortType;
        this.swipRefresh = swipRefresh;
        this.switch1 = switch1;
        this.text = text;
        this.toolbar = toolbar;
        this.view5 = view5;
    }

    /**
     * Returns the field set at construction rather than searching again, so every call yields the
     * same CoordinatorLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout parameters are not resolved against a container and
     * nothing is attached.
     */
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root itself; a non-null
        // parent still supplies matching layout parameters.
        View root = inflater.inflate(R.layout.activity_product_list, parent, false);
        // Attaching happens here instead; attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The subtree of rootView, including rootView itself, must hold every listed ID. Because each
     * result lands in a typed local, a view of another class under one of these IDs throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ActivityProductListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it naming the first absent view; if both
        // sort and toolbar are missing, sort is reported because it is looked up first.
        missingId: {
            id = R.id.content_loading;
            ProgressBar contentLoading = rootView.findViewById(id);
            if (contentLoading == null) {
                break missingId;
            }

            id = R.id.filter;
            LinearLayout filter = rootView.findViewById(id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.filterType;
            TextView filterType = rootView.findViewById(id);
            if (filterType == null) {
                break missingId;
            }

            id = R.id.head_filter;
            LinearLayout headFilter = rootView.findViewById(id);
            if (headFilter == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageView16;
            ImageView imageView16 = rootView.findViewById(id);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.list_view_icon;
            ImageView listViewIcon = rootView.findViewById(id);
            if (listViewIcon == null) {
                break missingId;
            }

            id = R.id.list_view_style;
            LinearLayout listViewStyle = rootView.findViewById(id);
            if (listViewStyle == null) {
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

            id = R.id.sort;
            LinearLayout sort = rootView.findViewById(id);
            if (sort == null) {
                break missingId;
            }

            id = R.id.sortType;
            TextView sortType = rootView.findViewById(id);
            if (sortType == null) {
                break missingId;
            }

            id = R.id.swipRefresh;
            SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
            if (swipRefresh == null) {
                break missingId;
            }

            id = R.id.switch1;
            SwitchCompat switch1 = rootView.findViewById(id);
            if (switch1 == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            // Only reached after all seventeen lookups succeed; a root that is not a
            // CoordinatorLayout fails the cast with ClassCastException.
            return new ActivityProductListBinding((CoordinatorLayout) rootView, contentLoading,
                    filter, filterType, headFilter, image, imageView16, listViewIcon, listViewStyle,
                    notFound, recycleView, sort, sortType, swipRefresh, switch1, text, toolbar,
                    view5);
        }
        // Converts the numeric ID into its package:type/entry name, so a missing recycleView
        // yields a message ending in id/recycleView.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps half-filled instances from existing; the error appears at bind or
        // inflate time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
