/*
 * Describes one price-inquiry request and exposes its fields as labelled Persian strings for
 * display, while the raw values are kept for Parcel. Only the Parcel constructor is declared here,
 * and its read order must match writeToParcel.
 */
package ir.lanmerel.capoot.model;

import android.os.Parcel;
import android.os.Parcelable;

import ir.lanmerel.capoot.utils.JalaliCalendar;
import ir.lanmerel.capoot.utils.Utilities;

import java.text.ParseException;

public class PriceInquiresItem implements Parcelable {
    private String id;
    private String time;
    private String date;
    private int status;
    private int productsCount; // number of products in this inquiry

    protected PriceInquiresItem(Parcel in) {
        id = in.readString();
        time = in.readString();
        date = in.readString();
        status = in.readInt();
        productsCount = in.readInt();
    }

    public static final Creator<PriceInquiresItem> CREATOR = new Creator<PriceInquiresItem>() {
        @Override
        public PriceInquiresItem createFromParcel(Parcel in) {
            return new PriceInquiresItem(in);
        }

        @Override
        public PriceInquiresItem[] newArray(int size) {
            return new PriceInquiresItem[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * Prefixes the raw id with a request-number label; getId returns the id bare.
     */
    public String getIdStr() {
        return "درخواست شماره " + id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return "زمان انتظار : " + time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Converts the stored MySQL-style date to Jalali text on each call; unparseable input gives a
     * fixed unknown-time label instead of throwing.
     */
    public String getDate() {
        try {
            return "ثبت شده در : " + JalaliCalendar.getDateAndTime(Utilities.parseMysqlDate(date));
        } catch (ParseException e) {
            return "زمان ثبت نامشخص";
        }
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Only status 1 means still awaiting a price; every other value, including 0, reads as
     * finished.
     */
    public String getStatus() {
        return (status == 1 ? "در انتظار اعلام قیمت" : "پایان اعلام قیمت");
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Places the raw count between a prefix and the item word, so 3 yields the prefix, then 3,
     * then the item word.
     */
    public String getProductsCount() {
        return "شامل " + productsCount + " کالا";
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(time);
        dest.writeString(date);
        dest.writeInt(status);
        dest.writeInt(productsCount);
    }
}
