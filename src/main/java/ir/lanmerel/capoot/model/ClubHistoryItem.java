package ir.lanmerel.capoot.model;

/**
 * One entry of the customer club score history, parsed by Gson.
 */
public class ClubHistoryItem {
    private String title;
    /**
     * 1 means scores earned; anything else means scores spent.
     */
    private int type;
    /**
     * Shown as is, e.g. "+20".
     */
    private String amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return type == 1 ? "دریافت امتیاز" : "استفاده از امتیاز";
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
