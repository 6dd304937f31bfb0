package gb.xxy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import gb.xxy.hr.bthandshake.BTInit;
import gb.xxy.hr.fragments.HelpFragment;
import gb.xxy.hr.fragments.HomeScreen;
import gb.xxy.hr.fragments.SettingLoader;
import gb.xxy.hr.helpers.eventbuscom.StartMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job "home screen": self and Wi-Fi (no phone there: the refusal shown), USB (with its blacklist switch), Bluetooth list, settings, help, exit. */
public class HomeScreenTest extends HuTestBase {

    public static class StartProbe {
        public final List<StartMode> starts = new ArrayList<>();

        @Subscribe
        public void on(StartMode mode) {
            starts.add(mode);
        }
    }

    private List<StartMode> clickAndCollect(int id) {
        StartProbe probe = new StartProbe();
        EventBus.getDefault().register(probe);
        try {
            click(id);
        } finally {
            EventBus.getDefault().unregister(probe);
        }
        return probe.starts;
    }

    @Test
    public void selfAndWifiAskTheServiceToConnect() {
        prefs().edit().putString("ip", "127.0.0.1").putBoolean("ignore_wifi_check", true).commit();
        startHome();
        assertTrue(driver.service(TransporterService.class) != null); // started by the home screen

        List<StartMode> self = clickAndCollect(R.id.main_self);
        assertEquals("127.0.0.1", self.get(0).getIp());
        List<StartMode> wifi = clickAndCollect(R.id.main_wifi);
        assertEquals("127.0.0.1", wifi.get(0).getIp());
        assertNull(wifi.get(0).getUsb());
        // no phone listens on 127.0.0.1:5277: the service's connection fails and the app says why
        long end = System.currentTimeMillis() + 10000;
        while (!"Connection refused".equals(driver.lastToast()) && System.currentTimeMillis() < end) driver.settle();
        assertEquals("Connection refused", driver.lastToast());
        assertFalse(TransporterService.isConnected);
    }

    @Test
    public void usbListTogglesTheBlacklist() {
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mVendorId", 1234);
        ReflectionHelpers.setField(device, "mProductId", 5678);
        ReflectionHelpers.setField(device, "mConfigurations", new UsbConfiguration[0]);
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        startHome();

        click(R.id.main_usb);
        AlertDialog dialog = (AlertDialog) driver.dialog();
        ListAdapter rows = dialog.getListView().getAdapter();
        assertEquals(1, rows.getCount());
        android.view.View row = rows.getView(0, null, dialog.getListView());
        row.findViewById(R.id.activestate).performClick();
        assertEquals(Collections.singleton("12345678"), prefs().getStringSet("blacklist", null));
        row.findViewById(R.id.activestate).performClick();
        assertTrue(prefs().getStringSet("blacklist", null).isEmpty());
    }

    @Test
    public void bluetoothModeListsPairedPhones() {
        prefs().edit().putBoolean("supported", true).putBoolean("usenative", true).commit();
        BluetoothDevice phone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        ShadowBluetoothDevice shadowPhone = Shadow.extract(phone);
        shadowPhone.setName("My phone");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(phone));
        driver.bindable(BTInit.class);
        startHome();

        click(R.id.main_wifi);
        AlertDialog dialog = (AlertDialog) driver.dialog();
        android.view.View row = dialog.getListView().getAdapter().getView(0, null, dialog.getListView());
        assertEquals("My phone", ((TextView) row.findViewById(R.id.usbItemName)).getText().toString());
    }

    @Test
    public void settingsHelpAndExit() {
        MainActivity activity = startHome();
        click(R.id.main_settings);
        assertTrue(screen() instanceof SettingLoader);
        driver.press("BACK");
        click(R.id.help_and_support);
        assertTrue(screen() instanceof HelpFragment);
        driver.press("BACK");
        assertTrue(screen() instanceof HomeScreen);

        activity.findViewById(R.id.main_exit).performClick();
        assertTrue(activity.isFinishing());
        Intent stopped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(TransporterService.class.getName(), stopped.getComponent().getClassName());
        // exit() still navigates after finish()
        assertEquals(R.id.settings_loader, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
