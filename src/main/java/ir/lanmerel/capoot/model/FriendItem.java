package ir.lanmerel.capoot.model;

/**
 * A user who registered with this user as referrer, parsed by Gson from the friends list.
 */
public class FriendItem {
    private String name;
    private String date; // shown as sent
    /**
     * True once the friend has a purchase.
     */
    private boolean status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
