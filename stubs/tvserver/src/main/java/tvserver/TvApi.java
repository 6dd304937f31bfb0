// Stand-in for the TV app's API server: each endpoint, answered from the shipped data files and this instance's state.
package tvserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Paths arrive without the API-version segment. Accounts, profiles, issued OTPs and sessions live
 * in this instance only, loaded fresh from the data files. A part of the app may have its endpoints
 * in a class of its own beside this one, which puts them into {@link #routes} from the constructor.
 */
final class TvApi {
    /** The salt LoginRepositoryImpl hashes with the account into security_code. */
    private static final String SECURITY_SALT = "YOUR_SECURITY_SALT";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    interface Route {
        JsonObject answer(Map<String, String> p);
    }

    interface SessionRoute {
        JsonObject answer(Session s, Map<String, String> p);
    }

    static final class Session {
        final JsonObject account;
        final String device;
        String profileId = "";
        /** The content a play answer of this session opened, until end-content ends it; since when. */
        String viewing = "";
        LocalDateTime viewingSince;

        Session(JsonObject account, String device) {
            this.account = account;
            this.device = device;
        }

        void view(String contentId) {
            viewing = contentId;
            viewingSince = LocalDateTime.now();
        }
    }

    private static final class Otp {
        final String code;
        final String cookie;
        final JsonObject account;

        Otp(String code, String cookie, JsonObject account) {
            this.code = code;
            this.cookie = cookie;
            this.account = account;
        }
    }

    final String base;
    private final String apiVersion;
    final JsonObject config;
    final JsonObject catalog;
    final JsonObject home;
    final JsonObject people;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, JsonObject> hstTokens = new HashMap<>();
    /** member id -> promotion ids the viewer cancelled; member id -> notification ids seen. */
    private final Map<String, Set<String>> cancelledPromotions = new HashMap<>();
    private final Map<String, Set<String>> seenNotifications = new HashMap<>();
    /** profile id -> content ids watched, latest first. */
    private final Map<String, List<String>> watched = new HashMap<>();
    private final List<String> logs = new ArrayList<>();
    final MiscApi misc;
    final SecureRandom random = new SecureRandom();
    final SocketApi socket;
    final InteractiveApi interactive;
    private int nextProfileId;
    final PopupApi popups;
    final EmcApi emc;
    final PaymentApi payments;
    final HstApi hst;
    final ExtraProductApi extras;
    final PpvApi ppv;
    final PlaylistApi playlists;
    final VodApi vod;

    TvApi(String base) throws IOException {
        this.base = base;
        people = load("accounts.json");
        catalog = load("catalog.json");
        home = load("home.json");
        config = load("config.json");
        apiVersion = str(config, "api_version");
        for (JsonElement a : people.getAsJsonArray("accounts")) {
            for (JsonElement pr : a.getAsJsonObject().getAsJsonArray("profiles")) {
                nextProfileId = Math.max(nextProfileId, Integer.parseInt(str(pr.getAsJsonObject(), "PROFILE_ID")) + 1);
            }
        }

        // start-up and sign-in
        routes.put("authen-ctl-v3", this::ctl);
        routes.put(str(config, "authen_path_mytv"), this::authenticate);
        routes.put(str(config, "authen_path_kid"), this::authenticate);
        routes.put("vnptid/check-login", this::checkLogin);
        routes.put("vnptid/verify-otp", this::verifyOtp);
        // adverts: none before sign-in, no startup ad, no TVC ad
        routes.put("admedia/get-advertise", p -> ok("", new JsonArray()));
        routes.put("admedia/get-advertise-tvc", p -> ok("", null));
        routes.put("api/v1/ads/startup", p -> ok("", new JsonObject()));
        // profiles
        routes.put("profile/list", auth(this::profileList));
        routes.put("profile/check-first", auth((s, p) -> ok("", obj("is_first", s.account.get("is_first")))));
        routes.put("profile/update-first", auth(this::updateFirst));
        routes.put("profile/get-info-profile", auth(this::profileInfo));
        routes.put("profile/create", auth(this::createProfile));
        routes.put("profile/update", auth(this::updateProfile));
        routes.put("profile/update-interest", auth(this::updateInterest));
        routes.put("profile/delete", auth(this::deleteProfile));
        routes.put("profile/change-profile", auth(this::changeProfile));
        routes.put("profile/get-avatar-list", auth((s, p) -> ok("", people.get("avatars").deepCopy())));
        routes.put("profile/get-interest-list", auth((s, p) -> ok("", people.get("interests").deepCopy())));
        routes.put("profile/hdsd", auth((s, p) -> ok("", people.get("user_guide").deepCopy())));
        // config and channels
        routes.put("get-config-v4", auth(this::getConfig));
        routes.put("get-config", auth(this::getConfig));
        routes.put("channel/list-v3", auth((s, p) -> ok("", channels(s.account, false))));
        routes.put("channel/list", auth((s, p) -> ok("", channels(s.account, isKid(s, p)))));
        // home screen
        routes.put("home-page1", auth(this::homePage1));
        routes.put("home-v3", auth(this::homePage1));
        routes.put("home-page2", auth((s, p) -> ok("", obj("homepage", rows(s.account, "page2")))));
        routes.put("hashtag/check", auth((s, p) -> ok("", obj("hashtag", home.get("hashtag")))));
        routes.put("admedia/get-advertise-loged", auth(this::promotions));
        routes.put("promotion/check", auth(this::checkPromotion));
        routes.put("promotion/cancel", auth(this::cancelPromotion));
        routes.put("interactive/check-v2", auth((s, p) -> ok("", checkObject("interactive_config", home.get("surveys").deepCopy()))));
        routes.put("notification/check-v3", auth((s, p) -> ok("", checkObject("notification_config", notifications(s.account, null)))));
        routes.put("notification/get-category", auth((s, p) -> ok("", home.get("notification_categories").deepCopy())));
        routes.put("notification/get-notification-v5", auth(this::notificationPage));
        routes.put("notification/update-seen-status", auth(this::notificationSeen));
        // recommend server (keyed by profile_id; the app sends no session field there)
        routes.put("api/v1/recommend/bzwatched-homepage", this::recommendHome);
        routes.put("api/v1/recommend/store", this::recommendStore);
        // log servers
        routes.put("memcache/write-duration-v2", this::log);
        // the end of the session's viewing (the players' end-of-viewing mark)
        routes.put("end-content", auth(this::endContent));
        new SearchApi(this);
        popups = new PopupApi(this);
        // home-screen channels, app versions and the log servers' keeping
        misc = new MiscApi(this);
        // video on demand: service homes, lists, details, players
        vod = new VodApi(this);
        new DetailApi(this);
        socket = new SocketApi(this);
        // the support menu's screens
        SupportApi.register(this);
        // the EMC server
        emc = new EmcApi(this);
        LiveApi live = LiveApi.register(this);
        GuideApi.register(this, live);
        ChannelZeroApi.register(this, live);
        PlayerApi.register(this, live);
        ppv = PpvApi.register(this);
        new ServicesApi(this);
        // packages and their purchase
        payments = PaymentApi.register(this);
        hst = HstApi.register(this);
        DigiLifeApi.register(this);
        extras = ExtraProductApi.register(this);
        KidApi.register(this);
        playlists = new PlaylistApi(this);
        new EventApi(this);
        // the live-score server of the sport schedule
        new LiveScoreApi(this);
        // the partner service's support tabs
        PartnerApi.register(this);
        // the players' vote and suggestion overlays
        interactive = new InteractiveApi(this);
    }

    /** Null when no endpoint has this path. */
    JsonObject call(String path, Map<String, String> params) {
        Route r = routes.get(path);
        if (r == null && (path.startsWith("kafka/") || path.startsWith("log/"))) r = this::log;
        if (r == null && path.startsWith("emc/")) r = p -> emc.forward(path.substring(4), p);
        if (r == null) return null;
        Map<String, String> p = new LinkedHashMap<>(params);
        p.put("_path", path);
        return r.answer(p);
    }

    String otpFor(String account) {
        Otp o = otps.get(key(account));
        return o == null ? null : o.code;
    }

    // ---- start-up and sign-in ----

    private JsonObject ctl(Map<String, String> p) {
        JsonObject acc = findAccount(p.getOrDefault("username", ""));
        String isp = acc == null ? "vnpt" : str(acc, "isp");
        JsonObject d = new JsonObject();
        d.addProperty("isp", isp);
        d.addProperty("selfcare_message", "vnpt".equals(isp) ? "" : str(config, "selfcare_message"));
        String emcDomain = emc.enrol(acc, p);
        d.addProperty("domain", emcDomain == null ? base : emcDomain);
        d.add("domain_authen", obj("domain_authen_mytv", base, "domain_authen_kid", base));
        d.addProperty("api_version", apiVersion);
        d.addProperty("authen_url", base);
        d.add("authen_path", obj("authen_path_mytv", str(config, "authen_path_mytv"),
                "authen_path_kid", str(config, "authen_path_kid")));
        d.add("android_config", new JsonObject());
        d.addProperty("is_mode_emc", emcDomain == null ? 0 : 1);
        d.add("plugin_server", obj("interactive", base, "addon", base, "log_duration", base, "log_error_player", base));
        d.add("service_server", obj("recommend", base, "ad_startup", base, "livescore", base));
        d.addProperty("device_type_new", "");
        return ok("", d);
    }

    /** Username + password (plain or its md5), or a token_hst issued by verify-otp. */
    private JsonObject authenticate(Map<String, String> p) {
        String user = p.getOrDefault("username", "");
        JsonObject acc;
        if (!user.isEmpty()) {
            acc = findAccount(user);
            if (acc == null) return fail(1, "Tài khoản " + user + " không tồn tại");
            if (!passwordMatches(acc, p.getOrDefault("password", ""))) return fail(2, "Mật khẩu không đúng");
        } else {
            acc = hstTokens.get(p.getOrDefault("token_hst", ""));
            if (acc == null) return fail(1, "Chưa có thông tin đăng nhập");
        }
        String device = p.getOrDefault("manufacturer_id", p.getOrDefault("stb_id", ""));
        sessions.values().removeIf(s -> s.account == acc && s.device.equals(device));
        String session = newId();
        sessions.put(session, new Session(acc, device));
        JsonObject r = new JsonObject();
        r.addProperty("member_id", str(acc, "member_id"));
        r.addProperty("product_id", str(acc, "product_id"));
        r.addProperty("area_code", str(acc, "area_code"));
        r.addProperty("username_mytv", str(acc, "username"));
        r.addProperty("user_team_id", str(acc, "user_team_id"));
        r.addProperty("user_type", str(acc, "user_type"));
        r.addProperty("manufacturer_id", device);
        r.addProperty("product_plugin", str(acc, "product_plugin"));
        r.addProperty("check_session", 1);
        r.addProperty("mobile", str(acc, "mobile"));
        r.addProperty("session", session);
        JsonObject o = ok("", null);
        o.addProperty("session", session);
        o.add("promotion_info", new JsonArray());
        o.add("response", r);
        return o;
    }

    /** type_process 3 = OTP (an OTP is issued now), else the password step. */
    private JsonObject checkLogin(Map<String, String> p) {
        String account = p.getOrDefault("account_login", "").trim();
        String code = p.get("security_code");
        if (code != null && !code.equalsIgnoreCase(md5(SECURITY_SALT + account))) {
            return fail(-13, "Yêu cầu không hợp lệ");
        }
        if (account.isEmpty()) return fail(1, "Vui lòng nhập tài khoản");
        JsonObject acc = findAccount(account);
        if (acc == null) return fail(1, "Tài khoản " + account + " chưa đăng ký dịch vụ");
        JsonObject d = new JsonObject();
        if ("otp".equals(str(acc, "login_type"))) {
            String otp = acc.has("otp") ? str(acc, "otp") : String.format("%06d", random.nextInt(1_000_000));
            // a new code for a sign-in already under way keeps its cookie: the app resends with the
            // account alone and goes on with the cookie of the first answer
            Otp issued = otps.get(key(account));
            String cookie = issued != null ? issued.cookie : newId();
            otps.put(key(account), new Otp(otp, cookie, acc));
            String mobile = str(acc, "mobile");
            d.addProperty("type_process", 3);
            d.addProperty("cookie", cookie);
            d.addProperty("message_otp", "Mã OTP đã được gửi tới số ******" + mobile.substring(Math.max(0, mobile.length() - 4)));
        } else {
            d.addProperty("type_process", 1);
        }
        return ok("", d);
    }

    private JsonObject verifyOtp(Map<String, String> p) {
        String account = p.getOrDefault("mobile_login", "");
        Otp o = otps.get(key(account));
        if (o == null || !o.cookie.equals(p.getOrDefault("cookie", ""))) {
            return fail(2, "Mã OTP đã hết hạn, vui lòng lấy mã mới");
        }
        if (!o.code.equals(p.getOrDefault("otp", "").trim())) return fail(4, "Mã OTP không đúng");
        otps.remove(key(account));
        String token = newId();
        hstTokens.put(token, o.account);
        JsonObject d = new JsonObject();
        d.addProperty("username", str(o.account, "username"));
        d.addProperty("password", md5(str(o.account, "password")));
        d.addProperty("token_hst", token);
        d.addProperty("mobile", str(o.account, "mobile"));
        return ok("Đăng nhập thành công", d);
    }

    // ---- profiles ----

    private JsonObject profileList(Session s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : profiles(s.account)) list.add(profileOut(s.account, e.getAsJsonObject()));
        JsonObject d = new JsonObject();
        d.add("profiles", list);
        d.addProperty("max_profile", str(s.account, "max_profile"));
        d.addProperty("time_auto_login", "10");
        return ok("", d);
    }

    private JsonObject updateFirst(Session s, Map<String, String> p) {
        s.account.addProperty("is_first", false);
        return ok("", null);
    }

    private JsonObject profileInfo(Session s, Map<String, String> p) {
        JsonObject prof = findProfile(s.account, p.getOrDefault("profile_update_id", ""));
        if (prof == null) return fail(956, "Hồ sơ không tồn tại");
        return ok("", profileOut(s.account, prof));
    }

    private JsonObject createProfile(Session s, Map<String, String> p) {
        String name = p.getOrDefault("profile_name", "").trim();
        if (name.isEmpty()) return fail(1, "Vui lòng nhập tên hồ sơ");
        int max = Integer.parseInt(str(s.account, "max_profile"));
        if (profiles(s.account).size() >= max) return fail(1, "Tài khoản đã có đủ " + max + " hồ sơ");
        JsonObject prof = new JsonObject();
        prof.addProperty("PROFILE_ID", String.valueOf(nextProfileId++));
        prof.addProperty("PROFILE_NAME", name);
        prof.addProperty("AVATAR_ID", p.getOrDefault("avatar_id", ""));
        prof.addProperty("GENDER", p.getOrDefault("gender", ""));
        prof.addProperty("INTERESTS", p.getOrDefault("interests", ""));
        prof.addProperty("AGE", p.getOrDefault("age", ""));
        prof.addProperty("TYPE", p.getOrDefault("type_id", "1"));
        prof.addProperty("CREATE_DATE", LocalDateTime.now().format(TIME));
        prof.addProperty("is_profile_default", 0);
        prof.addProperty("type_view", 0);
        profiles(s.account).add(prof);
        return ok("Thêm hồ sơ thành công", profileOut(s.account, prof));
    }

    private JsonObject updateProfile(Session s, Map<String, String> p) {
        JsonObject prof = findProfile(s.account, p.getOrDefault("profile_update_id", ""));
        if (prof == null) return fail(956, "Hồ sơ không tồn tại");
        if (p.getOrDefault("profile_name", "").trim().isEmpty()) return fail(1, "Vui lòng nhập tên hồ sơ");
        prof.addProperty("PROFILE_NAME", p.get("profile_name").trim());
        for (String[] f : new String[][]{{"avatar_id", "AVATAR_ID"}, {"gender", "GENDER"}, {"age", "AGE"}}) {
            if (p.containsKey(f[0])) prof.addProperty(f[1], p.get(f[0]));
        }
        return ok("Cập nhật hồ sơ thành công", profileOut(s.account, prof));
    }

    private JsonObject updateInterest(Session s, Map<String, String> p) {
        JsonObject prof = findProfile(s.account, p.getOrDefault("profile_update_id", ""));
        if (prof == null) return fail(956, "Hồ sơ không tồn tại");
        prof.addProperty("INTERESTS", p.getOrDefault("interests", ""));
        return ok("Cập nhật sở thích thành công", profileOut(s.account, prof));
    }

    private JsonObject deleteProfile(Session s, Map<String, String> p) {
        String id = p.getOrDefault("profile_update_id", "");
        JsonObject prof = findProfile(s.account, id);
        if (prof == null) return fail(959, "Hồ sơ không tồn tại hoặc đã bị xoá");
        if (prof.get("is_profile_default").getAsInt() == 1) return fail(1, "Không thể xoá hồ sơ mặc định");
        profiles(s.account).remove(prof);
        for (Session other : sessions.values()) {
            if (other.profileId.equals(id)) other.profileId = "";
        }
        watched.remove(id);
        return ok("Xoá hồ sơ thành công", null);
    }

    private JsonObject changeProfile(Session s, Map<String, String> p) {
        String id = p.getOrDefault("profile_update_id", "");
        if (findProfile(s.account, id) == null) return fail(965, "Hồ sơ không tồn tại");
        s.profileId = id;
        return ok("", null);
    }

    // ---- config and channels ----

    private JsonObject getConfig(Session s, Map<String, String> p) {
        JsonObject d = config.getAsJsonObject("get_config").deepCopy();
        d.addProperty("api_server", base + apiVersion + "/");
        d.addProperty("server_time", LocalDateTime.now().format(TIME));
        d.add("response", obj("device_id_mytv", s.device, "mobile", str(s.account, "mobile")));
        return ok("", d);
    }

    /** The channels the account's package carries; kidOnly keeps the ones marked for children. */
    JsonArray channels(JsonObject acc, boolean kidOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (c.getAsJsonArray("packages").contains(acc.get("product_id")) && (!kidOnly || c.get("kid").getAsBoolean())) {
                out.add(c.get("item").deepCopy());
            }
        }
        return out;
    }

    // ---- home screen ----

    private JsonObject homePage1(Session s, Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.add("homepage", rows(s.account, "page1"));
        d.add("service", home.get("services").deepCopy());
        d.add("hashtag", home.get("hashtag").deepCopy());
        d.add("trailer", trailer());
        if (s.account.has("reminder")) d.add("reminder_v2", s.account.get("reminder").deepCopy());
        return ok("", d);
    }

    /** The trailer area of page 1: the listed catalog items, each shown as a still (type 2) of its landscape picture. */
    private JsonObject trailer() {
        JsonObject t = home.getAsJsonObject("trailer");
        JsonArray data = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("items")) {
            for (JsonElement e : catalog.getAsJsonArray("content")) {
                JsonObject item = e.getAsJsonObject();
                if (!str(item, "CONTENT_ID").equals(id.getAsString())) continue;
                JsonObject copy = item.deepCopy();
                copy.addProperty("TRAILER_TYPE", 2);
                copy.addProperty("TRAILER_PATH", str(item, "CONTENT_IMAGE_HOR"));
                data.add(copy);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("type_change", t.get("type_change"));
        out.add("time_change", t.get("time_change"));
        out.add("time_img_change", t.get("time_img_change"));
        return out;
    }

    /** Rows of a home page; each row's DATA is looked up from its item ids (channels outside the package drop out). */
    private JsonArray rows(JsonObject acc, String page) {
        Map<String, JsonElement> items = new HashMap<>();
        for (JsonElement e : catalog.getAsJsonArray("content")) items.put(str(e.getAsJsonObject(), "CONTENT_ID"), e);
        for (JsonElement e : channels(acc, false)) items.put(str(e.getAsJsonObject(), "CONTENT_ID"), e);
        JsonArray out = new JsonArray();
        for (JsonElement e : home.getAsJsonArray(page)) {
            JsonObject row = e.getAsJsonObject();
            JsonArray data = new JsonArray();
            for (JsonElement id : row.getAsJsonArray("items")) {
                JsonElement item = items.get(id.getAsString());
                if (item != null) data.add(item.deepCopy());
            }
            if (data.size() == 0) continue;
            JsonObject r = obj("CATE_ID", "", "TYPE_ID", "", "CATE_NAME", str(row, "title"), "CATE_NODE_TYPE", "0",
                    "SERVICE_ID", "", "API_HOME_URL", "", "PARAMS_HOME", "", "API_CATE_URL", "", "PARAMS_CATE", "",
                    "API_LIST_URL", "", "PARAMS_LIST", "", "SHORTCUT_TYPE_KEY", "", "SHORTCUT_TYPE_ID", "",
                    "SHORTCUT_TYPE_NAME", str(row, "title"), "SHORTCUT_TYPE_CODE", "", "RULE_ID", "", "CATE_TYPE_LINK", "");
            r.addProperty("POSTER_LAYOUT", 4);
            r.addProperty("IS_VIEW_MORE", 0);
            r.addProperty("HOMEPAGE_TYPE", 0);
            for (Map.Entry<String, JsonElement> f : row.entrySet()) {
                if (!f.getKey().equals("title") && !f.getKey().equals("items")) r.add(f.getKey(), f.getValue().deepCopy());
            }
            r.add("DATA", data);
            out.add(r);
        }
        return out;
    }

    private JsonObject promotions(Session s, Map<String, String> p) {
        JsonArray out = new JsonArray();
        Set<String> cancelled = memberSet(cancelledPromotions, s.account);
        for (JsonElement e : home.getAsJsonArray("promotions")) {
            if (!cancelled.contains(str(e.getAsJsonObject(), "promotion_id"))) out.add(e.deepCopy());
        }
        return ok("", out);
    }

    private JsonObject checkPromotion(Session s, Map<String, String> p) {
        JsonObject promo = findPromotion(p.getOrDefault("promotion_id", ""));
        if (promo == null) return fail(1, "Chương trình khuyến mãi không tồn tại");
        JsonObject d = obj("promotion_id", str(promo, "promotion_id"), "advertise_id", str(promo, "advertise_id"));
        d.addProperty("is_registered", 0);
        d.addProperty("is_cancelled", memberSet(cancelledPromotions, s.account).contains(str(promo, "promotion_id")) ? 1 : 0);
        return ok("", d);
    }

    private JsonObject cancelPromotion(Session s, Map<String, String> p) {
        JsonObject promo = findPromotion(p.getOrDefault("promotion_id", ""));
        if (promo == null) return fail(1, "Chương trình khuyến mãi không tồn tại");
        memberSet(cancelledPromotions, s.account).add(str(promo, "promotion_id"));
        return ok("", null);
    }

    private JsonObject checkObject(String listKey, JsonElement list) {
        JsonObject d = new JsonObject();
        d.add("duration_time", config.get("check_duration_minutes"));
        d.add(listKey, list);
        return d;
    }

    /** The account's own notifications, then those meant for its package (an empty product_list means all), with its seen status. */
    private JsonArray notifications(JsonObject acc, String categoryId) {
        JsonArray out = new JsonArray();
        Set<String> seen = memberSet(seenNotifications, acc);
        JsonArray all = acc.has("notifications") ? acc.getAsJsonArray("notifications").deepCopy() : new JsonArray();
        all.addAll(home.getAsJsonArray("notifications"));
        for (JsonElement e : all) {
            JsonObject n = e.getAsJsonObject();
            String products = str(n, "product_list");
            if (!products.isEmpty() && !List.of(products.split(",")).contains(str(acc, "product_id"))) continue;
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(str(n, "category_id"))) continue;
            JsonObject copy = n.deepCopy();
            copy.addProperty("seen_status", seen.contains(str(n, "notification_id")) ? "1" : "0");
            out.add(copy);
        }
        return out;
    }

    private JsonObject notificationPage(Session s, Map<String, String> p) {
        JsonArray all = notifications(s.account, p.getOrDefault("category_id", ""));
        int num = Math.max(1, parseInt(p.get("num"), 10));
        int page = Math.max(1, parseInt(p.get("page"), 1));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * num; i < Math.min(all.size(), page * num); i++) slice.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("notifications", slice);
        d.addProperty("total", all.size());
        return ok("", d);
    }

    private JsonObject notificationSeen(Session s, Map<String, String> p) {
        String id = p.getOrDefault("notification_id", "");
        for (JsonElement e : notifications(s.account, null)) {
            if (str(e.getAsJsonObject(), "notification_id").equals(id)) {
                memberSet(seenNotifications, s.account).add(id);
                return ok("", null);
            }
        }
        return fail(1, "Thông báo không tồn tại");
    }

    // ---- recommend server ----

    private JsonObject recommendStore(Map<String, String> p) {
        String id = p.getOrDefault("content_id", "");
        if (findContent(id) == null) return fail(1, "Nội dung không tồn tại");
        List<String> list = watched.computeIfAbsent(p.getOrDefault("profile_id", ""), k -> new ArrayList<>());
        list.remove(id);
        list.add(0, id);
        return ok("", null);
    }

    private JsonObject recommendHome(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        List<String> ids = watched.getOrDefault(p.getOrDefault("profile_id", ""), List.of());
        if (!ids.isEmpty()) {
            JsonArray related = new JsonArray();
            for (String id : ids) {
                JsonObject c = findContent(id);
                related.add(obj("CONTENT_ID", id, "CONTENT_NAME", str(c, "CONTENT_TITLE"), "CONTENT_DESC", str(c, "CONTENT_DESC"),
                        "TYPE_ID", str(c, "TYPE_ID"), "TYPE_GROUP", str(c, "TYPE_GROUP"),
                        "CONTENT_VER_POSTER", str(c, "CONTENT_VER_POSTER"), "CONTENT_HOR_POSTER", str(c, "CONTENT_HOR_POSTER")));
            }
            JsonObject row = obj("text", "Xem tiếp");
            row.addProperty("sort_order", 1);
            row.addProperty("poster_layout", 4);
            row.add("related_list", related);
            rows.add(row);
        }
        return ok("", rows);
    }

    /** Ends the session's viewing: its content and seconds (none open: nothing left to end). */
    private JsonObject endContent(Session s, Map<String, String> p) {
        JsonObject d = obj("content_id", s.viewing);
        d.addProperty("duration", s.viewing.isEmpty() ? 0 : java.time.Duration.between(s.viewingSince, LocalDateTime.now()).getSeconds());
        s.viewing = "";
        return ok("", d);
    }

    private JsonObject log(Map<String, String> p) {
        logs.add(p.get("_path"));
        return ok("", null);
    }

    // ---- helpers ----

    Route auth(SessionRoute r) {
        return p -> {
            Session s = sessions.get(p.getOrDefault("session", ""));
            return s == null ? fail(-20, "Phiên đăng nhập đã hết hạn") : r.answer(s, p);
        };
    }

    JsonObject findAccount(String key) {
        String k = key.trim();
        if (k.isEmpty()) return null;
        for (JsonElement e : people.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "username").equalsIgnoreCase(k) || str(a, "mobile").equals(k)) return a;
        }
        return null;
    }

    private static boolean passwordMatches(JsonObject acc, String given) {
        String plain = str(acc, "password");
        return !given.isEmpty() && (given.equals(plain) || given.equalsIgnoreCase(md5(plain)));
    }

    static JsonArray profiles(JsonObject acc) {
        return acc.getAsJsonArray("profiles");
    }

    static JsonObject findProfile(JsonObject acc, String id) {
        for (JsonElement e : profiles(acc)) {
            if (str(e.getAsJsonObject(), "PROFILE_ID").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The profile a request names (its profile_id, one of the account's), else the session's. */
    static String profileId(Session s, Map<String, String> p) {
        String id = p.getOrDefault("profile_id", "");
        return findProfile(s.account, id) != null ? id : s.profileId;
    }

    /** Whether the request's profile (its profile_id, else the session's) is a kid's. */
    static boolean isKid(Session s, Map<String, String> p) {
        JsonObject prof = findProfile(s.account, p.getOrDefault("profile_id", s.profileId));
        return prof != null && "2".equals(str(prof, "TYPE"));
    }

    JsonObject profileOut(JsonObject acc, JsonObject prof) {
        JsonObject o = prof.deepCopy();
        o.addProperty("MEMBER_ID", str(acc, "member_id"));
        String img = "";
        for (JsonElement a : people.getAsJsonArray("avatars")) {
            if (str(a.getAsJsonObject(), "AVATAR_ID").equals(str(prof, "AVATAR_ID"))) img = str(a.getAsJsonObject(), "AVATAR_IMG");
        }
        o.addProperty("AVATAR_IMG", img);
        return o;
    }

    JsonObject findContent(String id) {
        for (JsonElement e : catalog.getAsJsonArray("content")) {
            if (str(e.getAsJsonObject(), "CONTENT_ID").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findPromotion(String id) {
        for (JsonElement e : home.getAsJsonArray("promotions")) {
            if (str(e.getAsJsonObject(), "promotion_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static Set<String> memberSet(Map<String, Set<String>> map, JsonObject acc) {
        return map.computeIfAbsent(str(acc, "member_id"), k -> new HashSet<>());
    }

    JsonObject load(String name) throws IOException {
        try (InputStream in = TvApi.class.getResourceAsStream("/tvserver/" + name)) {
            if (in == null) throw new IOException("missing data file tvserver/" + name);
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${base}", base);
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = fail(0, message);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", code);
        o.addProperty("message", message);
        return o;
    }

    /** An object from key/value pairs; values are Strings or JsonElements. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) o.add((String) kv[i], ((JsonElement) kv[i + 1]).deepCopy());
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String key(String account) {
        return account == null ? "" : account.trim().toLowerCase(Locale.ROOT);
    }

    String newId() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
