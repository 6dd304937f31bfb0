// Stand-in for the TV app's API server: pay-per-view movies. A movie of ppv.json plays
// only for an account that bought it; until then its play answer is the pay-per-view error with the
// price. A code sent to the phone the viewer gives buys it; purchases are kept per account in this
// instance. No payment is taken (billing is not rebuilt): the purchase goes on the monthly bill.
package tvserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static tvserver.TvApi.fail;
import static tvserver.TvApi.obj;
import static tvserver.TvApi.ok;
import static tvserver.TvApi.str;

/** The pay-per-view endpoints: the movie play answer's check, movie/send-otp and movie/paytv-v2. */
final class PpvApi {
    /** The app's ErrorCode.ERROR_MOVIE_PPV. */
    static final int ERROR_MOVIE_PPV = 20515;

    /** A code sent to a phone for a movie. */
    static final class Otp {
        final String member;
        final String movie;
        final String code;

        Otp(String member, String movie, String code) {
            this.member = member;
            this.movie = movie;
            this.code = code;
        }
    }

    private final TvApi api;
    private final JsonObject movies;
    /** member id -> movie ids bought. */
    private final Map<String, Set<String>> bought = new HashMap<>();
    /** request id -> code issued, latest last. */
    final Map<String, Otp> issued = new LinkedHashMap<>();

    private PpvApi(TvApi api) throws IOException {
        this.api = api;
        movies = api.load("ppv.json").getAsJsonObject("movies");
    }

    /** Registers the endpoints; the movie play route (PlayerApi's) must be registered already. */
    static PpvApi register(TvApi api) throws IOException {
        PpvApi s = new PpvApi(api);
        TvApi.Route play = api.routes.get("movie/play-v6");
        api.routes.put("movie/play-v6", api.auth((session, p) -> {
            String id = p.getOrDefault("movie_id", "");
            return !s.movies.has(id) || s.of(session).contains(id) ? play.answer(p) : s.price(id);
        }));
        api.routes.put("movie/send-otp", api.auth(s::sendOtp));
        api.routes.put("movie/paytv-v2", api.auth(s::pay));
        return s;
    }

    private Set<String> of(TvApi.Session s) {
        return bought.computeIfAbsent(str(s.account, "member_id"), k -> new HashSet<>());
    }

    /** The play answer for a movie not bought: the error, its message and the price the flow shows and sends. */
    private JsonObject price(String id) {
        JsonObject m = movies.getAsJsonObject(id);
        JsonObject answer = fail(ERROR_MOVIE_PPV, "Phim " + str(api.findContent(id), "CONTENT_TITLE") + " cần mua lẻ ("
                + str(m, "payment_price") + " đ)");
        JsonObject data = obj("result", "1", "breakpoint", "0", "charging", str(m, "charging"), "max_price", str(m, "max_price"),
                "payment_price", str(m, "payment_price"), "service_id", str(m, "service_id"));
        data.addProperty("type_process", 2);
        answer.add("data", data);
        return answer;
    }

    /** Sends a code to the phone for a pay-per-view movie the account has not bought, at its price. */
    private JsonObject sendOtp(TvApi.Session s, Map<String, String> p) {
        String id = p.getOrDefault("content_id", "");
        JsonObject m = movies.getAsJsonObject(id);
        if (m == null) return fail(1, "Nội dung không bán lẻ");
        if (of(s).contains(id)) return fail(1, "Quý khách đã mua nội dung này");
        if (!str(m, "payment_price").equals(p.getOrDefault("payment_price", ""))) return fail(1, "Giá không đúng");
        String phone = p.getOrDefault("mobile_otp", "");
        if (!phone.matches("0\\d{9}")) return fail(1, "Số điện thoại không hợp lệ");
        String request = "PPV" + api.newId();
        issued.put(request, new Otp(str(s.account, "member_id"), id, String.format("%06d", api.random.nextInt(1_000_000))));
        return ok("Mã OTP đã được gửi tới số " + phone, obj("request_id", request));
    }

    /** Buys the movie the request's code was issued for, when the code is the one issued. */
    private JsonObject pay(TvApi.Session s, Map<String, String> p) {
        Otp o = issued.get(p.getOrDefault("request_id", ""));
        if (o == null || !o.member.equals(str(s.account, "member_id")) || !o.movie.equals(p.getOrDefault("movie_id", "")))
            return fail(1, "Giao dịch không tồn tại");
        if (!o.code.equals(p.getOrDefault("otp_code", ""))) return fail(1, "Mã OTP không đúng");
        issued.remove(p.get("request_id"));
        of(s).add(o.movie);
        return ok("Mua phim thành công", null);
    }
}
