package gb.xxy.hr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.streams.InOutStream;
import gb.xxy.hr.proto.messages.PingRequestMessage;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The frame rule the link rests on: what AAMessage writes, InOutStream reads back as whole frames
 * (a FIRST frame with its 4 extra total-length bytes) and AAMessage parses to the same message.
 */
public class FramingTest {

    @Test
    public void framesReadBackWhole() throws Exception {
        byte[] media = new byte[5000];
        for (int i = 0; i < media.length; i++) media[i] = (byte) i;
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        wire.write(new AAMessage((byte) 3, (byte) 1, 0, media).getFormated(null));
        wire.write(new AAMessage((byte) 0, (byte) 3, 11, PingRequestMessage.PingRequest.newBuilder().setTimestamp(7)).getFormated(null));
        InOutStream link = new InOutStream(new ByteArrayInputStream(wire.toByteArray()), new ByteArrayOutputStream());

        AAMessage first = new AAMessage(link.read(), null);
        assertEquals(3, first.getChannel());
        assertEquals(1, first.getFlag());
        assertEquals(5000, first.getPayload());
        assertArrayEquals(media, first.getData());

        AAMessage ping = new AAMessage(link.read(), null);
        assertEquals(0, ping.getChannel());
        assertEquals(11, ping.getMessageID());
        ping.trim();
        assertEquals(7, PingRequestMessage.PingRequest.parseFrom(ping.getData()).getTimestamp());
    }
}
