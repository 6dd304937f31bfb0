/*
 * Runs as a foreground service that owns the link to a phone, which can be a USB accessory, an
 * outgoing TCP connection to port 5277, or an incoming connection accepted on port 5288. Each path
 * ends in connected, which wraps the link in an InOutStream and starts pollThread. pollThread runs
 * the handshake and sets up the shared NioSSL. It then marks the service connected, starts a
 * 2-second ping, and feeds every incoming frame to MessageProcessor until reading fails. Outgoing
 * traffic arrives as AAMessage posts on EventBus, and a single-thread executor encodes and writes
 * each one. Night mode comes from a preference-chosen source: location, a fixed value, the light
 * sensor or screen brightness. Each source reports through updateNight. onDestroy releases
 * resources and ends by killing the process.
 */
package gb.xxy.hr;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;
import androidx.preference.PreferenceManager;

import gb.xxy.hr.bthandshake.BTInit;
import gb.xxy.hr.fragments.Player;
import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.CarLocationListener;
import gb.xxy.hr.helpers.FakeSpeedProvider;
import gb.xxy.hr.helpers.LightSensorListener;
import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.MessageProcessor;
import gb.xxy.hr.helpers.Messages;
import gb.xxy.hr.helpers.MyReceiver;
import gb.xxy.hr.helpers.NotificationPair;
import gb.xxy.hr.helpers.audio.AudioPlayer;
import gb.xxy.hr.helpers.eventbuscom.Exit;
import gb.xxy.hr.helpers.eventbuscom.StartMode;
import gb.xxy.hr.helpers.messageprocessors.InputMessage;
import gb.xxy.hr.helpers.streams.InOutStream;
import gb.xxy.hr.proto.data.NightModeData;
import gb.xxy.hr.proto.messages.PingRequestMessage;
import gb.xxy.hr.proto.messages.SensorEventIndicationMessage;
import gb.xxy.hr.sslhelpers.NioSSL;
import gb.xxy.hr.sslhelpers.sslEngineBuilder;
import gb.xxy.hr.tethering.HeadunitServerToggle;
import gb.xxy.hr.tethering.MyTether;
import gb.xxy.hr.usbhelper.UsbAccessoryDevice;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main class handling comms
 */
public class TransporterService extends Service {
    /**
     * The IP type-of-service low-delay bit, applied with setTrafficClass to TCP links only; USB
     * links never use it.
     */
    private static final int IPTOS_LOWDELAY = 0x10;
    /**
     * Outgoing frames from onMessage(AAMessage) are encoded and written one at a time, in the
     * order they were submitted. The handshake writes and the closing frame in pollThread bypass
     * this executor and write directly.
     */
    private final ExecutorService outThread = Executors.newSingleThreadExecutor();
    /**
     * Loop condition of the read loop in pollThread. onDestroy clears it, and a completed
     * handshake sets it again.
     */
    public static boolean isRunning = true;
    public static boolean videoReady;
    /**
     * Gates onMessage(AAMessage): messages posted before the handshake completes are dropped, not
     * queued.
     */
    public static boolean isConnected;
    /**
     * Set at most once, in onCreate, from the locale's country. Being static, it stays true for
     * the life of the process.
     */
    public static boolean useimperial = false;
    /**
     * Parsed from the "lightsens" preference, with a default of 1. startNight dispatches on it: 0
     * is the light sensor, 1 is location, 2 and 3 are fixed day and night, and 4 is screen
     * brightness.
     */
    public int nightmode;
    /**
     * Only checked against null in this class: in the media button callback and when deciding
     * whether to escalate navigation notifications.
     */
    public Player mPlayer;
    public PendingIntent pendingIntent;
    public Notification mynotification;
    public NotificationManager mNotificationManager;
    public boolean isDebugging;
    /**
     * startNight sets this on every call, whatever the mode.
     */
    public boolean lightSensorAvailable;
    public LocationManager locationManager;
    private static String TAG = "HU-TransportService";
    private SensorManager mySensorManager;
    private LightSensorListener lightsensorlistener;
    private CarLocationListener myCarLocationListener;
    private FakeSpeedProvider fakeSpeedProvider;
    private UsbAccessoryDevice usb;
    /**
     * Assigned by the listener's accept or by connect. It stays null for USB links, so the close
     * calls that use it throw NullPointerException there.
     */
    private Socket transportSocket;
    private ServerSocket serverSocket;
    /**
     * Kept so that listenner can refuse to start a second thread while one is still alive.
     */
    private Thread listennerThread;
    private boolean adjust_audio;
    private AAMessage inmessage;
    private MessageProcessor messageProcessor;
    private NotificationCompat.Builder navnotification;
    private Thread pollthread;
    private InOutStream inoutstream;
    /**
     * Set by pollThread during the handshake and read by the outThread tasks for encoding. It must
     * be assigned before isConnected becomes true.
     */
    private NioSSL ssl;
    private ContentResolver cResolver;
    private BrightnessObserver co;
    /**
     * Baseline that BrightnessObserver compares each new brightness reading against.
     */
    private int currentScreenBrightness;
    private BroadcastReceiver myReceiver;
    private MediaSessionCompat mediaSession;
    // Forwards media button presses to the phone
    private final MediaSessionCompat.Callback mMediaSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            if (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
                KeyEvent key = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (key == null) {
                    // No key event extra, so the default session handling decides.
                    return super.onMediaButtonEvent(mediaButtonEvent);
                }
                Log.d("MediaButton", "Media Button!" + mediaButtonEvent + "keyevent: " + key);
                if (mPlayer != null) {
                    InputMessage.sendKey(key.getKeyCode(), key.getAction() == KeyEvent.ACTION_DOWN, key.getEventTime());
                }
                return true;
            }
            // Any other action is reported as not handled.
            return false;
        }
    };
    /**
     * Last night state sent by updateNight.
     */
    public boolean isnightset = false;

    /**
     * In-process binding: clients receive this service instance directly rather than an IPC proxy.
     */
    public class LocalBinder extends Binder {
        public TransporterService getService() {
            return TransporterService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "Service binder called");
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.d(TAG, "Service re-binded!");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "Service unbided, no more clients");
        return true; // Let it know that if we have new clients we want to know! :)
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // TAG is static, so each onCreate in the same process appends one more underscore.
        TAG = TAG + "_";
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Log.d(TAG, "Service created!");

        // Enables the @Subscribe methods below to receive StartMode, AAMessage, String and
        // NotificationPair posts. onDestroy unregisters.
        EventBus.getDefault().register(this);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Opens MainActivity. It is attached to the foreground notification and to every
        // notification posted by onEvent.
        pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        mediaSession = new MediaSessionCompat(this, "PlayerService", null, null);
        // Advertising a paused state with play/pause and skip actions makes the session a target
        // for hardware media buttons, which reach mMediaSessionCallback.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PAUSED, 0, 0).setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS).build());
        mediaSession.setActive(true);
        mediaSession.setCallback(mMediaSessionCallback);

        // Investigate for what is used for....
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus changes are only logged, and the result of the request is not checked.
        audioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d("", "focusChange=" + focusChange);
            }
        }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // Notification channels exist only from API 26. Below that, NotificationCompat ignores the
        // channel ids used here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("main_notification", "Headunit Service", "Headunit Reloaded Service");
            createChannel("media_playback_channel", "Media playback", "Media playback controls");
            createChannel("navigation_status", "Navigation", "Navigation info");
        }
        mynotification = new NotificationCompat.Builder(this, "main_notification")
                .setContentTitle("Headunit Reloaded...")
                .setContentText("Running....")
                .setSmallIcon(R.drawable.hu_icon_256)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setTicker("").build();

        // Notification id 1. onEvent reuses id 1 for channel-1 pairs, so those replace this
        // notification's content.
        startForeground(1, mynotification);

        // Reads the primary locale's country: from getLocales on API 24 and later, and from the
        // older locale field before that.
        String country = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getBaseContext().getResources().getConfiguration().getLocales().get(0).getCountry() : getBaseContext().getResources().getConfiguration().locale.getCountry();
        if (country.equalsIgnoreCase("") || country.equalsIgnoreCase("") || country.equalsIgnoreCase("") || country.equalsIgnoreCase("MM")) {
            useimperial = true;
        }
        // Broadcasts matching these actions are delivered to MyReceiver, which is given this
        // service. The power-save action is only added from API 21.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        }
        intentFilter.addAction("");
        intentFilter.addAction("");
        intentFilter.addAction("");
        intentFilter.addAction("");
        intentFilter.addAction("");
        intentFilter.addAction("");
        intentFilter.addAction("");
        intentFilter.addAction("gb.xxy.hr.togglenight");
        intentFilter.addAction("");
        myReceiver = new MyReceiver(this);
        registerReceiver(myReceiver, intentFilter);

        // Even with zero delay, the check is posted to the main looper, so it runs after onCreate
        // returns.
        recheck_gps(0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "On Start Command");
        // Routes media button intents delivered through startService into the session callback.
        MediaButtonReceiver.handleIntent(mediaSession, intent);
        super.onStartCommand(intent, flags, startId);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Preferences are re-read on every start command. A "lightsens" value that is not an
        // integer string makes parseInt throw NumberFormatException.
        isDebugging = sharedPref.getBoolean("enabledebug", false);
        adjust_audio = sharedPref.getBoolean("auto_adjust_audio", true);
        nightmode = Integer.parseInt(sharedPref.getString("lightsens", "1"));
        // Passing false means a listening socket is opened only when the "reverse" preference is
        // set.
        listenner(false);

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Runs on the main looper after the given delay. While location services are off, it retries
     * every 5 seconds with no limit. If the GPS provider is off, it logs once and stops retrying.
     * The CarLocationListener is created before the permission check, so startNight can use it
     * even when updates were never registered.
     */
    void recheck_gps(int wait_msecs) {
        Handler gps_hander = new Handler(getMainLooper());
        gps_hander.postDelayed(new Runnable() {
            public void run() {
                if (CarLocationListener.isLocationEnabled(TransporterService.this)) {
                    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (gps_enabled) {
                        myCarLocationListener = new CarLocationListener(TransporterService.this, adjust_audio);
                        if (ActivityCompat.checkSelfPermission(TransporterService.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(TransporterService.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // Updates at most every 400 ms and only after moving 5 metres. They are
                        // delivered on the main thread because this runs there.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 400, 5, myCarLocationListener);
                    } else {
                        Log.e("HU-GPS", "No GPS provider or no permission");
                    }
                } else {
                    recheck_gps(5000);
                }
            }
        }, wait_msecs);
    }

    /**
     * Triggered by the "gb.xxy.hr.startNight" string event. Modes 1 and the sensor fallback rely
     * on myCarLocationListener. If recheck_gps never created it, the call throws
     * NullPointerException, which onMessage(String) catches and prints.
     */
    public void startNight() throws Exception {
        lightSensorAvailable = true;
        if (nightmode == 1) {
            myCarLocationListener.setNightstart(true);
        } else if (nightmode == 2 || nightmode == 3) {
            // Mode 3 sends night and mode 2 sends day, each once.
            updateNight(nightmode == 3);
        } else if (nightmode == 0) {
            mySensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor lightSensor = mySensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor != null) {
                // The "luxval" preference, with a default of 0, is handed to LightSensorListener
                // along with this service.
                lightsensorlistener = new LightSensorListener(this, Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("luxval", "0")));
                mySensorManager.registerListener(lightsensorlistener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                Log.e("HU-SERVICE", "No Lightsensor falling back to calculated mode");
                // The fallback rewrites nightmode for the rest of the service's life.
                nightmode = 1;
                myCarLocationListener.setNightstart(true);
            }
        } else if (nightmode == 4) {
            // Mode 4 infers night from the direction of change in screen brightness rather than
            // its absolute level. The baseline must be read before the observer is registered.
            co = new BrightnessObserver(new Handler(getMainLooper()));
            cResolver = getContentResolver();
            try {
                currentScreenBrightness = Settings.System.getInt(cResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS);
                android.util.Log.d(TAG, "Current screen brightness: " + currentScreenBrightness);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            cResolver.registerContentObserver(
                    Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                    false, co);
        }
    }

    /**
     * Records the state, wraps a one-entry night-mode sensor indication in an AAMessage and posts
     * it on EventBus. onMessage(AAMessage) only forwards it while isConnected is true.
     */
    public void updateNight(boolean night) {
        isnightset = night;
        SensorEventIndicationMessage.SensorEventIndication.Builder msg = SensorEventIndicationMessage.SensorEventIndication.newBuilder();
        msg.addNightMode(NightModeData.NightMode.newBuilder().setIsNight(night).build());
        AAMessage message = new AAMessage((byte) 2, (byte) 3, 32771, msg);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onDestroy() {
        // Logs the current call stack to show what led to the destroy.
        android.util.Log.d(TAG, android.util.Log.getStackTraceString(new Exception()));
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mediaSession.release();

        // With "reverse" set, "hotspot" (here defaulting to true) set and "usenative" unset,
        // tethering is switched off.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("reverse", false)) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("hotspot", true)) {
                if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("usenative", false)) {
                    MyTether.startTether(this, false);
                }
            }
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification of this app, including the navigation one with id 2.
        notificationManager.cancelAll();
        stopForeground(true);

        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("supported", false)) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("usenative", false)) {
                android.util.Log.d(TAG, "Should stop the BT init calls listener");
                EventBus.getDefault().post(new BTInit.TurnOff());
            }
        }
        // Clearing isRunning stops the read loop once its current read returns. Closing the socket
        // below makes a blocked read fail sooner.
        isRunning = false;
        isConnected = false;

        Intent broadc = new Intent();
        broadc.setAction("gb.xxy.hr.unregister.receiver");
        TransporterService.this.sendBroadcast(broadc);

        Log.d(TAG, "On Destroyed has been called, cleaning up...");
        try {

            // These steps share one try block, so an exception in one skips every step after it.
            if (mySensorManager != null) {
                mySensorManager.unregisterListener(lightsensorlistener);
            }
            if (locationManager != null) {
                if (myCarLocationListener != null) {
                    locationManager.removeUpdates(myCarLocationListener);
                }
            }
            if (myReceiver != null) {
                unregisterReceiver(myReceiver);
            }

            if (fakeSpeedProvider != null) {
                fakeSpeedProvider.stop();
            }
            if (co != null) {
                cResolver.unregisterContentObserver(co);
            }
        } catch (Exception ign) {
        }
        try {
            AudioPlayer.destroyAll();
        } catch (Exception ign) {
        }

        try {
            // Throws NullPointerException on USB links, which is caught and printed.
            transportSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Closing the server socket makes a pending accept in the listener thread throw, and
            // that thread swallows the exception.
            serverSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            pollthread.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs off the main thread because it may poll BTInit.shutOff every 100 ms before killing
        // the process. Here a missing "usenative" counts as true, unlike the check above, which
        // defaults it to false.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.close();
                if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("supported", false)) {
                    if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("usenative", true)) {
                        while (!BTInit.shutOff) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Ends the whole process, including the ping chain and any threads still running.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }).start();
    }

    /**
     * Called only from onCreate, on API 26 and later. Low importance makes these channels silent,
     * and badges are turned off.
     */
    public void createChannel(String channel_id, CharSequence name, String description) {
        // The user-visible name of the channel.
        // The user-visible description of the channel.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(channel_id, name, importance);
        mChannel.setDescription(description);
        mChannel.setShowBadge(false);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        mNotificationManager.createNotificationChannel(mChannel);
    }

    /**
     * Runs on the main thread. A USB device is wrapped right away, while an IP address leads to a
     * background connect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StartMode sm) throws IOException {
        if (sm.getUsb() != null) {
            usb = sm.getUsb();
            connected(true);
        } else {
            connect(sm.getIp());
        }
    }

    /**
     * Delivered on the posting thread, so the work is handed to outThread. Encoding with ssl also
     * happens there, in submission order. A failed write is only logged and does not end the
     * connection.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(final AAMessage aaMessage) {
        if (isConnected) {
            outThread.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        byte[] formated = aaMessage.getFormated(ssl);
                        inoutstream.write(formated);
                    } catch (Exception e) {
                        Log.e(TAG, "" + e.getMessage(), e);
                        e.printStackTrace();
                    }
                }
            });

        }
    }


    /**
     * Unknown strings fall through the switch and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String myVal) {

        switch (myVal) {
            case "gb.xxy.hr.startNight":

                try {
                    startNight();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gb.xxy.hr.startSpeed":
                // A FakeSpeedProvider is created only when "fakespeed" is explicitly false, since
                // the default is true.
                if (!PreferenceManager.getDefaultSharedPreferences(TransporterService.this).getBoolean("fakespeed", true)) {
                    fakeSpeedProvider = new FakeSpeedProvider();
                }
                break;
            case "gb.xxy.hr.startListener":
                Log.d(TAG, "Got a string message: " + myVal);
                // Passing true starts the listener even when "reverse" is not set.
                listenner(true);
                break;
            case "gb.xxy.hr.startGPS":
                // If recheck_gps has not yet created the listener, another String event is posted
                // after 5 seconds instead.
                if (myCarLocationListener != null) {
                    myCarLocationListener.setLocationStart(true);
                } else {
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post("");
                        }
                    }, 5000);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(NotificationPair notificationPair) {
        if (notificationPair.getChannel() == 1) {
            mNotificationManager.notify(1, notificationPair.getNot().setContentIntent(pendingIntent).build());
        } else {
            if (!notificationPair.isUpdateProgress()) {
                navnotification = notificationPair.getNot();
            } else {
                navnotification.setProgress(notificationPair.getTotal(), notificationPair.getRemaining(), false);
                navnotification.setContentTitle(notificationPair.getTitle());
                // Escalates only when mPlayer is null and either fewer than 300 units remain or
                // time remaining is between 1 and 29. For example, total 1000 with 250 remaining
                // gets high priority and an empty vibrate pattern, while 400 remaining with time 0
                // does not.
                if (mPlayer == null && (notificationPair.getRemaining() < 300 || (notificationPair.getTimeremaining() > 0 && notificationPair.getTimeremaining() < 30))) {
                    navnotification.setVibrate(new long[]{}).setPriority(Notification.PRIORITY_HIGH);
                }
            }
            if (navnotification != null) {
                mNotificationManager.notify(2, navnotification.setContentIntent(pendingIntent).build());
            }
        }
    }


    /**
     * Synchronized so that onStartCommand and the startListener event cannot both start a thread.
     * The thread optionally turns on the hotspot, binds port 5288, accepts exactly one connection
     * and hands it to connected. Any exception ends the thread silently, and a later call is
     * needed to listen again.
     */
    private synchronized void listenner(final boolean start_always) {

        if (!PreferenceManager.getDefaultSharedPreferences(TransporterService.this).getBoolean("reverse", false) && !start_always) {
            return;
        }
        if (listennerThread != null) {
            if (listennerThread.isAlive()) {
                Log.d(TAG, "Listener already exists");
                return;
            }
        }
        listennerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (PreferenceManager.getDefaultSharedPreferences(TransporterService.this).getBoolean("hotspot", false)) {
                    if (!PreferenceManager.getDefaultSharedPreferences(TransporterService.this).getBoolean("supported", false) || !PreferenceManager.getDefaultSharedPreferences(TransporterService.this).getBoolean("usenative", false)) {
                        MyTether.configureHotspot("", "AndroidAutoConnect", TransporterService.this, false);
                        MyTether.startTether(getApplicationContext(), true);
                    }
                }
                Log.d(TAG, "Listenner: " + isRunning);
                try {
                    serverSocket = new ServerSocket();
                    // Address reuse must be set before bind so that rebinding soon after a
                    // previous socket closed is not refused.
                    serverSocket.setReuseAddress(true);
                    serverSocket.bind(new InetSocketAddress(5288));
                    // Published so that HeadunitServerToggle can reach the listening socket.
                    HeadunitServerToggle.server = serverSocket;
                    Log.d("", "Listening for incoming connection");
                    transportSocket = serverSocket.accept();
                    connected(false);
                } catch (Exception e) {
                }
            }
        });
        listennerThread.start();

    }

    /**
     * Runs on its own thread because connect blocks for up to 4000 ms. On failure, the exception
     * message is shown through Messages.show.
     */
    private void connect(final String ipself) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                transportSocket = new Socket();
                try {
                    transportSocket.connect(new InetSocketAddress(ipself, 5277), 4000);
                    connected(false);
                } catch (IOException e) {
                    e.printStackTrace();
                    Messages.show(e.getMessage(), TransporterService.this);
                }
            }
        });
        thread.start();
    }

    /**
     * True selects the USB accessory, and false selects transportSocket.
     */
    private void connected(boolean connectedway) throws IOException {
        if (connectedway) {
            inoutstream = new InOutStream(usb);
        } else {
            // A 10-second read timeout makes a silent peer raise an exception in the read loop,
            // which then stops the service.
            transportSocket.setSoTimeout(10000);
            transportSocket.setTcpNoDelay(true);
            transportSocket.setKeepAlive(true);
            transportSocket.setReuseAddress(true);
            transportSocket.setTrafficClass(IPTOS_LOWDELAY);
            inoutstream = new InOutStream(transportSocket.getInputStream(), transportSocket.getOutputStream());
        }
        // Each call replaces pollthread. onDestroy interrupts only the most recent one.
        pollthread = new Thread(new pollThread());
        pollthread.start();
    }

    /**
     * Posts a ping stamped with the current time, then reschedules itself every 2 seconds on the
     * main looper for the rest of the process. Pings posted while isConnected is false are dropped
     * by onMessage(AAMessage).
     */
    private void sendPingToPhone() {
        PingRequestMessage.PingRequest.Builder ping = PingRequestMessage.PingRequest.newBuilder();
        ping.setTimestamp(System.currentTimeMillis());
        AAMessage aaMessage = new AAMessage((byte) 0, (byte) 3, 11, ping);
        EventBus.getDefault().post(aaMessage);
        Handler ping_handler = new Handler(getMainLooper());
        ping_handler.postDelayed(new Runnable() {
            public void run() {
                sendPingToPhone();
            }
        }, 2000);
    }


    /**
     * Watches the system screen brightness setting for nightmode 4.
     */
    private class BrightnessObserver extends ContentObserver {

        public BrightnessObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            android.util.Log.d(TAG, "Screen brightness changed!");
            int current = 0;
            try {
                current = Settings.System.getInt(cResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            if (current < currentScreenBrightness) {
                updateNight(true);
            }
            if (current > currentScreenBrightness) {
                updateNight(false);
            }
            currentScreenBrightness = current;
        }

    }

    /**
     * Main message listenner here
     */
    class pollThread implements Runnable {
        @Override
        public void run() {
            Log.d(TAG, "Thread started");

            // Needed because Toast.makeText on a non-main thread requires a Looper.
            Looper.prepare();

            try {
                // The order matters: engine first, then the hello write and read with their
                // timeouts, then NioSSL over the same stream, then the processor. ssl must exist
                // before isConnected is set.
                SSLEngine engine = sslEngineBuilder.Builder(getBaseContext());
                Log.d(TAG, "Send Car hello: ");
                inoutstream.write(new byte[]{}, 500);
                Log.d(TAG, "Read phone hello: ");
                inoutstream.read(2000);
                Log.d(TAG, "Phone hello: ");
                ssl = new NioSSL(engine, inoutstream, true);

                messageProcessor = new MessageProcessor(TransporterService.this);
                Log.d(TAG, "Sending cleartext");
                inoutstream.write(new byte[]{});

            } catch (Exception e) {
                e.printStackTrace();
                // On a USB link transportSocket is null, so the NullPointerException branch shows
                // the USB-specific hint.
                try {
                    transportSocket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                    Toast.makeText(TransporterService.this, "Error initiating connection, if you are using USB connection, try to un-plug and replug your phone.", Toast.LENGTH_LONG).show();
                }
                if (e.getMessage() == null) {
                    Toast.makeText(TransporterService.this, "Unknown error. If you are trying to connect over Wifi, probably the server is stuck.\nTry force closing Google Play Services on the phone.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(TransporterService.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Returns without stopSelf, so the service keeps running after a failed handshake.
                inoutstream.reset();
                return;
            }

            // From here on, onMessage(AAMessage) forwards outgoing messages.
            isConnected = true;
            isRunning = true;
            EventBus.getDefault().post(new Exit(true));

            // Each successful handshake starts another self-rescheduling ping chain.
            sendPingToPhone();

            // Main listenner here
            try {
                while (isRunning) {
                    // Each read yields one frame, which is decoded through ssl and processed
                    // synchronously, so slow processing delays the next read.
                    inmessage = new AAMessage(inoutstream.read(), ssl);
                    messageProcessor.process(inmessage);
                }
                // After the loop ends, send a final empty control message
                byte[] disconnectAll = {};
                // Written directly rather than through outThread, so it is sent before stopSelf
                // runs.
                inoutstream.write(new AAMessage((byte) 0, (byte) 0x3, 0, disconnectAll).getFormated(ssl));

            } catch (Exception e) {
                Log.e(TAG, "Error reading: " + e.getMessage(), e);
                e.printStackTrace();
            } finally {
                videoReady = false;
                // Stopping leads to onDestroy, which kills the process. A single dropped
                // connection therefore ends the app.
                stopSelf();
            }
        }
    }
}
