// Stand-in for the players' endpoints of the TV app's API server: what a movie or clip needs to play (its detail, play URL and recommendations), its stream, and break points kept per profile.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.parseInt;
import static tvserver.TvApi.str;

/**
 * Movies (movie/…) and clips (clip/…) of catalog.json and vod.json (with vod.json's generated
 * movies) play from this server's HLS stream (`stream/vod.m3u8`, the live streams' ten-second
 * segments, as long as player.json gives for the content's TYPE_GROUP). The play answer carries the
 * profile's break point of that content and partition, which `movie/break-point-v2` and
 * `clip/break-point` keep; recommendations are the other items of the same TYPE_GROUP. HBO movies
 * play the same way (`hbo/play`; `hbo/last-watched` is the partition the profile played last).
 */
final class PlayerApi {
    private final TvApi api;
    private final LiveApi live;
    private final JsonObject player;
    private final JsonObject vod;
    private final JsonObject details;
    /** profile id -> "content id/partition" -> break point in seconds. */
    private final Map<String, Map<String, Integer>> breakPoints = new HashMap<>();
    /** profile id -> content id -> the partition played last. */
    private final Map<String, Map<String, String>> lastPartitions = new HashMap<>();

    private PlayerApi(TvApi api, LiveApi live) throws IOException {
        this.api = api;
        this.live = live;
        player = api.load("player.json");
        vod = api.load("vod.json");
        details = api.load("detail.json").getAsJsonObject("details");
        // the detail screens may answer the details themselves; the players need only these fields
        api.routes.putIfAbsent("movie/detail-v2", api.auth((s, p) -> detail(p.getOrDefault("movie_id", ""), true)));
        api.routes.putIfAbsent("clip/detail-v3", api.auth((s, p) -> detail(p.getOrDefault("content_id", ""), false)));
        api.routes.put("movie/play-v6", api.auth((s, p) -> play(s, p.getOrDefault("movie_id", ""), p)));
        api.routes.put("clip/play-v4", api.auth((s, p) -> play(s, p.getOrDefault("content_id", ""), p)));
        api.routes.put("hbo/play", api.auth((s, p) -> play(s, p.getOrDefault("movie_id", ""), p)));
        api.routes.put("hbo/last-watched", api.auth((s, p) -> lastWatched(s, p)));
        api.routes.put("music/video-play", api.auth((s, p) -> play(s, p.getOrDefault("video_id", ""), p)));
        api.routes.put("movie/recommended-v3", api.auth((s, p) -> recommended(p.getOrDefault("movie_id", ""), true)));
        api.routes.put("clip/recommended-v2", api.auth((s, p) -> recommended(p.getOrDefault("content_id", ""), false)));
        api.routes.put("movie/break-point-v2", api.auth((s, p) -> breakPoint(s, p.getOrDefault("movie_id", ""), p)));
        api.routes.put("clip/break-point", api.auth((s, p) -> breakPoint(s, p.getOrDefault("content_id", ""), p)));
        api.routes.put("stream/vod.m3u8", this::playlist);
        api.routes.put("stream/short.m3u8", q -> LiveApi.raw(200, "application/vnd.apple.mpegurl",
                live.playlist(q.getOrDefault("content", ""), 0, player.get("short_segments").getAsInt(), true)));
    }

    static void register(TvApi api, LiveApi live) throws IOException {
        new PlayerApi(api, live);
    }

    /** A catalogue item by id: catalog.json's, vod.json's, one of vod.json's generated movies, or a season of a series (detail.json). */
    private JsonObject content(String id) {
        JsonObject c = api.findContent(id);
        if (c != null) return c;
        for (Map.Entry<String, JsonElement> e : details.entrySet()) {
            JsonObject seasons = e.getValue().getAsJsonObject().getAsJsonObject("seasons");
            if (seasons != null && seasons.has(id) && !e.getKey().equals(id)) {
                JsonObject season = content(e.getKey()).deepCopy();
                season.addProperty("CONTENT_ID", id);
                return season;
            }
        }
        for (JsonElement e : vod.getAsJsonArray("content")) {
            if (str(e.getAsJsonObject(), "CONTENT_ID").equals(id)) return e.getAsJsonObject();
        }
        JsonObject gen = vod.getAsJsonObject("generated_movies");
        int n = parseInt(id, 0) - gen.get("first_id").getAsInt();
        if (n < 0 || n >= gen.get("count").getAsInt()) return null;
        JsonObject m = obj("CONTENT_ID", id, "CONTENT_TITLE", String.format(str(gen, "title"), n + 1), "TYPE_ID", str(gen, "TYPE_ID"),
                "PARTITION", "1", "CONTENT_AGE", "0", "CONTENT_DESC", "", "CONTENT_IMAGE", api.base + "img/vod-" + id + ".png");
        for (String k : new String[]{"TYPE_GROUP", "TYPE_PROCESS", "CONTENT_SINGLE"}) m.add(k, gen.get(k));
        return m;
    }

    private JsonObject detail(String id, boolean movie) {
        JsonObject c = content(id);
        if (c == null) return fail(1, "Không tìm thấy nội dung");
        String single = str(c, "CONTENT_SINGLE").equals("1") ? "1" : "0";
        JsonObject info = movie
                ? obj("MOVIE_ID", id, "MOVIE_NAME", str(c, "CONTENT_TITLE"), "MOVIE_SINGLE", single, "MOVIE_DESC", str(c, "CONTENT_DESC"),
                        "MOVIE_AGE", str(c, "CONTENT_AGE"), "MOVIE_PUBLISH_YEAR", "", "TYPE_ID", str(c, "TYPE_ID"), "MOVIE_VER_POSTER", str(c, "CONTENT_IMAGE"))
                : obj("CONTENT_ID", id, "CONTENT_NAME", str(c, "CONTENT_TITLE"), "CONTENT_SINGLE", single, "CONTENT_DESC", str(c, "CONTENT_DESC"),
                        "TYPE_ID", str(c, "TYPE_ID"));
        return ok("", obj(movie ? "info_movie" : "info_content", info, "partition_list", new JsonArray()));
    }

    private JsonObject play(TvApi.Session s, String id, Map<String, String> p) {
        JsonObject c = content(id);
        if (c == null) return fail(1, "Không tìm thấy nội dung");
        String partition = p.getOrDefault("partition", "1");
        s.view(id);
        JsonObject u = obj("url", api.base + "stream/vod.m3u8?content=" + id, "thumbnailUrl", "", "link_to_cdn", api.base,
                "product_plugin_id", "", "provider_id", "", "string_partition", str(c, "CONTENT_SINGLE").equals("1") ? "" : "Tập " + partition);
        lastPartitions.computeIfAbsent(TvApi.profileId(s, p), k -> new HashMap<>()).put(id, partition);
        u.addProperty("breakpoint", profileBreakPoints(s, p).getOrDefault(id + "/" + partition, 0));
        u.addProperty("product_id", parseInt(str(s.account, "product_id"), 0));
        u.addProperty("is_check_ccu", 0);
        u.addProperty("is_check_interactive", false);
        u.addProperty("is_call_check_interactive", false);
        return ok("", u);
    }

    /** The other items of the content's TYPE_GROUP; movies answer them one level deeper (data.data). */
    private JsonObject recommended(String id, boolean movie) {
        JsonObject c = content(id);
        if (c == null) return fail(1, "Không tìm thấy nội dung");
        JsonArray list = new JsonArray();
        JsonArray all = api.catalog.getAsJsonArray("content").deepCopy();
        all.addAll(vod.getAsJsonArray("content"));
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (list.size() < player.get("recommendations").getAsInt() && !str(o, "CONTENT_ID").equals(id)
                    && str(o, "TYPE_GROUP").equals(str(c, "TYPE_GROUP"))) list.add(o);
        }
        return ok("", movie ? obj("data", list) : list);
    }

    /** The partition of the movie that the profile played last (1 before any). */
    private JsonObject lastWatched(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("movie_id", "");
        if (content(id) == null) return fail(1, "Không tìm thấy nội dung");
        return ok("", obj("lastWatched", lastPartitions.getOrDefault(TvApi.profileId(s, p), Map.of()).getOrDefault(id, "1")));
    }

    private JsonObject breakPoint(TvApi.Session s, String id, Map<String, String> p) {
        if (content(id) == null) return fail(1, "Không tìm thấy nội dung");
        profileBreakPoints(s, p).put(id + "/" + p.getOrDefault("partition", "1"), parseInt(p.getOrDefault("break_point", ""), 0));
        return ok("", new JsonObject());
    }

    private Map<String, Integer> profileBreakPoints(TvApi.Session s, Map<String, String> p) {
        return breakPoints.computeIfAbsent(TvApi.profileId(s, p), k -> new HashMap<>());
    }

    /** A content's whole stream: player.json's count of segments for its TYPE_GROUP. */
    private JsonObject playlist(Map<String, String> p) {
        String id = p.getOrDefault("content", "");
        JsonObject c = content(id);
        if (c == null) return LiveApi.raw(404, "text/plain", "no content " + id);
        int segments = player.getAsJsonObject("segments").get(str(c, "TYPE_GROUP")).getAsInt();
        return LiveApi.raw(200, "application/vnd.apple.mpegurl", live.playlist(id, 0, segments, true));
    }
}
