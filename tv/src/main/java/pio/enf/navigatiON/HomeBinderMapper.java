package pio.enf.navigatiON;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;

/**
 * Written by hand in place of the data-binding compiler's mapper, for the layouts of the main
 * screen, its home page, left menu and start-up popups: layout id to binding class (merged with
 * DataBinderMapperImpl's by androidx.databinding.DataBinderMapperImpl).
 */
public class HomeBinderMapper extends DataBinderMapper {
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(24);
    private static final HashMap<String, Integer> NAMES = new HashMap<>();

    static {
        LAYOUT_IDS.put(R.layout.fragment_home, 1);
        LAYOUT_IDS.put(R.layout.layout_progress, 2);
        LAYOUT_IDS.put(R.layout.layout_item_service, 3);
        LAYOUT_IDS.put(R.layout.toast_notification, 4);
        LAYOUT_IDS.put(R.layout.notification_detail_v2, 5);
        LAYOUT_IDS.put(R.layout.notification_detail_v2_scale_screen_text, 6);
        LAYOUT_IDS.put(R.layout.reminder_notification, 7);
        LAYOUT_IDS.put(R.layout.small_notification, 8);
        LAYOUT_IDS.put(R.layout.dialog_survey_exit, 9);
        LAYOUT_IDS.put(R.layout.fragment_dialog_vnptpay_qr_code, 10);
        LAYOUT_IDS.put(R.layout.dialog_reminder_image_v2, 11);
        LAYOUT_IDS.put(R.layout.dialog_reminder_html_v2, 12);
        LAYOUT_IDS.put(R.layout.activity_web, 13);
        LAYOUT_IDS.put(R.layout.layout_item_menu_left, 14);
        LAYOUT_IDS.put(R.layout.layout_item_in_homepage_horizontal_row, 15);
        LAYOUT_IDS.put(R.layout.layout_item_in_homepage_vertical_row, 16);
        LAYOUT_IDS.put(R.layout.layout_item_in_homepage_channel_row, 17);
        LAYOUT_IDS.put(R.layout.layout_item_content_kid, 18);
        LAYOUT_IDS.put(R.layout.layout_row_homepage, 19);
        LAYOUT_IDS.put(R.layout.layout_row_go_to_top, 20);
        LAYOUT_IDS.put(R.layout.dialog_survey, 21);
        LAYOUT_IDS.put(R.layout.layout_item_survey_option, 22);
        LAYOUT_IDS.put(R.layout.layout_item_menu_left_kid, 23);
        LAYOUT_IDS.put(R.layout.layout_item_content_view, 24);
        NAMES.put("layout/fragment_home_0", R.layout.fragment_home);
        NAMES.put("layout/layout_progress_0", R.layout.layout_progress);
        NAMES.put("layout/layout_item_service_0", R.layout.layout_item_service);
        NAMES.put("layout/toast_notification_0", R.layout.toast_notification);
        NAMES.put("layout/notification_detail_v2_0", R.layout.notification_detail_v2);
        NAMES.put("layout/notification_detail_v2_scale_screen_text_0", R.layout.notification_detail_v2_scale_screen_text);
        NAMES.put("layout/reminder_notification_0", R.layout.reminder_notification);
        NAMES.put("layout/small_notification_0", R.layout.small_notification);
        NAMES.put("layout/dialog_survey_exit_0", R.layout.dialog_survey_exit);
        NAMES.put("layout/fragment_dialog_vnptpay_qr_code_0", R.layout.fragment_dialog_vnptpay_qr_code);
        NAMES.put("layout/dialog_reminder_image_v2_0", R.layout.dialog_reminder_image_v2);
        NAMES.put("layout/dialog_reminder_html_v2_0", R.layout.dialog_reminder_html_v2);
        NAMES.put("layout/activity_web_0", R.layout.activity_web);
        NAMES.put("layout/layout_item_menu_left_0", R.layout.layout_item_menu_left);
        NAMES.put("layout/layout_item_in_homepage_horizontal_row_0", R.layout.layout_item_in_homepage_horizontal_row);
        NAMES.put("layout/layout_item_in_homepage_vertical_row_0", R.layout.layout_item_in_homepage_vertical_row);
        NAMES.put("layout/layout_item_in_homepage_channel_row_0", R.layout.layout_item_in_homepage_channel_row);
        NAMES.put("layout/layout_item_content_kid_0", R.layout.layout_item_content_kid);
        NAMES.put("layout/layout_row_homepage_0", R.layout.layout_row_homepage);
        NAMES.put("layout/layout_row_go_to_top_0", R.layout.layout_row_go_to_top);
        NAMES.put("layout/dialog_survey_0", R.layout.dialog_survey);
        NAMES.put("layout/layout_item_survey_option_0", R.layout.layout_item_survey_option);
        NAMES.put("layout/layout_item_menu_left_kid_0", R.layout.layout_item_menu_left_kid);
        NAMES.put("layout/layout_item_content_view_0", R.layout.layout_item_content_view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (LAYOUT_IDS.get(layoutId)) {
            case 1:
                return new unnamed.HomeBinding(component, view);
            case 2:
                return new unnamed.LayoutProgressBinding(component, view);
            case 3:
                return new unnamed.ServiceItemBinding(component, view);
            case 4:
                return new unnamed.ToastNotificationBinding(component, view);
            case 5:
                return new unnamed.NotificationDetailBinding(component, view);
            case 6:
                return new unnamed.DialogNotificationDetailBinding(component, view);
            case 7:
                return new unnamed.ReminderNotificationBinding(component, view);
            case 8:
                return new unnamed.SmallNotificationBinding(component, view);
            case 9:
                return new unnamed.DialogSurveyExitBinding(component, view);
            case 10:
                return new unnamed.FragmentDialogVnptpayQrCodeBinding(component, view);
            case 11:
                return new unnamed.ImageDialogBinding(component, view);
            case 12:
                return new unnamed.DialogConfirmBinding(component, view);
            case 13:
                return new unnamed.ActivityWebBinding(component, view);
            case 14:
                return new unnamed.ItemMenuSupportBinding(component, view);
            case 15:
                return new unnamed.ItemHorizontalBinding(component, view);
            case 16:
                return new unnamed.ItemVerticalBinding(component, view);
            case 17:
                return new unnamed.ItemChannelBinding(component, view);
            case 18:
                return new unnamed.ItemKidBinding(component, view);
            case 19:
                return new unnamed.LayoutRowHomepageBinding(component, view);
            case 20:
                return new unnamed.LayoutRowGoToTopBinding(component, view);
            case 21:
                return new unnamed.DialogSurveyBinding(component, view);
            case 22:
                return new unnamed.SurveyOptionItemBinding(component, view);
            case 23:
                return new unnamed.LayoutItemMenuLeftKidBindingImpl(component, view);
            case 24:
                return new unnamed.ContentItemBindingImpl(component, view);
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
