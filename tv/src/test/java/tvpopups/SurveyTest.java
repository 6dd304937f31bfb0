package tvpopups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.SurveyDialogFragment;
import unnamed.SurveyExitDialog;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * The surveys of survey01's profile (interactive/check-v2): the one of the home page is asked at
 * the start, answered, sent to the stand-in and not asked again; its exit survey is offered on Back
 * from the home page.
 */
public class SurveyTest extends PopupTestBase {

    /** Picks the option at index of the shown question, then Next (Finish on the last question). */
    private void answer(SurveyDialogFragment survey, int index) {
        RecyclerView options = survey.getView().findViewById(R.id.recycler_option);
        assertTrue(tv.waitFor(() -> options.getChildCount() > index, 5000));
        assertTrue(options.getChildAt(index).requestFocus());
        tv.press("DPAD_CENTER", 500);
        View next = survey.getView().findViewById(R.id.button_next);
        assertTrue(next.isEnabled());
        assertTrue(next.requestFocus());
        tv.press("DPAD_CENTER", 1500);
    }

    @Test
    public void surveyIsAnsweredSentAndNotAskedAgain() {
        openHome("survey01");
        SurveyDialogFragment survey = await(SurveyDialogFragment.class, 15000);
        assertNotNull(survey);
        assertEquals("Bạn hài lòng với chất lượng hình ảnh?", text(survey.getView(), R.id.text_question));
        // nothing chosen: Next is off
        assertTrue(!survey.getView().findViewById(R.id.button_next).isEnabled());
        answer(survey, 0);
        assertEquals("Bạn hay xem gì nhất?", text(survey.getView(), R.id.text_question));
        answer(survey, 1);
        // the stand-in took the answers and thanks
        assertTrue(tv.waitFor(() -> survey.getView().findViewById(R.id.text_success).getVisibility() == View.VISIBLE, 5000));
        assertEquals("Cảm ơn bạn đã tham gia khảo sát", text(survey.getView(), R.id.text_success));
        List<String> sent = server.surveyAnswers("1309");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("C11") && sent.get(0).contains("C22"));
        tv.press("DPAD_CENTER", 1000);
        assertNull(shown(SurveyDialogFragment.class));

        restart();
        openHome("survey01");
        assertNull(await(SurveyDialogFragment.class, 6000));
    }

    @Test
    public void exitSurveyIsOfferedOnBack() {
        openHome("survey01");
        SurveyDialogFragment first = await(SurveyDialogFragment.class, 15000);
        assertNotNull(first);
        first.dismiss();
        tv.run(1000);
        tv.press("BACK", 1000);
        SurveyExitDialog exit = await(SurveyExitDialog.class, 3000);
        assertNotNull(exit);
        assertTrue(exit.getView().findViewById(R.id.btn_survey).requestFocus());
        tv.press("DPAD_CENTER", 1500);
        SurveyDialogFragment survey = await(SurveyDialogFragment.class, 10000);
        assertNotNull(survey);
        assertEquals("Bạn đã tìm được nội dung muốn xem?", text(survey.getView(), R.id.text_question));
        answer(survey, 1);
        assertTrue(tv.waitFor(() -> survey.getView().findViewById(R.id.text_success).getVisibility() == View.VISIBLE, 5000));
        assertTrue(server.surveyAnswers("1309").get(0).contains("C32"));
        // closing it closes the app
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.top() == null || !(tv.top() instanceof MainActivity) || tv.top().isFinishing());
    }
}
