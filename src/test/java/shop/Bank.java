package shop;

import shop.Store.Order;
import shop.Store.Row;
import shop.Store.Topup;

/**
 * Tests only: what the bank's confirmation of a gateway payment does, which the stand-in's payment
 * page never does (it answers unpaid). Takes the payment link the app opened.
 */
public final class Bank {

    public static void confirm(ShopServer shop, String link) {
        String[] query = link.substring(link.indexOf('?') + 1).split("=");
        synchronized (shop.store) {
            if (query[0].equals("order")) {
                Order o = shop.store.order(query[1]);
                o.payment = o.gateway;
                for (Row r : o.attrs) if (r.id.equals("payment")) r.value = ShopServer.str(shop.store.paymentTypes.getAsJsonObject(o.payment), "title");
                if (o.status.equals("wc-pending")) o.status = "wc-processing";
                if (o.status.equals("wc-not-paid")) o.status = "wc-completed";
                shop.paid(o);
            } else {
                for (Topup t : shop.store.topups)
                    if (String.valueOf(t.id).equals(query[1])) {
                        t.paid = true;
                        shop.store.user(t.user).wallet += t.amount;
                    }
            }
        }
    }
}
