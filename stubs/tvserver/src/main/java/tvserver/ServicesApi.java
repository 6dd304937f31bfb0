// Stand-in for the TV app's API server's services: conference TV (rooms by code, their streams, roll-call), the web game's link and its page, and the lucky wheel.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/**
 * Conference rooms of services.json are opened by their code; a room is live while the server's
 * time is inside it, and its streams are those of the live.json channel it names. Roll-calls,
 * spins and the prizes' phone numbers are kept per account.
 */
final class ServicesApi {
    /** The salt LuckyWheelPresenter hashes session, member and user name with into session_check. */
    private static final String LUCKY_SALT = "SESSION_SALT_PLACEHOLDER";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final TvApi api;
    private final JsonObject data;
    private final JsonObject channels;
    /** member id -> conference ids it answered the roll-call of. */
    private final Map<String, List<String>> rollCalls = new HashMap<>();
    /** prize log id -> {member, prize, mobile}; member id -> spins used. */
    private final Map<String, JsonObject> prizeLogs = new HashMap<>();
    private final Map<String, Integer> spins = new HashMap<>();
    private final Random random = new Random();

    ServicesApi(TvApi api) throws IOException {
        this.api = api;
        data = api.load("services.json");
        channels = api.load("live.json").getAsJsonObject("channels");
        api.routes.put("teleconference/check-otp", api.auth(this::checkOtp));
        api.routes.put("teleconference/home", api.auth((s, p) -> home(p.getOrDefault("teleconference_id", ""))));
        api.routes.put("teleconference/live-play", api.auth((s, p) -> stream(p, true)));
        api.routes.put("teleconference/tvod-play", api.auth((s, p) -> stream(p, false)));
        api.routes.put("teleconference/tstv-play", api.auth(this::timeShift));
        api.routes.put("teleconference/roll-call", api.auth(this::rollCall));
        api.routes.put("elofun/check", api.auth(this::game));
        api.routes.put(str(data.getAsJsonObject("game"), "page"), p -> LiveApi.raw(200, "text/html; charset=utf-8", GAME_PAGE));
        api.routes.put("lucky/check", api.auth(this::spin));
        api.routes.put("lucky/update-mobile", api.auth(this::prizeMobile));
    }

    // ---- conference TV ----

    private JsonObject conference(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("conferences")) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject checkOtp(TvApi.Session s, Map<String, String> p) {
        JsonObject c = conference("otp", p.getOrDefault("otp", ""));
        return c == null ? fail(1, str(data, "conference_wrong_otp")) : ok("", obj("teleconference_id", str(c, "id")));
    }

    private static LocalDateTime start(JsonObject c) {
        return LocalDateTime.now().withSecond(0).withNano(0).minusMinutes(c.get("starts_minutes_ago").getAsInt());
    }

    private static LocalDateTime end(JsonObject c) {
        return start(c).plusMinutes(c.get("length_minutes").getAsInt());
    }

    /** A room as TeleConferenceHomeModel reads it, with its related rooms. */
    private JsonObject room(JsonObject c) {
        boolean live = LocalDateTime.now().isBefore(end(c));
        JsonObject m = obj("TELECONFERENCE_ID", str(c, "id"), "TELECONFERENCE_NAME", str(c, "name"), "TELECONFERENCE_DESC", str(c, "desc"),
                "TELECONFERENCE_POSTER", str(c, "poster"), "START_TIME", start(c).format(TIME), "END_TIME", end(c).format(TIME),
                "MF_CODE", str(channels.getAsJsonObject(str(c, "channel")), "mf_code"),
                "TVOD", live ? "0" : "1", "CONTENT_ID", str(c, "channel"), "IS_TVOD", live ? "0" : "1",
                "IS_ROLL_CALL", str(c, "roll_call"), "NOTIFY", "", "TELECONFERENCE_MEMBER_ID", "");
        m.addProperty("IS_LIVE", live ? 1 : 0);
        return m;
    }

    private JsonObject home(String id) {
        JsonObject c = conference("id", id);
        if (c == null) return fail(2, "Hội nghị không tồn tại");
        JsonObject m = room(c);
        JsonArray related = new JsonArray();
        for (JsonElement r : c.getAsJsonArray("related")) related.add(room(conference("id", r.getAsString())));
        m.add("LST_RELATED", related);
        return ok("", m);
    }

    /** The room's live stream, or its recording from start to end. */
    private JsonObject stream(Map<String, String> p, boolean live) {
        JsonObject c = conference("id", p.getOrDefault("teleconference_id", ""));
        if (c == null) return fail(2, "Hội nghị không tồn tại");
        String url = api.base + (live ? "stream/live.m3u8?channel=" + str(c, "channel")
                : "stream/tvod.m3u8?channel=" + str(c, "channel") + "&d=" + start(c).format(DateTimeFormatter.ofPattern("yyMMdd"))
                + "&st=" + start(c).format(DateTimeFormatter.ofPattern("HHmm")) + "&et=" + end(c).format(DateTimeFormatter.ofPattern("HHmm")));
        return ok("", urlModel(url));
    }

    private JsonObject urlModel(String url) {
        JsonObject u = obj("url", url, "thumbnailUrl", api.base + "img/thumb-conference.png?t=", "link_to_cdn", api.base);
        u.addProperty("is_check_ccu", 0);
        return u;
    }

    /** The live stream of the room's channel (mf_code), duration minutes behind now. */
    private JsonObject timeShift(TvApi.Session s, Map<String, String> p) {
        for (String id : channels.keySet()) {
            if (str(channels.getAsJsonObject(id), "mf_code").equals(p.getOrDefault("mf_code", ""))) {
                return ok("", urlModel(api.base + "stream/live.m3u8?channel=" + id + "&shift=" + p.getOrDefault("duration", "0")));
            }
        }
        return fail(2, "Không có kênh " + p.getOrDefault("mf_code", ""));
    }

    private JsonObject rollCall(TvApi.Session s, Map<String, String> p) {
        JsonObject c = conference("id", p.getOrDefault("teleconference_id", ""));
        if (c == null) return fail(2, "Hội nghị không tồn tại");
        rollCalls.computeIfAbsent(str(s.account, "member_id"), k -> new ArrayList<>()).add(str(c, "id"));
        return ok(str(data, "roll_call_message"), null);
    }

    // ---- the game ----

    private JsonObject game(TvApi.Session s, Map<String, String> p) {
        JsonObject g = data.getAsJsonObject("game");
        JsonObject d = obj("link", api.base + str(g, "page") + "?member=" + str(s.account, "member_id"),
                "message_buy_package", str(g, "message_buy_package"), "message_retry", str(g, "message_retry"), "message_exit", str(g, "message_exit"));
        d.addProperty("timer", g.get("timer").getAsLong());
        return ok("", d);
    }

    /** The game's page: it ticks the activity's watchdog, offers the package and leaves through the activity's bridges. */
    static final String GAME_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Game</title></head>"
            + "<body style=\"background:#102040;color:#fff;font:24px sans-serif\"><h1>Game</h1>"
            + "<button id=\"buy\" onclick=\"GamePlayHandler.launchPaymentScreen('game')\">Mua gói</button>"
            + "<button id=\"exit\" onclick=\"GamePlayHandler.exitApp()\">Thoát</button>"
            + "<script>setInterval(function(){JSInterface.onTimerTick()},1000);"
            + "function onGoBack(){JSInterface.exitApp()}</script></body></html>";

    // ---- the lucky wheel ----

    private JsonObject spin(TvApi.Session s, Map<String, String> p) {
        String member = str(s.account, "member_id");
        String check = TvApi.md5(p.getOrDefault("session", "") + member + str(s.account, "username") + LUCKY_SALT);
        if (!check.equalsIgnoreCase(p.getOrDefault("session_check", ""))) return fail(3, "Phiên quay không hợp lệ");
        JsonObject lucky = data.getAsJsonObject("lucky");
        if (spins.getOrDefault(member, 0) >= lucky.get("turns").getAsInt()) return fail(1, str(lucky, "no_turn_message"));
        spins.merge(member, 1, Integer::sum);
        JsonArray prizes = lucky.getAsJsonArray("prizes");
        int total = 0;
        for (JsonElement e : prizes) total += e.getAsJsonObject().get("weight").getAsInt();
        int pick = random.nextInt(total);
        JsonObject prize = null;
        for (JsonElement e : prizes) {
            prize = e.getAsJsonObject();
            pick -= prize.get("weight").getAsInt();
            if (pick < 0) break;
        }
        String logId = api.newId();
        prizeLogs.put(logId, obj("member", member, "prize", str(prize, "id"), "mobile", ""));
        JsonArray names = new JsonArray();
        for (JsonElement e : prizes) names.add(obj("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
        return ok("", obj("prizes", names, "prize", obj("id", str(prize, "id"), "name", str(prize, "name")),
                "lucky_number", String.format("%06d", Math.abs(logId.hashCode()) % 1_000_000), "prize_log_id", logId));
    }

    private JsonObject prizeMobile(TvApi.Session s, Map<String, String> p) {
        JsonObject log = prizeLogs.get(p.getOrDefault("prize_log_id", ""));
        if (log == null || !str(log, "member").equals(str(s.account, "member_id"))) return fail(2, "Không tìm thấy lượt quay");
        String mobile = p.getOrDefault("mobile_prize", "");
        if (!mobile.matches("0\\d{9}")) return fail(4, "Số điện thoại không hợp lệ");
        log.addProperty("mobile", mobile);
        return ok(String.format(str(data.getAsJsonObject("lucky"), "phone_message"), mobile), null);
    }
}
