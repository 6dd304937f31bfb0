package gb.xxy.hr.helpers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import gb.xxy.hr.TransporterService;

/**
 * Night mode from the light sensor: below lux it is night, at or above it day. The phone is told
 * only when that changes.
 */
public class LightSensorListener implements SensorEventListener {
    private final TransporterService service;
    private final int lux;
    private Boolean night;

    public LightSensorListener(TransporterService service, int lux) {
        this.service = service;
        this.lux = lux;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean dark = event.values[0] < lux;
        if (night == null || night != dark) {
            night = dark;
            Log.d("HU-LIGHT", "Light " + event.values[0] + " lux: night " + dark);
            service.updateNight(dark);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
