// Stand-in for the interactive server's endpoints of the players' overlays: whether a content runs an interactive, and the votes sent back. The socket server (SocketApi) opens the vote or suggestion itself.
package tvserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/**
 * The interactives of interactive.json, each on one content: interactive/check-socket tells the
 * player of that content to join it on the socket; interactive/vote-response-v2 keeps the
 * answers sent back, with the member and the vote.
 */
final class InteractiveApi {
    private final JsonObject data;
    final List<JsonObject> votes = new CopyOnWriteArrayList<>();

    InteractiveApi(TvApi api) throws IOException {
        data = api.load("interactive.json");
        api.routes.put("interactive/check-socket", api.auth(this::check));
        api.routes.put("interactive/vote-response-v2", api.auth(this::vote));
    }

    private JsonObject check(TvApi.Session s, Map<String, String> p) {
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("interactives").entrySet()) {
            String content = str(e.getValue().getAsJsonObject(), "content_id");
            if (content.equals(p.getOrDefault("channel_id", ""))) {
                d.addProperty("is_check_interactive", true);
                d.add("interactive", obj("interactive_id", e.getKey(), "content_id", content));
            }
        }
        if (!d.has("is_check_interactive")) d.addProperty("is_check_interactive", false);
        return ok("", d);
    }

    private JsonObject vote(TvApi.Session s, Map<String, String> p) {
        JsonObject v = obj("member_id", str(s.account, "member_id"), "vote_id", p.getOrDefault("vote_id", ""));
        v.add("answers", JsonParser.parseString(p.getOrDefault("answer_data", "[]")));
        votes.add(v);
        return ok(str(data, "voted"), new JsonObject());
    }
}
