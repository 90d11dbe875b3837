package ir.lanmerel.capoot.model;

import java.util.ArrayList;

/**
 * One row of the home page ("products" of the main page), built by hand from the row's name,
 * data, type, link1, link2, image and image2.
 */
public class ProductsRowItem {
    private String title;
    private ArrayList<ProductItem> products = new ArrayList<>();
    /**
     * "product" for a product grid row. Never null: callers compare it without a check, and a
     * row may come without a type.
     */
    private String type = "";
    private String extraField; // link1
    private String extraField2; // link2
    private String image;
    private String image2;

    public ProductsRowItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<ProductItem> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductItem> products) {
        this.products = products;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtraField() {
        return extraField;
    }

    public void setExtraField(String extraField) {
        this.extraField = extraField;
    }

    public String getExtraField2() {
        return extraField2;
    }

    public void setExtraField2(String extraField2) {
        this.extraField2 = extraField2;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }
}
