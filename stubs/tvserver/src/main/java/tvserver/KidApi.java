// Stand-in for the kid profile's endpoints of the TV app's API server: the kids' home rows and left menu, the categories' lists page by page, the kids' clip and movie addresses, trailers, and the streams those addresses name.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.parseInt;
import static tvserver.TvApi.str;

/**
 * The children's items are kid.json's own, its series' episodes and the catalog items it names by
 * id; the children's channels are those catalog.json marks, in the account's package. A category's
 * items are its own and its sub-categories'. A list page is num items and one more when a further
 * page exists, as the app's grid expects.
 */
final class KidApi {
    private static final int SEGMENT = 10;

    private final TvApi api;
    private final JsonObject kid;
    /** id -> children's item, in kid.json's order (series episodes in episode order). */
    private final Map<String, JsonObject> items = new LinkedHashMap<>();

    private KidApi(TvApi api) throws IOException {
        this.api = api;
        kid = api.load("kid.json");
        for (JsonElement e : kid.getAsJsonArray("content")) items.put(str(e.getAsJsonObject(), "CONTENT_ID"), e.getAsJsonObject());
        JsonObject series = kid.getAsJsonObject("series");
        int first = series.get("first_id").getAsInt();
        for (int n = 1; n <= series.get("episodes").getAsInt(); n++) {
            JsonObject ep = obj("CONTENT_ID", String.valueOf(first + n - 1), "CONTENT_TITLE", String.format(str(series, "title"), n),
                    "CONTENT_DESC", str(series, "desc"), "TYPE_ID", str(series, "TYPE_ID"), "PARTITION", "1", "CONTENT_AGE", "0");
            ep.add("TYPE_GROUP", series.get("TYPE_GROUP"));
            ep.add("TYPE_PROCESS", series.get("TYPE_PROCESS"));
            ep.addProperty("CONTENT_SINGLE", 1);
            items.put(str(ep, "CONTENT_ID"), ep);
        }
        for (JsonObject item : items.values()) {
            String id = str(item, "CONTENT_ID");
            for (String f : new String[]{"CONTENT_IMAGE", "CONTENT_VER_POSTER", "CONTENT_IMAGE_HOR", "CONTENT_HOR_POSTER"}) {
                item.addProperty(f, api.base + "img/kid-" + id + (f.contains("HOR") ? "-hor" : "") + ".png");
            }
        }
        api.routes.put("home", api.auth(this::home));
        api.routes.put("common/menu-left", api.auth(this::menu));
        api.routes.put(str(kid, "list_path"), api.auth(this::list));
        api.routes.put(str(kid, "category_path"), api.auth(this::categories));
        api.routes.put("clip/detail", api.auth(this::detail));
        api.routes.put("clip/play", api.auth(this::play));
        api.routes.put("movie/play", api.auth(this::play));
        api.routes.putIfAbsent("movie/play-trailer-v3", api.auth(this::trailer));
        api.routes.put("stream/kid.m3u8", this::playlist);
        api.routes.put("stream/kid.vtt", this::segment);
    }

    static void register(TvApi api) throws IOException {
        new KidApi(api);
    }

    /** A children's item by id: kid.json's, an episode, or a catalog item kid.json names. */
    private JsonObject item(String id) {
        JsonObject item = items.get(id);
        return item != null ? item : api.findContent(id);
    }

    private JsonObject category(String id) {
        for (JsonElement e : kid.getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "CATE_ID").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> children(String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : kid.getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "PARENT_ID").equals(id)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The items of a category and of its sub-categories; the series category holds the episodes. */
    private List<JsonObject> itemsOf(JsonObject cate) {
        List<JsonObject> out = new ArrayList<>();
        if (cate.has("series")) {
            int first = kid.getAsJsonObject("series").get("first_id").getAsInt();
            for (int n = 0; n < kid.getAsJsonObject("series").get("episodes").getAsInt(); n++) out.add(items.get(String.valueOf(first + n)));
        }
        for (JsonElement id : cate.getAsJsonArray("items")) {
            JsonObject item = item(id.getAsString());
            if (item != null) out.add(item);
        }
        for (JsonObject child : children(str(cate, "CATE_ID"))) out.addAll(itemsOf(child));
        return out;
    }

    /** The category a list or tab request names: cate_id / category_id, else the cate_id in its param_api. */
    private JsonObject requested(Map<String, String> p) {
        String id = p.getOrDefault("category_id", p.getOrDefault("cate_id", ""));
        if (id.isEmpty()) {
            for (String kv : p.getOrDefault("param_api", "").split("&")) {
                if (kv.startsWith("cate_id=")) id = kv.substring("cate_id=".length());
            }
        }
        return category(id);
    }

    /** A category as CateModel.Data (tabs, view-more rows): node type 1 with sub-categories (tabs), else 2. */
    private JsonObject cateOut(JsonObject cate) {
        boolean tabs = !children(str(cate, "CATE_ID")).isEmpty();
        JsonObject c = obj("CATE_ID", str(cate, "CATE_ID"), "CATE_CODE", "", "CATE_NAME", str(cate, "CATE_NAME"),
                "TYPE_ID", str(cate, "TYPE_ID"), "CATE_NODE_TYPE", tabs ? "1" : "2", "CATE_LINK", "", "PARENT_ID", str(cate, "PARENT_ID"),
                "CATE_LOGO_SMALL", "", "API_URL", "", "API_CATE_URL", tabs ? str(kid, "category_path") : "",
                "PARAMS_CATE", tabs ? "cate_id=" + str(cate, "CATE_ID") + "&" : "", "API_LIST_URL", str(kid, "list_path"),
                "PARAMS_LIST", "cate_id=" + str(cate, "CATE_ID") + "&", "PARAMS", "");
        c.add("POSTER_LAYOUT", cate.get("POSTER_LAYOUT"));
        return c;
    }

    // ---- the kids' home ----

    private JsonObject home(TvApi.Session s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : kid.getAsJsonArray("home")) {
            JsonObject spec = e.getAsJsonObject();
            JsonArray data = new JsonArray();
            JsonObject cate = spec.has("category") ? category(str(spec, "category")) : null;
            boolean more = false;
            if (spec.has("channels")) {
                data = api.channels(s.account, true);
            } else if (cate != null) {
                List<JsonObject> all = itemsOf(cate);
                for (int i = 0; i < Math.min(all.size(), spec.get("show").getAsInt()); i++) data.add(all.get(i).deepCopy());
                more = all.size() > data.size() || !children(str(cate, "CATE_ID")).isEmpty();
            } else {
                for (JsonElement id : spec.getAsJsonArray("items")) {
                    JsonObject item = item(id.getAsString());
                    if (item != null && data.size() < 10) data.add(item.deepCopy());
                }
            }
            if (data.size() == 0) continue;
            JsonObject c = cate != null ? cateOut(cate) : new JsonObject();
            JsonObject r = obj("CATE_ID", str(c, "CATE_ID"), "TYPE_ID", cate != null ? str(cate, "TYPE_ID") : "",
                    "CATE_NAME", str(spec, "title"), "CATE_NODE_TYPE", str(c, "CATE_NODE_TYPE"), "SERVICE_ID", "",
                    "API_HOME_URL", "", "PARAMS_HOME", "", "API_CATE_URL", str(c, "API_CATE_URL"), "PARAMS_CATE", str(c, "PARAMS_CATE"),
                    "API_LIST_URL", str(c, "API_LIST_URL"), "PARAMS_LIST", str(c, "PARAMS_LIST"), "SHORTCUT_TYPE_KEY", str(spec, "key"),
                    "SHORTCUT_TYPE_ID", "", "SHORTCUT_TYPE_NAME", str(spec, "title"), "SHORTCUT_TYPE_CODE", "", "RULE_ID", "", "CATE_TYPE_LINK", "");
            r.addProperty("POSTER_LAYOUT", cate != null ? cate.get("POSTER_LAYOUT").getAsInt() : 4);
            r.addProperty("IS_VIEW_MORE", more ? 1 : 0);
            r.addProperty("HOMEPAGE_TYPE", 0);
            r.add("DATA", data);
            rows.add(r);
        }
        JsonObject d = obj("homepage", rows, "hash_tag", api.home.get("hashtag"), "stop_message", str(kid, "stop_message"));
        return ok("", d);
    }

    /** The kids' left menu: one entry per category (its list), or a list of the cached channels. */
    private JsonObject menu(TvApi.Session s, Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : kid.getAsJsonArray("menu")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject cate = m.has("category") ? category(str(m, "category")) : null;
            JsonObject o = obj("menu_name", str(m, "menu_name"), "menu_color", str(m, "menu_color"),
                    "cate_id", cate != null ? str(cate, "CATE_ID") : str(m, "channel_list"), "type_id", cate != null ? str(cate, "TYPE_ID") : "1",
                    "service_id", str(m, "service_id"), "api_list_url", cate != null ? str(kid, "list_path") : "",
                    "params_list", cate != null ? "cate_id=" + str(cate, "CATE_ID") + "&" : "");
            o.add("menu_id", m.get("menu_id"));
            o.addProperty("poster_layout", cate != null ? cate.get("POSTER_LAYOUT").getAsInt() : 2);
            out.add(o);
        }
        return ok("", out);
    }

    // ---- the category grid ----

    /** Page `page` of the category's items: num of them and one more when a further page exists. */
    private JsonObject list(TvApi.Session s, Map<String, String> p) {
        JsonObject cate = requested(p);
        if (cate == null) return fail(1, "Danh mục không tồn tại");
        List<JsonObject> all = itemsOf(cate);
        int num = Math.max(1, parseInt(p.get("num"), 48));
        int from = (Math.max(1, parseInt(p.get("page"), 1)) - 1) * num;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + num + 1); i++) page.add(all.get(i).deepCopy());
        return ok("", page);
    }

    /** The sub-categories (tabs) of a category. */
    private JsonObject categories(TvApi.Session s, Map<String, String> p) {
        JsonObject cate = requested(p);
        if (cate == null) return fail(1, "Danh mục không tồn tại");
        JsonArray out = new JsonArray();
        for (JsonObject child : children(str(cate, "CATE_ID"))) out.add(cateOut(child));
        return ok("", out);
    }

    // ---- playing (the kid profile's clip detail, clip and movie addresses) and trailers ----

    private JsonObject detail(TvApi.Session s, Map<String, String> p) {
        JsonObject item = item(p.getOrDefault("content_id", ""));
        if (item == null) return fail(1, "Nội dung không tồn tại");
        return ok("", obj("info_content", obj("CONTENT_ID", str(item, "CONTENT_ID"), "CONTENT_NAME", str(item, "CONTENT_TITLE"),
                "CONTENT_DESC", str(item, "CONTENT_DESC"), "CONTENT_SINGLE", str(item, "CONTENT_SINGLE"), "TYPE_ID", str(item, "TYPE_ID"))));
    }

    private JsonObject urlModel(String id, int seconds) {
        JsonObject u = obj("url", api.base + "stream/kid.m3u8?content=" + id + "&seconds=" + seconds, "thumbnailUrl", "", "link_to_cdn", api.base);
        u.addProperty("is_check_ccu", 0);
        return u;
    }

    private JsonObject play(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("content_id", p.getOrDefault("movie_id", ""));
        JsonObject item = item(id);
        if (item == null) return fail(1, "Nội dung không tồn tại");
        if (!TvApi.isKid(s, p)) return fail(1, "Nội dung dành cho hồ sơ trẻ em");
        return ok("", urlModel(id, 600));
    }

    /** The trailer of an item that has one: 30 seconds from its start. */
    private JsonObject trailer(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("movie_id", "");
        JsonObject item = item(id);
        if (item == null || !item.has("TRAILER")) return fail(1, "Nội dung không có trailer");
        JsonObject u = urlModel(id, 30);
        u.addProperty("time_begin", 0);
        u.addProperty("time_play", 30);
        return ok("", u);
    }

    /** A whole item: `seconds` of ten-second WebVTT cues naming it. */
    private JsonObject playlist(Map<String, String> p) {
        JsonObject item = item(p.getOrDefault("content", ""));
        if (item == null) return LiveApi.raw(404, "text/plain", "no content " + p.get("content"));
        int count = Math.max(1, parseInt(p.get("seconds"), SEGMENT) / SEGMENT);
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int seq = 0; seq < count; seq++) {
            b.append("#EXTINF:").append(SEGMENT).append(".0,\n").append(api.base).append("stream/kid.vtt?content=")
                    .append(str(item, "CONTENT_ID")).append("&seq=").append(seq).append('\n');
        }
        return LiveApi.raw(200, "application/vnd.apple.mpegurl", b.append("#EXT-X-ENDLIST\n").toString());
    }

    private JsonObject segment(Map<String, String> p) {
        JsonObject item = item(p.getOrDefault("content", ""));
        if (item == null) return LiveApi.raw(404, "text/plain", "no content " + p.get("content"));
        int seq = parseInt(p.get("seq"), 0);
        String cue = "WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:" + seq * SEGMENT * 90000L + ",LOCAL:00:00:00.000\n\n00:00:00.000 --> 00:00:"
                + SEGMENT + ".000\n" + str(item, "CONTENT_TITLE") + "\n";
        return LiveApi.raw(200, "text/vtt", cue);
    }
}
