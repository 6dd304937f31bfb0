/*
 * Sets up the app's main full-screen activity. On creation it seeds preference defaults, runs a
 * Bluetooth support check once and caches the result in preferences, and passes a USB device from
 * an attach intent to UsbAccessoryDevice unless its vendor and product IDs are blacklisted. On
 * each resume it registers on EventBus, asks for write access to system settings, applies the
 * user's margins, reports the usable screen size to ScreenCalc and hides the system bars. onStop
 * unregisters it from EventBus. Key presses are posted to EventBus, and an Exit event either
 * finishes the activity or navigates to the player.
 */
package gb.xxy.hr;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import gb.xxy.hr.bthandshake.BTInit;
import gb.xxy.hr.helpers.IntegerConvertor;
import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.dialertoggle.ToggleDialer;
import gb.xxy.hr.helpers.eventbuscom.Event;
import gb.xxy.hr.helpers.eventbuscom.Exit;
import gb.xxy.hr.helpers.video.ScreenCalc;
import gb.xxy.hr.usbhelper.UsbAccessoryDevice;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "HUR-MAIN";
    /**
     * Holds the settings-permission dialog so that changeSystemSettings, which runs on every
     * resume, does not open a second copy while one is showing.
     */
    private AlertDialog mDialog;

    @Override
    public void onResume() {
        super.onResume();
        // onStop unregisters, so this registers again on each resume; the check avoids EventBus
        // rejecting a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        changeSystemSettings();
        Log.d("HU-MAIN", "On Resume: " + getIntent());
        updateView();
        sys_ui_hide();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Seeds defaults before any preference below is read, so those reads see the XML defaults
        // on a first start.
        setDefaults();
        // The presence of the supported key, not its value, marks that the Bluetooth check has
        // already run. The first start runs the check on a worker thread and stores the result;
        // later starts only read it.
        boolean checkwasrun = PreferenceManager.getDefaultSharedPreferences(this).contains("supported");
        android.util.Log.d(TAG, "BT supported sharedpref: " + checkwasrun);
        if (!checkwasrun) {
            new Thread(new Runnable() {
                public void run() {
                    BTInit.supported = BTInit.checkBTSupported();
                    PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext())
                            .edit().putBoolean("supported", BTInit.supported).apply();
                    android.util.Log.d(TAG, "BT supported: " + BTInit.supported);
                    if (BTInit.supported) {
                        // Dialogs must be built on the UI thread, so the notice is posted back
                        // from the worker; pressing OK starts the Bluetooth service.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog.Builder AlertBuilder = new AlertDialog.Builder(MainActivity.this);
                                AlertBuilder.setTitle(getResources().getString(R.string.supported_nativeaa));
                                AlertBuilder.setMessage(getResources().getString(R.string.supported_nativeaa_desc));
                                AlertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        WifiReceiver.startBTService(getApplicationContext());
                                    }
                                })
                                        .show();
                            }
                        });
                    }
                }
            }).start();
        } else {
            // Later starts launch the Bluetooth service only when support was recorded and the
            // usenative preference, true by default, is on.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("supported", false)) {
                if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("usenative", true)){
                    WifiReceiver.startBTService(getApplicationContext());
                }
            }
        }

        String action = getIntent().getAction();
        if (getIntent().getAction() != null) {
            if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                UsbDevice usbDevice = getIntent().getParcelableExtra("device");
                if (usbDevice != null) {
                    HashSet<String> list = new HashSet<>(
                            PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                                    .getStringSet("blacklist", new HashSet<>()));
                    // Blacklist entries are the decimal vendor ID followed directly by the decimal
                    // product ID, so vendor 1234 and product 5678 match the entry 12345678.
                    if (list.contains(String.valueOf(usbDevice.getVendorId()) + usbDevice.getProductId())) {
                        // An activity must still call super.onCreate before finishing, or the
                        // framework throws; null skips restoring saved state for this discarded
                        // instance.
                        super.onCreate(null);
                        finish();
                        return;
                    }
                }
            }
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Log.d("HU-MAIN", "on Create");
        // The theme has to be set before super.onCreate sets up the window, so the non-fullscreen
        // theme is chosen here when the status-bar preference is off.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("hidetatusbar", true))
            setTheme(R.style.AppThemeNonFullScreen);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which would otherwise make it
        // throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        Log.openFile(this);
        Intent intent = getIntent();
        if (intent.getAction() != null) {
            Log.d("HU-MAIN", "Start intent: " + intent);
            if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                UsbDevice usbDevice = intent.getParcelableExtra("device");
                Log.d("USB-SERVICE", "Started on USB ATTACHED ACTION INTENT: " + usbDevice);
                if (usbDevice != null) {
                    // startAap false is passed through to UsbAccessoryDevice; request repeats the
                    // blacklist check, which cannot match here because blacklisted devices already
                    // returned above.
                    request(this, usbDevice, false);
                }
            }
        }
    }

    public void sys_ui_hide() {
        // The screen stays on in every branch. The hidetatusbar preference, true by default, then
        // decides whether bars are hidden or shown, using WindowInsetsController on Android 11 and
        // later and the older visibility flags below that.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int systemUiVisibility;
        Log.d("HUR-MAIN", "Hide systsem bars");
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("hidetatusbar", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController windowInsetsController =
                        getWindow().getInsetsController();
                if (windowInsetsController != null) {
                    // Only the navigation bar is hidden on this path; a swipe from the edge shows
                    // it briefly before it hides again.
                    windowInsetsController.hide(WindowInsets.Type.navigationBars());
                    windowInsetsController.setSystemBarsBehavior(
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                // Immersive sticky keeps both bars hidden after a swipe reveals them, and the
                // layout flags let content draw where the bars would be.
                systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController windowInsetsController =
                        getWindow().getInsetsController();
                if (windowInsetsController != null) {
                    windowInsetsController.show(WindowInsets.Type.navigationBars());
                }
            } else {
                // Zero clears every earlier visibility flag, which brings both bars back.
                systemUiVisibility = 0;
                getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("HU-SERVICE", "Focus changed!");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Re-applies the bar settings each time the window regains focus, for example after a
            // dialog closes.
            if (hasFocus) {
                sys_ui_hide();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("HU-MAIN", "on Destroy");
        // unregisterReceiver throws if the receiver was never registered on this context; the
        // empty catch absorbs that.
        try {
            unregisterReceiver(UsbAccessoryDevice.usbPermissionReceiver);
        } catch (Exception ignored) {}
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume so events are not delivered to a stopped
        // activity.
        EventBus.getDefault().unregister(this);
        ToggleDialer.ToggleDialer("allow", this);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        Log.d("USB-SERVICE", "onNewIntent : " + intent);
        super.onNewIntent(intent);
        // An attach intent that arrives while the activity already exists comes here instead of
        // onCreate; the device goes to request, and any exception it throws is only printed.
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            UsbDevice usbDevice = intent.getParcelableExtra("device");
            Log.d("USB-SERVICE", "onNewIntent USB ATTACHED ACTION INTENT: " + usbDevice);
            if (usbDevice != null) {
                try {
                    request(this, usbDevice, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void changeSystemSettings() {
        // Returns without a dialog when write access to system settings is already granted or the
        // user chose never. Below Android 6 this is a permission check; from 6 onward it is
        // Settings.System.canWrite.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS)
                    == PackageManager.PERMISSION_GRANTED) return;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS)
                    != PackageManager.PERMISSION_GRANTED
                    && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("skipstep", false))
                return;
        } else {
            if (Settings.System.canWrite(this)) return;
            if (!Settings.System.canWrite(this)
                    && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("skipstep", false))
                return;
        }
        // onResume calls this every time, so a dialog that is already open is not shown again.
        if (mDialog != null && mDialog.isShowing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.System_settings));
        builder.setMessage(getResources().getString(R.string.System_settings_desc));
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Below Android 6 this asks with request code 200. From 6 onward it opens
                        // the system screen for this package with request code 1, which
                        // onActivityResult checks.
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                            String[] PERMISSIONS = {Manifest.permission.WRITE_SETTINGS};
                            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS, 200);
                        } else {
                            if (!Settings.System.canWrite(MainActivity.this)) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, 1);
                            }
                        }
                    }
                });
        builder.setNegativeButton(getString(R.string.ignore), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Never stores skipstep, which the early returns above read so the dialog stops appearing;
        // Ignore only closes it until the next resume.
        builder.setNeutralButton(getString(R.string.never), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PreferenceManager
                        .getDefaultSharedPreferences(MainActivity.this)
                        .edit().putBoolean("skipstep", true)
                        .apply();
            }
        });
        mDialog = builder.create();
        mDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press and release goes to EventBus subscribers as an Event with its key code.
        // The super result is still returned, so default key handling is unchanged.
        EventBus.getDefault().post(new Event(event, keyCode));
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        EventBus.getDefault().post(new Event(event, keyCode));
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Only logs; the next onResume runs changeSystemSettings, which checks canWrite again
            // either way.
            if (Settings.System.canWrite(this)) {
                Log.d("TAG", "MainActivity.CODE_WRITE_SETTINGS_PERMISSION success");
            }
        }
    }

    /**
     * Static so callers without an activity instance can use it. Blacklisted devices are dropped;
     * otherwise a new UsbAccessoryDevice is built for the device with startAap passed on, and the
     * instance is not kept here.
     */
    public static void request(Context context, UsbDevice mUsbDevice, boolean startAap) {
        HashSet<String> list = new HashSet<>(
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getStringSet("blacklist", new HashSet<>()));
        if (list.contains(String.valueOf(mUsbDevice.getVendorId())+mUsbDevice.getProductId())) return;
        new UsbAccessoryDevice(context, mUsbDevice, startAap);
    }

    public void updateView() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        final ConstraintLayout parentLayout = findViewById(R.id.parent_app_wrap);
        // Margins are stored as strings, defaulting to "0" when unset; each is passed through
        // IntegerConvertor.intval before parsing.
        int paddingleft = Integer.parseInt(IntegerConvertor.intval(sp.getString("margin_left", "0")));
        int paddingtop = Integer.parseInt(IntegerConvertor.intval(sp.getString("margin_top", "0")));
        int paddingbottom = Integer.parseInt(IntegerConvertor.intval(sp.getString("margin_bottom", "0")));
        int paddingright = Integer.parseInt(IntegerConvertor.intval(sp.getString("margin_right", "0")));
        parentLayout.setPadding(paddingleft, paddingtop, paddingright, paddingbottom);
        parentLayout.measure(0,0);
        // Width and height are only valid after layout, so the listener waits for the next layout
        // pass and removes itself, firing once per call; onResume adds a fresh listener on each
        // resume.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Ensure you call it only once :
                parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // ScreenCalc gets the area inside the margins: a 1920 by 1080 layout with left 40,
                // right 60, top 20 and bottom 0 gives 1820 by 1060.
                ScreenCalc.SetScreenCalc(parentLayout.getWidth()-(paddingleft+paddingright),parentLayout.getHeight()-(paddingtop+paddingbottom));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Exit ex) {
        // A false isStart closes the activity, and true navigates the nav host to the player
        // destination. The subscription runs on the main thread, where runOnUiThread runs the task
        // at once.
        if (!ex.isStart()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    finish();
                }
            });
        } else {
           Navigation.findNavController(findViewById(R.id.nav_host_fragment)).navigate(R.id.player);
        }
    }

    private void setDefaults() {
        boolean firstStart;
        // The flag lives in its own preferences file. readAgain true applies the defaults from
        // each of the five XML files, and these fill only keys that have no value yet, so saved
        // user settings are kept.
        firstStart = !getSharedPreferences("_has_set_default_values", MODE_PRIVATE)
                .getBoolean("_has_set_default_values", false);
        if (firstStart) {
            PreferenceManager.setDefaultValues(this, R.xml.audio, true);
            PreferenceManager.setDefaultValues(this, R.xml.connection, true);
            PreferenceManager.setDefaultValues(this, R.xml.gps, true);
            PreferenceManager.setDefaultValues(this, R.xml.graphics, true);
            PreferenceManager.setDefaultValues(this, R.xml.touch, true);
        }
    }
}
