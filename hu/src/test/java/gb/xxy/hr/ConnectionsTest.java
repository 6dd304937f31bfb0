package gb.xxy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AlertDialog;

import gb.xxy.hr.tethering.HeadunitServerToggle;

import huphone.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.ConnectException;
import java.net.Socket;
import java.util.Collections;
import java.util.List;

/**
 * The unit's other ways to a session with the phone stand-in: Wi-Fi (to the gateway, or to the
 * "ip" setting), its own server (listener mode, port 5288), and USB (the phone behind shadowed
 * USB, switched to accessory mode).
 */
@Config(shadows = {UsbPhone.Connection.class, UsbPhone.Manager.class})
public class ConnectionsTest extends HuTestBase {

    /** The unit joins a Wi-Fi network whose gateway is this machine (127.0.0.1). */
    static void onWifi() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1, in the byte order DhcpInfo keeps
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    @Test
    public void wifiConnectsToTheGateway() throws Exception {
        decoder();
        try (Phone phone = new Phone(5277, SelfTest.headUnitCertificate(), List.of())) {
            startHome();
            click(R.id.main_wifi);
            assertEquals("Not connected to any Wifi network", driver.lastToast());
            onWifi();
            click(R.id.main_wifi);
            assertEquals("Connecting to 127.0.0.1", driver.lastToast());
            linked(phone);
        }
    }

    @Test
    public void wifiConnectsToTheIpSetting() throws Exception {
        decoder();
        prefs().edit().putString("ip", "localhost").commit(); // this machine, by name
        try (Phone phone = new Phone(5277, SelfTest.headUnitCertificate(), List.of())) {
            onWifi();
            startHome();
            click(R.id.main_wifi);
            assertEquals("Connecting to localhost", driver.lastToast());
            linked(phone);
        }
    }

    @Test
    public void listenerAcceptsThePhone() throws Exception {
        decoder();
        startHome();
        click(R.id.animationimage); // the home screen's hidden listening switch
        try (Phone phone = new Phone("127.0.0.1", 5288, SelfTest.headUnitCertificate(), List.of())) {
            linked(phone);
        }
    }

    @Test
    public void listenerStartsWithTheSettingAndSelfTurnsItOff() throws Exception {
        prefs().edit().putBoolean("reverse", true).commit();
        java.net.ServerSocket[] server = new java.net.ServerSocket[1];
        try (Phone phone = selfSessionAfter(() -> {
            waitFor("the unit's server", () -> (server[0] = HeadunitServerToggle.server) != null && !server[0].isClosed());
        })) {
            assertTrue(server[0].isClosed()); // Self mode turned the unit's server off
            assertTrue(!listening(5288));
        }
    }

    private Phone selfSessionAfter(Runnable check) throws Exception {
        decoder();
        Phone phone = new Phone(5277, SelfTest.headUnitCertificate(), List.of());
        try {
            startHome();
            check.run();
            click(R.id.main_self);
            linked(phone);
            return phone;
        } catch (Throwable t) {
            phone.close();
            throw t;
        }
    }

    private static boolean listening(int port) {
        try (Socket probe = new Socket("127.0.0.1", port)) {
            return true;
        } catch (ConnectException e) {
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void usbPhoneIsSwitchedToAccessoryModeAndLinks() throws Exception {
        decoder();
        UsbPhone.phone = null;
        UsbPhone.permissionRequests.clear();
        startHome();
        UsbPhone.plugIn(true);
        waitFor("the phone in accessory mode", () -> UsbPhone.phone != null);
        try (Phone phone = UsbPhone.phone) {
            linked(phone);
            assertEquals(List.of("Google", "Desktop Head Unit", "Headunit Reloaded", "1.1", "", "HUR-001"), UsbPhone.identity);
            assertEquals(2, UsbPhone.permissionRequests.size()); // the phone, then the phone in accessory mode
            assertEquals(UsbPhone.ACCESSORY, UsbPhone.permissionRequests.get(1).getProductId());
        }
    }

    @Test
    public void blacklistedUsbDeviceIsIgnored() throws Exception {
        UsbPhone.phone = null;
        UsbPhone.permissionRequests.clear();
        prefs().edit().putStringSet("blacklist", Collections.singleton(UsbPhone.PHONE_VENDOR + "" + UsbPhone.PHONE_PRODUCT)).commit();
        startHome();
        UsbPhone.plugIn(true);
        driver.run(500);
        assertTrue(UsbPhone.permissionRequests.isEmpty());
        assertTrue(UsbPhone.identity.isEmpty());
        assertNull(UsbPhone.phone);
    }

    @Test
    public void usbListPicksThePhone() throws Exception {
        decoder();
        UsbPhone.phone = null;
        UsbPhone.permissionRequests.clear();
        UsbPhone.plugIn(false); // plugged in before the app ran: no attach broadcast reaches it
        startHome();
        click(R.id.main_usb);
        AlertDialog list = (AlertDialog) driver.dialog();
        assertEquals(1, list.getListView().getAdapter().getCount());
        driver.tap(list.getListView().getChildAt(0)); // the phone's row
        waitFor("the phone in accessory mode", () -> UsbPhone.phone != null);
        try (Phone phone = UsbPhone.phone) {
            linked(phone);
        }
    }
}
