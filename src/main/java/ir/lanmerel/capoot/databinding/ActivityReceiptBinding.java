/*
 * Holds typed references to the views of the activity_receipt layout so callers reach them without
 * repeated lookups. Either inflate overload parses the layout and hands its root to bind. bind can
 * also be called on a root inflated elsewhere. It looks up twenty-four views by id in a fixed
 * order and passes them, with the root, to the private constructor. Every field is final and set
 * once, and bind throws rather than return a partly filled binding, so each public field can be
 * used without a null check.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ActivityReceiptBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, the same object bind received; it is private and reached
     * only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final SwitchCompat activeCoupon;

    @NonNull
    public final Button checkCoupon;

    @NonNull
    public final EditText couponCode;

    @NonNull
    public final RelativeLayout couponLayout;

    @NonNull
    public final TextView discountPrice;

    @NonNull
    public final Button finalize;

    @NonNull
    public final RelativeLayout friendsLayout;

    @NonNull
    public final TextView moaref;

    @NonNull
    public final RadioGroup paymentTypes;

    /**
     * Declared as a LinearLayout container, not a ProgressBar, so progress-bar methods are not
     * available on it; the same holds for progress2.
     */
    @NonNull
    public final LinearLayout progress;

    @NonNull
    public final LinearLayout progress2;

    /**
     * Typed as the appcompat LinearLayoutCompat, so the layout must declare that class, not the
     * framework LinearLayout, for this id.
     */
    @NonNull
    public final LinearLayoutCompat shippingLayout;

    @NonNull
    public final TextView shippingPrice;

    @NonNull
    public final RadioGroup shippingTypes;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView230;

    @NonNull
    public final TextView textView231;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView totals;

    /**
     * Typed as plain View, as is view8, so only View methods are reachable without a cast; the
     * binding does not check which subclass the layout uses.
     */
    @NonNull
    public final View view11;

    @NonNull
    public final View view8;

    /**
     * Private so that instances come only from bind, after every argument has been checked for
     * null. The parameter order must match the call in bind, so adding a view means changing the
     * field, this signature and that call together.
     */
    private ActivityReceiptBinding(@NonNull CoordinatorLayout rootView, @NonNull SwitchCompat activeCoupon,
            @NonNull Button checkCoupon, @NonNull EditText couponCode, @NonNull RelativeLayout couponLayout,
            @NonNull TextView discountPrice, @NonNull Button finalize, @NonNull RelativeLayout friendsLayout,
            @NonNull TextView moaref, @NonNull RadioGroup paymentTypes, @NonNull LinearLayout progress,
            @NonNull LinearLayout progress2, @NonNull LinearLayoutCompat shippingLayout,
            @NonNull TextView shippingPrice, @NonNull RadioGroup shippingTypes, @NonNull TextView textView23,
            @NonNull TextView textView230, @NonNull TextView textView231, @NonNull TextView textView24,
            @NonNull TextView textView25, @NonNull TextView textView5, @NonNull TextView totalPrice,
            @NonNull TextView totals, @NonNull View view11, @NonNull View view8) {
        this.rootView = rootView;
        this.activeCoupon = activeCoupon;
        this.checkCoupon = checkCoupon;
        this.couponCode = couponCode;
        this.couponLayout = couponLayout;
        this.discountPrice = discountPrice;
        this.finalize = finalize;
        this.friendsLayout = friendsLayout;
        this.moaref = moaref;
        this.paymentTypes = paymentTypes;
        this.progress = progress;
        this.progress2 = progress2;
        this.shippingLayout = shippingLayout;
        this.shippingPrice = shippingPrice;
        this.shippingTypes = shippingTypes;
        this.textView23 = textView23;
        this.textView230 = textView230;
        this.textView231 = textView231;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView5 = textView5;
        this.totalPrice = totalPrice;
        this.totals = totals;
        this.view11 = view11;
        this.view8 = view8;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container; the caller
        // attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which is
        // what bind needs, rather than the parent. A non-null parent still supplies the
        // LayoutParams type, and attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.activity_receipt, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReceiptBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id in id before searching, so a break leaves id naming exactly the
        // view that was not found. When several views are absent, the order of the steps below
        // decides which one is reported.
        missingId: {
            id = R.id.active_coupon;
            // findViewById searches rootView and its descendants and returns the first match. If a
            // view of another class carries this id, assigning it to this typed local throws
            // ClassCastException instead of reaching the missing-view error.
            SwitchCompat activeCoupon = rootView.findViewById(id);
            if (activeCoupon == null) {
                break missingId;
            }

            id = R.id.checkCoupon;
            Button checkCoupon = rootView.findViewById(id);
            if (checkCoupon == null) {
                break missingId;
            }

            id = R.id.coupon_code;
            EditText couponCode = rootView.findViewById(id);
            if (couponCode == null) {
                break missingId;
            }

            id = R.id.coupon_layout;
            RelativeLayout couponLayout = rootView.findViewById(id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.discount_price;
            TextView discountPrice = rootView.findViewById(id);
            if (discountPrice == null) {
                break missingId;
            }

            id = R.id.finalize;
            Button finalize = rootView.findViewById(id);
            if (finalize == null) {
                break missingId;
            }

            id = R.id.friends_layout;
            RelativeLayout friendsLayout = rootView.findViewById(id);
            if (friendsLayout == null) {
                break missingId;
            }

            id = R.id.moaref;
            TextView moaref = rootView.findViewById(id);
            if (moaref == null) {
                break missingId;
            }

            id = R.id.paymentTypes;
            RadioGroup paymentTypes = rootView.findViewById(id);
            if (paymentTypes == null) {
                break missingId;
            }

            id = R.id.progress;
            LinearLayout progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress2;
            LinearLayout progress2 = rootView.findViewById(id);
            if (progress2 == null) {
                break missingId;
            }

            id = R.id.shipping_layout;
            LinearLayoutCompat shippingLayout = rootView.findViewById(id);
            if (shippingLayout == null) {
                break missingId;
            }

            id = R.id.shipping_price;
            TextView shippingPrice = rootView.findViewById(id);
            if (shippingPrice == null) {
                break missingId;
            }

            id = R.id.shippingTypes;
            RadioGroup shippingTypes = rootView.findViewById(id);
            if (shippingTypes == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = rootView.findViewById(id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView230;
            TextView textView230 = rootView.findViewById(id);
            if (textView230 == null) {
                break missingId;
            }

            id = R.id.textView231;
            TextView textView231 = rootView.findViewById(id);
            if (textView231 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = rootView.findViewById(id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = rootView.findViewById(id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.total_price;
            TextView totalPrice = rootView.findViewById(id);
            if (totalPrice == null) {
                break missingId;
            }

            id = R.id.totals;
            TextView totals = rootView.findViewById(id);
            if (totals == null) {
                break missingId;
            }

            id = R.id.view11;
            View view11 = rootView.findViewById(id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = rootView.findViewById(id);
            if (view8 == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded. The cast assumes the layout's
            // root is a CoordinatorLayout; any other root type throws ClassCastException here even
            // though every child was found.
            return new ActivityReceiptBinding((CoordinatorLayout) rootView, activeCoupon, checkCoupon, couponCode,
                    couponLayout, discountPrice, finalize, friendsLayout, moaref, paymentTypes, progress, progress2,
                    shippingLayout, shippingPrice, shippingTypes, textView23, textView230, textView231, textView24,
                    textView25, textView5, totalPrice, totals, view11, view8);
        }
        // Turns the numeric id into its full resource name. For example, a missing coupon_code
        // gives ir.lanmerel.capoot:id/coupon_code, so the message names the view rather than
        // showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever holds a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
