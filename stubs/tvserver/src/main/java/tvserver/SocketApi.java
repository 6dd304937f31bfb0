// Stand-in for the TV app's socket.io server (the real one can't be had): pairs phones with TVs by the code it issues, relays a paired phone's keys and text to its TV, counts the viewers playing (CCU) and records every event the TVs emit. It runs netty-socketio on 127.0.0.1.
package tvserver;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A TV connects with the query clientType, manufacturerId and memberId, a phone with clientType
 * PHONE and its phoneId. The TV asks for a pairing code (tv:generateCode); a phone that sends it
 * (phone:pair) is paired with that TV, which gets tv:pair. The phone's keys and text
 * (phone:sendKey, phone:sendText) reach its TV as tv:receiveKey and tv:receiveTextKeyboard; either
 * side ends the pairing (tv:unpair, phone:unpair, or its disconnection), and the other is told
 * (common:disconnectRemote to the TV). What the TV sends to its phone (tv:keyboard,
 * tv:inactiveKeyboard, tv:notification, tv:systemConfig) is relayed under the same name. A member
 * plays on at most max_ccu TVs at once: userPlayContent and updateExpireTimeContent answer
 * {status, message} (0: go on), userCloseContent ends the play. userStartInteractive opens the
 * interactive of interactive.json it names on that TV (openInteractive), a suggestion with its
 * contents from the catalog.
 */
public final class SocketApi {
    private static final Gson GSON = new Gson();
    /** The events a TV emits: each is recorded; the ones with a job here are handled too. */
    private static final List<String> TV_EVENTS = List.of("tv:generateCode", "tv:unpair", "tv:keyboard",
            "tv:inactiveKeyboard", "tv:notification", "tv:systemConfig", "getFingerprint", "userStartInteractive",
            "userCloseInteractive", "userPlayContent", "updateExpireTimeContent", "userCloseContent", "restoreServices");
    private static final List<String> RELAYED = List.of("tv:keyboard", "tv:inactiveKeyboard", "tv:notification", "tv:systemConfig");

    private final JsonObject data;
    private final JsonObject interactives;
    private final VodApi vod;
    private final SecureRandom random;
    private final int port;
    private SocketIOServer io;
    private final List<Map<String, String>> connections = new CopyOnWriteArrayList<>();
    private final Map<String, List<JsonObject>> events = new ConcurrentHashMap<>();
    private final List<String> issued = new CopyOnWriteArrayList<>();
    /** pairing code -> the TV that asked for it; TV <-> phone while paired. */
    private final Map<String, UUID> codes = new ConcurrentHashMap<>();
    private final Map<UUID, UUID> phoneOfTv = new ConcurrentHashMap<>();
    private final Map<UUID, UUID> tvOfPhone = new ConcurrentHashMap<>();
    /** member id -> the TVs playing for it. */
    private final Map<String, Set<UUID>> playing = new ConcurrentHashMap<>();

    /** Starts the socket server on a free port and points the config's remote host at it. */
    SocketApi(TvApi api) throws IOException {
        data = api.load("socket.json");
        interactives = api.load("interactive.json").getAsJsonObject("interactives");
        vod = api.vod;
        random = api.random;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        start();
        JsonObject getConfig = api.config.getAsJsonObject("get_config");
        JsonObject remote = data.getAsJsonObject("remote_controller_config").deepCopy();
        remote.addProperty("REMOTE_URL", url());
        remote.addProperty("REMOTE_URL_V2", url());
        getConfig.add("remote_controller_config", remote);
        getConfig.add("socket_config", data.get("socket_config").deepCopy());
    }

    /** "http://127.0.0.1:<port>": the socket host the config names. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** The query fields of each connection a TV made, oldest first. */
    public List<Map<String, String>> connections() {
        return connections;
    }

    /** The data of each event of this name the TVs emitted, oldest first. */
    public List<JsonObject> events(String name) {
        return events.getOrDefault(name, List.of());
    }

    /** The pairing codes issued, oldest first. */
    public List<String> issuedCodes() {
        return issued;
    }

    /** Stops and starts again on the same port: every connection drops, as when the server goes away. */
    public synchronized void restart() {
        io.stop();
        codes.clear();
        phoneOfTv.clear();
        tvOfPhone.clear();
        playing.clear();
        start();
    }

    public synchronized void stop() {
        io.stop();
    }

    private void start() {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);
        io.addConnectListener(client -> {
            if (!isPhone(client)) connections.add(query(client));
        });
        io.addDisconnectListener(this::dropped);
        for (String name : TV_EVENTS) {
            io.addEventListener(name, Map.class, (client, payload, ack) -> {
                JsonObject event = GSON.toJsonTree(payload).getAsJsonObject();
                events.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(event);
                onTvEvent(client, name, event, ack);
            });
        }
        io.addEventListener("phone:pair", Map.class, (client, payload, ack) ->
                ack.sendAckData(pair(client, GSON.toJsonTree(payload).getAsJsonObject())));
        io.addEventListener("phone:sendKey", Map.class, (client, payload, ack) ->
                toTv(client, "tv:receiveKey", TvApi.str(GSON.toJsonTree(payload).getAsJsonObject(), "keyCode")));
        io.addEventListener("phone:sendText", Map.class, (client, payload, ack) ->
                toTv(client, "tv:receiveTextKeyboard", TvApi.str(GSON.toJsonTree(payload).getAsJsonObject(), "text")));
        io.addEventListener("phone:unpair", Map.class, (client, payload, ack) -> unpairPhone(client.getSessionId()));
        // after a stop the port may take a moment to be free again
        for (int attempt = 1; ; attempt++) {
            try {
                io.start();
                return;
            } catch (RuntimeException e) {
                if (attempt == 20) throw e;
                try {
                    Thread.sleep(250);
                } catch (InterruptedException stopped) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
    }

    private void onTvEvent(SocketIOClient tv, String name, JsonObject event, AckRequest ack) {
        switch (name) {
            case "tv:generateCode":
                ack.sendAckData(Map.of("data", Map.of("authenCode", issueCode(tv))));
                break;
            case "tv:unpair":
                unpairTv(tv.getSessionId());
                break;
            case "userPlayContent":
                ack.sendAckData(play(tv, TvApi.str(event, "member_id")));
                break;
            case "updateExpireTimeContent":
                ack.sendAckData(playing.getOrDefault(TvApi.str(event, "member_id"), Set.of()).contains(tv.getSessionId())
                        ? ccu(0, "") : ccu(2, TvApi.str(data, "ccu_not_playing")));
                break;
            case "userStartInteractive":
                open(tv, TvApi.str(event.getAsJsonObject("interactive"), "interactive_id"));
                break;
            case "userCloseContent":
                playing.getOrDefault(TvApi.str(event, "member_id"), new HashSet<>()).remove(tv.getSessionId());
                break;
            default:
                if (RELAYED.contains(name)) {
                    UUID phone = phoneOfTv.get(tv.getSessionId());
                    SocketIOClient to = phone == null ? null : io.getClient(phone);
                    if (to != null) to.sendEvent(name, GSON.fromJson(event, Map.class));
                }
        }
    }

    /** The interactive of interactive.json with this id is opened on the TV (openInteractive): its id, type and vote or suggestion. */
    private void open(SocketIOClient tv, String id) {
        if (!interactives.has(id)) return;
        JsonObject open = interactives.getAsJsonObject(id).deepCopy();
        open.addProperty("interactive_id", id);
        if (open.has("contents")) open.add("contents", suggested(TvApi.str(open, "suggestion_id"), open.getAsJsonArray("contents")));
        tv.sendEvent("openInteractive", GSON.fromJson(open, Map.class));
    }

    /** A suggestion's contents (SuggestionModel.Content): the catalogue items with these ids (VodApi.item), in their order. */
    private JsonArray suggested(String suggestion, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject c = vod.item(id.getAsString());
            if (c == null) continue;
            String content = TvApi.str(c, "CONTENT_ID");
            out.add(TvApi.obj("suggestion_content_id", suggestion + "-" + content, "content_id", content,
                    "content_name", TvApi.str(c, "CONTENT_TITLE"), "content_type_id", TvApi.str(c, "TYPE_ID"),
                    "type_group", TvApi.str(c, "TYPE_GROUP"), "partition", TvApi.str(c, "PARTITION"),
                    "content_hor_poster", TvApi.str(c, "CONTENT_HOR_POSTER"), "content_ver_poster", TvApi.str(c, "CONTENT_VER_POSTER"),
                    "recommend", TvApi.str(c, "IS_RECOMMENDATION")));
        }
        return out;
    }

    /** A code of code_length digits that no waiting TV holds. */
    private String issueCode(SocketIOClient tv) {
        int length = data.get("code_length").getAsInt();
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < length; i++) b.append((char) ('0' + random.nextInt(10)));
            code = b.toString();
        } while (codes.containsKey(code));
        codes.values().remove(tv.getSessionId());
        codes.put(code, tv.getSessionId());
        issued.add(code);
        return code;
    }

    private Map<String, Object> pair(SocketIOClient phone, JsonObject request) {
        UUID tvId = codes.get(TvApi.str(request, "code"));
        SocketIOClient tv = tvId == null ? null : io.getClient(tvId);
        if (tv == null) return Map.of("result", 1, "message", TvApi.str(data, "wrong_code"));
        codes.remove(TvApi.str(request, "code"));
        unpairTv(tvId);
        phoneOfTv.put(tvId, phone.getSessionId());
        tvOfPhone.put(phone.getSessionId(), tvId);
        Map<String, String> pairData = new LinkedHashMap<>();
        pairData.put("phoneId", phone.getHandshakeData().getSingleUrlParam("phoneId"));
        pairData.put("deviceName", TvApi.str(request, "deviceName"));
        tv.sendEvent("tv:pair", Map.of("data", pairData));
        return Map.of("result", 0, "message", "");
    }

    private void toTv(SocketIOClient phone, String event, String keyCode) {
        UUID tvId = tvOfPhone.get(phone.getSessionId());
        SocketIOClient tv = tvId == null ? null : io.getClient(tvId);
        if (tv != null) tv.sendEvent(event, Map.of("data", Map.of("keyCode", keyCode)));
    }

    private void unpairTv(UUID tv) {
        UUID phone = phoneOfTv.remove(tv);
        if (phone == null) return;
        tvOfPhone.remove(phone);
        SocketIOClient to = io.getClient(phone);
        if (to != null) to.sendEvent("common:disconnectRemote", Map.of());
    }

    private void unpairPhone(UUID phone) {
        UUID tv = tvOfPhone.remove(phone);
        if (tv == null) return;
        phoneOfTv.remove(tv);
        SocketIOClient to = io.getClient(tv);
        if (to != null) to.sendEvent("common:disconnectRemote", Map.of("data", Map.of()));
    }

    private void dropped(SocketIOClient client) {
        if (isPhone(client)) {
            unpairPhone(client.getSessionId());
        } else {
            unpairTv(client.getSessionId());
            codes.values().remove(client.getSessionId());
            for (Set<UUID> tvs : playing.values()) tvs.remove(client.getSessionId());
        }
    }

    /** The member's play starts here unless it already plays on max_ccu other TVs. */
    private Map<String, Object> play(SocketIOClient tv, String member) {
        Set<UUID> tvs = playing.computeIfAbsent(member, k -> ConcurrentHashMap.newKeySet());
        if (!tvs.contains(tv.getSessionId()) && tvs.size() >= data.get("max_ccu").getAsInt()) {
            return ccu(2, TvApi.str(data, "ccu_exceeded"));
        }
        tvs.add(tv.getSessionId());
        return ccu(0, "");
    }

    private static Map<String, Object> ccu(int status, String message) {
        return Map.of("status", status, "message", message);
    }

    private static boolean isPhone(SocketIOClient client) {
        return "PHONE".equals(client.getHandshakeData().getSingleUrlParam("clientType"));
    }

    private static Map<String, String> query(SocketIOClient client) {
        Map<String, String> q = new LinkedHashMap<>();
        client.getHandshakeData().getUrlParams().forEach((k, v) -> q.put(k, v.isEmpty() ? "" : v.get(0)));
        return q;
    }

}
