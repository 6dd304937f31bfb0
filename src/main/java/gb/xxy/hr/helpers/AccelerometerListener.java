/*
 * Mirrors a TextureView horizontally according to device tilt, using accelerometer readings. Tilts
 * from 25 to 155 degrees keep the normal scale of 1; anything flatter sets the X scale to -1.
 */
package gb.xxy.hr.helpers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.TextureView;

public class AccelerometerListener implements SensorEventListener {
    /**
     * Caches the scale last applied so setScaleX runs only on a change; it starts at 1, the view's
     * default.
     */
    private byte lastScale = 1;
    private final TextureView m_tv_vid;

    public AccelerometerListener(TextureView m_tv_vid) {
        this.m_tv_vid = m_tv_vid;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // only accelerometer readings are handled
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            //get the X,Y,Z values
            float[] g = event.values.clone();

            //normalize the vector...
            double norm_Of_g = Math.sqrt(g[0] * g[0] + g[1] * g[1] + g[2] * g[2]);
            g[0] = (float) (g[0] / norm_Of_g);
            g[1] = (float) (g[1] / norm_Of_g);
            g[2] = (float) (g[2] / norm_Of_g);
            // acos of the normalized Z gives the angle between gravity and the screen normal: flat
            // face-up (0,0,9.81) gives 0°, upright (0,9.81,0) gives 90°, and face-down gives 180°.
            int inclination = (int) Math.round(Math.toDegrees(Math.acos(g[2])));
            // The upright band is inclusive, so 25° counts as upright and 24° as flat.
            if (inclination >= 25 && inclination <= 155) {
                //device is held upright
                if (lastScale != 1) {
                    m_tv_vid.setScaleX(1);
                }
                lastScale = 1;
            } else {
                // device is lying flat, mirror the video
                if (lastScale != -1) {
                    m_tv_vid.setScaleX(-1);
                }
                lastScale = -1;
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
