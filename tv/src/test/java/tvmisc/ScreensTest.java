package tvmisc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import unnamed.SurveyPreferences;
import unnamed.WebViewFragment;
import vn.brivinia.mytvb2c.views.splash.ExpiredVersionActivity;
import vn.brivinia.mytvb2c.views.web.WebActivity;

/** The screens of this part, each from the place the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class ScreensTest extends MiscHost {
    /** beta01 may use version 460 and later only; the app is 451: the controller refuses it. */
    @Test
    public void expiredVersionOpensTheUpdateScreen() {
        SurveyPreferences.INSTANCE.saveUserInfo("beta01", "secret01", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof ExpiredVersionActivity, 20000));
        assertEquals(tv.top().getString(R.string.text_require_force_update_1), text(R.id.text_message));
        assertTrue(text(R.id.text_account).contains("beta01"));
        assertEquals(tv.top().getString(R.string.action_update), text(R.id.button_update));
        assertEquals(View.GONE, tv.top().findViewById(R.id.text_warning).getVisibility());
        // no store on this box: Update leaves the screen where it is, and nothing goes past it
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.top() instanceof ExpiredVersionActivity);
        assertFalse(tv.top().isFinishing());
    }

    private String text(int id) {
        return ((TextView) tv.top().findViewById(id)).getText().toString();
    }

    @Test
    public void meetingMenuItemOpensTheMeetingsPage() {
        openHome("demo01", "123456");
        // (the start-up toast's own timer would close it after the main screen stops: a crash)
        waitForToastToClose();
        tv.press("DPAD_DOWN", 1500);
        tv.press("DPAD_LEFT", 1000);
        // search, home, channels, movies, support, meetings (the menu takes the focus 100 ms after it opens)
        for (int i = 0; i < 10 && !meetingFocused(); i++) tv.press("DPAD_DOWN", 500);
        assertTrue(meetingFocused());
        // the menu closes, and the page opens 500 ms later
        tv.press("DPAD_CENTER", 500);
        assertTrue(tv.waitFor(() -> tv.top() instanceof WebActivity, 5000));
        WebView page = tv.top().findViewById(R.id.web_view);
        assertEquals("https://meetings.example/app/meetings_list.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The overlay's web view fragment keeps its web view when its view is made again (detached, attached). */
    @Test
    public void webViewFragmentGivesItsWebViewAgainWhenItsViewIsRemade() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewFragment fragment = new WebViewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView shown = fragment.getWebView();
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertTrue(shown != null && fragment.getWebView() == shown);
    }

    private boolean meetingFocused() {
        return texts(tv.top().findViewById(R.id.recycler_menu_left).findFocus()).contains("Họp trực tuyến");
    }
}
