package ir.lanmerel.capoot.model;

/**
 * An editable user field (name, phone, address, city, location ...), parsed by Gson from the
 * billing info "user_info" list, or built for read-only order rows.
 */
public class FieldItem extends FieldHeaderItem {
    private static final int COLOR_FILLED = 0xff424242;
    private static final int COLOR_EMPTY = 0xff9e9e9e;

    private String value;
    private String type; // "number" asks for a numeric keyboard
    private int limit; // maximum length, 0 for none
    private boolean required;

    public FieldItem() {
    }

    public FieldItem(String id, String title, String value) {
        super(id, title);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The server sends no colour: an empty field, shown as a "click to enter" hint, is drawn
     * lighter than a filled one.
     */
    public int getColor() {
        return value == null || value.isEmpty() ? COLOR_EMPTY : COLOR_FILLED;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
