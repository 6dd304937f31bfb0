package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.SurveyDialogFragment;
import unnamed.SurveyFragment;

/** Support entry 15: the surveys to answer; one answered, it leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class SurveyTest extends SupportScreens {
    @Test
    public void aSurveyIsAnsweredAndLeavesTheList() {
        openSupport();
        openEntry("15");
        assertTrue(entryScreen() instanceof SurveyFragment);
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler_survey))
                .containsAll(List.of("Đánh giá chất lượng dịch vụ", "Thể loại phim yêu thích")), 5000));
        // RIGHT from the menu's entry reaches the survey beside it, the second: one question
        tv.press("DPAD_RIGHT", 500);
        assertTrue(texts((View) tv.top().getWindow().getDecorView().findFocus()).contains("Thể loại phim yêu thích"));
        tv.press("DPAD_CENTER", 1500);
        assertNotNull(shown(SurveyDialogFragment.class));
        // its first choice (the focus starts on it), then down past the other choice to Finish
        assertTrue(((ViewGroup) tv.dialog().findViewById(R.id.recycler_option)).getChildAt(0).requestFocus());
        tv.press("DPAD_CENTER", 500);
        for (int i = 0; i < 4 && tv.dialog().getCurrentFocus().getId() != R.id.button_next; i++) tv.press("DPAD_DOWN", 300);
        assertEquals(R.id.button_next, tv.dialog().getCurrentFocus().getId());
        tv.press("DPAD_CENTER", 1500);
        // answered: the server lists it no more
        assertTrue(tv.waitFor(() -> !texts(tv.top().findViewById(R.id.recycler_survey)).contains("Thể loại phim yêu thích"), 5000));
        assertTrue(texts(tv.top().findViewById(R.id.recycler_survey)).contains("Đánh giá chất lượng dịch vụ"));
    }
}
