/*
 * Turns touch events on the video view into touch messages sent through InputMessage.sendInput.
 * Each pointer's position is multiplied by the horizontal and vertical factors given at
 * construction and truncated to int, together with its pointer id, and the masked action is mapped
 * to a press, drag, release or pointer action.
 */
package gb.xxy.hr.helpers.video;

import android.view.MotionEvent;
import android.view.View;

import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.messageprocessors.InputMessage;
import gb.xxy.hr.proto.data.TouchEventData;
import gb.xxy.hr.proto.data.TouchLocationData;
import gb.xxy.hr.proto.enums.TouchActionEnum;

public class TouchListener implements View.OnTouchListener {

    float marginH;
    float marginV;

    private Runnable cancelableHider;

    /**
     * The two values multiply view coordinates rather than offset them, e.g. x 512 with marginH
     * 0.78125 becomes 400.
     */
    public TouchListener(float marginH, float marginV, Runnable hider) {
        Log.d("Touch", "Setup width: " + marginH + ", setup height: " + marginV);
        this.marginH = marginH;
        this.marginV = marginV;
        cancelableHider = hider;

    }

    public TouchListener(float marginH, float marginV) {
        Log.d("Touch", "Setup width: " + marginH + ", setup height: " + marginV);
        this.marginH = marginH;
        this.marginV = marginV;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        event.getActionIndex();
        int maskedAction = event.getActionMasked();
        Log.d("HU", "Event pointer counter: " + event.getPointerCount());

        TouchEventData.TouchEvent.Builder te = TouchEventData.TouchEvent.newBuilder();

        // Every current pointer is sent with each event, not only the one that changed; the action
        // index set below tells which one did.
        for (int i1 = 0; i1 < event.getPointerCount(); i1++) {
            Log.d("Touch", "Got touch at: " + event.getX() + ", " + event.getY() + ", corrected to: " + ((int) (event.getX(i1) * marginH)) + "," + ((int) (event.getY(i1) * marginV)));
            te.addTouchLocation(TouchLocationData.TouchLocation.newBuilder()
                    .setX((int) (event.getX(i1) * marginH))
                    .setY((int) (event.getY(i1) * marginV))
                    .setPointerId(event.getPointerId(i1))
                    .build());
        }

        TouchActionEnum.TouchAction.Enum touchAction;
        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN:
                touchAction = TouchActionEnum.TouchAction.Enum.PRESS;
                break;
            case MotionEvent.ACTION_MOVE:
                touchAction = TouchActionEnum.TouchAction.Enum.DRAG;
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is reported as a release, the same as the last pointer lifting.
            case MotionEvent.ACTION_CANCEL:
                touchAction = TouchActionEnum.TouchAction.Enum.RELEASE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchAction = TouchActionEnum.TouchAction.Enum.POINTER_DOWN;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchAction = TouchActionEnum.TouchAction.Enum.POINTER_UP;
                break;
            // Other actions, such as hover events, send nothing and return false, so the view does
            // not consume them.
            default:
                return false;
        }
        te.setTouchAction(touchAction);
        te.setActionIndex(event.getActionIndex());
        InputMessage.sendInput(te);
        Log.d("TOUCH", "Touch data: " + te);

        return true;
    }


}
