package tvstart;

import android.hardware.input.InputManagerGlobal;
import android.view.InputEvent;
import android.view.KeyEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;

/**
 * The system's input injection: a key the app injects into its own window (Instrumentation's
 * sendKeySync, as for the phone remote's keys) goes to the running TvDriver, which delivers it as
 * the system would. Everything else is Robolectric's own.
 */
@Implements(value = InputManagerGlobal.class, isInAndroidSdk = false, minSdk = 34)
public class TvInput extends ShadowInputManagerGlobal {
    @Implementation
    protected boolean injectInputEvent(InputEvent event, int mode) {
        TvDriver driver = TvDriver.current;
        if (!(event instanceof KeyEvent) || driver == null) return false;
        driver.inject((KeyEvent) event);
        return true;
    }
}
