/*
 * Follows the QR sign-in entry through one code lifetime. A code and its countdown appear, then
 * the code expires and the refresh button takes the focus. Pressing OK must then replace the
 * image.
 */
package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import unnamed.QrLoginFragment;

/** Support entry 16: the sign-in QR code with its count-down, and a new code once it has expired. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class QrLoginTest extends SupportScreens {
    @Test
    public void aCodeIsShownAndRenewedWhenItExpires() {
        openSupport();
        openEntry("16");
        assertTrue(entryScreen() instanceof QrLoginFragment);
        assertTrue(tv.waitFor(() -> qr() != null && text(R.id.desc_text).startsWith("Mở ứng dụng MyTV"), 5000));
        assertTrue(tv.waitFor(() -> text(R.id.countdown_text).startsWith("The code expires in"), 3000));
        // Kept by reference so the last check can tell a new drawable from this one with !=.
        Drawable first = qr();
        // the stand-in's codes last 10 s: then the new-code button has the focus
        assertTrue(tv.waitFor(() -> tv.top().findViewById(R.id.refresh_button).getVisibility() == View.VISIBLE, 15000));
        // After expiry the countdown view holds a fixed message in place of the running count.
        assertEquals("The code has expired.", text(R.id.countdown_text));
        assertTrue(tv.top().findViewById(R.id.refresh_button).isFocused());
        // This press relies on the focus checked just above; without it, OK would go to another
        // view.
        tv.press("DPAD_CENTER", 2000);
        // Both must hold: the refresh layout is hidden again and the image holds a different
        // drawable object, meaning a new code was set.
        assertTrue(tv.waitFor(() -> tv.top().findViewById(R.id.refresh_layout).getVisibility() == View.GONE && qr() != first, 5000));
    }

    /**
     * Returns null until the screen has set a code image.
     */
    private Drawable qr() {
        return ((ImageView) tv.top().findViewById(R.id.qr_image)).getDrawable();
    }

    private String text(int id) {
        return ((TextView) tv.top().findViewById(id)).getText().toString();
    }
}
