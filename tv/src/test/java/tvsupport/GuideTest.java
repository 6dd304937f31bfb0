package tvsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pio.enf.navigatiON.R;
import unnamed.CommonPlayerFragment;
import unnamed.GuideFragment;

/** Support entry 14: the guides by group (one played on OK) beside the loyalty-points membership. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class GuideTest extends SupportScreens {
    @Test
    public void membershipAndGuidesShowAndAGuidePlays() {
        openSupport();
        openEntry("14");
        assertTrue(entryScreen() instanceof GuideFragment);
        // the membership: points, rank, info items (the first one's text shown)
        assertTrue(tv.waitFor(() -> text(R.id.point_text).equals("1200"), 5000));
        assertEquals("Hạng Vàng", text(R.id.rank_text));
        assertEquals("Member 0912000001", text(R.id.member_text));
        assertTrue(texts(tv.top().findViewById(R.id.recycler_view)).containsAll(List.of("Tích điểm", "Đổi điểm")));
        assertTrue(text(R.id.description_text).startsWith("Mỗi 10.000đ thanh toán"));
        // the guides: the first group's, another group's once it is chosen
        assertTrue(texts(tv.top().findViewById(R.id.group_list)).containsAll(List.of("Bắt đầu", "Tài khoản")));
        assertTrue(texts(tv.top().findViewById(R.id.guide_list)).containsAll(List.of("Dùng điều khiển từ xa", "Xem lại chương trình")));
        choose((ViewGroup) tv.top().findViewById(R.id.group_list), 1);
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.guide_list)).equals(List.of("Quản lý thiết bị")), 3000));
        // OK on a guide: its stream is asked for and the player opens
        choose((ViewGroup) tv.top().findViewById(R.id.guide_list), 0);
        assertTrue(tv.waitFor(() -> inFrame() instanceof CommonPlayerFragment && ((CommonPlayerFragment) inFrame()).isPlayerReady(), 10000));
    }

    private void choose(ViewGroup list, int index) {
        assertTrue(list.getChildAt(index).requestFocus());
        tv.press("DPAD_CENTER", 1500);
    }

    private String text(int id) {
        return ((TextView) tv.top().findViewById(id)).getText().toString();
    }
}
