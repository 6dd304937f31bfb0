package huphone;

import com.google.protobuf.ByteString;

import gb.xxy.hr.proto.data.ButtonEventData;
import gb.xxy.hr.proto.data.ChannelDescriptorData;
import gb.xxy.hr.proto.data.MediaChannelMetaDataOuterClass.MediaChannelMetaData;
import gb.xxy.hr.proto.data.NavigationChannelNextTurnDetailData.NextTurnDetail;
import gb.xxy.hr.proto.data.NavigationChannelNextTurnDistanceData.NextTurnDistnaceEvent;
import gb.xxy.hr.proto.data.RelativeInputEventData;
import gb.xxy.hr.proto.data.TouchEventData;
import gb.xxy.hr.proto.data.TouchLocationData;
import gb.xxy.hr.proto.enums.AudioFocusTypeEnum.AudioFocusType;
import gb.xxy.hr.proto.enums.NavigationChannelIdsEnum.NavigationChannel;
import gb.xxy.hr.proto.enums.SensorTypeEnum.SensorType;
import gb.xxy.hr.proto.ids.AVChannelMessageIdsEnum.AVChannelMessage;
import gb.xxy.hr.proto.ids.ControlMessageIdsEnum.ControlMessage;
import gb.xxy.hr.proto.ids.InputChannelMessageIdsEnum.InputChannelMessage;
import gb.xxy.hr.proto.enums.AVChannelSetupStatusEnum;
import gb.xxy.hr.proto.enums.VideoFocusModeEnum;
import gb.xxy.hr.proto.messages.AVChannelSetupResponseMessage;
import gb.xxy.hr.proto.messages.AVChannelStartIndicationMessage;
import gb.xxy.hr.proto.messages.AVInputOpenRequestMessage.AVInputOpenRequest;
import gb.xxy.hr.proto.messages.AudioFocusRequestMessage.AudioFocusRequest;
import gb.xxy.hr.proto.messages.AudioFocusResponseMessage.AudioFocusResponse;
import gb.xxy.hr.proto.messages.ChannelOpenRequestMessage;
import gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication;
import gb.xxy.hr.proto.messages.NavigationFocusResponseMessage.NavigationFocusResponse;
import gb.xxy.hr.proto.messages.PingRequestMessage;
import gb.xxy.hr.proto.messages.PingResponseMessage;
import gb.xxy.hr.proto.messages.SensorEventIndicationMessage.SensorEventIndication;
import gb.xxy.hr.proto.messages.SensorStartRequestMessage.SensorStartRequest;
import gb.xxy.hr.proto.messages.ServiceDiscoveryResponseMessage;
import gb.xxy.hr.proto.messages.VideoFocusIndicationMessage;
import gb.xxy.hr.proto.messages.WifiInfoRequestMessage.WifiInfoRequest;
import gb.xxy.hr.proto.messages.WifiSecurityResponseMessage.WifiSecurityReponse;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.TrustManagerFactory;

/**
 * STAND-IN for the phone (a device): the phone side of the head unit's projection link, written
 * from the head unit's code (TransporterService, AAMessage, NioSSL, MessageProcessor and the
 * message processors). The link is a TCP connection the head unit makes (the phone listens on
 * 127.0.0.1:port: Self mode, or Wi-Fi with the unit pointed at this machine), one the phone makes
 * to the unit's own server (connect: listener mode, or after the Bluetooth set-up, overBluetooth),
 * or a pair of streams (USB, through the tests' shadowed USB connection). On it the phone:
 * sends its hello (version 1.1) in a plain control frame; does the TLS handshake as the client,
 * trusting only the head unit's certificate; asks for the service discovery; opens every channel
 * the response offers; pings once; answers the head unit's pings; binds the input channel; sets
 * the video channel up and, once the head unit gives it video focus, starts it and sends the
 * H.264 units it was given (split over several frames when large), counting the acks. It records
 * the input events, sensor data, microphone audio and focus answers the unit sends, and on demand
 * (the start command's phone:NAME steps, or the tests) plays audio on the media, guidance and
 * system channels, opens and closes the microphone, sends media info and a navigation turn, asks
 * for the sensors, or says bye-bye by ending the link.
 * Frames: [channel][flags][length16](+ total length32 on a FIRST frame)[body]; body = 16-bit
 * message id + protobuf (or media), TLS-encrypted after the handshake (flag 8).
 */
public class Phone implements Closeable {
    private static final int FLAG_FIRST = 1, FLAG_LAST = 2, FLAG_ALL = 3, FLAG_CONTROL = 4, FLAG_ENCRYPTED = 8;
    private static final int MAX_FRAME_BODY = 4096;
    private static final int SESSION = 7;
    /** Channels as the head unit's service discovery numbers them (BuildCarConfig). */
    public static final int MIC = 4, MEDIA_AUDIO = 5, SYSTEM_AUDIO = 6, GUIDANCE_AUDIO = 7, MEDIA_INFO = 9, NAVIGATION = 10;
    private static final int SENSOR_START_REQUEST = 32769, SENSOR_START_RESPONSE = 32770, SENSOR_EVENT = 32771;
    private static final int MEDIA_INFO_PART = 0x8003, MEDIA_INFO_END = 0x8001, NAV_TURN = 32772, NAV_DISTANCE = 32773;

    /** The Bluetooth set-up's frames from the phone: the security info asked for, the exchange's end (any type but 2). */
    private static final int WIFI_SECURITY_REQUEST = 2, WIFI_SETUP_DONE = 4;

    private interface Link {
        void open() throws Exception;
    }

    private final ServerSocket server;
    private final X509Certificate headUnit;
    private final List<byte[]> video;
    private final Thread thread;
    private volatile Closeable link;
    private SSLEngine tls;
    private ByteBuffer handshakeIn = ByteBuffer.allocate(0);
    private DataInputStream in;
    private OutputStream out;
    private int micFramesWanted;

    /** The head unit's service discovery response, once it came. */
    public volatile ServiceDiscoveryResponseMessage.ServiceDiscoveryResponse serviceDiscovery;
    public final Set<Integer> openedChannels = ConcurrentHashMap.newKeySet();
    public volatile long pingAnswer = -1;
    public volatile int pingsAnswered;
    public volatile int videoConfig = -1;
    public volatile int videoAcks;
    public volatile int inputEvents;
    /** What the unit's input events said: "touch PRESS 400,234", "key 85 down", "scroll -1". */
    public final List<String> inputs = Collections.synchronizedList(new ArrayList<>());
    /** Media acks per audio channel, and the audio focus states the unit answered. */
    public final Map<Integer, Integer> audioAcks = new ConcurrentHashMap<>();
    public final List<String> audioFocus = Collections.synchronizedList(new ArrayList<>());
    public volatile int navigationFocus = -1;
    /** The microphone: open answered, PCM bytes received (while open / after the phone closed it). */
    public volatile boolean micOpened, micClosed;
    public volatile int micFrames, micBytes, micBytesAfterClose, micPeak;
    /** Sensors: start requests answered, and the data the unit sent. */
    public volatile int sensorStarts;
    public final List<Boolean> nightModes = Collections.synchronizedList(new ArrayList<>());
    public final List<Integer> speeds = Collections.synchronizedList(new ArrayList<>());
    public volatile String gps;
    /** The unit's closing message (its bytes are blank in the unit's code), then the link's end. */
    public volatile boolean closingMessage;
    /** What the unit sent in the Bluetooth set-up (overBluetooth): where its server is, and the network to join. */
    public volatile WifiInfoRequest wifiRequest;
    public volatile WifiSecurityReponse wifiSecurity;
    public final CountDownLatch handshakeDone = new CountDownLatch(1);
    public final CountDownLatch videoSent = new CountDownLatch(1);
    public final CountDownLatch linkClosed = new CountDownLatch(1);
    public volatile Throwable failure;

    /** Listens at once on 127.0.0.1:port for the head unit; video = the H.264 units (Annex B) to send. */
    public Phone(int port, X509Certificate headUnit, List<byte[]> video) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.headUnit = headUnit;
        this.video = video;
        thread = start(() -> {
            Socket s = server.accept();
            link = s;
            in = new DataInputStream(s.getInputStream());
            out = s.getOutputStream();
        });
    }

    /** Connects to the head unit's own server at host:port (listener mode, Bluetooth set-up). */
    public Phone(String host, int port, X509Certificate headUnit, List<byte[]> video) {
        server = null;
        this.headUnit = headUnit;
        this.video = video;
        thread = start(() -> connect(host, port));
    }

    /**
     * The phone's end of the unit's Bluetooth set-up (BTInit's RFCOMM link, as its two streams), on
     * the phone's own thread: reads the unit's WifiInfoRequest (type 1), asks for the security info
     * (type 2), reads the WifiSecurityResponse (type 3), ends the exchange (type 4), then joins the
     * unit's server at the request's port on 127.0.0.1 only (the network the unit names is this
     * machine; nothing goes to the request's address). Frames: [length16][type16][protobuf].
     */
    public static Phone overBluetooth(InputStream fromUnit, OutputStream toUnit, X509Certificate headUnit, List<byte[]> video) {
        return new Phone(headUnit, video, phone -> () -> {
            phone.link = fromUnit;
            DataInputStream rfcomm = new DataInputStream(fromUnit);
            phone.wifiRequest = WifiInfoRequest.parseFrom(setupFrame(rfcomm, 1));
            toUnit.write(new byte[]{0, 0, 0, WIFI_SECURITY_REQUEST});
            toUnit.flush();
            phone.wifiSecurity = WifiSecurityReponse.parseFrom(setupFrame(rfcomm, 3));
            toUnit.write(new byte[]{0, 0, 0, WIFI_SETUP_DONE});
            toUnit.flush();
            phone.connect("127.0.0.1", phone.wifiRequest.getPort());
        });
    }

    private Phone(X509Certificate headUnit, List<byte[]> video, Function<Phone, Link> opener) {
        server = null;
        this.headUnit = headUnit;
        this.video = video;
        thread = start(opener.apply(this));
    }

    /** One frame of the unit's Bluetooth set-up, which must be of the given type; its protobuf. */
    private static byte[] setupFrame(DataInputStream rfcomm, int type) throws IOException {
        byte[] body = new byte[rfcomm.readUnsignedShort()];
        int sent = rfcomm.readUnsignedShort();
        rfcomm.readFully(body);
        if (sent != type) throw new IllegalStateException("the unit sent a set-up frame of type " + sent + ", not " + type);
        return body;
    }

    /** Connects to the unit's server at host:port, once it listens (at most 20 s). */
    private void connect(String host, int port) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(100)) {
            try {
                Socket s = new Socket(host, port);
                link = s;
                in = new DataInputStream(s.getInputStream());
                out = s.getOutputStream();
                return;
            } catch (ConnectException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    /** Speaks over a link given as streams (USB: the bulk transfers of the unit's accessory). */
    public Phone(InputStream fromUnit, OutputStream toUnit, X509Certificate headUnit, List<byte[]> video) {
        server = null;
        this.headUnit = headUnit;
        this.video = video;
        thread = start(() -> {
            link = fromUnit;
            in = new DataInputStream(fromUnit);
            out = toUnit;
        });
    }

    private Thread start(Link opener) {
        Thread t = new Thread(() -> run(opener), "phone-stand-in");
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Splits an H.264 stream (Annex B) on its 00 00 00 01 start codes, keeping them. */
    public static List<byte[]> units(byte[] stream) {
        List<byte[]> units = new ArrayList<>();
        int start = -1;
        for (int i = 0; i + 3 < stream.length; i++) {
            if (stream[i] == 0 && stream[i + 1] == 0 && stream[i + 2] == 0 && stream[i + 3] == 1) {
                if (start >= 0) units.add(Arrays.copyOfRange(stream, start, i));
                start = i;
            }
        }
        if (start >= 0 && stream.length - start > 4) units.add(Arrays.copyOfRange(stream, start, stream.length));
        return units;
    }

    private void run(Link opener) {
        try {
            opener.open();
            send(0, FLAG_ALL, ControlMessage.Enum.VERSION_RESPONSE.getNumber(), new byte[]{0, 1, 0, 1, 0, 0}, false);
            handshake(in);
            handshakeDone.countDown();
            send(0, FLAG_ALL, ControlMessage.Enum.SERVICE_DISCOVERY_REQUEST.getNumber(), new byte[0], true);
            while (true) {
                Frame f = read(in);
                handle(f);
            }
        } catch (Throwable t) {
            if (!(t instanceof IOException) && link != null) failure = t;
        } finally {
            linkClosed.countDown();
        }
    }

    /** Does one of the start command's phone:NAME steps (audio, mic, media, nav, sensors, byebye). */
    public void act(String name) throws Exception {
        switch (name) {
            case "audio": playAudio(); break;
            case "mic": openMic(3); break;
            case "media": mediaInfo("Road Song", "The Stand-ins", "Test Drive", 215); break;
            case "nav": navigate("High Street", NavigationChannel.NextEvent.TURN, NavigationChannel.Side.LEFT, 250, 30); break;
            case "sensors": askSensors(SensorType.Enum.DRIVING_STATUS, SensorType.Enum.LOCATION, SensorType.Enum.NIGHT_DATA, SensorType.Enum.CAR_SPEED); break;
            case "byebye": byeBye(); break;
            default: throw new IllegalArgumentException("the phone stand-in cannot " + name);
        }
    }

    /**
     * Asks for audio focus, then plays a 440 Hz tone on the media (48 kHz stereo), guidance and
     * system (16 kHz mono) channels the unit offered: set-up, start, 100 ms of PCM in 20 ms
     * messages (each acked), stop; then gives the focus back.
     */
    public void playAudio() throws Exception {
        focus(AudioFocusType.Enum.GAIN);
        for (int channel : new int[]{MEDIA_AUDIO, GUIDANCE_AUDIO, SYSTEM_AUDIO}) {
            if (!openedChannels.contains(channel)) continue;
            int rate = channel == MEDIA_AUDIO ? 48000 : 16000, channels = channel == MEDIA_AUDIO ? 2 : 1;
            send(channel, FLAG_ALL, AVChannelMessage.Enum.SETUP_REQUEST.getNumber(), new byte[0], true);
            send(channel, FLAG_ALL, AVChannelMessage.Enum.START_INDICATION.getNumber(),
                    AVChannelStartIndicationMessage.AVChannelStartIndication.newBuilder().setSession(SESSION).setConfig(0).build().toByteArray(), true);
            long time = System.nanoTime() / 1000;
            for (int part = 0; part < 5; part++, time += 20000) {
                byte[] pcm = tone(rate, channels, part * rate / 50, rate / 50);
                send(channel, FLAG_ALL, AVChannelMessage.Enum.AV_MEDIA_WITH_TIMESTAMP_INDICATION.getNumber(),
                        ByteBuffer.allocate(8 + pcm.length).putLong(time).put(pcm).array(), true);
            }
            send(channel, FLAG_ALL, AVChannelMessage.Enum.STOP_INDICATION.getNumber(), new byte[0], true);
        }
        focus(AudioFocusType.Enum.RELEASE);
    }

    private void focus(AudioFocusType.Enum type) throws Exception {
        send(0, FLAG_ALL, ControlMessage.Enum.AUDIO_FOCUS_REQUEST.getNumber(), AudioFocusRequest.newBuilder().setAudioFocusType(type).build().toByteArray(), true);
    }

    /** 16-bit little-endian PCM of a 440 Hz tone, frames [from, from + count). */
    private static byte[] tone(int rate, int channels, int from, int count) {
        ByteBuffer pcm = ByteBuffer.allocate(count * channels * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (int i = from; i < from + count; i++) {
            short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate));
            for (int c = 0; c < channels; c++) pcm.putShort(sample);
        }
        return pcm.array();
    }

    /** Sets the microphone channel up and opens it; closes it again once frames PCM messages came. */
    public void openMic(int frames) throws Exception {
        micFramesWanted = frames;
        send(MIC, FLAG_ALL, AVChannelMessage.Enum.SETUP_REQUEST.getNumber(), new byte[0], true);
        send(MIC, FLAG_ALL, AVChannelMessage.Enum.AV_INPUT_OPEN_REQUEST.getNumber(), AVInputOpenRequest.newBuilder().setOpen(true).build().toByteArray(), true);
    }

    /** The song now playing: its metadata in a 0x8003 message, then 0x8001 to show it. */
    public void mediaInfo(String song, String artist, String album, int seconds) throws Exception {
        byte[] meta = MediaChannelMetaData.newBuilder().setSong(song).setArtist(artist).setAlbum(album).setDuration(seconds).build().toByteArray();
        send(MEDIA_INFO, FLAG_ALL, MEDIA_INFO_PART, meta, true);
        send(MEDIA_INFO, FLAG_ALL, MEDIA_INFO_END, new byte[0], true);
    }

    /** Asks for navigation focus, then sends the next turn and the distance to it. */
    public void navigate(String road, NavigationChannel.NextEvent event, NavigationChannel.Side side, int metres, int seconds) throws Exception {
        send(0, FLAG_ALL, ControlMessage.Enum.NAVIGATION_FOCUS_REQUEST.getNumber(), new byte[0], true);
        send(NAVIGATION, FLAG_ALL, NAV_TURN, NextTurnDetail.newBuilder().setRoad(road).setSide(side).setNextevent(event)
                .setTurngraph(ByteString.EMPTY).build().toByteArray(), true);
        send(NAVIGATION, FLAG_ALL, NAV_DISTANCE, NextTurnDistnaceEvent.newBuilder().setDistance(metres).setTime(seconds).build().toByteArray(), true);
    }

    /** Asks the unit to start sending the given sensors. */
    public void askSensors(SensorType.Enum... types) throws Exception {
        for (SensorType.Enum type : types) {
            send(2, FLAG_ALL, SENSOR_START_REQUEST, SensorStartRequest.newBuilder().setType(type).build().toByteArray(), true);
        }
    }

    /** Ends the session from the phone's side: the link is closed. */
    public void byeBye() throws IOException {
        Closeable l = link;
        if (l != null) l.close();
    }

    private void handle(Frame f) throws Exception {
        int id = f.id();
        byte[] pb = f.protobuf();
        if (f.channel == 0) {
            if (f.body.length == 0) {
                closingMessage = true;
            } else if (id == ControlMessage.Enum.SERVICE_DISCOVERY_RESPONSE.getNumber()) {
                serviceDiscovery = ServiceDiscoveryResponseMessage.ServiceDiscoveryResponse.parseFrom(pb);
                for (ChannelDescriptorData.ChannelDescriptor c : serviceDiscovery.getChannelsList()) {
                    send(c.getChannelId(), FLAG_CONTROL | FLAG_ALL, ControlMessage.Enum.CHANNEL_OPEN_REQUEST.getNumber(),
                            ChannelOpenRequestMessage.ChannelOpenRequest.newBuilder().setPriority(0).setChannelId(c.getChannelId()).build().toByteArray(), true);
                }
                send(0, FLAG_ALL, ControlMessage.Enum.PING_REQUEST.getNumber(),
                        PingRequestMessage.PingRequest.newBuilder().setTimestamp(42).build().toByteArray(), true);
            } else if (id == ControlMessage.Enum.PING_REQUEST.getNumber()) {
                long time = PingRequestMessage.PingRequest.parseFrom(pb).getTimestamp();
                send(0, FLAG_ALL, ControlMessage.Enum.PING_RESPONSE.getNumber(),
                        PingResponseMessage.PingResponse.newBuilder().setTimestamp(time).build().toByteArray(), true);
                pingsAnswered++;
            } else if (id == ControlMessage.Enum.PING_RESPONSE.getNumber()) {
                pingAnswer = PingResponseMessage.PingResponse.parseFrom(pb).getTimestamp();
            } else if (id == ControlMessage.Enum.AUDIO_FOCUS_RESPONSE.getNumber()) {
                audioFocus.add(AudioFocusResponse.parseFrom(pb).getAudioFocusState().name());
            } else if (id == ControlMessage.Enum.NAVIGATION_FOCUS_RESPONSE.getNumber()) {
                navigationFocus = NavigationFocusResponse.parseFrom(pb).getType();
            }
        } else if ((f.flags & FLAG_CONTROL) != 0 && id == ControlMessage.Enum.CHANNEL_OPEN_RESPONSE.getNumber()) {
            openedChannels.add(f.channel);
            if (f.channel == 1) {
                send(1, FLAG_ALL, InputChannelMessage.Enum.BINDING_REQUEST.getNumber(), new byte[0], true);
            } else if (f.channel == 3) {
                send(3, FLAG_ALL, AVChannelMessage.Enum.SETUP_REQUEST.getNumber(), new byte[0], true);
            }
        } else if (f.channel == 1 && id == InputChannelMessage.Enum.INPUT_EVENT_INDICATION.getNumber()) {
            input(InputEventIndication.parseFrom(pb));
        } else if (f.channel == 2) {
            if (id == SENSOR_START_RESPONSE) sensorStarts++;
            if (id == SENSOR_EVENT) sensors(SensorEventIndication.parseFrom(pb));
        } else if (f.channel == 3 && id == AVChannelMessage.Enum.SETUP_RESPONSE.getNumber()) {
            AVChannelSetupResponseMessage.AVChannelSetupResponse setup = AVChannelSetupResponseMessage.AVChannelSetupResponse.parseFrom(pb);
            if (setup.getMediaStatus() == AVChannelSetupStatusEnum.AVChannelSetupStatus.Enum.OK) videoConfig = setup.getConfigs(0);
        } else if (f.channel == 3 && id == AVChannelMessage.Enum.VIDEO_FOCUS_INDICATION.getNumber()) {
            VideoFocusIndicationMessage.VideoFocusIndication focus = VideoFocusIndicationMessage.VideoFocusIndication.parseFrom(pb);
            if (focus.getFocusMode() == VideoFocusModeEnum.VideoFocusMode.Enum.FOCUSED && videoSent.getCount() > 0) sendVideo();
        } else if (f.channel == 3 && id == AVChannelMessage.Enum.AV_MEDIA_ACK_INDICATION.getNumber()) {
            videoAcks++;
        } else if (id == AVChannelMessage.Enum.AV_MEDIA_ACK_INDICATION.getNumber()) {
            audioAcks.merge(f.channel, 1, Integer::sum);
        } else if (f.channel == MIC && id == AVChannelMessage.Enum.AV_INPUT_OPEN_RESPONSE.getNumber()) {
            micOpened = true;
        } else if (f.channel == MIC && id == AVChannelMessage.Enum.AV_MEDIA_WITH_TIMESTAMP_INDICATION.getNumber()) {
            int pcm = f.body.length - 10; // id, timestamp
            if (micClosed) {
                micBytesAfterClose += pcm;
            } else {
                micBytes += pcm;
                for (int i = 10; i + 1 < f.body.length; i += 2) micPeak = Math.max(micPeak, Math.abs((short) ((f.body[i] & 0xFF) | f.body[i + 1] << 8)));
                if (++micFrames == micFramesWanted) {
                    micClosed = true;
                    send(MIC, FLAG_ALL, AVChannelMessage.Enum.AV_INPUT_OPEN_REQUEST.getNumber(), AVInputOpenRequest.newBuilder().setOpen(false).build().toByteArray(), true);
                }
            }
        }
    }

    private void input(InputEventIndication event) {
        inputEvents++;
        if (event.hasTouchEvent()) {
            TouchEventData.TouchEvent touch = event.getTouchEvent();
            TouchLocationData.TouchLocation at = touch.getTouchLocation(touch.getActionIndex());
            inputs.add("touch " + touch.getTouchAction() + " " + at.getX() + "," + at.getY());
        }
        for (ButtonEventData.ButtonEvent key : event.getButtonEvent().getButtonEventsList()) {
            inputs.add("key " + key.getScanCode() + (key.getIsPressed() ? " down" : " up"));
        }
        for (RelativeInputEventData.RelativeInputEvent step : event.getRelativeInputEvent().getRelativeInputEventsList()) {
            inputs.add("scroll " + step.getDelta());
        }
    }

    private void sensors(SensorEventIndication event) {
        event.getNightModeList().forEach(n -> nightModes.add(n.getIsNight()));
        event.getSpeedList().forEach(v -> speeds.add(v.getSpeed()));
        event.getGpsLocationList().forEach(g -> gps = g.getLatitude() / 1e7 + "," + g.getLongitude() / 1e7);
    }

    /** One line for the start command's console: how far the phone got and what it received. */
    public String status() {
        String setup = wifiRequest == null ? "" : "Bluetooth set-up: WifiInfoRequest " + wifiRequest.getIpAddress() + ":" + wifiRequest.getPort()
                + (wifiSecurity == null ? "" : ", WifiSecurityResponse ssid " + wifiSecurity.getSsid() + ", key " + wifiSecurity.getKey()
                + ", bssid " + wifiSecurity.getBssid() + " " + wifiSecurity.getSecurityMode() + " " + wifiSecurity.getAccessPointType()) + "; ";
        if (handshakeDone.getCount() > 0) return setup + "phone: waiting for the head unit";
        return setup + "phone: " + (linkClosed.getCount() == 0 ? "link closed" + (closingMessage ? " (the unit's closing message came)" : "") : "linked")
                + ", channels open " + openedChannels + ", video frames acked " + videoAcks
                + (inputs.isEmpty() ? "" : ", input " + inputs.subList(Math.max(0, inputs.size() - 4), inputs.size()))
                + (audioAcks.isEmpty() ? "" : ", audio acked " + audioAcks + ", focus " + audioFocus)
                + (micOpened ? ", mic " + micBytes + " bytes in " + micFrames + " messages" + (micClosed ? ", closed" : "") : "")
                + (navigationFocus >= 0 ? ", navigation focus " + navigationFocus : "")
                + (sensorStarts > 0 ? ", sensors started " + sensorStarts + " (night " + nightModes + ", speed " + speeds + ", gps " + gps + ")" : "")
                + ", pings answered " + pingsAnswered;
    }

    private void sendVideo() throws Exception {
        send(3, FLAG_ALL, AVChannelMessage.Enum.START_INDICATION.getNumber(),
                AVChannelStartIndicationMessage.AVChannelStartIndication.newBuilder().setSession(SESSION).setConfig(Math.max(videoConfig, 0)).build().toByteArray(), true);
        long time = System.nanoTime() / 1000;
        for (byte[] unit : video) {
            byte[] media = ByteBuffer.allocate(8 + unit.length).putLong(time).put(unit).array();
            send(3, FLAG_ALL, AVChannelMessage.Enum.AV_MEDIA_WITH_TIMESTAMP_INDICATION.getNumber(), media, true);
            time += 33333;
        }
        videoSent.countDown();
    }

    /** Sends one message, in several frames (FIRST, middle, LAST) when its body is large. */
    private synchronized void send(int channel, int flags, int id, byte[] protobuf, boolean encrypted) throws Exception {
        byte[] body = ByteBuffer.allocate(2 + protobuf.length).putShort((short) id).put(protobuf).array();
        if (body.length <= MAX_FRAME_BODY) {
            frame(channel, flags, body, 0, body.length, -1, encrypted);
            return;
        }
        for (int off = 0; off < body.length; off += MAX_FRAME_BODY) {
            int len = Math.min(MAX_FRAME_BODY, body.length - off);
            int part = (flags & ~FLAG_ALL) | (off == 0 ? FLAG_FIRST : 0) | (off + len == body.length ? FLAG_LAST : 0);
            frame(channel, part, body, off, len, off == 0 ? body.length : -1, encrypted);
        }
    }

    private void frame(int channel, int flags, byte[] body, int off, int len, int total, boolean encrypted) throws Exception {
        byte[] part = Arrays.copyOfRange(body, off, off + len);
        if (encrypted) {
            part = wrap(part);
            flags |= FLAG_ENCRYPTED;
        }
        ByteBuffer frame = ByteBuffer.allocate(4 + (total >= 0 ? 4 : 0) + part.length);
        frame.put((byte) channel).put((byte) flags).putShort((short) part.length);
        if (total >= 0) frame.putInt(total);
        out.write(frame.put(part).array());
        out.flush();
    }

    private Frame read(DataInputStream in) throws Exception {
        int channel = in.readUnsignedByte();
        int flags = in.readUnsignedByte();
        int length = in.readUnsignedShort();
        if ((flags & FLAG_ALL) == FLAG_FIRST) in.readInt();
        byte[] body = new byte[length];
        in.readFully(body);
        if ((flags & FLAG_ENCRYPTED) != 0) body = unwrap(body);
        return new Frame(channel, flags & ~FLAG_ENCRYPTED, body);
    }

    /** TLS client: trusts the head unit's certificate and nothing else. */
    private void handshake(DataInputStream in) throws Exception {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("headunit", headUnit);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        tls = context.createSSLEngine();
        tls.setUseClientMode(true);
        tls.beginHandshake();
        ByteBuffer app = ByteBuffer.allocate(tls.getSession().getApplicationBufferSize());
        while (true) {
            switch (tls.getHandshakeStatus()) {
                case NEED_WRAP: {
                    ByteBuffer net = ByteBuffer.allocate(tls.getSession().getPacketBufferSize());
                    tls.wrap(ByteBuffer.allocate(0), net);
                    net.flip();
                    byte[] records = new byte[net.remaining()];
                    net.get(records);
                    send(0, FLAG_ALL, ControlMessage.Enum.SSL_HANDSHAKE.getNumber(), records, false);
                    break;
                }
                case NEED_UNWRAP: {
                    if (!handshakeIn.hasRemaining()) moreHandshake(in);
                    app.clear();
                    SSLEngineResult r = tls.unwrap(handshakeIn, app);
                    if (r.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW) moreHandshake(in);
                    else if (r.getStatus() != SSLEngineResult.Status.OK) throw new IOException("TLS: " + r.getStatus());
                    break;
                }
                case NEED_TASK: {
                    Runnable task;
                    while ((task = tls.getDelegatedTask()) != null) task.run();
                    break;
                }
                default:
                    return;
            }
        }
    }

    private void moreHandshake(DataInputStream in) throws Exception {
        Frame f = read(in);
        if (f.channel != 0 || f.id() != ControlMessage.Enum.SSL_HANDSHAKE.getNumber()) throw new IOException("not a handshake frame");
        ByteBuffer joined = ByteBuffer.allocate(handshakeIn.remaining() + f.body.length - 2);
        joined.put(handshakeIn).put(f.body, 2, f.body.length - 2).flip();
        handshakeIn = joined;
    }

    private byte[] wrap(byte[] plain) throws IOException {
        ByteBuffer src = ByteBuffer.wrap(plain);
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        ByteBuffer net = ByteBuffer.allocate(tls.getSession().getPacketBufferSize());
        do {
            net.clear();
            if (tls.wrap(src, net).getStatus() != SSLEngineResult.Status.OK) throw new IOException("TLS wrap");
            records.write(net.array(), 0, net.position());
        } while (src.hasRemaining());
        return records.toByteArray();
    }

    private byte[] unwrap(byte[] cipher) throws IOException {
        ByteBuffer src = ByteBuffer.wrap(cipher);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        ByteBuffer app = ByteBuffer.allocate(tls.getSession().getApplicationBufferSize());
        while (src.hasRemaining()) {
            app.clear();
            if (tls.unwrap(src, app).getStatus() != SSLEngineResult.Status.OK) throw new IOException("TLS unwrap");
            plain.write(app.array(), 0, app.position());
        }
        return plain.toByteArray();
    }

    public boolean await(CountDownLatch latch, long seconds) throws InterruptedException {
        return latch.await(seconds, TimeUnit.SECONDS);
    }

    @Override
    public void close() throws IOException {
        if (server != null) server.close();
        Closeable l = link;
        if (l != null) l.close();
    }

    private static final class Frame {
        final int channel;
        final int flags;
        final byte[] body;

        Frame(int channel, int flags, byte[] body) {
            this.channel = channel;
            this.flags = flags;
            this.body = body;
        }

        int id() {
            return body.length >= 2 ? ((body[0] & 0xFF) << 8) | (body[1] & 0xFF) : -1;
        }

        byte[] protobuf() {
            return Arrays.copyOfRange(body, Math.min(2, body.length), body.length);
        }
    }
}
