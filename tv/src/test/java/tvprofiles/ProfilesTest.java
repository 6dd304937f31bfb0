package tvprofiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;
import tvserver.TvServer;
import tvstart.TvDriver;
import unnamed.AccountProfileDetailFragment;
import unnamed.AccountProfileListFragment;
import unnamed.AccountProfileUserGuideFragment;
import unnamed.ChannelManager;
import unnamed.EnvironmentHolder;
import unnamed.ExitAppDialog;
import unnamed.SettingsDialogFragment;
import unnamed.SurveyPreferences;
import unnamed.UserProfileCache;
import vn.brivinia.mytvb2c.model.AccountProfileModel;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileLoadingActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The viewer-profile jobs after a signed-in start (the account stored as the login screen stores
 * it), against the stand-in server: pick, add, edit, delete, the user guide, exit; and the rules
 * they rest on (auto-pick and its cancel, the one-profile start, the genre minimum).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class ProfilesTest {
    private TvServer server;
    private TvDriver tv;

    /** A new process of the app has no profile chosen yet (the test JVM keeps the app's objects). */
    @After
    public void tearDown() {
        if (tv != null) tv.stop();
        if (server != null) server.stop();
    }

    /** Starts the app signed in as account, until the profile list shows its profiles. */
    private void startSignedIn(String account, String password) throws Exception {
        server = TvServer.start(0);
        tv = new TvDriver(server);
        SurveyPreferences.INSTANCE.saveUserInfo(account, password, "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity && !names().isEmpty(), 20000));
    }

    /** Starts the app again from its launcher, as after a restart (same account, same server). */
    private void restart() {
        tv.run(2000); // the screen shown settles first (the home page's start-up work runs 400 ms after its page)
        tv.stop();
        tv = new TvDriver(server);
        tv.start();
    }

    private Fragment shown() {
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** The names the profile list shows, in order. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        View list = tv.top() == null ? null : tv.top().findViewById(R.id.account_profile_list);
        if (list instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                TextView name = ((ViewGroup) list).getChildAt(i).findViewById(R.id.text_name);
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private void press(String... keys) {
        for (String key : keys) tv.press(key, 400);
    }

    /** Moves the focus to the view with this id (as the D-pad would) and presses OK. */
    private void choose(int id) {
        View view = tv.dialog() != null ? tv.dialog().findViewById(id) : tv.top().findViewById(id);
        assertTrue(view.requestFocus());
        press("DPAD_CENTER");
    }

    /** Moves the focus to the profile at index of the list and presses OK. */
    private void chooseProfile(int index) {
        assertTrue(((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildAt(index).requestFocus());
        press("DPAD_CENTER");
    }

    /** Types text on the keyboard dialog with the remote's letter keys and confirms it. */
    private void type(String text) {
        assertTrue(tv.waitFor(() -> tv.dialog() != null && tv.dialog().findViewById(R.id.kb_result_view) != null, 5000));
        for (char c : text.toCharArray()) press(String.valueOf(Character.toUpperCase(c)));
        choose(R.id.button_continue);
    }

    private String nameField() {
        return ((TextView) tv.top().findViewById(R.id.name_input)).getText().toString();
    }

    private AccountProfileModel.Profile openedProfile() {
        return tv.top().getIntent().getParcelableExtra("Change_Profile_Obj");
    }

    @Test
    public void pickingAProfileLoadsItIntoTheMainScreen() throws Exception {
        startSignedIn("demo01", "123456");
        assertEquals(List.of("Bố", "Mẹ", "Thêm"), names());
        press("DPAD_RIGHT", "DPAD_CENTER");
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 20000));
        List<String> started = tv.started();
        assertEquals(AccountProfileLoadingActivity.class.getName(), started.get(started.size() - 2));
        assertEquals("Mẹ", openedProfile().getProfileName());
        assertTrue(tv.top().getIntent().getBooleanExtra("Change_Profile", false));
        // change-profile made Mẹ current, get-config gave the API server, the channel list came
        assertEquals("2", UserProfileCache.INSTANCE.getCurrentProfileId());
        assertEquals("2", SurveyPreferences.INSTANCE.getLastProfileId());
        assertEquals(server.url() + "v3/", EnvironmentHolder.INSTANCE.getBaseApiUrl());
        assertEquals(5, ChannelManager.INSTANCE.getChannelList().size());
    }

    @Test
    public void theDefaultProfileOpensWhenTheCountdownEnds() throws Exception {
        startSignedIn("demo01", "123456");
        assertEquals(View.VISIBLE, tv.top().findViewById(R.id.auto_login_btn).getVisibility());
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 30000));
        assertEquals("Bố", openedProfile().getProfileName());
    }

    @Test
    public void anyKeyStopsTheCountdown() throws Exception {
        startSignedIn("demo01", "123456");
        press("DPAD_LEFT");
        assertEquals(View.GONE, tv.top().findViewById(R.id.auto_login_btn).getVisibility());
        tv.run(6000);
        assertTrue(tv.top() instanceof AccountProfileActivity);
    }

    @Test
    public void withOneProfileTheStartGoesStraightToLoading() throws Exception {
        // first run: the list shows (and tells the server the first run is over)
        startSignedIn("demo02", "654321");
        assertEquals(List.of("Tôi", "Thêm"), names());
        restart();
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 20000));
        assertFalse(tv.started().contains(AccountProfileActivity.class.getName()));
        assertTrue(tv.started().contains(AccountProfileLoadingActivity.class.getName()));
        assertEquals("Tôi", openedProfile().getProfileName());
    }

    @Test
    public void anAddedProfileAppearsInTheList() throws Exception {
        startSignedIn("demo01", "123456");
        press("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        assertTrue(shown() instanceof AccountProfileDetailFragment);
        choose(R.id.name_input);
        type("Be");
        assertEquals("be", nameField());
        choose(R.id.button_save);
        // the genres: three of them, then save
        assertTrue(tv.waitFor(() -> tv.top().findViewById(R.id.favourite_panel).getVisibility() == View.VISIBLE, 5000));
        press("DPAD_DOWN", "DPAD_CENTER", "DPAD_RIGHT", "DPAD_CENTER", "DPAD_RIGHT", "DPAD_CENTER");
        choose(R.id.button_save_favourite);
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 20000));
        assertEquals("be", openedProfile().getProfileName());
        assertEquals("1,2,3", openedProfile().getInterests());

        restart();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity && names().size() == 4, 20000));
        assertEquals(List.of("Bố", "Mẹ", "be", "Thêm"), names());
    }

    @Test
    public void saveIsRefusedWithFewerThanThreeGenres() throws Exception {
        startSignedIn("demo02", "654321");
        press("DPAD_RIGHT", "DPAD_CENTER");
        choose(R.id.name_input);
        type("Con");
        choose(R.id.button_save);
        assertTrue(tv.waitFor(() -> tv.top().findViewById(R.id.favourite_panel).getVisibility() == View.VISIBLE, 5000));
        press("DPAD_DOWN", "DPAD_CENTER", "DPAD_RIGHT", "DPAD_CENTER");
        choose(R.id.button_save_favourite);
        tv.run(1500);
        assertEquals("Vui lòng chọn đủ 3 thể loại yêu thích", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof AccountProfileDetailFragment);

        // nothing was created: the list the server keeps still has the one profile
        choose(R.id.button_edit_name);
        choose(R.id.button_back);
        assertTrue(tv.waitFor(() -> shown() instanceof AccountProfileListFragment && !names().isEmpty(), 5000));
        assertEquals(List.of("Tôi", "Thêm"), names());
    }

    @Test
    public void anEditedNameShowsInTheList() throws Exception {
        startSignedIn("demo01", "123456");
        choose(R.id.setting_btn);
        assertEquals("Hoàn tất", ((TextView) tv.top().findViewById(R.id.setting_btn)).getText().toString());
        chooseProfile(1);
        assertTrue(tv.waitFor(() -> shown() instanceof AccountProfileDetailFragment && nameField().equals("Mẹ"), 5000));
        choose(R.id.name_input);
        // the keyboard starts from the current name: delete it first
        assertTrue(tv.waitFor(() -> tv.dialog() != null, 5000));
        press("DEL", "DEL");
        type("Ma");
        choose(R.id.button_save);
        assertTrue(tv.waitFor(() -> shown() instanceof AccountProfileListFragment && names().contains("ma"), 10000));
        assertEquals(List.of("Bố", "ma", "Thêm"), names());
    }

    @Test
    public void aDeletedProfileIsGone() throws Exception {
        startSignedIn("demo01", "123456");
        choose(R.id.setting_btn);
        chooseProfile(1);
        assertTrue(tv.waitFor(() -> shown() instanceof AccountProfileDetailFragment
                && tv.top().findViewById(R.id.button_delete).getVisibility() == View.VISIBLE, 5000));
        choose(R.id.button_delete);
        assertTrue(tv.waitFor(() -> tv.dialog() != null, 5000));
        assertNotNull(((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentByTag(SettingsDialogFragment.class.getSimpleName()));
        choose(R.id.button_ok);
        // the app restarts; with one profile left it goes straight to loading it
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity, 20000));
        assertEquals("Bố", openedProfile().getProfileName());
        assertEquals(1, UserProfileCache.INSTANCE.getInstance().getProfiles().size());
    }

    @Test
    public void theUserGuideShowsEachGuidesSlides() throws Exception {
        startSignedIn("demo01", "123456");
        choose(R.id.some_profile_tv);
        assertTrue(tv.waitFor(() -> shown() instanceof AccountProfileUserGuideFragment
                && tv.top().findViewById(R.id.rv_user_guide) instanceof ViewGroup
                && ((ViewGroup) tv.top().findViewById(R.id.rv_user_guide)).getChildCount() == 2, 5000));
        com.rd.PageIndicatorView indicator = tv.top().findViewById(R.id.indicator);
        assertEquals(1, indicator.getCount());
        // the second guide has two slides; right pages to the second
        press("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(2, indicator.getCount());
        assertEquals(0, indicator.getSelection());
        press("DPAD_DOWN", "DPAD_RIGHT");
        assertEquals(1, indicator.getSelection());
        choose(R.id.btn_back);
        assertTrue(tv.waitFor(() -> shown() instanceof AccountProfileListFragment, 5000));
    }

    @Test
    public void backOnTheListAsksToExit() throws Exception {
        startSignedIn("demo01", "123456");
        press("BACK");
        assertTrue(tv.waitFor(() -> tv.dialog() != null, 5000));
        assertNotNull(((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentByTag(ExitAppDialog.class.getSimpleName()));
        assertEquals("Bạn có muốn thoát ứng dụng?", ((TextView) tv.dialog().findViewById(R.id.message)).getText().toString());
        choose(R.id.button_cancel);
        assertTrue(tv.waitFor(() -> tv.dialog() == null, 5000));
        assertTrue(tv.top() instanceof AccountProfileActivity);
    }
}
