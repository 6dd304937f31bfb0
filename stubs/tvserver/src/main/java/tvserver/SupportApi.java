// Stand-in for the TV app's API server: the support screens' endpoints (account, sign-out, ...),
// answered from support.json and the accounts, keeping what they change in this instance.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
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
}
