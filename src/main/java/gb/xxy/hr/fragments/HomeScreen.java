/*
 * Home screen that starts the background transport service and lets the user start a connection
 * over Wi-Fi, Bluetooth, USB or the loopback address. Most actions end by posting a StartMode
 * event on the default EventBus for any subscriber. Bluetooth instead goes through the BTInit
 * service, which is bound in onResume and unbound in onStop; mService is set only once
 * onServiceConnected runs. The "supported" and "usenative" preferences together switch
 * onCreateView, onResume and startwifi between the native Bluetooth flow and the plain Wi-Fi flow.
 * Each onResume also records the installed dialer packages and checks microphone sample rates.
 */
package gb.xxy.hr.fragments;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import gb.xxy.hr.MainActivity;
import gb.xxy.hr.R;
import gb.xxy.hr.TransporterService;
import gb.xxy.hr.bthandshake.BTInit;
import gb.xxy.hr.databinding.TestBinding;
import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.Messages;
import gb.xxy.hr.helpers.MicTest;
import gb.xxy.hr.helpers.Util;
import gb.xxy.hr.helpers.eventbuscom.StartMode;
import gb.xxy.hr.helpers.lists.BTDeviceList;
import gb.xxy.hr.helpers.lists.UsbList;
import gb.xxy.hr.helpers.setup.Welcome;
import gb.xxy.hr.tethering.HeadunitServerToggle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class HomeScreen extends Fragment {

    /**
     * Null until BTInit connects; the device dialog in startwifi checks it and shows a toast while
     * it is still null.
     */
    private BTInit mService;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // "first" defaults to false, so the welcome activity opens on every creation until
        // something stores true.
        if (!defaultPreferences.getBoolean("first", false)) {

            Intent i = new Intent(getContext(),Welcome.class);


            startActivity(i);

        }


        // When a session is already connected, the screen jumps straight to the player
        // destination.
        if (TransporterService.isConnected) {
            NavHostFragment.findNavController(HomeScreen.this).navigate(R.id.player);
        }


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("OnCreatView", "Inflating layout");
        TestBinding test;
        // Data-bound layout whose click expressions call this fragment's public methods once
        // setHandlers runs.
        test = DataBindingUtil.inflate(inflater, R.layout.test, container, false);

        test.setHandlers(this);

        // Called on every view creation; Android delivers repeat calls to the running service
        // rather than creating a second instance.
        getContext().startService(new Intent(getContext(), TransporterService.class));

        // Native mode needs both flags. "supported" defaults to false and "usenative" to true, so
        // native mode is on only after supported is stored as true. It swaps in the
        // Bluetooth-plus-Wi-Fi icon and removes the hidden listening option.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("supported", false)&&PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("usenative", true)) {
            test.mainWifi.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_bt_wifi));
            test.hiddenoption.setVisibility(View.GONE);
        }

        return test.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        final SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());


        // Found through the activity, so this relies on the view from onCreateView being attached
        // by the time onResume runs.
        final ConstraintLayout hiddenoption = getActivity().findViewById(R.id.hiddenoption);

        final ImageView imageView = hiddenoption.findViewById(R.id.animationimage);


        // With "reverse" set, the animation starts at once. Otherwise the static icon waits for a
        // click, which starts the animation and posts the start-listener string event.
        if (defaultPreferences.getBoolean("reverse", false)) {
            hiddenoption.findViewById(R.id.listening).setVisibility(View.INVISIBLE);
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.wifi_animation));
            AnimationDrawable ad = (AnimationDrawable) imageView.getDrawable();
            ad.start();
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_d_on));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hiddenoption.findViewById(R.id.listening).setVisibility(View.INVISIBLE);
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.wifi_animation));
                    AnimationDrawable ad = (AnimationDrawable) imageView.getDrawable();
                    ad.start();

                    EventBus.getDefault().post("gb.xxy.hr.startListener");
                }
            });
        }


        // With "self_autorun" set, the loopback connection starts again on every resume.
        if (defaultPreferences.getBoolean("self_autorun", false)) {
            startself();
        }

        int validSampleRates = MicTest.getValidSampleRates();

        // A result of 0 from MicTest counts as no usable rate; the code only shows a warning and
        // blocks nothing.
        if ( validSampleRates == 0) {
            Messages.show("Unit microphone does not support, required sampling rate. Voice commands might not work!", getActivity());
        }

        final PackageManager pm = getActivity().getPackageManager();
        //collect the packages that can handle phone calls.
        Intent intentForCalls = new Intent(Intent.ACTION_CALL);
        // Any tel: URI serves here; it only makes queryIntentActivities return activities that
        // accept ACTION_CALL.
        intentForCalls.setData(Uri.parse("tel:5551231234"));
        final List<ResolveInfo> packages = pm.queryIntentActivities(intentForCalls, 0);

        // The set drops duplicates when one package offers several matching activities.
        final Set<String> result = new HashSet<>();
        for (ResolveInfo rInfo : packages) {
            result.add(rInfo.activityInfo.packageName);
        }
        Log.d("HU-PackageDetector", "Found phone package: " + packages.toString());

        SharedPreferences.Editor editor =
                defaultPreferences.edit();
        // Saved under "dialers"; apply updates memory at once and writes to disk in the
        // background.
        editor.putStringSet("dialers", result);
        editor.apply();

        // Binds on each resume in native mode; BIND_AUTO_CREATE creates the service if it is not
        // already running.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("supported", false)&&PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("usenative", true)) {
            Intent in = new Intent(getActivity(), BTInit.class);
            getActivity().bindService(in, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void startself() {

        HeadunitServerToggle.StartStop(false);
        EventBus.getDefault().post(new StartMode(null, "127.0.0.1"));
    }

    public void startwifi() {
        // Native mode lists bonded Bluetooth devices in a dialog; the other branch connects over
        // Wi-Fi to a gateway or to a configured IP.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("supported", false)&&PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("usenative", true)) {

            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity(), R.style.AppDialogTheme);
            mBuilder.setTitle(getString(R.string.select_bt));
            final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // enable is only requested, not awaited, and the bonded list is read immediately
            // after.
            if (!mBluetoothAdapter.isEnabled()) mBluetoothAdapter.enable();
            final BTDeviceList adapter = new BTDeviceList(getActivity(), mBluetoothAdapter.getBondedDevices());

            mBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // With no bonded devices, the dialog shows only a message and the cancel button.
            if ((mBluetoothAdapter.getBondedDevices().size() == 0)) {
                mBuilder.setMessage(getString(R.string.no_paired_bt));

            } else {
                mBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mService != null) {
                            // connectToPhone runs on a new thread so the click callback returns at
                            // once; which is the tapped row and selects the device from the
                            // adapter.
                            Thread connectThread = new Thread(new Runnable() {
                                public void run() {
                                    mService.connectToPhone(adapter.getItem(which));
                                }
                            });
                            connectThread.start();
                            dialog.dismiss();
                        } else
                            Toast.makeText(getContext(), getString(R.string.nobt_service), Toast.LENGTH_SHORT).show(); //toast no bluetooth service.
                    }
                });
            }


            mBuilder.show();

        } else {
            WifiManager manager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Proceeds when Wi-Fi is enabled and the supplicant state is COMPLETED, or when
            // "ignore_wifi_check" skips that test.
            if ((manager.getWifiState() == WifiManager.WIFI_STATE_ENABLED && manager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED) || PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("ignore_wifi_check", false)) {
                String ip;
                // An empty "ip" preference falls back to the DHCP gateway, turned from its int
                // form into text by Util.intToIp. A non-empty value is used as stored.
                if (PreferenceManager.getDefaultSharedPreferences(getContext()).getString("ip", "").isEmpty()) {
                    DhcpInfo d;
                    d = manager.getDhcpInfo();
                    ip = Util.intToIp(d.gateway);
                } else {
                    ip = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("ip", "");
                }
                Toast.makeText(getContext(), getResources().getText(R.string.connecting_to) + " " + ip, Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new StartMode(null, ip));
            } else
                Toast.makeText(getContext(), "Not connected to any Wifi network", Toast.LENGTH_LONG).show();
        }
    }

    public void support() {
        NavHostFragment.findNavController(HomeScreen.this).navigate(R.id.help_and_support);
    }

    public void usb() {
        Log.d("HU", "USB button pressed");


        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity(), R.style.AppDialogTheme);
        mBuilder.setTitle("Select your USB device");
        UsbManager mUsbManager = (UsbManager) getActivity().getApplicationContext().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> tmp_devicelist = mUsbManager.getDeviceList();
        Log.d("HU", "USB Devices: " + tmp_devicelist.toString());
        final UsbList adapter = new UsbList(getActivity(), tmp_devicelist.values());

        mBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // An empty device map shows an explanatory message instead of a list.
        if (tmp_devicelist.size() == 0) {
            mBuilder.setMessage("No connected USB device detected. If your device is plugged in it's possible that USB HOST ENUMERATION is not supported on your device, however this doesn't mean that you cannot use USB connection. A simple plug in of the device should kick-start Headunit automatically. ");
        } else {
            mBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passes the chosen UsbDevice to MainActivity.request with the flag true.
                    MainActivity.request(getContext(), adapter.getItem(which), true);
                    dialog.dismiss();
                }
            });

        }


        mBuilder.show();

    }

    public void settings() {
        NavHostFragment.findNavController(HomeScreen.this).navigate(R.id.settings_loader);

    }

    public void exit() {

        // The transport service is stopped before the activity finishes.
        getActivity().stopService(new Intent(getContext(), TransporterService.class));
        getActivity().finish();
        NavHostFragment.findNavController(HomeScreen.this).navigate(R.id.settings_loader);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // unbindService throws if this connection is not bound, for example when native mode
            // was off during onResume; the empty catch ignores that.
            getActivity().unbindService(serviceConnection);
        } catch (Exception e) {

        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The cast holds only for a service in this process that returns a BTInit.LocalBinder.
            BTInit.LocalBinder binder = (BTInit.LocalBinder) service;
            mService = binder.getService();
            SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // When "autoreconnect" is on and "lastuseddevice" holds a saved address, the code
            // reconnects right after binding. It does so on the thread that delivers this
            // callback, not on a worker thread as in the dialog path.
            if (defaultPreferences.getBoolean("autoreconnect", false)) {
                String autoconnectdevice = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("lastuseddevice", "");
                if (!autoconnectdevice.isEmpty()) {
                    mService.connectToPhone(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(autoconnectdevice));
                }
            }


        }

        // Nothing is cleared here, so mService keeps its last value after an unexpected
        // disconnect.
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };
}
