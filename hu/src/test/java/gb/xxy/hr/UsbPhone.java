package gb.xxy.hr;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import huphone.Phone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.Pipe;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone stand-in on USB, as the head unit (the USB host) sees it, played through Robolectric
 * shadows: plugIn attaches a phone that speaks the Android Open Accessory protocol (version 2).
 * When the unit sends its identity and the start request, the phone comes back as a new device in
 * accessory mode (Google's vendor id, product 0x2D01) with one interface of two bulk endpoints,
 * whose transfers carry the link to a Phone. The system's part: attach broadcasts, and the USB
 * permission dialog, answered with Allow (Manager).
 */
public class UsbPhone {
    static final int PHONE_VENDOR = 0x04E8, PHONE_PRODUCT = 0x6860, GOOGLE = 0x18D1, ACCESSORY = 0x2D01;
    /** The identity strings the unit sent with the accessory requests, and the permission requests seen. */
    static final List<String> identity = new ArrayList<>();
    static final List<UsbDevice> permissionRequests = new ArrayList<>();
    static Phone phone;
    /** The H.264 units the phone sends once linked (none unless given). */
    static List<byte[]> video = List.of();
    private static InputStream fromPhone;
    private static OutputStream toPhone;
    private static UsbDevice plugged;

    static UsbDevice device(String name, int vendor, int product, UsbInterface... interfaces) {
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0x80, 250);
        configuration.setInterfaces(interfaces);
        ReflectionHelpers.setField(device, "mName", name);
        ReflectionHelpers.setField(device, "mManufacturerName", "Stand-in");
        ReflectionHelpers.setField(device, "mProductName", vendor == GOOGLE ? "Phone (accessory)" : "Phone");
        ReflectionHelpers.setField(device, "mVendorId", vendor);
        ReflectionHelpers.setField(device, "mProductId", product);
        ReflectionHelpers.setField(device, "mConfigurations", new UsbConfiguration[]{configuration});
        return device;
    }

    private static UsbManager manager() {
        return (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
    }

    /** Plugs the phone in (not yet in accessory mode); announced: the system broadcasts its attach. */
    static UsbDevice plugIn(boolean announced) {
        identity.clear();
        plugged = device("/dev/bus/usb/001/004", PHONE_VENDOR, PHONE_PRODUCT);
        shadowOf(manager()).addOrUpdateUsbDevice(plugged, false);
        if (announced) attach(plugged);
        return plugged;
    }

    static void attach(UsbDevice device) {
        shadowOf(manager()).addOrUpdateUsbDevice(device, false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    /** After the start request: the phone re-enumerates in accessory mode and its phone side starts. */
    private static void comeBackAsAccessory() throws Exception {
        Pipe down = Pipe.open(), up = Pipe.open();
        toPhone = Channels.newOutputStream(down.sink());
        fromPhone = Channels.newInputStream(up.source());
        phone = new Phone(Channels.newInputStream(down.source()), Channels.newOutputStream(up.sink()), SelfTest.headUnitCertificate(), video);
        UsbInterface accessory = new UsbInterface(0, 0, "accessory", 0xFF, 0xFF, 0);
        accessory.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        shadowOf(manager()).removeUsbDevice(plugged);
        attach(device("/dev/bus/usb/001/005", GOOGLE, ACCESSORY, accessory));
    }

    /** The phone's side of the unit's USB connection: accessory requests and bulk transfers. */
    @Implements(UsbDeviceConnection.class)
    public static class Connection {
        @Implementation
        protected int controlTransfer(int type, int request, int value, int index, byte[] buffer, int length, int timeout) {
            switch (request) {
                case 51: // get protocol: version 2
                    buffer[0] = 2;
                    buffer[1] = 0;
                    return 2;
                case 52: // an identity string
                    identity.add(new String(buffer, 0, length - 1));
                    return length;
                case 53: // start in accessory mode
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            comeBackAsAccessory();
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return 0;
                default:
                    return -1;
            }
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
            try {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) return fromPhone.read(buffer, offset, length);
                toPhone.write(buffer, offset, length);
                return length;
            } catch (IOException e) {
                return -1;
            }
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            return bulkTransfer(endpoint, buffer, 0, length, timeout);
        }

        @Implementation
        protected boolean claimInterface(UsbInterface intf, boolean force) {
            return true;
        }
    }

    /** The system's USB permission dialog: the user allows. */
    @Implements(UsbManager.class)
    public static class Manager extends ShadowUsbManager {
        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent reply) {
            permissionRequests.add(device);
            grantPermission(device);
            Intent answer = new Intent().putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true);
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    reply.send(RuntimeEnvironment.getApplication(), 0, answer);
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
