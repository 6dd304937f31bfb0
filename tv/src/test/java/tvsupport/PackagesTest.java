package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.AccountHostFragment;
import unnamed.ChildExtraProductFragment;
import unnamed.ExtraProductFragment3;
import unnamed.FlowHostFragment;
import vn.brivinia.mytvb2c.views.support.extra_product.common.CommonExtraProductFlowActivity;

/**
 * Support entries 18 (the account's main package, its add-ons, an add-on's choices, one chosen to
 * register) and 3 (the add-on services: choices and back, an add-on of one choice opened at once).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PackagesTest extends SupportScreens {
    @Test
    public void theAddOnsChoicesLeadToTheRegistration() {
        openSupport();
        openEntry("18");
        assertTrue(entryScreen() instanceof AccountHostFragment);
        assertTrue(tv.waitFor(() -> rows().equals(List.of("MyTV Nâng cao", "")), 5000));

        choose(tv.top().findViewById(R.id.bt_extra_package));
        // the account has one of K+'s choices: K+ offers to cancel, the other add-on to register
        assertTrue(tv.waitFor(() -> rows().size() == 4, 5000));
        assertEquals(List.of("K+", "125.000đ · Hủy", "Thiếu nhi", "30.000đ · Đăng ký"), rows());

        choose(((ViewGroup) tv.top().findViewById(R.id.package_grid)).getChildAt(0));
        assertTrue(tv.waitFor(() -> shown(ChildExtraProductFragment.class) != null, 5000));
        List<String> choices = texts(tv.top().findViewById(R.id.recycler_child_product));
        assertEquals(List.of("K+ 1 tháng · 125.000đ", "30 ngày, 4 kênh K+", "K+ 6 tháng · 690.000đ", "180 ngày, 4 kênh K+"), choices);

        // the first choice is not registered yet: OK opens the registration
        choose(((ViewGroup) tv.top().findViewById(R.id.recycler_child_product)).getChildAt(0));
        assertTrue(tv.waitFor(() -> tv.top() instanceof CommonExtraProductFlowActivity, 5000));
        assertEquals(1, tv.top().getIntent().getIntExtra("action", 0));
        assertEquals("2011", tv.top().getIntent().getStringExtra("promotion_id"));
    }

    @Test
    public void addOnServicesOpenTheirChoicesAndComeBack() {
        openSupport();
        openEntry("3");
        assertTrue(entryScreen() instanceof FlowHostFragment);
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.extra_product_grid)).size() == 4, 5000));
        assertEquals(List.of("K+", "Đã đăng ký", "Thiếu nhi", "Chưa đăng ký"), texts(tv.top().findViewById(R.id.extra_product_grid)));

        choose(((ViewGroup) tv.top().findViewById(R.id.extra_product_grid)).getChildAt(0));
        assertTrue(tv.waitFor(() -> shown(ChildExtraProductFragment.class) != null, 5000));
        choose(tv.top().findViewById(R.id.button_back_extra));
        assertTrue(tv.waitFor(() -> shown(ChildExtraProductFragment.class) == null && shown(ExtraProductFragment3.class) != null, 5000));

        // one choice: OK on the add-on opens its registration
        choose(((ViewGroup) tv.top().findViewById(R.id.extra_product_grid)).getChildAt(1));
        assertTrue(tv.waitFor(() -> tv.top() instanceof CommonExtraProductFlowActivity, 5000));
        assertEquals("2021", tv.top().getIntent().getStringExtra("promotion_id"));
    }

    private List<String> rows() {
        return texts(tv.top().findViewById(R.id.package_grid));
    }

    /** Moves the focus to the view (as the D-pad would) and presses OK. */
    private void choose(View view) {
        assertTrue(view.requestFocus());
        tv.press("DPAD_CENTER", 2000);
    }
}
