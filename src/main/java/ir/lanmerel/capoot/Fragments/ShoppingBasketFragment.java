/*
 * Shows the cart stored in the local database and turns it into either an order or a price
 * inquiry. Cart rows are loaded into the shared list field, which the adapter renders; the adapter
 * calls back into the total calculation whenever it changes quantities. Checkout depends on
 * whether every item has a positive price and time. Complete carts open the order-type sheet, and
 * any other cart opens an inquiry dialog that sends a JSON product array through RequestManager. A
 * successful response clears the cart, opens the inquiry list and schedules a reminder alarm.
 */
package ir.lanmerel.capoot.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kcrimi.tooltipdialog.ToolTipDialog;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.MyApplication;
import ir.lanmerel.capoot.activity.PriceInquiresListActivity;
import ir.lanmerel.capoot.activity.user.LoginActivity;
import ir.lanmerel.capoot.adapter.ShoppingCartAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.databinding.DialogPriceInquiryBinding;
import ir.lanmerel.capoot.databinding.FragmentBasketBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.dialogs.OrderTypeBottomSheetFragment;
import ir.lanmerel.capoot.dialogs.listener.OrderTypeListener;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.reminder.Alarm;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShoppingBasketFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OrderTypeListener, RequestListener {

    private AppPreference appPreference;
    private FragmentBasketBinding binding;
    private final ArrayList<ProductItem> list = new ArrayList<>();
    private ShoppingCartAdapter adapter;
    private DataSourceAdapter db;
    /**
     * Rebuilt from zero by both updateTotalPrice and finalizeShopping, so it always reflects the
     * list at the moment of the last scan.
     */
    private int totalItemsPrice = 0;
    private RequestManager requestManager;
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    /**
     * Chosen by the order-type radio group in the inquiry dialog; it decides whether the customer
     * number must be validated before sending.
     */
    boolean isForCustomer;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBasketBinding.inflate(inflater);
        requestManager = new RequestManager(this);
        appPreference = AppPreference.getInstance(getContext());
        binding.swipRefresh.setOnRefreshListener(this);
        // The database helper is created lazily here and in updateDataList, whichever runs first.
        if (db == null)
            db = new DataSourceAdapter(getContext());
        // The adapter gets the same list instance, so clearing and refilling that list in place is
        // what it displays; overriding setTotalPrice lets quantity edits in a row re-run the total
        // and label update.
        adapter = new ShoppingCartAdapter(getActivity(), list) {

            @Override
            public void setTotalPrice() {
                updateTotalPrice();
            }
        };
        LinearLayoutManager lm = new LinearLayoutManager(getContext());

        binding.recycleView.setAdapter(adapter);
        binding.recycleView.setLayoutManager(lm);
        binding.shoppingCartPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalizeShopping();
            }
        });
        // Runs after the adapter exists, so the early return in updateDataList(ArrayList) is not
        // taken here.
        updateDataList();

        return binding.getRoot();
    }


    /**
     * Returns nothing; it toggles the list, cost, purchase button and empty placeholder based on
     * Utilities.getCartCounts rather than list size, and any exception is printed and ignored.
     */
    public void isCartEmpty() {
        try {
            if (Utilities.getCartCounts(getContext()) > 0) {
                binding.recycleView.setVisibility(View.VISIBLE);
                binding.shoppingCartCost.setVisibility(View.VISIBLE);
                binding.cartEmpty.setVisibility(View.GONE);
                binding.shoppingCartPurchase.setVisibility(View.VISIBLE);
                updateTotalPrice();
                updateList();
            } else {
                binding.recycleView.setVisibility(View.GONE);
                binding.shoppingCartCost.setVisibility(View.GONE);
                binding.cartEmpty.setVisibility(View.VISIBLE);
                binding.shoppingCartPurchase.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateList() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Refills the list in place because the adapter holds this reference. If called before
     * onCreateView, only the list is filled and the view updates, refresh-spinner stop and
     * visibility check are skipped.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateDataList(ArrayList<ProductItem> productItems) {
        list.clear();
        list.addAll(productItems);
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
        updateTotalPrice();
        binding.swipRefresh.setRefreshing(false);
        isCartEmpty();
    }


    /**
     * Reloads the list from the database and then updates the badge from the reloaded list, via
     * the static MainActivity.mainActivity reference.
     */
    public void updateDataList() {
        if (db == null)
            db = new DataSourceAdapter(getContext());
        updateDataList(db.getAllCartItems());
        MainActivity.mainActivity.updateBadge(list);
    }

    @SuppressLint("SetTextI18n")
    private void updateTotalPrice() {
        totalItemsPrice = 0;
        boolean allAvailable = true;
        for (ProductItem item : list) {
            totalItemsPrice += item.getTotalPrice();
            // One item with a price or time of zero or less makes the whole cart unavailable; for
            // example prices 5000 and 0 still add both totals but switch the label to the inquiry
            // text.
            if (item.getPrice() <= 0 || item.getTime() <= 0) {
                allAvailable = false;
            }
        }
        String totalPriceStr = Utilities.addMoneyDivider(totalItemsPrice) + " تومان";
        binding.cartTotal.setText(totalPriceStr);
        if (!allAvailable) {
            binding.submitOrderLabel.setText("استعلام قیمت");
        } else {
            binding.submitOrderLabel.setText("ثبت سفارش");
        }
    }

    /**
     * Repeats the availability scan instead of trusting the label, so the decision uses the
     * current list. Login is checked first: guests are sent to LoginActivity and neither order nor
     * inquiry starts.
     */
    private void finalizeShopping() {
        totalItemsPrice = 0;
        boolean allAvailable = true;
        for (ProductItem item : list) {
            totalItemsPrice += item.getTotalPrice();
            if (item.getPrice() <= 0 || item.getTime() <= 0) {
                allAvailable = false;
            }
        }
        if (appPreference.isLoggedIn()) {
            if (!allAvailable) {
                inquiryRequest();
            } else {
                // Passing this fragment as the OrderTypeListener is how the sheet reaches
                // onRequestBest.
                OrderTypeBottomSheetFragment dialog = new OrderTypeBottomSheetFragment(list, this);
                dialog.show(getChildFragmentManager(), "1");
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @SuppressLint("SetTextI18n")
    public void inquiryRequest() {
        // Reset on every opening so a customer choice from an earlier dialog does not carry over.
        isForCustomer = false;

        BottomSheetDialog dialogBuilder = new BottomSheetDialog(requireContext());
        DialogPriceInquiryBinding binding = DialogPriceInquiryBinding.inflate(getLayoutInflater());
        // Inquiry durations in seconds, indexed by the time spinner position
        int[] items = new int[]{1800, 3600, 7200, 18000, 43200};
        // Only featured users see the phone layout and radio group; for others isForCustomer stays
        // false, so the number is never validated, though its trimmed text is still sent.
        boolean is_featured = MyApplication.getAppPreference().getBoolean("is_featured", false);

        if (is_featured) {
            binding.phoneLayout.setVisibility(View.VISIBLE);
            binding.orderType.setOnCheckedChangeListener((radioGroup, resId) -> {
                isForCustomer = resId == R.id.orderType_customer;
                binding.customerNumber.setVisibility(isForCustomer ? View.VISIBLE : View.GONE);
                binding.customerNumber.requestFocus();
            });
        }

        dialogBuilder.setContentView(binding.getRoot());
        // The products array is built at click time from each cart item's id and quantity, so
        // edits made while the dialog was open are included.
        binding.dialogConfirm.setOnClickListener(confirmView -> {
            try {
                JSONArray products = new JSONArray();
                for (ProductItem product : list) {
                    JSONObject object = new JSONObject();
                    object.put("id", product.getId());
                    object.put("qty", product.getQuantity());
                    products.put(object);
                }
                String number = binding.customerNumber.getText().toString().trim();
                if (isForCustomer) {
                    // When ordering for a customer, an empty number or one not starting with "09"
                    // shows an error and returns early, leaving the dialog open.
                    if (number.isEmpty() || !number.startsWith("09")) {
                        binding.customerNumber.setError("شماره تلفن مجاز نیست.");
                        binding.customerNumber.requestFocus();
                        return;
                    }
                }

                progressDialog.show(getChildFragmentManager(), "");
                // The spinner position indexes the duration array, so position 1 sends 3600; the
                // spinner must not offer more entries than the array holds.
                requestManager.addPriceInquiry(MainActivity.appPreference.getUserId(), items[binding.dialogTimeSpinner.getSelectedItemPosition()], products.toString(), number);
                // The dialog closes right after sending; the outcome arrives in
                // onResponseReceived.
                dialogBuilder.cancel();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.dialogCancel.setOnClickListener(cancelView -> dialogBuilder.dismiss());
        dialogBuilder.show();

    }

    @Override
    public void onRefresh() {
        updateDataList();
    }

    @Override
    public void onRequestBest(int time, String products, String phone) {
        progressDialog.show(getChildFragmentManager(), "");
        requestManager.addPriceInquiry(MainActivity.appPreference.getUserId(), time, products, phone);
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            JSONObject object = new JSONObject(response[0].toString());

            // The date is passed to the orders fragment as elapsed time only when that fragment
            // exists.
            if (object.has("date") && MainActivity.mainActivity.ordersFragment != null) {
                MainActivity.mainActivity.ordersFragment.updateInquiryStatus(Utilities.getPassedTime(object.getString("date")));
            }
            if (object.has("message"))
                Toast.makeText(getContext(), object.getString("message"), Toast.LENGTH_SHORT).show();

            // On success the database cart is deleted first, then reloaded so the list, total,
            // badge and empty state all show an empty cart before the inquiry list opens and the
            // reminder is scheduled with inq_id and time.
            if (object.getBoolean("status")) {
                db.deleteAllCartItems();
                updateDataList();
                startActivity(new Intent(getActivity(), PriceInquiresListActivity.class));
                setAlarm(requireContext(), object.getString("inq_id"), object.getInt("time"));
            }

            progressDialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {

    }

    /**
     * Posts to the main looper after 500 ms so the list has laid out its first row, which the
     * tooltip highlights; dismissing the tooltip chains to a tap target on the purchase button.
     * Nothing is shown while the list is empty.
     */
    public void showBasketGuid() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!list.isEmpty()) {
                    ToolTipDialog dialog = new ToolTipDialog(requireContext(), requireActivity(), R.style.ToolTipDialogTheme_Custom)
                            .title("لیست خرید")
                            .content("محصولاتی که به سبد خرید اضافه کرده اید را در این بخش ویرایش یا حذف کنید. میتوانید تعداد محصول درخواستی را کم یا زیاد کنید.")
                            .addPeekThroughView(binding.recycleView.getLayoutManager().getChildAt(0));

                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            TapTargetView.showFor(requireActivity(), TapTarget.forView(binding.shoppingCartPurchase, "ثبت درخواست", "اگر محصول شما قیمت فعالی داشته باشد میتوانید بلافاصله ثبت سفارش کنید، ولی اگر هنوز فروشنده ای وجود ندارد باید درخواست استعلام را ثبت کنید.")
                                            .textTypeface(Typeface.createFromAsset(requireActivity().getAssets(), "fonts/iran_medium.ttf"))
                                            .tintTarget(false)
                                            .transparentTarget(true),
                                    new TapTargetView.Listener() {
                                        @Override
                                        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                                            super.onTargetDismissed(view, userInitiated);
                                            // The tour preference flag is cleared only when the
                                            // second step, the tap target, is dismissed.
                                            appPreference.setBoolean("IS_Cart_Fragment_Tour_Enabled", false);
                                        }
                                    });

                        }
                    });
                    dialog.show();
                }
            }
        }, 500);
    }

    /**
     * The time argument is in seconds. Only the hour and minute of the target moment reach the
     * Alarm, along with the default ringtone URI, as text ("null" on a device with none set).
     */
    private void setAlarm(Context context, String id, int time) {
        Calendar cal = Calendar.getInstance();
        // The 1000L factor keeps the arithmetic in long; for example 7200 at 10:15 gives 12:15, so
        // the alarm is built with hour 12 and minute 15.
        cal.setTimeInMillis(System.currentTimeMillis() + time * 1000L);
        final Alarm alarm = new Alarm(0, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), "یادآوری پیگیری استعلام در کاپوت", String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)), true);
        alarm.schedule(requireContext());
    }
}
