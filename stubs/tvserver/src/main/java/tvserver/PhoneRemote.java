// Stand-in for the phone that works as the TV's remote control (a device): a socket.io client of the socket server (SocketApi) that pairs with the code the TV shows, sends keys and text, and keeps what the server sends it.
package tvserver;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Connects as clientType PHONE with its phoneId; the events its TV relays are kept by name. */
public final class PhoneRemote implements AutoCloseable {
    private static final List<String> FROM_TV = List.of("common:disconnectRemote", "tv:keyboard",
            "tv:inactiveKeyboard", "tv:notification", "tv:systemConfig");

    private final Socket socket;
    private final Map<String, List<String>> received = new ConcurrentHashMap<>();

    public PhoneRemote(String socketUrl, String phoneId) throws IOException, InterruptedException, URISyntaxException {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.transports = new String[] {"websocket"};
        options.query = "clientType=PHONE&phoneId=" + phoneId;
        socket = IO.socket(socketUrl, options);
        CountDownLatch connected = new CountDownLatch(1);
        socket.on(Socket.EVENT_CONNECT, args -> connected.countDown());
        for (String event : FROM_TV) {
            socket.on(event, args -> received.computeIfAbsent(event, k -> new CopyOnWriteArrayList<>())
                    .add(args.length > 0 ? String.valueOf(args[0]) : ""));
        }
        socket.connect();
        if (!connected.await(10, TimeUnit.SECONDS)) throw new IOException("phone: no connection to " + socketUrl);
    }

    /** Sends the code typed on the phone; true when the server paired the phone with that code's TV. */
    public boolean pair(String code, String deviceName) throws InterruptedException {
        BlockingQueue<Object> answer = new ArrayBlockingQueue<>(1);
        socket.emit("phone:pair", new JSONObject(Map.of("code", code, "deviceName", deviceName)),
                (Ack) args -> answer.offer(args.length > 0 ? args[0] : ""));
        Object result = answer.poll(10, TimeUnit.SECONDS);
        return result instanceof JSONObject && ((JSONObject) result).optInt("result", -1) == 0;
    }

    /** A remote key, by its name (KEY_UP, KEY_ENTER, KEY_VOD, ...). */
    public void sendKey(String key) {
        socket.emit("phone:sendKey", new JSONObject(Map.of("keyCode", key)));
    }

    /** Text typed on the phone's keyboard. */
    public void sendText(String text) {
        socket.emit("phone:sendText", new JSONObject(Map.of("text", text)));
    }

    /** Ends the pairing from the phone. */
    public void unpair() {
        socket.emit("phone:unpair", new JSONObject());
    }

    /** What the server sent the phone under this event name, oldest first. */
    public List<String> received(String event) {
        return received.getOrDefault(event, List.of());
    }

    @Override
    public void close() {
        socket.close();
    }
}
