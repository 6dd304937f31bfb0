// Stand-in for the video-on-demand endpoints of the TV app's API server: the service homes, their categories, paged lists and the profile's my list.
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
 * Each service of vod.json answers at its own paths (those of the app's mapping_api.json): its home
 * (banner, category and content rows, or the movie service's row list, whose my-list row is the profile's), its categories (the child
 * categories of a category) and its lists (a category's items, page by page). A category lists its
 * own items, the items of its TYPE_GROUP, or the items of its child categories. The content is
 * catalog.json's (channels too), vod.json's and a generated run of movies. My list is kept per profile.
 */
final class VodApi {
    private final TvApi api;
    private final JsonObject vod;
    private final List<JsonObject> content = new ArrayList<>();
    /** profile id -> content ids in the profile's my list, latest first. */
    private final Map<String, List<String>> myLists = new HashMap<>();

    VodApi(TvApi api) throws IOException {
        this.api = api;
        vod = api.load("vod.json");
        for (JsonElement e : api.catalog.getAsJsonArray("content")) content.add(e.getAsJsonObject());
        for (JsonElement e : vod.getAsJsonArray("content")) content.add(e.getAsJsonObject());
        for (JsonElement e : api.catalog.getAsJsonArray("channels")) content.add(e.getAsJsonObject().getAsJsonObject("item"));
        JsonObject gen = vod.getAsJsonObject("generated_movies");
        int first = gen.get("first_id").getAsInt();
        for (int id = first; id < first + gen.get("count").getAsInt(); id++) {
            JsonObject m = obj("CONTENT_ID", String.valueOf(id), "CONTENT_TITLE", String.format(str(gen, "title"), id - first + 1),
                    "TYPE_ID", str(gen, "TYPE_ID"), "PARTITION", "1", "CONTENT_AGE", "0", "CONTENT_DESC", "");
            for (String k : new String[]{"TYPE_GROUP", "TYPE_PROCESS", "CONTENT_SINGLE"}) m.add(k, gen.get(k));
            for (String k : new String[]{"CONTENT_IMAGE", "CONTENT_VER_POSTER"}) m.addProperty(k, api.base + "img/vod-" + id + ".png");
            for (String k : new String[]{"CONTENT_IMAGE_HOR", "CONTENT_HOR_POSTER"}) m.addProperty(k, api.base + "img/vod-" + id + "-hor.png");
            content.add(m);
        }
        for (Map.Entry<String, JsonElement> svc : vod.getAsJsonObject("services").entrySet()) {
            JsonObject service = svc.getValue().getAsJsonObject();
            JsonObject paths = service.getAsJsonObject("paths");
            api.routes.put(str(paths, "home"), api.auth((s, p) -> home(s, p, service)));
            api.routes.put(str(paths, "category"), api.auth((s, p) -> ok("", children(cateId(p)))));
            api.routes.put(str(paths, "list"), api.auth(this::list));
        }
        api.routes.put("menu-left", api.auth((s, p) -> ok("", menu(p.getOrDefault("module_id", ""), p.getOrDefault("cate_id", "")))));
        api.routes.put("channel/my-list", api.auth((s, p) -> ok("", items(myList(s, p)))));
        api.routes.put("content/add-mylist", api.auth((s, p) -> changeMyList(s, p, true)));
        api.routes.put("content/remove-mylist", api.auth((s, p) -> changeMyList(s, p, false)));
    }

    /** The category asked for: cate_id, else the cate_id of the row's parameters (param_api, "cate_id=…&…"). */
    private static String cateId(Map<String, String> p) {
        String id = p.getOrDefault("cate_id", "");
        for (String kv : p.getOrDefault("param_api", "").split("&")) {
            if (id.isEmpty() && kv.startsWith("cate_id=")) id = kv.substring("cate_id=".length());
        }
        return id;
    }

    /**
     * The left menu of a module (home.json names each service's module_id): the children of cate_id
     * when it has any, else the categories of the service's home (its categories, or its rows'); each
     * item opens its category in the service (MENU_TYPE 2).
     */
    private JsonArray menu(String moduleId, String cateId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : api.home.getAsJsonArray("services")) {
            JsonObject service = vod.getAsJsonObject("services").getAsJsonObject(str(e.getAsJsonObject(), "id"));
            if (service == null || !str(e.getAsJsonObject(), "module_id").equals(moduleId)) continue;
            List<JsonObject> cates = new ArrayList<>();
            if (!cateId.isEmpty()) for (JsonElement c : children(cateId)) cates.add(c.getAsJsonObject());
            if (cates.isEmpty()) {
                for (JsonElement c : service.getAsJsonArray(service.has("rows") ? "rows" : "categories")) {
                    JsonObject cate = category(c.isJsonObject() ? str(c.getAsJsonObject(), "CATE_ID") : c.getAsString());
                    if (cate != null) cates.add(cate);
                }
            }
            JsonObject paths = service.getAsJsonObject("paths");
            for (JsonObject c : cates) {
                String id = str(c, "CATE_ID");
                out.add(obj("MENU_ID", id, "ID", id, "MENU_TITLE", str(c, "CATE_NAME"), "MENU_HEADER", "", "MENU_TYPE", "2",
                        "CATE_ID", id, "TYPE_ID", str(c, "TYPE_ID"), "CATE_NODE_TYPE", str(c, "CATE_NODE_TYPE"), "PARENT_CATE_ID", str(c, "PARENT_ID"),
                        "MODULE_SERVICE_ID", moduleId, "API_CATE_URL", str(paths, "category"), "PARAMS_CATE", "cate_id=" + id,
                        "API_LIST_URL", str(paths, "list"), "PARAMS_LIST", "cate_id=" + id));
            }
        }
        return out;
    }

    JsonObject item(String id) {
        for (JsonObject c : content) {
            if (str(c, "CONTENT_ID").equals(id)) return c;
        }
        return null;
    }

    private JsonArray items(List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject c = item(id);
            if (c == null) c = api.findContent(id);
            if (c != null) out.add(c.deepCopy());
        }
        return out;
    }

    private JsonObject category(String id) {
        for (JsonElement e : vod.getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "CATE_ID").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The categories whose PARENT_ID is this one, in the data's order, with the poster layout the list needs. */
    private JsonArray children(String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : vod.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!str(c, "PARENT_ID").equals(parent)) continue;
            c.remove("items");
            if (!c.has("POSTER_LAYOUT")) c.addProperty("POSTER_LAYOUT", 0);
            out.add(c);
        }
        return out;
    }

    /** The ids a category lists: its own items, those of its TYPE_GROUP, or its children's. */
    private List<String> categoryItems(String cateId) {
        List<String> ids = new ArrayList<>();
        JsonObject cate = category(cateId);
        if (cate == null) return ids;
        if (cate.has("items")) {
            for (JsonElement e : cate.getAsJsonArray("items")) ids.add(e.getAsString());
        } else if (cate.has("type_group")) {
            for (JsonObject c : content) {
                if (str(c, "TYPE_GROUP").equals(str(cate, "type_group"))) ids.add(str(c, "CONTENT_ID"));
            }
        } else {
            for (JsonElement e : children(cateId)) {
                for (String id : categoryItems(str(e.getAsJsonObject(), "CATE_ID"))) {
                    if (!ids.contains(id)) ids.add(id);
                }
            }
        }
        return ids;
    }

    /** Page `page` (from 1) of `num` items of the category `cate_id`, and one more when a next page follows. */
    private JsonObject list(TvApi.Session s, Map<String, String> p) {
        List<String> ids = categoryItems(cateId(p));
        int num = Math.max(1, parseInt(p.getOrDefault("num", "48"), 48));
        int from = (Math.max(1, parseInt(p.getOrDefault("page", "1"), 1)) - 1) * num;
        return ok("", items(ids.subList(Math.min(from, ids.size()), Math.min(from + num + 1, ids.size()))));
    }

    /** A service's home: the movie service's row list, or the banner, category and content rows. */
    private JsonObject home(TvApi.Session s, Map<String, String> p, JsonObject service) {
        JsonObject paths = service.getAsJsonObject("paths");
        if (service.has("rows")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : service.getAsJsonArray("rows")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                int shown = row.remove("shown").getAsInt();
                JsonObject cate = category(str(row, "CATE_ID"));
                row.addProperty("TYPE_ID", cate == null ? "2" : str(cate, "TYPE_ID"));
                if (!row.has("API_LIST_URL")) row.addProperty("API_LIST_URL", str(paths, "list"));
                row.addProperty("API_CATE_URL", str(paths, "category"));
                row.addProperty("PARAMS_CATE", "cate_id=" + str(row, "CATE_ID"));
                row.addProperty("PARAMS_LIST", "cate_id=" + str(row, "CATE_ID"));
                List<String> ids = "mylist".equals(str(row, "SHORTCUT_TYPE_CODE")) ? myList(s, p) : categoryItems(str(row, "CATE_ID"));
                row.add("DATA", items(ids.subList(0, Math.min(shown, ids.size()))));
                rows.add(row);
            }
            return ok("", rows);
        }
        JsonArray banner = new JsonArray();
        for (JsonElement id : service.getAsJsonArray("banner")) {
            JsonObject c = item(id.getAsString());
            if (c == null) c = api.findContent(id.getAsString());
            if (c == null) continue;
            JsonObject b = obj("TITLE", str(c, "CONTENT_TITLE"), "DESCRIPTION", str(c, "CONTENT_DESC"),
                    "IMAGE_BANNER", str(c, "CONTENT_IMAGE_HOR"), "CONTENT_ID", str(c, "CONTENT_ID"), "TYPE_ID", str(c, "TYPE_ID"),
                    "PARTITION", str(c, "PARTITION"), "VOD_TYPE", str(c, "VOD_TYPE"));
            for (String k : new String[]{"TYPE_GROUP", "SHOW_DETAIL", "CONTENT_SINGLE"}) b.add(k, c.get(k));
            banner.add(b);
        }
        JsonArray cates = new JsonArray();
        for (JsonElement id : service.getAsJsonArray("categories")) {
            JsonObject c = category(id.getAsString()).deepCopy();
            c.remove("items");
            if (!c.has("POSTER_LAYOUT")) c.addProperty("POSTER_LAYOUT", 0);
            cates.add(c);
        }
        JsonObject row = service.getAsJsonObject("content");
        List<String> ids = new ArrayList<>();
        for (JsonElement id : row.getAsJsonArray("items")) ids.add(id.getAsString());
        return ok("", obj("banner", obj("title", "", "data", banner, "type_change", "1", "time_change", "10"),
                "category", obj("title", "Danh mục", "image", "", "data", cates),
                "content", obj("title", str(row, "title"), "data", items(ids)),
                "stop_message", ""));
    }

    private List<String> myList(TvApi.Session s, Map<String, String> p) {
        return myLists.computeIfAbsent(TvApi.profileId(s, p), k -> new ArrayList<>());
    }

    private JsonObject changeMyList(TvApi.Session s, Map<String, String> p, boolean add) {
        String id = p.getOrDefault("content_id", "");
        if (item(id) == null && api.findContent(id) == null) return fail(1, "Nội dung không tồn tại");
        List<String> list = myList(s, p);
        list.remove(id);
        if (add) list.add(0, id);
        return ok(add ? "Đã thêm vào danh sách của tôi" : "Đã xoá khỏi danh sách của tôi", null);
    }
}
