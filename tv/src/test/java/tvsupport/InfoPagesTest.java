/*
 * Opens two information entries and checks what each one renders: the intro entry must end up with
 * a drawable in its image view, and the device-info entry must list the expected labels and the
 * app version string.
 */
package tvsupport;

import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.DeviceInfoFragment;
import unnamed.IntroFragment;

/** Support entries 1 (the package intro, an image the server names) and 6 (the device's facts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class InfoPagesTest extends SupportScreens {
    @Test
    public void packageIntroShowsTheServersImage() {
        openSupport();
        openEntry("1");
        assertTrue(entryScreen() instanceof IntroFragment);
        // Polls for up to 5 s because the drawable is set some time after the screen opens; null
        // means no image has been set yet.
        assertTrue(tv.waitFor(() -> ((ImageView) tv.top().findViewById(R.id.image_info)).getDrawable() != null, 5000));
    }

    @Test
    public void deviceInfoListsTheDevicesFacts() {
        openSupport();
        openEntry("6");
        assertTrue(entryScreen() instanceof DeviceInfoFragment);
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.frame_item))
                .containsAll(List.of("Model", "OS Version", "App version", "3.72.0_451_2211131625", "Resolution")), 3000));
    }
}
