package gb.xxy.hr.usbhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.Messages;

/**
 * STAND-IN for the USB accessory-mode link to a phone (gb.xxy.hr.usbhelper.UsbAccessoryDevice is
 * in no file of the tree; it is part of the phone link, which this build does not have). It keeps
 * the members the screens use and tells the user that no USB phone link is built in.
 */
public class UsbAccessoryDevice {
    private static final String TAG = "HU-USB";

    public static BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "USB permission answer: " + intent);
        }
    };

    public UsbAccessoryDevice(Context context, UsbDevice device, boolean startAap) {
        Log.d(TAG, "USB device chosen: " + device + ", start accessory mode: " + startAap);
        Messages.show("No USB phone link in this build (" + device.getDeviceName() + ")", context, true);
    }
}
