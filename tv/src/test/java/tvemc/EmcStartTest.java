/*
 * Checks the EMC start from the records it leaves behind: the order of started activities, the EMC
 * mode flag in the saved preferences, the order of requests to the emc/ paths, and the ids held by
 * the channel manager.
 */
package tvemc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelManager;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.emc.EmcSplashScreenActivity;
import vn.brivinia.mytvb2c.views.emc.EmcMainActivity;
import vn.privavel.b2c.androidtv.common.model.ContentModel;

/** The EMC start: the controller's is_mode_emc, the EMC splash's domain check, sign-in, config and channels, then the EMC main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class EmcStartTest extends EmcScreens {
    @Test
    public void emcAccountStartsThroughTheEmcSplashIntoTheEmcHome() {
        openEmcHome();
        List<String> started = tv.started();
        // indexOf finds each activity's first start, so the EMC splash must have started before
        // the EMC main screen.
        assertTrue(started.indexOf(EmcSplashScreenActivity.class.getName()) < started.indexOf(EmcMainActivity.class.getName()));
        assertTrue(SurveyPreferences.INSTANCE.isEnableEMCMode());
        // on the EMC server, in this order: the domain's check, sign-in, config, channels
        List<String> emc = new ArrayList<>();
        // Filtering by prefix keeps the recorded order of requests but drops those to other paths.
        for (String r : server.requested()) if (r.startsWith("emc/")) emc.add(r);
        // subList(0, 4) checks only the first four EMC requests, so later ones such as channel
        // detail do not matter; with fewer than four, subList throws.
        assertEquals(List.of("emc/check/emc", "emc/authen", "emc/get-config", "emc/channel/list"), emc.subList(0, 4));
        List<String> channels = new ArrayList<>();
        // EmcScreens resets the channel manager before each test, so these ids come from this
        // start's channel list request.
        for (ContentModel.Data c : ChannelManager.INSTANCE.getChannelList("")) channels.add(c.getContentId());
        assertEquals(List.of("11", "12", "13", "14", "15"), channels);
        assertTrue(shownTexts(tv.top().findViewById(pio.enf.navigatiON.R.id.service_grid)).containsAll(List.of("Truyền hình", "Phim truyện")));
    }
}
