/*
 * One processor is built per service and handles each message read from the phone. micMessage and
 * btMessage are created once per processor with the service, while the other channel handlers are
 * called statically. The "hires" setting is read only in the constructor, so a change reaches
 * setup replies only through a new processor. Replies leave through a single point at the end of
 * process. A message that gets no reply posts nothing at all.
 */
package gb.xxy.hr.helpers;

import androidx.preference.PreferenceManager;

import gb.xxy.hr.TransporterService;
import gb.xxy.hr.helpers.messageprocessors.BtMessage;
import gb.xxy.hr.helpers.messageprocessors.ControlMessage;
import gb.xxy.hr.helpers.messageprocessors.InputMessage;
import gb.xxy.hr.helpers.messageprocessors.MediaInfoMessage;
import gb.xxy.hr.helpers.messageprocessors.MediaMessage;
import gb.xxy.hr.helpers.messageprocessors.MicMessage;
import gb.xxy.hr.helpers.messageprocessors.NavMessage;
import gb.xxy.hr.proto.enums.StatusEnum;
import gb.xxy.hr.proto.ids.AVChannelMessageIdsEnum;
import gb.xxy.hr.proto.ids.ControlMessageIdsEnum;
import gb.xxy.hr.proto.messages.ChannelOpenResponseMessage;
import gb.xxy.hr.proto.messages.SensorStartRequestMessage;
import gb.xxy.hr.proto.messages.SensorStartResponseMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands each message read from the phone to the processor of its channel and posts the reply, if
 * any, on the EventBus, where TransporterService sends it. A CONTROL-flagged message on a service
 * channel opens that channel and is answered here, as are the sensor start requests, which also
 * start the matching source (night mode, GPS, speed).
 */
public class MessageProcessor {
    private static final String TAG = "HU-PROCESSOR";
    private static final int SENSOR_START_REQUEST = 32769;
    private static final int SENSOR_START_RESPONSE = 32770;

    private final TransporterService service;
    private final MicMessage micMessage;
    private final BtMessage btMessage;
    /** The video config (0, 1, 2 = 480p, 720p, 1080p, as BuildCarConfig lists them) of "hires". */
    private final int videoConfigIndex;

    public MessageProcessor(TransporterService service) {
        this.service = service;
        micMessage = new MicMessage(service);
        btMessage = new BtMessage(service);
        // A "hires" value that is not a whole number makes parseInt throw, so construction fails.
        videoConfigIndex = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(service).getString("hires", "0"));
    }

    public void process(AAMessage msg) throws Exception {
        AAMessage reply = null;
        // For example, an open request on the video channel has FLAG_CONTROL set and takes this
        // branch. A video message without that bit goes to the switch below. Any message on the
        // control channel always goes to the switch, whatever its flags.
        if (msg.getChannel() != Constants.CONTROLCHANNEL && (msg.getFlag() & Constants.FLAG_CONTROL) != 0) {
            if (msg.getMessageID() == ControlMessageIdsEnum.ControlMessage.Enum.CHANNEL_OPEN_REQUEST.getNumber()) {
                Log.d(TAG, "Opening channel " + msg.getChannel());
                // The response goes back on the channel that asked, with both flag bits set and
                // status OK. No open request is refused, and other control-flagged messages on
                // these channels get no reply.
                reply = new AAMessage(msg.getChannel(), (byte) (Constants.FLAG_CONTROL | Constants.FLAG_ALL), ControlMessageIdsEnum.ControlMessage.Enum.CHANNEL_OPEN_RESPONSE.getNumber(),
                        ChannelOpenResponseMessage.ChannelOpenResponse.newBuilder().setStatus(StatusEnum.Status.Enum.OK));
            }
        } else {
            switch (msg.getChannel()) {
                case Constants.CONTROLCHANNEL:
                    reply = ControlMessage.controlResponse(msg, service);
                    break;
                case Constants.INPUTCHANNEL:
                    reply = InputMessage.inputResponse(msg);
                    break;
                case Constants.SENORCHANNEL:
                    reply = sensorResponse(msg);
                    break;
                case Constants.MICCHANNEL:
                    // The mic channel's setup request is answered the same way as the media
                    // channels' setups, with the video config index. All its other messages go to
                    // micMessage.
                    if (msg.getMessageID() == AVChannelMessageIdsEnum.AVChannelMessage.Enum.SETUP_REQUEST.getNumber()) {
                        reply = MediaMessage.mediaResponse(msg, videoConfigIndex);
                    } else {
                        reply = micMessage.processMessage(msg);
                    }
                    break;
                case Constants.VIDEOCHANNEL:
                case Constants.AUDIO_MEDIA:
                case Constants.AUDIO_SYSTEM:
                case Constants.AUDIO_TTS:
                    reply = MediaMessage.mediaResponse(msg, videoConfigIndex);
                    break;
                case Constants.BLUETOOTHCHANNEL:
                    // Bluetooth, media info and navigation messages leave reply null, so nothing
                    // is posted for them.
                    btMessage.processMessage(msg.getChannel(), msg.getMessageID(), msg.getData());
                    break;
                case Constants.MEDIAINFO:
                    MediaInfoMessage.MediaInfoMessage(msg, service);
                    break;
                case Constants.NAVINFO:
                    NavMessage.NavMessage(msg, service);
                    break;
                default:
                    Log.d(TAG, "Message on unknown channel: " + msg);
            }
        }
        if (reply != null) {
            EventBus.getDefault().post(reply);
        }
    }

    private AAMessage sensorResponse(AAMessage msg) throws Exception {
        // Only start requests are answered. Any other sensor message returns null, and no reply is
        // sent.
        if (msg.getMessageID() != SENSOR_START_REQUEST) return null;
        msg.trim();
        SensorStartRequestMessage.SensorStartRequest request = SensorStartRequestMessage.SensorStartRequest.parseFrom(msg.getData());
        Log.d(TAG, "Sensor requested: " + request.getType());
        // Types other than night, location and car speed start nothing, but they are still
        // answered OK below.
        switch (request.getType()) {
            case NIGHT_DATA:
                EventBus.getDefault().post(Constants.startNight);
                break;
            case LOCATION:
                EventBus.getDefault().post(Constants.startGPS);
                break;
            case CAR_SPEED:
                EventBus.getDefault().post(Constants.startSpeed);
                break;
            default:
                break;
        }
        // The OK is built right after the start event is posted. It does not depend on whether a
        // subscriber actually starts the source.
        return new AAMessage(Constants.SENORCHANNEL, Constants.FLAG_ALL, SENSOR_START_RESPONSE,
                SensorStartResponseMessage.SensorStartResponse.newBuilder().setStatus(StatusEnum.Status.Enum.OK));
    }
}
