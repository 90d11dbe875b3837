package shop;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop stand-in's data: the catalogue and settings read from seed.json (snake_case keys onto
 * these camelCase fields), and everything users do while the server runs. Nothing is written back
 * to disk. Also holds the small JSON helpers the server builds its replies with.
 */
final class Store {

    static final class Settings { int scorePer, referralCredit, friendScore, commission; }

    static final class Brand { int termId, parent, order; String name, image, slug; }

    /** A seller's price for a product or an inquiry line; "fast" means delivery without delay. */
    static final class Quote {
        String label, seller;
        int price;
        boolean fast;

        Quote(String label, int price, String seller) {
            this.label = label;
            this.price = price;
            this.seller = seller;
        }
    }

    static final class Product {
        int id, price, regularPrice, time;
        String title, img, sku, label, seller, desc;
        List<Integer> brands = new ArrayList<>();
        List<String> gallery = new ArrayList<>();
        LinkedHashMap<String, String> attrs = new LinkedHashMap<>();
        List<Quote> prices = new ArrayList<>();
    }

    static final class Post { String id, title, content, img; int cat; }

    static final class Coupon { String code, type, expires; int amount; }

    static final class Gift { String id, name, desc, image, date; int scores; long age; }

    static final class FieldDef { String id, title, type; int limit; boolean required; }

    static final class History { String title, amount, date; int type; long age; }

    static final class User {
        String id, phone, username, password, referrer, token, image, date;
        boolean active, featured;
        int wallet, score, referralCredit;
        long age;
        Map<String, String> fields = new LinkedHashMap<>();
        List<History> history = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
        // set by an SMS code request; a matching check activates the account and allows one reset
        transient String code;
        transient boolean resetAllowed;
    }

    static final class Row {
        String id, title, value;

        Row(String id, String title, String value) {
            this.id = id;
            this.title = title;
            this.value = value;
        }
    }

    static final class Line { int id, price, quantity = 1; String title, img, sku, label, seller; }

    static final class Order {
        int id, shippingPrice, discount, credit, total;
        String user, date, status, payment, gateway, shipping, coupon, inqId;
        boolean paid, rated;
        float rating;
        long age, durationIn, duration;
        List<Line> lines = new ArrayList<>();
        List<Row> attrs = new ArrayList<>();
        List<Row> delivery;
        // the sellers' own steps (seller id → status) where the shop's staff moved a sub-order on
        Map<String, String> steps = new LinkedHashMap<>();
    }

    static final class InqLine { int id, qty = 1; List<Quote> quotes = new ArrayList<>(); }

    /** status 1: waiting for the sellers' prices, 2: priced. */
    static final class Inquiry {
        int id, time, status = 1;
        String user, date, phone;
        boolean removed;
        Integer orderId;
        long age;
        List<InqLine> products = new ArrayList<>();
    }

    /** A null user marks the customer's own message; staff messages carry theirs. */
    static final class Message { int id; String user, username, message, date; long age; }

    static final class Ticket {
        int id;
        String user, title, status, priority, date;
        long age;
        List<Message> messages = new ArrayList<>();
    }

    static final class Topup { int id, amount; String user, gateway; boolean paid; }

    // seed.json
    JsonObject options;
    List<String> banners;
    Settings settings;
    List<Brand> brands;
    List<Product> products;
    List<FieldDef> userFields;
    JsonArray shippings;
    JsonObject paymentTypes;
    JsonObject wallet;
    List<Coupon> coupons;
    List<Gift> gifts;
    Map<String, String> pages;
    List<Post> posts;
    List<User> users;
    List<Order> orders;
    List<Inquiry> inquiries;
    List<Ticket> tickets;

    // made while running
    transient List<Topup> topups = new ArrayList<>();
    transient List<JsonObject> requests = new ArrayList<>();
    transient Map<String, byte[]> avatars = new LinkedHashMap<>();

    static Store load(Path seed) throws IOException {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Store s = gson.fromJson(Files.readString(seed, StandardCharsets.UTF_8), Store.class);
        s.topups = new ArrayList<>();
        s.requests = new ArrayList<>();
        s.avatars = new LinkedHashMap<>();
        long now = System.currentTimeMillis() / 1000;
        // seed times are relative to the start, so countdowns and "X ago" texts read sensibly
        for (User u : s.users) {
            u.date = ago(u.age);
            for (History h : u.history) h.date = ago(h.age);
            for (Gift g : u.gifts) g.date = ago(g.age);
        }
        for (Inquiry q : s.inquiries) q.date = ago(q.age);
        for (Ticket t : s.tickets) {
            t.date = ago(t.age);
            for (int i = 0; i < t.messages.size(); i++) {
                Message m = t.messages.get(i);
                m.id = i + 1;
                m.date = ago(m.age);
                if (m.user == null) m.username = s.user(t.user).username;
            }
        }
        for (Order o : s.orders) {
            o.date = ago(o.age);
            if (o.durationIn != 0) o.duration = now + o.durationIn;
            o.gateway = o.payment;
            for (Line l : o.lines) {
                Product p = s.product(String.valueOf(l.id));
                Quote q = s.catalogPrice(p, l.label);
                l.title = p.title;
                l.img = p.img;
                l.sku = p.sku;
                l.label = q.label;
                l.seller = q.seller;
                l.price = q.price;
                o.total += l.price * l.quantity;
            }
            JsonObject ship = s.shipping(o.shipping);
            o.shippingPrice = ship == null ? 0 : ship.get("price").getAsInt();
            o.total += o.shippingPrice;
            o.attrs = s.billingRows(s.user(o.user), o);
        }
        return s;
    }

    // look-ups; each answers null when nothing matches

    User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByName(String name) {
        for (User u : users) {
            if (u.username.equalsIgnoreCase(name) || u.phone.equals(name) || u.id.equals(name)) return u;
        }
        return null;
    }

    Product product(String id) {
        for (Product p : products) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    Brand brand(int id) {
        for (Brand b : brands) if (b.termId == id) return b;
        return null;
    }

    Order order(String id) {
        for (Order o : orders) if (String.valueOf(o.id).equals(id)) return o;
        return null;
    }

    Inquiry inquiry(String id, String userId) {
        for (Inquiry q : inquiries) {
            if (String.valueOf(q.id).equals(id) && q.user.equals(userId) && !q.removed) return q;
        }
        return null;
    }

    Ticket ticket(String id, String userId) {
        for (Ticket t : tickets) if (String.valueOf(t.id).equals(id) && t.user.equals(userId)) return t;
        return null;
    }

    JsonObject shipping(String id) {
        for (JsonElement e : shippings) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    Coupon coupon(String code) {
        for (Coupon c : coupons) if (c.code.equalsIgnoreCase(code.trim())) return c;
        return null;
    }

    Gift gift(String id) {
        for (Gift g : gifts) if (g.id.equals(id)) return g;
        return null;
    }

    /** A product fits a brand or model when it names it, names its parent brand, or fits a model of the brand. */
    boolean fits(Product p, int termId) {
        Brand b = brand(termId);
        if (b == null) return false;
        for (int id : p.brands) {
            Brand pb = brand(id);
            if (id == termId || id == b.parent || (pb != null && pb.parent == termId)) return true;
        }
        return false;
    }

    /** "Brand / Model" for a model, the name alone for a brand. */
    String fullName(Brand b) {
        Brand parent = b.parent == 0 ? null : brand(b.parent);
        return parent == null ? b.name : parent.name + " / " + b.name;
    }

    String catName(Product p) {
        List<String> names = new ArrayList<>();
        for (int id : p.brands) if (brand(id) != null) names.add(fullName(brand(id)));
        return String.join("، ", names);
    }

    /**
     * One unit from the catalogue: the seller's price option with the asked label, else the
     * product's own price. Null when the product has no live price (it needs an inquiry).
     */
    Quote catalogPrice(Product p, String label) {
        if (p == null || p.price <= 0 || p.time <= 0) return null;
        for (Quote q : p.prices) if (q.label.equals(label)) return q;
        return new Quote(p.label == null ? "" : p.label, p.price, p.seller);
    }

    /**
     * The quotes of an inquiry line that fit the delivery choice (time 0: fast delivery only),
     * the one with the asked label first, else the cheapest first.
     */
    static List<Quote> quotes(InqLine line, int time, String label) {
        List<Quote> list = new ArrayList<>();
        for (Quote q : line.quotes) if (time != 0 || q.fast) list.add(q);
        list.sort(Comparator.comparing((Quote q) -> !q.label.equals(label)).thenComparingInt(q -> q.price));
        return list;
    }

    static InqLine line(Inquiry q, int productId) {
        for (InqLine l : q.products) if (l.id == productId) return l;
        return null;
    }

    /** The user's newest priced inquiry, still open for ordering, that quotes the product. */
    Inquiry quotedInquiry(String userId, int productId) {
        for (int i = inquiries.size() - 1; i >= 0; i--) {
            Inquiry q = inquiries.get(i);
            if (q.user.equals(userId) && q.status == 2 && !q.removed && q.orderId == null && line(q, productId) != null) return q;
        }
        return null;
    }

    /** The order's read-only rows: the user's billing fields as they were, shipping, payment, discounts. */
    List<Row> billingRows(User u, Order o) {
        List<Row> rows = new ArrayList<>();
        for (FieldDef f : userFields) {
            String v = u == null ? null : u.fields.get(f.id);
            if (v != null && !v.isEmpty() && !f.id.equals("latlng")) rows.add(new Row(f.id, f.title, v));
        }
        JsonObject ship = shipping(o.shipping);
        if (ship != null) rows.add(new Row("shipping", ship.get("title").getAsString(), money(o.shippingPrice)));
        JsonObject pay = paymentTypes.getAsJsonObject(o.payment);
        rows.add(new Row("payment", "روش پرداخت", pay == null ? o.payment : pay.get("title").getAsString()));
        if (o.coupon != null) rows.add(new Row("coupon", "کد تخفیف " + o.coupon, money(o.discount)));
        if (o.credit > 0) rows.add(new Row("moaref", "تخفیف معرفی دوستان", money(o.credit)));
        return rows;
    }

    static String money(int toman) {
        return String.format("%,d تومان", toman);
    }

    static String now() {
        return ago(0);
    }

    /** "yyyy-MM-dd HH:mm:ss" in local time, the given seconds before now. */
    static String ago(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - seconds * 1000));
    }

    static int nextId(List<Integer> ids, int first) {
        int max = first - 1;
        for (int id : ids) max = Math.max(max, id);
        return max + 1;
    }

    // JSON building: a null value leaves its key out, as the app wants for absent keys

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object o : (Iterable<?>) v) a.add(json(o));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }
}
