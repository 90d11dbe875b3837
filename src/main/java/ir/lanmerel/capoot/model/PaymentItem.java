package ir.lanmerel.capoot.model;

/**
 * A payment method offered at the receipt, built from the payment details "types" object: the
 * key is what the checkout sends as "payment".
 */
public class PaymentItem {
    private String key;
    private String title;
    private String description;
    /**
     * Largest order total this method takes; 0 for no limit.
     */
    private int maxAmount;

    public PaymentItem(String key, String title, String description) {
        this.key = key;
        this.title = title;
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }
}
