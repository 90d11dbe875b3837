package ir.lanmerel.capoot.model;

/**
 * A row of a user field list. Entries of this class itself are drawn as section headers; the
 * editable rows are FieldItem.
 */
public class FieldHeaderItem {
    protected String id;
    protected String title;

    public FieldHeaderItem() {
    }

    public FieldHeaderItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
