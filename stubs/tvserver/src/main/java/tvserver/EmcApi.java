// Stand-in for the EMC server of the TV app (a box run by a hotel or a business): the status check, its sign-in, config, home pages, channel categories and the account page; the rest of its API is the API server's, for the account of the box.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/**
 * The EMC server lives under "emc/" of this server. The controller names it to a box that signs in
 * with an account holding an "emc" block (accounts.json), and the box is then the account's: the
 * EMC server knows a box by its manufacturer_id, as the app sends no session to it. Its sign-in
 * opens a session of the API server for the box, and the paths the EMC server does not answer
 * itself go to the API server's with that session.
 */
final class EmcApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final TvApi api;
    private final JsonObject emc;
    private final JsonObject live;
    /** manufacturer_id -> the EMC account the controller gave the box to. */
    private final Map<String, JsonObject> boxes = new HashMap<>();
    /** manufacturer_id -> the session its EMC sign-in opened. */
    private final Map<String, String> sessions = new HashMap<>();

    EmcApi(TvApi api) throws IOException {
        this.api = api;
        emc = api.load("emc.json");
        live = api.load("live.json");
        api.routes.put("emc/check/emc", this::check);
        api.routes.put("emc/authen", this::authen);
        api.routes.put("emc/get-config", box(this::config));
        api.routes.put("emc/home", box(this::home));
        api.routes.put("emc/channel/home", box(this::channelHome));
        api.routes.put("emc/channel/category", box((s, p) -> ok("", categories(s.account))));
        api.routes.put("emc/account/info", box(this::accountInfo));
        api.routes.put("emc/channel/timeshift", p -> forward("channel/timeshift-v2", p));
    }

    /** The controller's answer for an account: the EMC server's address for an EMC account (the box is then the account's), else null. */
    String enrol(JsonObject account, Map<String, String> p) {
        if (account == null || !account.has("emc")) return null;
        boxes.put(p.getOrDefault("manufacturer_id", ""), account);
        return api.base + "emc/";
    }

    /** A path under "emc/" that the EMC server does not answer itself: the API server's, with the box's session. */
    JsonObject forward(String path, Map<String, String> p) {
        String session = sessions.get(p.getOrDefault("manufacturer_id", ""));
        if (session == null || !api.sessions.containsKey(session)) return fail(-20, "Thiết bị chưa đăng nhập máy chủ EMC");
        Map<String, String> q = new LinkedHashMap<>(p);
        q.put("session", session);
        return api.call(path, q);
    }

    private TvApi.Route box(TvApi.SessionRoute r) {
        return p -> {
            TvApi.Session s = api.sessions.get(sessions.getOrDefault(p.getOrDefault("manufacturer_id", ""), ""));
            return s == null ? fail(-20, "Thiết bị chưa đăng nhập máy chủ EMC") : r.answer(s, p);
        };
    }

    private JsonObject check(Map<String, String> p) {
        JsonObject account = boxes.get(p.getOrDefault("manufacturer_id", ""));
        if (account == null) return fail(1, "Thiết bị chưa được đăng ký dịch vụ EMC");
        JsonObject d = new JsonObject();
        d.addProperty("is_mode_emc", account.has("emc") ? 1 : 0);
        return ok(account.has("emc") ? "" : "Thiết bị đã chuyển về chế độ thường", d);
    }

    private JsonObject authen(Map<String, String> p) {
        String device = p.getOrDefault("manufacturer_id", "");
        JsonObject account = boxes.get(device);
        if (account == null) return fail(1, "Thiết bị chưa được đăng ký dịch vụ EMC");
        api.sessions.remove(sessions.get(device));
        String session = api.newId();
        api.sessions.put(session, new TvApi.Session(account, device));
        sessions.put(device, session);
        return ok("", obj("member_id", str(account, "member_id"), "username", str(account, "username"),
                "area_code", str(account, "area_code"), "session", session));
    }

    private JsonObject config(TvApi.Session s, Map<String, String> p) {
        JsonObject d = new JsonObject();
        // as the API server's, the address names the API version (the app checks that it does)
        d.addProperty("api_server", api.base + "emc/" + str(api.config, "api_version") + "/");
        d.addProperty("server_time", LocalDateTime.now().format(TIME));
        d.add("menu_support", emc.get("menu_support").deepCopy());
        return ok("", d);
    }

    /** The EMC home: its services, and its trailers as stills of the catalog items listed. */
    private JsonObject home(TvApi.Session s, Map<String, String> p) {
        JsonObject t = emc.getAsJsonObject("trailer");
        JsonArray data = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("items")) {
            JsonObject item = content(id.getAsString());
            if (item == null) continue;
            item.addProperty("TRAILER_TYPE", 2);
            item.addProperty("TRAILER_PATH", str(item, "CONTENT_IMAGE_HOR"));
            data.add(item);
        }
        JsonObject trailer = obj("type_change", str(t, "type_change"), "time_change", str(t, "time_change"),
                "time_img_change", str(t, "time_img_change"), "data", data);
        return ok("", obj("service", emc.get("services"), "trailer", trailer, "homepage", new JsonArray()));
    }

    /** The channel home: the listed channels of the account's package as the banner, the categories that hold its channels, and its channels. */
    private JsonObject channelHome(TvApi.Session s, Map<String, String> p) {
        JsonArray channels = api.channels(s.account, false);
        JsonObject b = emc.getAsJsonObject("banner");
        JsonArray banner = new JsonArray();
        for (JsonElement id : b.getAsJsonArray("items")) {
            for (JsonElement e : channels) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "CONTENT_ID").equals(id.getAsString())) continue;
                JsonObject item = obj("TITLE", str(c, "CONTENT_TITLE"), "DESCRIPTION", str(c, "CONTENT_DESC"),
                        "IMAGE_BANNER", str(c, "CONTENT_IMAGE_HOR"), "CONTENT_ID", str(c, "CONTENT_ID"), "TYPE_ID", str(c, "TYPE_ID"),
                        "PARTITION", "", "VOD_TYPE", "", "START_TIME", "", "END_TIME", "");
                item.addProperty("TYPE_GROUP", c.get("TYPE_GROUP").getAsInt());
                item.addProperty("SHOW_DETAIL", 0);
                item.addProperty("CONTENT_SINGLE", 1);
                banner.add(item);
            }
        }
        JsonObject d = new JsonObject();
        JsonObject bannerModel = obj("title", str(b, "title"), "type_change", str(b, "type_change"), "data", banner);
        bannerModel.addProperty("time_change", b.get("time_change").getAsInt());
        d.add("banner", bannerModel);
        d.add("category", obj("title", "", "image", "", "data", categories(s.account)));
        d.add("content", obj("title", str(emc, "channels_title"), "data", channels));
        d.addProperty("stop_message", "");
        return ok("", d);
    }

    /** The channel categories (live.json) that hold a channel of the account's package. */
    private JsonArray categories(JsonObject account) {
        JsonArray out = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("categories")) {
            JsonObject cate = e.getAsJsonObject().deepCopy();
            for (JsonElement c : api.channels(account, false)) {
                if (!Arrays.asList(str(c.getAsJsonObject(), "LIST_ID").split(",")).contains(str(cate, "CATE_ID"))) continue;
                cate.addProperty("POSTER_LAYOUT", 2);
                cate.addProperty("CATE_LOGO_SMALL", api.base + "img/cate-" + str(cate, "CATE_ID") + ".png");
                out.add(cate);
                break;
            }
        }
        return out;
    }

    private JsonObject accountInfo(TvApi.Session s, Map<String, String> p) {
        JsonObject e = s.account.getAsJsonObject("emc");
        return ok("", obj("member_id", str(s.account, "member_id"), "username", str(s.account, "username"),
                "area_code", str(s.account, "area_code"), "product_name", str(e, "product_name"), "day_begin", str(e, "day_begin"),
                "day_expired", str(e, "day_expired"), "type_account", str(e, "type_account")));
    }

    private JsonObject content(String id) {
        for (JsonElement e : api.catalog.getAsJsonArray("content")) {
            if (str(e.getAsJsonObject(), "CONTENT_ID").equals(id)) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }
}
