package gb.xxy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import androidx.appcompat.app.AlertDialog;

import gb.xxy.hr.bthandshake.BTInit;
import gb.xxy.hr.helpers.Util;

import huphone.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowWifiP2pManager;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * The Bluetooth wireless set-up (BTInit): started by MainActivity where Bluetooth is supported,
 * it listens on its RFCOMM profile; the home screen's Bluetooth list connects out to the bonded
 * phone, the phone connects to the profile, and the unit sets up a Wi-Fi P2P group and its own
 * server (port 5288), sends the phone over the link where that server is and the group's
 * credentials, and the phone joins; the service stops with the session's TurnOff.
 * The group's interface is hu/bin/java-netns's p2p-wlan0-0, in the test JVM's network namespace.
 */
@Config(shadows = BluetoothTest.P2pGroupOwner.class)
public class BluetoothTest extends HuTestBase {

    /** The device's Wi-Fi P2P: a group that is asked for comes up (named, with a passphrase, on its interface). */
    @Implements(WifiP2pManager.class)
    public static class P2pGroupOwner extends ShadowWifiP2pManager {
        @Implementation
        @Override
        protected void createGroup(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
            WifiP2pGroup group = new WifiP2pGroup();
            group.setNetworkName("DIRECT-hu-standin");
            group.setPassphrase("p2p-passphrase");
            group.setInterface("p2p-wlan0-0");
            setGroupInfo(channel, group);
            super.createGroup(channel, listener);
        }
    }

    @Test
    public void phoneGetsTheGroupOverBluetoothAndJoins() throws Exception {
        NetworkInterface group = NetworkInterface.getByName("p2p-wlan0-0");
        assertNotNull("no interface p2p-wlan0-0: the test JVM runs outside hu/bin/java-netns", group);
        String groupIp = Collections.list(group.getInetAddresses()).stream().filter(InetAddress::isSiteLocalAddress)
                .findFirst().orElseThrow().getHostAddress();
        decoder();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        prefs().edit().putBoolean("supported", true).putBoolean("usenative", true).commit();
        BTInit.shutOff = false; // as in a fresh process
        BluetoothDevice phone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        ShadowBluetoothDevice shadowPhone = Shadow.extract(phone);
        shadowPhone.setName("Stand-in phone");
        shadowPhone.setConnected(true);
        // the adapter BTInit keeps from its first use (an earlier test's, in this JVM) and today's
        for (BluetoothAdapter adapter : new BluetoothAdapter[]{BluetoothAdapter.getDefaultAdapter(), ReflectionHelpers.getStaticField(BTInit.class, "adapter")}) {
            shadowOf(adapter).setEnabled(true);
            shadowOf(adapter).setBondedDevices(Collections.singleton(phone));
        }
        driver.bindable(BTInit.class);
        startHome();
        BTInit service = (BTInit) driver.service(BTInit.class);
        waitFor("the profile's RFCOMM server", () -> ReflectionHelpers.getField(service, "conn") != null);

        click(R.id.main_wifi); // the bonded phones
        driver.tap(((AlertDialog) driver.dialog()).getListView().getChildAt(0)); // the phone's row
        waitFor("the outgoing connection", () -> service.bt == phone);
        assertEquals("00:11:22:33:44:55", prefs().getString("lastuseddevice", null));

        // the phone connects to the unit's profile: the unit sets up the group and its server, the
        // phone (its end of the link on its own thread) gets both and joins over 127.0.0.1
        BluetoothServerSocket profile = ReflectionHelpers.getField(service, "conn");
        ShadowBluetoothSocket link = Shadow.extract(((ShadowBluetoothServerSocket) Shadow.extract(profile)).deviceConnected(phone));
        try (Phone joined = Phone.overBluetooth(link.getOutputStreamSink(), link.getInputStreamFeeder(), SelfTest.headUnitCertificate(), List.of())) {
            linked(joined);
            assertEquals(groupIp, joined.wifiRequest.getIpAddress());
            assertEquals(5288, joined.wifiRequest.getPort());
            assertEquals("DIRECT-hu-standin", joined.wifiSecurity.getSsid());
            assertEquals("p2p-passphrase", joined.wifiSecurity.getKey());
            assertEquals(Util.bytesToHexFormated(group.getHardwareAddress()), joined.wifiSecurity.getBssid());

            joined.byeBye(); // the session ends and turns the set-up off
            waitFor("the set-up to stop", () -> driver.service(BTInit.class) == null);
            assertTrue(BTInit.shutOff);
        }
    }
}
