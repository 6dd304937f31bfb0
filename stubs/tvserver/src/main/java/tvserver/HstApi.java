// Stand-in for the TV app's API server: the HST (DigiLife) packages and their purchase,
// answered from hst.json; registrations are kept per account in this instance. Billing is a plain
// stand-in: a QR or card payment is never paid here.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/** The HST package list, prices, payment channels, OTP purchase, QR and card payments, cancel. */
final class HstApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** The card gateway's return page that the app watches; the billing stand-in sends there with a code of a payment not made. */
    static final String CARD_RETURN = "https://payment.example/callback";

    private final TvApi api;
    private final JsonObject data;
    /** member id -> product id -> expiry. */
    private final Map<String, Map<String, LocalDate>> registered = new HashMap<>();
    /** request id -> {member, product, months, otp}. */
    private final Map<String, String[]> pending = new LinkedHashMap<>();

    private HstApi(TvApi api) throws IOException {
        this.api = api;
        this.data = api.load("hst.json");
    }

    static HstApi register(TvApi api) throws IOException {
        HstApi s = new HstApi(api);
        api.routes.put("hst/package-info-v2", api.auth(s::packages));
        api.routes.put("hst/list-prices-v2", api.auth(s::prices));
        api.routes.put("hst/list-prices", api.auth(s::prices));
        api.routes.put("hst/list-channel-payment-v3", api.auth(s::channels));
        api.routes.put("hst/list-channel-payment-v2", api.auth(s::channels));
        api.routes.put("hst/check-vnptpay-v2", api.auth((x, p) -> s.check(p)));
        api.routes.put("hst/check-vnptpay", api.auth((x, p) -> s.check(p)));
        api.routes.put("hst/check-mobile-v2", api.auth(s::checkMobile));
        api.routes.put("hst/check-mobile", api.auth(s::checkMobile));
        api.routes.put("hst/qrcode-vnptpay-v3", api.auth(s::qrCode));
        api.routes.put("hst/qrcode-vnptpay", api.auth(s::qrCode));
        api.routes.put("hst/check-status-vnptpay", api.auth(s::checkStatus));
        api.routes.put("hst/tkc-send-otp-v2", api.auth(s::sendOtp));
        api.routes.put("hst/tkc-send-otp", api.auth(s::sendOtp));
        api.routes.put("hst/tkc-pay", api.auth(s::pay));
        api.routes.put("payment/init", api.auth(s::card));
        api.routes.put("hst/cancel", api.auth(s::cancel));
        return s;
    }

    private Map<String, LocalDate> of(TvApi.Session s) {
        return registered.computeIfAbsent(str(s.account, "member_id"), k -> {
            Map<String, LocalDate> m = new LinkedHashMap<>();
            // an account of the data may start holding packages (hst_held: product ids), for a month
            if (s.account.has("hst_held")) s.account.getAsJsonArray("hst_held").forEach(e -> m.put(e.getAsString(), LocalDate.now().plusMonths(1)));
            return m;
        });
    }

    private JsonObject product(String id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "product_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The price of the product named by the request, by its months (and its price id when sent). */
    private JsonObject price(JsonObject product, Map<String, String> p) {
        if (product == null) return null;
        for (JsonElement e : product.getAsJsonArray("prices")) {
            JsonObject pr = e.getAsJsonObject();
            if (str(pr, "number_month").equals(p.getOrDefault("number_month", ""))
                    && p.getOrDefault("hst_price_id", str(pr, "list_price_id")).equals(str(pr, "list_price_id"))) return pr;
        }
        return null;
    }

    /** Every HST package: those the account holds can be cancelled (button 2), the others registered (button 1). */
    private JsonObject packages(TvApi.Session s, Map<String, String> p) {
        Map<String, LocalDate> mine = of(s);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject pr = e.getAsJsonObject().deepCopy();
            pr.remove("prices");
            LocalDate until = mine.get(str(pr, "product_id"));
            pr.addProperty("registered", until != null ? 1 : 0);
            pr.addProperty("status", until != null ? 1 : 0);
            pr.addProperty("status_name", until != null ? "Đang sử dụng" : "Chưa đăng ký");
            pr.addProperty("expiration_date", until != null ? "Hết hạn " + until.format(DAY) : "");
            pr.addProperty("button_status", until != null ? 2 : 1);
            pr.addProperty("button_name", until != null ? "Hủy" : "Đăng ký");
            list.add(pr);
        }
        return ok("", obj("type_account", "HST", "product_list", list));
    }

    private JsonObject prices(TvApi.Session s, Map<String, String> p) {
        JsonObject pr = product(p.getOrDefault("hst_product_id", ""));
        if (pr == null) return fail(1, "Gói cước không tồn tại");
        return ok("", obj("list_price", pr.get("prices"), "note", str(data, "note"), "description", str(pr, "product_info"),
                "product_id", str(pr, "product_id"), "product_title", str(pr, "product_name")));
    }

    /** What is bought (name, time, amount) and the channels to pay with. */
    private JsonObject channels(TvApi.Session s, Map<String, String> p) {
        JsonObject pr = product(p.getOrDefault("hst_product_id", ""));
        JsonObject price = price(pr, p);
        if (price == null) return fail(1, "Gói cước không tồn tại");
        JsonArray info = new JsonArray();
        info.add(obj("name", "Gói cước", "data", str(pr, "product_name")));
        info.add(obj("name", "Thời hạn", "data", str(price, "text_month")));
        info.add(obj("name", "Số tiền", "data", str(price, "price") + "đ"));
        return ok("", obj("info", info, "channel-payment", data.get("channels"), "list_channel", data.get("channels")));
    }

    private JsonObject check(Map<String, String> p) {
        return price(product(p.getOrDefault("hst_product_id", "")), p) == null ? fail(1, "Gói cước không tồn tại") : ok("", new JsonObject());
    }

    /** The main account that pays is the account's own mobile number. */
    private JsonObject checkMobile(TvApi.Session s, Map<String, String> p) {
        if (!str(s.account, "mobile").matches("0\\d{9}")) return fail(1, "Tài khoản chưa có số điện thoại VinaPhone");
        return price(product(p.getOrDefault("hst_product_id", "")), p) == null ? fail(1, "Gói cước không tồn tại") : ok("", obj("mobile", str(s.account, "mobile")));
    }

    private String newRequest(TvApi.Session s, Map<String, String> p, String prefix, String otp) {
        String id = prefix + api.newId();
        pending.put(id, new String[] {str(s.account, "member_id"), p.get("hst_product_id"), p.get("number_month"), otp});
        return id;
    }

    /** A QR payment: its request id, the code image, the countdown; billing never marks it paid. */
    private JsonObject qrCode(TvApi.Session s, Map<String, String> p) {
        if (price(product(p.getOrDefault("hst_product_id", "")), p) == null) return fail(1, "Gói cước không tồn tại");
        String id = newRequest(s, p, "QR", "");
        try {
            return ok("", obj("request_id", id, "img_qrcode", Base64.getEncoder().encodeToString(TvServer.placeholderPng("hst-" + id)),
                    "bg_2", api.base + "img/vnptpay.png", "mess_footer", str(data, "qr_footer"), "time_countdown", data.get("qr_countdown")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JsonObject checkStatus(TvApi.Session s, Map<String, String> p) {
        String[] w = pending.get(p.getOrDefault("request_id", ""));
        if (w == null || !w[0].equals(str(s.account, "member_id"))) return fail(1, "Giao dịch không tồn tại");
        return fail(1, "Giao dịch chưa được thanh toán");
    }

    /** Sends a code to the account's mobile for this price. */
    private JsonObject sendOtp(TvApi.Session s, Map<String, String> p) {
        if (price(product(p.getOrDefault("hst_product_id", "")), p) == null) return fail(1, "Gói cước không tồn tại");
        String otp = String.format("%06d", api.random.nextInt(1_000_000));
        return ok("Mã OTP đã được gửi tới số " + str(s.account, "mobile"), obj("request_id", newRequest(s, p, "OTP", otp)));
    }

    /** Pays with the code sent: a wrong code is refused; the right one registers the package. */
    private JsonObject pay(TvApi.Session s, Map<String, String> p) {
        String[] w = pending.get(p.getOrDefault("request_id", ""));
        if (w == null || w[3].isEmpty() || !w[0].equals(str(s.account, "member_id"))) return fail(1, "Giao dịch không tồn tại");
        if (!w[3].equals(p.getOrDefault("otp_code", ""))) return fail(1, "Mã OTP không đúng");
        pending.remove(p.get("request_id"));
        of(s).put(w[1], LocalDate.now().plusMonths(TvApi.parseInt(w[2], 1)));
        return ok("Đăng ký gói <b>" + str(product(w[1]), "product_name") + "</b> thành công", new JsonObject());
    }

    /** A card payment: the gateway stand-in takes none and returns at once with the code of a payment not made. */
    private JsonObject card(TvApi.Session s, Map<String, String> p) {
        if (price(product(p.getOrDefault("hst_product_id", "")), p) == null) return fail(1, "Gói cước không tồn tại");
        JsonObject o = ok("", null);
        o.addProperty("data", CARD_RETURN + "?vnptpayResponseCode=24&bill_number=" + p.getOrDefault("bill_number", ""));
        return o;
    }

    private JsonObject cancel(TvApi.Session s, Map<String, String> p) {
        JsonObject pr = product(p.getOrDefault("product_id_hst", ""));
        if (pr == null || of(s).remove(str(pr, "product_id")) == null) return fail(1, "Gói cước chưa được đăng ký");
        return ok("Đã hủy gói " + str(pr, "product_name"), null);
    }

    /** The code sent with the latest OTP request (the tests' side: no phone receives it here). */
    String lastOtp() {
        String otp = null;
        for (String[] w : pending.values()) if (!w[3].isEmpty()) otp = w[3];
        return otp;
    }
}
