package huphone;

import gb.xxy.hr.proto.data.ChannelDescriptorData;
import gb.xxy.hr.proto.ids.AVChannelMessageIdsEnum.AVChannelMessage;
import gb.xxy.hr.proto.ids.ControlMessageIdsEnum.ControlMessage;
import gb.xxy.hr.proto.ids.InputChannelMessageIdsEnum.InputChannelMessage;
import gb.xxy.hr.proto.enums.AVChannelSetupStatusEnum;
import gb.xxy.hr.proto.enums.VideoFocusModeEnum;
import gb.xxy.hr.proto.messages.AVChannelSetupResponseMessage;
import gb.xxy.hr.proto.messages.AVChannelStartIndicationMessage;
import gb.xxy.hr.proto.messages.ChannelOpenRequestMessage;
import gb.xxy.hr.proto.messages.PingRequestMessage;
import gb.xxy.hr.proto.messages.PingResponseMessage;
import gb.xxy.hr.proto.messages.ServiceDiscoveryResponseMessage;
import gb.xxy.hr.proto.messages.VideoFocusIndicationMessage;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.TrustManagerFactory;

/**
 * STAND-IN for the phone (a device): the phone side of the head unit's projection link, written
 * from the head unit's code (TransporterService, AAMessage, NioSSL, MessageProcessor and the
 * message processors). It listens on 127.0.0.1:port for one head unit, then:
 * sends its hello (version 1.1) in a plain control frame; does the TLS handshake as the client,
 * trusting only the head unit's certificate; asks for the service discovery; opens every channel
 * the response offers; pings once; answers the head unit's pings; binds the input channel; sets
 * the video channel up and, once the head unit gives it video focus, starts it and sends the
 * H.264 units it was given (split over several frames when large), counting the acks.
 * Frames: [channel][flags][length16](+ total length32 on a FIRST frame)[body]; body = 16-bit
 * message id + protobuf (or media), TLS-encrypted after the handshake (flag 8).
 */
public class Phone implements Closeable {
    private static final int FLAG_FIRST = 1, FLAG_LAST = 2, FLAG_ALL = 3, FLAG_CONTROL = 4, FLAG_ENCRYPTED = 8;
    private static final int MAX_FRAME_BODY = 4096;
    private static final int SESSION = 7;

    private final ServerSocket server;
    private final X509Certificate headUnit;
    private final List<byte[]> video;
    private final Thread thread;
    private volatile Socket socket;
    private SSLEngine tls;
    private ByteBuffer handshakeIn = ByteBuffer.allocate(0);
    private OutputStream out;

    /** The head unit's service discovery response, once it came. */
    public volatile ServiceDiscoveryResponseMessage.ServiceDiscoveryResponse serviceDiscovery;
    public final Set<Integer> openedChannels = ConcurrentHashMap.newKeySet();
    public volatile long pingAnswer = -1;
    public volatile int pingsAnswered;
    public volatile int videoConfig = -1;
    public volatile int videoAcks;
    public volatile int inputEvents;
    public final CountDownLatch handshakeDone = new CountDownLatch(1);
    public final CountDownLatch videoSent = new CountDownLatch(1);
    public volatile Throwable failure;

    /** Listens at once on 127.0.0.1:port; video = the H.264 units (Annex B) to send. */
    public Phone(int port, X509Certificate headUnit, List<byte[]> video) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.headUnit = headUnit;
        this.video = video;
        thread = new Thread(this::run, "phone-stand-in");
        thread.setDaemon(true);
        thread.start();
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

    private void run() {
        try (Socket s = server.accept()) {
            socket = s;
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = s.getOutputStream();
            send(0, FLAG_ALL, ControlMessage.Enum.VERSION_RESPONSE.getNumber(), new byte[]{0, 1, 0, 1, 0, 0}, false);
            handshake(in);
            handshakeDone.countDown();
            send(0, FLAG_ALL, ControlMessage.Enum.SERVICE_DISCOVERY_REQUEST.getNumber(), new byte[0], true);
            while (!s.isClosed()) {
                Frame f = read(in);
                handle(f);
            }
        } catch (Throwable t) {
            if (!server.isClosed()) failure = t;
        }
    }

    private void handle(Frame f) throws Exception {
        int id = f.id();
        byte[] pb = f.protobuf();
        if (f.channel == 0) {
            if (id == ControlMessage.Enum.SERVICE_DISCOVERY_RESPONSE.getNumber()) {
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
            }
        } else if ((f.flags & FLAG_CONTROL) != 0 && id == ControlMessage.Enum.CHANNEL_OPEN_RESPONSE.getNumber()) {
            openedChannels.add(f.channel);
            if (f.channel == 1) {
                send(1, FLAG_ALL, InputChannelMessage.Enum.BINDING_REQUEST.getNumber(), new byte[0], true);
            } else if (f.channel == 3) {
                send(3, FLAG_ALL, AVChannelMessage.Enum.SETUP_REQUEST.getNumber(), new byte[0], true);
            }
        } else if (f.channel == 1 && id == InputChannelMessage.Enum.INPUT_EVENT_INDICATION.getNumber()) {
            inputEvents++;
        } else if (f.channel == 3 && id == AVChannelMessage.Enum.SETUP_RESPONSE.getNumber()) {
            AVChannelSetupResponseMessage.AVChannelSetupResponse setup = AVChannelSetupResponseMessage.AVChannelSetupResponse.parseFrom(pb);
            if (setup.getMediaStatus() == AVChannelSetupStatusEnum.AVChannelSetupStatus.Enum.OK) videoConfig = setup.getConfigs(0);
        } else if (f.channel == 3 && id == AVChannelMessage.Enum.VIDEO_FOCUS_INDICATION.getNumber()) {
            VideoFocusIndicationMessage.VideoFocusIndication focus = VideoFocusIndicationMessage.VideoFocusIndication.parseFrom(pb);
            if (focus.getFocusMode() == VideoFocusModeEnum.VideoFocusMode.Enum.FOCUSED && videoSent.getCount() > 0) sendVideo();
        } else if (f.channel == 3 && id == AVChannelMessage.Enum.AV_MEDIA_ACK_INDICATION.getNumber()) {
            videoAcks++;
        }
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
        server.close();
        Socket s = socket;
        if (s != null) s.close();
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
