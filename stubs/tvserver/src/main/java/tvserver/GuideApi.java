// Stand-in for the catch-up guide's endpoint of the TV app's API server (channel/tvod-v3): the days, categories and channels with their programmes, from the catalogue and the live schedules of LiveApi.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

final class GuideApi {
    private final TvApi api;
    private final LiveApi live;
    private final JsonObject guide;

    private GuideApi(TvApi api, LiveApi live) throws IOException {
        this.api = api;
        this.live = live;
        guide = api.load("guide.json");
        api.routes.put("channel/tvod-v3", api.auth(this::tvod));
    }

    static void register(TvApi api, LiveApi live) throws IOException {
        new GuideApi(api, live);
    }

    /**
     * The guide of a day (day_get, yyyyMMdd: tomorrow, today or a day of the catch-up window): the
     * channel categories, the account's catch-up channels with that day's programmes and their
     * categories (cate_list), the number of days the guide offers and the service's logo.
     */
    private JsonObject tvod(TvApi.Session s, Map<String, String> p) {
        LocalDate day;
        try {
            day = LocalDate.parse(p.getOrDefault("day_get", ""), DateTimeFormatter.ofPattern("yyyyMMdd"));
        } catch (DateTimeParseException e) {
            return fail(1, "Ngày không hợp lệ");
        }
        LocalDate today = LocalDate.now();
        if (day.isAfter(today.plusDays(1)) || day.isBefore(today.minusDays(live.catchUpDays()))) {
            return fail(1, str(guide, "message_no_day"));
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : live.categories()) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "CATE_ID").equals("0")) categories.add(obj("id", str(c, "CATE_ID"), "name", str(c, "CATE_NAME")));
        }
        JsonArray schedule = new JsonArray();
        for (JsonElement e : api.channels(s.account, false)) {
            JsonObject ch = e.getAsJsonObject();
            String id = str(ch, "CONTENT_ID");
            if (!live.catchUp(id)) continue;
            schedule.add(obj("channel_id", id, "schedule_date", day.toString(), "schedule_content", live.day(id),
                    "channel_name", str(ch, "CONTENT_TITLE"), "tvod", "1", "tvod_hour", String.valueOf(live.catchUpHours()),
                    "logo", str(ch, "CONTENT_IMAGE"), "sort_order_list", str(ch, "SORT_ORDER_IN_LIST"),
                    "sort_order", ch.get("SORT_ORDER").getAsString(), "cate_list", str(ch, "LIST_ID"), "mf_code", live.mfCode(id)));
        }
        JsonObject data = obj("category", categories, "schedule", schedule, "img_cate", str(guide, "img_cate"));
        data.addProperty("num_day", 2 + live.catchUpDays());
        return ok("", data);
    }
}
