/*
 * Synthesizes swipe gestures by sending a press, a run of drag events and a release through
 * InputMessage.sendInput. Both methods reuse one TouchEvent builder and change only its action and
 * its single pointer-0 location between sends. Each gesture moves along a 45-step span between
 * coordinates 100 and 145, and every gesture starts or ends at the point (145, 145).
 */
package gb.xxy.hr.helpers.touch;

import gb.xxy.hr.helpers.messageprocessors.InputMessage;
import gb.xxy.hr.proto.data.TouchEventData;
import gb.xxy.hr.proto.data.TouchLocationData;
import gb.xxy.hr.proto.enums.TouchActionEnum;

public class SimulateTouch {
    /**
     * next drags along y 145 from x 100 to 145; otherwise it drags from 145 back to 100. Either
     * way it sends 47 events: one press, 45 drags and one release.
     */
    public static void simlateHorizontal(boolean next) throws InterruptedException {
        TouchEventData.TouchEvent.Builder builder = TouchEventData.TouchEvent.newBuilder();
        builder.setTouchAction(TouchActionEnum.TouchAction.Enum.PRESS);
        builder.setActionIndex(0);
        if (next) {
            // The location is added once at the press. Later steps replace index 0, so each event
            // carries exactly one location.
            builder.addTouchLocation(TouchLocationData.TouchLocation.newBuilder().setX(100).setY(145).setPointerId(0));
            InputMessage.sendInput(builder, null, null, null,true);
            builder.setTouchAction(TouchActionEnum.TouchAction.Enum.DRAG);
            // Drag steps stop at 144; the release at 145 finishes the span.
            for (int x = 100; x < 145; x++) {
                builder.setTouchLocation(0, TouchLocationData.TouchLocation.newBuilder().setX(x).setY(145).setPointerId(0));
                InputMessage.sendInput(builder, null, null, null, true);
            }
            builder.setTouchAction(TouchActionEnum.TouchAction.Enum.RELEASE);
            builder.setTouchLocation(0, TouchLocationData.TouchLocation.newBuilder().setX(145).setY(145).setPointerId(0));
            InputMessage.sendInput(builder, null, null, null, true);
        } else {
            builder.addTouchLocation(TouchLocationData.TouchLocation.newBuilder().setX(145).setY(145).setPointerId(0));
            InputMessage.sendInput(builder, null, null, null,true);
            builder.setTouchAction(TouchActionEnum.TouchAction.Enum.DRAG);
            // Mirror image of the forward case: drags run from 145 down to 101 and the release
            // lands on 100.
            for (int x = 145; x > 100; x--) {
                builder.setTouchLocation(0, TouchLocationData.TouchLocation.newBuilder().setX(x).setY(145).setPointerId(0));
                InputMessage.sendInput(builder, null, null, null, true);
            }
            builder.setTouchAction(TouchActionEnum.TouchAction.Enum.RELEASE);
            builder.setTouchLocation(0, TouchLocationData.TouchLocation.newBuilder().setX(100).setY(145).setPointerId(0));
            InputMessage.sendInput(builder, null, null, null, true);
        }
    }

    /**
     * down drags along x 145 from y 100 to 145; otherwise it drags from 145 back to 100. It has
     * the same 47-event shape as the horizontal swipe.
     */
    public static void simulateVertical(boolean down) throws InterruptedException {
        TouchEventData.TouchEvent.Builder builder = TouchEventData.TouchEvent.newBuilder();
        builder.setTouchAction(TouchActionEnum.TouchAction.Enum.PRESS);
        builder.setActionIndex(0);
        if (down) {
            builder.addTouchLocation(TouchLocationData.TouchLocation.newBuilder().setX(145).setY(100).setPointerId(0));
            InputMessage.sendInput(builder, null, null, null, true);
            builder.setTouchAction(TouchActionEnum.TouchAction.Enum.DRAG);
            for (int y = 100; y < 145; y++) {
                builder.setTouchLocation(0, TouchLocationData.TouchLocation.newBuilder().setX(145).setY(y).setPointerId(0));
                InputMessage.sendInput(builder, null, null, null, true);
            }
            builder.setTouchAction(TouchActionEnum.TouchAction.Enum.RELEASE);
            builder.setTouchLocation(0, TouchLocationData.TouchLocation.newBuilder().setX(145).setY(145).setPointerId(0));
            InputMessage.sendInput(builder, null, null, null, true);
        } else {
            builder.addTouchLocation(TouchLocationData.TouchLocation.newBuilder().setX(145).setY(145).setPointerId(0));
            InputMessage.sendInput(builder, null, null, null,true);
            builder.setTouchAction(TouchActionEnum.TouchAction.Enum.DRAG);
            // Drags run from 145 down to 101, and the release at 100 completes the span.
            for (int y = 145; y > 100; y--) {
                builder.setTouchLocation(0, TouchLocationData.TouchLocation.newBuilder().setX(145).setY(y).setPointerId(0));
                InputMessage.sendInput(builder, null, null, null, true);
            }
            builder.setTouchAction(TouchActionEnum.TouchAction.Enum.RELEASE);
            builder.setTouchLocation(0, TouchLocationData.TouchLocation.newBuilder().setX(145).setY(100).setPointerId(0));
            InputMessage.sendInput(builder, null, null, null, true);
        }
    }
}
