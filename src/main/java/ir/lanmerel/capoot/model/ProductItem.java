/*
 * Models a product with price, quantity and display data, and formats them for the UI. Prices get
 * Utilities.addMoneyDivider plus the shared currency suffix, and a price of zero or less is shown
 * as needing a price inquiry instead. An empty category name falls back to MainActivity.brandName
 * and an empty SKU to a no-code label. Most fields are carried through Parcel in a fixed order
 * shared by writeToParcel and the Parcel constructor.
 */
package ir.lanmerel.capoot.model;

import android.os.Parcel;
import android.os.Parcelable;

import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.utils.Utilities;

public class ProductItem implements Parcelable {

    /**
     * The leading space lets it be appended straight after a number.
     */
    public final static String measurementUnit = " گرم";
    /**
     * The leading space lets it follow a formatted number directly; OrderItem.getPrice appends it
     * too.
     */
    public final static String monetaryCurrency = " تومان";

    protected String id;
    protected String clm_id;
    private ClaimItem[] prices;
    protected String title;
    protected String content;
    protected String img;
    private int price;
    private int time;
    private String catName;
    private String sku;
    private String label;
    /**
     * Starts at 1 so a product built without a quantity still counts once in getTotalPrice.
     */
    private int quantity = 1;
    /**
     * Also defaults to 1; within this class only getCnt reads it.
     */
    private int cnt = 1;
    private boolean added;
    private boolean isFeatured;
    private String variants;
    private long saleToDate;

    private String seller;

    public ProductItem() {

    }

    /**
     * price must be an integer string: "1200" works, while "1200.5" or "" throws
     * NumberFormatException.
     */
    public ProductItem(String id, String title, String price, int quantity) {
        this.id = id;
        this.title = title;
        this.price = Integer.parseInt(price);
        this.quantity = quantity;
    }

    public ProductItem(String title, int price, String img) {
        this.title = title;
        this.price = price;
        this.img = img;
    }

    public ProductItem(String id, String title, int price, String img, int quantity) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.img = img;
        this.quantity = quantity;
    }

    protected ProductItem(Parcel in) {
        id = in.readString();
        clm_id = in.readString();
        title = in.readString();
        content = in.readString();
        img = in.readString();
        price = in.readInt();
        time = in.readInt();
        catName = in.readString();
        sku = in.readString();
        label = in.readString();
        quantity = in.readInt();
        cnt = in.readInt();
        added = in.readByte() != 0;
        isFeatured = in.readByte() != 0;
        variants = in.readString();
        saleToDate = in.readLong();
        seller = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(clm_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(img);
        dest.writeInt(price);
        dest.writeInt(time);
        dest.writeString(catName);
        dest.writeString(sku);
        dest.writeString(label);
        dest.writeInt(quantity);
        dest.writeInt(cnt);
        dest.writeByte((byte) (added ? 1 : 0));
        dest.writeByte((byte) (isFeatured ? 1 : 0));
        dest.writeString(variants);
        dest.writeLong(saleToDate);
        dest.writeString(seller);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel in) {
            return new ProductItem(in);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    /**
     * Writes the same field as setTitle.
     */
    public void setName(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getImageAddress() {
        return img;
    }

    public void setImageAddress(String imageAddress) {
        this.img = imageAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getQuantityString() {
        return "تعداد:  " + quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * A zero or negative price shows the inquiry label instead of a number.
     */
    public String getPriceString() {
        if (price <= 0)
            return "نیاز به استعلام قیمت";
        else
            return Utilities.addMoneyDivider(price) + monetaryCurrency;
    }

    /**
     * Plain int product, so price 25000 with quantity 3 gives 75000.
     */
    public int getTotalPrice() {
        return price * quantity;
    }

    /**
     * Only price decides the inquiry case, so quantity 0 with a positive price still formats a
     * total of 0.
     */
    public String getTotalPriceString() {
        if (price <= 0)
            return "نیاز به استعلام قیمت";
        else
            return Utilities.addMoneyDivider(price * quantity) + monetaryCurrency;
    }

    @Override
    public String toString() {
        // Debug text listing name, quantity, id and seller.
        return "name: " + title + " qty: " + quantity + "  id: " + id + "  seller: " + seller;
    }

    public String getVariants() {
        return variants;
    }

    public void setVariants(String variants) {
        this.variants = variants;
    }

    /**
     * A null or empty category name falls back to the app's brand name.
     */
    public String getCatName() {
        if (catName == null || catName.isEmpty())
            return MainActivity.brandName;
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    /**
     * A positive quantity gets the count word inside the parentheses, while zero or less shows
     * only the number and a closing parenthesis; quantity 2 gives the title, then 2 and the unit
     * word in parentheses.
     */
    public String getNameQty() {
        return title + " (" + quantity + (quantity > 0 ? " عدد)" : " )");
    }

    public long getSaleToDate() {
        return saleToDate;
    }

    public void setSaleToDate(long saleToDate) {
        this.saleToDate = saleToDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * A null or empty SKU returns a fixed no-technical-code label rather than null.
     */
    public String getSku() {
        if (sku == null || sku.isEmpty())
            return "بدون کد فنی";
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCnt() {
        return cnt;
    }

    public ClaimItem[] getPrices() {
        return prices;
    }

    public void setClmId(String clm_id) {
        this.clm_id = clm_id;
    }
}
