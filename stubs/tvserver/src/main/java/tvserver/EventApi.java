// Stand-in for the live events' play endpoints of the TV app's API server (ceeshow/live-play-v3, ceeshow/vod-play-v2): an event of the catalogue (TYPE_ID 31) plays from this server's stream.
package tvserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/**
 * The live endpoint answers an event as on air (play_type 2), the recorded one as its recording
 * played once (play_type 1); both give the event's stream, `stream/vod.m3u8` (PlayerApi), whose
 * length player.json gives for the events' TYPE_GROUP.
 */
final class EventApi {
    private final TvApi api;

    EventApi(TvApi api) {
        this.api = api;
        api.routes.put("ceeshow/live-play-v3", api.auth((s, p) -> play(p, 2)));
        api.routes.put("ceeshow/vod-play-v2", api.auth((s, p) -> play(p, 1)));
    }

    private JsonObject play(Map<String, String> p, int playType) {
        String id = p.getOrDefault("content_id", "");
        JsonObject event = api.vod.item(id);
        if (event == null || !str(event, "TYPE_ID").equals("31")) return fail(1, "Sự kiện không tồn tại");
        JsonObject u = obj("url", api.base + "stream/vod.m3u8?content=" + id, "thumbnailUrl", str(event, "CONTENT_IMAGE_HOR"),
                "link_to_cdn", api.base, "play_channel_id", "");
        u.addProperty("play_type", playType);
        u.addProperty("loop_trailer", 0);
        u.addProperty("is_check_ccu", 0);
        u.addProperty("is_check_interactive", false);
        u.addProperty("is_call_check_interactive", false);
        return ok("", u);
    }
}
