// Stand-in for the playlist endpoints of the TV app's API server (playlist/*): each viewer profile's playlists of a service type, kept while the server runs; and the partner (HBO) channel grid with its channels' play address.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/**
 * A playlist is kept as PlayListModel reads it (ID, NAME, TYPE_ID, MEMBER_ID, CONTENTS); each of its
 * items is the catalogue's item with the PLAYLIST_CONTENT_ID that removing it names. playlist.json
 * gives the playlists a profile starts with.
 */
final class PlaylistApi {
    private final TvApi api;
    private final JsonArray vodContent;
    private final JsonArray hboChannels;
    /** profile id -> its playlists. */
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    private int nextId = 1;
    private int nextEntry = 1;

    PlaylistApi(TvApi api) throws IOException {
        this.api = api;
        vodContent = api.load("vod.json").getAsJsonArray("content");
        JsonObject data = api.load("playlist.json");
        hboChannels = data.getAsJsonArray("hbo_channels");
        for (JsonElement e : data.getAsJsonArray("playlists")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject list = create(str(seed, "profile"), str(seed, "name"), str(seed, "type_id"), "");
            for (JsonElement id : seed.getAsJsonArray("contents")) add(list, item(id.getAsString()));
        }
        api.routes.put("playlist/list", api.auth(this::list));
        api.routes.put("playlist/store", api.auth(this::store));
        api.routes.put("playlist/update", api.auth(this::update));
        api.routes.put("playlist/delete", api.auth(this::delete));
        api.routes.put("playlist/add-content", api.auth(this::addContent));
        api.routes.put("playlist/remove-content", api.auth(this::removeContent));
        api.routes.put("hbo/channel-list", api.auth((s, p) -> hboChannels()));
        // a partner channel plays as the live server plays it, when the viewer's package has it
        api.routes.put("channel/play-hbo", api.routes.get("channel/play-v8"));
    }

    private JsonObject item(String id) {
        for (JsonElement e : vodContent) {
            if (str(e.getAsJsonObject(), "CONTENT_ID").equals(id)) return e.getAsJsonObject();
        }
        return api.findContent(id);
    }

    private JsonObject hboChannels() {
        JsonArray out = new JsonArray();
        for (JsonElement e : api.catalog.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject().getAsJsonObject("item");
            if (hboChannels.contains(c.get("CONTENT_ID"))) out.add(c);
        }
        return ok("", out);
    }

    private List<JsonObject> of(TvApi.Session s, Map<String, String> p) {
        return lists.computeIfAbsent(TvApi.profileId(s, p), k -> new ArrayList<>());
    }

    private JsonObject create(String profile, String name, String typeId, String member) {
        JsonObject list = new JsonObject();
        list.addProperty("ID", nextId++);
        list.addProperty("NAME", name);
        list.addProperty("TYPE_ID", TvApi.parseInt(typeId, 0));
        list.addProperty("MEMBER_ID", TvApi.parseInt(member, 0));
        list.add("CONTENTS", new JsonArray());
        lists.computeIfAbsent(profile, k -> new ArrayList<>()).add(list);
        return list;
    }

    private void add(JsonObject list, JsonObject item) {
        JsonObject entry = item.deepCopy();
        entry.addProperty("PLAYLIST_CONTENT_ID", String.valueOf(nextEntry++));
        list.getAsJsonArray("CONTENTS").add(entry);
    }

    private JsonObject find(TvApi.Session s, Map<String, String> p, String id) {
        for (JsonObject l : of(s, p)) {
            if (str(l, "ID").equals(id)) return l;
        }
        return null;
    }

    private JsonObject named(TvApi.Session s, Map<String, String> p, String name, String typeId) {
        for (JsonObject l : of(s, p)) {
            if (str(l, "NAME").equalsIgnoreCase(name) && str(l, "TYPE_ID").equals(typeId)) return l;
        }
        return null;
    }

    List<String> contents(String profileId, String name) {
        List<String> out = new ArrayList<>();
        for (JsonObject l : lists.getOrDefault(profileId, List.of())) {
            if (!str(l, "NAME").equals(name)) continue;
            for (JsonElement e : l.getAsJsonArray("CONTENTS")) out.add(str(e.getAsJsonObject(), "CONTENT_ID"));
        }
        return out;
    }

    private JsonObject list(TvApi.Session s, Map<String, String> p) {
        String typeId = String.valueOf(TvApi.parseInt(p.get("type_id"), 0)); // a number, as a playlist keeps it: none (the kids' home) is 0
        boolean withContent = "1".equals(p.get("is_include_content"));
        JsonArray out = new JsonArray();
        for (JsonObject l : of(s, p)) {
            if (!str(l, "TYPE_ID").equals(typeId)) continue;
            JsonObject copy = l.deepCopy();
            if (!withContent) copy.add("CONTENTS", new JsonArray());
            out.add(copy);
        }
        return ok("", out);
    }

    private JsonObject store(TvApi.Session s, Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        String typeId = p.getOrDefault("type_id", "");
        if (name.isEmpty()) return fail(1, "Tên playlist không được để trống");
        if (named(s, p, name, typeId) != null) return fail(2, "Tên playlist đã tồn tại");
        return ok("Tạo playlist thành công", create(TvApi.profileId(s, p), name, typeId, str(s.account, "member_id")));
    }

    private JsonObject update(TvApi.Session s, Map<String, String> p) {
        JsonObject list = find(s, p, p.getOrDefault("id", ""));
        String name = p.getOrDefault("name", "").trim();
        if (list == null) return fail(1, "Playlist không tồn tại");
        if (name.isEmpty()) return fail(1, "Tên playlist không được để trống");
        JsonObject same = named(s, p, name, str(list, "TYPE_ID"));
        if (same != null && same != list) return fail(2, "Tên playlist đã tồn tại");
        list.addProperty("NAME", name);
        return ok("Cập nhật playlist thành công", null);
    }

    private JsonObject delete(TvApi.Session s, Map<String, String> p) {
        JsonObject list = find(s, p, p.getOrDefault("id", ""));
        if (list == null) return fail(1, "Playlist không tồn tại");
        of(s, p).remove(list);
        return ok("Xoá playlist thành công", null);
    }

    private JsonObject addContent(TvApi.Session s, Map<String, String> p) {
        JsonObject list = find(s, p, p.getOrDefault("playlist_id", ""));
        String id = p.getOrDefault("content_id", "");
        JsonObject item = item(id);
        if (list == null) return fail(1, "Playlist không tồn tại");
        if (item == null) return fail(1, "Nội dung không tồn tại");
        for (JsonElement e : list.getAsJsonArray("CONTENTS")) {
            if (str(e.getAsJsonObject(), "CONTENT_ID").equals(id)) return fail(2, "Nội dung đã có trong playlist");
        }
        add(list, item);
        return ok("Đã thêm vào playlist", null);
    }

    /** The entries named by playlist_content_ids, from whichever of the profile's playlists holds them; none named: all of playlist_id's. */
    private JsonObject removeContent(TvApi.Session s, Map<String, String> p) {
        String ids = p.getOrDefault("playlist_content_ids", "");
        if (ids.isEmpty()) {
            JsonObject list = find(s, p, p.getOrDefault("playlist_id", ""));
            if (list == null) return fail(1, "Playlist không tồn tại");
            list.add("CONTENTS", new JsonArray());
            return ok("", new JsonArray());
        }
        List<String> wanted = Arrays.asList(ids.split(","));
        int removed = 0;
        for (JsonObject l : of(s, p)) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : l.getAsJsonArray("CONTENTS")) {
                if (wanted.contains(str(e.getAsJsonObject(), "PLAYLIST_CONTENT_ID"))) removed++;
                else kept.add(e);
            }
            l.add("CONTENTS", kept);
        }
        return removed == 0 ? fail(1, "Nội dung không có trong playlist") : ok("", new JsonArray());
    }
}
