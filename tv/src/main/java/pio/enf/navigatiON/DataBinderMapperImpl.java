package pio.enf.navigatiON;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;

/**
 * Written by hand in place of the data-binding compiler's mapper for the layouts in tv/src/main/res:
 * layout id to binding class. (vn/brivinia/mytvb2c/DataBinderMapperImpl.java, the mapper of the
 * full app, joins androidx.databinding.DataBinderMapperImpl once every binding it names compiles.)
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(16);
    private static final HashMap<String, Integer> NAMES = new HashMap<>();

    static {
        LAYOUT_IDS.put(R.layout.fragment_splash_screen, 1);
        LAYOUT_IDS.put(R.layout.dialog_two_button_full_screen, 2);
        LAYOUT_IDS.put(R.layout.dialog_message, 3);
        LAYOUT_IDS.put(R.layout.dialog_single_button_full_screen, 4);
        LAYOUT_IDS.put(R.layout.dialog_two_button_qr_code, 5);
        LAYOUT_IDS.put(R.layout.dialog_promotion_banner, 6);
        LAYOUT_IDS.put(R.layout.dialog_promotion_image, 7);
        LAYOUT_IDS.put(R.layout.dialog_promotion_html, 8);
        LAYOUT_IDS.put(R.layout.activity_login, 9);
        LAYOUT_IDS.put(R.layout.fragment_login_v2, 10);
        LAYOUT_IDS.put(R.layout.fragment_login_normal, 11);
        LAYOUT_IDS.put(R.layout.fragment_login_otp, 12);
        LAYOUT_IDS.put(R.layout.fragment_login_password, 13);
        LAYOUT_IDS.put(R.layout.dialog_security, 14);
        LAYOUT_IDS.put(R.layout.fragment_hidden_feature, 15);
        LAYOUT_IDS.put(R.layout.layout_environment, 16);
        NAMES.put("layout/fragment_splash_screen_0", R.layout.fragment_splash_screen);
        NAMES.put("layout/dialog_two_button_full_screen_0", R.layout.dialog_two_button_full_screen);
        NAMES.put("layout/dialog_message_0", R.layout.dialog_message);
        NAMES.put("layout/dialog_single_button_full_screen_0", R.layout.dialog_single_button_full_screen);
        NAMES.put("layout/dialog_two_button_qr_code_0", R.layout.dialog_two_button_qr_code);
        NAMES.put("layout/dialog_promotion_banner_0", R.layout.dialog_promotion_banner);
        NAMES.put("layout/dialog_promotion_image_0", R.layout.dialog_promotion_image);
        NAMES.put("layout/dialog_promotion_html_0", R.layout.dialog_promotion_html);
        NAMES.put("layout/activity_login_0", R.layout.activity_login);
        NAMES.put("layout/fragment_login_v2_0", R.layout.fragment_login_v2);
        NAMES.put("layout/fragment_login_normal_0", R.layout.fragment_login_normal);
        NAMES.put("layout/fragment_login_otp_0", R.layout.fragment_login_otp);
        NAMES.put("layout/fragment_login_password_0", R.layout.fragment_login_password);
        NAMES.put("layout/dialog_security_0", R.layout.dialog_security);
        NAMES.put("layout/fragment_hidden_feature_0", R.layout.fragment_hidden_feature);
        NAMES.put("layout/layout_environment_0", R.layout.layout_environment);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (LAYOUT_IDS.get(layoutId)) {
            case 1:
                return new unnamed.FragmentSplashScreenBinding(component, view);
            case 2:
                return new unnamed.DialogTwoButtonFullScreenBinding(component, view);
            case 3:
                return new unnamed.MessageBinding(component, view);
            case 4:
                return new unnamed.DialogSingleButtonBinding(component, view);
            case 5:
                return new unnamed.QrCodeDialogBinding(component, view);
            case 6:
                return new unnamed.PromotionBannerBinding(component, view);
            case 7:
                return new unnamed.DialogPromotionImageBinding(component, view);
            case 8:
                return new unnamed.DialogPromotionHtmlBinding(component, view);
            case 9:
                return new unnamed.LoginActivityBinding(component, view);
            case 10:
                return new unnamed.LoginInputBinding(component, view);
            case 11:
                return new unnamed.FragmentLoginBinding(component, view);
            case 12:
                return new unnamed.FragmentLoginOtpBinding(component, view);
            case 13:
                return new unnamed.FragmentLoginPasswordBinding(component, view);
            case 14:
                return new unnamed.DialogSecurityBinding(component, view);
            case 15:
                return new unnamed.FragmentHiddenFeatureBinding(component, view);
            case 16:
                return new unnamed.LayoutEnvironmentBinding(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : NAMES.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
