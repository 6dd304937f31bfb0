/*
 * Turns each message on the media channels into the reply to send back, or null when none is due.
 * Control messages with flag 3 stop an audio player, answer a setup request with an OK status, or
 * store the session that later acks reuse. Everything else is media data, routed by channel to the
 * audio player or to video subscribers on the event bus, then acked.
 */
package gb.xxy.hr.helpers.messageprocessors;

import gb.xxy.hr.TransporterService;
import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.audio.AudioPlayer;
import gb.xxy.hr.helpers.video.MediaDecoder;
import gb.xxy.hr.helpers.video.VideoData;
import gb.xxy.hr.proto.enums.AVChannelSetupStatusEnum;
import gb.xxy.hr.proto.ids.AVChannelMessageIdsEnum;
import gb.xxy.hr.proto.messages.AVChannelSetupResponseMessage;
import gb.xxy.hr.proto.messages.AVChannelStartIndicationMessage;
import gb.xxy.hr.proto.messages.AVMediaAckIndicationMessage;

import org.greenrobot.eventbus.EventBus;

public class MediaMessage {

    private static final int MAX_UNACK = 99;


    public static AAMessage mediaResponse(AAMessage msg, int videoconfigindex) throws Exception {
        // forNumber yields null for an undefined number, so such a message misses every control
        // branch and is handled as media data.
        AVChannelMessageIdsEnum.AVChannelMessage.Enum id = AVChannelMessageIdsEnum.AVChannelMessage.Enum.forNumber(msg.getMessageID());
        // Channel 3 is the video channel, flag 3 marks encrypted control messages
        if (id == AVChannelMessageIdsEnum.AVChannelMessage.Enum.STOP_INDICATION && msg.getFlag() == 3 && msg.getChannel() != 3) {
            AudioPlayer.stop(msg.getChannel());
            return null;
        }

        if (id == AVChannelMessageIdsEnum.AVChannelMessage.Enum.SETUP_REQUEST && msg.getFlag() == 3) {
            AVChannelSetupResponseMessage.AVChannelSetupResponse.Builder resp = AVChannelSetupResponseMessage.AVChannelSetupResponse.newBuilder();
            AAMessage res = new AAMessage(msg.getChannel(), (byte) 3, 32771);
            resp.setMaxUnacked(MAX_UNACK);
            resp.setMediaStatus(AVChannelSetupStatusEnum.AVChannelSetupStatus.Enum.OK);
            // Only the video channel is marked ready and given the caller's config index.
            if (msg.getChannel() == 3) {
                TransporterService.videoReady = true;
                resp.addConfigs(videoconfigindex);
             }
            res.setData(resp);
            return res;

        }

        if (id == AVChannelMessageIdsEnum.AVChannelMessage.Enum.START_INDICATION && msg.getFlag() == 3) {
            msg.trim();
            AVChannelStartIndicationMessage.AVChannelStartIndication sessioninit = AVChannelStartIndicationMessage.AVChannelStartIndication.parseFrom(msg.getData());
            // Read back below to fill each media ack on this channel.
            AudioPlayer.audiosessions.put(msg.getChannel(), sessioninit.getSession());
            if (msg.getChannel() != 3) {
                AudioPlayer.play(msg.getChannel());
            }

            return null;
        }

        // Channels 5, 6 and 7 carry audio, everything else goes to the video decoder
        if (msg.getChannel() == 5 || msg.getChannel() == 6 || msg.getChannel() == 7) {
            // 10 equals the 2 zero bytes plus 8-byte timestamp that MicMessage prefixes to
            // outgoing mic data.
            if (id == AVChannelMessageIdsEnum.AVChannelMessage.Enum.AV_MEDIA_WITH_TIMESTAMP_INDICATION) {
                AudioPlayer.write(msg.getChannel(), msg.getData(), 10);
            } else {
                AudioPlayer.write(msg.getChannel(), msg.getData(), 2);
            }
        } else {
            // Without a VideoData subscriber the frame is dropped and video focus is switched off.
            if (EventBus.getDefault().hasSubscriberForEvent(VideoData.class)) {
                EventBus.getDefault().post(new VideoData(msg.getFlag(), msg.getData(), msg.getPayload(), id));
            } else {
                MediaDecoder.toogleVideoFocus(false);
            }

        }

        // Also reached by a stop indication on the video channel; the ack uses value 1 and this
        // channel's stored session.
        AVMediaAckIndicationMessage.AVMediaAckIndication.Builder ack = AVMediaAckIndicationMessage.AVMediaAckIndication.newBuilder();
        ack.setSession(AudioPlayer.audiosessions.get(msg.getChannel()));
        ack.setValue(1);
        return new AAMessage(msg.getChannel(), (byte) 3, 32772, ack);
    }
}
