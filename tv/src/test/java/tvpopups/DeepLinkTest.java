package tvpopups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.tv.TvContract;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

import unnamed.ServiceFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.recommend.AppLinkActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;

/**
 * The main screen publishes the account's recommendation channels to the TV's home screen; a card
 * of them opens the app (AppLinkActivity), which starts as usual and then opens what the card names.
 */
public class DeepLinkTest extends PopupTestBase {

    /** The link of the home-screen card the app published with this title. */
    private String cardLink(String title) {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        for (ShadowContentResolver.InsertStatement s : resolver.getInsertStatements()) {
            ContentValues v = s.getContentValues();
            if (s.getUri().equals(TvContract.PreviewPrograms.CONTENT_URI) && title.equals(v.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE))) {
                return v.getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI);
            }
        }
        return null;
    }

    @Test
    public void homeScreenCardOpensItsServiceAfterTheStart() {
        // hn_otp01 (one profile): the start-up promotion of home.json (it opens the movies) is skipped
        openHome("hn_otp01", "otp-pass-01");
        skipPromotion();
        assertTrue(tv.waitFor(() -> cardLink("Clip") != null, 10000));
        String link = cardLink("Clip");
        assertTrue(link, link.startsWith("tvrecommendation://app/playback/"));
        // both channels are kept for the links (the service and the content one)
        assertTrue(tv.waitFor(() -> SurveyPreferences.INSTANCE.getAllRecommendData().size() == 2, 10000));

        restart();
        tv.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), AppLinkActivity.class));
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && inFrame() instanceof ServiceFragment, 30000));
        assertEquals("clip", ((ServiceFragment) inFrame()).getServiceId());
        assertEquals(List.of(AppLinkActivity.class.getName(), SplashScreenActivity.class.getName()), tv.started().subList(0, 2));
    }
}
