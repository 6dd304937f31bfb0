// Stand-in for the TV app's API server: the partner movie service's endpoints (fimplus/*, its
// packages' codes in productplugin/send-otp), answered from partner.json, the accounts and the
// request, keeping the packages held, the codes sent and the partner phones in this instance.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/** The partner service's support tabs and its add-on packages. */
final class PartnerApi {
    private final TvApi api;
    private final JsonObject data;
    /** member id -> the partner packages held. */
    private final Map<String, Set<String>> held = new HashMap<>();
    /** request id -> {member id, promotion id, code} of each code sent. */
    private final Map<String, String[]> codes = new HashMap<>();
    /** member id -> the phone that receives the partner's codes. */
    final Map<String, String> phones = new HashMap<>();

    private PartnerApi(TvApi api) throws IOException {
        this.api = api;
        this.data = api.load("partner.json");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("held").entrySet()) {
            Set<String> s = held.computeIfAbsent(e.getKey(), k -> new java.util.HashSet<>());
            e.getValue().getAsJsonArray().forEach(x -> s.add(x.getAsString()));
        }
    }

    static PartnerApi register(TvApi api) throws IOException {
        PartnerApi s = new PartnerApi(api);
        api.routes.put("fimplus/intro", api.auth((x, p) -> ok("", new JsonPrimitive(s.intro()))));
        api.routes.put("fimplus/check-v2", api.auth((x, p) -> ok("", s.packages(x.account))));
        api.routes.put("fimplus/regist-v3", api.auth(s::register));
        api.routes.put("fimplus/cancel-v3", api.auth(s::cancel));
        api.routes.put("fimplus/change-mobile-v3", api.auth(s::changeMobile));
        // the partner's packages get their codes here; any other package goes on to the route
        // registered before
        TvApi.Route others = api.routes.get("productplugin/send-otp");
        TvApi.Route mine = api.auth(s::sendCode);
        api.routes.put("productplugin/send-otp", p -> others == null || s.find(p.getOrDefault("promotion_id", "")) != null
                ? mine.answer(p) : others.answer(p));
        return s;
    }

    /** The intro page: the service's text and each package with its price. */
    private String intro() {
        JsonObject i = data.getAsJsonObject("intro");
        StringBuilder html = new StringBuilder("<html><body style=\"color:#FFFFFF\"><h2>" + str(i, "title") + "</h2><p>"
                + str(i, "text") + "</p><ul>");
        for (JsonElement e : data.getAsJsonArray("packages")) {
            JsonObject o = e.getAsJsonObject();
            html.append("<li>").append(str(o, "product_name")).append(": ").append(str(o, "product_price")).append(" đ</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private Set<String> held(JsonObject account) {
        return TvApi.memberSet(held, account);
    }

    private JsonObject find(String promotionId) {
        for (JsonElement e : data.getAsJsonArray("packages")) {
            if (str(e.getAsJsonObject(), "promotion_id").equals(promotionId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The packages, each with product_status 2 when the account holds it, else 1. */
    private JsonArray packages(JsonObject account) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("packages")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int status = held(account).contains(str(o, "promotion_id")) ? 2 : 1;
            o.addProperty("product_status", status);
            o.addProperty("status_customer", status);
            out.add(o);
        }
        return out;
    }

    private boolean passwordMatches(JsonObject account, String given) {
        String plain = str(account, "password");
        return !given.isEmpty() && (given.equals(plain) || given.equalsIgnoreCase(TvApi.md5(plain)));
    }

    private JsonObject sendCode(TvApi.Session s, Map<String, String> p) {
        String promotionId = p.getOrDefault("promotion_id", "");
        if (held(s.account).contains(promotionId)) return fail(1, "Bạn đã đăng ký gói này");
        String requestId = api.newId();
        String code = String.format("%06d", Math.floorMod(api.newId().hashCode(), 1000000));
        codes.put(requestId, new String[] {str(s.account, "member_id"), promotionId, code});
        return ok("", TvApi.obj("request_id", requestId, "otp", code));
    }

    private JsonObject register(TvApi.Session s, Map<String, String> p) {
        String[] sent = codes.get(p.getOrDefault("request_id", ""));
        String promotionId = p.getOrDefault("promotion_id", "");
        if (sent == null || !sent[0].equals(str(s.account, "member_id")) || !sent[1].equals(promotionId)) {
            return fail(1, "Yêu cầu đăng ký không hợp lệ");
        }
        if (!sent[2].equals(p.getOrDefault("otp_code", ""))) return fail(1, "Mã xác thực không đúng");
        codes.remove(p.get("request_id"));
        held(s.account).add(promotionId);
        return ok("Đăng ký gói " + str(find(promotionId), "product_name") + " thành công", null);
    }

    private JsonObject cancel(TvApi.Session s, Map<String, String> p) {
        if (!passwordMatches(s.account, p.getOrDefault("password_check", ""))) return fail(1, "Mật khẩu không đúng");
        String promotionId = p.getOrDefault("promotion_id", "");
        if (!held(s.account).remove(promotionId)) return fail(1, "Bạn chưa đăng ký gói này");
        return ok("Hủy gói " + str(find(promotionId), "product_name") + " thành công", null);
    }

    private JsonObject changeMobile(TvApi.Session s, Map<String, String> p) {
        if (!passwordMatches(s.account, p.getOrDefault("password_check", ""))) return fail(1, "Mật khẩu không đúng");
        String mobile = p.getOrDefault("fimplus_mobile", "");
        if (!mobile.matches("0[0-9]{9,10}")) return fail(1, "Số điện thoại không hợp lệ");
        phones.put(str(s.account, "member_id"), mobile);
        return ok("Cập nhật thành công", null);
    }
}
