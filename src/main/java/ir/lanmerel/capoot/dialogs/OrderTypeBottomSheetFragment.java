/*
 * Shows a sheet with two ways to order the cart. One opens the checkout screen. The other closes
 * this sheet and opens a second bottom sheet where the user picks a time spinner entry. When the
 * "is_featured" preference is true, the user may also mark the order as for a customer and enter a
 * number. Confirming serializes the cart as a JSON array of id and qty objects and hands it, with
 * the spinner value and the number, to the OrderTypeListener. That listener comes from the
 * constructor or, after recreation, from the parent fragment.
 */
package ir.lanmerel.capoot.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.CheckoutActivity;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.MyApplication;
import ir.lanmerel.capoot.databinding.DialogPriceInquiryBinding;
import ir.lanmerel.capoot.databinding.DialogSelectOrderTypeBinding;
import ir.lanmerel.capoot.dialogs.listener.OrderTypeListener;
import ir.lanmerel.capoot.model.ProductItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderTypeBottomSheetFragment extends BottomSheetDialogFragment {

    private DialogSelectOrderTypeBinding binding;
    private OrderTypeListener orderTypeListener;
    /**
     * Null when built through the no-argument constructor; the first typeBest click then loads it
     * from MainActivity.database.
     */
    private ArrayList<ProductItem> cartItems;
    /**
     * Reset to false on every typeBest click so an earlier choice never carries over; only the
     * radio group listener sets it to true, and that listener is attached only when is_featured is
     * set.
     */
    private boolean isForCustomer;

    public OrderTypeBottomSheetFragment(ArrayList<ProductItem> cartItems, OrderTypeListener orderTypeListener) {
        this.cartItems = cartItems;
        this.orderTypeListener = orderTypeListener;
    }

    /**
     * Used when the system recreates the sheet: cartItems stays null, and onCreate takes the
     * listener from the fragment that showed the sheet.
     */
    public OrderTypeBottomSheetFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the parent fragment to implement OrderTypeListener.
        if (orderTypeListener == null)
            orderTypeListener = (OrderTypeListener) getParentFragment();
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSelectOrderTypeBinding.inflate(inflater);

        binding.typeBest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartItems == null) {
                    if (MainActivity.database == null) {
                        return;
                    }
                    cartItems = MainActivity.database.getAllCartItems();
                }

                isForCustomer = false;

                final BottomSheetDialog dialogBuilder = new BottomSheetDialog(requireContext());
                // This local binding is the second sheet's layout and hides the field of the same
                // name.
                DialogPriceInquiryBinding binding = DialogPriceInquiryBinding.inflate(getLayoutInflater());
                // The spinner position indexes this array, so position 2 sends 7200; a position
                // past the fifth entry throws inside the try below, which only prints the error.
                int items[] = {1800, 3600, 7200, 18000, 43200};

                boolean is_featured = MyApplication.getAppPreference().getBoolean("is_featured", false);

                if (is_featured) {
                    binding.phoneLayout.setVisibility(View.VISIBLE);
                    binding.orderType.setOnCheckedChangeListener((radioGroup, resId) -> {
                        isForCustomer = resId == R.id.orderType_customer;
                        binding.customerNumber.setVisibility(!isForCustomer ? View.GONE : View.VISIBLE);
                        binding.customerNumber.requestFocus();
                    });
                }

                dialogBuilder.setContentView(binding.getRoot());

                binding.dialogConfirm.setOnClickListener(v1 -> {
                    try {
                        JSONArray jsonArray = new JSONArray();

                        for (ProductItem item : cartItems) {
                            JSONObject json = new JSONObject();
                            json.put("id", item.getId());
                            json.put("qty", item.getQuantity());
                            jsonArray.put(json);
                        }

                        final String number = binding.customerNumber.getText().toString().trim();

                        // Checked only for a customer order: an empty number, or one like 12345
                        // that does not start with 09, leaves the sheet open with an error on the
                        // field. Otherwise the field's content, even empty, is passed on.
                        if (isForCustomer && (number.isEmpty() || !number.startsWith("09"))) {
                            binding.customerNumber.setError("شماره تلفن مجاز نیست.");
                            binding.customerNumber.requestFocus();
                            return;
                        }

                        orderTypeListener.onRequestBest(items[binding.dialogTimeSpinner.getSelectedItemPosition()], jsonArray.toString(), number);
                        dismiss();
                        dialogBuilder.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                binding.dialogCancel.setOnClickListener(view -> dialogBuilder.dismiss());

                // The second sheet is a separate dialog, so dismissing this fragment right after
                // does not close it; its handlers keep using this instance's fields.
                dialogBuilder.show();
                dismiss();
            }
        });

        binding.typeFast.setOnClickListener(view -> {
            Intent in = new Intent(getActivity(), CheckoutActivity.class);
            startActivity(in);
            dismiss();
        });

        return binding.getRoot();
    }

    /**
     * Commits with state loss allowed, so showing the sheet after the host has saved its state
     * does not throw, though the sheet may then not be restored.
     */
    public void show(FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
