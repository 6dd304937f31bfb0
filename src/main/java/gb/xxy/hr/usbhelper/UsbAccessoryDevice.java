package gb.xxy.hr.usbhelper;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.Messages;
import gb.xxy.hr.helpers.eventbuscom.StartMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * A phone on USB as the link's transport (the head unit is the USB host). A phone that is not yet
 * in accessory mode is asked to switch with the Android Open Accessory requests (protocol
 * version, identification strings, start); it then comes back as a new device, in accessory mode,
 * whose bulk endpoints carry the frames. Once such a device is open, StartMode(this) tells
 * TransporterService to start the link over it. USB permission is asked for first when missing.
 */
public class UsbAccessoryDevice {
    private static final String TAG = "HU-USB";
    private static final String ACTION_USB_PERMISSION = "gb.xxy.hr.USB_PERMISSION";
    private static final int ACCESSORY_VID = 0x18D1;
    private static final int ACCESSORY_GET_PROTOCOL = 51;
    private static final int ACCESSORY_SEND_STRING = 52;
    private static final int ACCESSORY_START = 53;
    /** Manufacturer, model, description, version, URI and serial, as the service discovery names the unit. */
    private static final String[] IDENTITY = {"Google", "Desktop Head Unit", "Headunit Reloaded", "1.1", "", "HUR-001"};

    private static UsbAccessoryDevice pending;

    /** Takes up the device once the user has allowed USB access (registered while asking). */
    public static BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ACTION_USB_PERMISSION.equals(intent.getAction())) return;
            UsbAccessoryDevice device = pending;
            if (device != null) context.getApplicationContext().unregisterReceiver(this);
            pending = null;
            if (device != null && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                device.takeUp();
            } else {
                Log.d(TAG, "USB permission refused: " + intent);
            }
        }
    };

    private final Context context;
    private final UsbDevice device;
    private final boolean startAap;
    private final UsbManager manager;
    private UsbDeviceConnection connection;
    private UsbInterface accessoryInterface;
    private UsbEndpoint in;
    private UsbEndpoint out;
    private final ByteArrayOutputStream unread = new ByteArrayOutputStream();

    /**
     * startAap: the user picked this device, so a device that does not answer the accessory
     * protocol is reported (a device that was just plugged in is then left alone quietly).
     */
    public UsbAccessoryDevice(Context context, UsbDevice device, boolean startAap) {
        this.context = context;
        this.device = device;
        this.startAap = startAap;
        manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        Log.d(TAG, "USB device: " + device);
        if (manager.hasPermission(device)) {
            takeUp();
        } else {
            if (pending == null) context.getApplicationContext().registerReceiver(usbPermissionReceiver, new IntentFilter(ACTION_USB_PERMISSION));
            pending = this;
            Intent permission = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            manager.requestPermission(device, PendingIntent.getBroadcast(context, 0, permission, 0));
        }
    }

    private void takeUp() {
        connection = manager.openDevice(device);
        if (connection == null) {
            Messages.show("Cannot open USB device " + device.getDeviceName(), context);
            return;
        }
        if (device.getVendorId() == ACCESSORY_VID && device.getProductId() >= 0x2D00 && device.getProductId() <= 0x2D05) {
            openAccessory();
        } else {
            switchToAccessory();
        }
    }

    /** Asks the phone to come back in accessory mode, which it does as a newly attached device. */
    private void switchToAccessory() {
        byte[] version = new byte[2];
        int read = connection.controlTransfer(UsbConstants.USB_DIR_IN | UsbConstants.USB_TYPE_VENDOR, ACCESSORY_GET_PROTOCOL, 0, 0, version, 2, 1000);
        if (read != 2 || (version[0] | version[1] << 8) < 1) {
            Log.d(TAG, "No accessory protocol on " + device.getDeviceName());
            if (startAap) Messages.show("This USB device cannot run as a phone link: " + device.getDeviceName(), context, true);
            connection.close();
            return;
        }
        for (int i = 0; i < IDENTITY.length; i++) {
            byte[] text = (IDENTITY[i] + "\0").getBytes(StandardCharsets.UTF_8);
            connection.controlTransfer(UsbConstants.USB_DIR_OUT | UsbConstants.USB_TYPE_VENDOR, ACCESSORY_SEND_STRING, 0, i, text, text.length, 1000);
        }
        connection.controlTransfer(UsbConstants.USB_DIR_OUT | UsbConstants.USB_TYPE_VENDOR, ACCESSORY_START, 0, 0, null, 0, 1000);
        connection.close();
        Log.d(TAG, "Asked " + device.getDeviceName() + " to switch to accessory mode");
    }

    private void openAccessory() {
        accessoryInterface = device.getInterface(0);
        for (int i = 0; i < accessoryInterface.getEndpointCount(); i++) {
            UsbEndpoint ep = accessoryInterface.getEndpoint(i);
            if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
            if (ep.getDirection() == UsbConstants.USB_DIR_IN) in = ep;
            else out = ep;
        }
        if (in == null || out == null || !connection.claimInterface(accessoryInterface, true)) {
            Messages.show("Cannot open the phone's accessory interface", context, true);
            connection.close();
            return;
        }
        Log.d(TAG, "Accessory open: " + device.getDeviceName());
        EventBus.getDefault().post(new StartMode(this, null));
    }

    /**
     * One frame (as InOutStream reads from a socket): 4 header bytes, 4 more for a FIRST frame,
     * then its body. timeout in ms for each bulk read, 0 = wait.
     */
    public byte[] read(int timeout) throws IOException {
        while (true) {
            byte[] have = unread.toByteArray();
            if (have.length >= 4) {
                int header = have[1] == 9 || have[1] == 1 ? 8 : 4;
                int length = header + (((have[2] & 0xFF) << 8) | (have[3] & 0xFF));
                if (have.length >= length) {
                    unread.reset();
                    unread.write(have, length, have.length - length);
                    return Arrays.copyOf(have, length);
                }
            }
            byte[] buffer = new byte[16384];
            int n = connection.bulkTransfer(in, buffer, buffer.length, timeout);
            if (n < 0) throw new IOException("USB read failed");
            unread.write(buffer, 0, n);
        }
    }

    public void write(byte[] data, int timeout) throws IOException {
        int sent = 0;
        while (sent < data.length) {
            int n = connection.bulkTransfer(out, data, sent, data.length - sent, timeout);
            if (n < 0) throw new IOException("USB write failed");
            sent += n;
        }
    }

    /** Lets the phone go: releases its interface and closes the device. */
    public void reset() {
        if (connection == null) return;
        if (accessoryInterface != null) connection.releaseInterface(accessoryInterface);
        connection.close();
        connection = null;
    }
}
