// Stand-in for the TV app's API server: the app-version check and the log servers, from misc.json.
package tvserver;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.parseInt;
import static tvserver.TvApi.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The controller refuses an app older than the account may use (result -39, version expired);
 * get-config carries the behaviour-log server and, for the accounts misc.json names, the remote
 * debug log; the log servers (behaviour batches, watch durations, player errors, debug log) keep
 * every request's fields.
 */
final class MiscApi {
    private final TvApi api;
    private final JsonObject data;
    private final Map<String, List<Map<String, String>>> logs = new HashMap<>();

    MiscApi(TvApi api) throws IOException {
        this.api = api;
        data = api.load("misc.json");
        TvApi.Route ctl = api.routes.get("authen-ctl-v3");
        api.routes.put("authen-ctl-v3", p -> expired(p) ? fail(-39, str(data.getAsJsonObject("app_version"), "expired_message")) : ctl.answer(p));
        for (String path : new String[]{"get-config-v4", "get-config"}) {
            TvApi.Route config = api.routes.get(path);
            api.routes.put(path, p -> withLogConfig(config.answer(p), p));
        }
        for (String path : new String[]{"kafka/log-behaviour", "memcache/write-duration-v2", "log/error-player", "log.php"}) {
            api.routes.put(path, this::keep);
        }
    }

    /** The requests a log server received at this path, oldest first. */
    List<Map<String, String>> logs(String path) {
        return new ArrayList<>(logs.getOrDefault(path, List.of()));
    }

    private JsonObject keep(Map<String, String> p) {
        Map<String, String> fields = new LinkedHashMap<>(p);
        String path = fields.remove("_path");
        logs.computeIfAbsent(path, k -> new ArrayList<>()).add(fields);
        return ok("", null);
    }

    /** The app's version code (app_version) below the lowest the account (or anyone) may use. */
    private boolean expired(Map<String, String> p) {
        JsonObject v = data.getAsJsonObject("app_version");
        JsonElement forAccount = v.getAsJsonObject("accounts").get(p.getOrDefault("username", ""));
        int min = forAccount != null ? forAccount.getAsInt() : v.get("min_version_code").getAsInt();
        return parseInt(p.getOrDefault("app_version", ""), 0) < min;
    }

    private JsonObject withLogConfig(JsonObject answer, Map<String, String> p) {
        JsonObject d = answer.getAsJsonObject("data");
        if (d == null) return answer;
        TvApi.Session s = api.sessions.get(p.getOrDefault("session", ""));
        JsonObject debug = data.getAsJsonObject("debug_log");
        boolean on = s != null && debug.getAsJsonArray("accounts").contains(s.account.get("username"));
        d.add("behaviour_config", data.get("log_behaviour").deepCopy());
        JsonObject log = obj("api_log", str(debug, "api_log"));
        log.addProperty("log", on ? 1 : 0);
        log.addProperty("debug", 0);
        d.add("account_log_debug", log);
        return answer;
    }
}
