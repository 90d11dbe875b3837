/*
 * Ties the product-request layout to typed view references. inflate builds
 * R.layout.activity_product_request and hands its root to bind, which finds three MaterialEditText
 * fields and a LinearLayout by ID. If one of them is absent, bind stops at the first such ID and
 * throws; otherwise it passes them, with the root cast to CoordinatorLayout, to the private
 * constructor.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import ir.lanmerel.capoot.R;

public final class ActivityProductRequestBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialEditText requestContact;

    @NonNull
    public final MaterialEditText requestDesc;

    @NonNull
    public final MaterialEditText requestName;

    @NonNull
    public final LinearLayout send;

    /**
     * Stores the views unchanged; bind has already rejected nulls, so all four fields are
     * non-null.
     */
    private ActivityProductRequestBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialEditText requestContact, @NonNull MaterialEditText requestDesc,
            @NonNull MaterialEditText requestName, @NonNull LinearLayout send) {
        this.rootView = rootView;
        this.requestContact = requestContact;
        this.requestDesc = requestDesc;
        this.requestName = requestName;
        this.send = send;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the result is the layout root; attachToParent true
        // with a null parent then fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.activity_product_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductRequestBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the ID currently being searched, so after a break it names the first absent
        // view, e.g. request_desc when it and send are both missing.
        missingId: {
            id = R.id.request_contact;
            MaterialEditText requestContact = rootView.findViewById(id);
            if (requestContact == null) {
                break missingId;
            }

            id = R.id.request_desc;
            MaterialEditText requestDesc = rootView.findViewById(id);
            if (requestDesc == null) {
                break missingId;
            }

            id = R.id.request_name;
            MaterialEditText requestName = rootView.findViewById(id);
            if (requestName == null) {
                break missingId;
            }

            id = R.id.send;
            LinearLayout send = rootView.findViewById(id);
            if (send == null) {
                break missingId;
            }

            // Runs only when all four lookups succeed; a root that is not a CoordinatorLayout
            // throws ClassCastException here.
            return new ActivityProductRequestBinding((CoordinatorLayout) rootView, requestContact,
                    requestDesc, requestName, send);
        }
        // getResourceName gives the package:type/entry form, so the message ends with something
        // like id/request_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
