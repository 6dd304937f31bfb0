/*
 * Turns location updates for a TransporterService into a sensor indication message posted on
 * EventBus. The message can hold a night-mode flag, worked out from sunrise and sunset at the
 * position, and a GPS location record; it can also step the volume with speed. Nothing is sent
 * until setNightstart or setLocationStart turns a feature on, and each setter at once replays the
 * last known fix, or a geocoded position for the locale's country. The service supplies the
 * location manager, the night mode setting, the debug flag and the notification objects.
 */
package gb.xxy.hr.helpers;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;

import gb.xxy.hr.R;
import gb.xxy.hr.TransporterService;
import gb.xxy.hr.helpers.messageprocessors.InputMessage;
import gb.xxy.hr.proto.data.GPSLocationData;
import gb.xxy.hr.proto.data.NightModeData;
import gb.xxy.hr.proto.messages.SensorEventIndicationMessage;
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class CarLocationListener implements LocationListener {
    /**
     * Holds the speed band (0 to 5) of the previous update; volume changes are the difference
     * between bands.
     */
    byte last_speed = 0;
    /**
     * Holds the location timestamp of the last night-mode evaluation; with the 60000 ms interval,
     * evaluations happen at most once per minute of fix time.
     */
    long lastcheck = 0;
    Long minInterval = 60000L;
    TransporterService myService;

    /**
     * These two flags gate onLocationChanged; while both are false it returns at once.
     */
    boolean nightstart = false;
    boolean locationStart = false;
    boolean autovol;

    public CarLocationListener(TransporterService ser, boolean autovol) {
        myService = ser;
        this.autovol = autovol;
    }

    /**
     * Returns true when the location mode is not off on API 19 and later, or when any provider is
     * allowed on older releases; a missing setting counts as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Any call re-runs forcedloaction, even when it switches the feature off.
     */
    public void setNightstart(boolean nightstart) {
        this.nightstart = nightstart;
        forcedloaction();
    }

    public void setLocationStart(boolean locationStart) {
        this.locationStart = locationStart;
        forcedloaction();
    }

    private void forcedloaction() {
        Log.d("HU", "Registered location listener");
        // A cached network fix is preferred, and GPS is tried only when there is none.
        Location loc = myService.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Log.d("HU", "last location: " + loc);
        if (loc == null) {
            loc = myService.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (loc != null) {
            Log.d("HU", "last location GPS: " + loc);
            onLocationChanged(loc);
        } else {
            // With no cached fix, the display name of the locale's country is geocoded and the
            // first match is used as a rough position; no match returns silently, and I/O errors
            // are only printed.
            Geocoder gc = new Geocoder(myService);
            Location fake_loc = new Location("");
            List<Address> address = null;
            try {
                address = gc.getFromLocationName(myService.getResources().getConfiguration().locale.getDisplayCountry(), 1);
                if (address == null || address.isEmpty()) {
                    return;
                }
                Address addr = address.get(0);
                fake_loc.setLatitude(addr.getLatitude());
                fake_loc.setLongitude(addr.getLongitude());
                Log.d("HU", "Using fake country location: " + fake_loc);
                onLocationChanged(fake_loc);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationChanged(Location loc) {
        if ((!locationStart && !nightstart)) {
            return;
        }

        SensorEventIndicationMessage.SensorEventIndication.Builder responseBuilder = SensorEventIndicationMessage.SensorEventIndication.newBuilder();
        Log.d("Sunset-Calculator", "Night Starts: " + nightstart);
        // Night mode is evaluated only when the service's night mode setting is 1 and night start
        // is on.
        if (myService.nightmode == 1 && nightstart) {
            Log.d("Sunset-Calculator", "Last check: " + (lastcheck + minInterval) + ", location time: " + loc.getTime());
            // Example: with lastcheck 0 and a fix at time T, the check runs only if T > 60000;
            // afterwards the next fix must be later than T + 60000.
            if (lastcheck + minInterval < loc.getTime()) {
                Calendar now = Calendar.getInstance(); // today
                SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(new com.luckycatlabs.sunrisesunset.dto.Location(loc.getLatitude(), loc.getLongitude()), TimeZone.getDefault().getID());

                // Before today's official sunrise or after sunset counts as night, and strictly
                // between counts as day; at either exact instant no night-mode entry is added.
                if (now.compareTo(calculator.getOfficialSunriseCalendarForDate(now)) < 0 || now.compareTo(calculator.getOfficialSunsetCalendarForDate(now)) > 0) {
                    Log.d("HU-NIGHT", "Should set night mode!");
                    responseBuilder.addNightMode(NightModeData.NightMode.newBuilder().setIsNight(true).build());
                } else if (now.compareTo(calculator.getOfficialSunriseCalendarForDate(now)) > 0 && now.compareTo(calculator.getOfficialSunsetCalendarForDate(now)) < 0) {
                    responseBuilder.addNightMode(NightModeData.NightMode.newBuilder().setIsNight(false).build());
                }
                // lastcheck advances even when neither branch added an entry.
                lastcheck = loc.getTime();
                // When debugging, the sunrise and sunset times appear in a notification; on
                // Android O and later its channel is created first, and the fixed id 3 makes each
                // post replace the last.
                if (myService.isDebugging) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        myService.createChannel("sunset_info", "Sunset info", "Sunset values");
                    }

                    myService.mynotification = new NotificationCompat.Builder(myService, "sunset_info")
                            .setSmallIcon(R.drawable.hu_icon_256)
                            .setContentTitle("Night info")
                            .setContentText("Sunrise is at: " + calculator.getOfficialSunriseForDate(now) + ", sunet is at: " + calculator.getOfficialSunsetForDate(now))
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .build();
                    myService.mNotificationManager.notify(3, myService.mynotification);
                }
            }

        }


        // A GPS record is added only with location start on, both coordinates non-zero, and
        // accuracy, altitude and bearing all present.
        if (locationStart && (loc.getLongitude() != 0 && loc.getLatitude() != 0) && loc.hasAccuracy() && loc.hasAltitude() && loc.hasBearing()) {
            Log.d("HU-LOCATION", "Location time: " + loc.getTime() + ", data: " + loc);

            GPSLocationData.GPSLocation.Builder location = GPSLocationData.GPSLocation.newBuilder();
            location.setAccuracy((int) (loc.getAccuracy() * 1000));
            // Coordinates are scaled by 1e7 into ints, so 51.5074 becomes 515074000; even ±180°
            // gives 1.8e9, which fits under the int limit of about 2.147e9.
            location.setLatitude((int) (loc.getLatitude() * 10000000));
            location.setLongitude((int) (loc.getLongitude() * 10000000));
            // Altitude is scaled by 100, accuracy by 1000 and bearing by 1e6, each truncated
            // toward zero.
            location.setAltitude((int) (loc.getAltitude() * 100));
            location.setSpeed(500);
            location.setBearing((int) (loc.getBearing() * 1000000));
            location.setTimestamp(loc.getTime());

            responseBuilder.addGpsLocation(location);
            Log.d("HU-LOCATION", "Sensor data: " + responseBuilder);
        }
        // The message is posted even when empty, for example when the night check was throttled
        // and no GPS record qualified.
        EventBus.getDefault().post(new AAMessage(Constants.SENORCHANNEL, Constants.FLAG_ALL, 32771, responseBuilder));


        if (autovol) {
            adjust_volume(loc);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        Messages.show("Gps Enabled", myService);
    }

    @Override
    public void onProviderDisabled(String provider) {
        Messages.show("Gps Disabled", myService);
        Log.d("HU-GPS", "No GPS provider");
    }

    private void adjust_volume(Location loc) {
        byte speed = 0;
        // Speed bands are in m/s, with edges at 30, 50, 80, 110 and 130 km/h (8.3333 × 3.6 = 30);
        // 20 m/s falls in band 2.
        if (loc.getSpeed() < 8.3333) {
            speed = 0;
        } else if (loc.getSpeed() >= 8.3333 && loc.getSpeed() < 13.8889) {
            speed = 1;
        } else if (loc.getSpeed() >= 13.8889 && loc.getSpeed() < 22.222) {
            speed = 2;
        } else if (loc.getSpeed() >= 22.222 && loc.getSpeed() < 30.5556) {
            speed = 3;
        } else if (loc.getSpeed() >= 30.5556 && loc.getSpeed() < 36.1111) {
            speed = 4;
        } else if (loc.getSpeed() >= 36.111) {
            speed = 5;
        }

        int steps = 0;
        int dir = 0;

        // The sign of the band change picks the direction: going from band 1 to band 4 gives three
        // VOLUME_UP steps, and an unchanged band gives none.
        if (speed - last_speed > 0) {
            dir = KeyEvent.KEYCODE_VOLUME_UP;
        } else if (speed - last_speed < 0) {
            dir = KeyEvent.KEYCODE_VOLUME_DOWN;
        }

        steps = Math.abs(speed - last_speed);
        long time = SystemClock.elapsedRealtime();
        if (steps > 0) {
            for (int x = 0; x < steps; ++x) {
                // Each step sends a key-down and then a key-up timed 200 ms later.
                InputMessage.sendKey(dir, true, SystemClock.uptimeMillis());
                InputMessage.sendKey(dir, false, SystemClock.uptimeMillis() + 200L);
            }
        }

        AudioManager audioManager = (AudioManager) myService.getSystemService(Context.AUDIO_SERVICE);
        // The local stream is adjusted by the same number of steps, and a failure is logged per
        // step without stopping the loop.
        for (int i = 0; i < steps; ++i) {
            try {
                audioManager.adjustVolume(dir == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            } catch (Exception e) {
                Log.e("HU", "Error adjusting volume: " + e.getMessage(), e);
            }
        }
        // Updated last, so the next call measures from the band just applied.
        last_speed = speed;
    }


}
