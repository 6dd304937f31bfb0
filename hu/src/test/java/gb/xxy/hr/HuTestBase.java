package gb.xxy.hr;

import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Shared set-up of the head-unit tests: a landscape 1024x600 unit, the app run by HuDriver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public abstract class HuTestBase {
    protected final HuDriver driver = new HuDriver();

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the app as on any start after the first-run wizard. */
    protected MainActivity startHome() {
        prefs().edit().putBoolean("first", true).commit();
        driver.start();
        return (MainActivity) driver.top();
    }

    /** The fragment the navigation host shows now. */
    protected Fragment screen() {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) driver.top()).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected void click(int id) {
        View view = driver.top().findViewById(id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
        view.performClick();
        driver.settle();
    }

    @After
    public void stopApp() {
        driver.stop();
        gb.xxy.hr.helpers.Log.close();
    }
}
