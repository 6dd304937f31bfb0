// Stand-in for the live player's endpoints of the TV app's API server: channels, schedules, play, catch-up and time-shift addresses, favourites, the DRM session pings, gift codes, and the streams the addresses name.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.parseInt;
import static tvserver.TvApi.str;

/**
 * Every channel of catalog.json has its live data in live.json: a day of programmes (one an hour,
 * repeated each day) around the server's time, a catch-up window, a time-shift window. Its
 * streams are HLS playlists of this server whose segments are ten-second WebVTT cues naming the
 * channel and the programme: the address the app gets is the one its player then asks for.
 * Favourites are kept per profile; DRM sessions and tokens per account, received gifts per account and channel.
 */
final class LiveApi {
    /** Seconds of one stream segment. */
    private static final int SEGMENT = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class DrmSession {
        final String member;
        String token = "";
        int pingsLeft;
        boolean ended;

        DrmSession(String member) {
            this.member = member;
        }
    }

    private final TvApi api;
    private final JsonObject live;
    /** profile id -> favourite channel ids, in the order they were added. */
    private final Map<String, List<String>> favourites = new HashMap<>();
    /** DRM session id -> its session; the play answer of a DRM channel opens one. */
    private final Map<String, DrmSession> drmSessions = new HashMap<>();
    /** gift token (issued by giftcode/check) -> "member id/channel id"; the gifts received, the same way. */
    private final Map<String, String> giftTokens = new HashMap<>();
    private final List<String> giftsReceived = new ArrayList<>();

    private LiveApi(TvApi api) throws IOException {
        this.api = api;
        live = api.load("live.json");
        api.routes.put("channel/detail", api.auth(this::detail));
        api.routes.put("channel/play-v8", api.auth(this::play));
        api.routes.put("channel/play", api.auth(this::play));
        api.routes.put("channel/schedule-v2", api.auth(this::schedule));
        api.routes.put("channel/schedule", api.auth(this::schedule));
        api.routes.put("channel/tvod-play-v3", api.auth(this::tvodPlay));
        api.routes.put("channel/timeshift-v2", api.auth(this::timeShift));
        api.routes.put("channel/category-v2", api.auth((s, p) -> ok("", live.get("categories").deepCopy())));
        api.routes.put("channel/cate-favorite", api.auth(this::favouriteList));
        myList("content/add-mylist", true);
        myList("content/remove-mylist", false);
        api.routes.put("csl/ping", this::drmPing);
        api.routes.put("csl/refresh", this::drmRefresh);
        api.routes.put("csl/end", this::drmEnd);
        api.routes.put("giftcode/check", api.auth(this::giftCheck));
        api.routes.put("giftcode/receive", api.auth(this::giftReceive));
        api.routes.put("stream/live.m3u8", this::livePlaylist);
        api.routes.put("stream/tvod.m3u8", this::tvodPlaylist);
        api.routes.put("stream/segment.vtt", this::segment);
    }

    static LiveApi register(TvApi api) throws IOException {
        return new LiveApi(api);
    }

    /** An answer that is no JSON envelope: the server replies with this status, type and body. */
    static JsonObject raw(int status, String type, String body) {
        return obj("_reply", obj("status", String.valueOf(status), "type", type, "body", body));
    }

    // ---- channels ----

    /** The channel of the account's package with this id (its catalog item), or null. */
    private JsonObject channel(TvApi.Session s, String id) {
        for (JsonElement e : api.channels(s.account, false)) {
            if (str(e.getAsJsonObject(), "CONTENT_ID").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject data(String id) {
        JsonObject d = live.getAsJsonObject("channels").getAsJsonObject(id);
        return d == null ? new JsonObject() : d;
    }

    private List<String> favourites(TvApi.Session s, Map<String, String> p) {
        return favourites.computeIfAbsent(TvApi.profileId(s, p), k -> new ArrayList<>());
    }

    private JsonObject detail(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("channel_id", "");
        JsonObject item = channel(s, id);
        if (item == null) return fail(800, "Kênh không có trong gói dịch vụ của bạn");
        JsonObject d = data(id);
        JsonObject m = obj("channel_id", id, "channel_name", str(item, "CONTENT_TITLE"), "category_id", str(item, "LIST_ID"),
                "mf_code", str(d, "mf_code"), "tstv", str(d, "tstv"), "list_id", str(item, "LIST_ID"),
                "logo", str(item, "CONTENT_IMAGE"), "sort_order_list", str(item, "SORT_ORDER_IN_LIST"), "product_plugin_id", "");
        m.addProperty("hd", d.has("hd") ? d.get("hd").getAsInt() : 0);
        m.addProperty("4k", 0);
        m.addProperty("favorite", favourites(s, p).contains(id) ? 1 : 0);
        m.addProperty("kplus", 0);
        m.addProperty("vtvcab", 0);
        m.addProperty("sort_order", item.get("SORT_ORDER").getAsInt());
        m.addProperty("have_lps", d.has("tvod") ? d.get("tvod").getAsInt() : 0);
        m.addProperty("tvod", d.has("tvod") ? d.get("tvod").getAsInt() : 0);
        m.addProperty("hbo", 0);
        return ok("", m);
    }

    /** The play answer of a channel: its stream address and what plays with it; the session now views it. */
    private JsonObject urlModel(TvApi.Session s, Map<String, String> p, String id, String url) {
        JsonObject d = data(id);
        s.view(id);
        JsonObject u = obj("url", url, "thumbnailUrl", api.base + "img/thumb-" + id + ".png?t=", "link_to_cdn", api.base,
                "product_plugin_id", "", "provider_id", "");
        u.addProperty("product_id", parseInt(str(s.account, "product_id"), 0));
        u.addProperty("product_type", 1);
        // a channel with "ccu" is counted by the socket server while it plays (at most max_ccu boxes)
        u.addProperty("is_check_ccu", d.has("ccu") ? 1 : 0);
        if (d.has("ccu")) u.add("ccu", d.get("ccu").deepCopy());
        // a channel naming an interactive (interactive.json) has the player ask for it and join it
        u.addProperty("is_check_interactive", d.has("interactive"));
        u.addProperty("is_call_check_interactive", d.has("interactive"));
        u.addProperty("is_mylist", favourites(s, p).contains(id) ? 1 : 0);
        if (d.has("fingerprint")) u.add("finger_print", d.get("fingerprint").deepCopy());
        if (d.has("breaks")) u.add("break_channel", breaks(id, d.getAsJsonArray("breaks")));
        if (d.has("giftcode") && !giftsReceived.contains(str(s.account, "member_id") + "/" + id)) {
            JsonObject g = obj("url_api", "giftcode/check", "param_api", id);
            g.addProperty("check_giftcode", 1);
            g.addProperty("promotion_duration", live.getAsJsonObject("gift").get("delay_seconds").getAsInt());
            u.add("giftcode_check", g);
        }
        return u;
    }

    /** The breaks of a channel: each starts the given minutes after the channel is asked for. */
    private JsonObject breaks(String id, JsonArray spec) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        JsonArray list = new JsonArray();
        for (JsonElement e : spec) {
            LocalDateTime start = now.plusMinutes(e.getAsJsonObject().get("starts_in_minutes").getAsInt());
            LocalDateTime end = start.plusMinutes(e.getAsJsonObject().get("length_minutes").getAsInt());
            list.add(obj("id", id + "-" + epoch(start), "channel_id", id, "start_time", start.format(TIME),
                    "end_time", end.format(TIME), "start_timestamp", String.valueOf(epoch(start)), "end_timestamp", String.valueOf(epoch(end))));
        }
        JsonObject b = obj("break_schedules", list, "message", str(live, "break_message"));
        b.addProperty("is_break_channel", 1);
        b.addProperty("is_break_now", 0);
        return b;
    }

    private JsonObject play(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("channel_id", "");
        if (channel(s, id) == null) return fail(800, "Kênh không có trong gói dịch vụ của bạn");
        JsonObject u = urlModel(s, p, id, api.base + "stream/live.m3u8?channel=" + id);
        if (data(id).has("drm")) {
            String session = api.newId();
            drmSessions.put(session, new DrmSession(str(s.account, "member_id")));
            JsonObject drm = live.getAsJsonObject("drm");
            JsonObject m = obj("license_server", api.base + "drm/license", "custom_data", "", "authen_token", "", "vmx_token", "",
                    "drm_type", "widevine", "renew_url", "", "device_id", s.device, "drm_today_assetid", "ch" + id,
                    "drm_today_session", session, "drm_today_userid", str(s.account, "member_id"), "drm_provider", "3",
                    "ping_server", api.base, "drm_today_message", str(drm, "message"), "drm_today_variantid", "");
            m.addProperty("ping_timeout", drm.get("ping_timeout").getAsInt());
            m.addProperty("ping_operator_id", drm.get("ping_operator_id").getAsInt());
            u.add("drm_info", m);
        }
        return ok("", u);
    }

    // ---- schedules and catch-up ----

    private JsonArray programmes(String id) {
        return data(id).has("programmes") ? data(id).getAsJsonArray("programmes") : new JsonArray();
    }

    /** The programme of a channel that starts at this hour: the day's list repeats from 00:00. */
    private String title(String id, int hour) {
        JsonArray list = programmes(id);
        return list.size() == 0 ? "" : list.get(hour % list.size()).getAsString();
    }

    /** A day of the channel's programmes, one an hour from 00:00 (every day the same). */
    JsonArray day(String id) {
        JsonArray content = new JsonArray();
        for (int h = 0; h < 24; h++) content.add(obj("time", String.format("%02d:00", h), "title", title(id, h)));
        return content;
    }

    /** Whether the channel can be watched again (its programmes of the catch-up window). */
    boolean catchUp(String id) {
        return data(id).has("tvod") && data(id).get("tvod").getAsInt() == 1;
    }

    /** The channel's multicast code. */
    String mfCode(String id) {
        return str(data(id), "mf_code");
    }

    /** The channel categories of the player's list. */
    JsonArray categories() {
        return live.getAsJsonArray("categories");
    }

    /** Days the catch-up window reaches back (today not counted), and its hours. */
    int catchUpDays() {
        return (catchUpHours() + 23) / 24;
    }

    int catchUpHours() {
        return live.get("tvod_hour").getAsInt();
    }

    /** Tomorrow, today and the days of the catch-up window, each with its programmes. */
    private JsonObject schedule(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("channel_id", "");
        if (channel(s, id) == null || data(id).get("tvod") == null || data(id).get("tvod").getAsInt() == 0) {
            return fail(1, "Kênh không có lịch phát sóng");
        }
        int hours = live.get("tvod_hour").getAsInt();
        LocalDate today = LocalDate.now();
        JsonArray days = new JsonArray();
        for (int back = -1; back <= (hours + 23) / 24; back++) {
            LocalDate day = today.minusDays(back);
            JsonArray content = day(id);
            String name = back == -1 ? "Ngày mai" : back == 0 ? "Hôm nay" : back == 1 ? "Hôm qua" : day.format(DateTimeFormatter.ofPattern("dd/MM"));
            days.add(obj("CHANNEL_ID", id, "SCHEDULE_DATE", day.format(DAY), "SCHEDULE_TITLE", name, "SCHEDULE_CONTENT", content));
        }
        JsonObject t = obj("schedules", days, "message_past", str(live, "message_past"), "message_future", str(live, "message_future"));
        t.addProperty("tvod_hour", hours);
        return ok("", t);
    }

    /** A past programme of the catch-up window: d (yyMMdd), st and et (HHmm). */
    private JsonObject tvodPlay(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("channel_id", "");
        if (channel(s, id) == null) return fail(800, "Kênh không có trong gói dịch vụ của bạn");
        LocalDateTime start;
        try {
            start = LocalDateTime.of(LocalDate.parse(p.getOrDefault("d", ""), DateTimeFormatter.ofPattern("yyMMdd")),
                    LocalTime.parse(p.getOrDefault("st", ""), DateTimeFormatter.ofPattern("HHmm")));
            LocalTime.parse(p.getOrDefault("et", ""), DateTimeFormatter.ofPattern("HHmm"));
        } catch (RuntimeException e) {
            return fail(1, "Yêu cầu không hợp lệ");
        }
        LocalDateTime now = LocalDateTime.now();
        if (start.isAfter(now)) return fail(1, str(live, "message_future"));
        if (start.isBefore(now.minusHours(live.get("tvod_hour").getAsInt()))) return fail(1, str(live, "message_past"));
        String url = api.base + "stream/tvod.m3u8?channel=" + id + "&d=" + p.get("d") + "&st=" + p.get("st") + "&et=" + p.get("et");
        return ok("", urlModel(s, p, id, url));
    }

    /** The live stream duration minutes (at most the channel's time-shift window) behind now. */
    private JsonObject timeShift(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("channel_id", "");
        if (channel(s, id) == null) return fail(800, "Kênh không có trong gói dịch vụ của bạn");
        int window = parseInt(str(data(id), "tstv"), 0);
        int minutes = parseInt(p.getOrDefault("duration", ""), -1);
        if (window <= 0) return fail(1, "Kênh không hỗ trợ xem lại trực tiếp");
        if (minutes < 0 || minutes > window) return fail(1, "Thời điểm xem lại không hợp lệ");
        return ok("", urlModel(s, p, id, api.base + "stream/live.m3u8?channel=" + id + "&shift=" + minutes));
    }

    // ---- favourites ----

    private JsonObject favouriteList(TvApi.Session s, Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (String id : favourites(s, p)) {
            JsonObject item = channel(s, id);
            if (item != null) out.add(item.deepCopy());
        }
        return ok("", out);
    }

    /**
     * A channel (is_channel 1) is added to or removed from the profile's favourites; other content
     * goes to the route that was there before, if any.
     */
    private void myList(String path, boolean add) {
        TvApi.Route before = api.routes.get(path);
        api.routes.put(path, p -> {
            if (!"1".equals(p.get("is_channel"))) {
                return before != null ? before.answer(p) : fail(1, "Nội dung không hợp lệ");
            }
            return api.auth((s, q) -> {
                String id = q.getOrDefault("content_id", "");
                if (channel(s, id) == null) return fail(800, "Kênh không có trong gói dịch vụ của bạn");
                List<String> fav = favourites(s, q);
                fav.remove(id);
                if (add) fav.add(id);
                return ok(add ? "Đã thêm kênh vào danh sách yêu thích" : "Đã xoá kênh khỏi danh sách yêu thích", null);
            }).answer(p);
        });
    }

    // ---- DRM session pings (GET, answered with HTTP statuses as the session service does) ----

    private static JsonObject drmFail(int status) {
        return raw(status, "application/json; charset=utf-8", "{}");
    }

    private JsonObject token(DrmSession d) {
        d.token = api.newId();
        d.pingsLeft = live.getAsJsonObject("drm").get("pings_per_token").getAsInt();
        return raw(200, "application/json; charset=utf-8", obj("token", d.token).toString());
    }

    private DrmSession byToken(String token) {
        for (DrmSession d : drmSessions.values()) {
            if (!d.token.isEmpty() && d.token.equals(token)) return d;
        }
        return null;
    }

    /**
     * With the session (the first ping) a token is issued, unless another session of the account
     * plays (too many sessions); with a token, the ping is counted, and a token that has used its
     * pings has expired.
     */
    private JsonObject drmPing(Map<String, String> p) {
        if (p.containsKey("session")) {
            DrmSession d = drmSessions.get(p.get("session"));
            if (d == null || d.ended) return drmFail(403);
            for (DrmSession other : drmSessions.values()) {
                if (other != d && other.member.equals(d.member) && !other.ended && !other.token.isEmpty()) return drmFail(429);
            }
            return token(d);
        }
        DrmSession d = byToken(p.getOrDefault("token", ""));
        if (d == null || d.ended) return drmFail(403);
        if (d.pingsLeft <= 0) return drmFail(401);
        d.pingsLeft--;
        return raw(200, "application/json; charset=utf-8", obj("token", d.token).toString());
    }

    private JsonObject drmRefresh(Map<String, String> p) {
        DrmSession d = drmSessions.get(p.getOrDefault("session", ""));
        if (d == null || d.ended) return drmFail(403);
        return token(d);
    }

    private JsonObject drmEnd(Map<String, String> p) {
        DrmSession d = byToken(p.getOrDefault("token", ""));
        if (d == null) return drmFail(403);
        if (d.pingsLeft <= 0) return drmFail(401);
        d.ended = true;
        return raw(200, "application/json; charset=utf-8", "{}");
    }

    // ---- gift codes ----

    /**
     * The gift of the channel param_api names (one of the package's with a gift code), when the
     * account has not received it yet, is offered with a token to receive it; else nothing (2).
     */
    private JsonObject giftCheck(TvApi.Session s, Map<String, String> p) {
        String channel = p.getOrDefault("param_api", "");
        String gift = str(s.account, "member_id") + "/" + channel;
        if (channel(s, channel) == null || !data(channel).has("giftcode") || giftsReceived.contains(gift)) return fail(2, "");
        String token = api.newId();
        giftTokens.put(token, gift);
        return ok(str(live.getAsJsonObject("gift"), "message"), obj("url_api", "giftcode/receive", "param_api", token));
    }

    private JsonObject giftReceive(TvApi.Session s, Map<String, String> p) {
        String gift = giftTokens.remove(p.getOrDefault("param_api", ""));
        if (gift == null || !gift.startsWith(str(s.account, "member_id") + "/")) return fail(1, "Mã quà tặng đã hết");
        if (giftsReceived.contains(gift)) return fail(1, "Mã quà tặng đã hết");
        giftsReceived.add(gift);
        JsonObject g = live.getAsJsonObject("gift");
        String code = "QT" + TvApi.md5(gift + str(g, "title")).substring(0, 8).toUpperCase();
        return ok("", obj("message_title", str(g, "title"), "img_giftcode", str(g, "image"), "gift_code", code, "message_url", str(g, "url")));
    }

    // ---- streams ----

    private static long epoch(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    String playlist(String id, long first, int count, boolean end) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        if (end) b.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long seq = first; seq < first + count; seq++) {
            b.append("#EXTINF:").append(SEGMENT).append(".0,\n").append(api.base).append("stream/segment.vtt?channel=").append(id)
                    .append("&seq=").append(seq).append('\n');
        }
        if (end) b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    /** The last three segments of a channel, shift minutes behind now. */
    private JsonObject livePlaylist(Map<String, String> p) {
        String id = p.getOrDefault("channel", "");
        if (!live.getAsJsonObject("channels").has(id)) return raw(404, "text/plain", "no channel " + id);
        long now = epoch(LocalDateTime.now()) - 60L * parseInt(p.getOrDefault("shift", "0"), 0);
        return raw(200, "application/vnd.apple.mpegurl", playlist(id, now / SEGMENT - 3, 3, false));
    }

    /** A whole past programme, from st to et of day d. */
    private JsonObject tvodPlaylist(Map<String, String> p) {
        String id = p.getOrDefault("channel", "");
        if (!live.getAsJsonObject("channels").has(id)) return raw(404, "text/plain", "no channel " + id);
        LocalDate day = LocalDate.parse(p.getOrDefault("d", ""), DateTimeFormatter.ofPattern("yyMMdd"));
        LocalTime st = LocalTime.parse(p.getOrDefault("st", ""), DateTimeFormatter.ofPattern("HHmm"));
        LocalTime et = LocalTime.parse(p.getOrDefault("et", ""), DateTimeFormatter.ofPattern("HHmm"));
        long first = epoch(LocalDateTime.of(day, st)) / SEGMENT;
        long last = epoch(LocalDateTime.of(day, et)) / SEGMENT;
        return raw(200, "application/vnd.apple.mpegurl", playlist(id, first, (int) Math.max(1, last - first), true));
    }

    /** One segment: a cue with the channel and the programme of its time. */
    private JsonObject segment(Map<String, String> p) {
        String id = p.getOrDefault("channel", "");
        long seq = parseInt(p.getOrDefault("seq", ""), 0);
        LocalDateTime at = LocalDateTime.ofEpochSecond(seq * SEGMENT, 0, ZoneId.systemDefault().getRules()
                .getOffset(java.time.Instant.ofEpochSecond(seq * SEGMENT)));
        String name = id;
        for (JsonElement e : api.catalog.getAsJsonArray("channels")) {
            JsonObject item = e.getAsJsonObject().getAsJsonObject("item");
            if (str(item, "CONTENT_ID").equals(id)) name = str(item, "CONTENT_TITLE");
        }
        String cue = "WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:" + (seq * SEGMENT * 90000L) % (1L << 33) + ",LOCAL:00:00:00.000\n\n"
                + "00:00:00.000 --> 00:00:" + String.format("%02d", SEGMENT) + ".000\n" + name + " - " + title(id, at.getHour()) + "\n";
        return raw(200, "text/vtt", cue);
    }
}
