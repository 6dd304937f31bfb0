/*
 * Builds input-channel messages. inputResponse answers binding requests. The sendInput family
 * wraps touch, touchpad, button and relative events into one input indication and posts it on the
 * default EventBus rather than writing it out. Every overload funnels into the five-argument
 * sendInput, and sendKey, sendkey and sendScrollKey build the event protos for it.
 */
package gb.xxy.hr.helpers.messageprocessors;

import android.os.SystemClock;

import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.proto.data.ButtonEventData;
import gb.xxy.hr.proto.data.ButtonEventsData;
import gb.xxy.hr.proto.data.RelativeInputEventData;
import gb.xxy.hr.proto.data.RelativeInputEventsData;
import gb.xxy.hr.proto.data.TouchEventData;
import gb.xxy.hr.proto.enums.StatusEnum;
import gb.xxy.hr.proto.ids.InputChannelMessageIdsEnum;
import gb.xxy.hr.proto.messages.BindingResponseMessage;
import gb.xxy.hr.proto.messages.InputEventIndicationMessage;

import org.greenrobot.eventbus.EventBus;

public class InputMessage {

    public static AAMessage inputResponse(AAMessage msg) throws Exception {
        InputChannelMessageIdsEnum.InputChannelMessage.Enum id = InputChannelMessageIdsEnum.InputChannelMessage.Enum.forNumber(msg.getMessageID());
        // Every binding request is accepted with status OK and answered on the request's own
        // channel as message id 32771; other ids return null.
        if (id == InputChannelMessageIdsEnum.InputChannelMessage.Enum.BINDING_REQUEST) {
            BindingResponseMessage.BindingResponse.Builder binding = BindingResponseMessage.BindingResponse.newBuilder();
            binding.setStatus(StatusEnum.Status.Enum.OK);
            AAMessage im = new AAMessage(msg.getChannel(), (byte) 3, 32771);
            im.setData(binding);
            return im;
        } else return null;
    }

    public static void sendInput(TouchEventData.TouchEvent.Builder t) { sendInput(t, null, null, null, false); }
    public static void sendInput(ButtonEventsData.ButtonEvents.Builder k) { sendInput(null, k, null, null, false); }
    public static void sendInput(RelativeInputEventsData.RelativeInputEvents.Builder k, Long time) { sendInput(null, null, k, time, false); }
    public static void sendInput(ButtonEventsData.ButtonEvents.Builder k, Long time) { sendInput(null, k, null, time, false); }
    /**
     * Any mix of event kinds may be passed; each non-null builder is built into its own field of
     * the same indication.
     */
    public static void sendInput(TouchEventData.TouchEvent.Builder t, ButtonEventsData.ButtonEvents.Builder k, RelativeInputEventsData.RelativeInputEvents.Builder s,
                             Long time, Boolean tp) {
        //convert to AAMessage
        InputEventIndicationMessage.InputEventIndication.Builder im = InputEventIndicationMessage.InputEventIndication.newBuilder();
        // Without a caller time, the timestamp is the uptime in milliseconds.
        if (time == null) {
            im.setTimestamp(SystemClock.uptimeMillis());
        } else {
            im.setTimestamp(time);
        }

        // tp picks between the touch and touchpad fields. It is unboxed only when t is non-null,
        // so it may be null when no touch event is given.
        if (t != null && !tp) {
            im.setTouchEvent(t.build());
        } else if (t != null && tp) {
            im.setTochpadevent (t.build());
        }
        if (k != null) {
            im.setButtonEvent(k.build());
        }
        if (s != null) {
            im.setRelativeInputEvent(s.build());
        }
        // Sent as message id 32769 on channel 1 with flag 3, to whichever EventBus subscriber
        // takes AAMessage events.
        AAMessage msg = new AAMessage((byte)1, (byte)3, 32769);
        msg.setData(im);
        Log.d("Input", "Sending input: " + im);
        EventBus.getDefault().post(msg);
    }

    public static void sendkey(int key, boolean action) {
        sendKey(key, action, null);
    }

    public static void sendKey(int key, boolean action, Long time) {
        Log.d("HU-KEY", "Code: " + key + "action: " + action + ", time: " + time);
        // Builds one button event: the key as scan code, action as pressed state, never a long
        // press, meta zero.
        sendInput(ButtonEventsData.ButtonEvents.newBuilder().addButtonEvents(ButtonEventData.ButtonEvent.newBuilder()
                .setScanCode(key)
                .setIsPressed(action)
                .setLongPress(false)
                .setMeta(0x00)), time);
    }

    public static void sendScrollKey(int delta, Long time) {
        // Scrolling goes out as one relative event with fixed scan code 65536 and the caller's
        // delta.
        sendInput(RelativeInputEventsData.RelativeInputEvents.newBuilder().addRelativeInputEvents(RelativeInputEventData.RelativeInputEvent.newBuilder()
                .setScanCode(65536)
                .setDelta(delta)), time);
    }
}
