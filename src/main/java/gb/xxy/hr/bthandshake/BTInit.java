/*
 * Runs a foreground service that accepts a phone over a Bluetooth RFCOMM record, sets up a local
 * Wi-Fi network and sends the phone the data it needs to join it. The Bluetooth listener thread
 * accepts one socket and calls connectToPhone. With an open socket and location permission,
 * connectToPhone calls getGroupInfo, which creates a Wi-Fi P2P group or, after P2P failures, a
 * hotspot. Whichever path produces the network fills the shared ssid, password, address and ip
 * fields, then calls innerconnectPhone. innerconnectPhone starts a framed request/response
 * exchange on the socket through send and read. Adapter state broadcasts restart the listener, and
 * a TurnOff event posted on EventBus sets exit and stops the service.
 */
package gb.xxy.hr.bthandshake;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import gb.xxy.hr.R;
import gb.xxy.hr.TransporterService;
import gb.xxy.hr.helpers.Util;
import gb.xxy.hr.proto.messages.WifiInfoRequestMessage.WifiInfoRequest;
import gb.xxy.hr.proto.messages.WifiSecurityResponseMessage.WifiSecurityReponse;
import gb.xxy.hr.tethering.MyTether;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements WifiP2pManager.ActionListener so the results of createGroup calls arrive in this
 * service's onSuccess and onFailure.
 */
public class BTInit extends Service implements WifiP2pManager.ActionListener {
    /**
     * Set to false only in onCreate, when the device has no Bluetooth adapter.
     */
    public static boolean supported = true;
    /**
     * Only ever assigned true, either when no adapter exists or in onDestroy; volatile so threads
     * other than the one that set it see the change.
     */
    public static volatile boolean shutOff = false;
    /**
     * Last device handed to connectToPhone, whose address is also saved under "lastuseddevice"; it
     * stays null until such a call, and calls passing null return early.
     */
    public BluetoothDevice bt = null;
    private static final String TAG = "BT-BOOTSTRAP";
    /**
     * Null on devices without Bluetooth; onCreate, onDestroy and checkBTSupported test for that
     * before using it.
     */
    private static final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * conn is the listening socket and sock the accepted one; connectToPhone treats both being
     * non-null, plus both streams, as an open link to the phone.
     */
    private BluetoothServerSocket conn;
    private BluetoothSocket sock;
    private static final String BTSERVICENAME = "AA BT Listener";
    private DataInputStream inputDataStream;
    private OutputStream outputStream;
    /**
     * Record used both by the listener thread and by the probe in checkBTSupported, so both
     * register the same service.
     */
    private static final UUID MY_UUID = UUID.fromString("4de17a00-52cb-11e6-bdf4-0800200c9a66");
    private static final UUID HFP_UUID = UUID.fromString("0000111e-0000-1000-8000-00805f9b34fb");
    /**
     * Only connectA2dp connects to this record.
     */
    private static final UUID A2DP_SOURCE = UUID.fromString("00001112-0000-1000-8000-00805F9B34FB");
    private AAProfileListenerThread aaThread;
    private BluetoothServerSocket hfpConn;
    private WifiP2pManager.Channel mChannel;
    private WifiP2pManager mManager;
    /**
     * These four fields are written by whichever network path ran last and read by
     * innerconnectPhone and read; innerconnectPhone sends nothing while ssid or address is null.
     */
    private String ssid;
    private String password;
    private String address; //mac address
    private String ip;      //ip address
    private Notification mynotification;
    /**
     * Set by the TurnOff handler and cleared by onStartCommand; while true, connectToPhone and
     * onFailure return without acting.
     */
    private boolean exit = false;
    /**
     * Counts every P2P failure over the service's lifetime and is never reset, which limits busy
     * retries in onFailure.
     */
    private int failedCounter;
    /**
     * Held so releaseHotspot can close the local-only hotspot before a new one is started or the
     * service stops.
     */
    private WifiManager.LocalOnlyHotspotReservation hotspotReservation;
    /**
     * Allows exactly one Wi-Fi toggle and retry after an IllegalStateException from
     * startLocalOnlyHotspot.
     */
    private boolean hotspotRetried = false;


    /**
     * Lets clients in the same process that bind to the service call its public methods directly.
     */
    public class LocalBinder extends Binder {
        public BTInit getService() {
            return BTInit.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    /**
     * Becomes true once this service has asked for a group, so group info seen afterwards is taken
     * as its own and not removed as leftover.
     */
    private boolean requestedGroup = false;
    /**
     * Set by onFailure to switch getGroupInfo to its hotspot branch for the rest of the service's
     * life.
     */
    private boolean useHotSpot = false;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }



    @Override
    public void onCreate() {
        super.onCreate();

        // Returning here skips the notification, the EventBus registration and the receiver;
        // onDestroy checks the adapter again before unregistering because of this.
        if (adapter == null) {
            // Device does not support Bluetooth
            supported = false;
            shutOff = true;
            return;
        }

        if (adapter != null) {
            mManager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
            // The channel uses the main looper, so all P2P listener callbacks, including onSuccess
            // and onFailure, run on the main thread.
            mChannel = mManager.initialize(getApplicationContext(), getMainLooper(), null);

            // If Bluetooth is off, it is only switched on here and the STATE_ON broadcast starts
            // the listener; if it is already on, the listener starts directly.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!adapter.isEnabled()) {
                        //Enable bluetooth
                        adapter.enable();
                    } else {
                        AAProfileListener();
                    }
                }
            }).start();
        }

        // Registers for the TurnOff event; the check avoids a second registration if onCreate runs
        // again in the same process.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // NotificationChannel exists only from Android O, which createChannel needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("BT_AA_Profile", "BT Profile for AA", "Special Bluetooth Profile for Android Auto");
        }


        WifiManager wifi = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        //Enable Wifi up front
        if (!wifi.isWifiEnabled()) {
            // Wi-Fi is switched on up front so that later P2P group creation or hotspot start can
            // succeed.
            wifi.setWifiEnabled(true);
        }

        NotificationCompat.Builder b = new NotificationCompat.Builder(this, "main_notification")
                .setContentTitle("BT AA Profile")
                .setSmallIcon(R.drawable.hu_icon_256)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker("");

        mynotification = b.build();

        // The service is made foreground with notification id 1 so it keeps running while waiting
        // on Bluetooth.
        startForeground(1, mynotification);

        // Watches adapter on/off changes, which restart or re-enable Bluetooth, and ACL
        // connections.
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        registerReceiver(btReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null)
            unregisterReceiver(btReceiver);
        // Closing the server sockets makes any accept still blocked in the listener thread fail
        // with an IOException, ending that thread.
        closeServerSockets();
        releaseHotspot();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        shutOff = true;
        Log.d(TAG,"OnSestroy have been called.");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Clears the flag set by TurnOff so a restarted service can connect again; START_STICKY
        // asks the system to recreate the service if it is killed.
        exit = false;

        return START_STICKY;
    }

    // Collects the Wi-Fi credentials (hotspot or Wi-Fi P2P group) and hands them to the phone
    public void getGroupInfo() {

        // In hotspot mode this branch always returns: below Android O it starts a tether itself,
        // while from O on it does nothing here because the local-only hotspot callback in
        // onFailure sends the credentials.
        if (useHotSpot) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                try {
                    //get the wifi interface if one exist
                    ssid = "HUR";
                    password = "AndroidAutoConnect";
                    MyTether.configureHotspot("HUR", "AndroidAutoConnect", getApplicationContext(),true);
                    MyTether.startTether(getApplicationContext(),true);
                    Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

                    // The first interface whose name contains "wlan" or "wifi" gives the MAC; if
                    // none matches, address keeps its earlier value and innerconnectPhone returns
                    // early while it is null.
                    while (interfaces.hasMoreElements()) {
                        NetworkInterface networkInterface = interfaces.nextElement();

                        //only wifi interfaces
                        if (networkInterface.getName().toLowerCase().contains("wlan") || networkInterface.getName().toLowerCase().contains("wifi")) {
                            address = Util.bytesToHexFormated(networkInterface.getHardwareAddress());
                            Log.d(TAG,"Mac address: " + address);
                            // The IP is fixed here instead of being read from the interface.
                            ip = "192.168.43.1";
                            break;
                        }
                    }
                    // Toast needs a Looper on the current thread; prepare is called only when none
                    // exists because a second prepare on the same thread throws.
                    if (Looper.myLooper() == null)
                        Looper.prepare();
                    Toast.makeText(getApplicationContext(), getString(R.string.hotspot_creadted), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("gb.xxy.hr.startListener");
                    innerconnectPhone();

                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
            return;
        }


                // Use the group we requested, or drop a leftover one and create a new group
                mManager.requestGroupInfo(mChannel, new WifiP2pManager.GroupInfoListener() {
                    // Runs on the main looper set up in onCreate.
                    @Override
                    public void onGroupInfoAvailable(WifiP2pGroup group) {

                        // We got group info for a group that was leftover, so we should remove it
                        if (group != null && !requestedGroup) {
                            Log.d(TAG, "Old group should remove!");
                            // After removal succeeds, createGroup reports to this service's
                            // onSuccess, which calls getGroupInfo again; requestedGroup is then
                            // true, so the new group is used. A failed removal is only logged and
                            // the flow stops there.
                            mManager.removeGroup(mChannel, new WifiP2pManager.ActionListener() {
                                @Override
                                public void onSuccess() {
                                    Log.d(TAG, "Removed old group, creating a new one");

                                    // Set before createGroup so the next group info callback is
                                    // not treated as leftover and removed again.
                                    requestedGroup = true;
                                    mManager.createGroup(mChannel, BTInit.this);
                                }

                                @Override
                                public void onFailure(int reason) {
                                    Log.e(TAG, "Failed to remove previous group: " + reason);
                                }
                            });
                            return;
                        }

                        // the group we requested is available, so we use its credentials
                        if (group != null) {
                            if (Looper.myLooper() == null)
                                Looper.prepare();
                            ssid = group.getNetworkName();
                            password = group.getPassphrase();

                            // Looks up the group's interface by name to fill ip with its
                            // site-local address and address with its MAC.
                            getIpAddress(group.getInterface());

                            Toast.makeText(getApplicationContext(), getString(R.string.hotspot_creadted), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("gb.xxy.hr.startListener");
                            innerconnectPhone();
                        } else { // no group is available, lets request one
                            // createGroup's result comes back to onSuccess, which re-runs this
                            // method, or to onFailure, which retries or falls back to a hotspot.
                            requestedGroup = true;
                            mManager.createGroup(mChannel, BTInit.this);
                            return;
                        }
                    }
                });
    }

    /**
     * Work runs on a new thread because it may block on a Bluetooth connect and on socket reads;
     * the parameter bt shadows the field of the same name.
     */
    public void connectToPhone(BluetoothDevice bt) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                //No device known yet
                if (bt == null) return;

                //Remember the last used device
                if(BTInit.this.bt != bt) {
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(BTInit.this);
                    // apply writes the preference asynchronously, so the save does not block this
                    // thread.
                    sharedPref.edit().putString("lastuseddevice", bt.getAddress()).apply();
                    BTInit.this.bt = bt;
                }

                Log.d(TAG," Conn = " + conn + " sock = " + sock + ", exit = " + exit + ", Connected: " + isConnected(bt));

                //Exit is set to true when the service is being turned off
                if(exit) return;

                // with an active AA connection and a connected phone, hand over the Wi-Fi credentials
                if (conn != null && sock != null && inputDataStream != null && outputStream != null && isConnected(bt)) {
                    // Without fine location permission nothing is sent and the method returns,
                    // leaving the phone connected but without network data.
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        getGroupInfo();
                    }
                    return;
                }

                // Reached when no link is open: only an RFCOMM connect to the A2DP record is
                // attempted, and the socket is closed right after.
                connectA2dp(bt);
            }

        }).start();
    }

    /**
     * The socket is closed after the attempt. Only the connect attempt matters, and its failure
     * is just logged.
     */
    private static void connectA2dp(BluetoothDevice bt) {
        // s stays null if socket creation throws, so the finally block skips the close in that
        // case.
        BluetoothSocket s = null;
        try {
            s = bt.createRfcommSocketToServiceRecord(A2DP_SOURCE);
            s.connect();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (s != null) {
                try {
                    s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void innerconnectPhone() {
        // Both the network name and the MAC must be known; otherwise nothing is sent and the phone
        // gets no data.
        if (ssid == null || address == null) return;

        try {

            WifiInfoRequest.Builder builder = WifiInfoRequest.newBuilder();

            builder.setIpAddress(ip);
            // The phone receives this fixed port together with the IP.
            builder.setPort(5288);

            Log.d(TAG, "sending initial wifi info: " + builder);
            // send blocks until the phone answers, because it calls read, and that read may in
            // turn send the credential reply.
            send(builder.build().toByteArray(),(short) 0x01);

        } catch (IOException | NullPointerException e) {
            // A failed write, or a null stream or field reaching the protobuf builder, drops sock
            // and goes back through connectToPhone, which with sock null only retries the A2DP
            // connect.
            e.printStackTrace();
            sock = null;
            if(Looper.myLooper() == null)
                Looper.prepare();
            Toast.makeText(getApplicationContext(),getString(R.string.bt_break_con),Toast.LENGTH_SHORT).show();
            connectToPhone(bt);
        }
    }

    private void send (byte[] protobuf, short msgtype) throws IOException {

        // Frame layout: two length bytes, big-endian, then a two-byte type, then the payload; the
        // length counts the payload only.
        ByteBuffer buffer = ByteBuffer.allocate(4 + protobuf.length);

        Log.d(TAG,"Data length: " + protobuf.length);
        // Only the low 16 bits of the length are written, so payloads must stay under 65536 bytes;
        // for example, 300 bytes gives the header 01 2C followed by type 00 01 for a message of
        // type 1.
        buffer.put((byte) ((protobuf.length >> 8) & 0xFF));
        buffer.put((byte) (protobuf.length & 0xFF));

        buffer.putShort(msgtype);
        buffer.put(protobuf);

        Log.d("BT-NATIVE", "Prepared sent data, type: " + msgtype);

        outputStream.write(buffer.array());

        Log.d("BT-NATIVE", "Data sent");

        // Every send is followed by exactly one read, so the conversation goes strictly message,
        // then answer.
        read();
    }


    //Getting data from phone
    private void read() throws IOException {

        // Takes whatever a single read call returns, up to 1024 bytes, and assumes the whole
        // incoming frame arrived in it.
        byte [] data = new byte[1024];

        inputDataStream.read(data);

        Log.d("BTInit", "Got data from phone: " + Util.bytesToHex(data));


        // The type sits in bytes 2 and 3, after the length; for example, a header of 00 10 00 02
        // gives length 16 and type 2.
        short msgType = (short) (((data[2] & 0xFF) << 8) | (data[3] & 0xFF));

        Log.d("BTInit", "Got data from phone: " + msgType + ", hex: " + Util.bytesToHex(data));
        // Only type 2 gets an answer, a type 3 message with the Wi-Fi details; any other type ends
        // the exchange with no reply.
        if (msgType == 2) {
            WifiSecurityReponse.Builder builder = WifiSecurityReponse.newBuilder();

            builder.setBssid(address);
            // Access point type and WPA2 personal mode are fixed whichever path (P2P group or
            // hotspot) produced the credentials.
            builder.setAccessPointType(WifiSecurityReponse.AccessPointType.STATIC);
            builder.setKey(password);
            builder.setSecurityMode(WifiSecurityReponse.SecurityMode.WPA2_PERSONAL);
            builder.setSsid(ssid);

            Log.d("BT-NATIVE", "Prepared security response for ssid: " + ssid);

            // This send runs its own read afterwards, so the thread waits for one more message
            // from the phone after the credentials go out.
            send(builder.build().toByteArray(),(short) 0x03);

            if(Looper.myLooper() == null)
                Looper.prepare();
            Toast.makeText(getApplicationContext(),getString(R.string.wifi_credentials_sent),Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Has two modes: with an interface name, it reads ip and MAC from that interface; with null,
     * it finds the interface whose MAC equals address and reads only its IP.
     */
    private void getIpAddress(String Interface) {
        try {
            Enumeration<NetworkInterface> NetInterfaces = NetworkInterface.getNetworkInterfaces();
            while (NetInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = NetInterfaces.nextElement();

                    if (Interface != null) {
                        if(netInterface.getName().equalsIgnoreCase(Interface)){
                            Log.d(TAG,"interface: " + netInterface);
                            Enumeration<InetAddress> InetAddresses = netInterface.getInetAddresses();
                            while (InetAddresses.hasMoreElements()) {
                                InetAddress inetAddress = InetAddresses.nextElement();
                                // Every site-local address of the named interface overwrites ip,
                                // so the last one enumerated wins.
                                if (inetAddress.isSiteLocalAddress()) {
                                    ip = inetAddress.getHostAddress();
                                    Log.d(TAG, "IP addresss: " + ip);
                                }

                                StringBuilder macAddresss = new StringBuilder();
                                if (netInterface.getHardwareAddress() != null) {
                                    for (int i = 0; i < netInterface.getHardwareAddress().length; i++) {
                                        // Bytes are printed as two upper-case hex digits each, so
                                        // 0x02 and 0xAB become "02:AB:" before the trailing colon
                                        // is removed.
                                        macAddresss.append(String.format("%02X:", netInterface.getHardwareAddress()[i]));
                                    }
                                    if (macAddresss.length() > 0) {
                                        macAddresss.deleteCharAt(macAddresss.length() - 1);
                                    }

                                    address = macAddresss.toString();
                                    Log.d(TAG, "MAC addresss: " + address);
                                }
                            }
                        Log.d(TAG,"Completed with all the interfacses");
                        }
                        // With a name given, interfaces that don't match are skipped and the
                        // MAC-matching part below never runs.
                        continue;
                    }

                    // no interface name given, find the interface by its MAC address
                    StringBuilder macAddresss = new StringBuilder();
                    if (netInterface.getHardwareAddress() != null) {
                        for (int i = 0; i < netInterface.getHardwareAddress().length; i++) {
                            macAddresss.append(String.format("%02X:", netInterface.getHardwareAddress()[i]));
                        }
                        if (macAddresss.length() > 0) {
                            macAddresss.deleteCharAt(macAddresss.length() - 1);
                        }

                        // The built string is upper-case, so the match ignores case; address must
                        // be non-null here, which the one null-name caller checks first.
                        if (!address.equalsIgnoreCase(macAddresss.toString())) continue;
                        Enumeration<InetAddress> enumIpAddrs = netInterface.getInetAddresses();
                        while (enumIpAddrs.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddrs.nextElement();
                            // Unlike the named-interface mode, the first site-local address found
                            // ends the whole search.
                            if (inetAddress.isSiteLocalAddress()) {
                                ip = inetAddress.getHostAddress();
                                Log.d(TAG,"IP addresss: " + ip);
                                return;
                            }
                        }
                    }
            }

        } catch (SocketException e) {
            e.printStackTrace();
            Log.e(TAG, "Something Wrong! " + e.toString());
        }

    }

    private void AAProfileListener() {


        // Old server sockets are closed first so a previous listener's blocked accept ends and its
        // records are freed before new ones are registered.
        closeServerSockets();
        if (aaThread != null) aaThread.interrupt();

        aaThread = new AAProfileListenerThread();
        aaThread.start();
    }

    private void closeServerSockets() {
        // Each close has its own try, so a failure closing conn still lets hfpConn be closed.
        try {
            if (conn != null) conn.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (hfpConn != null) hfpConn.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releaseHotspot() {
        // Clearing the field makes repeated calls, such as from TurnOff and then onDestroy, do
        // nothing the second time.
        if (hotspotReservation != null) {
            hotspotReservation.close();
            hotspotReservation = null;
        }
    }

    /**
     * Each thread accepts one connection only; listening again needs a new thread from
     * AAProfileListener, started from onCreate or on STATE_ON.
     */
    private class AAProfileListenerThread extends Thread {
        public void run() {

            // A Looper is needed for the Toast shown after accept on this thread.
            if (Looper.myLooper() == null)
                Looper.prepare();

            try {
                // Two SDP records are registered. Only the first socket is accepted on; the HFP
                // server socket is kept only to hold its record.
                conn = adapter.listenUsingRfcommWithServiceRecord(BTSERVICENAME, MY_UUID);
                hfpConn = adapter.listenUsingRfcommWithServiceRecord("HFP", HFP_UUID);


                Log.d(TAG, "AAPROFILE Connection: " + conn);

            } catch (IOException e) {
                // If either record can't be registered, the service takes itself down.
                e.printStackTrace();
                stopForeground(true);
                stopSelf();
                return;
            }

            try {
                Log.d(TAG, "Listenning for AA profile: " + conn);
                // Blocks until a phone connects or closeServerSockets closes conn.
                sock = conn.accept();

                Toast.makeText(BTInit.this, getString(R.string.bt_connected), Toast.LENGTH_SHORT).show();

                Log.d(TAG, "Scoket: " + sock);

                // The streams are set before connectToPhone because it checks them to decide
                // whether the link is open.
                inputDataStream = new DataInputStream(sock.getInputStream());
                outputStream = sock.getOutputStream();

                // Passes the remembered device, so if none has been set yet connectToPhone returns
                // without doing anything.
                connectToPhone(bt);

            } catch (IOException e) {
                Log.e(TAG, "Error accepting connection: " + e.getMessage());

                e.printStackTrace();
            }

        }
    }


    /**
     * Runs on the main thread for each adapter state change or ACL connection broadcast matching
     * the filter in onCreate.
     */
    private final BroadcastReceiver btReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            Log.d("BT-INIT", "Action: " + action);

            if (Looper.myLooper() == null)
                Looper.prepare();

            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            } else if (BluetoothDevice.ACTION_UUID.equals(action)) {
                BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Parcelable[] uuidExtra = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);
                System.out.println("DeviceExtra address - " + dev.getAddress() + "device name: " + dev.getName());

                if (uuidExtra != null) {
                    for (Parcelable ep : uuidExtra) {
                        System.out.println("uuidExtra - " + ep);
                    }

                } else {
                    System.out.println("uuidExtra is still null");
                }

            }

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:

                        //If HR is not connected, restart BT
                        if (!TransporterService.isConnected) {
                            // Closing the socket and sleeping run on a new thread to keep the main
                            // thread free; the 300 ms pause gives the adapter time to finish
                            // turning off before enable.
                            new Thread() {
                                public void run() {

                                    if (sock != null)
                                        try {
                                            sock.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                    //Wait for BT to turn off
                                    try {
                                        Thread.sleep(300);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    //enable bluetooth
                                    adapter.enable();
                                }
                            }.start();
                        } else {
                            //HR is connected, if the user set it so, terminate the service
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                            // The preference defaults to true, so the transport service is stopped
                            // unless the user turned this off.
                            if (sp.getBoolean("terminate_on_bt_disconnect", true)) {
                                // stop the main service
                                Intent i = new Intent(context, TransporterService.class );
                                context.stopService(i);

                            }
                        }
                        break;
                    // Bluetooth came back on: restart the listener, then on a background thread
                    // try the A2DP connect and connectToPhone with the remembered device.
                    case BluetoothAdapter.STATE_ON:

                        // Connect to phone's BT
                        AAProfileListener();

                        new Thread() {
                            public void run() {
                                try {
                                    if (bt != null)
                                        connectA2dp(bt);
                                } catch(Exception e) {
                                    e.printStackTrace();
                                }

                                connectToPhone(bt);
                            }
                        }.start();
                        break;
                }
            }
        }
    };

    public void createChannel(String id, CharSequence name, String description) {
        // Low importance, no badge and public lock-screen visibility; NotificationChannel requires
        // Android O, which the caller checks.
        NotificationChannel chan1 = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        chan1.setDescription(description);
        chan1.setShowBadge(false);
        chan1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(chan1);
    }

    //Group was created, get its info
    public void onSuccess() {
        // A group was created; since requestedGroup is already true, getGroupInfo now reads that
        // group's credentials and sends them.
        getGroupInfo();
    }

    //WifiP2P fail for some reason
    public void onFailure(int i) {
        // After TurnOff, late P2P failures are ignored so no hotspot is started.
        if(exit) return;

        // With reason 2 the call is retried after 500 ms while the counter is below 5, so at most
        // four busy retries happen over the service's life; the fifth failure of any kind goes to
        // the hotspot. Reasons other than 0, 1 or 2 only get logged.
        failedCounter++;

        Log.d(TAG, "Failed: " + i);
        // Wi-Fi P2P is not usable, create own access point instead
        if (i == 0  // Operation failed for an unknown reason
                || i == 1  //This operation is not supported on this platform.
                || i == 2 ) {    // Operation failed because the framework is busy and unable to service the request.

            //Retry while busy, fall back to the hotspot after repeated failures
            if (i == 2 && failedCounter < 5) {
                try {
                    // The sleep blocks the thread delivering the callback, which is the main
                    // looper.
                    Thread.sleep(500);
                    getGroupInfo();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            }

            // From here on, every getGroupInfo call takes the hotspot branch instead of asking
            // Wi-Fi P2P.
            useHotSpot = true;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                MyTether.configureHotspot("HUR", "AndroidAutoConnect", getApplicationContext(),true);
                MyTether.startTether(getApplicationContext(),true);
                getGroupInfo();
            } else {
                final WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Any earlier reservation is closed so only one hotspot reservation is held at a
                // time.
                releaseHotspot();
                //Start a local only hotspot
                try {
                    wm.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                        @Override
                        public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
                            super.onStarted(reservation);
                            hotspotReservation = reservation;
                            // From Android R the details come from SoftApConfiguration; older
                            // versions use the WifiConfiguration fields.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                SoftApConfiguration sa = reservation.getSoftApConfiguration();

                                ssid = sa.getSsid();
                                password = sa.getPassphrase();
                                address = sa.getBssid() != null ? sa.getBssid().toString() : null;
                            } else {
                                WifiConfiguration wc = reservation.getWifiConfiguration();

                                ssid = wc.SSID;
                                password = wc.preSharedKey;
                                address = wc.BSSID;
                            }
                            // With no BSSID, ip is not looked up and innerconnectPhone returns
                            // early because address is null.
                            if (address != null)
                                getIpAddress(null);

                            if (Looper.myLooper() == null)
                                Looper.prepare();
                            Toast.makeText(getApplicationContext(), getString(R.string.hotspot_creadted), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("gb.xxy.hr.startListener");
                            innerconnectPhone();
                        }

                        @Override
                        public void onStopped() {
                            super.onStopped();
                        }

                        @Override
                        public void onFailed(int reason) {
                            super.onFailed(reason);
                        }
                    }, new Handler(getMainLooper()) );
                    // A successful start call clears the retry flag, so a later
                    // IllegalStateException again gets one toggle.
                    hotspotRetried = false;
                } catch (IllegalStateException e) {
                    // Wi-Fi is toggled and the fallback is re-entered as "unsupported". This is
                    // tried once; a second IllegalStateException in a row ends the fallback.
                    if (hotspotRetried) {
                        hotspotRetried = false;
                        e.printStackTrace();
                        return;
                    }
                    hotspotRetried = true;
                    // Wi-Fi is switched off and on with a 100 ms pause, then onFailure(1)
                    // re-enters the fallback; this also increments failedCounter.
                    wm.setWifiEnabled(false);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    wm.setWifiEnabled(true);
                    onFailure(1);
                }
            }
        }
    }


    /**
     * Probes without side effects on the service: it returns false with no adapter, on Android R
     * and above, if Bluetooth can't be turned on within about 5 s, or if the listening record
     * can't be registered. It may block the caller for that long.
     */
    public static boolean checkBTSupported() {

        if (adapter == null) {
            // Device does not support Bluetooth
            Log.d(TAG,"no adapter available");
            return false;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return false;
        }

        if (!adapter.isEnabled()) {
            //Enable bluetooth
            if(!adapter.enable()) {
                Log.d(TAG, "Could not example the adapter");
                return false;
            }

            // expire holds the start time; the loop polls every 100 ms until the adapter is on or
            // 5000 ms have passed since the start.
            long expire = System.currentTimeMillis();
            while((adapter.getState() != BluetoothAdapter.STATE_ON) && expire > System.currentTimeMillis() - 5000) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if(adapter.getState() != BluetoothAdapter.STATE_ON) {
                Log.d(TAG, "Adapter failed to turn on");
                return false;
            }
        }

        try {
            // The probe socket is closed at once, so the record is only registered briefly to test
            // that listening works.
            BluetoothServerSocket con = adapter.listenUsingRfcommWithServiceRecord(BTSERVICENAME, MY_UUID);
            try {
                con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "Was not able to listen");
            return false;
        }

        return true;
    }

    //Use this to trigger the service to turn off
    public static class TurnOff {
    }

    /**
     * Looks up BluetoothDevice's isConnected by reflection; any lookup or call failure is reported
     * as not connected.
     */
    private static boolean isConnected(BluetoothDevice device) {
        try {
            Method m = device.getClass().getMethod("isConnected", (Class[]) null);
            boolean connected = (boolean) m.invoke(device, (Object[]) null);
            return connected;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * POSTING mode runs this on the poster's thread. exit is set first so pending connectToPhone
     * or onFailure calls stop; the group removal result is ignored, and onDestroy later closes the
     * sockets.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(TurnOff message) throws IOException {
        Log.d("BT-BOOTSTRAP", "Turning off WiFi-P2P");

        exit = true;

        mManager.removeGroup(mChannel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int reason) {
            }
        });


        releaseHotspot();
        stopForeground(true);
        stopSelf();
        Log.d(TAG, "StopSelf Called");
    }
}
