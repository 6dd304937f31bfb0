/*
 * A single-thread scheduler is created with the object and starts at once. Its task runs
 * immediately and then every second, building a speed-0 sensor indication and posting it on the
 * EventBus from the scheduler's thread.
 */
package gb.xxy.hr.helpers;

import gb.xxy.hr.proto.data.SpeedData;
import gb.xxy.hr.proto.messages.SensorEventIndicationMessage;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Answers the phone's car-speed sensor where the unit has no speed signal: a standing car (speed
 * 0) once a second, until stop().
 */
public class FakeSpeedProvider {
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    public FakeSpeedProvider() {
        timer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                SensorEventIndicationMessage.SensorEventIndication.Builder speed = SensorEventIndicationMessage.SensorEventIndication.newBuilder()
                        .addSpeed(SpeedData.Speed.newBuilder().setSpeed(0));
                EventBus.getDefault().post(new AAMessage(Constants.SENORCHANNEL, Constants.FLAG_ALL, 32771, speed));
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    public void stop() {
        // shutdownNow cancels the repeating task. A shut-down executor cannot be restarted, so
        // posting resumes only with a new provider.
        timer.shutdownNow();
    }
}
