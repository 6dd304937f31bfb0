// Stand-in for the content-detail endpoints of the TV app's API server: movie (HBO) and clip details, their episodes and related items, likes.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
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
 * A detail is the catalogue item (catalog.json, vod.json) with its facts from detail.json, its
 * episodes (a series' seasons: hbo/seasons-v2), and the asking profile's like and my-list state; my list is VodApi's (channel/my-list),
 * likes are kept here per profile. Related items are the other items of the same TYPE_GROUP.
 */
final class DetailApi {
    private final TvApi api;
    private final JsonObject details;
    private final List<JsonObject> content = new ArrayList<>();
    /** profile id -> content id -> 1 liked, 0 disliked. */
    private final Map<String, Map<String, Integer>> likes = new HashMap<>();

    DetailApi(TvApi api) throws IOException {
        this.api = api;
        details = api.load("detail.json").getAsJsonObject("details");
        for (JsonElement e : api.catalog.getAsJsonArray("content")) content.add(e.getAsJsonObject());
        for (JsonElement e : api.load("vod.json").getAsJsonArray("content")) content.add(e.getAsJsonObject());
        api.routes.put("hbo/detail", api.auth((s, p) -> detail(s, p, "movie_id", true)));
        api.routes.put("hbo/recommended", api.auth((s, p) -> related(p, "movie_id")));
        api.routes.put("hbo/seasons-v2", api.auth(this::seasons));
        api.routes.put("movie/detail-series", api.auth((s, p) -> detail(s, p, "movie_id", true)));
        api.routes.put("clip/detail-v3", api.auth((s, p) -> detail(s, p, "content_id", false)));
        api.routes.put("clip/detail-series", api.routes.get("clip/detail-v3"));
        api.routes.put("clip/recommended-v2", api.auth((s, p) -> related(p, "content_id")));
        api.routes.put("content/like", api.auth(this::like));
    }

    private JsonObject item(String id) {
        for (JsonObject c : content) {
            if (str(c, "CONTENT_ID").equals(id)) return c;
        }
        return null;
    }

    /** A movie's (info_movie, MOVIE_*) or a clip's (info_content, CONTENT_*) detail with its episodes. */
    private JsonObject detail(TvApi.Session s, Map<String, String> p, String idKey, boolean movie) {
        String id = p.getOrDefault(idKey, "");
        String series = seriesOf(id);
        JsonObject c = item(series);
        if (c == null) return fail(1, "Nội dung không tồn tại");
        JsonObject facts = details.has(series) ? details.getAsJsonObject(series) : new JsonObject();
        JsonObject seasons = facts.has("seasons") ? facts.getAsJsonObject("seasons") : new JsonObject();
        int season = new ArrayList<>(seasons.keySet()).indexOf(id) + 1;
        int episodes = season > 0 ? seasons.get(id).getAsInt() : facts.has("episodes") ? facts.get("episodes").getAsInt() : 1;
        String single = episodes == 1 ? "1" : "0";
        String pre = movie ? "MOVIE_" : "CONTENT_";
        JsonObject info = obj(pre + "ID", id, pre + "NAME", str(c, "CONTENT_TITLE"), pre + "DESC", str(c, "CONTENT_DESC"),
                pre + "VER_POSTER", str(c, "CONTENT_VER_POSTER"), pre + "HOR_POSTER", str(c, "CONTENT_HOR_POSTER"),
                pre + "SINGLE", single, pre + "PUBLISH_YEAR", str(facts, "year"), pre + "DIRECTOR", str(facts, "director"),
                pre + "ACTOR", str(facts, "actor"), pre + "QUALITY", str(facts, "quality"), pre + "CATEGORY_NAME", str(facts, "category"),
                "TYPE_ID", str(c, "TYPE_ID"), "TRAILER_PATH", str(facts, "trailer"));
        if (movie) {
            for (String k : new String[]{"FAV_COUNT", "RATE_COUNT", "RATE_VALUE", "MOVIE_PRICE"}) info.addProperty(k, "0");
            info.add("MOVIE_AGE", c.get("CONTENT_AGE"));
            info.addProperty("MOVIE_COUNTRY", str(facts, "country"));
            for (String k : new String[]{"SERVICE_ID", "PRODUCT_PLUGIN_ID", "MOVIE_STATUS", "RECOMMENDATION"}) info.addProperty(k, "");
            if (season > 0) {
                info.addProperty("IS_SEASON", "1");
                info.addProperty("SEASON_ID", id);
                info.addProperty("SEASON_NUMBER", String.valueOf(season));
            }
        } else {
            info.addProperty("CONTENT_MOVIE", "");
        }
        JsonArray partitions = new JsonArray();
        for (int i = 1; i <= episodes; i++) {
            partitions.add(obj("SERIES_ID", id + "-" + i, "SERIES_QUALITY", str(facts, "quality"), "SERIES_PARTITION", String.valueOf(i),
                    "SERIES_DURATION", str(facts, "duration").isEmpty() ? "0" : str(facts, "duration"), "MOVIE_RECENT", "0",
                    "STRING_PARTITION", "Tập " + i, "LAST_WATCHED", "0", "BREAK_POINT", "0", "SERIES_TITLE", str(c, "CONTENT_TITLE") + " - Tập " + i,
                    "PUBLISH_DATE", "01/01/" + (str(facts, "year").isEmpty() ? "2024" : str(facts, "year")), "SERIES_STATUS", "1"));
        }
        Integer like = likes.computeIfAbsent(TvApi.profileId(s, p), k -> new HashMap<>()).get(id);
        JsonObject data = obj(movie ? "info_movie" : "info_content", info, "partition_list", partitions);
        for (String k : new String[]{"is_favorite", "lastWatched", "enable_favorite"}) data.addProperty(k, 0);
        data.addProperty("is_like", like == null ? -1 : like);
        data.addProperty("is_mylist", inMyList(p, id) ? 1 : 0);
        return ok("", data);
    }

    /** The series whose seasons hold this movie id (detail.json's "seasons"), else the id itself. */
    private String seriesOf(String id) {
        for (Map.Entry<String, JsonElement> e : details.entrySet()) {
            JsonObject facts = e.getValue().getAsJsonObject();
            if (facts.has("seasons") && facts.getAsJsonObject("seasons").has(id)) return e.getKey();
        }
        return id;
    }

    /** The detail of each season of the movie's series, in the data's order. */
    private JsonObject seasons(TvApi.Session s, Map<String, String> p) {
        JsonObject facts = details.getAsJsonObject(seriesOf(p.getOrDefault("movie_id", "")));
        if (facts == null || !facts.has("seasons")) return fail(1, "Phim không có mùa");
        JsonArray out = new JsonArray();
        for (String id : facts.getAsJsonObject("seasons").keySet()) {
            Map<String, String> q = new HashMap<>(p);
            q.put("movie_id", id);
            out.add(detail(s, q, "movie_id", true).get("data"));
        }
        return ok("", out);
    }

    /** Whether the item is in the asking profile's my list, as VodApi's channel/my-list answers it. */
    private boolean inMyList(Map<String, String> p, String id) {
        for (JsonElement e : api.routes.get("channel/my-list").answer(p).getAsJsonArray("data")) {
            if (str(e.getAsJsonObject(), "CONTENT_ID").equals(id)) return true;
        }
        return false;
    }

    /** Page `page` (from 1) of `num` other items of the item's TYPE_GROUP. */
    private JsonObject related(Map<String, String> p, String idKey) {
        JsonObject c = item(seriesOf(p.getOrDefault(idKey, "")));
        if (c == null) return fail(1, "Nội dung không tồn tại");
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject o : content) {
            if (o != c && str(o, "TYPE_GROUP").equals(str(c, "TYPE_GROUP"))) same.add(o);
        }
        int num = Math.max(1, parseInt(p.getOrDefault("num", "10"), 10));
        int from = (Math.max(1, parseInt(p.getOrDefault("page", "1"), 1)) - 1) * num;
        JsonArray out = new JsonArray();
        for (JsonObject o : same.subList(Math.min(from, same.size()), Math.min(from + num, same.size()))) out.add(o.deepCopy());
        return ok("", out);
    }

    /** action 1 likes, 0 dislikes; the same action again takes the rating back, as the app shows it. */
    private JsonObject like(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("content_id", "");
        String action = p.getOrDefault("action", "");
        if (item(id) == null) return fail(1, "Nội dung không tồn tại");
        if (!action.equals("1") && !action.equals("0")) return fail(2, "Thao tác không hợp lệ");
        Map<String, Integer> mine = likes.computeIfAbsent(TvApi.profileId(s, p), k -> new HashMap<>());
        int value = Integer.parseInt(action);
        if (Integer.valueOf(value).equals(mine.get(id))) mine.remove(id);
        else mine.put(id, value);
        return ok("", null);
    }
}
