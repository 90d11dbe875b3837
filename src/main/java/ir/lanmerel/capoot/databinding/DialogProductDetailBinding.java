/*
 * Binds the dialog_product_detail layout, rooted in a NestedScrollView, to twelve typed child
 * views. They are an add-to-cart button, an attribute RecyclerView, favorite and share images,
 * title, category and description text views, a ViewPager with a CircleIndicator, a
 * ShimmerFrameLayout, a FrameLayout slider container and a plain View. The inflate overloads build
 * the tree and hand it to bind, and bind can also wrap a root inflated elsewhere. bind resolves
 * each ID, stops at the first missing one, and only then constructs the binding, so every public
 * field of a returned binding is non-null.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.utils.indicator.CircleIndicator;

public final class DialogProductDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a NestedScrollView; the child fields are all
   * descendants found from this root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton addToCart;

  @NonNull
  public final RecyclerView attrRecycler;

  @NonNull
  public final AppCompatImageView detailsFavoriteButton;

  @NonNull
  public final AppCompatImageView detailsShareButton;

  @NonNull
  public final AppCompatTextView detailsStuffCategory;

  @NonNull
  public final AppCompatTextView detailsStuffTitle;

  @NonNull
  public final ViewPager imageViewpager;

  /**
   * Typed as the app's CircleIndicator, so the view at this ID must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AppCompatTextView productDesc;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FrameLayout sliderLayout;

  /**
   * Typed as plain View, so any view class at this ID satisfies bind.
   */
  @NonNull
  public final View view;

  private DialogProductDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton addToCart, @NonNull RecyclerView attrRecycler,
      @NonNull AppCompatImageView detailsFavoriteButton,
      @NonNull AppCompatImageView detailsShareButton,
      @NonNull AppCompatTextView detailsStuffCategory,
      @NonNull AppCompatTextView detailsStuffTitle, @NonNull ViewPager imageViewpager,
      @NonNull CircleIndicator indicator, @NonNull AppCompatTextView productDesc,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull FrameLayout sliderLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.attrRecycler = attrRecycler;
    this.detailsFavoriteButton = detailsFavoriteButton;
    this.detailsShareButton = detailsShareButton;
    this.detailsStuffCategory = detailsStuffCategory;
    this.detailsStuffTitle = detailsStuffTitle;
    this.imageViewpager = imageViewpager;
    this.indicator = indicator;
    this.productDesc = productDesc;
    this.shimmerViewContainer = shimmerViewContainer;
    this.sliderLayout = sliderLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the returned root detached and without parent-derived layout params;
    // the caller has to add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs. The parent,
    // if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_product_detail, parent, false);
    // Requires a non-null parent; with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several are missing. For example, a
      // layout lacking both attr_recycler and indicator fails naming attr_recycler.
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
      // The assignment casts to ViewPager, so a view of another class at this ID fails with
      // ClassCastException rather than the missing-ID message.
      ViewPager imageViewpager = rootView.findViewById(id);
      if (imageViewpager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.product_desc;
      AppCompatTextView productDesc = rootView.findViewById(id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // Found by ID like the rest; bind only stores the ShimmerFrameLayout and starts or stops
      // nothing on it.
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.slider_layout;
      FrameLayout sliderLayout = rootView.findViewById(id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded. The cast requires the layout root to be a
      // NestedScrollView.
      return new DialogProductDetailBinding((NestedScrollView) rootView, addToCart, attrRecycler,
          detailsFavoriteButton, detailsShareButton, detailsStuffCategory, detailsStuffTitle,
          imageViewpager, indicator, productDesc, shimmerViewContainer, sliderLayout, view);
    }
    // getResourceName converts the ID into a name of the form package:id/slider_layout, which ends
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
