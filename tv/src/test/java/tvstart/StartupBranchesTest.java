/*
 * Covers start-up with a stored account, with a wrong stored password and with an unreachable
 * controller. Each test puts its server and driver in fields so tearDown can stop whichever were
 * made. tearDown also resets the RxJava scheduler hook that the retry test replaces. shown
 * searches all fragments of the top activity, not just main_frame, because the dialogs checked
 * here are fragments outside it.
 */
package tvstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import pio.enf.navigatiON.R;
import tvserver.TvServer;
import unnamed.AppConfigStore;
import unnamed.MessageDialog;
import unnamed.QrCodeDialogFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.login.LoginActivity;

/** The start-up branches the job rests on: a stored account, a wrong stored password, a server error. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class StartupBranchesTest {
    private TvServer server;
    private TvDriver tv;

    @After
    public void tearDown() {
        // Null checks matter because a test can fail before making them, and the retry test leaves
        // server null until its second half.
        if (tv != null) tv.stop();
        if (server != null) server.stop();
        // Without this reset the TestScheduler would stay the computation scheduler for later
        // tests.
        RxJavaPlugins.reset();
    }

    private Fragment shown(Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        return null;
    }

    @Test
    public void storedAccountAuthenticatesAndOpensProfiles() throws Exception {
        server = TvServer.start(0);
        tv = new TvDriver(server);
        // Storing demo01 with its password before tv.start makes the app sign in on its own,
        // skipping the login screen.
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "123456", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.started().contains(AccountProfileActivity.class.getName()), 20000));
        assertFalse(SurveyPreferences.INSTANCE.getSession().isEmpty());
        // The member id comes from the server's sign-in answer for demo01.
        assertEquals("500001", AppConfigStore.INSTANCE.getResponse().getMemberId());
    }

    @Test
    public void wrongStoredPasswordShowsItsDialog() throws Exception {
        server = TvServer.start(0);
        tv = new TvDriver(server);
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "not-the-password", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.dialog() != null, 20000));
        assertNotNull(shown(MessageDialog.class));
        TextView text = tv.dialog().findViewById(R.id.message_text);
        assertEquals("Mật khẩu không đúng", text.getText().toString());
        tv.press("DPAD_CENTER", 500);
        assertTrue(tv.waitFor(() -> tv.top() instanceof LoginActivity, 5000));
    }

    @Test
    public void serverErrorShowsRetryDialog() throws Exception {
        // the controller cannot be reached: the app retries three times, 10 s apart, then asks
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler becomes the TestScheduler, so the retry delays pass only
        // when the test moves its clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        TvServer gone = TvServer.start(0);
        tv = new TvDriver(gone);
        // The driver points at the URL of a server that has already stopped, so each controller
        // call fails.
        gone.stop();
        tv.start();
        boolean asked = false;
        // Up to 20 steps of 10 s of test time, 200 s in all, each followed by 500 ms of real time
        // for the failed call to come back.
        for (int i = 0; i < 20 && !asked; i++) {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            asked = tv.waitFor(() -> tv.dialog() != null, 500);
        }
        assertTrue(asked);
        assertNotNull(shown(QrCodeDialogFragment.class));
        assertEquals(tv.top().getString(R.string.action_retry),
                ((TextView) tv.dialog().findViewById(R.id.button_ok)).getText().toString());

        // Retry, with the controller back: the start goes on to the login
        server = TvServer.start(0);
        // The setting is changed before Retry so the retried call reaches the new server.
        tv.pointAt(server.url());
        tv.press("DPAD_CENTER", 500);
        boolean loggedIn = false;
        for (int i = 0; i < 40 && !loggedIn; i++) {
            // triggerActions runs only tasks already due, without moving the clock; each pass then
            // gives the app 500 ms of real time, 40 passes at most.
            clock.triggerActions();
            loggedIn = tv.waitFor(() -> tv.top() instanceof LoginActivity, 500);
        }
        assertTrue(loggedIn);
    }
}
