/*
 * Represents an order received as JSON and turns its raw values into Persian display text on read.
 * It stores the server's English status key, a MySQL-style date string, a price string and a
 * duration in epoch seconds. Status text is derived from statusEn on each getStatus call, and
 * dates go through Utilities.parseMysqlDate and JalaliCalendar. Prices go through
 * Utilities.addMoneyDivider with ProductItem's currency suffix, and nested sub-orders and product
 * items travel through Parcel together with the order.
 */
package ir.lanmerel.capoot.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import ir.lanmerel.capoot.utils.JalaliCalendar;
import ir.lanmerel.capoot.utils.Utilities;

import java.text.ParseException;
import java.util.ArrayList;

public class OrderItem implements Parcelable {

    // farsi values for statuses
    public final static String[] statusesFa = {
            "پرداخت نشده",                      // wc-pending
            "در حال آماده سازی",               // wc-processing
            "در جستجوی راننده",                // wc-awaiting-shipment
            "در انتظار تحویل به مامور ارسال",   // wc-shipment-active
            "در حال ارسال به سمت مقصد",        // wc-on-shipment
            "در انتظار بررسی",                 // wc-on-hold
            "تکمیل شده",                      // wc-completed
            "لغو شده",                        // wc-cancelled
            "مسترد شده",                      // wc-refunded
            "ناموفق",                         // wc-failed
            "تحویل شده ولی پرداخت نشده"       // wc-not-paid
    };

    public final static String[] statusesEn = {
            "pending",
            "processing",
            "awaiting-shipment",
            "shipment-active",
            "on-shipment",
            "on-hold",
            "completed",
            "cancelled",
            "refunded",
            "failed",
            "not-paid"
    };

    @SerializedName("ID")
    private String id;
    /**
     * Persian label cached by setStatus; getStatus ignores it and recomputes the label from
     * statusEn.
     */
    private String status; // this status is in farsi
    @SerializedName("post_status")
    private String statusEn; // original status send from server
    @SerializedName("post_date")
    private String date;

    @SerializedName("total_price")
    public String price;
    private ArrayList<OrderItem> subOrders = new ArrayList<>();

    @SerializedName("not_rated")
    private boolean isNotRated;

    private String payment;
    private int count;
    ArrayList<ProductItem> productItems;
    /**
     * Epoch seconds; zero or negative means getDuration shows nothing.
     */
    @SerializedName("duration")
    private int duration; // timestamp in seconds

    public OrderItem() {

    }

    protected OrderItem(Parcel in) {
        id = in.readString();
        status = in.readString();
        statusEn = in.readString();
        date = in.readString();
        price = in.readString();
        subOrders = in.createTypedArrayList(OrderItem.CREATOR);
        isNotRated = in.readByte() != 0;
        payment = in.readString();
        count = in.readInt();
        productItems = in.createTypedArrayList(ProductItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must follow exactly the order of reads in the Parcel constructor, or fields come back
        // shifted.
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(statusEn);
        dest.writeString(date);
        dest.writeString(price);
        dest.writeTypedList(subOrders);
        dest.writeByte((byte) (isNotRated ? 1 : 0));
        dest.writeString(payment);
        dest.writeInt(count);
        dest.writeTypedList(productItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Recomputed from statusEn on every call, so setStatusEn alone is enough to change what this
     * returns.
     */
    public String getStatus() {
        return getStatusFaName(statusEn);
    }

    /**
     * set order status in English (given by server)
     */
    public void setStatus(String status) {
        this.statusEn = status;
        this.status = getStatusFaName(status);
    }

    public String getDate() {
        // Parses the stored string as a MySQL date and reformats it in the Jalali calendar; on
        // ParseException the stored string is returned unchanged.
        try {
            return JalaliCalendar.getDateAndTime(Utilities.parseMysqlDate(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Stores the already converted Jalali text; if parsing fails, the field keeps its previous
     * value and only the stack trace is printed.
     */
    public void setDate(String date) {
        try {
            this.date = JalaliCalendar.getDateAndTime(Utilities.parseMysqlDate(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public String getPrice() {
        // A numeric string is parsed as a double and truncated to int before it gets a divider and
        // the currency suffix, so "12500.75" is formatted from 12500; non-numeric text is returned
        // as is.
        if (Utilities.isNumeric(price))
            return Utilities.addMoneyDivider((int) Double.parseDouble(price)) + ProductItem.monetaryCurrency;
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Matching ignores case but requires the wc- prefix; any other value, including a bare key
     * such as processing, falls through to the final under-review label.
     */
    private String getStatusFaName(String status) {
        if (status.equalsIgnoreCase("wc-pending")) {
            return "در انتظار پرداخت";
        } else if (status.equalsIgnoreCase("wc-processing")) {
            return "درحال انجام";
        } else if (status.equalsIgnoreCase("wc-awaiting-shipment")) {
            return "در جستجوی راننده";
        } else if (status.equalsIgnoreCase("wc-shipment-active")) {
            return "در انتظار تحویل به مامور ارسال";
        } else if (status.equalsIgnoreCase("wc-on-shipment")) {
            return "در حال ارسال به سمت مقصد";
        } else if (status.equalsIgnoreCase("wc-on-hold")) {
            return "درحال آماده سازی";
        } else if (status.equalsIgnoreCase("wc-completed")) {
            return "تکمیل شده";
        } else if (status.equalsIgnoreCase("wc-cancelled")) {
            return "لغو شده";
        } else if (status.equalsIgnoreCase("wc-refunded")) {
            return "مسترد شده";
        } else if (status.equalsIgnoreCase("wc-failed")) {
            return "ناموفق";
        } else if (status.equalsIgnoreCase("wc-not-paid")) {
            return "تحویل شده ولی پرداخت نشده";
        } else {
            return "در دست بررسی";
        }
    }

    public String getPayment() {
        if (payment == null)
            return "";
        return payment;
    }

    /**
     * An empty or null payment gives the not-specified label, "cod" in any case gives pay on
     * delivery, and every other method is shown as the bank gateway.
     */
    public String getPaymentFa() {
        String payment = getPayment();
        if (payment.isEmpty())
            return "مشخص نشده";
        else if (payment.equalsIgnoreCase("cod"))
            return "پرداخت در محل";
        else
            return "درگاه پرداخت بانکی";
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public ArrayList<ProductItem> getProductItems() {
        return productItems;
    }

    public void setProductItems(ArrayList<ProductItem> productItems) {
        this.productItems = productItems;
    }

    public boolean isNotRated() {
        return isNotRated;
    }

    public void setNotRated(boolean notRated) {
        isNotRated = notRated;
    }

    /**
     * Only the text true, in any case, sets the flag; values such as "1" or "yes" clear it.
     */
    public void setNotRated(String notRated) {
        isNotRated = notRated.equalsIgnoreCase("true");
    }

    public String getStatusEn() {
        return statusEn;
    }

    public void setStatusEn(String statusEn) {
        this.statusEn = statusEn;
    }

    public ArrayList<OrderItem> getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(ArrayList<OrderItem> subOrders) {
        this.subOrders = subOrders;
    }

    public int getDurationNum() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Returns null when no duration is set, so callers must handle a missing value.
     */
    public String getDuration() {
        if (duration <= 0) {
            return null;
        }
        // negative when the duration timestamp lies in the future
        long durMs = System.currentTimeMillis() - duration * 1000L;
        Log.d("hdb---", durMs + "");
        // The absolute value goes to getPassedTime so past and future durations read alike, and
        // the sign chooses the wording. With duration 600 seconds after now, durMs is -600000, so
        // the text gets the future prefix and suffix instead of the past suffix.
        String time = Utilities.getPassedTime(Math.abs(durMs));
        return (durMs < 0 ? "حداکثر " : "") + time + (durMs < 0 ? "دیگر" : "پیش");
    }
}
