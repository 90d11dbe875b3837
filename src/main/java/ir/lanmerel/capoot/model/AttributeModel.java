package ir.lanmerel.capoot.model;

/**
 * One product attribute, a name and its value, from the "attrs" object of the product info.
 */
public class AttributeModel {
    private String key;
    private String value;

    public AttributeModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
