/*
 * Builds replies to control-channel messages; the message id picks the handler, and only flag 3
 * messages are answered. Service discovery gets the car configuration, audio and navigation focus
 * requests get focus responses, and ping requests get their timestamp echoed back. Anything else,
 * including ping responses, yields null, meaning no reply.
 */
package gb.xxy.hr.helpers.messageprocessors;

import android.content.Context;

import gb.xxy.hr.BuildCarConfig;
import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.proto.enums.AudioFocusStateEnum;
import gb.xxy.hr.proto.enums.AudioFocusTypeEnum;
import gb.xxy.hr.proto.ids.ControlMessageIdsEnum;
import gb.xxy.hr.proto.messages.AudioFocusRequestMessage;
import gb.xxy.hr.proto.messages.AudioFocusResponseMessage;
import gb.xxy.hr.proto.messages.NavigationFocusResponseMessage;
import gb.xxy.hr.proto.messages.PingRequestMessage;
import gb.xxy.hr.proto.messages.PingResponseMessage;

import java.io.IOException;

public class ControlMessage {
    public static AAMessage controlResponse(AAMessage msg, Context cnt) throws IOException {
        // An id with no enum constant becomes null, which matches no branch and so yields null.
        ControlMessageIdsEnum.ControlMessage.Enum id = ControlMessageIdsEnum.ControlMessage.Enum.forNumber(msg.getMessageID());

        AAMessage message = null;
        if(msg.getFlag() == 3 && id == ControlMessageIdsEnum.ControlMessage.Enum.SERVICE_DISCOVERY_REQUEST) {
            message = BuildCarConfig.buildConf(cnt);
        }
        else if(msg.getFlag() == 3 && id == ControlMessageIdsEnum.ControlMessage.Enum.AUDIO_FOCUS_REQUEST) {
            // send audiofocus
            msg.trim();
            // The reply goes out on channel 0 with flag 3 and message id 19; its payload is filled
            // in below by setData.
            message = new AAMessage((byte) 0, (byte)3, (short)0, (short) 0, 19, null);
            AudioFocusResponseMessage.AudioFocusResponse.Builder afResp = AudioFocusResponseMessage.AudioFocusResponse.newBuilder();
            AudioFocusRequestMessage.AudioFocusRequest af = AudioFocusRequestMessage.AudioFocusRequest.parseFrom(msg.getData());
            // A release request is answered with a transient duckable loss; every other focus type
            // is granted.
            if (af.getAudioFocusType() == AudioFocusTypeEnum.AudioFocusType.Enum.RELEASE) {
                afResp.setAudioFocusState(AudioFocusStateEnum.AudioFocusState.Enum.LOSS_TRANSIENT_CAN_DUCK);
            } else {
                afResp.setAudioFocusState(AudioFocusStateEnum.AudioFocusState.Enum.GAIN);
            }
            message.setData(afResp);
        }
        else if(msg.getFlag() == 3 && id == ControlMessageIdsEnum.ControlMessage.Enum.NAVIGATION_FOCUS_REQUEST) {
            // send navfocus
            NavigationFocusResponseMessage.NavigationFocusResponse.Builder pbData = NavigationFocusResponseMessage.NavigationFocusResponse.newBuilder();
            // Navigation focus is answered without reading the request; type 2 and message id 14
            // are fixed.
            pbData.setType(2);
            message = new AAMessage((byte) 0, (byte)3, 14, pbData.build().toByteArray());
        }
        else if(msg.getFlag() == 3 && id == ControlMessageIdsEnum.ControlMessage.Enum.PING_REQUEST){
            // The request is trimmed before its data is parsed, as in the audio focus branch; the
            // reply copies only the timestamp and goes out as message id 12.
            msg.trim();
            PingResponseMessage.PingResponse.Builder pbData = PingResponseMessage.PingResponse.newBuilder();
            PingRequestMessage.PingRequest request = PingRequestMessage.PingRequest.parseFrom(msg.getData());
            pbData.setTimestamp(request.getTimestamp());
            PingResponseMessage.PingResponse response = pbData.build();
            message = new AAMessage((byte) 0, (byte)3, 12, response.toByteArray());
        }
        else if(msg.getFlag() == 3 && id == ControlMessageIdsEnum.ControlMessage.Enum.PING_RESPONSE) {
            //ping response from the car is dropped
        }

        return message;
    }
}
