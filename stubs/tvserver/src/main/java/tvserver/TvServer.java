// Stand-in for the TV app's API server (the real one can't be had): HTTP plumbing on 127.0.0.1.
package tvserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working server that the TV app's own code talks to over HTTP. Every path is answered by
 * {@link TvApi} from the data files under resources/tvserver and the request; unknown paths get
 * HTTP 404 and a line on stderr.
 */
public final class TvServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    private final TvApi api;
    /** path -> the fields of each request to it, oldest first. */
    private final Map<String, List<Map<String, String>>> requests = new ConcurrentHashMap<>();
    private final List<String> requested = Collections.synchronizedList(new ArrayList<>());

    private TvServer(HttpServer http, ExecutorService executor) throws IOException {
        this.http = http;
        this.executor = executor;
        this.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.api = new TvApi(url);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static TvServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tvserver");
            t.setDaemon(true);
            return t;
        });
        TvServer server;
        try {
            server = new TvServer(http, executor);
        } catch (IOException e) {
            http.stop(0);
            executor.shutdownNow();
            throw e;
        }
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:<port>/". */
    public String url() {
        return url;
    }

    /** The socket.io server the config's remote host names (SocketApi). */
    public SocketApi socket() {
        return api.socket;
    }

    /** The votes the players sent back (InteractiveApi), oldest first: member_id, vote_id, answers. */
    public List<com.google.gson.JsonObject> votes() {
        return api.interactive.votes;
    }

    public void stop() {
        api.socket.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    /** Every path asked for so far (with its query), in order: what the app and its player requested. */
    public List<String> requested() {
        return new ArrayList<>(requested);
    }

    /** The OTP issued by the last vnptid/check-login for this account (as typed at login), or null. */
    public String otpFor(String account) {
        synchronized (api) {
            return api.otpFor(account);
        }
    }

    /** The fields of each request the app sent to this path so far, oldest first (what a test checks the app asked for). */
    public List<Map<String, String>> requests(String path) {
        return requests.getOrDefault(path, List.of());
    }

    /** Moves the server's clock (the time its config answers give) on by d. */
    public void advanceClock(java.time.Duration d) {
        synchronized (api) {
            api.popups.clock = api.popups.clock.plus(d);
        }
    }

    /** The survey answers (answer_data) the profile has sent, as JSON. */
    public java.util.List<String> surveyAnswers(String profileId) {
        synchronized (api) {
            return api.popups.answersOf(profileId).stream().map(Object::toString).collect(java.util.stream.Collectors.toList());
        }
    }

    /** The content ids of the profile's playlist of this name, in order (empty when it has none). */
    public List<String> playlist(String profileId, String name) {
        synchronized (api) {
            return api.playlists.contents(profileId, name);
        }
    }

    /** The fields of each request a log server received at this path (e.g. "kafka/log-behaviour"), oldest first. */
    public List<Map<String, String>> logs(String path) {
        synchronized (api) {
            return api.misc.logs(path);
        }
    }

    public static void main(String[] args) throws Exception {
        TvServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("tvserver listening on " + server.url() + ", socket.io on " + server.socket().url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = normalize(ex.getRequestURI().getRawPath());
            if (path.startsWith("img/") && path.endsWith(".png")) {
                reply(ex, 200, "image/png", placeholderPng(path));
                return;
            }
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && !body.isBlank()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                params.putAll(parseForm(body));
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (!params.containsKey("session") && auth != null) {
                params.put("session", auth.replaceFirst("(?i)^Bearer\\s+", "").trim());
            }
            requests.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(params);
            JsonObject answer;
            synchronized (api) {
                answer = api.call(path, params);
            }
            requested.add(path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
            if (answer != null && answer.has("_reply")) {
                JsonObject r = answer.getAsJsonObject("_reply");
                reply(ex, r.get("status").getAsInt(), r.get("type").getAsString(), r.get("body").getAsString().getBytes(StandardCharsets.UTF_8));
            } else if (answer == null) {
                System.err.println("tvserver: no endpoint for " + ex.getRequestMethod() + " /" + path);
                reply(ex, 404, "text/plain; charset=utf-8",
                        ("no endpoint: /" + path).getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Drops slashes at the ends and doubled ones, and the API-version segment ("v3/", "v3_emc/", also after the EMC server's "emc/"). */
    static String normalize(String rawPath) {
        String p = rawPath == null ? "" : rawPath.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return p.replaceFirst("^(emc/)?v\\d+(_emc)?/", "$1");
    }

    /** Form or query fields; the app sends some values unencoded, so a bad escape is kept as it came. */
    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            m.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Every image the data names is one solid colour, picked from its name. */
    static byte[] placeholderPng(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.75f);
        for (int y = 0; y < 90; y++) {
            for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
