/*
 * Checks the first start with no stored account: the splash shows its waiting message, asks the
 * controller, then hands over to the login. Unlike the other tests it makes its own server and
 * driver and stops both in finally, so a failed assertion still ends the app's activities and the
 * server.
 */
package tvstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import pio.enf.navigatiON.R;
import tvserver.TvServer;
import unnamed.LoginInputFragment;
import unnamed.SplashScreenFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.login.LoginActivity;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;

/** The job: a new user starts the TV app; the splash asks the controller and opens the login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class StartTest {
    @Test
    public void newUserGoesFromSplashToLogin() throws Exception {
        TvServer server = TvServer.start(0);
        TvDriver tv = new TvDriver(server);
        try {
            tv.start();
            // tick runs only the main looper for 600 ms of the app's clock, so the splash is seen
            // before any network answer arrives.
            tv.tick(600);
            assertTrue(tv.top() instanceof SplashScreenActivity);
            assertTrue(shown(tv) instanceof SplashScreenFragment);
            TextView message = tv.top().findViewById(R.id.splash_tv_message);
            assertEquals(tv.top().getString(R.string.wait_for_connect), message.getText().toString());
            assertEquals(View.VISIBLE, tv.top().findViewById(R.id.rl_message).getVisibility());

            assertTrue(tv.waitFor(() -> tv.top() instanceof LoginActivity, 20000));
            // Exactly two activities in this order, so nothing started between the splash and the
            // login.
            assertEquals(Arrays.asList(SplashScreenActivity.class.getName(), LoginActivity.class.getName()), tv.started());
            assertTrue(shown(tv) instanceof LoginInputFragment);
            // the controller answer came from the stand-in the setting names
            assertEquals(server.url(), SurveyPreferences.INSTANCE.getAuthenDomain());
        } finally {
            tv.stop();
            server.stop();
        }
    }

    /**
     * Casts without a check, unlike LoginTest.shown; used here only while the top activity is
     * known to be a FragmentActivity.
     */
    static Fragment shown(TvDriver tv) {
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }
}
