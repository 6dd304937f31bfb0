// Stand-in for the TV app's API server: the endpoints and data of the main screen's start-up popups.
package tvserver;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.findProfile;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data of popups.json: its accounts join the server's, each with what it is for (notifications,
 * a banner promotion at sign-in, a package reminder, surveys per profile, an ended trial, a bill);
 * the sign-in, config and notification answers carry an account's own; the surveys are asked,
 * answered and kept per profile; the home-screen recommendation channels list the services and
 * content they name. The server's clock can be moved on, as a test needs for a popup's hours.
 */
final class PopupApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final TvApi api;
    private final JsonObject data;
    /** profile id -> the survey answers it sent (answer_data objects). */
    private final Map<String, List<JsonObject>> answers = new HashMap<>();
    Duration clock = Duration.ZERO;

    PopupApi(TvApi api) throws IOException {
        this.api = api;
        data = api.load("popups.json");
        JsonObject defaults = data.getAsJsonObject("notification_defaults");
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject acc = e.getAsJsonObject();
            if (acc.has("notifications")) {
                JsonArray full = new JsonArray();
                for (JsonElement n : acc.getAsJsonArray("notifications")) {
                    JsonObject o = defaults.deepCopy();
                    n.getAsJsonObject().entrySet().forEach(f -> o.add(f.getKey(), f.getValue()));
                    full.add(o);
                }
                acc.add("notifications", full);
            }
            api.people.getAsJsonArray("accounts").add(acc);
        }
        wrap(str(api.config, "authen_path_mytv"), this::withPromotion);
        wrap(str(api.config, "authen_path_kid"), this::withPromotion);
        wrap("admedia/get-advertise-loged", this::withoutCancelled);
        wrap("get-config-v4", this::withTrialAndClock);
        wrap("get-config", this::withTrialAndClock);
        api.routes.put("interactive/check-v2", api.auth(this::checkInteractive));
        api.routes.put("interactive/survey-list", api.auth(this::survey));
        api.routes.put("interactive/survey-detail", api.auth(this::survey));
        api.routes.put("interactive/survey-response", api.auth(this::surveyResponse));
        api.routes.put("launcher/list-v2", api.auth(this::launcher));
        api.routes.put("package/qrcode-vnptpay", api.auth(this::billQrCode));
    }

    private interface Addition {
        void add(TvApi.Session s, JsonObject answer);
    }

    /** Answers a path as before, then adds the signed-in account's own part to a successful answer. */
    private void wrap(String path, Addition addition) {
        TvApi.Route before = api.routes.get(path);
        api.routes.put(path, p -> {
            JsonObject answer = before.answer(p);
            TvApi.Session s = api.sessions.get(answer.has("session") ? str(answer, "session") : p.getOrDefault("session", ""));
            if (s != null && answer.get("result").getAsInt() == 0) addition.add(s, answer);
            return answer;
        });
    }

    /** Sign-in: the account's banner promotions (promotion_info). */
    private void withPromotion(TvApi.Session s, JsonObject answer) {
        if (s.account.has("promotion_info")) answer.add("promotion_info", s.account.get("promotion_info").deepCopy());
    }

    /** Promotions: those the account cancelled before (cancelled_promotions) are not offered. */
    private void withoutCancelled(TvApi.Session s, JsonObject answer) {
        if (!s.account.has("cancelled_promotions")) return;
        JsonArray offered = answer.getAsJsonArray("data");
        for (int i = offered.size() - 1; i >= 0; i--) {
            JsonElement id = offered.get(i).getAsJsonObject().get("promotion_id");
            if (s.account.getAsJsonArray("cancelled_promotions").contains(id)) offered.remove(i);
        }
    }

    /**
     * Config: the server's time (moved on by the clock) and, for a trial account, its trial: it
     * ends its days after activation; the notice is shown at most popup_number times.
     */
    private void withTrialAndClock(TvApi.Session s, JsonObject answer) {
        JsonObject d = answer.getAsJsonObject("data");
        d.addProperty("server_time", LocalDateTime.now().plus(clock).format(TIME));
        if (!s.account.has("trial")) return;
        JsonObject t = s.account.getAsJsonObject("trial");
        int days = t.get("days").getAsInt();
        LocalDateTime end = LocalDateTime.parse(str(t, "active_date"), TIME).plusDays(days);
        JsonObject info = obj("expired_date", end.format(TIME), "package_expired", str(s.account, "product_id"),
                "payment_code", "", "selcare_popup_time", "", "selcare_popup_t", "");
        info.addProperty("expired_day", days);
        info.addProperty("type_member", Integer.parseInt(str(s.account, "user_type")));
        info.addProperty("register_trial", 1);
        info.addProperty("active_date", 1);
        info.add("selcare_popup_n", t.get("popup_number"));
        JsonObject messages = new JsonObject();
        for (int i = 1; i <= 8; i++) messages.addProperty("message_" + i, i == 1 ? str(t, "message") : "");
        info.add("message_trial", messages);
        d.add("trial_info", info);
    }

    /** The home page's surveys (home.json) and those of the asking profile. */
    private JsonObject checkInteractive(TvApi.Session s, Map<String, String> p) {
        JsonArray configs = api.home.getAsJsonArray("surveys").deepCopy();
        JsonObject prof = findProfile(s.account, p.getOrDefault("profile_id", ""));
        if (prof != null && prof.has("interactive")) configs.addAll(prof.getAsJsonArray("interactive").deepCopy());
        JsonObject d = new JsonObject();
        d.add("duration_time", api.config.get("check_duration_minutes"));
        d.add("interactive_config", configs);
        return ok("", d);
    }

    private JsonObject findSurvey(String id) {
        for (JsonElement e : data.getAsJsonArray("surveys")) {
            if (str(e.getAsJsonObject(), "survey_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject survey(TvApi.Session s, Map<String, String> p) {
        JsonObject survey = findSurvey(p.getOrDefault("survey_id", ""));
        return survey == null ? fail(1, "Khảo sát không tồn tại") : ok("", survey.deepCopy());
    }

    /** answer_data: a list of answers, each to questions of its survey with their choices. */
    private JsonObject surveyResponse(TvApi.Session s, Map<String, String> p) {
        JsonArray list;
        try {
            list = JsonParser.parseString(p.getOrDefault("answer_data", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail(1, "Dữ liệu khảo sát không hợp lệ");
        }
        for (JsonElement e : list) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject survey = findSurvey(str(answer, "survey_id"));
            if (survey == null) return fail(1, "Khảo sát không tồn tại");
            if (!answer.has("questions") || answer.getAsJsonArray("questions").size() == 0) return fail(1, "Chưa có câu trả lời");
            for (JsonElement q : answer.getAsJsonArray("questions")) {
                if (!hasChoices(survey, q.getAsJsonObject())) return fail(1, "Câu trả lời không hợp lệ");
            }
        }
        List<JsonObject> kept = answers.computeIfAbsent(p.getOrDefault("profile_id", ""), k -> new ArrayList<>());
        for (JsonElement e : list) kept.add(e.getAsJsonObject());
        return ok("Cảm ơn bạn đã tham gia khảo sát", null);
    }

    /** True when the answer names a question of the survey and only choices of that question. */
    private static boolean hasChoices(JsonObject survey, JsonObject answer) {
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            if (!str(question, "question_id").equals(str(answer, "question_id"))) continue;
            List<String> ids = new ArrayList<>();
            for (JsonElement c : question.getAsJsonArray("choices")) ids.add(str(c.getAsJsonObject(), "question_choice_id"));
            JsonArray chosen = answer.getAsJsonArray("question_choices");
            if (chosen == null || chosen.size() == 0) return false;
            for (JsonElement c : chosen) {
                if (!ids.contains(str(c.getAsJsonObject(), "question_choice_id"))) return false;
            }
            return true;
        }
        return false;
    }

    List<JsonObject> answersOf(String profileId) {
        return answers.getOrDefault(profileId, List.of());
    }

    /** The recommendation channels: the home services they name, and the catalog content (VOD) they name. */
    private JsonObject launcher(TvApi.Session s, Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("launcher")) {
            JsonObject channel = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            if (channel.has("services")) {
                for (JsonElement id : channel.getAsJsonArray("services")) {
                    for (JsonElement svc : api.home.getAsJsonArray("services")) {
                        if (str(svc.getAsJsonObject(), "id").equals(id.getAsString())) items.add(svc.deepCopy());
                    }
                }
            } else {
                for (JsonElement id : channel.getAsJsonArray("content")) {
                    JsonObject c = api.findContent(id.getAsString());
                    if (c != null) items.add(c.deepCopy());
                }
            }
            out.add(obj("type", str(channel, "type"), "title", str(channel, "title"), "data", items));
        }
        return ok("", out);
    }

    /** The picture in place of a payment QR code (base64 PNG, as the app decodes it): a plain square, as no payment can be taken here. */
    private static byte[] codeImage() {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) img.setRGB(x, y, x < 8 || y < 8 || x > 111 || y > 111 ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The QR code to pay the account's open bill (a payment service this stand-in is not: it only shows the bill). */
    private JsonObject billQrCode(TvApi.Session s, Map<String, String> p) {
        if (!s.account.has("bill")) return fail(1, "Không có cước cần thanh toán");
        JsonObject d = s.account.getAsJsonObject("bill").deepCopy();
        d.addProperty("username", str(s.account, "username"));
        d.addProperty("img_qrcode", Base64.getEncoder().encodeToString(codeImage()));
        d.addProperty("bg", api.base + "img/bill-" + str(s.account, "member_id") + ".png");
        return ok("", d);
    }
}
