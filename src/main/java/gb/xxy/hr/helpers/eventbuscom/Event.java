/*
 * Carries an Android key event and a separate integer key code as one event-bus payload.
 */
package gb.xxy.hr.helpers.eventbuscom;

import android.view.KeyEvent;

public class Event {
    KeyEvent event;
    int keycode;

    public Event(KeyEvent event, int keycode) {
        this.event = event;
        this.keycode = keycode;
    }

    public KeyEvent getEvent() {return event;}
    public int getKeyCode() {return keycode;}
}
