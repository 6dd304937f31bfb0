package tvpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pio.enf.navigatiON.R;
import tvstart.TvTest;
import unnamed.AppConfigStore;
import unnamed.ChangeInfoFragment;
import unnamed.ExtraPackageMessageFragment;
import unnamed.ExtraProductCancelFragment;
import unnamed.ExtraProductFragment;
import unnamed.ExtraProductTermsFragment;
import unnamed.FimPlusInfoFragment;
import unnamed.FimPlusPhoneInputFragment;
import unnamed.FimplusIntroFragment;
import unnamed.SecurityCodeFragment;
import unnamed.SmallNotificationDialogFragment;
import unnamed.SupportHomeFragment;
import unnamed.UpdateSuccessFragment;
import vn.brivinia.mytvb2c.views.home.MainActivity;
import vn.brivinia.mytvb2c.views.support.extra_product.common.CommonExtraProductFlowActivity;
import vn.brivinia.mytvb2c.views.support.extra_product.fimplus.activity.FimPlusChangeInfoFlowActivity;

/**
 * The partner service's support tabs (SupportHomeFragment), from the app's start signed in as
 * demo01 through the left menu's "Hỗ trợ Galaxy Play": intro, account, packages, change of phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PartnerTabsTest extends TvTest {
    @Test
    public void introTabOpensFirstWithThePartnersPage() {
        openTabs(0);
        assertTrue(tab() instanceof FimplusIntroFragment);
        assertEquals("Introduction", text(R.id.title_header));
        String page = shadowOf((WebView) tv.top().findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Galaxy Play 1 tháng: 50000") && page.contains("Galaxy Play 12 tháng: 500000"));
    }

    @Test
    public void accountTabShowsTheAccountsCode() throws Exception {
        openTabs(1);
        assertTrue(tab() instanceof FimPlusInfoFragment);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("demo01".getBytes(StandardCharsets.UTF_8))));
        assertTrue(md5.equalsIgnoreCase(text(R.id.text_account)));
    }

    /** A held package is handed to the add-on flow to cancel, one not held to register; the flow's success reloads the list. */
    @Test
    public void aPackageIsRegisteredWithTheShownCodeThenCancelledWithThePassword() {
        openTabs(2);
        assertTrue(tab() instanceof ExtraProductFragment);
        assertTrue(tv.waitFor(() -> texts(tv.top().findViewById(R.id.recycler_view)).toString().contains("Galaxy Play 12 tháng · 500000"), 5000));
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1500);
        // the add-on flow registers it: terms, the code the server shows typed again, finish
        assertTrue(tv.top() instanceof CommonExtraProductFlowActivity);
        assertEquals(1, tv.top().getIntent().getIntExtra("action", 0));
        assertEquals("gp-year", tv.top().getIntent().getStringExtra("promotion_id"));
        assertTrue(tv.waitFor(() -> shown(ExtraProductTermsFragment.class) != null, 5000));
        choose(tv.top().findViewById(R.id.checkbox_container));
        choose(tv.top().findViewById(R.id.button_agree));
        assertTrue(tv.waitFor(() -> shown(SecurityCodeFragment.class) != null, 5000));
        String code = texts(tv.top().findViewById(R.id.description_text)).get(0).replaceAll("\\D", "");
        typeWithKeyboard(tv.top().findViewById(R.id.input_field), code);
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> shown(ExtraPackageMessageFragment.class) != null, 5000));
        choose(tv.top().findViewById(R.id.button_ok));
        // back on the tab, reloaded: OK on the package now cancels it, with the account's password
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && server.requests("fimplus/check-v2").size() == 2, 5000));
        choose(packageRow("Galaxy Play 12 tháng"));
        assertTrue(tv.top() instanceof CommonExtraProductFlowActivity);
        assertEquals(2, tv.top().getIntent().getIntExtra("action", 0));
        assertTrue(tv.waitFor(() -> shown(ExtraProductCancelFragment.class) != null, 5000));
        typeWithKeyboard(tv.top().findViewById(R.id.input_field), "123456");
        choose(tv.top().findViewById(R.id.submit_button));
        assertTrue(tv.waitFor(() -> shown(ExtraPackageMessageFragment.class) != null, 5000));
        choose(tv.top().findViewById(R.id.button_ok));
        assertTrue(tv.waitFor(() -> tv.top() instanceof MainActivity && server.requests("fimplus/check-v2").size() == 3, 5000));
        choose(packageRow("Galaxy Play 12 tháng"));
        assertEquals(1, tv.top().getIntent().getIntExtra("action", 0));
    }

    /** The packages tab's row that shows this package. */
    private View packageRow(String name) {
        ViewGroup list = tv.top().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not in " + texts(list));
    }

    /** Moves the focus to the view (as the D-pad would) and presses OK. */
    private void choose(View view) {
        assertTrue(view.requestFocus());
        tv.press("DPAD_CENTER", 1000);
    }

    /** OK on the field opens the keyboard dialog; the remote's digits type, its Continue confirms. */
    private void typeWithKeyboard(View field, String digits) {
        choose(field);
        assertTrue(tv.waitFor(() -> tv.dialog() != null && tv.dialog().findViewById(R.id.kb_result_view) != null, 5000));
        for (char c : digits.toCharArray()) tv.press(String.valueOf(c), 100);
        assertTrue(tv.dialog().findViewById(R.id.button_continue).requestFocus());
        tv.press("DPAD_CENTER", 1000);
    }

    @Test
    public void changeOfPhoneTakesTheNewPhoneWithThePassword() {
        openTabs(3);
        assertTrue(tab() instanceof ChangeInfoFragment);
        assertEquals("0912000001", text(R.id.current_phone_value));
        tv.press("DPAD_RIGHT", 500);
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.top() instanceof FimPlusChangeInfoFlowActivity);
        assertTrue(step() instanceof FimPlusPhoneInputFragment);
        tv.press("DPAD_DOWN", 300); // the phone field takes the focus
        typeInField("0987654321");
        assertEquals("0987654321", text(R.id.input_phone));
        tv.press("DPAD_DOWN", 300);
        typePassword("999999");
        submit();
        assertTrue(dialogText(), dialogText().contains("Mật khẩu không đúng"));
        tv.press("DPAD_CENTER", 1000);
        tv.press("DPAD_UP", 300);
        typePassword("123456");
        submit();
        assertTrue(tv.waitFor(() -> step() instanceof UpdateSuccessFragment, 5000));
        assertEquals("0987654321", AppConfigStore.INSTANCE.getResponse().getMobile());
        assertEquals(2, server.requests("fimplus/change-mobile-v3").size());
        tv.press("DPAD_DOWN", 300); // Finish takes the focus
        tv.press("DPAD_CENTER", 1500);
        assertTrue(tv.top() instanceof MainActivity);
        assertEquals("0987654321", text(R.id.current_phone_value));
    }

    /** From the app's start to the partner's tabs (the left menu's last item), then OK on the tab at this index. */
    private void openTabs(int index) {
        startToMain("demo01", "123456");
        // the start-up promotion, once its button has the focus (keys before that reach the home)
        skipPromotion();
        // the start-up toast shows and closes by itself first
        assertTrue(tv.waitFor(() -> shown(SmallNotificationDialogFragment.class) != null, 15000));
        assertTrue(tv.waitFor(() -> shown(SmallNotificationDialogFragment.class) == null, 15000));
        tv.press("DPAD_DOWN", 1500);
        tv.press("DPAD_LEFT", 1000);
        // search, home, channels, movies, support, meetings, the partner's support
        for (int i = 0; i < 10 && !menuFocus().contains("Hỗ trợ Galaxy Play"); i++) tv.press("DPAD_DOWN", 500);
        assertTrue(menuFocus().toString(), menuFocus().contains("Hỗ trợ Galaxy Play"));
        // the menu closes, and the page opens 100 ms later; OK again only while the menu still holds the item
        for (int i = 0; i < 3 && !(inFrame() instanceof SupportHomeFragment) && menuFocus().contains("Hỗ trợ Galaxy Play"); i++) {
            tv.press("DPAD_CENTER", 500);
            tv.waitFor(() -> inFrame() instanceof SupportHomeFragment, 5000);
        }
        assertTrue(tv.waitFor(() -> inFrame() instanceof SupportHomeFragment, 10000));
        for (int i = 0; i < index; i++) tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1500);
    }

    /** OK on the focused field opens the keyboard; the remote's digits type, OK confirms. */
    private void typeInField(String digits) {
        tv.press("DPAD_CENTER", 1000);
        for (char c : digits.toCharArray()) tv.press(String.valueOf(c), 100);
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_CENTER", 1000);
    }

    /** OK on the password field opens the full keyboard (with what was typed); Del clears, the remote's digits type, its last row's Continue confirms. */
    private void typePassword(String digits) {
        int typed = text(R.id.input_password).length();
        tv.press("DPAD_CENTER", 1000);
        for (int i = 0; i < typed; i++) tv.press("DEL", 100);
        for (char c : digits.toCharArray()) tv.press(String.valueOf(c), 100);
        for (int i = 0; i < 4; i++) tv.press("DPAD_DOWN", 200);
        for (int i = 0; i < 4 && tv.dialog().getCurrentFocus().getId() != R.id.button_continue; i++) tv.press("DPAD_RIGHT", 200);
        tv.press("DPAD_CENTER", 1000);
    }

    /** Continue, from the password field. */
    private void submit() {
        tv.press("DPAD_DOWN", 300);
        tv.press("DPAD_RIGHT", 300);
        tv.press("DPAD_CENTER", 2000);
    }

    private List<String> menuFocus() {
        return texts(tv.top().findViewById(R.id.recycler_menu_left).findFocus());
    }

    private String dialogText() {
        return texts(tv.dialog().getWindow().getDecorView()).toString();
    }

    private Fragment tab() {
        return inFrame().getChildFragmentManager().findFragmentById(R.id.frame_item);
    }

    private Fragment step() {
        return ((FragmentActivity) tv.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    @Override
    protected <T extends Fragment> T shown(Class<T> cls) {
        for (Fragment f : ((FragmentActivity) tv.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) tv.top().findViewById(id)).getText().toString();
    }
}
