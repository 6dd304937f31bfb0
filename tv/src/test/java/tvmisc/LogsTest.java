package tvmisc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import pio.enf.navigatiON.R;
import tvstart.TvDriver;
import unnamed.HomeFragment;
import unnamed.LogDurationManager;
import unnamed.LogSender;
import unnamed.RepositoryImpl;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.common.App;
import vn.brivinia.mytvb2c.data.models.RequestParam;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;

/** The app's logs, as the stand-in's log servers receive them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class LogsTest extends MiscHost {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each screen left is a line of cacheDir/log_behaviour_v2.txt; at the config's limit (10) the
     * next one sends them all in one batch to the behaviour server and the queue starts again.
     */
    @Test
    public void behaviourLogsAreQueuedThenSentInABatch() throws IOException {
        openHome("demo01", "123456");
        File queue = new File(app.getCacheDir(), "log_behaviour_v2.txt");
        int most = 0;
        // OK opens the screen of what has the focus (the movie tile first), Back leaves it: a line each
        tv.press("DPAD_RIGHT", 300);
        for (int i = 0; i < 15 && server.logs("kafka/log-behaviour").isEmpty(); i++) {
            most = Math.max(most, lines(queue));
            tv.press("DPAD_CENTER", 1500);
            assertFalse(inFrame() instanceof HomeFragment);
            most = Math.max(most, lines(queue));
            tv.press("BACK", 1500);
        }
        assertEquals(10, most);
        assertTrue(tv.waitFor(() -> !server.logs("kafka/log-behaviour").isEmpty(), 5000));
        List<Map<String, String>> batches = server.logs("kafka/log-behaviour");
        assertEquals(1, batches.size());
        assertEquals("b2c-android", batches.get(0).get("platform"));
        JsonArray entries = JsonParser.parseString(batches.get(0).get("data")).getAsJsonArray();
        assertEquals(11, entries.size());
        JsonElement last = entries.get(10);
        assertEquals("demo01", last.getAsJsonObject().get("user_name").getAsString());
        assertTrue(last.getAsJsonObject().has("screen"));
        // the queue starts again (a screen left after the batch may already be in it)
        assertTrue(tv.waitFor(() -> lines(queue) <= 1, 5000));
    }

    private static int lines(File f) {
        try {
            return f.exists() ? (int) Files.readAllLines(f.toPath()).stream().filter(l -> !l.isEmpty()).count() : 0;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An API error goes to the local debug log while the account's remote log is off (demo01); when
     * an account with it on (demo02) starts, the kept log is sent, and later errors go at once.
     */
    @Test
    public void debugLogIsKeptLocallyThenSentWhenTheRemoteLogIsOn() {
        signIn("demo01", "123456");
        apiError("no/such/api-1");
        assertTrue(tv.waitFor(() -> localLog() != null, 5000));
        assertTrue(server.logs("log.php").isEmpty());

        // the app starts again in a new process (the main screen settles first: its start-up work
        // runs 400 ms after its page)
        tv.run(2000);
        tv.stop();
        // another account signs in: the stored one goes first, as at the login
        SurveyPreferences.INSTANCE.deleteAllKeepConfigEnv();
        tv = new TvDriver(server);
        signIn("demo02", "654321");
        assertTrue(tv.waitFor(() -> server.logs("log.php").size() == 1, 10000));
        Map<String, String> kept = server.logs("log.php").get(0);
        assertEquals("demo02", kept.get("username"));
        assertTrue(kept.get("data").contains("no/such/api-1"));
        assertTrue(tv.waitFor(() -> localLog() == null, 5000));

        apiError("no/such/api-2");
        assertTrue(tv.waitFor(() -> server.logs("log.php").size() == 2, 5000));
        assertTrue(server.logs("log.php").get(1).get("data").contains("ERROR_API"));
        assertTrue(server.logs("log.php").get(1).get("data").contains("no/such/api-2"));
    }

    /** Starts signed in and picks the first profile: its loading screen asks for the config. */
    private void signIn(String user, String password) {
        SurveyPreferences.INSTANCE.saveUserInfo(user, password, "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 3000);
    }

    /** A call of the app's API to a path the server does not have. */
    private static void apiError(String path) {
        RepositoryImpl api = new RepositoryImpl();
        api.createObservableWithoutReAuthenticate(api.getService(), path, RequestParam.Companion.build(), null)
                .subscribeOn(Schedulers.io()).blockingSubscribe(r -> { }, e -> { });
    }

    private File localLog() {
        File[] logs = app.getCacheDir().listFiles((d, name) -> name.startsWith("local_log_"));
        return logs == null || logs.length == 0 ? null : logs[0];
    }

    /**
     * A watch duration is kept until it has been sent (then cleared); a player error is sent as it
     * comes; both to the servers the controller names (plugin_server).
     */
    @Test
    public void durationAndPlayerErrorLogsReachTheirServers() {
        signIn("demo01", "123456");
        RequestParam watched = LogDurationManager.INSTANCE.createLogDurationParams(
                125, "1001", "1", "Hành trình phương Nam", null, null);
        LogDurationManager.INSTANCE.saveData(watched);
        LogDurationManager.INSTANCE.checkAndSendLocal();
        assertTrue(tv.waitFor(() -> !server.logs("memcache/write-duration-v2").isEmpty(), 5000));
        Map<String, String> duration = server.logs("memcache/write-duration-v2").get(0);
        assertEquals("125", duration.get("duration"));
        assertEquals("1001", duration.get("content_id"));
        assertTrue(tv.waitFor(() -> !App.sharePreference.contains("log_duration"), 5000));

        RequestParam error = RequestParam.Companion.build();
        error.put("play_url", server.url() + "stream/1001.m3u8");
        error.put("error_play", "source_error");
        error.put("content_id", "1001");
        LogSender.INSTANCE.sendLogErrorPlayer(error);
        assertTrue(tv.waitFor(() -> !server.logs("log/error-player").isEmpty(), 5000));
        assertEquals("source_error", server.logs("log/error-player").get(0).get("error_play"));
        assertFalse(server.logs("log/error-player").get(0).get("play_url").isEmpty());
    }
}
