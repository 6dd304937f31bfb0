/*
 * Checks how the app treats a USB attach: MainActivity finishes at once for a device on the stored
 * blacklist and stays open for another one. Once permission is granted, the UsbBlackList receiver
 * starts MainActivity with the attach action. Each device and its intent come from attached.
 */
package gb.xxy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** The USB blacklist rule of MainActivity: an attached device on the list closes the app at once. */
public class UsbAttachTest extends HuTestBase {

    /**
     * Robolectric makes the UsbDevice without running its constructor, so name, ids and
     * configurations are set by reflection; the configuration array is empty rather than null.
     */
    private static Intent attached(int vendor, int product) {
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/003");
        ReflectionHelpers.setField(device, "mVendorId", vendor);
        ReflectionHelpers.setField(device, "mProductId", product);
        ReflectionHelpers.setField(device, "mConfigurations", new UsbConfiguration[0]);
        return new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(UsbManager.EXTRA_DEVICE, device);
    }

    @Test
    public void blacklistedDeviceClosesTheApp() {
        // commit writes synchronously, so the blacklist and the finished-wizard flag are in place
        // before onCreate reads them; the test expects "12345678" to match vendor 1234 with
        // product 5678.
        prefs().edit().putBoolean("first", true).putStringSet("blacklist", Collections.singleton("12345678")).commit();
        // Only create runs: the activity is expected to finish within onCreate.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, attached(1234, 5678)).create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherDeviceIsTakenUp() {
        prefs().edit().putBoolean("first", true).putStringSet("blacklist", Collections.singleton("12345678")).commit();
        // setup runs the start-up through resume, so a device off the list must keep the activity
        // open through all of it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, attached(1234, 5679)).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void permittedDeviceIsHandedToTheAppByTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = attached(1234, 5679);
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        ((UsbManager) app.getSystemService(Context.USB_SERVICE)).grantPermission(device);
        new UsbBlackList().onReceive(app, intent);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(UsbManager.ACTION_USB_DEVICE_ATTACHED, started.getAction());
    }
}
