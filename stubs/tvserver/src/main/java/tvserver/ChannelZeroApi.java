// Stand-in for channel 0's endpoints of the TV app's API server (channel_0/*, channel/play-channel0) and its get-config entry: a catalogue channel as the preview, the catalogue's clips in turn, one an hour, as its schedule.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Map;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

final class ChannelZeroApi {
    private final TvApi api;
    private final LiveApi live;
    private final JsonObject zero;

    private ChannelZeroApi(TvApi api, LiveApi live) throws IOException {
        this.api = api;
        this.live = live;
        zero = api.load("channel0.json");
        for (String path : new String[] {"get-config", "get-config-v4"}) {
            TvApi.Route config = api.routes.get(path);
            api.routes.put(path, p -> withChannelZero(config.answer(p)));
        }
        api.routes.put("channel/play-channel0", api.routes.get("channel/play-v8"));
        api.routes.put("channel_0/list-clip", api.auth((s, p) -> ok("", clips())));
        api.routes.put("channel_0/schedule", api.auth((s, p) -> ok(str(zero, "message_no_schedule"), schedule())));
        api.routes.put("channel_0/play-channel", api.auth((s, p) -> ok("", onNow())));
        api.routes.put("channel_0/play-clip", api.auth(this::playClip));
        api.routes.put("stream/clip.m3u8", this::clipPlaylist);
    }

    static void register(TvApi api, LiveApi live) throws IOException {
        new ChannelZeroApi(api, live);
    }

    /** get-config's channel_zero: the preview channel with its multicast code and title. */
    private JsonObject withChannelZero(JsonObject answer) {
        JsonObject data = answer.getAsJsonObject("data");
        if (data == null) return answer;
        String id = str(zero, "channel_id");
        JsonObject c = obj("data", obj("channel_id", id, "mf_code", live.mfCode(id), "title", str(zero, "title")));
        c.addProperty("enable_startup", 0);
        data.add("channel_zero", c);
        return answer;
    }

    /** The catalogue items named as channel 0's clips, in ChannelZeroContentModel's keys. */
    private JsonArray clips() {
        JsonArray out = new JsonArray();
        for (JsonElement e : zero.getAsJsonArray("clips")) {
            JsonObject c = api.findContent(e.getAsString());
            if (c == null) continue;
            JsonObject m = obj("CONTENT_ID", str(c, "CONTENT_ID"), "CONTENT_TITLE", str(c, "CONTENT_TITLE"),
                    "CONTENT_IMAGE_URL", str(c, "CONTENT_IMAGE"), "TYPE_ID", str(c, "TYPE_ID"), "CONTENT_ID_LINK", str(c, "CONTENT_ID"));
            m.add("TYPE_GROUP", c.get("TYPE_GROUP"));
            m.addProperty("RECOMMENDATION", 0);
            m.add("SHOW_DETAIL", c.get("SHOW_DETAIL"));
            out.add(m);
        }
        return out;
    }

    /** Today's schedule: the clips in turn, one an hour from 00:00. */
    private JsonArray schedule() {
        JsonArray clips = clips(), out = new JsonArray();
        for (int hour = 0; hour < 24 && clips.size() > 0; hour++) {
            JsonObject c = clips.get(hour % clips.size()).getAsJsonObject();
            JsonObject m = obj("CHANNEL_ID", str(zero, "channel_id"), "CONTENT_ID", str(c, "CONTENT_ID"), "TITLE", str(c, "CONTENT_TITLE"),
                    "SCHEDULE_DATE", LocalDate.now().toString(), "TIME_START", LocalTime.of(hour, 0).toString() + ":00");
            m.addProperty("TOTAL_DURATION", 3600);
            m.add("TYPE_GROUP", c.get("TYPE_GROUP"));
            m.addProperty("CONTENT_TYPE", Integer.parseInt(str(c, "TYPE_ID")));
            m.add("SHOW_DETAIL", c.get("SHOW_DETAIL"));
            out.add(m);
        }
        return out;
    }

    /** The schedule's entry on now. */
    private JsonElement onNow() {
        JsonArray day = schedule();
        return day.size() == 0 ? null : day.get(LocalTime.now().getHour());
    }

    /** A clip's address: a whole (ended) stream of its length. */
    private JsonObject playClip(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("content_id", "");
        if (!zero.getAsJsonArray("clips").contains(new com.google.gson.JsonPrimitive(id))) return fail(1, "Không tìm thấy nội dung");
        JsonObject u = obj("url", api.base + "stream/clip.m3u8?content=" + id, "thumbnailUrl", "", "product_plugin_id", "", "provider_id", "");
        return ok("", u);
    }

    private JsonObject clipPlaylist(Map<String, String> p) {
        String id = p.getOrDefault("content", "");
        if (api.findContent(id) == null) return LiveApi.raw(404, "text/plain", "no content " + id);
        return LiveApi.raw(200, "application/vnd.apple.mpegurl", live.playlist(id, 0, zero.get("clip_segments").getAsInt(), true));
    }
}
