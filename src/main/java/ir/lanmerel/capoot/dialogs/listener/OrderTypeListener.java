package ir.lanmerel.capoot.dialogs.listener;

public interface OrderTypeListener {
    /**
     * Callback for the inquiry order type, carrying the chosen time in seconds, the products as a
     * JSON array and the customer's phone number.
     */
    void onRequestBest(int time, String products, String phone);
}
