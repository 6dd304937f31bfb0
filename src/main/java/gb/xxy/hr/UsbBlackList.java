/*
 * Handles USB broadcasts: for a device that is not blacklisted, it either opens MainActivity or
 * first asks the user for USB permission. When permission is missing, it registers a second
 * instance of itself on the application context to get the package-local permission reply, and it
 * counts outstanding requests in a static field shared by every instance. A granted reply finds
 * the device again among attached devices and starts MainActivity with an attach action.
 */
package gb.xxy.hr;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import java.util.HashSet;

public class UsbBlackList extends BroadcastReceiver {
    /**
     * Number of permission requests still waiting for a reply; the extra receiver is registered
     * when this rises from 0 and unregistered when it falls back to 0.
     */
    private static int pending;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("gb.xxy.hr.USB_PERMISSION".equals(intent.getAction())) {
            // Registered below once while replies are pending; left registered, each later reply would start the link once more.
            if (--pending == 0) context.unregisterReceiver(this);
            // The count drops before the grant check, so a denied reply still ends the wait.
            if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) return;
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device != null) {
                UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                // Looks the device up again by name among currently attached devices, so a device
                // unplugged during the prompt ends here. A reply with no device still starts
                // MainActivity, whose null check then skips the request.
                device = manager.getDeviceList().get(device.getDeviceName());
                if (device == null) return;
            }
            Intent inten = new Intent(context, MainActivity.class);
            inten.setAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            inten.putExtra(UsbManager.EXTRA_DEVICE, (Parcelable) device);
            inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(inten);
        } else {
            HashSet<String> list = new HashSet<>(
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .getStringSet("blacklist", new HashSet<>()));
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (usbDevice != null) {
                // Uses the same vendor-plus-product key as MainActivity, so listed devices are
                // ignored before any permission prompt.
                if (list.contains(String.valueOf(usbDevice.getVendorId()) + usbDevice.getProductId())) return;
                UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                if (usbManager.hasPermission(usbDevice)) {
                    // Reuses the incoming intent so MainActivity gets the same action and device
                    // extra, in a new task as a receiver context requires.
                    intent.setClass(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent permission = new Intent("gb.xxy.hr.USB_PERMISSION");
                    permission.setPackage(context.getPackageName());
                    PendingIntent permissionIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, permission, 0);
                    IntentFilter f = new IntentFilter("gb.xxy.hr.USB_PERMISSION");
                    // A receiver is registered on the application context so the permission
                    // reply reaches it.
                    if (pending++ == 0) context.getApplicationContext().registerReceiver(new UsbBlackList(), f);
                    usbManager.requestPermission(usbDevice, permissionIntent);
                }
            }
        }
    }
}
