/*
 * Drives the app under Robolectric through the phone-as-remote flows, checking both sides: what
 * the TV shows and what the test server's socket side recorded. Each test reaches Bố's main
 * screen, or the support menu's remote device entry, by simulated key presses. It then pairs a
 * PhoneRemote client using a code read off the screen, or the QR image decoded with ZXing, and
 * compares it with the codes the socket side issued. The pairing manager's static state is reset
 * before each test and the phone client is closed after it, so a pairing never carries over to the
 * next test.
 */
package tvsocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import pio.enf.navigatiON.R;
import tvserver.PhoneRemote;
import tvserver.SocketApi;
import tvstart.TvTest;
import unnamed.PromotionImageDialog;
import unnamed.RemoteConnectByQRCodeDialog;
import unnamed.RemoteConnectBySecurityCodeDialog;
import unnamed.RemoteDeviceFragment;
import unnamed.RemotePairingManager;
import unnamed.SearchFragment;
import unnamed.ServiceFragment;
import unnamed.SupportFragment;
import unnamed.SurveyPreferences;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;
import vn.brivinia.mytvb2c.widget.CustomSearchView;

/**
 * The phone as the TV's remote, each from the app's start signed in as the stand-in's demo01
 * (profile Bố, the start-up promotion skipped): the socket connection, pairing on the support
 * menu's "Thiết bị điều khiển" (entry 10), the phone's keys and text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class RemoteTest extends TvTest {
    /**
     * Taken from server once per test, after the base setUp, and shared by every test and helper
     * below.
     */
    private SocketApi socket;
    /**
     * Set only by tests that pair a phone, so it stays null otherwise and tearDown checks it.
     */
    private PhoneRemote phone;

    @Before
    @Override
    public void setUp() throws Exception {
        // The companion is static, so without this reset a pairing made by an earlier test in the
        // same JVM would still count before the app starts.
        RemotePairingManager.Companion.reset();
        super.setUp();
        socket = server.socket();
    }

    @After
    @Override
    public void tearDown() {
        // Runs even when an assertion failed midway, so the phone's socket is closed before the
        // base tearDown.
        if (phone != null) phone.close();
        super.tearDown();
    }

    @Test
    public void aPhonePairedBeforeConnectsAtTheStartAndAfterTheServerComesBack() {
        // Set before start, so the app opens its socket at launch without anyone pairing on
        // screen.
        SurveyPreferences.INSTANCE.saveAutoRemoteConnect(true);
        mainScreen();
        assertTrue(tv.waitFor(() -> !socket.connections().isEmpty(), 10000));
        // The first connection's query carries the client type, the member id and the same
        // manufacturer id the app sent with its authen request.
        Map<String, String> query = socket.connections().get(0);
        assertEquals("B2C", query.get("clientType"));
        assertEquals(server.requests("authen").get(0).get("manufacturer_id"), query.get("manufacturerId"));
        assertFalse(query.get("manufacturerId").isEmpty());
        assertEquals("500001", query.get("memberId"));
        // After the restart the test expects a second connection and a restoreServices event for
        // the same member.
        socket.restart();
        assertTrue(tv.waitFor(() -> socket.connections().size() == 2 && !socket.events("restoreServices").isEmpty(), 20000));
        assertEquals("500001", socket.events("restoreServices").get(0).get("member_id").getAsString());
    }

    @Test
    public void aPhoneSendingTheShownCodeIsPairedListedThenDisconnected() throws Exception {
        openRemoteDevice();
        assertEquals("No phone is paired with this TV.", text(R.id.remote_status));
        moveRightTo(R.id.button_connect_qr);
        tv.press("DPAD_CENTER", 1000);
        // The failure message lists the issued codes and the focused view. The wait needs exactly
        // one issued code, which shows that opening the QR dialog requested one.
        assertTrue("codes " + socket.issuedCodes() + ", focus " + focused(), tv.waitFor(() -> shown(RemoteConnectByQRCodeDialog.class) != null && socket.issuedCodes().size() == 1, 20000));
        ImageView qr = ((DialogFragment) shown(RemoteConnectByQRCodeDialog.class)).requireView().findViewById(R.id.iv_qr_code);
        // The QR holds the whole JSON envelope around the code, not the bare code.
        assertEquals("{\"result\":0,\"message\":\"success\",\"data\":\"" + socket.issuedCodes().get(0) + "\"}", decode(qr));
        tv.press("DPAD_CENTER", 1000);
        assertNull(shown(RemoteConnectByQRCodeDialog.class));

        moveRightTo(R.id.button_connect_code);
        tv.press("DPAD_CENTER", 1000);
        // A second issued code shows that each dialog requests its own.
        assertTrue(tv.waitFor(() -> shown(RemoteConnectBySecurityCodeDialog.class) != null && socket.issuedCodes().size() == 2, 20000));
        String code = shownCode();
        assertEquals(socket.issuedCodes().get(1), code);
        phone = new PhoneRemote(socket.url(), "phone-1");
        // The code issued for the QR dialog is refused once a newer one exists. Only the latest
        // issued code pairs.
        assertFalse(phone.pair(socket.issuedCodes().get(0), "Pixel"));
        assertTrue(phone.pair(code, "Pixel"));
        assertTrue(tv.waitFor(() -> shown(RemoteConnectBySecurityCodeDialog.class) == null
                && "Paired phone: Pixel".equals(text(R.id.remote_status)), 10000));
        // Pairing makes the TV send tv:systemConfig carrying the phone's id.
        assertEquals("phone-1", socket.events("tv:systemConfig").get(0).get("phoneId").getAsString());
        assertEquals(View.VISIBLE, tv.top().findViewById(R.id.button_disconnect).getVisibility());
        // A successful pairing switches automatic reconnection on.
        assertTrue(SurveyPreferences.INSTANCE.isAutoRemoteConnect());

        phone.unpair();
        assertTrue(tv.waitFor(() -> "No phone is paired with this TV.".equals(text(R.id.remote_status)), 10000));
        assertFalse(RemotePairingManager.Companion.isPaired());
        assertEquals(View.VISIBLE, tv.top().findViewById(R.id.button_connect_code).getVisibility());
    }

    @Test
    public void thePhonesKeysMoveTheFocusAndOkDisconnects() throws Exception {
        openRemoteDevice();
        pairPhone();
        View before = focused(); // the menu's entry
        // The target comes from Android's own focus search from the current entry, so the check
        // holds whatever view sits below it.
        View expected = before.focusSearch(View.FOCUS_DOWN);
        assertNotNull(expected);
        phone.sendKey("KEY_DOWN");
        assertTrue(tv.waitFor(() -> focused() == expected, 5000));
        phone.sendKey("KEY_UP");
        assertTrue(tv.waitFor(() -> focused() == before, 5000));

        View disconnect = tv.top().findViewById(R.id.button_disconnect);
        phone.sendKey("KEY_RIGHT");
        assertTrue(tv.waitFor(() -> focused() == disconnect, 5000));
        // ENTER on the disconnect button ends the pairing from the TV side: the server records
        // tv:unpair and the phone receives common:disconnectRemote.
        phone.sendKey("KEY_ENTER");
        assertTrue(tv.waitFor(() -> !socket.events("tv:unpair").isEmpty() && !phone.received("common:disconnectRemote").isEmpty(), 10000));
        assertTrue(tv.waitFor(() -> "No phone is paired with this TV.".equals(text(R.id.remote_status)), 5000));
    }

    @Test
    public void thePhonesTextFillsTheSearchFieldAndShortcutsOpenTheirService() throws Exception {
        openRemoteDevice();
        pairPhone();
        phone.sendKey("KEY_SEARCH");
        // KEY_SEARCH opens search, and the TV asks the phone for its keyboard through tv:keyboard.
        assertTrue(tv.waitFor(() -> inFrame() instanceof SearchFragment && !phone.received("tv:keyboard").isEmpty(), 10000));
        phone.sendText("an");
        // The phone's text reaches the search as a search/category request with keyword "an".
        assertTrue(tv.waitFor(() -> server.requests("search/category").stream().anyMatch(r -> "an".equals(r.get("keyword"))), 10000));
        assertEquals("an", ((CustomSearchView) tv.top().findViewById(R.id.search_view)).getValue());

        // KEY_KARAOKE opens nothing; the phone gets a tv:notification with the TV's message
        // instead.
        phone.sendKey("KEY_KARAOKE");
        assertTrue(tv.waitFor(() -> !phone.received("tv:notification").isEmpty(), 10000));
        assertTrue(phone.received("tv:notification").get(0).contains("Phím tắt này chưa có trên TV."));
        phone.sendKey("KEY_VOD");
        assertTrue(tv.waitFor(() -> inFrame() instanceof ServiceFragment, 10000));
    }

    // ---- steps ----

    /** The main screen of Bố, the start-up promotion skipped. */
    private void mainScreen() {
        // Stored credentials let the start skip the sign-in screen and land on the profile list.
        SurveyPreferences.INSTANCE.saveUserInfo("demo01", "123456", "", 0);
        tv.start();
        assertTrue(tv.waitFor(() -> tv.top() instanceof AccountProfileActivity
                && ((ViewGroup) tv.top().findViewById(R.id.account_profile_list)).getChildCount() > 0, 20000));
        tv.press("DPAD_CENTER", 400);
        // Waits until the promotion dialog holds the focus, so that the RIGHT below moves within
        // the dialog.
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && shown(PromotionImageDialog.class) != null
                && ((DialogFragment) shown(PromotionImageDialog.class)).getDialog().getCurrentFocus() != null, 20000));
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1000);
    }

    /** The support menu (the home page's fifth tile), then its entry 10, the eleventh. */
    private RemoteDeviceFragment openRemoteDevice() {
        mainScreen();
        assertTrue(tv.waitFor(() -> {
            RecyclerView tiles = tv.top().findViewById(R.id.recycler_service);
            // At least five laid-out tiles are needed, because four RIGHT presses from the first
            // tile reach the fifth.
            return tiles != null && tiles.getChildCount() >= 5;
        }, 10000));
        for (int i = 0; i < 4; i++) tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.waitFor(() -> inFrame() instanceof SupportFragment, 5000));
        // Ten DOWN presses from the first entry land on the eleventh.
        for (int i = 0; i < 10; i++) tv.press("DPAD_DOWN", 250);
        tv.press("DPAD_CENTER", 2000);
        // A non-null status text means the remote device fragment's view is inflated, not just
        // attached.
        assertTrue(tv.waitFor(() -> ((SupportFragment) inFrame()).getCurrentFragment() instanceof RemoteDeviceFragment
                && text(R.id.remote_status) != null, 5000));
        return (RemoteDeviceFragment) ((SupportFragment) inFrame()).getCurrentFragment();
    }

    /** The code dialog, and a phone that sends its code: paired. */
    private void pairPhone() throws Exception {
        moveRightTo(R.id.button_connect_code);
        tv.press("DPAD_CENTER", 1000);
        assertTrue(tv.waitFor(() -> shown(RemoteConnectBySecurityCodeDialog.class) != null, 20000));
        phone = new PhoneRemote(socket.url(), "phone-1");
        // Pairs with the code read from the dialog's slots, which the server issued for this
        // dialog.
        assertTrue(phone.pair(shownCode(), "Pixel"));
        assertTrue(tv.waitFor(() -> "Paired phone: Pixel".equals(text(R.id.remote_status)), 10000));
    }

    /** RIGHT from the menu until this button of the entry has the focus (the menu may take it back while it settles). */
    private void moveRightTo(int id) {
        View target = tv.top().findViewById(id);
        // At most four presses. If the focus never settles on the target, the assert after the
        // loop fails and names what has it.
        for (int i = 0; i < 4 && focused() != target; i++) tv.press("DPAD_RIGHT", 500);
        assertEquals(target, focused());
    }

    /** The text of a QR code image. */
    private static String decode(ImageView image) throws Exception {
        // The QR image has to be a BitmapDrawable. Its pixels are read row by row, with the width
        // as stride, into one ARGB array.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // QRCodeReader throws when it finds no code, which fails the calling test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private String shownCode() {
        // The code is shown one TextView per slot. The slots are joined in child order, so slots
        // showing 4, 7, 0, 2 give "4702".
        ViewGroup slots = ((DialogFragment) shown(RemoteConnectBySecurityCodeDialog.class)).requireView().findViewById(R.id.security_code);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < slots.getChildCount(); i++) code.append(((TextView) slots.getChildAt(i)).getText());
        return code.toString();
    }

    private String text(int id) {
        // Null when the top activity lacks the view, which the waits above treat as not ready yet.
        TextView view = tv.top().findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
