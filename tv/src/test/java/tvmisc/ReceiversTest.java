/*
 * Checks the app's broadcast receivers and its two services under Robolectric, using the `tv`
 * harness and the screen helpers from the superclass. Boot broadcasts are sent with the auto-start
 * preference off, then on, and the list of started activities is read after each. Screen
 * broadcasts are checked through the log shadow. A notification broadcast is handed directly to
 * the receivers whose filters match it, with the top screen as their context. The timer service's
 * local broadcasts are counted across its start and destroy, and the wake lock service's lock is
 * checked across its create and destroy.
 */
package tvmisc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.PowerManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.base.BaseActivity;
import vn.brivinia.mytvb2c.services.TimerService;
import vn.brivinia.mytvb2c.services.WakeLockService;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;

/** The receivers through their broadcasts, and the two services as the system runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class ReceiversTest extends MiscHost {
    /**
     * The application under test: broadcasts sent on it reach its registered receivers, and its
     * shadow lists them for push.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootStartsTheAppOnlyWhenAutoStartIsOn() {
        SurveyPreferences.INSTANCE.saveAutoStart(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Gives the receiver time to act. With auto-start off, nothing may be started, so the list
        // must still be empty.
        tv.run(500);
        assertTrue(tv.started().isEmpty());

        SurveyPreferences.INSTANCE.saveAutoStart(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        tv.run(500);
        // The list was empty after the first broadcast, so its first entry can only come from the
        // second one.
        assertEquals(SplashScreenActivity.class.getName(), tv.started().get(0));
    }

    @Test
    public void screenOnAndOffAreLogged() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The broadcasts are only queued on the main looper until it idles, so the receiver would
        // not have logged anything yet without this call.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("ScreenOnOffReceiver", "Screen state: " + Intent.ACTION_SCREEN_OFF));
        assertTrue(logged("ScreenOnOffReceiver", "Screen state: " + Intent.ACTION_SCREEN_ON));
    }

    private static boolean logged(String tag, String message) {
        // Needs an exact match of the whole message, and only among entries logged under this tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void pushedNotificationShowsOnTheScreenOnTop() {
        openHome("demo01", "123456");
        // Lets the start-up toast run its course first, so any toast seen after this point can
        // only come from a pushed broadcast.
        waitForToastToClose();

        // a broadcast without its three extras is dropped
        push(new Intent(BaseActivity.ACTION_NOTIFICATION).putExtra("payload", toastJson()));
        // Expects the full 1.5 s to pass with no toast: the incomplete broadcast must show
        // nothing.
        assertFalse(tv.waitFor(() -> toast() != null, 1500));

        push(new Intent(BaseActivity.ACTION_NOTIFICATION)
                .putExtra("from", "mytv").putExtra("body", "Tin mới").putExtra("payload", toastJson()));
        assertTrue(tv.waitFor(() -> toast() != null, 3000));
        assertTrue(texts(toast().getView()).contains("Tối nay có trận chung kết"));
    }

    /**
     * Delivers the broadcast to the receivers registered for it as a device does: with the context
     * that registered them (the screen on top; Robolectric would hand them a plain context).
     */
    private void push(Intent intent) {
        // The shadow matches the intent against the registered filters, and onReceive is then
        // called directly, skipping the asynchronous delivery.
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(intent)) r.onReceive(tv.top(), intent);
    }

    /** A toast notification (type 2) as the server's notification list gives it. */
    private static String toastJson() {
        // The short description here is the text the test later looks for in the toast's view.
        return "{\"notification_id\": 77, \"notification_type\": \"2\", \"display_type\": \"1\", \"popup_style\": \"2\","
                + " \"notification_title\": \"Thể thao\", \"notification_short_desc\": \"Tối nay có trận chung kết\","
                + " \"notification_desc\": \"Tối nay có trận chung kết\", \"time_out\": \"10\", \"product_list\": \"\","
                + " \"screen_url\": \"home\", \"popup_limit\": 1}";
    }

    @Test
    public void timerServiceTicksEverySecondUntilStopped() {
        Intent start = new Intent(app, TimerService.class);
        // A non-null result shows the service is declared for the package; buildService alone
        // would not check that.
        assertNotNull(app.getPackageManager().resolveService(start, 0));
        AtomicInteger ticks = new AtomicInteger();
        // Registered before the service starts, so every tick on this action is counted.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ticks.incrementAndGet();
            }
        }, new IntentFilter("vn.mytvnet.b2cott.timer"));

        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class, start).create().startCommand(0, 1);
        // Two ticks within 5 s shows the service repeats rather than sending once.
        assertTrue(tv.waitFor(() -> ticks.get() >= 2, 5000));
        service.destroy();
        // The 300 ms lets a tick already queued at destroy arrive before the count is fixed.
        tv.run(300);
        int stopped = ticks.get();
        // 1.5 s would cover at least one more tick at the one-second pace if the timer were still
        // running.
        tv.run(1500);
        assertEquals(stopped, ticks.get());
    }

    @Test
    public void wakeLockServiceHoldsTheLockWhileItRuns() {
        Intent start = new Intent(app, WakeLockService.class);
        assertNotNull(app.getPackageManager().resolveService(start, 0));
        ServiceController<WakeLockService> service = Robolectric.buildService(WakeLockService.class, start).create();
        // The latest lock made through the power manager, which here is the one the service took
        // in create().
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        service.destroy();
        assertFalse(lock.isHeld());
    }
}
