// Stand-in for the TV app's API server: the DigiLife flow for an HST-type account
// (digilife.json). Prices, codes, payments and registrations are HstApi's (hst.json); this class
// answers where the DigiLife flow reads them in another shape. Billing is a plain stand-in: a QR
// payment is never paid here.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/** Entry 7's list for an HST account, the DigiLife payment step, and its confirmations. */
final class DigiLifeApi {
    private final JsonObject data;
    private final JsonObject hst;
    private final TvApi.Route mainList;
    private final TvApi.Route hstList;
    private final TvApi.Route hstChannels;
    private final TvApi.Route hstCheckMobile;
    private final TvApi.Route hstCheckQr;

    private DigiLifeApi(TvApi api) throws IOException {
        this.data = api.load("digilife.json");
        this.hst = api.load("hst.json");
        data.getAsJsonArray("accounts").forEach(a -> api.people.getAsJsonArray("accounts").add(a.deepCopy()));
        mainList = api.routes.get("package/list-level-v4");
        hstList = api.routes.get("hst/package-info-v2");
        hstChannels = api.routes.get("hst/list-channel-payment-v2");
        hstCheckMobile = api.routes.get("hst/check-mobile");
        hstCheckQr = api.routes.get("hst/check-vnptpay");
    }

    static void register(TvApi api) throws IOException {
        DigiLifeApi s = new DigiLifeApi(api);
        api.routes.put("package/list-level-v4", api.auth((x, p) ->
                ("HST".equals(str(x.account, "type_account")) ? s.hstList : s.mainList).answer(p)));
        api.routes.put("hst/list-channel-payment-v2", s::channels);
        api.routes.put("hst/check-mobile", p -> s.confirm(s.hstCheckMobile, p, "Thanh toán từ tài khoản chính của số "));
        api.routes.put("hst/check-vnptpay", p -> s.confirm(s.hstCheckQr, p, "Thanh toán bằng ví VNPT Pay"));
    }

    /** What is bought, as one text, and the channels this flow pays with, open. */
    private JsonObject channels(Map<String, String> p) {
        JsonObject a = hstChannels.answer(p);
        if (a.get("result").getAsInt() != 0) return a;
        JsonObject d = a.getAsJsonObject("data");
        StringBuilder message = new StringBuilder();
        for (JsonElement e : d.getAsJsonArray("info")) {
            message.append(str(e.getAsJsonObject(), "name")).append(": <b>").append(str(e.getAsJsonObject(), "data")).append("</b><br>");
        }
        JsonArray channels = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("channel-payment")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!data.getAsJsonArray("channel_ids").contains(c.get("id"))) continue;
            c.addProperty("active", 1);
            c.addProperty("inactive_message", "");
            channels.add(c);
        }
        return ok("", obj("message", message.toString(), "channel-payment", channels));
    }

    /** The confirmation's text: the channel's check, then what the payment is, with the price the QR step asks for. */
    private JsonObject confirm(TvApi.Route check, Map<String, String> p, String text) {
        JsonObject a = check.answer(p);
        if (a.get("result").getAsInt() != 0) return a;
        JsonObject c = channels(p);
        JsonObject d = a.get("data") instanceof JsonObject ? a.getAsJsonObject("data") : new JsonObject();
        d.addProperty("price", price(p));
        return ok(text + str(d, "mobile") + "<br>" + str(c.getAsJsonObject("data"), "message"), d);
    }

    /** The price of the product and months asked, from hst.json. */
    private String price(Map<String, String> p) {
        for (JsonElement e : hst.getAsJsonArray("products")) {
            if (!str(e.getAsJsonObject(), "product_id").equals(p.getOrDefault("hst_product_id", ""))) continue;
            for (JsonElement pr : e.getAsJsonObject().getAsJsonArray("prices")) {
                if (str(pr.getAsJsonObject(), "number_month").equals(p.getOrDefault("number_month", ""))) return str(pr.getAsJsonObject(), "price");
            }
        }
        return "";
    }
}
