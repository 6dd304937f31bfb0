// Stand-in for the TV app's API server: the support screens' endpoints (account, sign-out, ...),
// answered from support.json and the accounts, keeping what they change in this instance.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/** The support menu's endpoints; each answer is computed from the data and the request. */
final class SupportApi {
    private final TvApi api;
    private final JsonObject data;
    /** member id -> voucher codes used; member id -> survey ids answered (with their answers); member id -> survey ids credited. */
    private final Map<String, Set<String>> usedVouchers = new HashMap<>();
    private final Map<String, Map<String, JsonElement>> answers = new HashMap<>();
    private final Map<String, Set<String>> credited = new HashMap<>();
    /** member id -> channel id -> the number the member gave it. */
    private final Map<String, Map<String, Integer>> numbers = new HashMap<>();
    /** member id -> the account's devices as they are now (renamed, removed). */
    private final Map<String, JsonArray> devices = new HashMap<>();

    private SupportApi(TvApi api) throws IOException {
        this.api = api;
        this.data = api.load("support.json");
    }

    static void register(TvApi api) throws IOException {
        SupportApi s = new SupportApi(api);
        api.routes.put("account/info-v4", api.auth(s::accountInfo));
        api.routes.put("account/logout", api.auth(s::logout));
        api.routes.put("package/products-info", api.auth((x, p) -> ok("", TvApi.obj("img_info",
                api.base + "img/intro-" + str(x.account, "product_id") + ".png"))));
        api.routes.put("account/billing", api.auth(s::billing));
        api.routes.put("account/payment-history", api.auth(s::paymentHistory));
        api.routes.put("package/voucher-v2", api.auth(s::voucher));
        api.routes.put("interactive/survey-support-list", api.auth(s::surveys));
        // the same endpoint answers the main screen's survey popup (PopupApi): the support menu's
        // surveys are answered here, any other goes on to the route registered before
        TvApi.Route others = api.routes.get("interactive/survey-response");
        TvApi.Route mine = api.auth(s::surveyResponse);
        api.routes.put("interactive/survey-response", p -> others == null || s.namesSupportSurvey(p) ? mine.answer(p) : others.answer(p));
        api.routes.put("vpoint/add-interactive", api.auth(s::addPoints));
        api.routes.put("vpoint/info", api.auth(s::pointsInfo));
        api.routes.put("account/multiscreen-device-list-v2", api.auth((x, p) -> ok("", TvApi.obj("devices", s.devices(x.account), "kplus_devices", new JsonArray()))));
        api.routes.put("account/multiscreen-device-edit", api.auth(s::renameDevice));
        api.routes.put("account/multiscreen-device-delete", api.auth(s::deleteDevice));
        api.routes.put("account/get-qr-login-desc", api.auth((x, p) -> ok("", s.data.getAsJsonObject("qr_login").get("desc"))));
        api.routes.put("account/generate-qr-info", api.auth(s::qrLogin));
        api.routes.put("guide/list", api.auth((x, p) -> ok("", s.data.get("guides").deepCopy())));
        api.routes.put("guide/play", api.auth(s::guideUrl));
        // the channel order: the member's numbers, also in the channel lists the app loads
        api.routes.put("channel/member-sort-order-list", api.auth((x, p) -> ok("", s.ordered(x, p, false))));
        api.routes.put("channel/save-member-sort-order", api.auth(s::saveOrder));
        api.routes.put("channel/reset-member-sort-order", api.auth(s::resetOrder));
        // the account's packages: its main package, the add-ons and each add-on's choices
        api.routes.put("package/products-info-v2", api.auth(s::mainPackages));
        api.routes.put("productplugin/list-v3", api.auth((x, p) -> ok("", s.addons(x))));
        api.routes.put("productplugin/list-v2", api.auth((x, p) -> ok("", s.addons(x))));
        api.routes.put("productplugin/check-v2", api.auth(s::addonChoices));
        for (String list : new String[] {"channel/list-v3", "channel/list"}) {
            TvApi.Route plain = api.routes.get(list);
            api.routes.put(list, p -> s.numbered(p, plain.answer(p)));
        }
    }

    /** The support data of the account, by member id (an empty object when it has none). */
    private JsonObject of(JsonObject account) {
        JsonObject all = data.getAsJsonObject("accounts");
        String id = str(account, "member_id");
        return all.has(id) ? all.getAsJsonObject(id) : new JsonObject();
    }

    /** Title and value rows of the account's details; a detail it lacks has an empty value. */
    private JsonObject accountInfo(TvApi.Session s, Map<String, String> p) {
        JsonObject mine = of(s.account);
        JsonArray rows = new JsonArray();
        row(rows, "Tài khoản", str(s.account, "username"));
        row(rows, "Chủ thuê bao", str(mine, "full_name"));
        row(rows, "Mã thuê bao", str(s.account, "member_id"));
        row(rows, "Số điện thoại", str(s.account, "mobile"));
        row(rows, "Email", str(mine, "email"));
        row(rows, "Địa chỉ", str(mine, "address"));
        row(rows, "Gói cước", str(data.getAsJsonObject("package_names"), str(s.account, "product_id")));
        row(rows, "Ngày đăng ký", str(mine, "start_date"));
        return ok("", rows);
    }

    private static void row(JsonArray rows, String title, String value) {
        rows.add(TvApi.obj("title", title, "value", value));
    }

    /** Ends this device's session: its next call is refused until it signs in again. */
    private JsonObject logout(TvApi.Session s, Map<String, String> p) {
        api.sessions.values().removeIf(x -> x == s);
        return ok("Đăng xuất thành công", null);
    }

    private JsonArray list(JsonObject account, String key) {
        JsonObject mine = of(account);
        return mine.has(key) ? mine.getAsJsonArray(key) : new JsonArray();
    }

    /** The top-ups of the month asked (year, month), newest first; the data dates them by months ago. */
    private JsonObject billing(TvApi.Session s, Map<String, String> p) {
        int year = TvApi.parseInt(p.get("year"), 0);
        int month = TvApi.parseInt(p.get("month"), 0);
        JsonArray out = new JsonArray();
        LocalDate now = LocalDate.now();
        for (JsonElement e : list(s.account, "topups")) {
            JsonObject t = e.getAsJsonObject();
            LocalDate d = now.minusMonths(t.get("months_ago").getAsInt()).withDayOfMonth(t.get("day").getAsInt());
            if (d.getYear() != year || d.getMonthValue() != month) continue;
            JsonObject row = TvApi.obj("USERNAME", str(s.account, "username"), "CLICKTIME", d + " " + str(t, "time"),
                    "CONTENTNAME", str(t, "CONTENTNAME"), "SRVNAME", str(t, "SRVNAME"), "SUMFEE", str(t, "SUMFEE"));
            out.add(row);
        }
        return ok("", page(out, p, 100));
    }

    /** One page (page, num) of the account's transactions. */
    private JsonObject paymentHistory(TvApi.Session s, Map<String, String> p) {
        return ok("", page(list(s.account, "transactions"), p, 60));
    }

    private static JsonArray page(JsonArray all, Map<String, String> p, int defaultNum) {
        int num = Math.max(1, TvApi.parseInt(p.get("num"), defaultNum));
        int page = Math.max(1, TvApi.parseInt(p.get("page"), 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * num; i < Math.min(all.size(), page * num); i++) out.add(all.get(i).deepCopy());
        return out;
    }

    /** A code of the data that this account has not used yet is accepted (and used up); any other is refused. */
    private JsonObject voucher(TvApi.Session s, Map<String, String> p) {
        String code = p.getOrDefault("voucher", "").trim().toUpperCase(Locale.ROOT);
        for (JsonElement e : data.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (!str(v, "code").equals(code)) continue;
            if (!TvApi.memberSet(usedVouchers, s.account).add(code)) return fail(2, "Mã ưu đãi đã được sử dụng");
            return ok(str(v, "message"), null);
        }
        return fail(1, "Mã ưu đãi không hợp lệ");
    }

    private Map<String, JsonElement> answered(JsonObject account) {
        return answers.computeIfAbsent(str(account, "member_id"), k -> new LinkedHashMap<>());
    }

    private JsonObject findSurvey(String id) {
        for (JsonElement e : data.getAsJsonArray("surveys")) {
            if (str(e.getAsJsonObject(), "survey_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The surveys this account has not answered yet. */
    private JsonObject surveys(TvApi.Session s, Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("surveys")) {
            if (!answered(s.account).containsKey(str(e.getAsJsonObject(), "survey_id"))) out.add(e.deepCopy());
        }
        return ok("", out);
    }

    /** answer_data: a JSON array of answers, each naming its survey; every question must be answered. */
    private JsonObject surveyResponse(TvApi.Session s, Map<String, String> p) {
        JsonArray all;
        try {
            all = com.google.gson.JsonParser.parseString(p.getOrDefault("answer_data", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail(1, "Dữ liệu khảo sát không hợp lệ");
        }
        for (JsonElement e : all) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject survey = findSurvey(str(answer, "survey_id"));
            if (survey == null) return fail(1, "Khảo sát không tồn tại");
            if (answered(s.account).containsKey(str(survey, "survey_id"))) return fail(2, "Bạn đã tham gia khảo sát này");
            if (answer.getAsJsonArray("questions").size() < survey.getAsJsonArray("questions").size()) {
                return fail(3, "Vui lòng trả lời tất cả câu hỏi");
            }
        }
        for (JsonElement e : all) answered(s.account).put(str(e.getAsJsonObject(), "survey_id"), e.deepCopy());
        return ok("Cảm ơn bạn đã tham gia khảo sát!", null);
    }

    /** Credits a survey's points (from the data) once, to an account that has answered it. */
    private JsonObject addPoints(TvApi.Session s, Map<String, String> p) {
        JsonObject survey = findSurvey(p.getOrDefault("vpoint_id", ""));
        if (survey == null || !answered(s.account).containsKey(str(survey, "survey_id"))) return fail(1, "Không có điểm để cộng");
        if (!TvApi.memberSet(credited, s.account).add(str(survey, "survey_id"))) return fail(2, "Điểm đã được cộng");
        return ok("", null);
    }

    /** The account's membership: phone, points (those of the data and of the surveys credited), rank, and the info items. */
    private JsonObject pointsInfo(TvApi.Session s, Map<String, String> p) {
        JsonObject mine = of(s.account);
        if (!mine.has("vpoint")) return ok("Tài khoản chưa tham gia chương trình hội viên", TvApi.obj("vpoint", TvApi.obj("Status", "404")));
        JsonObject v = mine.getAsJsonObject("vpoint");
        int points = v.get("points").getAsInt();
        for (String id : TvApi.memberSet(credited, s.account)) points += findSurvey(id).get("vpoint").getAsInt();
        JsonObject out = TvApi.obj("Status", "200", "phone", str(v, "phone"), "SO_DIEM", String.valueOf(points),
                "HANG_HOI_VIEN", str(v, "rank"), "icon", api.base + "img/vpoint-rank.png");
        return ok("", TvApi.obj("vpoint", out, "info", v.get("info")));
    }

    /** The account's devices, copied from the data at first use and changed in place since. */
    private JsonArray devices(JsonObject account) {
        return devices.computeIfAbsent(str(account, "member_id"), k -> list(account, "devices").deepCopy());
    }

    private JsonObject findDevice(JsonObject account, String id) {
        for (JsonElement e : devices(account)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject renameDevice(TvApi.Session s, Map<String, String> p) {
        JsonObject d = findDevice(s.account, p.getOrDefault("multiscreen_device_id", ""));
        String name = p.getOrDefault("multiscreen_device_name", "").trim();
        if (d == null) return fail(1, "Thiết bị không tồn tại");
        if (name.isEmpty()) return fail(2, "Vui lòng nhập tên thiết bị");
        d.addProperty("device_name", name);
        return ok("Đổi tên thiết bị thành công", null);
    }

    /** The main device (the one the account was set up on) stays. */
    private JsonObject deleteDevice(TvApi.Session s, Map<String, String> p) {
        JsonObject d = findDevice(s.account, p.getOrDefault("multiscreen_device_id", ""));
        if (d == null) return fail(1, "Thiết bị không tồn tại");
        if ("1".equals(str(d, "is_main"))) return fail(2, "Không thể xoá thiết bị chính");
        devices(s.account).remove(d);
        return ok("Xoá thiết bị thành công", null);
    }

    /**
     * A sign-in code for the account of this session (the username must be its own): a new code
     * each time, shown as an image, valid for the data's timeout. The sign-in service that a phone
     * would scan it into is not rebuilt: the image is a plain one (see TvServer's images).
     */
    private JsonObject qrLogin(TvApi.Session s, Map<String, String> p) {
        if (!str(s.account, "username").equalsIgnoreCase(p.getOrDefault("username", ""))) return fail(1, "Thông tin tài khoản không đúng");
        JsonObject d;
        try {
            d = TvApi.obj("qr_data", java.util.Base64.getEncoder().encodeToString(TvServer.placeholderPng("qr-" + api.newId())));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        d.add("timeout", data.getAsJsonObject("qr_login").get("timeout"));
        return ok("", d);
    }

    /** The stream of a guide's clip (content_id), for the guide player. */
    private JsonObject guideUrl(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("content_id", "");
        for (JsonElement g : data.getAsJsonArray("guides")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("GUIDES")) {
                if (!str(e.getAsJsonObject(), "COMMON_CLIP_ID").equals(id)) continue;
                JsonObject url = TvApi.obj("url", api.base + "stream/short.m3u8?content=" + id, "thumbnailUrl", "");
                return ok("", url);
            }
        }
        return fail(1, "Hướng dẫn không tồn tại");
    }

    /** True when answer_data names a survey of the support menu's (the first answer decides). */
    private boolean namesSupportSurvey(Map<String, String> p) {
        try {
            JsonArray all = com.google.gson.JsonParser.parseString(p.getOrDefault("answer_data", "")).getAsJsonArray();
            return all.size() > 0 && findSurvey(str(all.get(0).getAsJsonObject(), "survey_id")) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private JsonObject mainPackages(TvApi.Session s, Map<String, String> p) {
        String id = str(s.account, "product_id");
        JsonArray out = new JsonArray();
        out.add(TvApi.obj("id", id, "name", str(data.getAsJsonObject("package_names"), id),
                "image", api.base + "img/intro-" + id + ".png"));
        return ok("", out);
    }

    /** The add-ons, each marked registered (register 1, button "Hủy") when the account has one of its choices. */
    private JsonArray addons(TvApi.Session s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("addons")) {
            JsonObject addon = e.getAsJsonObject().deepCopy();
            boolean registered = false;
            for (JsonElement c : addon.remove("children").getAsJsonArray()) {
                registered |= list(s.account, "addons").contains(c.getAsJsonObject().get("promotion_id"));
            }
            addon.addProperty("register", registered ? 1 : 0);
            addon.addProperty("button_name", registered ? "Hủy" : "Đăng ký");
            addon.addProperty("message", registered ? "Đã đăng ký" : "Chưa đăng ký");
            out.add(addon);
        }
        return out;
    }

    /** The choices of the add-on asked: status 2 for the ones the account has, 1 for the others. */
    private JsonObject addonChoices(TvApi.Session s, Map<String, String> p) {
        for (JsonElement e : data.getAsJsonArray("addons")) {
            JsonObject addon = e.getAsJsonObject();
            if (!str(addon, "id").equals(p.getOrDefault("product_plugin_check", ""))) continue;
            JsonArray out = new JsonArray();
            for (JsonElement c : addon.getAsJsonArray("children")) {
                JsonObject choice = c.getAsJsonObject().deepCopy();
                choice.addProperty("product_status", list(s.account, "addons").contains(choice.get("promotion_id")) ? 2 : 1);
                out.add(choice);
            }
            return ok("", out);
        }
        return fail(1, "Gói không tồn tại");
    }

    private Map<String, Integer> numbers(JsonObject account) {
        return numbers.computeIfAbsent(str(account, "member_id"), k -> new HashMap<>());
    }

    /** A channel list answer with the member's numbers in place of the operator's, sorted by them. */
    private JsonObject numbered(Map<String, String> p, JsonObject answer) {
        TvApi.Session s = api.sessions.get(p.getOrDefault("session", ""));
        if (s == null || !answer.has("data") || !answer.get("data").isJsonArray()) return answer;
        Map<String, Integer> mine = numbers(s.account);
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : answer.getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            Integer n = mine.get(str(c, "CONTENT_ID"));
            if (n != null) c.addProperty("SORT_ORDER", n);
            list.add(c);
        }
        list.sort(java.util.Comparator.comparingInt(c -> c.get("SORT_ORDER").getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        answer.add("data", out);
        return answer;
    }

    /** The account's channels in the member's order; none while the member has arranged none (unless all is asked). */
    private JsonArray ordered(TvApi.Session s, Map<String, String> p, boolean all) {
        if (!all && numbers(s.account).isEmpty()) return new JsonArray();
        Map<String, String> q = new java.util.LinkedHashMap<>(p);
        return api.routes.get("channel/list-v3").answer(q).getAsJsonArray("data");
    }

    /** Gives the channel the number; the channel that had it takes the channel's old number. */
    private JsonObject saveOrder(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("channel_id", "");
        int number = TvApi.parseInt(p.get("sort_order"), 0);
        if (number <= 0) return fail(2, "Số thứ tự không hợp lệ");
        JsonObject channel = null;
        JsonObject holder = null;
        for (JsonElement e : ordered(s, p, true)) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "CONTENT_ID").equals(id)) channel = c;
            else if (c.get("SORT_ORDER").getAsInt() == number) holder = c;
        }
        if (channel == null) return fail(1, "Kênh không tồn tại");
        if (holder != null) numbers(s.account).put(str(holder, "CONTENT_ID"), channel.get("SORT_ORDER").getAsInt());
        numbers(s.account).put(id, number);
        return ok("Đã lưu thứ tự kênh", ordered(s, p, true));
    }

    private JsonObject resetOrder(TvApi.Session s, Map<String, String> p) {
        numbers(s.account).clear();
        return ok("Đã khôi phục thứ tự kênh", ordered(s, p, true));
    }
}
