/*
 * Handles Bluetooth-channel messages. For a pairing request, it records the phone's address in
 * preferences and starts pairing with that phone when it is not already bonded to this device.
 * processMessage never builds a reply and always returns null.
 */
package gb.xxy.hr.helpers.messageprocessors;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import gb.xxy.hr.TransporterService;
import gb.xxy.hr.helpers.Util;
import gb.xxy.hr.proto.messages.BluetoothPairingRequestMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public class BtMessage {
    private String phoneAddress;
    TransporterService mTransporter;

    public BtMessage(TransporterService mTransporter) {this.mTransporter = mTransporter;}

    public byte[] processMessage(int chan, int flag, byte[] data) throws Exception {
        byte[] inData;
        Log.d("BT-CHANNEL", "Message: " + flag + ", flag: " + chan + ", data: " + Util.bytesToHex(data));
        // Only 0x8001 messages are acted on: the first two bytes of data are skipped and the rest
        // is parsed as the pairing request.
        if (flag == 0x8001) {
            inData = new byte[data.length - 2];
            System.arraycopy(data, 2, inData, 0, data.length - 2);

            BluetoothPairingRequestMessage.BluetoothPairingRequest ble = BluetoothPairingRequestMessage.BluetoothPairingRequest.parseFrom(inData);
            String phoneAddress = ble.getPhoneAddress();
            SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(mTransporter).edit();
            // The address is saved under "lastphonemac" before any bonding attempt, so it is kept
            // even when no adapter exists or pairing fails.
            sp.putString("lastphonemac", phoneAddress);
            sp.commit();
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            boolean bonded = false;
            if (mBluetoothAdapter != null) {
                Set<BluetoothDevice> paired_devices = mBluetoothAdapter.getBondedDevices();
                for (BluetoothDevice device : paired_devices) {
                    // Addresses are compared ignoring case, so upper- and lower-case hex forms of
                    // the same address match.
                    if (device.getAddress().equalsIgnoreCase(phoneAddress)) {
                        bonded = true;
                        break;
                    }
                }
                if (!bonded) {
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(phoneAddress);
                    // From KitKat on, createBond is called directly. On older versions the
                    // setPairingConfirmation method is looked up by reflection, and a missing or
                    // failing method is only printed, not thrown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            device.createBond();
                    } else {
                            Method setPairingConfirmation = null;
                            try {
                                setPairingConfirmation = device.getClass().getMethod("setPairingConfirmation", boolean.class);
                                setPairingConfirmation.invoke(device, true);
                            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                e.printStackTrace();
                            }
                    }
                }
            }
        }
        return null;
    }
}
