// Stand-in for the TV app's API server: packages and their purchase, answered from
// payments.json and kept per account in this instance. Billing is a plain stand-in: a QR payment is
// never paid here; only the tests' own code marks one paid (the paid set, package-private).
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/** The package list and the main package flow's endpoints; each answer is computed from the data and the request. */
final class PaymentApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** A purchase waiting for its payment: by QR (the billing side's answer) or by an OTP sent to a phone. */
    static final class Pending {
        final String member;
        final String productId;
        final int months;
        final String phone;
        final String otp;

        Pending(String member, String productId, int months, String phone, String otp) {
            this.member = member;
            this.productId = productId;
            this.months = months;
            this.phone = phone;
            this.otp = otp;
        }
    }

    private final TvApi api;
    private final JsonObject data;
    /** member id -> product id -> expiry (null: no end, billed monthly). */
    private final Map<String, Map<String, LocalDate>> registered = new HashMap<>();
    /** request id -> purchase waiting for payment. */
    final Map<String, Pending> pending = new LinkedHashMap<>();
    /** Request ids the billing side has been paid for: only the tests put ids here. */
    final Set<String> paid = new HashSet<>();

    private PaymentApi(TvApi api) throws IOException {
        this.api = api;
        this.data = api.load("payments.json");
    }

    static PaymentApi register(TvApi api) throws IOException {
        PaymentApi s = new PaymentApi(api);
        api.routes.put("package/list-level-v4", api.auth(s::productList));
        api.routes.put("package/check-show-payment", api.auth(s::checkShowPayment));
        api.routes.put("package/list-prices-product", api.auth(s::prices));
        api.routes.put("package/list-channel-payment", api.auth((x, p) -> ok("", s.data.get("channels").deepCopy())));
        api.routes.put("package/get-qrcode", api.auth(s::qrCode));
        api.routes.put("package/check-type-member", api.auth(s::checkQr));
        api.routes.put("package/vinaphone-send-otp", api.auth(s::sendOtp));
        api.routes.put("package/vinaphone-pay", api.auth(s::payByOtp));
        api.routes.put("account/update-trial", api.auth(s::postpaid));
        api.routes.put("productplugin/check-captcha-cancel", api.auth((x, p) -> {
            JsonObject o = new JsonObject();
            o.addProperty("show_captcha", 1); // a cancel always asks for its code here
            return ok("", o);
        }));
        return s;
    }

    /** The packages the account holds, from its contract (product_id) and what it bought here. */
    private Map<String, LocalDate> of(JsonObject account) {
        return registered.computeIfAbsent(str(account, "member_id"), k -> {
            Map<String, LocalDate> m = new LinkedHashMap<>();
            m.put(str(account, "product_id"), null);
            return m;
        });
    }

    private JsonObject product(String id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "product_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject price(JsonObject product, String key, String value) {
        for (JsonElement e : product.getAsJsonArray("prices")) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Every package, those the account holds with status 1 and their expiry. */
    private JsonObject productList(TvApi.Session s, Map<String, String> p) {
        Map<String, LocalDate> mine = of(s.account);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject pr = e.getAsJsonObject().deepCopy();
            pr.remove("prices");
            boolean held = mine.containsKey(str(pr, "product_id"));
            LocalDate until = mine.get(str(pr, "product_id"));
            pr.addProperty("registered", held ? 1 : 0);
            pr.addProperty("status", held ? 1 : 0);
            pr.addProperty("status_name", held ? "Đang sử dụng" : "Chưa đăng ký");
            pr.addProperty("expiration_date", !held ? "" : until == null ? "Hằng tháng" : until.format(DAY));
            pr.addProperty("button_status", 0);
            pr.addProperty("button_name", "");
            list.add(pr);
        }
        return ok("", obj("type_account", "MYTV", "product_list", list));
    }

    private JsonObject checkShowPayment(TvApi.Session s, Map<String, String> p) {
        return product(p.getOrDefault("product_id_buy", "")) == null ? fail(1, "Gói cước không tồn tại") : ok("", new JsonObject());
    }

    private JsonObject prices(TvApi.Session s, Map<String, String> p) {
        JsonObject pr = product(p.getOrDefault("product_id_check_price", ""));
        if (pr == null) return fail(1, "Gói cước không tồn tại");
        return ok("", obj("list_price", pr.get("prices").deepCopy(), "note", str(data, "note"),
                "description", str(pr, "description"), "product_id", str(pr, "product_id"), "product_title", str(pr, "product_name")));
    }

    /** A QR payment of the package for the months asked: its request id, texts and code image. */
    private JsonObject qrCode(TvApi.Session s, Map<String, String> p) {
        JsonObject pr = product(p.getOrDefault("product_id_buy", ""));
        JsonObject price = pr == null ? null : price(pr, "number_month", p.getOrDefault("month", ""));
        if (price == null) return fail(1, "Gói cước không tồn tại");
        String id = "QR" + api.newId();
        pending.put(id, new Pending(str(s.account, "member_id"), str(pr, "product_id"), price.get("number_month").getAsInt(), "", ""));
        JsonObject d = obj("request_id", id, "name", str(pr, "product_name"), "time_register", str(price, "text"),
                "payment_code", String.format("%08d", api.random.nextInt(100_000_000)), "price", str(price, "price"),
                "message", str(data, "qr_message"), "time_countdown", data.get("qr_countdown"));
        try {
            d.addProperty("img_qrcode", java.util.Base64.getEncoder().encodeToString(TvServer.placeholderPng("pay-" + id)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ok("", d);
    }

    /** The billing side's answer for a QR payment: unpaid (error_code 0) unless a test has marked it paid. */
    private JsonObject checkQr(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("request_id", "");
        Pending w = pending.get(id);
        if (w == null || !w.member.equals(str(s.account, "member_id"))) return fail(1, "Giao dịch không tồn tại");
        if (!paid.contains(id)) return ok("", obj("register_trial", new JsonPrimitive(0), "error_code", new JsonPrimitive(0)));
        pending.remove(id);
        of(s.account).put(w.productId, LocalDate.now().plusMonths(w.months));
        return ok("", obj("register_trial", new JsonPrimitive(3), "error_code", new JsonPrimitive(1)));
    }

    /** Sends a code to the phone that pays (its main account) for this price; a new code for a resend. */
    private JsonObject sendOtp(TvApi.Session s, Map<String, String> p) {
        String phone = p.getOrDefault("mobile_otp", "");
        if (!phone.matches("0\\d{9}")) return fail(1, "Số điện thoại không hợp lệ");
        String sc = p.getOrDefault("selfcare_package_id", "");
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject price = price(e.getAsJsonObject(), "selfcare_package_id", sc);
            if (price == null) continue;
            String id = "OTP" + api.newId();
            pending.put(id, new Pending(str(s.account, "member_id"), str(e.getAsJsonObject(), "product_id"),
                    price.get("number_month").getAsInt(), phone, String.format("%06d", api.random.nextInt(1_000_000))));
            return ok("Mã OTP đã được gửi tới số " + phone, obj("request_id", id));
        }
        return fail(1, "Gói cước không tồn tại");
    }

    /** Pays with the code sent to the phone: a wrong code is refused; the right one registers the package. */
    private JsonObject payByOtp(TvApi.Session s, Map<String, String> p) {
        Pending w = pending.get(p.getOrDefault("request_id", ""));
        if (w == null || w.otp.isEmpty() || !w.member.equals(str(s.account, "member_id"))) return fail(1, "Giao dịch không tồn tại");
        if (!w.otp.equals(p.getOrDefault("otp_code", ""))) return fail(1, "Mã OTP không đúng");
        pending.remove(p.get("request_id"));
        of(s.account).put(w.productId, LocalDate.now().plusMonths(w.months));
        return ok("Đăng ký gói " + str(product(w.productId), "product_name") + " thành công", null);
    }

    /** Postpaid: the package is added to the account, billed with the monthly bill. */
    private JsonObject postpaid(TvApi.Session s, Map<String, String> p) {
        JsonObject pr = product(p.getOrDefault("product_id_update", ""));
        if (pr == null) return fail(1, "Gói cước không tồn tại");
        of(s.account).put(str(pr, "product_id"), null);
        return ok("Gói <b>" + str(pr, "product_name") + "</b> đã được đăng ký và sẽ được tính vào hoá đơn hằng tháng.", null);
    }

    boolean holds(String member, String productId) {
        return registered.containsKey(member) && registered.get(member).containsKey(productId);
    }
}
