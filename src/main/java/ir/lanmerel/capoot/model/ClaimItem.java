package ir.lanmerel.capoot.model;

/**
 * One price option of a product (a quality/maker label and its price), parsed by Gson from a
 * product's "prices" or the product claims list.
 */
public class ClaimItem {
    private String label;
    /**
     * Whole Toman as text; callers parse it with Integer.parseInt.
     */
    private String price;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
