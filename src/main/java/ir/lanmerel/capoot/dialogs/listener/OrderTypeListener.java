package ir.lanmerel.capoot.dialogs.listener;

public interface OrderTypeListener {
    /**
     * Callback for an order-type choice, carrying the type code and two titles.
     */
    void onRequestBest(int type, String btitle, String stitle);
}
