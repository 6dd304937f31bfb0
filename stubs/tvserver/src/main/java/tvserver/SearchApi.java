// Stand-in for the search endpoints of the TV app's API server: hot keys, suggestions, result categories and pages computed from the catalogue, and each viewer profile's keyword history.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * An item matches a keyword when its title holds it, compared without case and Vietnamese marks.
 * A viewer sees the channels of the account's package and the VOD items; a kid profile (TYPE "2")
 * only the children's ones. History is kept per profile, in this instance only.
 */
final class SearchApi {
    private final TvApi api;
    private final JsonObject data;
    /** member id/profile id -> keywords, latest first. */
    private final Map<String, List<String>> histories = new HashMap<>();

    SearchApi(TvApi api) throws IOException {
        this.api = api;
        data = api.load("search.json");
        api.routes.put("search/home", api.auth(this::home));
        api.routes.put("search/suggest", api.auth(this::suggest));
        api.routes.put("search/category", api.auth(this::category));
        api.routes.put("search/search", api.auth(this::search));
        api.routes.put("search/history-add", api.auth(this::addHistory));
        api.routes.put("search/history-delete", api.auth((s, p) -> {
            history(s, p).clear();
            return TvApi.ok("", null);
        }));
    }

    /** Hot keys (titles of the listed items the viewer may see), the profile's latest keywords, hashtag, voice popup. */
    private JsonObject home(TvApi.Session s, Map<String, String> p) {
        List<JsonObject> items = items(s, p);
        JsonArray hotKeys = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("hot_keys")) {
            if (hotKeys.size() >= TvApi.parseInt(p.get("hotkey_number"), 10)) break;
            for (JsonObject item : items) {
                if (!TvApi.str(item, "CONTENT_ID").equals(id.getAsString())) continue;
                JsonObject key = TvApi.obj("NAME", TvApi.str(item, "CONTENT_TITLE"));
                key.addProperty("ID", hotKeys.size() + 1);
                hotKeys.add(key);
            }
        }
        JsonArray latest = new JsonArray();
        List<String> history = history(s, p);
        for (int i = 0; i < Math.min(history.size(), TvApi.parseInt(p.get("history_number"), 10)); i++) latest.add(history.get(i));
        JsonObject d = new JsonObject();
        d.add("hotkeys", hotKeys);
        d.add("histories", latest);
        d.add("hashtag", api.home.get("hashtag"));
        d.add("install_app_message", data.get("install_app_message"));
        d.add("image", data.get("image"));
        return TvApi.ok("", d);
    }

    /** The titles of the matching items ({term}), at most num. */
    private JsonObject suggest(TvApi.Session s, Map<String, String> p) {
        JsonArray terms = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject item : matches(s, p)) {
            String title = TvApi.str(item, "CONTENT_TITLE");
            if (seen.size() >= TvApi.parseInt(p.get("num"), 10) || seen.contains(title)) continue;
            seen.add(title);
            terms.add(TvApi.obj("term", title));
        }
        return TvApi.ok("", terms);
    }

    /** The categories that hold matching items, with their counts; the items come page by page from search/search (is_value). */
    private JsonObject category(TvApi.Session s, Map<String, String> p) {
        List<JsonObject> found = matches(s, p);
        JsonArray categories = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            int count = inCategory(found, c).size();
            if (count == 0) continue;
            JsonObject out = TvApi.obj("id", TvApi.str(c, "id"), "name", TvApi.str(c, "name"));
            out.addProperty("count", count);
            out.add("poster_layout", c.get("poster_layout"));
            categories.add(out);
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_value", true);
        d.add("categories", categories);
        return TvApi.ok("", d);
    }

    /** Page `page` of the category's matching items: num of them, and one more when a further page exists. */
    private JsonObject search(TvApi.Session s, Map<String, String> p) {
        JsonObject category = null;
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (TvApi.str(e.getAsJsonObject(), "id").equals(p.getOrDefault("category_id", ""))) category = e.getAsJsonObject();
        }
        if (category == null) return TvApi.fail(1, "Danh mục không tồn tại");
        List<JsonObject> found = inCategory(matches(s, p), category);
        int num = Math.max(1, TvApi.parseInt(p.get("num"), 48));
        int from = (Math.max(1, TvApi.parseInt(p.get("page"), 1)) - 1) * num;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + num + 1); i++) page.add(found.get(i).deepCopy());
        return TvApi.ok("", page);
    }

    /** histories: a JSON array of keywords, latest first; they go to the front of the profile's history. */
    private JsonObject addHistory(TvApi.Session s, Map<String, String> p) {
        JsonArray given;
        try {
            given = JsonParser.parseString(p.getOrDefault("histories", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return TvApi.fail(1, "Lịch sử không hợp lệ");
        }
        List<String> history = history(s, p);
        for (int i = given.size() - 1; i >= 0; i--) {
            String keyword = given.get(i).getAsString().trim();
            if (keyword.isEmpty()) continue;
            history.removeIf(h -> normalize(h).equals(normalize(keyword)));
            history.add(0, keyword);
        }
        return TvApi.ok("", null);
    }

    private List<String> history(TvApi.Session s, Map<String, String> p) {
        return histories.computeIfAbsent(TvApi.str(s.account, "member_id") + "/" + profileId(s, p), k -> new ArrayList<>());
    }

    private static String profileId(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("profile_id", "");
        return id.isEmpty() ? s.profileId : id;
    }

    /** The channels of the account's package and the VOD items; for a kid profile the children's ones only. */
    private List<JsonObject> items(TvApi.Session s, Map<String, String> p) {
        JsonObject profile = TvApi.findProfile(s.account, profileId(s, p));
        boolean kid = profile != null && "2".equals(TvApi.str(profile, "TYPE"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : api.channels(s.account, kid)) out.add(e.getAsJsonObject());
        for (JsonElement e : api.catalog.getAsJsonArray("content")) {
            if (!kid || data.getAsJsonArray("kid_content").contains(e.getAsJsonObject().get("CONTENT_ID"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> matches(TvApi.Session s, Map<String, String> p) {
        String keyword = normalize(p.getOrDefault("keyword", "").trim());
        List<JsonObject> out = new ArrayList<>();
        if (keyword.isEmpty()) return out;
        for (JsonObject item : items(s, p)) {
            if (normalize(TvApi.str(item, "CONTENT_TITLE")).contains(keyword)) out.add(item);
        }
        return out;
    }

    private static List<JsonObject> inCategory(List<JsonObject> items, JsonObject category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (TvApi.str(item, "TYPE_GROUP").equals(TvApi.str(category, "type_group"))) out.add(item);
        }
        return out;
    }

    /** Lower case without Vietnamese marks (đ as d). */
    static String normalize(String s) {
        String plain = Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        return plain.replace('đ', 'd');
    }
}
