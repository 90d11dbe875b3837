/*
 * Ties the product-detail layout to typed view references. inflate builds the tree from
 * R.layout.activity_product_detail and passes its root to bind. bind looks up nineteen child views
 * by ID in a fixed order and stops at the first one that is absent; otherwise it hands them all,
 * with the root cast to CoordinatorLayout, to the private constructor. A caller can also call bind
 * directly on a tree it has already inflated. The resulting object keeps those references for its
 * lifetime, and getRoot returns the same root it was built from.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.utils.indicator.CircleIndicator;

/**
 * Objects come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract hands back the root
     * typed as CoordinatorLayout rather than as a plain View.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton addToCart;

    @NonNull
    public final RecyclerView attrRecycler;

    @NonNull
    public final AppCompatImageView detailsFavoriteButton;

    @NonNull
    public final AppCompatTextView detailsPrice;

    @NonNull
    public final AppCompatTextView detailsRegularPrice;

    @NonNull
    public final AppCompatImageView detailsShareButton;

    @NonNull
    public final AppCompatTextView detailsStuffCategory;

    @NonNull
    public final AppCompatTextView detailsStuffTitle;

    @NonNull
    public final ViewPager imageViewpager;

    @NonNull
    public final CircleIndicator indicator;

    /**
     * Declared as plain View, so bind accepts a view of any class under this ID; the same holds
     * for the field named view.
     */
    @NonNull
    public final View line01;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final AppCompatTextView productDesc;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout sliderLayout;

    @NonNull
    public final ConstraintLayout stuffDetailsAddToCart;

    @NonNull
    public final View view;

    /**
     * A framework ScrollView, separate from the NestedScrollView in scrollView; each is looked up
     * by its own ID and both must be present.
     */
    @NonNull
    public final ScrollView view3;

    /**
     * Stores the references unchanged and checks nothing, relying on bind having already rejected
     * every null lookup.
     */
    private ActivityProductDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton addToCart, @NonNull RecyclerView attrRecycler,
            @NonNull AppCompatImageView detailsFavoriteButton,
            @NonNull AppCompatTextView detailsPrice,
            @NonNull AppCompatTextView detailsRegularPrice,
            @NonNull AppCompatImageView detailsShareButton,
            @NonNull AppCompatTextView detailsStuffCategory,
            @NonNull AppCompatTextView detailsStuffTitle, @NonNull ViewPager imageViewpager,
            @NonNull CircleIndicator indicator, @NonNull View line01,
            @NonNull LinearLayoutCompat linearLayout, @NonNull ProgressBar loader,
            @NonNull AppCompatTextView productDesc, @NonNull NestedScrollView scrollView,
            @NonNull FrameLayout sliderLayout,
            @NonNull ConstraintLayout stuffDetailsAddToCart, @NonNull View view,
            @NonNull ScrollView view3) {
        this.rootView = rootView;
        this.addToCart = addToCart;
        this.attrRecycler = attrRecycler;
        this.detailsFavoriteButton = detailsFavoriteButton;
        this.detailsPrice = detailsPrice;
        this.detailsRegularPrice = detailsRegularPrice;
        this.detailsShareButton = detailsShareButton;
        this.detailsStuffCategory = detailsStuffCategory;
        this.detailsStuffTitle = detailsStuffTitle;
        this.imageViewpager = imageViewpager;
        this.indicator = indicator;
        this.line01 = line01;
        this.linearLayout = linearLayout;
        this.loader = loader;
        this.productDesc = productDesc;
        this.scrollView = scrollView;
        this.sliderLayout = sliderLayout;
        this.stuffDetailsAddToCart = stuffDetailsAddToCart;
        this.view = view;
        this.view3 = view3;
    }

    /**
     * Returns the CoordinatorLayout that bind received, without a new lookup, so repeated calls
     * yield the same object.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's XML layout parameters are not resolved against any container
     * and nothing is attached.
     */
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the returned view is the layout root
        // itself; passing parent still lets LayoutInflater build layout parameters suited to that
        // container.
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true and a null parent,
        // the addView call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all the listed IDs, and findViewById also checks the
     * root itself. Each result is assigned to a typed local, so a view of the wrong class under a
     * listed ID fails with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, so when a check breaks out of this
        // block, id still holds the first absent view. When several views are missing, the order
        // of these lookups decides which one is reported, e.g. missing both loader and view
        // reports loader.
        missingId: {
            id = R.id.addToCart;
            AppCompatButton addToCart = rootView.findViewById(id);
            if (addToCart == null) {
                break missingId;
            }

            id = R.id.attr_recycler;
            RecyclerView attrRecycler = rootView.findViewById(id);
            if (attrRecycler == null) {
                break missingId;
            }

            id = R.id.details_favorite_button;
            AppCompatImageView detailsFavoriteButton = rootView.findViewById(id);
            if (detailsFavoriteButton == null) {
                break missingId;
            }

            id = R.id.details_price;
            AppCompatTextView detailsPrice = rootView.findViewById(id);
            if (detailsPrice == null) {
                break missingId;
            }

            id = R.id.details_regular_price;
            AppCompatTextView detailsRegularPrice = rootView.findViewById(id);
            if (detailsRegularPrice == null) {
                break missingId;
            }

            id = R.id.details_share_button;
            AppCompatImageView detailsShareButton = rootView.findViewById(id);
            if (detailsShareButton == null) {
                break missingId;
            }

            id = R.id.details_stuff_category;
            AppCompatTextView detailsStuffCategory = rootView.findViewById(id);
            if (detailsStuffCategory == null) {
                break missingId;
            }

            id = R.id.details_stuff_title;
            AppCompatTextView detailsStuffTitle = rootView.findViewById(id);
            if (detailsStuffTitle == null) {
                break missingId;
            }

            id = R.id.imageViewpager;
            ViewPager imageViewpager = rootView.findViewById(id);
            if (imageViewpager == null) {
                break missingId;
            }

            id = R.id.indicator;
            CircleIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.line01;
            View line01 = rootView.findViewById(id);
            if (line01 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayoutCompat linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = rootView.findViewById(id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.product_desc;
            AppCompatTextView productDesc = rootView.findViewById(id);
            if (productDesc == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.slider_layout;
            FrameLayout sliderLayout = rootView.findViewById(id);
            if (sliderLayout == null) {
                break missingId;
            }

            id = R.id.stuff_details_addToCart;
            ConstraintLayout stuffDetailsAddToCart = rootView.findViewById(id);
            if (stuffDetailsAddToCart == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view3;
            ScrollView view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException
            // if the view passed to bind is not a CoordinatorLayout.
            return new ActivityProductDetailBinding((CoordinatorLayout) rootView, addToCart,
                    attrRecycler, detailsFavoriteButton, detailsPrice, detailsRegularPrice,
                    detailsShareButton, detailsStuffCategory, detailsStuffTitle, imageViewpager,
                    indicator, line01, linearLayout, loader, productDesc, scrollView, sliderLayout,
                    stuffDetailsAddToCart, view, view3);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message; a
        // missing details_price, for example, gives text ending in id/details_price.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces when bind or inflate runs, never later when a field is read,
        // because no instance is built with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
