// Stand-in for the live-score server (the service config's `livescore` points at this server): tournaments, a tournament's matches and its ranking.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/**
 * livescore.json holds each tournament's teams and matches; the schedule is its matches in time
 * order, the ranking is worked out from its played matches (3 points a win, 1 a draw).
 */
final class LiveScoreApi {
    private final JsonArray leagues;

    LiveScoreApi(TvApi api) throws IOException {
        leagues = api.load("livescore.json").getAsJsonArray("leagues");
        api.routes.put("livescore/leagues", p -> ok("", leagueList()));
        api.routes.put("livescore/schedule", p -> answer(p, true));
        api.routes.put("livescore/ranking", p -> answer(p, false));
    }

    private JsonArray leagueList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : leagues) {
            JsonObject l = e.getAsJsonObject();
            out.add(obj("league_sync_id", str(l, "league_sync_id"), "name", str(l, "name"), "sort_order", str(l, "sort_order")));
        }
        return out;
    }

    private JsonObject answer(Map<String, String> p, boolean schedule) {
        String id = p.getOrDefault("league_id", "");
        for (JsonElement e : leagues) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "league_sync_id").equals(id)) return ok("", schedule ? schedule(l) : ranking(l));
        }
        return fail(404, "Không tìm thấy giải đấu");
    }

    private static JsonObject team(JsonObject league, String id) {
        return league.getAsJsonObject("teams").getAsJsonObject(id);
    }

    private static JsonArray schedule(JsonObject league) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement m : league.getAsJsonArray("matches")) matches.add(m.getAsJsonObject());
        matches.sort(Comparator.comparing(m -> str(m, "match_time")));
        JsonArray out = new JsonArray();
        for (JsonObject m : matches) {
            JsonObject home = team(league, str(m, "home")), away = team(league, str(m, "away"));
            int status = m.get("status").getAsInt();
            String time = str(m, "match_time");
            JsonObject row = obj("id", str(m, "id"), "home_name", str(home, "name"), "home_logo", str(home, "logo"),
                    "away_name", str(away, "name"), "away_logo", str(away, "logo"),
                    "match_time", time.substring(0, 10), "time_local", time.substring(11),
                    "pen_score", m.has("pen_score") ? str(m, "pen_score") : "",
                    "text_status", status == 0 ? "Chưa đá" : status == 10 ? "Hoãn" : "Kết thúc");
            row.addProperty("home_score", m.get("home_score").getAsInt());
            row.addProperty("awayScore", m.get("away_score").getAsInt());
            row.addProperty("status", status);
            out.add(row);
        }
        return out;
    }

    /** Played matches (status other than 0 and 10) count; ties in points go to goal difference. */
    private static JsonArray ranking(JsonObject league) {
        Map<String, int[]> table = new LinkedHashMap<>(); // team -> {played, goal difference, points}
        for (String t : league.getAsJsonObject("teams").keySet()) table.put(t, new int[3]);
        for (JsonElement e : league.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            int status = m.get("status").getAsInt();
            if (status == 0 || status == 10) continue;
            int hs = m.get("home_score").getAsInt(), as = m.get("away_score").getAsInt();
            int[] h = table.get(str(m, "home")), a = table.get(str(m, "away"));
            h[0]++; a[0]++; h[1] += hs - as; a[1] += as - hs;
            h[2] += hs > as ? 3 : hs == as ? 1 : 0;
            a[2] += as > hs ? 3 : hs == as ? 1 : 0;
        }
        List<String> order = new ArrayList<>(table.keySet());
        order.sort(Comparator.<String>comparingInt(t -> -table.get(t)[2]).thenComparingInt(t -> -table.get(t)[1]));
        JsonArray out = new JsonArray();
        int rank = 0;
        for (String t : order) {
            int[] r = table.get(t);
            JsonObject row = obj("league_id", str(league, "league_sync_id"), "group_name", "", "team_id", t,
                    "team_name", str(team(league, t), "name"), "team_logo", str(team(league, t), "logo"),
                    "bg_color_group", "#3F51B5", "created_at", "", "updated_at", "");
            row.addProperty("id", ++rank);
            row.addProperty("team_rank", rank);
            row.addProperty("total_count", r[0]);
            row.addProperty("goal_difference", r[1]);
            row.addProperty("integral", r[2]);
            out.add(row);
        }
        return out;
    }
}
