/*
 * Maps this app's layout resources to data-binding classes for Android's data-binding library. A
 * static initializer fills two tables once, when the class loads. LAYOUT_IDS turns a layout
 * resource id into a small local number, and NAMES turns a root-view tag string into a layout
 * resource id. getDataBinder looks the resource id up in LAYOUT_IDS and switches on the local
 * number to construct the matching binding around the inflated view, and returns null for any
 * layout it does not know. getLayoutId answers tag lookups from NAMES, and its result can then be
 * fed back into getDataBinder.
 */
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
    /**
     * Maps a layout resource id to the local case number that the single-view getDataBinder
     * switches on. SparseIntArray.get returns 0 for a key it lacks, so 0 stands for an unknown
     * layout and every local number put here must be nonzero. The constructor argument is only an
     * initial capacity; the array grows as the initializer adds more entries. A put on a key that
     * is already present replaces the old value, so when a layout is put twice, the later number
     * is the one the switch sees.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(49);
    /**
     * Maps a root-view tag string to a layout resource id, and is read only by getLayoutId. Keys
     * follow the data-binding tag form layout/<layout name>_0. Putting a key that is already
     * present replaces its value; here the repeated puts store the same resource id again, so the
     * result does not change.
     */
    private static final HashMap<String, Integer> NAMES = new HashMap<>();

    static {
        // Local numbers are grouped by screen area: 1 to 16, 101 to 110, 201 to 224, then
        // four-digit blocks. Each number must match a case label in getDataBinder, because a
        // number with no case falls to default and yields null. For example,
        // fragment_splash_screen is stored as 1 here, and case 1 builds
        // FragmentSplashScreenBinding.
        LAYOUT_IDS.put(R.layout.fragment_splash_screen, 1);
        LAYOUT_IDS.put(R.layout.dialog_two_button_full_screen, 2);
        // dialog_message gets 3, and case 3 builds MessageBinding. That same class is also built
        // for local 1710, so one binding class serves two different layouts, and a change to its
        // constructor touches both.
        LAYOUT_IDS.put(R.layout.dialog_message, 3);
        LAYOUT_IDS.put(R.layout.dialog_single_button_full_screen, 4);
        LAYOUT_IDS.put(R.layout.dialog_two_button_qr_code, 5);
        LAYOUT_IDS.put(R.layout.dialog_promotion_banner, 6);
        LAYOUT_IDS.put(R.layout.dialog_promotion_image, 7);
        LAYOUT_IDS.put(R.layout.dialog_promotion_html, 8);
        // The login activity takes 9 and its four login fragments take 10 to 13. The classes built
        // for 10 and 11, LoginInputBinding and FragmentLoginBinding, are not named after their
        // layouts. The link between a layout and its class lives only in the shared number, so
        // renumbering one side without the other breaks the pairing.
        LAYOUT_IDS.put(R.layout.activity_login, 9);
        LAYOUT_IDS.put(R.layout.fragment_login_v2, 10);
        LAYOUT_IDS.put(R.layout.fragment_login_normal, 11);
        LAYOUT_IDS.put(R.layout.fragment_login_otp, 12);
        LAYOUT_IDS.put(R.layout.fragment_login_password, 13);
        LAYOUT_IDS.put(R.layout.dialog_security, 14);
        LAYOUT_IDS.put(R.layout.fragment_hidden_feature, 15);
        // layout_environment closes the first block at 16. The next put, in the profile block,
        // starts at 101, so the blocks can grow without their numbers colliding.
        LAYOUT_IDS.put(R.layout.layout_environment, 16);
        // Each NAMES entry pairs with a LAYOUT_IDS entry for the same layout. The tag lookup gives
        // the resource id, and that id then keys LAYOUT_IDS. For the splash screen the chain runs
        // from the tag layout/fragment_splash_screen_0, to R.layout.fragment_splash_screen, to
        // local 1, to case 1.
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
        // layout_progress is numbered 102, and case 102 builds NavigationBarBinding. As with the
        // login entries, the pairing is fixed by the number, not by any likeness of names.
        LAYOUT_IDS.put(R.layout.layout_progress, 102);
        LAYOUT_IDS.put(R.layout.layout_item_account_profile, 103);
        LAYOUT_IDS.put(R.layout.layout_item_account_profile_add, 104);
        LAYOUT_IDS.put(R.layout.fragment_account_profile_detail, 105);
        LAYOUT_IDS.put(R.layout.layout_item_account_profile_favourite, 106);
        LAYOUT_IDS.put(R.layout.layout_account_profile_item_avatar, 107);
        LAYOUT_IDS.put(R.layout.fragment_account_profile_user_guide, 108);
        LAYOUT_IDS.put(R.layout.layout_item_placeholder, 109);
        // The nine profile layouts numbered 101 to 109 above each get their tag here, in the same
        // order. Adding a layout to this block needs three matching edits: a LAYOUT_IDS put, a
        // NAMES put and a case label.
        NAMES.put("layout/fragment_account_profile_list_0", R.layout.fragment_account_profile_list);
        NAMES.put("layout/layout_progress_0", R.layout.layout_progress);
        NAMES.put("layout/layout_item_account_profile_0", R.layout.layout_item_account_profile);
        NAMES.put("layout/layout_item_account_profile_add_0", R.layout.layout_item_account_profile_add);
        NAMES.put("layout/fragment_account_profile_detail_0", R.layout.fragment_account_profile_detail);
        NAMES.put("layout/layout_item_account_profile_favourite_0", R.layout.layout_item_account_profile_favourite);
        NAMES.put("layout/layout_account_profile_item_avatar_0", R.layout.layout_account_profile_item_avatar);
        NAMES.put("layout/fragment_account_profile_user_guide_0", R.layout.fragment_account_profile_user_guide);
        NAMES.put("layout/layout_item_placeholder_0", R.layout.layout_item_placeholder);
        // activity_player_ads_b2c takes 110, right after the profile block's 109. A local number
        // only has to be nonzero and match its case label; it need not fit the theme of the block
        // it sits in.
        LAYOUT_IDS.put(R.layout.activity_player_ads_b2c, 110);
        NAMES.put("layout/activity_player_ads_b2c_0", R.layout.activity_player_ads_b2c);
        // the main screen, its home page, left menu and start-up popups
        LAYOUT_IDS.put(R.layout.fragment_home, 201);
        // From here on, each layout's LAYOUT_IDS put and NAMES put sit on adjacent lines rather
        // than in two runs as above. Order inside the static block has no effect on lookups,
        // except when the same key is put twice.
        NAMES.put("layout/fragment_home_0", R.layout.fragment_home);
        // The home block goes from 201 straight to 203. No put or case in this class uses 202, so
        // the numbers are labels rather than indexes, and gaps cost nothing.
        LAYOUT_IDS.put(R.layout.layout_item_service, 203);
        NAMES.put("layout/layout_item_service_0", R.layout.layout_item_service);
        LAYOUT_IDS.put(R.layout.toast_notification, 204);
        NAMES.put("layout/toast_notification_0", R.layout.toast_notification);
        LAYOUT_IDS.put(R.layout.notification_detail_v2, 205);
        NAMES.put("layout/notification_detail_v2_0", R.layout.notification_detail_v2);
        // notification_detail_v2 and its scale_screen_text variant are separate layouts with
        // separate numbers, 205 and 206, each building its own class. Inflating one never produces
        // the other's binding.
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
        // dialog_reminder_html_v2 is numbered 212, and case 212 builds DialogConfirmBinding. The
        // class name gives no hint of the layout, so the number is the only way to trace one to
        // the other.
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
        // layout_item_content_view is also the one layout the View[] getDataBinder recognises. The
        // entry here serves the single-root path through case 224. Both paths construct
        // ContentItemBindingImpl, one from a single view and one from an array of views.
        LAYOUT_IDS.put(R.layout.layout_item_content_view, 224);
        NAMES.put("layout/layout_item_content_view_0", R.layout.layout_item_content_view);
        // the search screens
        LAYOUT_IDS.put(R.layout.fragment_common_search, 1400);
        // The search block uses 1400 to 1404. The kid variants, 1401 and 1403, build classes
        // distinct from the standard ones, so each search layout keeps its own binding type.
        NAMES.put("layout/fragment_common_search_0", R.layout.fragment_common_search);
        LAYOUT_IDS.put(R.layout.fragment_kid_search, 1401);
        NAMES.put("layout/fragment_kid_search_0", R.layout.fragment_kid_search);
        LAYOUT_IDS.put(R.layout.layout_item_search_cate, 1402);
        NAMES.put("layout/layout_item_search_cate_0", R.layout.layout_item_search_cate);
        LAYOUT_IDS.put(R.layout.layout_item_search_cate_kid, 1403);
        NAMES.put("layout/layout_item_search_cate_kid_0", R.layout.layout_item_search_cate_kid);
        LAYOUT_IDS.put(R.layout.layout_item_search_suggestion, 1404);
        NAMES.put("layout/layout_item_search_suggestion_0", R.layout.layout_item_search_suggestion);
        // receivers, services, home-screen channels, logs and the other screens
        LAYOUT_IDS.put(R.layout.activity_expired_version, 2301);
        // activity_expired_version stands alone at 2301. Its case, which builds
        // ExpiredVersionBinding, sits among the search cases in the switch; only the number links
        // the two.
        NAMES.put("layout/activity_expired_version_0", R.layout.activity_expired_version);
        // the radio page, a screen nothing opens
        LAYOUT_IDS.put(R.layout.activity_radio, 3200);
        // activity_radio is numbered 3200, and case 3200 builds WebViewBinding for it.
        NAMES.put("layout/activity_radio_0", R.layout.activity_radio);
        // the catch-up guide, the HBO channel grid, channel 0, multicam and radio
        LAYOUT_IDS.put(R.layout.layout_item_epg_cate, 1900);
        // The guide and channel-zero layouts take 1900 to 1904. Their cases follow the same
        // numbers in the switch, in the same order as here.
        NAMES.put("layout/layout_item_epg_cate_0", R.layout.layout_item_epg_cate);
        LAYOUT_IDS.put(R.layout.layout_item_epg_date, 1901);
        NAMES.put("layout/layout_item_epg_date_0", R.layout.layout_item_epg_date);
        LAYOUT_IDS.put(R.layout.fragment_channel_zero_home, 1902);
        NAMES.put("layout/fragment_channel_zero_home_0", R.layout.fragment_channel_zero_home);
        LAYOUT_IDS.put(R.layout.fragment_player_channel_zero_simple, 1903);
        NAMES.put("layout/fragment_player_channel_zero_simple_0", R.layout.fragment_player_channel_zero_simple);
        LAYOUT_IDS.put(R.layout.layout_item_content_channel_zero, 1904);
        NAMES.put("layout/layout_item_content_channel_zero_0", R.layout.layout_item_content_channel_zero);
        // video on demand: service homes, lists, details, players
        LAYOUT_IDS.put(R.layout.fragment_base_home_content, 1200);
        // This tag is put again in the EMC block with the same resource id, so the NAMES value
        // stays the same. The layout's LAYOUT_IDS value does change, from the 1200 set here to
        // 2101 set later.
        NAMES.put("layout/fragment_base_home_content_0", R.layout.fragment_base_home_content);
        // layout_search_box takes 1201, and case 1201 builds IncludedLayoutBinding.
        LAYOUT_IDS.put(R.layout.layout_search_box, 1201);
        NAMES.put("layout/layout_search_box_0", R.layout.layout_search_box);
        // layout_row_cate is put here as 1202 and again later as 2102, and the later put wins.
        // Cases 1202 and 2102 both build CateRowBinding, so the resulting binding is the same
        // either way.
        LAYOUT_IDS.put(R.layout.layout_row_cate, 1202);
        NAMES.put("layout/layout_row_cate_0", R.layout.layout_row_cate);
        // The same applies to layout_row_content_image: 1203 here, then 2103 later. Cases 1203 and
        // 2103 both build ImageRowBinding.
        LAYOUT_IDS.put(R.layout.layout_row_content_image, 1203);
        NAMES.put("layout/layout_row_content_image_0", R.layout.layout_row_content_image);
        // layout_item_content_image_row is put only once, as 1204. Local 2104 belongs to a
        // different layout, layout_row_item_image, yet both numbers build ItemContentBinding.
        LAYOUT_IDS.put(R.layout.layout_item_content_image_row, 1204);
        NAMES.put("layout/layout_item_content_image_row_0", R.layout.layout_item_content_image_row);
        LAYOUT_IDS.put(R.layout.layout_item_content_grid, 1205);
        NAMES.put("layout/layout_item_content_grid_0", R.layout.layout_item_content_grid);
        // fragment_base_grid_simple takes 1206. Its kid counterpart,
        // fragment_base_grid_kid_simple, takes 1502 in the kid block and builds its own class.
        LAYOUT_IDS.put(R.layout.fragment_base_grid_simple, 1206);
        NAMES.put("layout/fragment_base_grid_simple_0", R.layout.fragment_base_grid_simple);
        // video on demand: the movie and clip details
        LAYOUT_IDS.put(R.layout.fragment_movie_detail, 1210);
        // The movie and clip detail layouts take 1210 to 1214, leaving 1207 to 1209 unused by
        // either table or switch.
        NAMES.put("layout/fragment_movie_detail_0", R.layout.fragment_movie_detail);
        LAYOUT_IDS.put(R.layout.fragment_hbo_movie_paritition, 1211);
        NAMES.put("layout/fragment_hbo_movie_paritition_0", R.layout.fragment_hbo_movie_paritition);
        LAYOUT_IDS.put(R.layout.fragment_clip_partition, 1212);
        NAMES.put("layout/fragment_clip_partition_0", R.layout.fragment_clip_partition);
        // The two partition item layouts, 1213 and 1214, build ItemContentPartitionBinding and
        // ItemContentPartitionSeriesBinding respectively. These are separate classes even though
        // the layout names differ only in the word detail.
        LAYOUT_IDS.put(R.layout.layout_item_movie_partition, 1213);
        NAMES.put("layout/layout_item_movie_partition_0", R.layout.layout_item_movie_partition);
        LAYOUT_IDS.put(R.layout.layout_item_movie_detail_partition, 1214);
        NAMES.put("layout/layout_item_movie_detail_partition_0", R.layout.layout_item_movie_detail_partition);
        // the live player and the player base
        LAYOUT_IDS.put(R.layout.layout_player_controller, 1100);
        // The player layouts take 1100 to 1117, the longest run without a gap in this class. Each
        // number from 1100 to 1117 has a case in the switch.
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
        // debug_view takes 1109. Like every other entry, it is registered in every build of this
        // mapper; nothing in this class checks BuildConfig.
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
        // the support menu and its screens
        LAYOUT_IDS.put(R.layout.fragment_support_home, 1600);
        // The support block begins at 1600. Its entries continue at 1602 below the remote-control
        // puts, because the placement of a put in the source does not affect lookups.
        NAMES.put("layout/fragment_support_home_0", R.layout.fragment_support_home);
        LAYOUT_IDS.put(R.layout.fragment_customer_service, 1601);
        NAMES.put("layout/fragment_customer_service_0", R.layout.fragment_customer_service);
        // the phone as a remote control
        LAYOUT_IDS.put(R.layout.fragment_remote_device, 2200);
        NAMES.put("layout/fragment_remote_device_0", R.layout.fragment_remote_device);
        LAYOUT_IDS.put(R.layout.dialog_remote_connect_by_qr_code, 2201);
        NAMES.put("layout/dialog_remote_connect_by_qr_code_0", R.layout.dialog_remote_connect_by_qr_code);
        LAYOUT_IDS.put(R.layout.dialog_remote_connect_by_security_code, 2202);
        NAMES.put("layout/dialog_remote_connect_by_security_code_0", R.layout.dialog_remote_connect_by_security_code);
        // Although it is placed after the remote-control entries at 2200 to 2202,
        // fragment_account_info at 1602 continues the 1600 block begun by the support screens. The
        // switch mirrors this order, so cases 1602 to 1634 also come after cases 2200 to 2202.
        LAYOUT_IDS.put(R.layout.fragment_account_info, 1602);
        NAMES.put("layout/fragment_account_info_0", R.layout.fragment_account_info);
        LAYOUT_IDS.put(R.layout.layout_item_account_info, 1603);
        NAMES.put("layout/layout_item_account_info_0", R.layout.layout_item_account_info);
        LAYOUT_IDS.put(R.layout.fragment_transaction_history, 1604);
        NAMES.put("layout/fragment_transaction_history_0", R.layout.fragment_transaction_history);
        LAYOUT_IDS.put(R.layout.layout_item_transaction_history, 1605);
        NAMES.put("layout/layout_item_transaction_history_0", R.layout.layout_item_transaction_history);
        LAYOUT_IDS.put(R.layout.fragment_search_topup, 1606);
        NAMES.put("layout/fragment_search_topup_0", R.layout.fragment_search_topup);
        LAYOUT_IDS.put(R.layout.fragment_intro, 1607);
        NAMES.put("layout/fragment_intro_0", R.layout.fragment_intro);
        LAYOUT_IDS.put(R.layout.fragment_device_info, 1608);
        NAMES.put("layout/fragment_device_info_0", R.layout.fragment_device_info);
        LAYOUT_IDS.put(R.layout.layout_item_device_info, 1609);
        NAMES.put("layout/layout_item_device_info_0", R.layout.layout_item_device_info);
        LAYOUT_IDS.put(R.layout.dialog_voucher, 1610);
        NAMES.put("layout/dialog_voucher_0", R.layout.dialog_voucher);
        LAYOUT_IDS.put(R.layout.fragment_setting, 1611);
        NAMES.put("layout/fragment_setting_0", R.layout.fragment_setting);
        LAYOUT_IDS.put(R.layout.layout_item_single_option, 1612);
        NAMES.put("layout/layout_item_single_option_0", R.layout.layout_item_single_option);
        LAYOUT_IDS.put(R.layout.fragment_survey, 1613);
        NAMES.put("layout/fragment_survey_0", R.layout.fragment_survey);
        LAYOUT_IDS.put(R.layout.layout_item_survey, 1614);
        NAMES.put("layout/layout_item_survey_0", R.layout.layout_item_survey);
        LAYOUT_IDS.put(R.layout.fragment_manage_device, 1615);
        NAMES.put("layout/fragment_manage_device_0", R.layout.fragment_manage_device);
        LAYOUT_IDS.put(R.layout.layout_item_device, 1616);
        NAMES.put("layout/layout_item_device_0", R.layout.layout_item_device);
        LAYOUT_IDS.put(R.layout.dialog_rename_device, 1617);
        NAMES.put("layout/dialog_rename_device_0", R.layout.dialog_rename_device);
        LAYOUT_IDS.put(R.layout.qr_login, 1618);
        NAMES.put("layout/qr_login_0", R.layout.qr_login);
        // The notification layouts take 1619 to 1622. Case 1619 builds
        // NotificationContainerBindingImpl, one of several cases whose class name carries an Impl
        // suffix; the switch treats them no differently.
        LAYOUT_IDS.put(R.layout.fragment_notification_container, 1619);
        NAMES.put("layout/fragment_notification_container_0", R.layout.fragment_notification_container);
        LAYOUT_IDS.put(R.layout.fragment_notification_home, 1620);
        NAMES.put("layout/fragment_notification_home_0", R.layout.fragment_notification_home);
        LAYOUT_IDS.put(R.layout.layout_item_notification, 1621);
        NAMES.put("layout/layout_item_notification_0", R.layout.layout_item_notification);
        LAYOUT_IDS.put(R.layout.fragment_notification_detail, 1622);
        NAMES.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
        LAYOUT_IDS.put(R.layout.fragment_guide, 1623);
        NAMES.put("layout/fragment_guide_0", R.layout.fragment_guide);
        LAYOUT_IDS.put(R.layout.layout_item_guide, 1624);
        NAMES.put("layout/layout_item_guide_0", R.layout.layout_item_guide);
        // The channel sort-order layouts take 1625 to 1629. Case 1626 builds
        // FragmentChannelListBinding for the _home variant, and the remaining ones follow their
        // layout names more closely.
        LAYOUT_IDS.put(R.layout.fragment_config_channel_sort_order, 1625);
        NAMES.put("layout/fragment_config_channel_sort_order_0", R.layout.fragment_config_channel_sort_order);
        LAYOUT_IDS.put(R.layout.fragment_config_channel_sort_order_home, 1626);
        NAMES.put("layout/fragment_config_channel_sort_order_home_0", R.layout.fragment_config_channel_sort_order_home);
        LAYOUT_IDS.put(R.layout.fragment_config_channel_sort_order_reset, 1627);
        NAMES.put("layout/fragment_config_channel_sort_order_reset_0", R.layout.fragment_config_channel_sort_order_reset);
        LAYOUT_IDS.put(R.layout.layout_item_channel_config_sort_order, 1628);
        NAMES.put("layout/layout_item_channel_config_sort_order_0", R.layout.layout_item_channel_config_sort_order);
        LAYOUT_IDS.put(R.layout.fragment_config_channel_sort_order_detail, 1629);
        NAMES.put("layout/fragment_config_channel_sort_order_detail_0", R.layout.fragment_config_channel_sort_order_detail);
        LAYOUT_IDS.put(R.layout.fragment_account_host, 1630);
        NAMES.put("layout/fragment_account_host_0", R.layout.fragment_account_host);
        LAYOUT_IDS.put(R.layout.fragment_package, 1631);
        NAMES.put("layout/fragment_package_0", R.layout.fragment_package);
        // fragment_child_extra_product at 1632 builds unnamed.FragmentExtraProductBinding. Its
        // layout name differs from that class name, and the match is kept by the number alone.
        LAYOUT_IDS.put(R.layout.fragment_child_extra_product, 1632);
        NAMES.put("layout/fragment_child_extra_product_0", R.layout.fragment_child_extra_product);
        LAYOUT_IDS.put(R.layout.layout_item_child_product, 1633);
        NAMES.put("layout/layout_item_child_product_0", R.layout.layout_item_child_product);
        // fragment_extra_product at 1634 builds a different class with the same simple name,
        // FragmentExtraProductBinding, from package pio.enf.navigatiON.databinding. Case 1634
        // writes it fully qualified so that it does not clash with the unnamed class used by case
        // 1632.
        LAYOUT_IDS.put(R.layout.fragment_extra_product, 1634);
        NAMES.put("layout/fragment_extra_product_0", R.layout.fragment_extra_product);
        // EMC mode
        LAYOUT_IDS.put(R.layout.fragment_emc_home, 2100);
        // The EMC block takes 2100 to 2104. fragment_emc_home is the only layout here that appears
        // nowhere else in the tables.
        NAMES.put("layout/fragment_emc_home_0", R.layout.fragment_emc_home);
        // This put repeats a key first stored as 1200. The static block runs top to bottom, so
        // 2101 replaces it and is what getDataBinder finds. Case 2101 builds the same
        // HomeContentBinding as case 1200, so the resulting binding is unchanged. Moving this
        // block above the earlier one would store 1200 instead, still with the same class.
        LAYOUT_IDS.put(R.layout.fragment_base_home_content, 2101);
        NAMES.put("layout/fragment_base_home_content_0", R.layout.fragment_base_home_content);
        // As with the put above, 2102 replaces the 1202 stored earlier for layout_row_cate.
        LAYOUT_IDS.put(R.layout.layout_row_cate, 2102);
        NAMES.put("layout/layout_row_cate_0", R.layout.layout_row_cate);
        // Likewise, 2103 replaces 1203 for layout_row_content_image.
        LAYOUT_IDS.put(R.layout.layout_row_content_image, 2103);
        NAMES.put("layout/layout_row_content_image_0", R.layout.layout_row_content_image);
        // layout_row_item_image is new to this block, so 2104 is its only number. It shares
        // ItemContentBinding with layout_item_content_image_row at 1204.
        LAYOUT_IDS.put(R.layout.layout_row_item_image, 2104);
        NAMES.put("layout/layout_row_item_image_0", R.layout.layout_row_item_image);
        // conference TV, the game and the lucky wheel
        LAYOUT_IDS.put(R.layout.fragment_enter_otp, 2000);
        // The conference, game and lucky-wheel layouts take 2000 to 2003. Cases 2002 and 2003
        // build classes with an Impl suffix.
        NAMES.put("layout/fragment_enter_otp_0", R.layout.fragment_enter_otp);
        LAYOUT_IDS.put(R.layout.fragment_tele_conference_home, 2001);
        NAMES.put("layout/fragment_tele_conference_home_0", R.layout.fragment_tele_conference_home);
        LAYOUT_IDS.put(R.layout.dialog_rollup_conference, 2002);
        NAMES.put("layout/dialog_rollup_conference_0", R.layout.dialog_rollup_conference);
        LAYOUT_IDS.put(R.layout.dialog_confirm_phone_lucky_wheel, 2003);
        NAMES.put("layout/dialog_confirm_phone_lucky_wheel_0", R.layout.dialog_confirm_phone_lucky_wheel);
        // the playlists, the sport schedule and the partner channel grid
        LAYOUT_IDS.put(R.layout.fragment_play_list, 1910);
        // The playlist layouts take 1910 to 1913. Their cases come after the sport-schedule cases
        // in the switch, which does not change any lookup.
        NAMES.put("layout/fragment_play_list_0", R.layout.fragment_play_list);
        LAYOUT_IDS.put(R.layout.layout_item_play_list, 1911);
        NAMES.put("layout/layout_item_play_list_0", R.layout.layout_item_play_list);
        LAYOUT_IDS.put(R.layout.fragment_play_list_detail, 1912);
        NAMES.put("layout/fragment_play_list_detail_0", R.layout.fragment_play_list_detail);
        LAYOUT_IDS.put(R.layout.layout_item_content_data, 1913);
        NAMES.put("layout/layout_item_content_data_0", R.layout.layout_item_content_data);
        // packages and payments
        LAYOUT_IDS.put(R.layout.fragment_product_list, 1700);
        // The package and payment layouts take 1700 to 1711, and each of them has a case.
        NAMES.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
        LAYOUT_IDS.put(R.layout.layout_item_product_normal, 1701);
        NAMES.put("layout/layout_item_product_normal_0", R.layout.layout_item_product_normal);
        // dialog_security_code is numbered 1702 and builds SecurityCodeBinding. It is a separate
        // layout from dialog_security at 14, and each has its own class.
        LAYOUT_IDS.put(R.layout.dialog_security_code, 1702);
        NAMES.put("layout/dialog_security_code_0", R.layout.dialog_security_code);
        LAYOUT_IDS.put(R.layout.activity_base_extra_product_flow, 1703);
        NAMES.put("layout/activity_base_extra_product_flow_0", R.layout.activity_base_extra_product_flow);
        LAYOUT_IDS.put(R.layout.fragment_select_payment_method, 1704);
        NAMES.put("layout/fragment_select_payment_method_0", R.layout.fragment_select_payment_method);
        LAYOUT_IDS.put(R.layout.fragment_change_package_select_time, 1705);
        NAMES.put("layout/fragment_change_package_select_time_0", R.layout.fragment_change_package_select_time);
        LAYOUT_IDS.put(R.layout.layout_item_package_time, 1706);
        NAMES.put("layout/layout_item_package_time_0", R.layout.layout_item_package_time);
        LAYOUT_IDS.put(R.layout.fragment_extra_package_base_intro, 1707);
        NAMES.put("layout/fragment_extra_package_base_intro_0", R.layout.fragment_extra_package_base_intro);
        LAYOUT_IDS.put(R.layout.fragment_select_payment_channel, 1708);
        NAMES.put("layout/fragment_select_payment_channel_0", R.layout.fragment_select_payment_channel);
        LAYOUT_IDS.put(R.layout.fragment_extra_package_base_input, 1709);
        NAMES.put("layout/fragment_extra_package_base_input_0", R.layout.fragment_extra_package_base_input);
        // fragment_extra_package_base_finish at 1710 builds MessageBinding, the same class as
        // dialog_message at 3. One binding class serves both layouts.
        LAYOUT_IDS.put(R.layout.fragment_extra_package_base_finish, 1710);
        NAMES.put("layout/fragment_extra_package_base_finish_0", R.layout.fragment_extra_package_base_finish);
        LAYOUT_IDS.put(R.layout.dialog_qr_payment, 1711);
        NAMES.put("layout/dialog_qr_payment_0", R.layout.dialog_qr_payment);
        // packages and payments: HST and DigiLife
        LAYOUT_IDS.put(R.layout.fragment_product_time_hst, 1720);
        // The next payment group takes 1720 to 1727. It skips 1725 in both LAYOUT_IDS and the
        // switch, so no layout maps to that number.
        NAMES.put("layout/fragment_product_time_hst_0", R.layout.fragment_product_time_hst);
        LAYOUT_IDS.put(R.layout.fragment_payment_channel_hst, 1721);
        NAMES.put("layout/fragment_payment_channel_hst_0", R.layout.fragment_payment_channel_hst);
        LAYOUT_IDS.put(R.layout.layout_item_payment_info, 1722);
        NAMES.put("layout/layout_item_payment_info_0", R.layout.layout_item_payment_info);
        LAYOUT_IDS.put(R.layout.layout_item_payment_channel_hst, 1723);
        NAMES.put("layout/layout_item_payment_channel_hst_0", R.layout.layout_item_payment_channel_hst);
        LAYOUT_IDS.put(R.layout.fragment_select_card_type, 1724);
        NAMES.put("layout/fragment_select_card_type_0", R.layout.fragment_select_card_type);
        // fragment_hst_otp takes 1726, and case 1726 builds FragmentHstOtpBinding.
        LAYOUT_IDS.put(R.layout.fragment_hst_otp, 1726);
        NAMES.put("layout/fragment_hst_otp_0", R.layout.fragment_hst_otp);
        LAYOUT_IDS.put(R.layout.dialog_qrcode_vnptpay_vnpay, 1727);
        NAMES.put("layout/dialog_qrcode_vnptpay_vnpay_0", R.layout.dialog_qrcode_vnptpay_vnpay);
        // packages and payments: the DigiLife flow
        LAYOUT_IDS.put(R.layout.fragment_product_time_digilife, 1760);
        // The flow at 1760 to 1763 has one case per layout. Case 1760 builds
        // FragmentProductTimeBinding, while case 1720 builds a different class,
        // ProductTimeBinding.
        NAMES.put("layout/fragment_product_time_digilife_0", R.layout.fragment_product_time_digilife);
        LAYOUT_IDS.put(R.layout.fragment_confirm_payment_digilife, 1761);
        NAMES.put("layout/fragment_confirm_payment_digilife_0", R.layout.fragment_confirm_payment_digilife);
        LAYOUT_IDS.put(R.layout.fragment_register_otp_digilife, 1762);
        NAMES.put("layout/fragment_register_otp_digilife_0", R.layout.fragment_register_otp_digilife);
        LAYOUT_IDS.put(R.layout.fragment_qrcode_vnptpay_digilife, 1763);
        NAMES.put("layout/fragment_qrcode_vnptpay_digilife_0", R.layout.fragment_qrcode_vnptpay_digilife);
        // the partner service's support tabs
        LAYOUT_IDS.put(R.layout.layout_item_support, 1800);
        // The support-tab layouts take 1800 to 1804. layout_item_support at 1800 builds
        // MenuItemBinding.
        NAMES.put("layout/layout_item_support_0", R.layout.layout_item_support);
        LAYOUT_IDS.put(R.layout.fragment_fimplus_intro, 1801);
        NAMES.put("layout/fragment_fimplus_intro_0", R.layout.fragment_fimplus_intro);
        LAYOUT_IDS.put(R.layout.fragment_fimplus_info, 1802);
        NAMES.put("layout/fragment_fimplus_info_0", R.layout.fragment_fimplus_info);
        LAYOUT_IDS.put(R.layout.fragment_fimplus_product, 1803);
        NAMES.put("layout/fragment_fimplus_product_0", R.layout.fragment_fimplus_product);
        LAYOUT_IDS.put(R.layout.fragment_fimplus_input_phone_verify_code, 1804);
        NAMES.put("layout/fragment_fimplus_input_phone_verify_code_0", R.layout.fragment_fimplus_input_phone_verify_code);
        // the kid profile's screens
        LAYOUT_IDS.put(R.layout.layout_item_home_kid_row, 1500);
        // The kid block takes 1500 to 1502. Case 1500 builds ItemKidsTitleBinding for
        // layout_item_home_kid_row.
        NAMES.put("layout/layout_item_home_kid_row_0", R.layout.layout_item_home_kid_row);
        LAYOUT_IDS.put(R.layout.fragment_home_kid, 1501);
        NAMES.put("layout/fragment_home_kid_0", R.layout.fragment_home_kid);
        LAYOUT_IDS.put(R.layout.fragment_base_grid_kid_simple, 1502);
        NAMES.put("layout/fragment_base_grid_kid_simple_0", R.layout.fragment_base_grid_kid_simple);
        // the sport schedule
        LAYOUT_IDS.put(R.layout.fragment_sport_schedule, 2010);
        // fragment_sport_schedule is numbered 2010. Its case constructs its binding with a cast
        // component, unlike every other case.
        NAMES.put("layout/fragment_sport_schedule_0", R.layout.fragment_sport_schedule);
        // item_sport_schedule and item_sport_ranking get LAYOUT_IDS entries but no NAMES entries,
        // so getLayoutId returns 0 for their tags. Cases 2011 and 2012 are reached only through a
        // call that passes the layout id itself.
        LAYOUT_IDS.put(R.layout.item_sport_schedule, 2011);
        LAYOUT_IDS.put(R.layout.item_sport_ranking, 2012);
    }

    /**
     * Builds the binding for a layout with a single root view. It maps the resource id to a local
     * number through LAYOUT_IDS and lets the switch pick the constructor for that number. An id
     * not in LAYOUT_IDS gives 0, which has no case, so the method returns null rather than
     * throwing, and the merged mapper that holds this one can move on. Each call constructs a new
     * binding around the given view; nothing is cached here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, passing R.layout.fragment_home looks up 201 and returns a new HomeBinding.
        // Passing a layout id this class never put looks up 0 and ends in the default branch.
        switch (LAYOUT_IDS.get(layoutId)) {
            case 1:
                return new unnamed.FragmentSplashScreenBinding(component, view);
            case 2:
                return new unnamed.DialogTwoButtonFullScreenBinding(component, view);
            case 3:
                // Case 3 shares its class with case 1710, and the two cases construct it in
                // exactly the same way.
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
                // Cases 10 and 11 build LoginInputBinding and FragmentLoginBinding for
                // fragment_login_v2 and fragment_login_normal. The numbers, not the names, decide
                // which class a layout gets.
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
                // Case 102 is reached for layout_progress.
                return new unnamed.NavigationBarBinding(component, view);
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
                // Some cases construct classes whose names end in Impl and others do not. All of
                // them take the same component and view arguments and are returned as
                // ViewDataBinding.
                return new unnamed.LayoutItemMenuLeftKidBindingImpl(component, view);
            case 224:
                // Case 224 is the single-view counterpart of the View[] overload below, for the
                // same layout.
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
            case 3200:
                // Case 3200 serves activity_radio.
                return new unnamed.WebViewBinding(component, view);
            // the catch-up guide, the HBO channel grid, channel 0, multicam and radio
            case 1900:
                return new unnamed.EpgCateBinding(component, view);
            case 1901:
                return new unnamed.ItemEpgDateBinding(component, view);
            case 1902:
                return new unnamed.FragmentChannelZeroHomeBinding(component, view);
            case 1903:
                return new unnamed.FragmentPlayerChannelZeroSimpleBinding(component, view);
            case 1904:
                return new unnamed.LayoutItemContentChannelZeroBinding(component, view);
            // video on demand: service homes, lists, details, players
            case 1200:
                // Cases 1200 and 2101 construct the same class. Which of the two numbers
                // fragment_base_home_content reaches depends on which put ran last in the static
                // block.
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
            case 1210:
                return new unnamed.DetailBinding(component, view);
            case 1211:
                return new unnamed.MoviePartitionBinding(component, view);
            case 1212:
                return new unnamed.FragmentClipPartitionBinding(component, view);
            case 1213:
                return new unnamed.ItemContentPartitionBinding(component, view);
            case 1214:
                return new unnamed.ItemContentPartitionSeriesBinding(component, view);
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
                // Case 1108 constructs a class named DataBindingBase for
                // layout_item_channel_in_column; it is called with the same two arguments as the
                // other cases.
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
            case 1600:
                return new unnamed.SupportBinding(component, view);
            case 1601:
                return new unnamed.CustomerCareBinding(component, view);
            // the phone as a remote control
            case 2200:
                return new unnamed.FragmentRemoteDeviceBinding(component, view);
            case 2201:
                return new unnamed.DialogRemoteConnectByQrCodeBinding(component, view);
            case 2202:
                return new unnamed.DialogRemoteConnectBySecurityCodeBinding(component, view);
            case 1602:
                return new unnamed.FragmentAccountInfoBinding(component, view);
            case 1603:
                return new unnamed.LayoutItemAccountInfoBinding(component, view);
            case 1604:
                return new unnamed.TransactionHistoryBinding(component, view);
            case 1605:
                return new unnamed.ItemTransactionBinding(component, view);
            case 1606:
                return new unnamed.FragmentSearchTopupBinding(component, view);
            case 1607:
                return new unnamed.IntroBinding(component, view);
            case 1608:
                return new unnamed.FragmentDeviceInfoBinding(component, view);
            case 1609:
                return new unnamed.InfoItemBinding(component, view);
            case 1610:
                return new unnamed.DialogVoucherBinding(component, view);
            case 1611:
                return new unnamed.SettingBinding(component, view);
            case 1612:
                return new unnamed.SingleOptionItemBinding(component, view);
            case 1613:
                return new unnamed.FragmentSurveyBinding(component, view);
            case 1614:
                return new unnamed.ItemSurveyBinding(component, view);
            case 1615:
                return new unnamed.FragmentManageDeviceBinding(component, view);
            case 1616:
                return new unnamed.DeviceItemBinding(component, view);
            case 1617:
                return new unnamed.DialogRenameDeviceBinding(component, view);
            case 1618:
                return new unnamed.QrLoginBinding(component, view);
            case 1619:
                return new unnamed.NotificationContainerBindingImpl(component, view);
            case 1620:
                return new unnamed.FragmentNotificationHomeBinding(component, view);
            case 1621:
                return new unnamed.NotificationItemBinding(component, view);
            case 1622:
                return new unnamed.FragmentNotificationDetailBinding(component, view);
            case 1623:
                return new unnamed.GuideBinding(component, view);
            case 1624:
                return new unnamed.GuideItemBinding(component, view);
            case 1625:
                return new unnamed.ChannelSortOrderBinding(component, view);
            case 1626:
                return new unnamed.FragmentChannelListBinding(component, view);
            case 1627:
                return new unnamed.ChannelSortOrderResetBinding(component, view);
            case 1628:
                return new unnamed.ChannelItemBinding(component, view);
            case 1629:
                return new unnamed.FragmentConfigChannelSortOrderDetailBinding(component, view);
            case 1630:
                return new unnamed.AccountHostBinding(component, view);
            case 1631:
                return new unnamed.FragmentPackageBinding(component, view);
            case 1632:
                return new unnamed.FragmentExtraProductBinding(component, view);
            case 1633:
                return new unnamed.ChildProductItemBinding(component, view);
            case 1634:
                // This case names its class with the full package, because
                // unnamed.FragmentExtraProductBinding, with the same simple name, is built by case
                // 1632.
                return new pio.enf.navigatiON.databinding.FragmentExtraProductBinding(component, view);
            case 2100:
                return new unnamed.FragmentEmcHomeBinding(component, view);
            case 2101:
                // This case builds the same class as case 1200, and 2102 to 2104 below likewise
                // repeat the classes of 1202 to 1204.
                return new unnamed.HomeContentBinding(component, view);
            case 2102:
                return new unnamed.CateRowBinding(component, view);
            case 2103:
                return new unnamed.ImageRowBinding(component, view);
            case 2104:
                // Case 2104 serves layout_row_item_image, a different layout from the one at 1204,
                // yet it returns the same ItemContentBinding type.
                return new unnamed.ItemContentBinding(component, view);
            // conference TV, the game and the lucky wheel
            case 2000:
                return new unnamed.FragmentEnterOtpBinding(component, view);
            case 2001:
                return new unnamed.TeleConferenceHomeBinding(component, view);
            case 2002:
                return new unnamed.RollupConferenceDialogBindingImpl(component, view);
            case 2003:
                return new unnamed.DialogConfirmPhoneLuckyWheelBindingImpl(component, view);
            // the playlists, the sport schedule and the partner channel grid
            // the sport schedule
            case 2010:
                // This constructor takes unnamed.BindingComponent, so the component is cast first.
                // A null component passes the cast, but a non-null component of any other
                // DataBindingComponent type makes this case throw ClassCastException.
                return new unnamed.CategoryRankingBinding((unnamed.BindingComponent) component, view);
            case 2011:
                // Cases 2011 and 2012 take the component uncast, like every case except 2010.
                return new unnamed.SportScheduleItemBinding(component, view);
            case 2012:
                return new unnamed.SportRankingItemBinding(component, view);
            case 1910:
                return new unnamed.PlayListBinding(component, view);
            case 1911:
                return new unnamed.PlayListItemBinding(component, view);
            case 1912:
                return new unnamed.FragmentPlayListDetailBinding(component, view);
            case 1913:
                return new unnamed.ItemContentDataBinding(component, view);
            case 1700:
                return new unnamed.FragmentProductListBinding(component, view);
            case 1701:
                return new unnamed.ItemProductBinding(component, view);
            case 1702:
                return new unnamed.SecurityCodeBinding(component, view);
            case 1703:
                return new unnamed.BaseExtraProductFlowBinding(component, view);
            case 1704:
                return new unnamed.FragmentSelectPaymentMethodBinding(component, view);
            case 1705:
                return new unnamed.FragmentChangePackageSelectTimeBinding(component, view);
            case 1706:
                return new unnamed.ProductTimeItemBinding(component, view);
            case 1707:
                return new unnamed.FragmentExtraPackageBaseIntroBinding(component, view);
            case 1708:
                return new unnamed.FragmentPaymentChannelBinding(component, view);
            case 1709:
                return new unnamed.InputFieldBinding(component, view);
            case 1710:
                // Case 1710 serves fragment_extra_package_base_finish with the class that case 3
                // builds for dialog_message.
                return new unnamed.MessageBinding(component, view);
            case 1711:
                return new unnamed.QrPaymentBinding(component, view);
            // packages and payments: HST and DigiLife
            case 1720:
                return new unnamed.ProductTimeBinding(component, view);
            case 1721:
                return new unnamed.PaymentChannelBinding(component, view);
            case 1722:
                return new unnamed.PaymentInfoItemBinding(component, view);
            case 1723:
                return new unnamed.ItemPaymentChannelBinding(component, view);
            case 1724:
                return new unnamed.RecyclerScreenBinding(component, view);
            case 1726:
                return new unnamed.FragmentHstOtpBinding(component, view);
            case 1727:
                return new unnamed.DialogQrcodeVnptpayVnpayBindingImpl(component, view);
            // packages and payments: the DigiLife flow
            case 1760:
                return new unnamed.FragmentProductTimeBinding(component, view);
            case 1761:
                return new unnamed.RegisterDigiLifeConfirmBinding(component, view);
            case 1762:
                return new unnamed.RegisterOtpFragmentBinding(component, view);
            case 1763:
                return new unnamed.FragmentQrcodeVnptpayDigilifeBinding(component, view);
            // the partner service's support tabs
            case 1800:
                return new unnamed.MenuItemBinding(component, view);
            case 1801:
                return new unnamed.FragmentFimplusIntroBinding(component, view);
            case 1802:
                return new unnamed.FragmentFimplusInfoBinding(component, view);
            case 1803:
                return new unnamed.FragmentFimplusProductBinding(component, view);
            case 1804:
                return new unnamed.FragmentPhoneVerifyCodeBinding(component, view);
            // the kid profile's screens
            case 1500:
                return new unnamed.ItemKidsTitleBinding(component, view);
            case 1501:
                return new unnamed.FragmentHomeKidBinding(component, view);
            case 1502:
                return new unnamed.FragmentBaseGridKidSimpleBinding(component, view);
            default:
                // This branch is reached for local 0, that is, for any layout id absent from
                // LAYOUT_IDS. It is also reached for any stored number that has no case label.
                return null;
        }
    }

    /**
     * Builds a binding for a layout inflated into several root views, which the single-view method
     * cannot handle. It compares the id directly with one resource id instead of going through
     * LAYOUT_IDS. Any other id gets null, including every id the single-view switch knows.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // the one merged layout: the inside of a content poster
        if (layoutId == R.layout.layout_item_content_view) return new unnamed.ContentItemBindingImpl(component, views);
        // Every layout except layout_item_content_view ends here. A null result marks the id as
        // not handled by this mapper rather than signalling an error.
        return null;
    }

    /**
     * Turns a root-view tag into a layout resource id using NAMES. It returns 0 both for a null
     * tag and for a tag not in the map, such as layout/item_sport_schedule_0. Android never
     * assigns 0 as a resource id, so callers can read 0 as not found.
     */
    @Override
    public int getLayoutId(String tag) {
        // The value stays a boxed Integer until the null test, because unboxing an absent entry
        // directly would throw NullPointerException.
        Integer id = tag == null ? null : NAMES.get(tag);
        // A found id is unboxed here. For example, the tag layout/fragment_home_0 returns
        // R.layout.fragment_home, which getDataBinder then maps to 201.
        return id == null ? 0 : id;
    }

    /**
     * Maps a BR field id back to its name. The only name this mapper knows is _all, which data
     * binding numbers 0.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // For example, 0 gives "_all", while 5 or any other nonzero id gives null.
        return localId == 0 ? "_all" : null;
    }
}
