/*
 * Holds one category node read from JSON, with its own list of child categories, so the nodes form
 * a tree. Gson maps term_id, name, image and parent onto fields, while slug and order keep their
 * field names. Children are added through addSubCat, which skips any child whose title is already
 * present. The whole tree, including the mExpand flag, is flattened and rebuilt through Parcel so
 * it can pass between Android components.
 */
package ir.lanmerel.capoot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category implements Parcelable {

    @SerializedName("term_id")
    private int catId;
    @SerializedName("name")
    private String title;
    @SerializedName("image")
    private String imageAddress;
    private String slug;
    @SerializedName("parent")
    private int parent_id; // parent category id
    private int order;

    /**
     * Starts as an empty list so addSubCat(int, Category) can index into it; setSubcats can
     * replace it with any list, including null.
     */
    ArrayList<Category> subcats = new ArrayList<>();

    /**
     * Only ever passed through the Parcel round trip; no accessor for it appears here.
     */
    private boolean mExpand = false;


    public Category(String slug, String title, String imageAddress) {
        this.title = title;
        this.imageAddress = imageAddress;
        this.slug = slug;
    }

    /**
     * Builds an "all of" entry for a parent category: the parent's id becomes both catId and
     * parent_id, and its title gets a prefix. A parent with id 7 and title X yields an entry with
     * id 7, parent 7 and a prefixed X.
     */
    public Category(Category category) {
        this(category.getCatId(), category.getSlug(), category.getCatId(), "همه ی " + category.getTitle());
    }

    public Category(int catId, String slug, int parrnt_id, String title) {
        this.title = title;
        this.imageAddress = imageAddress;
        this.catId = catId;
        this.slug = slug;
        this.parent_id = parrnt_id;
        subcats = new ArrayList<>();

    }

    public Category(int catId, String title) {
        this.catId = catId;
        this.title = title;
    }

    /**
     * Duplicates are found by title, ignoring case, so when "Shoes" is present, adding "shoes" is
     * silently dropped and the first entry wins; a null list is replaced before the check.
     */
    public void addSubCat(Category category) {

        if (subcats == null) {
            subcats = new ArrayList<>();
        }

        for (int i = 0; i < subcats.size(); i++) {
            if (category.getTitle().equalsIgnoreCase(subcats.get(i).getTitle())) {
                return;
            }
        }
        subcats.add(category);
    }

    /**
     * Uses the same title check as addSubCat, but the list is not null-checked. index must lie in
     * 0..size or ArrayList throws IndexOutOfBoundsException; index 0 puts the entry first.
     */
    public void addSubCat(int index, Category category) {

        for (int i = 0; i < subcats.size(); i++) {
            if (category.getTitle().equalsIgnoreCase(subcats.get(i).getTitle())) {
                return;
            }
        }

        subcats.add(index, category);

    }

    public String getIconAddress() {
        return imageAddress;
    }

    /**
     * Writes the same field that getIconAddress reads.
     */
    public void setIconId(String iconId) {
        this.imageAddress = iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCatId() {
        return catId;
    }

    public void setId(int catId) {
        this.catId = catId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public String toString() {
        return title;
    }

    public ArrayList<Category> getSubcats() {
        return subcats;
    }

    public void setSubcats(ArrayList<Category> subcats) {
        this.subcats = subcats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the Parcel constructor exactly; subcats goes out as a typed
        // list, so each child is written recursively through this same method.
        dest.writeInt(this.catId);
        dest.writeString(this.title);
        dest.writeString(this.imageAddress);
        dest.writeString(this.slug);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.order);
        dest.writeTypedList(this.subcats);
        dest.writeByte(this.mExpand ? (byte) 1 : (byte) 0);
    }

    protected Category(Parcel in) {
        this.catId = in.readInt();
        this.title = in.readString();
        this.imageAddress = in.readString();
        this.slug = in.readString();
        this.parent_id = in.readInt();
        this.order = in.readInt();
        // Rebuilds children through CREATOR, which calls this constructor again for each nested
        // level.
        this.subcats = in.createTypedArrayList(Category.CREATOR);
        this.mExpand = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
