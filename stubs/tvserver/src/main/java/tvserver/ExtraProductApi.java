// Stand-in for the TV app's API server: the add-on packages' registration and cancellation
// (productplugin/...) and the promotions' registration (promotion/...), kept per account
// in this instance. The add-ons and each account's first ones come from support.json; the list and
// choices SupportApi answers are marked with what the account holds now. extra.json adds accounts
// with their own start-up promotions and the promotions' pages. No payment is taken (billing is not
// rebuilt): a registration confirmed by its code goes on the account's monthly bill.
package tvserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/** The add-on flows' endpoints; each answer is computed from the data and the request. */
final class ExtraProductApi {
    /** A code issued for a choice: shown on the screen (no phone) or sent to the phone. */
    static final class Otp {
        final String member;
        final String promotionId;
        final String phone;
        final String code;

        Otp(String member, String promotionId, String phone, String code) {
            this.member = member;
            this.promotionId = promotionId;
            this.phone = phone;
            this.code = code;
        }
    }

    private final TvApi api;
    private final JsonObject support;
    private final JsonObject data;
    /** member id -> promotion ids of the add-on choices and promotions the account holds. */
    private final Map<String, Set<String>> held = new HashMap<>();
    /** request id -> code issued, latest last. */
    final Map<String, Otp> issued = new java.util.LinkedHashMap<>();

    private ExtraProductApi(TvApi api) throws IOException {
        this.api = api;
        this.support = api.load("support.json");
        this.data = api.load("extra.json");
        data.getAsJsonArray("accounts").forEach(a -> api.people.getAsJsonArray("accounts").add(a.deepCopy()));
    }

    static ExtraProductApi register(TvApi api) throws IOException {
        ExtraProductApi s = new ExtraProductApi(api);
        api.routes.put("productplugin/send-otp", api.auth(s::sendOtp));
        api.routes.put("productplugin/register", api.auth(s::register));
        api.routes.put("productplugin/cancel-v2", api.auth(s::cancel));
        api.routes.put("promotion/info", api.auth(s::promotionInfo));
        api.routes.put("promotion/send-otp", api.auth(s::sendOtp));
        api.routes.put("promotion/pay", api.auth(s::register));
        TvApi.Route offered = api.routes.get("admedia/get-advertise-loged");
        api.routes.put("admedia/get-advertise-loged", api.auth((x, p) -> s.ownPromotions(x, offered.answer(p))));
        for (String path : new String[] {"productplugin/list-v2", "productplugin/list-v3", "productplugin/check-v2"}) {
            TvApi.Route before = api.routes.get(path);
            api.routes.put(path, api.auth((x, p) -> s.marked(x, before.answer(p))));
        }
        return s;
    }

    private Set<String> of(JsonObject account) {
        return held.computeIfAbsent(str(account, "member_id"), k -> {
            Set<String> mine = new LinkedHashSet<>();
            JsonObject acc = support.getAsJsonObject("accounts").getAsJsonObject(k);
            if (acc != null && acc.has("addons")) acc.getAsJsonArray("addons").forEach(e -> mine.add(e.getAsString()));
            return mine;
        });
    }

    /** The add-on choice or the promotion page with that promotion id, or null. */
    private JsonObject choice(String promotionId) {
        JsonObject page = data.getAsJsonObject("promotion_pages").getAsJsonObject(promotionId);
        if (page != null) return obj("promotion_id", promotionId, "product_name", str(page, "product_name"));
        for (JsonElement a : support.getAsJsonArray("addons")) {
            for (JsonElement c : a.getAsJsonObject().getAsJsonArray("children")) {
                if (str(c.getAsJsonObject(), "promotion_id").equals(promotionId)) return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** SupportApi's add-on list or choices, marked with the choices the account holds now. */
    private JsonObject marked(TvApi.Session s, JsonObject answer) {
        if (!answer.has("data") || !answer.get("data").isJsonArray()) return answer;
        Set<String> mine = of(s.account);
        for (JsonElement e : answer.getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("product_status")) {
                o.addProperty("product_status", mine.contains(str(o, "promotion_id")) ? 2 : 1);
                continue;
            }
            boolean registered = false;
            for (JsonElement a : support.getAsJsonArray("addons")) {
                if (!str(a.getAsJsonObject(), "id").equals(str(o, "id"))) continue;
                for (JsonElement c : a.getAsJsonObject().getAsJsonArray("children")) {
                    registered |= mine.contains(str(c.getAsJsonObject(), "promotion_id"));
                }
            }
            o.addProperty("register", registered ? 1 : 0);
            o.addProperty("button_name", registered ? "Hủy" : "Đăng ký");
            o.addProperty("message", registered ? "Đã đăng ký" : "Chưa đăng ký");
        }
        return answer;
    }

    /**
     * Issues a code for the choice: without a phone (type_process 1) the code comes back to be shown
     * and typed again; with one it goes to the phone only.
     */
    private JsonObject sendOtp(TvApi.Session s, Map<String, String> p) {
        JsonObject c = choice(p.getOrDefault("promotion_id", ""));
        if (c == null) return fail(1, "Gói không tồn tại");
        if (of(s.account).contains(str(c, "promotion_id"))) return fail(1, "Quý khách đã đăng ký gói " + str(c, "product_name"));
        String phone = p.getOrDefault("mobile_otp", "");
        if (!phone.isEmpty() && !phone.matches("0\\d{9}")) return fail(1, "Số điện thoại không hợp lệ");
        String id = "PP" + api.newId();
        String code = String.format("%06d", api.random.nextInt(1_000_000));
        issued.put(id, new Otp(str(s.account, "member_id"), str(c, "promotion_id"), phone, code));
        return phone.isEmpty() ? ok("", obj("request_id", id, "otp", code))
                : ok("Mã OTP đã được gửi tới số " + phone, obj("request_id", id));
    }

    /** Registers the choice the request's code was issued for, when the code is the one issued. */
    private JsonObject register(TvApi.Session s, Map<String, String> p) {
        Otp o = issued.get(p.getOrDefault("request_id", ""));
        if (o == null || !o.member.equals(str(s.account, "member_id"))) return fail(1, "Giao dịch không tồn tại");
        if (!o.code.equals(p.getOrDefault("otp_code", ""))) return fail(1, "Mã OTP không đúng");
        issued.remove(p.get("request_id"));
        of(s.account).add(o.promotionId);
        return ok("Quý khách đã đăng ký thành công gói <b>" + str(choice(o.promotionId), "product_name")
                + "</b>. Cước được tính vào hoá đơn hằng tháng.", null);
    }

    /** Cancels a choice the account holds, when password_check is the account's password (md5). */
    private JsonObject cancel(TvApi.Session s, Map<String, String> p) {
        String given = p.getOrDefault("password_check", "");
        if (given.isEmpty() || !given.equalsIgnoreCase(TvApi.md5(str(s.account, "password")))) return fail(1, "Mật khẩu không đúng");
        JsonObject c = choice(p.getOrDefault("promotion_id", ""));
        if (c == null || !of(s.account).remove(str(c, "promotion_id"))) return fail(1, "Quý khách chưa đăng ký gói này");
        return ok("Quý khách đã huỷ gói <b>" + str(c, "product_name") + "</b>.", null);
    }

    /** An account of extra.json sees its own start-up promotions, less those it registered. */
    private JsonObject ownPromotions(TvApi.Session s, JsonObject answer) {
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            if (!str(a.getAsJsonObject(), "member_id").equals(str(s.account, "member_id"))) continue;
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (JsonElement pr : a.getAsJsonObject().getAsJsonArray("promotions")) {
                if (!of(s.account).contains(str(pr.getAsJsonObject(), "promotion_id"))) out.add(pr.deepCopy());
            }
            answer.add("data", out);
        }
        return answer;
    }

    /** A promotion's page: its title and text, and the account's phone, which the code goes to. */
    private JsonObject promotionInfo(TvApi.Session s, Map<String, String> p) {
        JsonObject page = data.getAsJsonObject("promotion_pages").getAsJsonObject(p.getOrDefault("promotion_id", ""));
        if (page == null) return fail(1, "Chương trình khuyến mãi không tồn tại");
        return ok("", obj("title", str(page, "title"), "content", str(page, "content"), "phone", str(s.account, "mobile")));
    }
}
