package tvpopups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import java.time.Duration;

import pio.enf.navigatiON.R;
import unnamed.CenterNotificationDialog;
import unnamed.NotificationDetailDialog;
import unnamed.NotificationDetailDialog2;
import unnamed.ReminderNotificationDialog;
import unnamed.SearchFragment;
import unnamed.ServiceFragment;
import unnamed.SupportFragment;
import unnamed.VnptPayQrDialog;

/**
 * The notifications LinkHandler shows on the home page, each for its own account of popups.json:
 * centre, full description, product, quick, reminder and scrolling text; their links and how often
 * each is shown.
 */
public class NotificationPopupsTest extends PopupTestBase {

    @Test
    public void centreNotificationOpensItsLinkAndIsShownOnce() {
        openHome("notice_center");
        CenterNotificationDialog dialog = await(CenterNotificationDialog.class, 15000);
        assertNotNull(dialog);
        assertEquals("Phim mới tháng này", text(dialog.getView(), R.id.text_title));
        assertEquals("Xem ngay các phim mới trong mục Phim truyện", text(dialog.getView(), R.id.text_desc));
        // View has the focus: the link names the movie service (module 2)
        tv.press("DPAD_CENTER", 1500);
        assertNull(shown(CenterNotificationDialog.class));
        assertTrue(inFrame() instanceof ServiceFragment);
        assertEquals("movie", ((ServiceFragment) inFrame()).getServiceId());

        restart();
        openHome("notice_center");
        assertNull(await(CenterNotificationDialog.class, 6000));
    }

    @Test
    public void fullDescriptionNotificationOpensItsLinkAndKeepsToItsLimit() {
        openHome("notice_full");
        NotificationDetailDialog dialog = await(NotificationDetailDialog.class, 15000);
        assertNotNull(dialog);
        // its picture (the img of the full description) and, as it is linkable, a View button
        assertTrue(tv.waitFor(() -> ((ImageView) dialog.getView().findViewById(R.id.iv_content)).getDrawable() != null, 5000));
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.tv_button).getVisibility());
        assertTrue(dialog.getView().findViewById(R.id.iv_close_button).isFocused());
        tv.press("DPAD_LEFT", 300);
        assertTrue(dialog.getView().findViewById(R.id.tv_button).isFocused());
        tv.press("DPAD_CENTER", 1500);
        assertNull(shown(NotificationDetailDialog.class));
        assertTrue(inFrame() instanceof SearchFragment);

        // popup_limit 1: not shown at the next start
        restart();
        openHome("notice_full");
        assertNull(await(NotificationDetailDialog.class, 6000));
    }

    @Test
    public void productNotificationOpensTheProductList() {
        openHome("notice_product");
        NotificationDetailDialog dialog = await(NotificationDetailDialog.class, 15000);
        assertNotNull(dialog);
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.tv_button).getVisibility());
        assertTrue(dialog.getView().findViewById(R.id.tv_button).requestFocus());
        tv.press("DPAD_CENTER", 1500);
        assertNull(shown(NotificationDetailDialog.class));
        // the packages (support menu 18), with the bill number the dialog made
        assertTrue(inFrame() instanceof SupportFragment);
        assertEquals("18", inFrame().getArguments().getString("default_focus_id"));
        assertTrue(inFrame().getArguments().getString("bill_number").startsWith("n"));
    }

    @Test
    public void quickNotificationClosesOnAnyKey() {
        openHome("notice_quick");
        NotificationDetailDialog2 dialog = await(NotificationDetailDialog2.class, 15000);
        assertNotNull(dialog);
        assertEquals("Bảo trì hệ thống", text(dialog.getView(), R.id.txt_title));
        assertEquals("Hệ thống sẽ bảo trì từ 0 giờ đến 2 giờ sáng Chủ nhật.", text(dialog.getView(), R.id.txt_desc));
        tv.press("DPAD_LEFT", 1000);
        assertNull(shown(NotificationDetailDialog2.class));
    }

    /**
     * The bill reminder shows in its date and time windows; once skipped it is not shown again
     * until its day_reshow hours have passed on the server's clock.
     */
    @Test
    public void reminderNotificationComesBackAfterItsHours() {
        openHome("notice_reminder");
        ReminderNotificationDialog dialog = await(ReminderNotificationDialog.class, 15000);
        assertNotNull(dialog);
        assertEquals("Cước tháng này chưa thanh toán: 88.000 đ", text(dialog.getView(), R.id.text_title));
        assertTrue(dialog.getView().findViewById(R.id.button_skip).isFocused());
        tv.press("DPAD_CENTER", 1000);
        assertNull(shown(ReminderNotificationDialog.class));

        restart();
        openHome("notice_reminder");
        assertNull(await(ReminderNotificationDialog.class, 6000));

        server.advanceClock(Duration.ofHours(2));
        restart();
        openHome("notice_reminder");
        assertNotNull(await(ReminderNotificationDialog.class, 15000));
    }

    @Test
    public void reminderNotificationPayShowsTheBillsQrCode() {
        openHome("notice_reminder");
        ReminderNotificationDialog dialog = await(ReminderNotificationDialog.class, 15000);
        assertNotNull(dialog);
        assertTrue(dialog.getView().findViewById(R.id.button_pay).requestFocus());
        tv.press("DPAD_CENTER", 1500);
        assertNull(shown(ReminderNotificationDialog.class));
        VnptPayQrDialog qr = await(VnptPayQrDialog.class, 10000);
        assertNotNull(qr);
        // the code the stand-in made for the bill, on the bill's picture
        assertNotNull(((ImageView) qr.getView().findViewById(R.id.image_qr_code)).getDrawable());
        assertTrue(tv.waitFor(() -> !(qr.getView().findViewById(R.id.container).getBackground() instanceof ColorDrawable), 5000));

        // paid: not reminded again, even after its hours
        server.advanceClock(Duration.ofHours(2));
        restart();
        openHome("notice_reminder");
        assertNull(await(ReminderNotificationDialog.class, 6000));
    }

    @Test
    public void scrollingTextRunsAtTheBottom() {
        openHome("notice_scroll");
        assertTrue(tv.waitFor(() -> tv.top().findViewById(R.id.scroll_text_view).getVisibility() == View.VISIBLE, 15000));
        assertEquals("Trực tiếp chung kết bóng đá lúc 20 giờ tối nay trên kênh Thể thao 1", text(tv.top().getWindow().getDecorView(), R.id.scroll_text_view));
        assertFalse(shown(CenterNotificationDialog.class) != null);
    }
}
