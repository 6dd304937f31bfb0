/*
 * Runs TLS over the framed message stream with an SSLEngine. The constructor picks the side and
 * drives the handshake loop, which sends records out through send and pulls them in through
 * receive. netIn keeps received bytes that unwrap has not used yet, so records can span frames or
 * share one. encrypt and decrypt are synchronized, so threads take turns on the shared engine.
 */
package gb.xxy.hr.sslhelpers;

import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.streams.InOutStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

/**
 * TLS over the phone link through an SSLEngine. The handshake runs in the constructor: its
 * records travel in plain control frames [0][3][length][message id 3][TLS bytes] through the
 * stream. Afterwards encrypt/decrypt turn the body of each message into TLS records and back;
 * every frame carries whole records.
 */
public class NioSSL {
    private static final String TAG = "HU-SSL";
    /**
     * Message id of handshake frames: send writes it into bytes 4-5 and receive checks it there.
     */
    private static final int SSL_HANDSHAKE = 3;
    private final SSLEngine engine;
    private final InOutStream stream;
    /**
     * Starts empty, so the first NEED_UNWRAP reads a frame before unwrapping.
     */
    private ByteBuffer netIn = ByteBuffer.allocate(0);

    /**
     * server: the head unit takes the TLS server side with its own certificate (sslEngineBuilder)
     * and the phone checks it.
     */
    public NioSSL(SSLEngine engine, InOutStream stream, boolean server) throws IOException, InterruptedException {
        this.engine = engine;
        this.stream = stream;
        engine.setUseClientMode(!server);
        // The loop only reads the engine's handshake status, so the handshake has to be started
        // first.
        engine.beginHandshake();
        handshake();
    }

    private void handshake() throws IOException, InterruptedException {
        ByteBuffer empty = ByteBuffer.allocate(0);
        // Handshake unwraps produce no application data, but unwrap still needs a destination of
        // the session's application size.
        ByteBuffer appIn = ByteBuffer.allocate(engine.getSession().getApplicationBufferSize());
        while (true) {
            SSLEngineResult.HandshakeStatus status = engine.getHandshakeStatus();
            switch (status) {
                case NEED_WRAP: {
                    ByteBuffer out = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
                    SSLEngineResult r = engine.wrap(empty, out);
                    check(r);
                    out.flip();
                    send(out);
                    break;
                }
                case NEED_UNWRAP: {
                    // Bytes left over from an earlier frame are used before a new frame is read.
                    if (!netIn.hasRemaining()) receive();
                    appIn.clear();
                    SSLEngineResult r = engine.unwrap(netIn, appIn);
                    // Underflow means netIn holds only part of a record; receive appends the next
                    // frame and the next pass retries with the joined bytes.
                    if (r.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
                        receive();
                    } else {
                        check(r);
                    }
                    break;
                }
                case NEED_TASK: {
                    Runnable task;
                    while ((task = engine.getDelegatedTask()) != null) task.run();
                    break;
                }
                // Both FINISHED and NOT_HANDSHAKING end the loop.
                default:
                    Log.d(TAG, "Handshake done: " + engine.getSession().getProtocol() + " " + engine.getSession().getCipherSuite());
                    return;
            }
        }
    }

    private static void check(SSLEngineResult r) throws SSLException {
        if (r.getStatus() != SSLEngineResult.Status.OK) throw new SSLException("TLS handshake: " + r.getStatus());
    }

    /** Sends handshake bytes in one plain control frame. */
    private void send(ByteBuffer records) {
        // Frame layout: channel 0, flags 3, big-endian length of id plus records, id. With 300
        // record bytes the length is 302 (0x012E), so frame[2]=1, frame[3]=0x2E, and the frame is
        // 306 bytes.
        byte[] frame = new byte[6 + records.remaining()];
        frame[1] = 3;
        frame[2] = (byte) ((records.remaining() + 2) >> 8);
        frame[3] = (byte) (records.remaining() + 2);
        frame[5] = SSL_HANDSHAKE;
        records.get(frame, 6, records.remaining());
        stream.write(frame);
    }

    /** Appends the TLS bytes of the next handshake frame to what is still unread. */
    private void receive() throws IOException, InterruptedException {
        byte[] frame = stream.read();
        // Big-endian message id from bytes 4-5.
        int id = ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
        if (frame[0] != 0 || id != SSL_HANDSHAKE) throw new SSLException("Expected a TLS handshake frame, got channel " + frame[0] + " id " + id);
        // Unread bytes come first, then this frame's body, so a split record is rebuilt in order.
        ByteBuffer joined = ByteBuffer.allocate(netIn.remaining() + frame.length - 6);
        joined.put(netIn).put(frame, 6, frame.length - 6).flip();
        netIn = joined;
    }

    /**
     * Wraps until all input is taken, appending each record. The do-while makes empty input still
     * call wrap once. Any status but OK throws.
     */
    public synchronized byte[] encrypt(byte[] plain) throws SSLException {
        ByteBuffer in = ByteBuffer.wrap(plain);
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        ByteBuffer out = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
        do {
            out.clear();
            SSLEngineResult r = engine.wrap(in, out);
            if (r.getStatus() != SSLEngineResult.Status.OK) throw new SSLException("encrypt: " + r.getStatus());
            records.write(out.array(), 0, out.position());
        } while (in.hasRemaining());
        return records.toByteArray();
    }

    /**
     * Unwraps record after record. The input has to end on a record boundary, because a partial
     * record returns BUFFER_UNDERFLOW and throws. Empty input returns an empty array.
     */
    public synchronized byte[] decrypt(byte[] cipher) throws SSLException {
        ByteBuffer in = ByteBuffer.wrap(cipher);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        ByteBuffer out = ByteBuffer.allocate(engine.getSession().getApplicationBufferSize());
        while (in.hasRemaining()) {
            out.clear();
            SSLEngineResult r = engine.unwrap(in, out);
            if (r.getStatus() != SSLEngineResult.Status.OK) throw new SSLException("decrypt: " + r.getStatus());
            plain.write(out.array(), 0, out.position());
        }
        return plain.toByteArray();
    }
}
