// Stand-in for the TV app's API server: the support screens' endpoints (account, sign-out, ...),
// answered from support.json and the accounts, keeping what they change in this instance.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;

import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/** The support menu's endpoints; each answer is computed from the data and the request. */
final class SupportApi {
    private final TvApi api;
    private final JsonObject data;

    private SupportApi(TvApi api) throws IOException {
        this.api = api;
        this.data = api.load("support.json");
    }

    static void register(TvApi api) throws IOException {
        SupportApi s = new SupportApi(api);
        api.routes.put("account/info-v4", api.auth(s::accountInfo));
        api.routes.put("account/logout", api.auth(s::logout));
        api.routes.put("package/products-info", api.auth((x, p) -> ok("", TvApi.obj("img_info",
                api.base + "img/intro-" + str(x.account, "product_id") + ".png"))));
        api.routes.put("account/billing", api.auth(s::billing));
        api.routes.put("account/payment-history", api.auth(s::paymentHistory));
    }

    /** The support data of the account, by member id (an empty object when it has none). */
    private JsonObject of(JsonObject account) {
        JsonObject all = data.getAsJsonObject("accounts");
        String id = str(account, "member_id");
        return all.has(id) ? all.getAsJsonObject(id) : new JsonObject();
    }

    /** Title and value rows of the account's details; a detail it lacks has an empty value. */
    private JsonObject accountInfo(TvApi.Session s, Map<String, String> p) {
        JsonObject mine = of(s.account);
        JsonArray rows = new JsonArray();
        row(rows, "Tài khoản", str(s.account, "username"));
        row(rows, "Chủ thuê bao", str(mine, "full_name"));
        row(rows, "Mã thuê bao", str(s.account, "member_id"));
        row(rows, "Số điện thoại", str(s.account, "mobile"));
        row(rows, "Email", str(mine, "email"));
        row(rows, "Địa chỉ", str(mine, "address"));
        row(rows, "Gói cước", str(data.getAsJsonObject("package_names"), str(s.account, "product_id")));
        row(rows, "Ngày đăng ký", str(mine, "start_date"));
        return ok("", rows);
    }

    private static void row(JsonArray rows, String title, String value) {
        rows.add(TvApi.obj("title", title, "value", value));
    }

    /** Ends this device's session: its next call is refused until it signs in again. */
    private JsonObject logout(TvApi.Session s, Map<String, String> p) {
        api.sessions.values().removeIf(x -> x == s);
        return ok("Đăng xuất thành công", null);
    }

    private JsonArray list(JsonObject account, String key) {
        JsonObject mine = of(account);
        return mine.has(key) ? mine.getAsJsonArray(key) : new JsonArray();
    }

    /** The top-ups of the month asked (year, month), newest first; the data dates them by months ago. */
    private JsonObject billing(TvApi.Session s, Map<String, String> p) {
        int year = TvApi.parseInt(p.get("year"), 0);
        int month = TvApi.parseInt(p.get("month"), 0);
        JsonArray out = new JsonArray();
        LocalDate now = LocalDate.now();
        for (JsonElement e : list(s.account, "topups")) {
            JsonObject t = e.getAsJsonObject();
            LocalDate d = now.minusMonths(t.get("months_ago").getAsInt()).withDayOfMonth(t.get("day").getAsInt());
            if (d.getYear() != year || d.getMonthValue() != month) continue;
            JsonObject row = TvApi.obj("USERNAME", str(s.account, "username"), "CLICKTIME", d + " " + str(t, "time"),
                    "CONTENTNAME", str(t, "CONTENTNAME"), "SRVNAME", str(t, "SRVNAME"), "SUMFEE", str(t, "SUMFEE"));
            out.add(row);
        }
        return ok("", page(out, p, 100));
    }

    /** One page (page, num) of the account's transactions. */
    private JsonObject paymentHistory(TvApi.Session s, Map<String, String> p) {
        return ok("", page(list(s.account, "transactions"), p, 60));
    }

    private static JsonArray page(JsonArray all, Map<String, String> p, int defaultNum) {
        int num = Math.max(1, TvApi.parseInt(p.get("num"), defaultNum));
        int page = Math.max(1, TvApi.parseInt(p.get("page"), 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * num; i < Math.min(all.size(), page * num); i++) out.add(all.get(i).deepCopy());
        return out;
    }
}
