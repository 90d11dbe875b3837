package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shop.Store.Brand;
import shop.Store.FieldDef;
import shop.Store.Gift;
import shop.Store.History;
import shop.Store.InqLine;
import shop.Store.Inquiry;
import shop.Store.Line;
import shop.Store.Message;
import shop.Store.Order;
import shop.Store.Post;
import shop.Store.Product;
import shop.Store.Quote;
import shop.Store.Row;
import shop.Store.Ticket;
import shop.Store.Topup;
import shop.Store.User;

import static shop.Store.obj;

/**
 * Stand-in for the shop's server, which can't be had here: it answers the app's Retrofit calls
 * (appApi/App.php?do=Action and appApi/addUserAvatar.php) in the shapes the app's screens parse,
 * serves the images the replies point to, and a local payment page for gateway payments and
 * wallet top-ups that answers unpaid. It starts from stubs/shop/seed.json and keeps what users do
 * in memory while it runs. It listens on 127.0.0.1 only, and logs activation codes (the "SMS") to stdout.
 * Run: java -Dshop.port=8088 shop.ShopServer; the app's APIBaseCreator.baseUrl is then the base URL printed.
 */
public final class ShopServer {

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    final Store store;
    private final Path dir;
    private final Random random = new Random();

    private ShopServer(int port, Path dir) throws IOException {
        this.dir = dir;
        this.store = Store.load(dir.resolve("seed.json"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with a fresh store loaded from the seed; port 0 picks a free port. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port, home());
    }

    /** e.g. "http://127.0.0.1:8088/"; the app adds "appApi/" to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The activation code last sent to the user (the one in the log), or null when none is pending. */
    public String activationCode(String userId) {
        synchronized (store) {
            User u = store.user(userId);
            return u == null ? null : u.code;
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(Integer.getInteger("shop.port", 8088));
        System.out.println("shop: stand-in server at " + server.baseUrl());
    }

    /** stubs/shop: -Dshop.dir, else found from the working directory or one of its parents. */
    private static Path home() {
        if (System.getProperty("shop.dir") != null) return Path.of(System.getProperty("shop.dir"));
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) {
            if (Files.exists(d.resolve("stubs/shop/seed.json"))) return d.resolve("stubs/shop");
        }
        throw new IllegalStateException("stubs/shop/seed.json not found; set -Dshop.dir");
    }

    // HTTP

    private record Reply(String type, byte[] body, int code) {
        static Reply html(String html) {
            return new Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), 200);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] file = null;
            // fields from the body join those from the query, as PHP's $_REQUEST does
            if (type != null && type.startsWith("multipart/")) file = multipart(body, type, p);
            else p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            synchronized (store) {
                reply = route(ex.getRequestURI().getPath(), p, file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(obj("status", false, "error", true, "message", "خطای سرور: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply route(String path, Map<String, String> p, byte[] file) throws IOException {
        if (path.equals("/appApi/App.php")) {
            Object r = action(p.getOrDefault("do", ""), p);
            return r instanceof String ? Reply.html((String) r) : json((JsonElement) r);
        }
        if (path.equals("/appApi/addUserAvatar.php")) return json(avatar(p, file));
        if (path.equals("/pay")) return Reply.html(payPage());
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.equals("/images/" + name) && name.endsWith(".png") && Files.isRegularFile(dir.resolve("images").resolve(name))) {
            return new Reply("image/png", Files.readAllBytes(dir.resolve("images").resolve(name)), 200);
        }
        if (path.equals("/avatars/" + name) && store.avatars.containsKey(name)) {
            return new Reply(name.endsWith(".png") ? "image/png" : "image/jpeg", store.avatars.get(name), 200);
        }
        return new Reply("text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), 404);
    }

    private static Reply json(JsonElement e) {
        return new Reply("application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8), 200);
    }

    /**
     * PHP's own parsing of a query turns dots and spaces in field names into underscores, and it
     * makes a name ending in [] an array. This keeps every name exactly as sent and gives each
     * value as one string.
     */
    private static Map<String, String> form(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Puts the text parts into the params and answers the bytes of the file part (its name under "filename"). */
    private static byte[] multipart(byte[] body, String type, Map<String, String> p) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] file = null;
        // ISO-8859-1 maps bytes to chars one to one, so the file part survives the split unchanged
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (sep < 0 || !name.find() || name.start() > sep) continue;
            String content = part.substring(sep + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, sep));
            if (fileName.find()) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                p.put("filename", fileName.group(1));
            } else {
                p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    // small helpers

    /** The first of the named params that is present, trimmed; "" when none is. */
    private static String q(Map<String, String> p, String... names) {
        for (String n : names) if (p.get(n) != null) return p.get(n).trim();
        return "";
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonArray array(String s) {
        try {
            return JsonParser.parseString(s).getAsJsonArray();
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject object(String s) {
        try {
            return JsonParser.parseString(s).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private User user(Map<String, String> p) {
        return store.user(q(p, "user_id", "userId"));
    }

    private String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return baseUrl() + path;
    }

    private static JsonObject fail(String message) {
        return obj("status", false, "message", message);
    }

    /** For the callers that read "error" (inverted) instead of "status". */
    private static JsonObject error(String message) {
        return obj("error", true, "status", false, "message", message);
    }

    private String code(User u) {
        u.code = String.valueOf(10000 + random.nextInt(90000));
        System.out.println("shop: activation code for user " + u.id + " (" + u.phone + "): " + u.code);
        return u.code;
    }

    // the actions of App.php?do=

    private Object action(String act, Map<String, String> p) {
        return switch (act) {
            case "Login" -> login(p);
            case "Register" -> register(p);
            case "GetActivationCode" -> activationCode(p);
            case "CheckValidationCode" -> checkCode(p);
            case "Forget" -> forget(p);
            case "ChangePassword" -> changePassword(p);
            case "GetUserData" -> userData(p);
            case "SetUserData" -> setUserData(p);
            case "GetMainPage" -> mainPage(p);
            case "get_brands_new" -> brands();
            case "GetProductInfo" -> productInfo(store.product(q(p, "Idp")));
            case "getProductInfoByLink" -> productByLink(q(p, "url"));
            case "get_product_claims", "GetProductCliams" -> claims(p);
            case "SearchProduct" -> search(p);
            case "GetCategoryProducts" -> categoryProducts(p);
            case "GetProductDiscounts" -> discounts(p);
            case "GetBillingInfo" -> billingInfo(p);
            case "GetPaymentDetails" -> paymentDetails(p);
            case "IsCouponValid" -> couponCheck(q(p, "code"));
            case "ProductCheckout" -> checkout(p);
            case "GetUserOrders" -> orders(p);
            case "GetOrderDetails" -> orderDetails(p);
            case "GetOrderProducts" -> orderProducts(p);
            case "GetOrderPaymentLink" -> orderPaymentLink(p);
            case "change_order_status" -> confirmDelivery(p);
            case "RateCourier" -> rate(p);
            case "add_price_inquiry" -> addInquiry(p);
            case "get_inquiry_list" -> inquiries(p);
            case "get_inquiry_info" -> inquiryInfo(p);
            case "remove_price_inquiry" -> removeInquiry(p);
            case "submit_product_request", "SendProductRequest", "SendConsRequest" -> request(act, p);
            case "get_user_tickets" -> tickets(p);
            case "insert_new_ticket" -> newTicket(p);
            case "insert_new_reply" -> reply(p);
            case "get_ticket_replies" -> replies(p);
            case "get_club_index", "get_my_gifts", "get_club_history" -> club(act, p);
            case "choose_gift" -> chooseGift(p);
            case "get_friends" -> friends(p);
            case "GetWalletSettings", "GetWalletBalance" -> walletSettings(p);
            case "RechargeWallet" -> recharge(p);
            case "GetPosts" -> posts(p);
            case "GetPost" -> post(q(p, "postId"));
            default -> fail("عملیات ناشناخته: " + act);
        };
    }

    // account

    private JsonObject login(Map<String, String> p) {
        User u = null;
        for (User o : store.users) if (o.username.equalsIgnoreCase(q(p, "username")) || o.phone.equals(q(p, "username"))) u = o;
        if (u == null || !u.password.equals(q(p, "password"))) {
            return obj("status", false, "error", "نام کاربری یا کلمه ی عبور اشتباه است!");
        }
        if (!q(p, "token").isEmpty()) u.token = q(p, "token");
        // an account not yet verified is logged in all the same; the app then asks for the SMS code
        return obj("status", true, "active", u.active, "userId", u.id, "username", u.username);
    }

    private JsonObject register(Map<String, String> p) {
        String phone = q(p, "phone"), name = q(p, "username"), password = q(p, "password"), referrer = q(p, "moarref");
        if (phone.isEmpty() || name.isEmpty() || password.isEmpty()) return obj("status", false, "error", "لطفا همه ی موارد را وارد کنید!");
        for (User u : store.users) {
            if (u.username.equalsIgnoreCase(name)) return obj("status", false, "error", "این نام کاربری قبلا ثبت شده است!");
            if (u.phone.equals(phone)) return obj("status", false, "error", "این شماره تلفن قبلا ثبت شده است!");
        }
        User ref = referrer.isEmpty() ? null : store.userByName(referrer);
        if (!referrer.isEmpty() && ref == null) return obj("status", false, "error", "معرفی با این مشخصات پیدا نشد!");
        User u = new User();
        List<Integer> ids = new ArrayList<>();
        for (User o : store.users) ids.add(num(o.id, 0));
        u.id = String.valueOf(Store.nextId(ids, 1));
        u.phone = phone;
        u.username = name;
        u.password = password;
        u.referrer = ref == null ? null : ref.id;
        u.token = q(p, "token").isEmpty() ? null : q(p, "token");
        u.date = Store.now();
        u.fields.put("billing_phone", phone);
        store.users.add(u);
        code(u);
        return obj("status", true, "active", false, "userId", u.id, "username", u.username, "message", "ثبت نام انجام شد.");
    }

    private JsonObject activationCode(Map<String, String> p) {
        User u = user(p);
        if (u == null) return fail("کاربر یافت نشد!");
        code(u);
        return obj("status", true, "message", "کد فعالسازی ارسال شد.");
    }

    private JsonObject checkCode(Map<String, String> p) {
        User u = user(p);
        if (u == null || u.code == null || !u.code.equals(q(p, "code"))) return fail("کد فعالسازی صحیح نیست!");
        u.active = true;
        u.code = null;
        u.resetAllowed = true;
        return obj("status", true, "message", "حساب کاربری شما فعال شد.");
    }

    private JsonObject forget(Map<String, String> p) {
        User u = null;
        for (User o : store.users) if (o.phone.equals(q(p, "phone"))) u = o;
        if (u == null) return obj("status", false, "error", "کاربری با این شماره یافت نشد!", "message", "کاربری با این شماره یافت نشد!");
        code(u);
        return obj("status", true, "userId", u.id, "message", "کد تایید ارسال شد.");
    }

    /** The app sends the user id in the field "phone"; a phone number is taken too. */
    private JsonObject changePassword(Map<String, String> p) {
        User u = store.userByName(q(p, "phone"));
        if (u == null || !u.resetAllowed) return fail("ابتدا کد تایید را وارد کنید!");
        if (q(p, "password").isEmpty()) return fail("کلمه ی عبور جدید را وارد کنید!");
        u.password = q(p, "password");
        u.resetAllowed = false;
        return obj("status", true, "message", "کلمه ی عبور تغییر کرد.");
    }

    private JsonArray fields(User u) {
        JsonArray a = new JsonArray();
        for (FieldDef f : store.userFields) {
            a.add(obj("id", f.id, "title", f.title, "value", u.fields.getOrDefault(f.id, ""), "type", f.type, "limit", f.limit, "required", f.required));
        }
        return a;
    }

    private JsonObject userData(Map<String, String> p) {
        User u = user(p);
        if (u == null) return fail("کاربر یافت نشد!");
        JsonArray fields = fields(u);
        return obj("status", true, "userId", u.id, "username", u.username, "phone", u.phone, "image", u.image == null ? "" : u.image,
                "data", fields, "user_info", fields);
    }

    /** "json" is a JSON array of {id, value}; every field is checked before any is saved. */
    private JsonObject setUserData(Map<String, String> p) {
        User u = user(p);
        JsonArray a = array(q(p, "json"));
        if (u == null) return fail("کاربر یافت نشد!");
        if (a == null) return fail("اطلاعات ارسال شده معتبر نیست!");
        Map<String, String> values = new LinkedHashMap<>();
        for (JsonElement e : a) {
            String id = e.isJsonObject() ? str(e.getAsJsonObject(), "id") : null, value = e.isJsonObject() ? str(e.getAsJsonObject(), "value") : null;
            FieldDef f = null;
            for (FieldDef d : store.userFields) if (d.id.equalsIgnoreCase(id)) f = d;
            if (f == null || value == null) return fail("فیلد «" + id + "» وجود ندارد!");
            if (f.limit > 0 && value.length() > f.limit) return fail(f.title + " حداکثر " + f.limit + " حرف است!");
            if ("number".equals(f.type) && !value.matches("[0-9]*")) return fail(f.title + " باید عدد باشد!");
            if (f.id.equals("latlng") && !value.isEmpty() && !isLatLng(value)) return fail("موقعیت مکانی معتبر نیست!");
            values.put(f.id, value);
        }
        JsonArray saved = new JsonArray();
        values.forEach((id, value) -> {
            u.fields.put(id, value);
            saved.add(obj("id", id, "value", value));
        });
        return obj("status", true, "message", "اطلاعات شما ذخیره شد.", "data", saved);
    }

    private static boolean isLatLng(String s) {
        String[] parts = s.split(",");
        try {
            return parts.length == 2 && Math.abs(Double.parseDouble(parts[0])) <= 90 && Math.abs(Double.parseDouble(parts[1])) <= 180;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private JsonObject avatar(Map<String, String> p, byte[] file) {
        User u = user(p);
        if (u == null) return fail("کاربر یافت نشد!");
        if (file == null || file.length == 0) return fail("تصویری ارسال نشده است!");
        String ext = q(p, "filename", "name").toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String name = "avatar-" + u.id + "-" + (store.avatars.size() + 1) + ext;
        store.avatars.put(name, file);
        u.image = baseUrl() + "avatars/" + name;
        return obj("status", true, "message", "تصویر پروفایل ذخیره شد.", "url", u.image, "image", u.image);
    }

    // catalogue

    private JsonArray claimsJson(List<Quote> quotes) {
        JsonArray a = new JsonArray();
        for (Quote q : quotes) a.add(obj("label", q.label, "price", String.valueOf(q.price)));
        return a;
    }

    private JsonObject productJson(Product pr) {
        return obj("id", String.valueOf(pr.id), "title", pr.title, "img", url(pr.img), "price", pr.price, "regular_price", pr.regularPrice,
                "time", pr.time, "sku", pr.sku, "label", pr.label, "seller", pr.seller == null || pr.seller.isEmpty() ? null : pr.seller,
                "catName", store.catName(pr), "prices", pr.prices.isEmpty() ? null : claimsJson(pr.prices));
    }

    /** Sets price, label, seller and time of a product row from the price it can be ordered at (none: 0 and ""). */
    private static JsonObject priced(JsonObject j, Quote price, int time) {
        j.addProperty("price", price == null ? 0 : price.price);
        j.addProperty("label", price == null ? "" : price.label);
        j.remove("seller");
        if (price != null && price.seller != null && !price.seller.isEmpty()) j.addProperty("seller", price.seller);
        j.addProperty("time", price == null ? 0 : Math.max(time, 1));
        return j;
    }

    private JsonObject mainPage(Map<String, String> p) {
        String id = q(p, "userId", "user_id");
        User u = store.user(id);
        Brand b = store.brand(num(q(p, "brand"), 0));
        JsonArray data = new JsonArray();
        // an unknown or missing brand shows the whole catalogue
        for (Product pr : store.products) if (b == null || store.fits(pr, b.termId)) data.add(productJson(pr));
        JsonObject options = store.options.deepCopy();
        options.addProperty("is_featured", u != null && u.featured);
        if (options.has("popup")) {
            for (JsonElement e : options.getAsJsonArray("popup")) e.getAsJsonObject().addProperty("image", url(str(e.getAsJsonObject(), "image")));
        }
        JsonArray banners = new JsonArray();
        for (String s : store.banners) banners.add(url(s));
        String inquiry = null;
        for (Inquiry iq : store.inquiries) {
            if (u != null && iq.user.equals(u.id) && iq.status == 1 && !iq.removed && iq.orderId == null) inquiry = iq.date;
        }
        JsonObject message = null;
        for (Order o : store.orders) {
            if (u != null && o.user.equals(u.id) && canRate(o)) {
                message = obj("title", "امتیاز به فروشنده", "message", "سفارش #" + o.id + " تحویل شد. لطفا به فروشنده امتیاز دهید.", "type", "rate");
            }
        }
        String wallet = u == null ? null : String.valueOf(u.wallet);
        JsonObject row = obj("type", "product", "order", 0, "name", b == null ? "همه ی قطعات" : "قطعات " + store.fullName(b), "data", data);
        return obj("user", id.isEmpty() || id.equals("-1") ? null : obj("exists", u != null, "active", u == null ? null : u.active, "wallet_ballance", wallet),
                "options", options, "banners", banners, "products", List.of(row), "inquiry", inquiry, "message", message, "wallet_ballance", wallet);
    }

    private JsonObject brands() {
        JsonArray a = new JsonArray();
        for (Brand b : store.brands) {
            a.add(obj("term_id", b.termId, "name", b.name, "image", url(b.image), "slug", b.slug, "parent", b.parent, "order", b.order));
        }
        return obj("status", true, "data", a);
    }

    private JsonObject productInfo(Product pr) {
        if (pr == null) return fail("کالا یافت نشد!");
        JsonObject j = productJson(pr);
        JsonArray gallery = new JsonArray();
        for (String g : pr.gallery.isEmpty() ? List.of(pr.img) : pr.gallery) gallery.add(url(g));
        JsonObject attrs = new JsonObject();
        pr.attrs.forEach(attrs::addProperty);
        j.addProperty("status", true);
        j.addProperty("totalprice", pr.price);
        // a shared link opens the app again: the host of its deep links (the manifest's intent filter)
        j.addProperty("link", "https://shop.example/product/" + pr.id);
        j.addProperty("desc", pr.desc);
        j.add("gallery", gallery);
        // the app reads "[]" as no attributes and anything else as an object of name: value
        j.add("attrs", attrs.size() == 0 ? new JsonArray() : attrs);
        return j;
    }

    /** The product's link (see productInfo) or any other link with a product id in it. */
    private JsonObject productByLink(String link) {
        Matcher m = Pattern.compile("/product/(\\d+)|[?&](?:Idp|id|p)=(\\d+)").matcher(link);
        if (!m.find()) return fail("کالا یافت نشد!");
        return productInfo(store.product(m.group(1) != null ? m.group(1) : m.group(2)));
    }

    /** The sellers' price options, or the product's own price when it has none. */
    private JsonObject claims(Map<String, String> p) {
        Product pr = store.product(q(p, "product_id"));
        Quote own = store.catalogPrice(pr, null);
        if (own == null) return fail("برای این کالا قیمتی ثبت نشده است؛ استعلام قیمت بگیرید.");
        return obj("status", true, "data", claimsJson(pr.prices.isEmpty() ? List.of(own) : pr.prices));
    }

    /** One page of products; page counts from 1, ppp 0 means all, "available" keeps those that can be ordered now. */
    private JsonArray page(List<Product> list, String sort, int page, int ppp, boolean available) {
        List<Product> out = new ArrayList<>();
        for (Product pr : list) if (!available || store.catalogPrice(pr, null) != null) out.add(pr);
        if (sort.equalsIgnoreCase("price")) out.sort((a, b) -> Integer.compare(a.price, b.price));
        if (sort.equalsIgnoreCase("price-desc")) out.sort((a, b) -> Integer.compare(b.price, a.price));
        JsonArray a = new JsonArray();
        int from = ppp <= 0 ? 0 : (Math.max(page, 1) - 1) * ppp;
        for (int i = from; i < out.size() && (ppp <= 0 || i < from + ppp); i++) a.add(productJson(out.get(i)));
        return a;
    }

    private JsonArray search(Map<String, String> p) {
        String text = q(p, "token").toLowerCase();
        List<Product> found = new ArrayList<>();
        for (Product pr : store.products) {
            if (pr.title.toLowerCase().contains(text) || pr.sku.toLowerCase().contains(text)) found.add(pr);
        }
        return page(found, "", num(q(p, "page"), 1), num(q(p, "ppp"), 15), false);
    }

    private JsonArray categoryProducts(Map<String, String> p) {
        List<Product> found = new ArrayList<>();
        for (Product pr : store.products) if (store.fits(pr, num(q(p, "CatId"), 0))) found.add(pr);
        return page(found, q(p, "Sort"), num(q(p, "Page"), 1), num(q(p, "PPP"), 0), q(p, "available").equals("true"));
    }

    private JsonArray discounts(Map<String, String> p) {
        List<Product> found = new ArrayList<>();
        for (Product pr : store.products) if (pr.price > 0 && pr.regularPrice > pr.price) found.add(pr);
        return page(found, q(p, "Sort"), num(q(p, "Page"), 1), num(q(p, "PPP"), 0), q(p, "available").equals("true"));
    }

    // basket and checkout

    /**
     * The user's fields and the basket re-priced: at the sellers' quotes of the user's priced
     * inquiry when prices may not change (checkout from an inquiry), else at the catalogue price.
     */
    private JsonObject billingInfo(Map<String, String> p) {
        User u = user(p);
        JsonArray items = array(q(p, "productsIds"));
        if (u == null) return obj("status", false, "message", "کاربر یافت نشد!", "user_info", new JsonArray(), "last_prices", new JsonArray());
        boolean canChange = !q(p, "can_change").equalsIgnoreCase("false");
        int time = num(q(p, "time"), -1);
        JsonArray lines = new JsonArray();
        for (JsonElement e : items == null ? new JsonArray() : items) {
            JsonObject l = e.getAsJsonObject();
            Product pr = store.product(str(l, "id"));
            if (pr == null) continue;
            int qty = Math.max(1, num(str(l, "qty"), 1));
            Inquiry iq = canChange ? null : store.quotedInquiry(u.id, pr.id);
            List<Quote> options = iq == null ? pr.prices : Store.quotes(Store.line(iq, pr.id), time, str(l, "label"));
            Quote price = iq == null ? store.catalogPrice(pr, str(l, "label")) : options.isEmpty() ? null : options.get(0);
            JsonObject j = priced(productJson(pr), price, pr.time);
            j.remove("prices");
            if (!options.isEmpty()) j.add("prices", claimsJson(options));
            j.addProperty("qty", qty);
            j.addProperty("quantity", qty);
            lines.add(j);
        }
        return obj("status", true, "user_info", fields(u), "last_prices", lines);
    }

    private JsonObject paymentDetails(Map<String, String> p) {
        User u = user(p);
        return obj("shippings", store.shippings, "types", store.paymentTypes, "wallet_balance", String.valueOf(u == null ? 0 : u.wallet),
                "wallet_settings", obj("min_topup_amount", str(store.wallet, "min_topup_amount"), "max_topup_amount", str(store.wallet, "max_topup_amount")),
                "moaref", u == null ? 0 : u.referralCredit);
    }

    /** Why the coupon can't be used, or null when it can. */
    private String couponProblem(Store.Coupon c) {
        if (c == null) return "کد تخفیف وارد شده معتبر نیست!";
        if (c.expires != null && c.expires.compareTo(Store.now().substring(0, 10)) < 0) return "مهلت استفاده از این کد تخفیف به پایان رسیده است!";
        return null;
    }

    private JsonObject couponCheck(String code) {
        Store.Coupon c = store.coupon(code);
        String problem = couponProblem(c);
        if (problem != null) return obj("is_valid", false, "reason", problem, "code", code);
        return obj("is_valid", true, "type", c.type, "amount", String.valueOf(c.amount), "code", c.code);
    }

    private static int discount(Store.Coupon c, int total) {
        if (c == null) return 0;
        // the same sum the receipt screen shows: whole hundredths of the total times the percent
        if (c.type.equals("percent")) return total / 100 * c.amount;
        if (c.type.equals("fixed_cart") || c.type.equals("fixed_product")) return Math.min(c.amount, total);
        return 0;
    }

    private boolean gateway(String payment) {
        return !payment.equals("cod") && !payment.equals("wallet");
    }

    private JsonObject checkout(Map<String, String> p) {
        User u = user(p);
        JsonArray items = array(q(p, "products"));
        if (u == null) return error("ابتدا وارد حساب کاربری خود شوید!");
        if (items == null || items.size() == 0) return error("سبد خرید شما خالی است!");
        Inquiry iq = null;
        if (!q(p, "inq_id").isEmpty()) {
            iq = store.inquiry(q(p, "inq_id"), u.id);
            if (iq == null || iq.status != 2 || iq.orderId != null) return error("این استعلام قابل سفارش نیست!");
        }
        Order o = new Order();
        int sum = 0;
        for (JsonElement e : items) {
            JsonObject l = e.getAsJsonObject();
            Product pr = store.product(str(l, "id"));
            int qty = num(String.valueOf(str(l, "qty")), 0);
            if (pr == null || qty <= 0) return error("کالای سفارش داده شده معتبر نیست!");
            InqLine il = iq == null ? null : Store.line(iq, pr.id);
            List<Quote> quotes = il == null ? List.of() : Store.quotes(il, -1, str(l, "label"));
            Quote price = iq == null ? store.catalogPrice(pr, str(l, "label")) : quotes.isEmpty() ? null : quotes.get(0);
            if (price == null) return error("قیمت «" + pr.title + "» مشخص نیست؛ برای آن استعلام قیمت بگیرید.");
            Line line = new Line();
            line.id = pr.id;
            line.title = pr.title;
            line.img = pr.img;
            line.sku = pr.sku;
            line.label = price.label;
            line.seller = price.seller;
            line.price = price.price;
            line.quantity = qty;
            o.lines.add(line);
            sum += price.price * qty;
        }
        String payment = q(p, "payment");
        JsonObject type = payment.isEmpty() ? null : store.paymentTypes.getAsJsonObject(payment);
        if (type == null) return error("روش پرداخت معتبر نیست!");
        int max = num(String.valueOf(str(type, "max_amount")), 0);
        if (max > 0 && sum > max) return error("مبلغ سفارش از سقف مجاز برای " + str(type, "title") + " بیشتر است!");
        JsonObject ship = store.shipping(q(p, "shipping"));
        if (ship == null && store.shippings.size() > 0) return error("روش ارسال را انتخاب کنید!");
        // the app sends back the whole reply of IsCouponValid; a plain code is taken too
        Store.Coupon coupon = null;
        String raw = q(p, "coupon");
        if (!raw.isEmpty()) {
            JsonObject checked = object(raw);
            String code = checked == null ? raw : "true".equals(str(checked, "is_valid")) ? str(checked, "code") : null;
            if (code != null) {
                coupon = store.coupon(code);
                if (couponProblem(coupon) != null) return error(couponProblem(coupon));
            }
        }
        o.shippingPrice = ship == null ? 0 : ship.get("price").getAsInt();
        int total = sum + o.shippingPrice;
        o.discount = discount(coupon, total);
        // the friends' credit is not given on top of a coupon
        o.credit = coupon == null && q(p, "moaref").equals("true") ? Math.min(u.referralCredit, total - o.discount) : 0;
        o.total = total - o.discount - o.credit;
        if (payment.equals("wallet") && u.wallet < o.total) return error("موجودی کیف پول شما کافی نیست!");

        List<Integer> ids = new ArrayList<>();
        for (Order other : store.orders) ids.add(other.id);
        o.id = Store.nextId(ids, 5001);
        o.user = u.id;
        o.date = Store.now();
        o.payment = payment;
        o.gateway = payment;
        o.shipping = ship == null ? null : str(ship, "id");
        o.coupon = coupon == null ? null : coupon.code;
        o.inqId = iq == null ? null : String.valueOf(iq.id);
        o.status = gateway(payment) ? "wc-pending" : "wc-processing";
        o.attrs = store.billingRows(u, o);
        store.orders.add(o);
        u.referralCredit -= o.credit;
        if (iq != null) iq.orderId = o.id;
        if (payment.equals("wallet")) {
            u.wallet -= o.total;
            paid(o);
        }
        return obj("error", false, "status", true, "order_id", String.valueOf(o.id), "total", o.total,
                "message", "سفارش شما با شماره " + o.id + " ثبت شد. از خرید شما متشکریم!",
                "link", gateway(payment) ? baseUrl() + "pay?order=" + o.id : null);
    }

    private void history(User u, String title, int type, String amount) {
        History h = new History();
        h.title = title;
        h.type = type;
        h.amount = amount;
        h.date = Store.now();
        u.history.add(h);
    }

    /** Club scores for the buyer and, on a referred user's first paid order, credit for the referrer. */
    void paid(Order o) {
        User u = store.user(o.user);
        boolean first = true;
        for (Order other : store.orders) if (other.user.equals(o.user) && other.paid) first = false;
        o.paid = true;
        int scores = o.total / store.settings.scorePer;
        if (scores > 0) {
            u.score += scores;
            history(u, "خرید سفارش #" + o.id, 1, "+" + scores);
        }
        User ref = first && u.referrer != null ? store.user(u.referrer) : null;
        if (ref != null) {
            ref.referralCredit += store.settings.referralCredit;
            ref.score += store.settings.friendScore;
            history(ref, "خرید دوست شما " + u.username, 1, "+" + store.settings.friendScore);
        }
    }

    /**
     * The local "bank gateway", a stand-in for the bank, which can't be had here: it answers unpaid
     * and changes nothing. The bank's confirmation of a payment is left to the tests.
     */
    private String payPage() {
        return "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>پرداخت</title></head><body><h3>درگاه پرداخت</h3>"
                + "<p>پرداخت انجام نشد.</p><p>به برنامه بازگردید.</p></body></html>";
    }

    // orders

    private static boolean canRate(Order o) {
        return o.status.equals("wc-completed") && !o.rated;
    }

    private JsonArray rows(List<Row> rows) {
        JsonArray a = new JsonArray();
        for (Row r : rows) a.add(obj("id", r.id, "title", r.title, "value", r.value));
        return a;
    }

    private JsonObject lineJson(Line l) {
        return obj("id", String.valueOf(l.id), "title", l.title, "img", url(l.img), "sku", l.sku, "price", l.price, "quantity", l.quantity,
                "label", l.label, "seller", l.seller);
    }

    /** Newest first. "not_rated" is false exactly when the app should offer rating (its meaning is inverted). */
    private JsonArray orders(Map<String, String> p) {
        User u = user(p);
        JsonArray a = new JsonArray();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Order o = store.orders.get(i);
            if (u == null || !o.user.equals(u.id)) continue;
            int count = 0;
            for (Line l : o.lines) count += l.quantity;
            a.add(obj("ID", String.valueOf(o.id), "post_date", o.date, "post_status", o.status, "total_price", String.valueOf(o.total),
                    "payment", o.payment, "not_rated", !canRate(o), "duration", o.duration > 0 ? o.duration : null, "count", count,
                    "subOrders", subOrders(o)));
        }
        return a;
    }

    /**
     * One sub-order a seller when the order's lines come from several, with "order-seller" as its
     * id. Its status is the seller's own step where the shop's staff moved it on, else the order's;
     * waiting for payment and owing are counted on the order alone, so its sub-orders are then
     * being prepared.
     */
    private JsonArray subOrders(Order o) {
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (Line l : o.lines) totals.merge(l.seller, l.price * l.quantity, Integer::sum);
        JsonArray a = new JsonArray();
        if (totals.size() < 2) return a;
        for (Map.Entry<String, Integer> t : totals.entrySet()) {
            String status = o.steps.getOrDefault(t.getKey(), o.status.matches("wc-(pending|not-paid)") ? "wc-on-hold" : o.status);
            a.add(obj("ID", o.id + "-" + t.getKey(), "post_date", o.date, "post_status", status, "total_price", String.valueOf(t.getValue()),
                    "payment", o.payment, "not_rated", true, "duration", o.duration > 0 ? o.duration : null));
        }
        return a;
    }

    private JsonObject orderDetails(Map<String, String> p) {
        Order o = store.order(q(p, "order_id"));
        if (o == null) return obj("status", false, "message", "سفارش یافت نشد!", "products", new JsonArray(), "attrs", new JsonArray());
        JsonArray lines = new JsonArray();
        for (Line l : o.lines) lines.add(lineJson(l));
        return obj("status", true, "ID", String.valueOf(o.id), "post_status", o.status, "total_price", String.valueOf(o.total), "products", lines,
                "attrs", rows(o.attrs), "payment", o.payment, "duration", o.duration > 0 ? o.duration : null,
                "delivery", o.delivery == null ? null : rows(o.delivery));
    }

    /** "Order again": the order's products that can be ordered now, at today's price. */
    private JsonArray orderProducts(Map<String, String> p) {
        Order o = store.order(q(p, "order_id"));
        JsonArray a = new JsonArray();
        for (Line l : o == null ? List.<Line>of() : o.lines) {
            Product pr = store.product(String.valueOf(l.id));
            Quote price = store.catalogPrice(pr, l.label);
            if (price == null) continue;
            JsonObject j = priced(productJson(pr), price, pr.time);
            j.addProperty("quantity", l.quantity);
            a.add(j);
        }
        return a;
    }

    /** "cod" turns a pending order into cash on delivery; a gateway key answers the payment page's link. */
    private JsonObject orderPaymentLink(Map<String, String> p) {
        Order o = store.order(q(p, "orderId"));
        String type = q(p, "type");
        if (o == null) return fail("سفارش یافت نشد!");
        if (o.paid) return fail("این سفارش قبلا پرداخت شده است!");
        if (o.status.matches("wc-(cancelled|refunded|failed)")) return fail("این سفارش قابل پرداخت نیست!");
        if (type.equals("cod")) {
            if (!o.status.equals("wc-pending")) return fail("پرداخت این سفارش در محل انجام می شود.");
            o.payment = "cod";
            o.gateway = "cod";
            o.status = "wc-processing";
            for (Row r : o.attrs) if (r.id.equals("payment")) r.value = str(store.paymentTypes.getAsJsonObject("cod"), "title");
            return obj("status", true, "message", "روش پرداخت سفارش به پرداخت در محل تغییر کرد.");
        }
        if (!store.paymentTypes.has(type) || !gateway(type)) return fail("روش پرداخت معتبر نیست!");
        o.gateway = type;
        return obj("status", true, "link", baseUrl() + "pay?order=" + o.id, "message", "به درگاه پرداخت منتقل می شوید.");
    }

    /** The customer confirms delivery; an unpaid cash-on-delivery order is left owing. */
    private JsonObject confirmDelivery(Map<String, String> p) {
        User u = user(p);
        String[] id = q(p, "order_id").split("-");
        Order o = store.order(id[0]);
        if (o == null || u == null || !o.user.equals(u.id)) return fail("سفارش یافت نشد!");
        // a sub-order: its seller's step
        if (id.length > 1) {
            if (!o.steps.getOrDefault(id[1], "").contains("on-shipment")) return fail("این سفارش در حال ارسال نیست!");
            o.steps.put(id[1], "wc-completed");
            return obj("status", true, "message", "تحویل سفارش ثبت شد.");
        }
        if (!o.status.contains("on-shipment")) return fail("این سفارش در حال ارسال نیست!");
        o.status = o.paid ? "wc-completed" : "wc-not-paid";
        o.duration = System.currentTimeMillis() / 1000;
        return obj("status", true, "message", o.paid ? "تحویل سفارش ثبت شد." : "تحویل سفارش ثبت شد. لطفا مبلغ آن را پرداخت کنید.");
    }

    /** Answers both "status" and "error", since the two callers read one each. */
    private JsonObject rate(Map<String, String> p) {
        Order o = store.order(q(p, "orderId"));
        float rate;
        try {
            rate = Float.parseFloat(q(p, "rate"));
        } catch (NumberFormatException e) {
            rate = 0;
        }
        if (o == null) return error("سفارش یافت نشد!");
        if (!canRate(o)) return error("امتیاز دادن به این سفارش ممکن نیست.");
        if (rate < 0.5f || rate > 5) return error("لطفا امتیاز را انتخاب کنید.");
        o.rated = true;
        o.rating = rate;
        return obj("status", true, "error", false, "message", "امتیاز شما ثبت شد. متشکریم!");
    }

    // price inquiries

    private JsonObject addInquiry(Map<String, String> p) {
        User u = user(p);
        JsonArray items = array(q(p, "products"));
        int time = num(q(p, "time"), 0);
        String phone = q(p, "phone");
        if (u == null) return fail("ابتدا وارد حساب کاربری خود شوید!");
        if (items == null || items.size() == 0) return fail("لیست خرید شما خالی است!");
        if (time <= 0) return fail("زمان انتظار را انتخاب کنید!");
        if (!phone.isEmpty() && !phone.startsWith("09")) return fail("شماره تلفن مشتری معتبر نیست!");
        Inquiry iq = new Inquiry();
        for (JsonElement e : items) {
            JsonObject l = e.getAsJsonObject();
            Product pr = store.product(str(l, "id"));
            if (pr == null) return fail("کالای انتخاب شده یافت نشد!");
            InqLine line = new InqLine();
            line.id = pr.id;
            line.qty = Math.max(1, num(String.valueOf(str(l, "qty")), 1));
            iq.products.add(line);
        }
        List<Integer> ids = new ArrayList<>();
        for (Inquiry other : store.inquiries) ids.add(other.id);
        iq.id = Store.nextId(ids, 1);
        iq.user = u.id;
        iq.date = Store.now();
        iq.time = time;
        iq.phone = phone.isEmpty() ? null : phone;
        store.inquiries.add(iq);
        return obj("status", true, "message", "درخواست استعلام قیمت شما ثبت شد.", "inq_id", String.valueOf(iq.id), "time", time, "date", iq.date);
    }

    private static String waitText(int seconds) {
        return seconds % 3600 == 0 ? seconds / 3600 + " ساعت" : (seconds + 59) / 60 + " دقیقه";
    }

    /** Newest first; those removed or already ordered are left out. */
    private JsonObject inquiries(Map<String, String> p) {
        User u = user(p);
        if (u == null) return fail("کاربر یافت نشد!");
        JsonArray a = new JsonArray();
        for (int i = store.inquiries.size() - 1; i >= 0; i--) {
            Inquiry iq = store.inquiries.get(i);
            if (!iq.user.equals(u.id) || iq.removed || iq.orderId != null) continue;
            a.add(obj("id", String.valueOf(iq.id), "time", waitText(iq.time), "date", iq.date, "status", iq.status, "productsCount", iq.products.size()));
        }
        return obj("status", true, "items", a);
    }

    /** The products with the sellers' quotes; "time" 0 keeps the quotes with fast delivery. No "message" on success. */
    private JsonObject inquiryInfo(Map<String, String> p) {
        User u = user(p);
        Inquiry iq = u == null ? null : store.inquiry(q(p, "inq_id"), u.id);
        if (iq == null) return fail("درخواست استعلام یافت نشد!");
        if (iq.orderId != null) return fail("برای این استعلام سفارش #" + iq.orderId + " ثبت شده است.");
        int time = num(q(p, "time"), -1);
        JsonArray products = new JsonArray();
        for (InqLine l : iq.products) {
            Product pr = store.product(String.valueOf(l.id));
            List<Quote> quotes = Store.quotes(l, time, null);
            JsonObject j = priced(productJson(pr), quotes.isEmpty() ? null : quotes.get(0), 1);
            j.remove("prices");
            if (!quotes.isEmpty()) j.add("prices", claimsJson(quotes));
            j.addProperty("quantity", l.qty);
            products.add(j);
        }
        return obj("ID", String.valueOf(iq.id), "status", String.valueOf(iq.status), "products", products, "customer_phone", iq.phone,
                "commission", u.featured ? store.settings.commission : 0);
    }

    private JsonObject removeInquiry(Map<String, String> p) {
        User u = user(p);
        Inquiry iq = u == null ? null : store.inquiry(q(p, "id"), u.id);
        if (iq == null) return fail("درخواست استعلام یافت نشد!");
        iq.removed = true;
        return obj("status", true, "message", "درخواست استعلام حذف شد.");
    }

    // product and call-back requests

    private JsonObject request(String act, Map<String, String> p) {
        JsonObject r = obj("type", act, "date", Store.now());
        p.forEach(r::addProperty);
        boolean ok = switch (act) {
            case "submit_product_request" -> user(p) != null && !q(p, "product_name").isEmpty() && store.brand(num(q(p, "product_brand"), 0)) != null;
            case "SendProductRequest" -> !q(p, "title").isEmpty() && !q(p, "contact").isEmpty();
            default -> !q(p, "phone").isEmpty();
        };
        if (!ok) return error("لطفا موارد خواسته شده را کامل وارد کنید!");
        store.requests.add(r);
        return obj("status", true, "error", false, "message", "درخواست شما ثبت شد. نتیجه به شما اطلاع داده می شود.");
    }

    // support tickets

    private JsonObject tickets(Map<String, String> p) {
        User u = user(p);
        if (u == null) return fail("کاربر یافت نشد!");
        List<Ticket> mine = new ArrayList<>();
        for (Ticket t : store.tickets) if (t.user.equals(u.id)) mine.add(t);
        // the latest talk first
        mine.sort((a, b) -> last(b).date.compareTo(last(a).date));
        JsonArray a = new JsonArray();
        for (Ticket t : mine) {
            a.add(obj("id", String.valueOf(t.id), "title", t.title, "message", last(t).message, "date", last(t).date, "status", t.status,
                    "priority", t.priority, "user", t.user));
        }
        return obj("status", true, "data", a, "message", "");
    }

    private static Message last(Ticket t) {
        return t.messages.get(t.messages.size() - 1);
    }

    private static Message message(User u, String text) {
        Message m = new Message();
        m.username = u.username;
        m.message = text;
        m.date = Store.now();
        return m;
    }

    /** "data" is the JSON text {"user_id", "message"} the app builds. */
    private JsonObject newTicket(Map<String, String> p) {
        JsonObject d = object(q(p, "data"));
        User u = store.user(str(d, "user_id"));
        String text = str(d, "message");
        if (u == null) return fail("کاربر یافت نشد!");
        if (text == null || text.trim().isEmpty()) return fail("ابتدا پیامی وارد کنید!");
        Ticket t = new Ticket();
        List<Integer> ids = new ArrayList<>();
        for (Ticket other : store.tickets) ids.add(other.id);
        t.id = Store.nextId(ids, 1);
        t.user = u.id;
        t.title = "درخواست #" + t.id;
        t.status = "queued";
        t.date = Store.now();
        Message m = message(u, text.trim());
        m.id = 1;
        t.messages.add(m);
        store.tickets.add(t);
        return obj("status", true, "ticket-id", String.valueOf(t.id), "message", "درخواست شما ثبت شد و به زودی پاسخ داده می شود.");
    }

    /** "data" is the JSON text {"user_id", "ticket_id", "message"} the app builds. */
    private JsonObject reply(Map<String, String> p) {
        JsonObject d = object(q(p, "data"));
        User u = store.user(str(d, "user_id"));
        Ticket t = u == null ? null : store.ticket(str(d, "ticket_id"), u.id);
        String text = str(d, "message");
        if (t == null) return fail("درخواست یافت نشد!");
        if (text == null || text.trim().isEmpty()) return fail("ابتدا پیامی وارد کنید!");
        // "processing" is what the app shows as a closed ticket
        if (t.status.equals("processing")) return fail("این درخواست بسته شده است.");
        Message m = message(u, text.trim());
        m.id = t.messages.size() + 1;
        t.messages.add(m);
        t.status = "queued";
        return obj("status", true, "message", "پیام شما ارسال شد.");
    }

    /** Oldest first; "user" only on the staff's messages. */
    private JsonObject replies(Map<String, String> p) {
        User u = user(p);
        Ticket t = u == null ? null : store.ticket(q(p, "ticket_id"), u.id);
        if (t == null) return fail("درخواست یافت نشد!");
        JsonArray a = new JsonArray();
        for (Message m : t.messages) {
            a.add(obj("id", String.valueOf(m.id), "user", m.user, "username", m.username, "message", m.message, "date", m.date));
        }
        return obj("status", true, "data", a);
    }

    // customer club, friends, wallet

    private JsonObject giftJson(Gift g) {
        return obj("id", g.id, "name", g.name, "desc", g.desc, "scores", g.scores, "scoresStr", g.scores + " امتیاز", "image", url(g.image), "date", g.date);
    }

    private JsonObject club(String act, Map<String, String> p) {
        User u = user(p);
        if (u == null) return fail("کاربر یافت نشد!");
        JsonArray a = new JsonArray();
        if (act.equals("get_club_index")) for (Gift g : store.gifts) a.add(giftJson(g));
        if (act.equals("get_my_gifts")) for (int i = u.gifts.size() - 1; i >= 0; i--) a.add(giftJson(u.gifts.get(i)));
        if (act.equals("get_club_history")) {
            List<History> list = new ArrayList<>(u.history);
            // newest first, and among entries of the same second the later one first
            Collections.reverse(list);
            list.sort((x, y) -> y.date.compareTo(x.date));
            for (History h : list) {
                a.add(obj("title", h.title, "type", h.type, "typeStr", h.type == 1 ? "دریافت امتیاز" : "استفاده از امتیاز", "amount", h.amount, "date", h.date));
            }
        }
        return obj("status", true, "score", u.score, "data", a);
    }

    private JsonObject chooseGift(Map<String, String> p) {
        User u = user(p);
        Gift g = store.gift(q(p, "gift_id"));
        if (u == null || g == null) return fail("هدیه یافت نشد!");
        if (u.score < g.scores) return obj("status", false, "message", "امتیاز شما برای این هدیه کافی نیست!", "score", u.score);
        u.score -= g.scores;
        history(u, "هدیه: " + g.name, 2, "-" + g.scores);
        Gift mine = new Gift();
        mine.id = g.id;
        mine.name = g.name;
        mine.desc = g.desc;
        mine.scores = g.scores;
        mine.image = g.image;
        mine.date = Store.now();
        u.gifts.add(mine);
        return obj("status", true, "message", "هدیه «" + g.name + "» برای شما ثبت شد.", "score", u.score);
    }

    /** The users who gave this user as their referrer; "status" once they have paid for an order. */
    private JsonObject friends(Map<String, String> p) {
        User u = user(p);
        if (u == null) return fail("کاربر یافت نشد!");
        JsonArray a = new JsonArray();
        for (User f : store.users) {
            if (!u.id.equals(f.referrer)) continue;
            boolean bought = false;
            for (Order o : store.orders) bought |= o.user.equals(f.id) && o.paid;
            a.add(obj("name", f.username, "date", f.date, "status", bought));
        }
        return obj("status", true, "data", a);
    }

    private JsonObject walletSettings(Map<String, String> p) {
        User u = user(p);
        if (u == null) return fail("کاربر یافت نشد!");
        return obj("status", true, "balance", String.valueOf(u.wallet), "payments", store.wallet.get("payments"),
                "min_topup_amount", str(store.wallet, "min_topup_amount"), "max_topup_amount", str(store.wallet, "max_topup_amount"));
    }

    private JsonObject recharge(Map<String, String> p) {
        User u = user(p);
        int amount = num(q(p, "amount"), -1);
        int min = num(str(store.wallet, "min_topup_amount"), 0), max = num(str(store.wallet, "max_topup_amount"), Integer.MAX_VALUE);
        boolean known = false;
        for (JsonElement e : store.wallet.getAsJsonArray("payments")) known |= str(e.getAsJsonObject(), "id").equals(q(p, "payment_id"));
        if (u == null) return error("کاربر یافت نشد!");
        if (!known) return error("روش پرداخت معتبر نیست!");
        if (amount < min || amount > max) return error("مبلغ شارژ باید بین " + Store.money(min) + " و " + Store.money(max) + " باشد!");
        Topup t = new Topup();
        t.id = store.topups.size() + 1;
        t.user = u.id;
        t.amount = amount;
        t.gateway = q(p, "payment_id");
        store.topups.add(t);
        return obj("error", false, "status", true, "link", baseUrl() + "pay?topup=" + t.id, "message", "به درگاه پرداخت منتقل می شوید.");
    }

    // pages and posts

    /** Page numbers count from 1; "Length" carries the category (0: all). */
    private JsonArray posts(Map<String, String> p) {
        int page = Math.max(1, num(q(p, "Page"), 1)), ppp = num(q(p, "PPP"), 10), cat = num(q(p, "Length"), 0);
        List<Post> list = new ArrayList<>();
        for (Post post : store.posts) if (cat <= 0 || post.cat == cat) list.add(post);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * ppp; i >= 0 && i < list.size() && i < page * ppp; i++) {
            Post post = list.get(i);
            a.add(obj("id", post.id, "title", post.title, "content", post.content, "img", url(post.img)));
        }
        return a;
    }

    /** HTML: the app wraps every page but "contact" in its own page, so only "contact" is a whole document. */
    private String post(String id) {
        if (store.pages.containsKey(id)) return store.pages.get(id);
        for (Post post : store.posts) if (post.id.equals(id)) return "<h3>" + post.title + "</h3>" + post.content;
        return "<p>مطلبی یافت نشد.</p>";
    }
}
