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
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(49);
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
        // the viewer-profile screens
        LAYOUT_IDS.put(R.layout.fragment_account_profile_list, 101);
        LAYOUT_IDS.put(R.layout.layout_progress, 102);
        LAYOUT_IDS.put(R.layout.layout_item_account_profile, 103);
        LAYOUT_IDS.put(R.layout.layout_item_account_profile_add, 104);
        LAYOUT_IDS.put(R.layout.fragment_account_profile_detail, 105);
        LAYOUT_IDS.put(R.layout.layout_item_account_profile_favourite, 106);
        LAYOUT_IDS.put(R.layout.layout_account_profile_item_avatar, 107);
        LAYOUT_IDS.put(R.layout.fragment_account_profile_user_guide, 108);
        LAYOUT_IDS.put(R.layout.layout_item_placeholder, 109);
        NAMES.put("layout/fragment_account_profile_list_0", R.layout.fragment_account_profile_list);
        NAMES.put("layout/layout_progress_0", R.layout.layout_progress);
        NAMES.put("layout/layout_item_account_profile_0", R.layout.layout_item_account_profile);
        NAMES.put("layout/layout_item_account_profile_add_0", R.layout.layout_item_account_profile_add);
        NAMES.put("layout/fragment_account_profile_detail_0", R.layout.fragment_account_profile_detail);
        NAMES.put("layout/layout_item_account_profile_favourite_0", R.layout.layout_item_account_profile_favourite);
        NAMES.put("layout/layout_account_profile_item_avatar_0", R.layout.layout_account_profile_item_avatar);
        NAMES.put("layout/fragment_account_profile_user_guide_0", R.layout.fragment_account_profile_user_guide);
        NAMES.put("layout/layout_item_placeholder_0", R.layout.layout_item_placeholder);
        LAYOUT_IDS.put(R.layout.activity_player_ads_b2c, 110);
        NAMES.put("layout/activity_player_ads_b2c_0", R.layout.activity_player_ads_b2c);
        // the main screen, its home page, left menu and start-up popups
        LAYOUT_IDS.put(R.layout.fragment_home, 201);
        NAMES.put("layout/fragment_home_0", R.layout.fragment_home);
        LAYOUT_IDS.put(R.layout.layout_item_service, 203);
        NAMES.put("layout/layout_item_service_0", R.layout.layout_item_service);
        LAYOUT_IDS.put(R.layout.toast_notification, 204);
        NAMES.put("layout/toast_notification_0", R.layout.toast_notification);
        LAYOUT_IDS.put(R.layout.notification_detail_v2, 205);
        NAMES.put("layout/notification_detail_v2_0", R.layout.notification_detail_v2);
        LAYOUT_IDS.put(R.layout.notification_detail_v2_scale_screen_text, 206);
        NAMES.put("layout/notification_detail_v2_scale_screen_text_0", R.layout.notification_detail_v2_scale_screen_text);
        LAYOUT_IDS.put(R.layout.reminder_notification, 207);
        NAMES.put("layout/reminder_notification_0", R.layout.reminder_notification);
        LAYOUT_IDS.put(R.layout.small_notification, 208);
        NAMES.put("layout/small_notification_0", R.layout.small_notification);
        LAYOUT_IDS.put(R.layout.dialog_survey_exit, 209);
        NAMES.put("layout/dialog_survey_exit_0", R.layout.dialog_survey_exit);
        LAYOUT_IDS.put(R.layout.fragment_dialog_vnptpay_qr_code, 210);
        NAMES.put("layout/fragment_dialog_vnptpay_qr_code_0", R.layout.fragment_dialog_vnptpay_qr_code);
        LAYOUT_IDS.put(R.layout.dialog_reminder_image_v2, 211);
        NAMES.put("layout/dialog_reminder_image_v2_0", R.layout.dialog_reminder_image_v2);
        LAYOUT_IDS.put(R.layout.dialog_reminder_html_v2, 212);
        NAMES.put("layout/dialog_reminder_html_v2_0", R.layout.dialog_reminder_html_v2);
        LAYOUT_IDS.put(R.layout.activity_web, 213);
        NAMES.put("layout/activity_web_0", R.layout.activity_web);
        LAYOUT_IDS.put(R.layout.layout_item_menu_left, 214);
        NAMES.put("layout/layout_item_menu_left_0", R.layout.layout_item_menu_left);
        LAYOUT_IDS.put(R.layout.layout_item_in_homepage_horizontal_row, 215);
        NAMES.put("layout/layout_item_in_homepage_horizontal_row_0", R.layout.layout_item_in_homepage_horizontal_row);
        LAYOUT_IDS.put(R.layout.layout_item_in_homepage_vertical_row, 216);
        NAMES.put("layout/layout_item_in_homepage_vertical_row_0", R.layout.layout_item_in_homepage_vertical_row);
        LAYOUT_IDS.put(R.layout.layout_item_in_homepage_channel_row, 217);
        NAMES.put("layout/layout_item_in_homepage_channel_row_0", R.layout.layout_item_in_homepage_channel_row);
        LAYOUT_IDS.put(R.layout.layout_item_content_kid, 218);
        NAMES.put("layout/layout_item_content_kid_0", R.layout.layout_item_content_kid);
        LAYOUT_IDS.put(R.layout.layout_row_homepage, 219);
        NAMES.put("layout/layout_row_homepage_0", R.layout.layout_row_homepage);
        LAYOUT_IDS.put(R.layout.layout_row_go_to_top, 220);
        NAMES.put("layout/layout_row_go_to_top_0", R.layout.layout_row_go_to_top);
        LAYOUT_IDS.put(R.layout.dialog_survey, 221);
        NAMES.put("layout/dialog_survey_0", R.layout.dialog_survey);
        LAYOUT_IDS.put(R.layout.layout_item_survey_option, 222);
        NAMES.put("layout/layout_item_survey_option_0", R.layout.layout_item_survey_option);
        LAYOUT_IDS.put(R.layout.layout_item_menu_left_kid, 223);
        NAMES.put("layout/layout_item_menu_left_kid_0", R.layout.layout_item_menu_left_kid);
        LAYOUT_IDS.put(R.layout.layout_item_content_view, 224);
        NAMES.put("layout/layout_item_content_view_0", R.layout.layout_item_content_view);
        // the search screens
        LAYOUT_IDS.put(R.layout.fragment_common_search, 1400);
        NAMES.put("layout/fragment_common_search_0", R.layout.fragment_common_search);
        LAYOUT_IDS.put(R.layout.fragment_kid_search, 1401);
        NAMES.put("layout/fragment_kid_search_0", R.layout.fragment_kid_search);
        LAYOUT_IDS.put(R.layout.layout_item_search_cate, 1402);
        NAMES.put("layout/layout_item_search_cate_0", R.layout.layout_item_search_cate);
        LAYOUT_IDS.put(R.layout.layout_item_search_cate_kid, 1403);
        NAMES.put("layout/layout_item_search_cate_kid_0", R.layout.layout_item_search_cate_kid);
        LAYOUT_IDS.put(R.layout.layout_item_search_suggestion, 1404);
        NAMES.put("layout/layout_item_search_suggestion_0", R.layout.layout_item_search_suggestion);
        // receivers, services, home-screen channels, logs and the other screens (issue 23)
        LAYOUT_IDS.put(R.layout.activity_expired_version, 2301);
        NAMES.put("layout/activity_expired_version_0", R.layout.activity_expired_version);
        // video on demand: service homes, lists, details, players
        LAYOUT_IDS.put(R.layout.fragment_base_home_content, 1200);
        NAMES.put("layout/fragment_base_home_content_0", R.layout.fragment_base_home_content);
        LAYOUT_IDS.put(R.layout.layout_search_box, 1201);
        NAMES.put("layout/layout_search_box_0", R.layout.layout_search_box);
        LAYOUT_IDS.put(R.layout.layout_row_cate, 1202);
        NAMES.put("layout/layout_row_cate_0", R.layout.layout_row_cate);
        LAYOUT_IDS.put(R.layout.layout_row_content_image, 1203);
        NAMES.put("layout/layout_row_content_image_0", R.layout.layout_row_content_image);
        LAYOUT_IDS.put(R.layout.layout_item_content_image_row, 1204);
        NAMES.put("layout/layout_item_content_image_row_0", R.layout.layout_item_content_image_row);
        LAYOUT_IDS.put(R.layout.layout_item_content_grid, 1205);
        NAMES.put("layout/layout_item_content_grid_0", R.layout.layout_item_content_grid);
        LAYOUT_IDS.put(R.layout.fragment_base_grid_simple, 1206);
        NAMES.put("layout/fragment_base_grid_simple_0", R.layout.fragment_base_grid_simple);
        // the live player and the player base
        LAYOUT_IDS.put(R.layout.layout_player_controller, 1100);
        NAMES.put("layout/layout_player_controller_0", R.layout.layout_player_controller);
        LAYOUT_IDS.put(R.layout.layout_player_kid_controller, 1101);
        NAMES.put("layout/layout_player_kid_controller_0", R.layout.layout_player_kid_controller);
        LAYOUT_IDS.put(R.layout.layout_item_thumbnail, 1102);
        NAMES.put("layout/layout_item_thumbnail_0", R.layout.layout_item_thumbnail);
        LAYOUT_IDS.put(R.layout.layout_item_track, 1103);
        NAMES.put("layout/layout_item_track_0", R.layout.layout_item_track);
        LAYOUT_IDS.put(R.layout.layout_item_partition_in_player, 1104);
        NAMES.put("layout/layout_item_partition_in_player_0", R.layout.layout_item_partition_in_player);
        LAYOUT_IDS.put(R.layout.layout_item_partition_compact, 1105);
        NAMES.put("layout/layout_item_partition_compact_0", R.layout.layout_item_partition_compact);
        LAYOUT_IDS.put(R.layout.layout_item_schedule_in_player, 1106);
        NAMES.put("layout/layout_item_schedule_in_player_0", R.layout.layout_item_schedule_in_player);
        LAYOUT_IDS.put(R.layout.layout_item_channel_cate_in_player, 1107);
        NAMES.put("layout/layout_item_channel_cate_in_player_0", R.layout.layout_item_channel_cate_in_player);
        LAYOUT_IDS.put(R.layout.layout_item_channel_in_column, 1108);
        NAMES.put("layout/layout_item_channel_in_column_0", R.layout.layout_item_channel_in_column);
        LAYOUT_IDS.put(R.layout.debug_view, 1109);
        NAMES.put("layout/debug_view_0", R.layout.debug_view);
        LAYOUT_IDS.put(R.layout.dialog_receive_gift, 1110);
        NAMES.put("layout/dialog_receive_gift_0", R.layout.dialog_receive_gift);
        LAYOUT_IDS.put(R.layout.dialog_two_button_lqmb, 1111);
        NAMES.put("layout/dialog_two_button_lqmb_0", R.layout.dialog_two_button_lqmb);
        LAYOUT_IDS.put(R.layout.layout_item_clip_suggestion, 1112);
        NAMES.put("layout/layout_item_clip_suggestion_0", R.layout.layout_item_clip_suggestion);
        LAYOUT_IDS.put(R.layout.layout_player_suggestion, 1113);
        NAMES.put("layout/layout_player_suggestion_0", R.layout.layout_player_suggestion);
        LAYOUT_IDS.put(R.layout.layout_keyboard_voting, 1114);
        NAMES.put("layout/layout_keyboard_voting_0", R.layout.layout_keyboard_voting);
        LAYOUT_IDS.put(R.layout.layout_voting, 1115);
        NAMES.put("layout/layout_voting_0", R.layout.layout_voting);
        LAYOUT_IDS.put(R.layout.layout_item_voting_question_text, 1116);
        NAMES.put("layout/layout_item_voting_question_text_0", R.layout.layout_item_voting_question_text);
        LAYOUT_IDS.put(R.layout.layout_item_voting_question_image, 1117);
        NAMES.put("layout/layout_item_voting_question_image_0", R.layout.layout_item_voting_question_image);
        // the kid profile's screens (issue 15)
        LAYOUT_IDS.put(R.layout.layout_item_home_kid_row, 1500);
        NAMES.put("layout/layout_item_home_kid_row_0", R.layout.layout_item_home_kid_row);
        LAYOUT_IDS.put(R.layout.fragment_home_kid, 1501);
        NAMES.put("layout/fragment_home_kid_0", R.layout.fragment_home_kid);
        LAYOUT_IDS.put(R.layout.fragment_base_grid_kid_simple, 1502);
        NAMES.put("layout/fragment_base_grid_kid_simple_0", R.layout.fragment_base_grid_kid_simple);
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
            case 101:
                return new unnamed.FragmentAccountProfileListBinding(component, view);
            case 102:
                return new unnamed.LayoutProgressBinding(component, view);
            case 103:
                return new unnamed.ItemProfileEditBinding(component, view);
            case 104:
                return new unnamed.ItemProfileBinding(component, view);
            case 105:
                return new unnamed.FragmentAccountProfileDetailBinding(component, view);
            case 106:
                return new unnamed.LayoutItemAccountProfileFavouriteBinding(component, view);
            case 107:
                return new unnamed.ItemAvatarBinding(component, view);
            case 108:
                return new unnamed.AccountProfileUserGuideBinding(component, view);
            case 109:
                return new unnamed.ItemPlaceholderBinding(component, view);
            case 110:
                return new unnamed.ActivityPlayerAdsB2cBinding(component, view);
            case 201:
                return new unnamed.HomeBinding(component, view);
            case 203:
                return new unnamed.ServiceItemBinding(component, view);
            case 204:
                return new unnamed.ToastNotificationBinding(component, view);
            case 205:
                return new unnamed.NotificationDetailBinding(component, view);
            case 206:
                return new unnamed.DialogNotificationDetailBinding(component, view);
            case 207:
                return new unnamed.ReminderNotificationBinding(component, view);
            case 208:
                return new unnamed.SmallNotificationBinding(component, view);
            case 209:
                return new unnamed.DialogSurveyExitBinding(component, view);
            case 210:
                return new unnamed.FragmentDialogVnptpayQrCodeBinding(component, view);
            case 211:
                return new unnamed.ImageDialogBinding(component, view);
            case 212:
                return new unnamed.DialogConfirmBinding(component, view);
            case 213:
                return new unnamed.ActivityWebBinding(component, view);
            case 214:
                return new unnamed.ItemMenuSupportBinding(component, view);
            case 215:
                return new unnamed.ItemHorizontalBinding(component, view);
            case 216:
                return new unnamed.ItemVerticalBinding(component, view);
            case 217:
                return new unnamed.ItemChannelBinding(component, view);
            case 218:
                return new unnamed.ItemKidBinding(component, view);
            case 219:
                return new unnamed.LayoutRowHomepageBinding(component, view);
            case 220:
                return new unnamed.LayoutRowGoToTopBinding(component, view);
            case 221:
                return new unnamed.DialogSurveyBinding(component, view);
            case 222:
                return new unnamed.SurveyOptionItemBinding(component, view);
            case 223:
                return new unnamed.LayoutItemMenuLeftKidBindingImpl(component, view);
            case 224:
                return new unnamed.ContentItemBindingImpl(component, view);
            // the search screens
            case 1400:
                return new unnamed.SearchLayoutBinding(component, view);
            case 1401:
                return new unnamed.FragmentKidSearchBinding(component, view);
            case 1402:
                return new unnamed.ItemSearchCategoryBinding(component, view);
            case 1403:
                return new unnamed.ItemSearchCategoryKidBinding(component, view);
            case 1404:
                return new unnamed.SearchSuggestionItemBinding(component, view);
            case 2301:
                return new unnamed.ExpiredVersionBinding(component, view);
            // video on demand: service homes, lists, details, players
            case 1200:
                return new unnamed.HomeContentBinding(component, view);
            case 1201:
                return new unnamed.IncludedLayoutBinding(component, view);
            case 1202:
                return new unnamed.CateRowBinding(component, view);
            case 1203:
                return new unnamed.ImageRowBinding(component, view);
            case 1204:
                return new unnamed.ItemContentBinding(component, view);
            case 1205:
                return new unnamed.BingItemContentViewV2(component, view);
            case 1206:
                return new unnamed.FragmentBaseGridSimpleBinding(component, view);
            case 1100:
                return new unnamed.PlayerControllerBindingImpl(component, view);
            case 1101:
                return new unnamed.LayoutPlayerKidControllerBinding(component, view);
            case 1102:
                return new unnamed.LayoutItemThumbnailBinding(component, view);
            case 1103:
                return new unnamed.ItemTrackBinding(component, view);
            case 1104:
                return new unnamed.ItemPartitionBinding(component, view);
            case 1105:
                return new unnamed.ItemPartitionCompactBinding(component, view);
            case 1106:
                return new unnamed.ScheduleItemBinding(component, view);
            case 1107:
                return new unnamed.ItemCategoryBinding(component, view);
            case 1108:
                return new unnamed.DataBindingBase(component, view);
            case 1109:
                return new unnamed.DebugViewBinding(component, view);
            case 1110:
                return new unnamed.DialogReceiveGiftBinding(component, view);
            case 1111:
                return new unnamed.TwoButtonDialogBindingImpl(component, view);
            case 1112:
                return new unnamed.InflaterItemTemplatePost(component, view);
            case 1113:
                return new unnamed.SuggestionPlayerBinding(component, view);
            case 1114:
                return new unnamed.LayoutKeyboardVotingBinding(component, view);
            case 1115:
                return new unnamed.ViewVotingBinding(component, view);
            case 1116:
                return new unnamed.TextOptionBinding(component, view);
            case 1117:
                return new unnamed.ImageOptionBinding(component, view);
            // the kid profile's screens (issue 15)
            case 1500:
                return new unnamed.ItemKidsTitleBinding(component, view);
            case 1501:
                return new unnamed.FragmentHomeKidBinding(component, view);
            case 1502:
                return new unnamed.FragmentBaseGridKidSimpleBinding(component, view);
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
