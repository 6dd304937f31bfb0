/*
 * Carries one received video message (flags, bytes, a size value and message type) to
 * MediaDecoder.onEvent, which passes the fields to buildNal in the order flag, bytes, size, type.
 */
package gb.xxy.hr.helpers.video;

import gb.xxy.hr.proto.ids.AVChannelMessageIdsEnum;

public class VideoData {

    byte flag;
    int payload;
    AVChannelMessageIdsEnum.AVChannelMessage.Enum msgtype;
    byte[] decoded;

    public VideoData(byte flag, byte[] decoded, int payload, AVChannelMessageIdsEnum.AVChannelMessage.Enum msgtype) {
        this.flag = flag;
        this.decoded = decoded;
        this.payload = payload;
        this.msgtype = msgtype;
    }

    public byte getFlag() {
        return flag;
    }

    public byte[] getDecoded() {
        return decoded;
    }

    public int getPayload() {
        return payload;
    }

    public AVChannelMessageIdsEnum.AVChannelMessage.Enum getMsgtype() {
        return msgtype;
    }
}
