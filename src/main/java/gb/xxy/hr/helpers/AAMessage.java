package gb.xxy.hr.helpers;

import com.google.protobuf.MessageLite;

import gb.xxy.hr.sslhelpers.NioSSL;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * One message of the phone link and its frame. On the wire a frame is [channel][flags][length,
 * 16 bits big-endian] and, when flags are FIRST (1, or 9 with ENCRYPTED) of a message split over
 * several frames, the 32-bit total length of that message; then the body, encrypted by NioSSL
 * when the ENCRYPTED flag (8) is set. The body of a message is a 16-bit message id followed by
 * its protobuf (or media data). getFlag gives the flags without the ENCRYPTED bit, getData the
 * body with its id in front until trim() drops it.
 */
public class AAMessage {
    private final byte channel;
    private final byte flag;
    private final int messageID;
    private int payload;
    private byte[] data;

    public AAMessage(byte channel, byte flag, int messageID) {
        this(channel, flag, (short) 0, (short) 0, messageID, null);
    }

    public AAMessage(byte channel, byte flag, int messageID, MessageLite.Builder message) {
        this(channel, flag, (short) 0, (short) 0, messageID, message);
    }

    /**
     * With id 0 (media data) the bytes are the whole body: they start with their own id and
     * timestamp, as the microphone data MicMessage sends does.
     */
    public AAMessage(byte channel, byte flag, int messageID, byte[] message) {
        this(channel, flag, (short) 0, (short) 0, messageID, message);
    }

    /**
     * length and total (of the frame header) are worked out by getFormated, callers give 0; data
     * is a protobuf builder, its bytes, or null for a message whose data setData gives later.
     */
    public AAMessage(byte channel, byte flag, short length, short total, int messageID, Object data) {
        this.channel = channel;
        this.flag = flag;
        this.messageID = messageID;
        if (data instanceof MessageLite.Builder) {
            setData((MessageLite.Builder) data);
        } else if (data instanceof byte[] && messageID == 0) {
            this.data = (byte[]) data;
        } else {
            setData(data == null ? new byte[0] : (byte[]) data);
        }
        this.payload = this.data.length;
    }

    /**
     * Reads a received frame (as InOutStream.read returns it), decrypting its body through ssl.
     */
    public AAMessage(byte[] raw, NioSSL ssl) throws Exception {
        channel = raw[0];
        int flags = raw[1];
        int length = ((raw[2] & 0xFF) << 8) | (raw[3] & 0xFF);
        int start = 4;
        if ((flags & 3) == 1) {
            payload = ByteBuffer.wrap(raw, 4, 4).getInt();
            start = 8;
        }
        byte[] body = Arrays.copyOfRange(raw, start, start + length);
        if ((flags & 8) != 0) {
            body = ssl.decrypt(body);
        }
        flag = (byte) (flags & ~8);
        data = body;
        if (payload == 0) payload = body.length;
        messageID = body.length >= 2 ? ((body[0] & 0xFF) << 8) | (body[1] & 0xFF) : 0;
    }

    public byte getChannel() {
        return channel;
    }

    public byte getFlag() {
        return flag;
    }

    public int getMessageID() {
        return messageID;
    }

    public byte[] getData() {
        return data;
    }

    /** The size of the whole message: the total a FIRST frame announces, else this body's. */
    public int getPayload() {
        return payload;
    }

    /** Drops the 16-bit message id in front of the data, leaving the protobuf. */
    public void trim() {
        data = Arrays.copyOfRange(data, Math.min(2, data.length), data.length);
    }

    public void setData(MessageLite.Builder message) {
        setData(message.build().toByteArray());
    }

    private void setData(byte[] message) {
        data = ByteBuffer.allocate(2 + message.length).putShort((short) messageID).put(message).array();
        payload = data.length;
    }

    /**
     * The frame to send: the body encrypted through ssl (ENCRYPTED flag set) when there is one,
     * else plain.
     */
    public byte[] getFormated(NioSSL ssl) throws Exception {
        byte[] body = data;
        int flags = flag;
        if (ssl != null) {
            body = ssl.encrypt(body);
            flags |= 8;
        }
        boolean first = (flags & 3) == 1;
        ByteBuffer frame = ByteBuffer.allocate(4 + (first ? 4 : 0) + body.length);
        frame.put(channel).put((byte) flags).putShort((short) body.length);
        if (first) frame.putInt(payload);
        frame.put(body);
        return frame.array();
    }

    @Override
    public String toString() {
        return "AAMessage{channel=" + channel + ", flag=" + flag + ", id=" + messageID + ", length=" + data.length + "}";
    }
}
