/*
 * Shows the projected video stream and turns physical key presses into input messages. onStart
 * binds to TransporterService, whose connection stores this fragment as the service's mPlayer. It
 * also registers on EventBus, fills in a computed DPI preference when none is set, attaches a
 * TouchListener to the holder layout and adds one of three rendering views chosen from
 * preferences. onMessage looks up each function in a KeyPairing map and forwards matching keys
 * through InputMessage, or switches day/night on the bound service. onStop undoes the start steps,
 * and a back callback needs two presses within five seconds to exit.
 */
package gb.xxy.hr.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import gb.xxy.hr.MainActivity;
import gb.xxy.hr.R;
import gb.xxy.hr.TransporterService;
import gb.xxy.hr.helpers.AccelerometerListener;
import gb.xxy.hr.helpers.DpiCalculator;
import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.dialertoggle.ToggleDialer;
import gb.xxy.hr.helpers.eventbuscom.Event;
import gb.xxy.hr.helpers.messageprocessors.InputMessage;
import gb.xxy.hr.helpers.touch.KeyPairing;
import gb.xxy.hr.helpers.video.MediaDecoder;
import gb.xxy.hr.helpers.video.ScreenCalc;
import gb.xxy.hr.helpers.video.TouchListener;
import gb.xxy.hr.helpers.video.VideoSurfaceView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Player extends Fragment {
    private final String TAG="PlayerScreen";
    /**
     * Set only when the service connects and never cleared here, so after onServiceDisconnected it
     * still points at the last service.
     */
    public TransporterService mService;
    private SensorManager mSensorManager;
    /**
     * Created only on the hud path in onStart; mSensorManager likewise stays null otherwise, which
     * is why onStop wraps the unregister call in a try.
     */
    private AccelerometerListener accelerometerListener;
    private FrameLayout holder;
    private KeyPairing keypair;
    /**
     * When false, left/right scroll and up/down send direction keys; when true, the roles swap
     * (see onMessage).
     */
    private boolean reverse_left_righ;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        return layoutInflater.inflate(R.layout.player, viewGroup, false);
    }

    /**
     * Set by the first back press and cleared by a delayed task five seconds later; a second press
     * while it is set ends the app.
     */
    private boolean doubleBackToExitPressedOnce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);

        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (doubleBackToExitPressedOnce) {
                    TransporterService.isRunning = false;
                    getActivity().finish();
                    return;
                }
                doubleBackToExitPressedOnce = true;
                Toast.makeText(getContext(), "Please click BACK again to exit", Toast.LENGTH_LONG).show();
                // Example: back at 0 s shows the toast, and back at 3 s exits. Back at 6 s would
                // only show the toast again, because the flag was reset at 5 s.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 5000);
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        if (Build.VERSION.SDK_INT < 21) {
            //Hide the system UI after a delay on pre-Lollipop devices
            new Handler(Looper.getMainLooper()).postDelayed(cancelableHider, 3000);

        }

    }

    private Runnable cancelableHider = new Runnable() {
        @Override
        public void run() {
            // Any exception, such as the fragment being detached or the activity not being a
            // MainActivity, is swallowed inside the delayed call.
            try {
                ((MainActivity) getActivity()).sys_ui_hide();
            } catch (Exception ignored) {
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the "allow" call in onStop.
        ToggleDialer.ToggleDialer("deny", getContext());

        Intent intent = new Intent(getActivity(), TransporterService.class);
        // Flags 0 (no BIND_AUTO_CREATE) connects only to a service that has already been created;
        // mConnection then fills mService.
        getActivity().bindService(intent, mConnection, 0);

//Avoid crash by checking valid settings from preferences
        if (ScreenCalc.getScreenWidth() == 0) {
            // The early return skips the rest of the setup, so keypair and the sensor fields may
            // be unset; onStop tolerates this through its try blocks and null checks.
            exit();
            return;
        }

        holder = (FrameLayout) getActivity().findViewById(R.id.holder);

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // A stored "0", also the default when the key is absent, means no DPI was chosen. One is
        // computed from the hires setting and saved with commit, which writes synchronously before
        // setup continues.
        if (Integer.parseInt(prefs.getString("dpi", "0")) == 0) {
            int hiresSetting = Integer.parseInt(prefs.getString("hires", "0"));
            String newDpi = DpiCalculator.calcDPI(getActivity(), hiresSetting);
            prefs.edit().putString("dpi", newDpi).commit();
        }

        android.util.Log.e(TAG, "Player on Resume");

        // Read once per start, so a changed preference takes effect the next time the player
        // starts.
        reverse_left_righ = prefs.getBoolean("reverse_left_righ", false);

        String hires = prefs.getString("hires", "0");
        // Touch input on the holder is corrected by horizontal and vertical fixes that ScreenCalc
        // computes from the same hires value used for the video size.
        holder.setOnTouchListener(new TouchListener(ScreenCalc.horizontalFix(hires), ScreenCalc.verticalFix(hires)));

        // Render path choice: hud true takes precedence. Otherwise rendersurface "1" (the default
        // when unset) selects a plain SurfaceView, and any other value selects a VideoSurfaceView.
        // The first two paths feed a MediaDecoder sized from ScreenCalc's AA width and height for
        // the hires setting.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("hud", false)) {
            MediaDecoder mediadecoder = new MediaDecoder(getActivity()) {
                @Override
                public void startV() {

                }
            };
            // Create a TextureView to show the NAV screen
            final TextureView mSurfaceView = new TextureView(getActivity());
            Matrix m = new Matrix();
            // The scale pivots on the screen centre, so the image grows or shrinks around the
            // middle; on a 1280×720 screen the pivot is (640, 360).
            m.setScale(ScreenCalc.scaleX(hires), ScreenCalc.scaleY(hires), ScreenCalc.getScreenWidth() / 2f, ScreenCalc.getScreenHeight() / 2f);
            mSurfaceView.setTransform(m);


            // Set the Callback for the Surface
            mSurfaceView.setSurfaceTextureListener(mediadecoder);

            holder.addView(mSurfaceView);

            // Set the TextureView for the MediaDecoder
            mediadecoder.setSurface(mSurfaceView, ScreenCalc.getAAScreenWidthFor(hires), ScreenCalc.getAAScreenHeightFor(hires));

            // Create Sensor listener
            accelerometerListener = new AccelerometerListener(mSurfaceView);
            // Setup sensorManager and register sensor listener
            mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
            // Only the hud path registers the accelerometer, and any Throwable from sensor setup
            // is logged rather than stopping the start.
            try {
                Sensor mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                mSensorManager.registerListener(accelerometerListener, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            } catch (Throwable t) {
                Log.e(getClass().getName(), t.getMessage(), t);
            }

        } else if (Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("rendersurface", "1")) == 1) {
            MediaDecoder mediadecoder = new MediaDecoder(getActivity()) {
                @Override
                public void startV() {

                }
            };
            Log.d(TAG, "Scalex: " + ScreenCalc.scaleX(hires) + ", scaleY: " + ScreenCalc.scaleY(hires));
            // Create a SurfaceView to show the NAV screen
            SurfaceView mSurfaceView = new SurfaceView(getActivity());

            // Set the Callback for the Surface
            mSurfaceView.getHolder().addCallback(mediadecoder);

            holder.addView(mSurfaceView);

            // Set the SurfaceView view for the MediaDecoder
            mediadecoder.setSurface(mSurfaceView, ScreenCalc.getAAScreenWidthFor(hires), ScreenCalc.getAAScreenHeightFor(hires));

        } else {
            // Create a VideoSurfaceView to show the NAV screen
            VideoSurfaceView mSurfaceView1 = new VideoSurfaceView(getActivity()) {
                @Override
                public void startV() {

                }

            };

            // This path creates no MediaDecoder here.
            holder.addView(mSurfaceView1);

        }

        // keypair is assigned last, and onMessage reads it for every event.
        keypair = new KeyPairing(getContext());
    }


    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The service runs in our own process, so its IBinder can be cast to the local binder class
            Log.d(getClass().getName(), "Service connected");
            TransporterService.LocalBinder binder = (TransporterService.LocalBinder) service;
            mService = binder.getService();
            // The back reference lets the service reach this fragment; onStop sets it to null
            // before unbinding.
            mService.mPlayer = Player.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };


    @Override
    public void onStop() {
        Log.d(TAG, "Playr on STOP");
        ToggleDialer.ToggleDialer("allow", getContext());
        if (mService != null)
            mService.mPlayer = null;

        // Pairs with the bindService call in onStart.
        try {
            // Unbinding a connection that was never bound throws IllegalArgumentException, which
            // is ignored here.
            getActivity().unbindService(mConnection);
        } catch (Exception ignored) {
        }

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        try {   //Avoid NULL
            mSensorManager.unregisterListener(accelerometerListener);
        } catch (Exception ignored) {
        }

        try {   //Avoid NULL
            // onStart adds a new render view every time, so removing them on each stop keeps views
            // from piling up across restarts.
            holder.removeAllViews();
        } catch (Exception ignored) {
        }


        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(Event event) {
        Log.d("KeyLogger", "Key event keycode " + event.getKeyCode());
        boolean down = false;
        // XOR with 1 gives 1 only when the action is 0, so down is true for action 0 (ACTION_DOWN
        // on a KeyEvent) and false for any other action, including 1.
        if ((event.getEvent().getAction() ^ 1) == 1) down = true;
        // The map is keyed by function codes, and each pair's keycode is the physical key assigned
        // to that function. Each check is a separate if, so a key bound to several functions sends
        // all of them.
        int keyCode = event.getKeyCode();

        //PLAY/PAUSE
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(85)).keycode)
            InputMessage.sendKey(85, down, event.getEvent().getEventTime());
        //NEXT
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(87)).keycode)
            InputMessage.sendKey(87, down, event.getEvent().getEventTime());
        //PREVIOUS
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(88)).keycode)
            InputMessage.sendKey(88, down, event.getEvent().getEventTime());


        //LEFT
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(21)).keycode) {
            // Worked case: with reverse_left_righ false, the key bound to LEFT sends
            // sendScrollKey(-1) on press and nothing on release, while UP sends key 19 on both
            // press and release. With it true, LEFT sends key 21 and UP scrolls -1.
            if (reverse_left_righ) {
                InputMessage.sendKey(21, down, event.getEvent().getEventTime());
            } else {
                if (down)
                    InputMessage.sendScrollKey(-1, event.getEvent().getEventTime());
            }
        }
        //RIGHT
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(22)).keycode) {
            if (reverse_left_righ) {
                InputMessage.sendKey(22, down, event.getEvent().getEventTime());
            } else {
                if (down) InputMessage.sendScrollKey(1, event.getEvent().getEventTime());
            }
        }
        //UP
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(19)).keycode) {
            if (!reverse_left_righ) {
                InputMessage.sendKey(19, down, event.getEvent().getEventTime());
            } else {
                if (down) InputMessage.sendScrollKey(-1, event.getEvent().getEventTime());
            }
        }
        //DOWN
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(20)).keycode) {
            if (!reverse_left_righ) {
                InputMessage.sendKey(20, down, event.getEvent().getEventTime());
            } else {
                if (down) InputMessage.sendScrollKey(1, event.getEvent().getEventTime());
            }
        }
        //GO BACK
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(4)).keycode)
            InputMessage.sendKey(4, down, event.getEvent().getEventTime());
        //SELECT
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(23)).keycode)
            InputMessage.sendKey(23, down, event.getEvent().getEventTime());
        //HOME
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(3)).keycode)
            InputMessage.sendKey(3, down, event.getEvent().getEventTime());
        // Entries 5 and 6 go out with their own codes, while the entries below are translated: 16
        // is sent as 84, 14 as 65538, 15 as 65537 and 91 as 164.
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(5)).keycode)
            InputMessage.sendKey(5, down, event.getEvent().getEventTime());
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(6)).keycode)
            InputMessage.sendKey(6, down, event.getEvent().getEventTime());
        //Voice Command
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(16)).keycode)
            InputMessage.sendKey(84, down, event.getEvent().getEventTime());
        //Call Answer
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(14)).keycode)
            InputMessage.sendKey(65538, down, event.getEvent().getEventTime());
        //Call Decline
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(15)).keycode)
            InputMessage.sendKey(65537, down, event.getEvent().getEventTime());
        if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(91)).keycode)
            InputMessage.sendKey(164, down, event.getEvent().getEventTime());

        //Custom Day/Night
        if (mService != null) {
            // The day/night entries use else-if, so only the first match acts; entry 48 flips the
            // service's current isnightset. An exception from the service is printed and ends the
            // handling of this event.
            try {
                if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(32)).keycode) {
                    Log.d("HU-KEY", "Force Day");
                    mService.updateNight(false);
                } else if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(42)).keycode) {
                    Log.d("HU-KEY", "Force Night");
                    mService.updateNight(true);
                } else if (keyCode == ((KeyPairing.KeyCodePair) keypair.getCodeHash().get(48)).keycode) {
                    mService.updateNight(!mService.isnightset);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void exit() {
        // Used by onStart to leave the player when ScreenCalc reports a screen width of zero.
        NavHostFragment.findNavController(this).navigate(R.id.hu_act);
    }

}
