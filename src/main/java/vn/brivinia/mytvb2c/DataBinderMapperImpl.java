/*
 * Maps Android layout resource ids to data-binding objects for the views inflated from those
 * layouts. A static SparseIntArray turns each R.layout id into a dense local id from 1 to 257.
 * getDataBinder looks that local id up, reads the root view's tag, and hands off to one of six
 * switch methods, each owning a run of at most 50 local ids. Each case compares the tag with the
 * exact resource path string it expects and either builds the matching binding class or throws
 * IllegalArgumentException. Layout ids missing from the table give null, and collectDependencies
 * returns two further mapper instances.
 */
package vn.brivinia.mytvb2c;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import pio.enf.navigatiON.R;

import unnamed.DialogQrcodeVnptpayVnpayBinding;
import unnamed.DialogSingleButtonLqmbWebviewBinding;
import unnamed.FragmentLoginOtpBinding;
import unnamed.FragmentSurveyBinding;
import unnamed.LayoutItemMovieMenuLeftBinding;
import unnamed.LayoutItemPartitionInPlayerBinding;
import unnamed.LayoutItemSeasonBinding;
import unnamed.NotificationDetailV2Binding;
import unnamed.ActivityBaseExtraProductFlowBinding;
import unnamed.DialogCaptchaBinding;
import unnamed.FragmentAccountProfileDetailBinding;
import unnamed.FragmentClipPartitionBinding2;
import unnamed.FragmentDialogVnptpayQrCodeBinding;
import unnamed.FragmentFinishPaymentProductHstBinding;
import unnamed.FragmentNotificationHomeBinding;
import unnamed.FragmentRegisterProductHstEnterOtpBinding;
import unnamed.LayoutItemAccountProfileBinding;
import unnamed.LayoutItemContentChannelZeroBinding;
import unnamed.LayoutItemHomeKidRowBinding;
import unnamed.LayoutRowContentChannelBinding;
import unnamed.DialogReminderHtmlV2Binding;
import unnamed.DialogSingleButtonQrCodeBinding;
import unnamed.FragmentSurveyWithAdsBinding;
import unnamed.LayoutItemMoviePartitionBinding;
import unnamed.LayoutItemPaymentCardTypeBinding;
import unnamed.LayoutItemServiceBinding;
import unnamed.LayoutKeyboardVotingBinding;
import unnamed.NotificationDetailV2ScaleScreenImageBinding;
import unnamed.ActivityConfigChannelSortOrderBinding;
import unnamed.DialogConfirmCancelBinding;
import unnamed.DialogSingleButtonQrCodeV26Binding;
import unnamed.FragmentAccountProfileListBinding;
import unnamed.SearchLayoutBinding;
import unnamed.FragmentEmcHomeBinding;
import unnamed.PurchaseDialogBinding;
import unnamed.FragmentLoginPasswordBinding;
import unnamed.FragmentPackageHstBinding;
import unnamed.FragmentRemoteDeviceBinding;
import unnamed.LayoutItemAccountProfileFavouriteBinding;
import unnamed.LayoutItemContentGridBinding;
import unnamed.LayoutItemInChannelRowBinding;
import unnamed.LayoutRowContentImageBinding;
import unnamed.DialogReminderImageV2Binding;
import unnamed.FragmentTermsAndServiceBinding;
import unnamed.LayoutItemMovieRelatedBinding;
import unnamed.LayoutItemPlayListBinding;
import unnamed.LayoutItemSingleOptionBinding;
import unnamed.LayoutMovieShortDetailBinding;
import unnamed.NotificationDetailV2ScaleScreenTextBinding;
import unnamed.DialogConfirmPhoneLuckyWheelBinding2;
import unnamed.FragmentAccountProfileUserGuideBinding;
import unnamed.FragmentConferenceTvHomeBinding;
import unnamed.FragmentEmcSplashScreenBinding;
import unnamed.FragmentGuideBinding;
import unnamed.FragmentPackageMyTvBinding;
import unnamed.LayoutItemAddContentPlaylistBinding;
import unnamed.LayoutItemContentImageRowBinding;
import unnamed.LayoutItemInConferenceTvBinding;
import unnamed.LayoutRowContentKidBinding;
import unnamed.ActivityExpiredVersionBinding;
import unnamed.DialogRemoteConnectByQrCodeBinding;
import unnamed.DialogSurveyBinding;
import unnamed.FragmentSearchTopupBinding;
import unnamed.FragmentThumblistBinding;
import unnamed.LayoutItemMultiScreenProductBinding;
import unnamed.LayoutItemProductDigilifeBinding;
import unnamed.LayoutItemSportRankingBinding;
import unnamed.PairDetailBinding;
import unnamed.DialogCongratsLuckyWheelBinding;
import unnamed.FragmentAddNewDeviceQrCodeBinding;
import unnamed.FragmentConfigChannelSortOrderBinding;
import unnamed.FragmentExtraPackageBaseFinishBinding;
import unnamed.FragmentHboMoviePartitionBinding;
import unnamed.FragmentLoginV2Binding;
import unnamed.FragmentPlayListBinding;
import unnamed.LayoutItemApplicationBinding;
import unnamed.LayoutItemContentPlayListBinding;
import unnamed.LayoutItemInContentHorizontalRowBinding;
import unnamed.LayoutPlayerControllerBinding;
import unnamed.LayoutRowContentVerticalBinding;
import unnamed.ActivityLoadingBinding;
import unnamed.DialogRemoteConnectBySecurityCodeBinding;
import unnamed.DialogSurveyExitBinding;
import unnamed.RecyclerScreenBinding;
import unnamed.LoadingListBinding;
import unnamed.LayoutItemMultiScreenProductV2Binding;
import unnamed.LayoutItemProductNormalBinding;
import unnamed.LayoutItemSportScheduleBinding;
import unnamed.PairDetailBindingImpl;
import unnamed.DialogEnterOtpLoginConferenceTvBinding;
import unnamed.FragmentBaseGridKidSimpleBinding;
import unnamed.FragmentConfigChannelSortOrderDetailBinding;
import unnamed.FragmentExtraPackageBaseInputBinding;
import unnamed.FragmentHiddenFeatureBinding;
import unnamed.FragmentPlayListDetailBinding;
import unnamed.LayoutItemAreaRegisterBinding;
import unnamed.LayoutItemContentViewBinding;
import unnamed.LayoutItemInContentVerticalRowBinding;
import unnamed.LayoutPlayerKidControllerBinding2;
import unnamed.LayoutRowEmailBinding;
import unnamed.DialogRenameDeviceBinding;
import unnamed.DialogThreeButtonBinding;
import unnamed.FragmentManageDeviceBinding;
import unnamed.FragmentSelectMultiscreenProductBinding;
import unnamed.FragmentVinaphonePayFinishBinding;
import unnamed.LayoutItemNotificationBinding;
import unnamed.LayoutItemProductPaymentChannelHstBinding;
import unnamed.LayoutItemSupportBinding;
import unnamed.PairInputBinding;
import unnamed.ActivityPlayerAdsB2cBinding;
import unnamed.DialogHboPromotionBinding;
import unnamed.FragmentBaseGridSimpleBinding;
import unnamed.FragmentConfigChannelSortOrderHomeBinding;
import unnamed.FragmentExtraPackageBaseIntroBinding2;
import unnamed.FragmentHomeBinding;
import unnamed.FragmentPlayerChannelZeroSimpleBinding;
import unnamed.LayoutItemCateBinding;
import unnamed.LayoutItemDeviceBinding;
import unnamed.LayoutItemInHomepageChannelRowBinding;
import unnamed.LayoutPlayerSuggestionBinding;
import unnamed.LayoutRowGoToTopBinding;
import unnamed.DialogRestartApplicationBinding;
import unnamed.DialogTwoButtonFullScreenBinding;
import unnamed.FragmentMenuLeftBinding;
import unnamed.FragmentSelectPaymentChannelBinding;
import unnamed.FragmentVnphonePlusBinding;
import unnamed.LayoutItemNotificationOldBinding;
import unnamed.LayoutItemProductPricesHstBinding;
import unnamed.LayoutItemSurveyBinding;
import unnamed.ReminderNotificationBinding;
import unnamed.WebViewBinding;
import unnamed.AccountInfoBinding;
import unnamed.FragmentBaseHomeContentBinding;
import unnamed.FragmentConfigChannelSortOrderResetBinding;
import unnamed.FragmentExtraProductBinding;
import unnamed.FragmentHomeExtraProductBinding;
import unnamed.FragmentPlayerTrailerBinding;
import unnamed.LayoutItemChannelCateInPlayerBinding;
import unnamed.LayoutItemDeviceInfoBinding;
import unnamed.LayoutItemInHomepageHorizontalRowBinding;
import unnamed.LayoutProgressBinding;
import unnamed.LayoutRowHomepageBinding;
import unnamed.DialogRollupConferenceBinding;
import unnamed.DialogTwoButtonLqmbBinding;
import unnamed.MovieDetailBinding;
import unnamed.NumberInputBinding;
import unnamed.LayoutAccountProfileItemAvatarBinding;
import unnamed.LayoutItemOptionSurveyBinding;
import unnamed.LayoutItemQualityBinding;
import unnamed.LayoutItemThumbnailBinding2;
import unnamed.SmallNotificationBinding;
import unnamed.ActivityVnptMeetingBinding;
import unnamed.DialogLoadingBinding;
import unnamed.FragmentBaseSearchBinding;
import unnamed.FragmentConfigEnvironmentBinding;
import unnamed.FragmentExtraProductHomeBinding;
import unnamed.FragmentHomeKidBinding2;
import unnamed.FragmentProductListBinding;
import unnamed.LayoutItemChannelConfigSortOrderBinding;
import unnamed.LayoutItemEpgCateBinding;
import unnamed.LayoutItemInHomepageVerticalRowBinding;
import unnamed.DataBinderMapper;
import unnamed.LayoutRegionBinding;
import unnamed.LayoutRowItemImageBinding;
import unnamed.DialogSecurityBinding2;
import unnamed.DialogTwoButtonQrCodeBinding;
import unnamed.FragmentMoviePartitionBinding;
import unnamed.FragmentSelectPaymentMethodBinding;
import unnamed.DataBindingComponent;
import unnamed.LayoutItemPackageBinding;
import unnamed.LayoutItemRowHboDetailBinding;
import unnamed.ToastNotificationBinding;
import unnamed.ActivityWebBinding;
import unnamed.DialogProductInfoBinding;
import unnamed.DialogTwoButtonQrCodeV26Binding;
import unnamed.FragmentChangePackageSelectNewPackageBinding;
import unnamed.FragmentConfirmCloseAppWithAdsBinding;
import unnamed.FragmentFimplusChangeInfoBinding;
import unnamed.FragmentIntroBinding;
import unnamed.FragmentProductPaymentChannelsHstBinding;
import unnamed.LayoutItemChannelGridBinding;
import unnamed.LayoutItemEpgDateBinding;
import unnamed.LayoutItemTransactionHistoryBinding;
import unnamed.LayoutRow09Binding;
import unnamed.DialogSelectAreaRegisterBinding;
import unnamed.FragmentSettingBinding;
import unnamed.LayoutCustomToastBinding;
import unnamed.LayoutItemMenuLeftBinding;
import unnamed.LayoutItemPackageExtraBinding;
import unnamed.LayoutItemScheduleInPlayerBinding;
import unnamed.TrialWarningNotificationBinding;
import unnamed.DetailNotificationBinding;
import unnamed.DialogPromotionBannerBinding;
import unnamed.DialogTwoButtonWithWebviewBinding;
import unnamed.FragmentChangePackageSelectPackageBinding;
import unnamed.FragmentConfirmPaymentDigilifeBinding;
import unnamed.FragmentFimplusInfoBinding;
import unnamed.FragmentKidSearchBinding;
import unnamed.FragmentMultiscreenProductListBinding;
import unnamed.FragmentProductPricesHstBinding;
import unnamed.ChannelLogoBinding;
import unnamed.TitleImageBinding;
import unnamed.LayoutRow09SpecialsBinding;
import unnamed.DialogSelectDateSearchTopupBinding;
import unnamed.FragmentSplashScreenBinding;
import unnamed.LayoutItemMenuLeftKidBinding2;
import unnamed.LayoutItemPackageHstBinding2;
import unnamed.LayoutItemSearchCateBinding;
import unnamed.LayoutItemVotingQuestionImageBinding;
import unnamed.LayoutTitleWithIconBinding;
import unnamed.DialogAccountProfileAvatarBinding;
import unnamed.DialogPromotionHtmlBinding;
import unnamed.DialogVoucherBinding;
import unnamed.FragmentChangePackageSelectTimeBinding;
import unnamed.FragmentConfirmPaymentHstBinding;
import unnamed.FragmentFimplusInputPhoneVerifyCodeBinding;
import unnamed.FragmentNctMainBinding;
import unnamed.FragmentPromotionIntroBinding;
import unnamed.LayoutEnvironmentBinding2;
import unnamed.LayoutItemChannelKidRowBinding;
import unnamed.LayoutItemFimplusProductBinding;
import unnamed.LayoutRowAZBinding;
import unnamed.DialogSingleButtonFullScreenBinding;
import unnamed.LoginBinding;
import unnamed.CategoryRankingBinding;
import unnamed.LayoutItemMovieDetailPartitionBinding;
import unnamed.LayoutItemPackageMytvBinding;
import unnamed.LayoutItemSearchCateKidBinding;
import unnamed.LayoutItemVotingQuestionTextBinding;
import unnamed.LayoutViewCountBinding;
import unnamed.DialogAddContentPlaylistBinding;
import unnamed.DialogPromotionImageBinding;
import unnamed.DialogWarningSearchVoiceBinding;
import unnamed.FragmentChannelZeroHomeBinding;
import unnamed.FragmentCustomerServiceBinding;
import unnamed.FragmentFimplusIntroBinding2;
import unnamed.FragmentNotificationContainerBinding;
import unnamed.FragmentQrcodeVnptpayDigilifeBinding;
import unnamed.LayoutItemAccountInfoBinding;
import unnamed.LayoutItemClipPartitionBinding;
import unnamed.LayoutItemGroupBinding;
import unnamed.LayoutRowCateBinding;
import unnamed.DialogSingleButtonLqmbBinding;
import unnamed.FragmentLoginOldBinding;
import unnamed.FragmentSupportHomeBinding;
import unnamed.LayoutItemMovieGridBinding;
import unnamed.LayoutItemPackageTimeBinding;
import unnamed.LayoutItemSearchSuggestionBinding;
import unnamed.LayoutVotingBinding;
import unnamed.DialogAdsStartupBinding;
import unnamed.DialogQrPaymentBinding;
import unnamed.FragmentAccountInfoBinding2;
import unnamed.FragmentChildExtraProductBinding;
import unnamed.FragmentDeviceInfoBinding;
import unnamed.FragmentFimplusProductBinding2;
import unnamed.FragmentNotificationDetailBinding;
import unnamed.FragmentQrcodeVnptpayHstBinding;
import unnamed.LayoutItemAccountProfileAddBinding;
import unnamed.LayoutItemClipSuggestionBinding;
import unnamed.LayoutItemGuideBinding;
import unnamed.LayoutRowContentBinding;

/**
 * Holds the local-id constants, the lookup table built from them, and the dispatch methods. The
 * constants must stay dense from 1 to 257, because getDataBinder picks a switch method purely by
 * arithmetic on the local id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local id 1 opens the dense run 1 to 257. Zero is never assigned, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats any value not above 0 as unknown. (1 - 1)
   * / 50 = 0, so createBindingForLayouts1To50 handles this id and builds
   * ActivityBaseExtraProductFlowBinding.
   */
  private static final int LAYOUT_ACTIVITYBASEEXTRAPRODUCTFLOW = 1;

  /**
   * Id 2: (2 - 1) / 50 = 0, so it goes to the first block, where a matching tag yields
   * ActivityConfigChannelSortOrderBinding.
   */
  private static final int LAYOUT_ACTIVITYCONFIGCHANNELSORTORDER = 2;

  /**
   * Id 3 falls in block 0 because (3 - 1) / 50 = 0. Its case returns ActivityExpiredVersionBinding
   * when the tag is layout/activity_expired_version_0.
   */
  private static final int LAYOUT_ACTIVITYEXPIREDVERSION = 3;

  /**
   * Id 4, block 0. The case builds ActivityLoadingBinding and throws for any other tag.
   */
  private static final int LAYOUT_ACTIVITYLOADING = 4;

  /**
   * Id 5: (5 - 1) / 50 = 0. Its case builds ActivityPlayerAdsB2cBinding.
   */
  private static final int LAYOUT_ACTIVITYPLAYERADSB2C = 5;

  /**
   * Id 6, block 0. The activity_radio case builds WebViewBinding, whose class name does not echo
   * the layout name, so find this layout by its case rather than by its class when changing it.
   */
  private static final int LAYOUT_ACTIVITYRADIO = 6;

  /**
   * Id 7: (7 - 1) / 50 = 0, so the first switch method builds the meeting activity's binding for a
   * matching tag.
   */
  private static final int LAYOUT_ACTIVITYVNPTMEETING = 7;

  /**
   * Id 8, block 0. The tag layout/activity_web_0 yields ActivityWebBinding.
   */
  private static final int LAYOUT_ACTIVITYWEB = 8;

  /**
   * Id 9: (9 - 1) / 50 = 0. Its case builds DetailNotificationBinding.
   */
  private static final int LAYOUT_DETAILNOTIFICATION = 9;

  /**
   * Id 10, first block. Its case yields DialogAccountProfileAvatarBinding.
   */
  private static final int LAYOUT_DIALOGACCOUNTPROFILEAVATAR = 10;

  /**
   * Id 11: (11 - 1) / 50 = 0. Its case builds DialogAddContentPlaylistBinding.
   */
  private static final int LAYOUT_DIALOGADDCONTENTPLAYLIST = 11;

  /**
   * Id 12, block 0. Its case returns DialogAdsStartupBinding for the tag
   * layout/dialog_ads_startup_0.
   */
  private static final int LAYOUT_DIALOGADSSTARTUP = 12;

  /**
   * Id 13: (13 - 1) / 50 = 0. Its case builds DialogCaptchaBinding.
   */
  private static final int LAYOUT_DIALOGCAPTCHA = 13;

  /**
   * Id 14, block 0. Its case returns DialogConfirmCancelBinding.
   */
  private static final int LAYOUT_DIALOGCONFIRMCANCEL = 14;

  /**
   * Id 15: (15 - 1) / 50 = 0. Its case builds DialogConfirmPhoneLuckyWheelBinding2; the class name
   * carries a trailing 2 that the layout name lacks.
   */
  private static final int LAYOUT_DIALOGCONFIRMPHONELUCKYWHEEL = 15;

  /**
   * Id 16, first block. Its case builds DialogCongratsLuckyWheelBinding.
   */
  private static final int LAYOUT_DIALOGCONGRATSLUCKYWHEEL = 16;

  /**
   * Id 17: (17 - 1) / 50 = 0. Its case builds DialogEnterOtpLoginConferenceTvBinding.
   */
  private static final int LAYOUT_DIALOGENTEROTPLOGINCONFERENCETV = 17;

  /**
   * Id 18, block 0. The first switch method builds the promotion dialog binding for this layout's
   * tag.
   */
  private static final int LAYOUT_DIALOGHBOPROMOTION = 18;

  /**
   * Id 19: (19 - 1) / 50 = 0. The dialog_info case builds AccountInfoBinding, a class whose name
   * differs from the layout name.
   */
  private static final int LAYOUT_DIALOGINFO = 19;

  /**
   * Id 20, block 0. Its case yields DialogLoadingBinding.
   */
  private static final int LAYOUT_DIALOGLOADING = 20;

  /**
   * Id 21: (21 - 1) / 50 = 0. Its case builds DialogProductInfoBinding.
   */
  private static final int LAYOUT_DIALOGPRODUCTINFO = 21;

  /**
   * Id 22, first block. Its case returns DialogPromotionBannerBinding.
   */
  private static final int LAYOUT_DIALOGPROMOTIONBANNER = 22;

  /**
   * Id 23: (23 - 1) / 50 = 0. Its case builds DialogPromotionHtmlBinding.
   */
  private static final int LAYOUT_DIALOGPROMOTIONHTML = 23;

  /**
   * Id 24, block 0. Its case yields DialogPromotionImageBinding.
   */
  private static final int LAYOUT_DIALOGPROMOTIONIMAGE = 24;

  /**
   * Id 25: (25 - 1) / 50 = 0. Its case builds DialogQrPaymentBinding; it sits before id 26 because
   * dialog_qr_payment sorts ahead of the qrcode layout.
   */
  private static final int LAYOUT_DIALOGQRPAYMENT = 25;

  /**
   * Id 26, block 0. The first switch method builds the QR-code payment dialog binding for the
   * matching tag.
   */
  private static final int LAYOUT_DIALOGQRCODEVNPTPAYVNPAY = 26;

  /**
   * Id 27: (27 - 1) / 50 = 0. Its case builds DialogReminderHtmlV2Binding.
   */
  private static final int LAYOUT_DIALOGREMINDERHTMLV2 = 27;

  /**
   * Id 28, block 0. Its case yields DialogReminderImageV2Binding.
   */
  private static final int LAYOUT_DIALOGREMINDERIMAGEV2 = 28;

  /**
   * Id 29: (29 - 1) / 50 = 0. Its case builds DialogRemoteConnectByQrCodeBinding.
   */
  private static final int LAYOUT_DIALOGREMOTECONNECTBYQRCODE = 29;

  /**
   * Id 30, first block. Its case returns DialogRemoteConnectBySecurityCodeBinding.
   */
  private static final int LAYOUT_DIALOGREMOTECONNECTBYSECURITYCODE = 30;

  /**
   * Id 31: (31 - 1) / 50 = 0. Its case builds DialogRenameDeviceBinding.
   */
  private static final int LAYOUT_DIALOGRENAMEDEVICE = 31;

  /**
   * Id 32, block 0. Its case yields DialogRestartApplicationBinding.
   */
  private static final int LAYOUT_DIALOGRESTARTAPPLICATION = 32;

  /**
   * Id 33: (33 - 1) / 50 = 0. Its case builds DialogRollupConferenceBinding.
   */
  private static final int LAYOUT_DIALOGROLLUPCONFERENCE = 33;

  /**
   * Id 34, block 0. The dialog_security case builds DialogSecurityBinding2.
   */
  private static final int LAYOUT_DIALOGSECURITY = 34;

  /**
   * Id 35: (35 - 1) / 50 = 0. Its case builds DialogSelectAreaRegisterBinding.
   */
  private static final int LAYOUT_DIALOGSELECTAREAREGISTER = 35;

  /**
   * Id 36, first block. Its case yields DialogSelectDateSearchTopupBinding.
   */
  private static final int LAYOUT_DIALOGSELECTDATESEARCHTOPUP = 36;

  /**
   * Id 37: (37 - 1) / 50 = 0. Its case builds DialogSingleButtonFullScreenBinding.
   */
  private static final int LAYOUT_DIALOGSINGLEBUTTONFULLSCREEN = 37;

  /**
   * Id 38, block 0. Its case returns DialogSingleButtonLqmbBinding.
   */
  private static final int LAYOUT_DIALOGSINGLEBUTTONLQMB = 38;

  /**
   * Id 39: (39 - 1) / 50 = 0. Its case builds DialogSingleButtonLqmbWebviewBinding.
   */
  private static final int LAYOUT_DIALOGSINGLEBUTTONLQMBWEBVIEW = 39;

  /**
   * Id 40, block 0. Its case is one of only two, with id 46, that accept two tags. It picks
   * DialogSingleButtonQrCodeV26Binding for the layout-v26 variant and
   * DialogSingleButtonQrCodeBinding for the default one.
   */
  private static final int LAYOUT_DIALOGSINGLEBUTTONQRCODE = 40;

  /**
   * Id 41: (41 - 1) / 50 = 0. Its case builds DialogSurveyBinding.
   */
  private static final int LAYOUT_DIALOGSURVEY = 41;

  /**
   * Id 42, block 0. Its case yields DialogSurveyExitBinding.
   */
  private static final int LAYOUT_DIALOGSURVEYEXIT = 42;

  /**
   * Id 43: (43 - 1) / 50 = 0. Its case builds DialogThreeButtonBinding.
   */
  private static final int LAYOUT_DIALOGTHREEBUTTON = 43;

  /**
   * Id 44, first block. Its case returns DialogTwoButtonFullScreenBinding.
   */
  private static final int LAYOUT_DIALOGTWOBUTTONFULLSCREEN = 44;

  /**
   * Id 45: (45 - 1) / 50 = 0. Its case builds DialogTwoButtonLqmbBinding.
   */
  private static final int LAYOUT_DIALOGTWOBUTTONLQMB = 45;

  /**
   * Id 46, block 0. Like id 40, its case accepts a layout-v26 tag, which gives
   * DialogTwoButtonQrCodeV26Binding, or the plain layout tag, which gives
   * DialogTwoButtonQrCodeBinding.
   */
  private static final int LAYOUT_DIALOGTWOBUTTONQRCODE = 46;

  /**
   * Id 47: (47 - 1) / 50 = 0. Its case builds DialogTwoButtonWithWebviewBinding.
   */
  private static final int LAYOUT_DIALOGTWOBUTTONWITHWEBVIEW = 47;

  /**
   * Id 48, block 0. Its case yields DialogVoucherBinding.
   */
  private static final int LAYOUT_DIALOGVOUCHER = 48;

  /**
   * Id 49: (49 - 1) / 50 = 0. Its case builds DialogWarningSearchVoiceBinding.
   */
  private static final int LAYOUT_DIALOGWARNINGSEARCHVOICE = 49;

  /**
   * Id 50 closes the first block: (50 - 1) / 50 = 49 / 50 = 0 in integer division, so
   * createBindingForLayouts1To50 still owns it and builds FragmentAccountInfoBinding2.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTINFO = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so createBindingForLayouts51To100 builds
   * FragmentAccountProfileDetailBinding for it.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTPROFILEDETAIL = 51;

  /**
   * Id 52: (52 - 1) / 50 = 1. Its case builds FragmentAccountProfileListBinding.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTPROFILELIST = 52;

  /**
   * Id 53, block 1. Its case yields FragmentAccountProfileUserGuideBinding.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTPROFILEUSERGUIDE = 53;

  /**
   * Id 54: (54 - 1) / 50 = 1. Its case builds FragmentAddNewDeviceQrCodeBinding.
   */
  private static final int LAYOUT_FRAGMENTADDNEWDEVICEQRCODE = 54;

  /**
   * Id 55, block 1. Its case returns FragmentBaseGridKidSimpleBinding.
   */
  private static final int LAYOUT_FRAGMENTBASEGRIDKIDSIMPLE = 55;

  /**
   * Id 56: (56 - 1) / 50 = 1. Its case builds FragmentBaseGridSimpleBinding.
   */
  private static final int LAYOUT_FRAGMENTBASEGRIDSIMPLE = 56;

  /**
   * Id 57, second block. Its case yields FragmentBaseHomeContentBinding.
   */
  private static final int LAYOUT_FRAGMENTBASEHOMECONTENT = 57;

  /**
   * Id 58: (58 - 1) / 50 = 1. Its case builds FragmentBaseSearchBinding.
   */
  private static final int LAYOUT_FRAGMENTBASESEARCH = 58;

  /**
   * Id 59, block 1. Its case returns FragmentChangePackageSelectNewPackageBinding.
   */
  private static final int LAYOUT_FRAGMENTCHANGEPACKAGESELECTNEWPACKAGE = 59;

  /**
   * Id 60: (60 - 1) / 50 = 1. Its case builds FragmentChangePackageSelectPackageBinding.
   */
  private static final int LAYOUT_FRAGMENTCHANGEPACKAGESELECTPACKAGE = 60;

  /**
   * Id 61, block 1. Its case yields FragmentChangePackageSelectTimeBinding.
   */
  private static final int LAYOUT_FRAGMENTCHANGEPACKAGESELECTTIME = 61;

  /**
   * Id 62: (62 - 1) / 50 = 1. Its case builds FragmentChannelZeroHomeBinding.
   */
  private static final int LAYOUT_FRAGMENTCHANNELZEROHOME = 62;

  /**
   * Id 63, block 1. Its case returns FragmentChildExtraProductBinding.
   */
  private static final int LAYOUT_FRAGMENTCHILDEXTRAPRODUCT = 63;

  /**
   * Id 64: (64 - 1) / 50 = 1. The fragment_clip_partition case builds
   * FragmentClipPartitionBinding2.
   */
  private static final int LAYOUT_FRAGMENTCLIPPARTITION = 64;

  /**
   * Id 65, block 1. The fragment_common_search case builds SearchLayoutBinding, whose class name
   * does not follow the layout name.
   */
  private static final int LAYOUT_FRAGMENTCOMMONSEARCH = 65;

  /**
   * Id 66: (66 - 1) / 50 = 1. Its case builds FragmentConferenceTvHomeBinding.
   */
  private static final int LAYOUT_FRAGMENTCONFERENCETVHOME = 66;

  /**
   * Id 67, second block. Its case yields FragmentConfigChannelSortOrderBinding. Id 2 is a
   * different layout with a similar name.
   */
  private static final int LAYOUT_FRAGMENTCONFIGCHANNELSORTORDER = 67;

  /**
   * Id 68: (68 - 1) / 50 = 1. Its case builds FragmentConfigChannelSortOrderDetailBinding.
   */
  private static final int LAYOUT_FRAGMENTCONFIGCHANNELSORTORDERDETAIL = 68;

  /**
   * Id 69, block 1. Its case returns FragmentConfigChannelSortOrderHomeBinding.
   */
  private static final int LAYOUT_FRAGMENTCONFIGCHANNELSORTORDERHOME = 69;

  /**
   * Id 70: (70 - 1) / 50 = 1. Its case builds FragmentConfigChannelSortOrderResetBinding.
   */
  private static final int LAYOUT_FRAGMENTCONFIGCHANNELSORTORDERRESET = 70;

  /**
   * Id 71, block 1. Its case yields FragmentConfigEnvironmentBinding.
   */
  private static final int LAYOUT_FRAGMENTCONFIGENVIRONMENT = 71;

  /**
   * Id 72: (72 - 1) / 50 = 1. Its case builds FragmentConfirmCloseAppWithAdsBinding.
   */
  private static final int LAYOUT_FRAGMENTCONFIRMCLOSEAPPWITHADS = 72;

  /**
   * Id 73, block 1. The second switch method builds this payment-confirmation fragment's binding
   * for the matching tag.
   */
  private static final int LAYOUT_FRAGMENTCONFIRMPAYMENTDIGILIFE = 73;

  /**
   * Id 74: (74 - 1) / 50 = 1. Its case builds FragmentConfirmPaymentHstBinding.
   */
  private static final int LAYOUT_FRAGMENTCONFIRMPAYMENTHST = 74;

  /**
   * Id 75, block 1. Its case yields FragmentCustomerServiceBinding.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMERSERVICE = 75;

  /**
   * Id 76: (76 - 1) / 50 = 1. Its case builds FragmentDeviceInfoBinding.
   */
  private static final int LAYOUT_FRAGMENTDEVICEINFO = 76;

  /**
   * Id 77, second block. The case for this QR-code dialog fragment builds its binding from the
   * single accepted tag.
   */
  private static final int LAYOUT_FRAGMENTDIALOGVNPTPAYQRCODE = 77;

  /**
   * Id 78: (78 - 1) / 50 = 1. Its case builds the binding of the home fragment that shares the
   * splash fragment's prefix at id 79.
   */
  private static final int LAYOUT_FRAGMENTEMCHOME = 78;

  /**
   * Id 79, block 1. Its case builds the splash-screen fragment binding for that prefix.
   */
  private static final int LAYOUT_FRAGMENTEMCSPLASHSCREEN = 79;

  /**
   * Id 80: (80 - 1) / 50 = 1. Its case builds FragmentExtraPackageBaseFinishBinding.
   */
  private static final int LAYOUT_FRAGMENTEXTRAPACKAGEBASEFINISH = 80;

  /**
   * Id 81, block 1. Its case yields FragmentExtraPackageBaseInputBinding.
   */
  private static final int LAYOUT_FRAGMENTEXTRAPACKAGEBASEINPUT = 81;

  /**
   * Id 82: (82 - 1) / 50 = 1. Its case builds FragmentExtraPackageBaseIntroBinding2.
   */
  private static final int LAYOUT_FRAGMENTEXTRAPACKAGEBASEINTRO = 82;

  /**
   * Id 83, block 1. Its case returns FragmentExtraProductBinding.
   */
  private static final int LAYOUT_FRAGMENTEXTRAPRODUCT = 83;

  /**
   * Id 84: (84 - 1) / 50 = 1. Its case builds FragmentExtraProductHomeBinding.
   */
  private static final int LAYOUT_FRAGMENTEXTRAPRODUCTHOME = 84;

  /**
   * Id 85, block 1. This is the first of five consecutive ids, 85 to 89, whose layouts share one
   * prefix. All five are handled in the second switch method.
   */
  private static final int LAYOUT_FRAGMENTFIMPLUSCHANGEINFO = 85;

  /**
   * Id 86: (86 - 1) / 50 = 1. It is the second id of that same-prefix run.
   */
  private static final int LAYOUT_FRAGMENTFIMPLUSINFO = 86;

  /**
   * Id 87, block 1. This layout of the run takes a phone verification code.
   */
  private static final int LAYOUT_FRAGMENTFIMPLUSINPUTPHONEVERIFYCODE = 87;

  /**
   * Id 88: (88 - 1) / 50 = 1. Its binding class ends in 2.
   */
  private static final int LAYOUT_FRAGMENTFIMPLUSINTRO = 88;

  /**
   * Id 89, block 1. It is the last of the same-prefix run, and its binding class also ends in 2.
   */
  private static final int LAYOUT_FRAGMENTFIMPLUSPRODUCT = 89;

  /**
   * Id 90: (90 - 1) / 50 = 1. Its case builds FragmentFinishPaymentProductHstBinding.
   */
  private static final int LAYOUT_FRAGMENTFINISHPAYMENTPRODUCTHST = 90;

  /**
   * Id 91, block 1. Its case builds PurchaseDialogBinding, a class name unrelated to the layout
   * name.
   */
  private static final int LAYOUT_FRAGMENTFINISHREGISTERMULTISCREENPRODUCT = 91;

  /**
   * Id 92: (92 - 1) / 50 = 1. Its case builds FragmentGuideBinding.
   */
  private static final int LAYOUT_FRAGMENTGUIDE = 92;

  /**
   * Id 93, block 1. The constant and the tag keep the spelling paritition from the layout name,
   * while the binding class built here spells partition.
   */
  private static final int LAYOUT_FRAGMENTHBOMOVIEPARITITION = 93;

  /**
   * Id 94: (94 - 1) / 50 = 1. Its case builds FragmentHiddenFeatureBinding.
   */
  private static final int LAYOUT_FRAGMENTHIDDENFEATURE = 94;

  /**
   * Id 95, second block. Its case yields FragmentHomeBinding.
   */
  private static final int LAYOUT_FRAGMENTHOME = 95;

  /**
   * Id 96: (96 - 1) / 50 = 1. Its case builds FragmentHomeExtraProductBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMEEXTRAPRODUCT = 96;

  /**
   * Id 97, block 1. Its case builds FragmentHomeKidBinding2.
   */
  private static final int LAYOUT_FRAGMENTHOMEKID = 97;

  /**
   * Id 98: (98 - 1) / 50 = 1. Its case builds FragmentIntroBinding.
   */
  private static final int LAYOUT_FRAGMENTINTRO = 98;

  /**
   * Id 99, block 1. Its case returns FragmentKidSearchBinding.
   */
  private static final int LAYOUT_FRAGMENTKIDSEARCH = 99;

  /**
   * Id 100 closes the second block: (100 - 1) / 50 = 99 / 50 = 1. Its case builds LoginBinding for
   * the fragment_login_normal tag.
   */
  private static final int LAYOUT_FRAGMENTLOGINNORMAL = 100;

  /**
   * Id 101 opens the third block: (101 - 1) / 50 = 2, so createBindingForLayouts101To150 builds
   * FragmentLoginOldBinding.
   */
  private static final int LAYOUT_FRAGMENTLOGINOLD = 101;

  /**
   * Id 102: (102 - 1) / 50 = 2. Its case builds FragmentLoginOtpBinding.
   */
  private static final int LAYOUT_FRAGMENTLOGINOTP = 102;

  /**
   * Id 103, block 2. Its case yields FragmentLoginPasswordBinding.
   */
  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 103;

  /**
   * Id 104: (104 - 1) / 50 = 2. Its case builds FragmentLoginV2Binding.
   */
  private static final int LAYOUT_FRAGMENTLOGINV2 = 104;

  /**
   * Id 105, block 2. Its case returns FragmentManageDeviceBinding.
   */
  private static final int LAYOUT_FRAGMENTMANAGEDEVICE = 105;

  /**
   * Id 106: (106 - 1) / 50 = 2. Its case builds FragmentMenuLeftBinding.
   */
  private static final int LAYOUT_FRAGMENTMENULEFT = 106;

  /**
   * Id 107, third block. The fragment_movie_detail case builds MovieDetailBinding, a name without
   * the Fragment prefix.
   */
  private static final int LAYOUT_FRAGMENTMOVIEDETAIL = 107;

  /**
   * Id 108: (108 - 1) / 50 = 2. As with id 93, the tag keeps paritition while the class built is
   * FragmentMoviePartitionBinding.
   */
  private static final int LAYOUT_FRAGMENTMOVIEPARITITION = 108;

  /**
   * Id 109, block 2. Its case yields FragmentMultiscreenProductListBinding.
   */
  private static final int LAYOUT_FRAGMENTMULTISCREENPRODUCTLIST = 109;

  /**
   * Id 110: (110 - 1) / 50 = 2. Its case builds the main fragment binding whose class takes its
   * name from the layout.
   */
  private static final int LAYOUT_FRAGMENTNCTMAIN = 110;

  /**
   * Id 111, block 2. Its case returns FragmentNotificationContainerBinding.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONCONTAINER = 111;

  /**
   * Id 112: (112 - 1) / 50 = 2. Its case builds FragmentNotificationDetailBinding.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 112;

  /**
   * Id 113, block 2. Its case yields FragmentNotificationHomeBinding.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONHOME = 113;

  /**
   * Id 114: (114 - 1) / 50 = 2. Its case builds FragmentPackageHstBinding.
   */
  private static final int LAYOUT_FRAGMENTPACKAGEHST = 114;

  /**
   * Id 115, block 2. Its case builds the package fragment binding named after the layout.
   */
  private static final int LAYOUT_FRAGMENTPACKAGEMYTV = 115;

  /**
   * Id 116: (116 - 1) / 50 = 2. It sorts before id 118 because the underscore in play_list comes
   * before the e in player.
   */
  private static final int LAYOUT_FRAGMENTPLAYLIST = 116;

  /**
   * Id 117, block 2. Its case builds FragmentPlayListDetailBinding.
   */
  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 117;

  /**
   * Id 118: (118 - 1) / 50 = 2. Its case builds FragmentPlayerChannelZeroSimpleBinding.
   */
  private static final int LAYOUT_FRAGMENTPLAYERCHANNELZEROSIMPLE = 118;

  /**
   * Id 119, third block. Its case yields FragmentPlayerTrailerBinding.
   */
  private static final int LAYOUT_FRAGMENTPLAYERTRAILER = 119;

  /**
   * Id 120: (120 - 1) / 50 = 2. Its case builds FragmentProductListBinding.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 120;

  /**
   * Id 121, block 2. Its case returns FragmentProductPaymentChannelsHstBinding.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTPAYMENTCHANNELSHST = 121;

  /**
   * Id 122: (122 - 1) / 50 = 2. Its case builds FragmentProductPricesHstBinding.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTPRICESHST = 122;

  /**
   * Id 123, block 2. Its case yields FragmentPromotionIntroBinding.
   */
  private static final int LAYOUT_FRAGMENTPROMOTIONINTRO = 123;

  /**
   * Id 124: (124 - 1) / 50 = 2. Its case builds the first of two QR-code fragment bindings.
   */
  private static final int LAYOUT_FRAGMENTQRCODEVNPTPAYDIGILIFE = 124;

  /**
   * Id 125, block 2. The second QR-code fragment case builds FragmentQrcodeVnptpayHstBinding.
   */
  private static final int LAYOUT_FRAGMENTQRCODEVNPTPAYHST = 125;

  /**
   * Id 126: (126 - 1) / 50 = 2. Its case builds FragmentRegisterProductHstEnterOtpBinding.
   */
  private static final int LAYOUT_FRAGMENTREGISTERPRODUCTHSTENTEROTP = 126;

  /**
   * Id 127, block 2. Its case returns FragmentRemoteDeviceBinding.
   */
  private static final int LAYOUT_FRAGMENTREMOTEDEVICE = 127;

  /**
   * Id 128: (128 - 1) / 50 = 2. Its case builds FragmentSearchTopupBinding.
   */
  private static final int LAYOUT_FRAGMENTSEARCHTOPUP = 128;

  /**
   * Id 129, block 2. The fragment_select_card_type case builds RecyclerScreenBinding, a class name
   * unrelated to the layout name.
   */
  private static final int LAYOUT_FRAGMENTSELECTCARDTYPE = 129;

  /**
   * Id 130: (130 - 1) / 50 = 2. Its case builds FragmentSelectMultiscreenProductBinding.
   */
  private static final int LAYOUT_FRAGMENTSELECTMULTISCREENPRODUCT = 130;

  /**
   * Id 131, third block. Its case yields FragmentSelectPaymentChannelBinding.
   */
  private static final int LAYOUT_FRAGMENTSELECTPAYMENTCHANNEL = 131;

  /**
   * Id 132: (132 - 1) / 50 = 2. This OTP-entry layout's case builds NumberInputBinding, not a
   * class named after the layout.
   */
  private static final int LAYOUT_FRAGMENTSELECTPAYMENTCHANNELENTEROTPDIGILIFE = 132;

  /**
   * Id 133, block 2. Its case returns FragmentSelectPaymentMethodBinding.
   */
  private static final int LAYOUT_FRAGMENTSELECTPAYMENTMETHOD = 133;

  /**
   * Id 134: (134 - 1) / 50 = 2. Its case builds FragmentSettingBinding.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 134;

  /**
   * Id 135, block 2. Its case yields FragmentSplashScreenBinding.
   */
  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 135;

  /**
   * Id 136: (136 - 1) / 50 = 2. The fragment_sport_schedule case builds CategoryRankingBinding. Id
   * 218 is the separate item layout for sport schedules.
   */
  private static final int LAYOUT_FRAGMENTSPORTSCHEDULE = 136;

  /**
   * Id 137, block 2. Its case builds FragmentSupportHomeBinding.
   */
  private static final int LAYOUT_FRAGMENTSUPPORTHOME = 137;

  /**
   * Id 138: (138 - 1) / 50 = 2. Its case builds FragmentSurveyBinding.
   */
  private static final int LAYOUT_FRAGMENTSURVEY = 138;

  /**
   * Id 139, block 2. Its case returns FragmentSurveyWithAdsBinding.
   */
  private static final int LAYOUT_FRAGMENTSURVEYWITHADS = 139;

  /**
   * Id 140: (140 - 1) / 50 = 2. Its case builds FragmentTermsAndServiceBinding.
   */
  private static final int LAYOUT_FRAGMENTTERMSANDSERVICE = 140;

  /**
   * Id 141, block 2. Its case yields FragmentThumblistBinding.
   */
  private static final int LAYOUT_FRAGMENTTHUMBLIST = 141;

  /**
   * Id 142: (142 - 1) / 50 = 2. The fragment_transaction_history case builds LoadingListBinding,
   * whose name differs from the layout.
   */
  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORY = 142;

  /**
   * Id 143, third block. Its case builds the pay-finish fragment binding named after the layout.
   */
  private static final int LAYOUT_FRAGMENTVINAPHONEPAYFINISH = 143;

  /**
   * Id 144: (144 - 1) / 50 = 2. Its case builds the binding named after this plus-layout.
   */
  private static final int LAYOUT_FRAGMENTVNPHONEPLUS = 144;

  /**
   * Id 145, block 2. Its case builds LayoutAccountProfileItemAvatarBinding, and it is the first of
   * the layout_ prefixed ids.
   */
  private static final int LAYOUT_LAYOUTACCOUNTPROFILEITEMAVATAR = 145;

  /**
   * Id 146: (146 - 1) / 50 = 2. Its case builds LayoutCustomToastBinding.
   */
  private static final int LAYOUT_LAYOUTCUSTOMTOAST = 146;

  /**
   * Id 147, block 2. The layout_environment case builds LayoutEnvironmentBinding2.
   */
  private static final int LAYOUT_LAYOUTENVIRONMENT = 147;

  /**
   * Id 148: (148 - 1) / 50 = 2. Its case builds LayoutItemAccountInfoBinding.
   */
  private static final int LAYOUT_LAYOUTITEMACCOUNTINFO = 148;

  /**
   * Id 149, block 2. Its case returns LayoutItemAccountProfileBinding.
   */
  private static final int LAYOUT_LAYOUTITEMACCOUNTPROFILE = 149;

  /**
   * Id 150 closes the third block: (150 - 1) / 50 = 149 / 50 = 2. Its case builds
   * LayoutItemAccountProfileAddBinding.
   */
  private static final int LAYOUT_LAYOUTITEMACCOUNTPROFILEADD = 150;

  /**
   * Id 151 opens the fourth block: (151 - 1) / 50 = 3, so createBindingForLayouts151To200 builds
   * LayoutItemAccountProfileFavouriteBinding.
   */
  private static final int LAYOUT_LAYOUTITEMACCOUNTPROFILEFAVOURITE = 151;

  /**
   * Id 152: (152 - 1) / 50 = 3. Its case builds LayoutItemAddContentPlaylistBinding.
   */
  private static final int LAYOUT_LAYOUTITEMADDCONTENTPLAYLIST = 152;

  /**
   * Id 153, block 3. Its case yields LayoutItemApplicationBinding.
   */
  private static final int LAYOUT_LAYOUTITEMAPPLICATION = 153;

  /**
   * Id 154: (154 - 1) / 50 = 3. Its case builds LayoutItemAreaRegisterBinding.
   */
  private static final int LAYOUT_LAYOUTITEMAREAREGISTER = 154;

  /**
   * Id 155, block 3. Its case returns LayoutItemCateBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCATE = 155;

  /**
   * Id 156: (156 - 1) / 50 = 3. Its case builds LayoutItemChannelCateInPlayerBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCHANNELCATEINPLAYER = 156;

  /**
   * Id 157, block 3. Its case yields LayoutItemChannelConfigSortOrderBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCHANNELCONFIGSORTORDER = 157;

  /**
   * Id 158: (158 - 1) / 50 = 3. Its case builds LayoutItemChannelGridBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCHANNELGRID = 158;

  /**
   * Id 159, fourth block. The layout_item_channel_in_column case builds ChannelLogoBinding, a
   * class name that does not follow the layout.
   */
  private static final int LAYOUT_LAYOUTITEMCHANNELINCOLUMN = 159;

  /**
   * Id 160: (160 - 1) / 50 = 3. Its case builds LayoutItemChannelKidRowBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCHANNELKIDROW = 160;

  /**
   * Id 161, block 3. Its case returns LayoutItemClipPartitionBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCLIPPARTITION = 161;

  /**
   * Id 162: (162 - 1) / 50 = 3. Its case builds LayoutItemClipSuggestionBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCLIPSUGGESTION = 162;

  /**
   * Id 163, block 3. Its case yields LayoutItemContentChannelZeroBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCONTENTCHANNELZERO = 163;

  /**
   * Id 164: (164 - 1) / 50 = 3. Its case builds LayoutItemContentGridBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCONTENTGRID = 164;

  /**
   * Id 165, block 3. Its case returns LayoutItemContentImageRowBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCONTENTIMAGEROW = 165;

  /**
   * Id 166: (166 - 1) / 50 = 3. Its case builds LayoutItemContentPlayListBinding.
   */
  private static final int LAYOUT_LAYOUTITEMCONTENTPLAYLIST = 166;

  /**
   * Id 167, block 3. This is the one id that both getDataBinder overloads handle. Its binding
   * takes a View array, so the single-view path wraps the view and the array path passes the whole
   * array.
   */
  private static final int LAYOUT_LAYOUTITEMCONTENTVIEW = 167;

  /**
   * Id 168: (168 - 1) / 50 = 3. Its case builds LayoutItemDeviceBinding.
   */
  private static final int LAYOUT_LAYOUTITEMDEVICE = 168;

  /**
   * Id 169, block 3. Its case yields LayoutItemDeviceInfoBinding.
   */
  private static final int LAYOUT_LAYOUTITEMDEVICEINFO = 169;

  /**
   * Id 170: (170 - 1) / 50 = 3. Its case builds LayoutItemEpgCateBinding.
   */
  private static final int LAYOUT_LAYOUTITEMEPGCATE = 170;

  /**
   * Id 171, block 3. Its case returns LayoutItemEpgDateBinding.
   */
  private static final int LAYOUT_LAYOUTITEMEPGDATE = 171;

  /**
   * Id 172: (172 - 1) / 50 = 3. The layout_item_extra_package case builds TitleImageBinding. Id
   * 197 is a different layout with a similar name.
   */
  private static final int LAYOUT_LAYOUTITEMEXTRAPACKAGE = 172;

  /**
   * Id 173, block 3. Its case builds the product item binding named after the layout.
   */
  private static final int LAYOUT_LAYOUTITEMFIMPLUSPRODUCT = 173;

  /**
   * Id 174: (174 - 1) / 50 = 3. Its case builds LayoutItemGroupBinding.
   */
  private static final int LAYOUT_LAYOUTITEMGROUP = 174;

  /**
   * Id 175, fourth block. Its case yields LayoutItemGuideBinding.
   */
  private static final int LAYOUT_LAYOUTITEMGUIDE = 175;

  /**
   * Id 176: (176 - 1) / 50 = 3. Its case builds LayoutItemHomeKidRowBinding.
   */
  private static final int LAYOUT_LAYOUTITEMHOMEKIDROW = 176;

  /**
   * Id 177, block 3. Its case returns LayoutItemInChannelRowBinding.
   */
  private static final int LAYOUT_LAYOUTITEMINCHANNELROW = 177;

  /**
   * Id 178: (178 - 1) / 50 = 3. Its case builds LayoutItemInConferenceTvBinding.
   */
  private static final int LAYOUT_LAYOUTITEMINCONFERENCETV = 178;

  /**
   * Id 179, block 3. Its case yields LayoutItemInContentHorizontalRowBinding.
   */
  private static final int LAYOUT_LAYOUTITEMINCONTENTHORIZONTALROW = 179;

  /**
   * Id 180: (180 - 1) / 50 = 3. Its case builds LayoutItemInContentVerticalRowBinding.
   */
  private static final int LAYOUT_LAYOUTITEMINCONTENTVERTICALROW = 180;

  /**
   * Id 181, block 3. Its case returns LayoutItemInHomepageChannelRowBinding.
   */
  private static final int LAYOUT_LAYOUTITEMINHOMEPAGECHANNELROW = 181;

  /**
   * Id 182: (182 - 1) / 50 = 3. Its case builds LayoutItemInHomepageHorizontalRowBinding.
   */
  private static final int LAYOUT_LAYOUTITEMINHOMEPAGEHORIZONTALROW = 182;

  /**
   * Id 183, block 3. Its case yields LayoutItemInHomepageVerticalRowBinding.
   */
  private static final int LAYOUT_LAYOUTITEMINHOMEPAGEVERTICALROW = 183;

  /**
   * Id 184: (184 - 1) / 50 = 3. Its case builds LayoutItemMenuLeftBinding.
   */
  private static final int LAYOUT_LAYOUTITEMMENULEFT = 184;

  /**
   * Id 185, block 3. The kid variant's case builds LayoutItemMenuLeftKidBinding2.
   */
  private static final int LAYOUT_LAYOUTITEMMENULEFTKID = 185;

  /**
   * Id 186: (186 - 1) / 50 = 3. Its case builds LayoutItemMovieDetailPartitionBinding.
   */
  private static final int LAYOUT_LAYOUTITEMMOVIEDETAILPARTITION = 186;

  /**
   * Id 187, fourth block. Its case returns LayoutItemMovieGridBinding.
   */
  private static final int LAYOUT_LAYOUTITEMMOVIEGRID = 187;

  /**
   * Id 188: (188 - 1) / 50 = 3. Its case builds LayoutItemMovieMenuLeftBinding.
   */
  private static final int LAYOUT_LAYOUTITEMMOVIEMENULEFT = 188;

  /**
   * Id 189, block 3. Its case yields LayoutItemMoviePartitionBinding, and unlike ids 93 and 108
   * its tag spells partition correctly.
   */
  private static final int LAYOUT_LAYOUTITEMMOVIEPARTITION = 189;

  /**
   * Id 190: (190 - 1) / 50 = 3. Its case builds LayoutItemMovieRelatedBinding.
   */
  private static final int LAYOUT_LAYOUTITEMMOVIERELATED = 190;

  /**
   * Id 191, block 3. Its case returns LayoutItemMultiScreenProductBinding.
   */
  private static final int LAYOUT_LAYOUTITEMMULTISCREENPRODUCT = 191;

  /**
   * Id 192: (192 - 1) / 50 = 3. Its case builds LayoutItemMultiScreenProductV2Binding.
   */
  private static final int LAYOUT_LAYOUTITEMMULTISCREENPRODUCTV2 = 192;

  /**
   * Id 193, block 3. Its case yields LayoutItemNotificationBinding.
   */
  private static final int LAYOUT_LAYOUTITEMNOTIFICATION = 193;

  /**
   * Id 194: (194 - 1) / 50 = 3. Its case builds LayoutItemNotificationOldBinding.
   */
  private static final int LAYOUT_LAYOUTITEMNOTIFICATIONOLD = 194;

  /**
   * Id 195, block 3. Its case returns LayoutItemOptionSurveyBinding.
   */
  private static final int LAYOUT_LAYOUTITEMOPTIONSURVEY = 195;

  /**
   * Id 196: (196 - 1) / 50 = 3. Its case builds LayoutItemPackageBinding.
   */
  private static final int LAYOUT_LAYOUTITEMPACKAGE = 196;

  /**
   * Id 197, block 3. Its case yields LayoutItemPackageExtraBinding.
   */
  private static final int LAYOUT_LAYOUTITEMPACKAGEEXTRA = 197;

  /**
   * Id 198: (198 - 1) / 50 = 3. Its case builds LayoutItemPackageHstBinding2.
   */
  private static final int LAYOUT_LAYOUTITEMPACKAGEHST = 198;

  /**
   * Id 199, fourth block. Its case builds the package item binding named after the layout.
   */
  private static final int LAYOUT_LAYOUTITEMPACKAGEMYTV = 199;

  /**
   * Id 200 closes the fourth block: (200 - 1) / 50 = 199 / 50 = 3. Its case builds
   * LayoutItemPackageTimeBinding.
   */
  private static final int LAYOUT_LAYOUTITEMPACKAGETIME = 200;

  /**
   * Id 201 opens the fifth block: (201 - 1) / 50 = 4, so createBindingForLayouts201To250 builds
   * LayoutItemPartitionInPlayerBinding.
   */
  private static final int LAYOUT_LAYOUTITEMPARTITIONINPLAYER = 201;

  /**
   * Id 202: (202 - 1) / 50 = 4. Its case builds LayoutItemPaymentCardTypeBinding.
   */
  private static final int LAYOUT_LAYOUTITEMPAYMENTCARDTYPE = 202;

  /**
   * Id 203, block 4. Its case yields LayoutItemPlayListBinding.
   */
  private static final int LAYOUT_LAYOUTITEMPLAYLIST = 203;

  /**
   * Id 204: (204 - 1) / 50 = 4. Its case builds the product item binding named after this layout.
   */
  private static final int LAYOUT_LAYOUTITEMPRODUCTDIGILIFE = 204;

  /**
   * Id 205, block 4. Its case returns LayoutItemProductNormalBinding.
   */
  private static final int LAYOUT_LAYOUTITEMPRODUCTNORMAL = 205;

  /**
   * Id 206: (206 - 1) / 50 = 4. Its case builds LayoutItemProductPaymentChannelHstBinding.
   */
  private static final int LAYOUT_LAYOUTITEMPRODUCTPAYMENTCHANNELHST = 206;

  /**
   * Id 207, block 4. Its case yields LayoutItemProductPricesHstBinding.
   */
  private static final int LAYOUT_LAYOUTITEMPRODUCTPRICESHST = 207;

  /**
   * Id 208: (208 - 1) / 50 = 4. Its case builds LayoutItemQualityBinding.
   */
  private static final int LAYOUT_LAYOUTITEMQUALITY = 208;

  /**
   * Id 209, block 4. Its case builds the detail-row binding named after the layout.
   */
  private static final int LAYOUT_LAYOUTITEMROWHBODETAIL = 209;

  /**
   * Id 210: (210 - 1) / 50 = 4. Its case builds LayoutItemScheduleInPlayerBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSCHEDULEINPLAYER = 210;

  /**
   * Id 211, fifth block. Its case returns LayoutItemSearchCateBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSEARCHCATE = 211;

  /**
   * Id 212: (212 - 1) / 50 = 4. Its case builds LayoutItemSearchCateKidBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSEARCHCATEKID = 212;

  /**
   * Id 213, block 4. Its case yields LayoutItemSearchSuggestionBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSEARCHSUGGESTION = 213;

  /**
   * Id 214: (214 - 1) / 50 = 4. Its case builds LayoutItemSeasonBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSEASON = 214;

  /**
   * Id 215, block 4. Its case returns LayoutItemServiceBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSERVICE = 215;

  /**
   * Id 216: (216 - 1) / 50 = 4. Its case builds LayoutItemSingleOptionBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSINGLEOPTION = 216;

  /**
   * Id 217, block 4. Its case yields LayoutItemSportRankingBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSPORTRANKING = 217;

  /**
   * Id 218: (218 - 1) / 50 = 4. Its case builds LayoutItemSportScheduleBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSPORTSCHEDULE = 218;

  /**
   * Id 219, block 4. Its case returns LayoutItemSupportBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSUPPORT = 219;

  /**
   * Id 220: (220 - 1) / 50 = 4. Its case builds LayoutItemSurveyBinding.
   */
  private static final int LAYOUT_LAYOUTITEMSURVEY = 220;

  /**
   * Id 221, block 4. The layout_item_thumbnail case builds LayoutItemThumbnailBinding2.
   */
  private static final int LAYOUT_LAYOUTITEMTHUMBNAIL = 221;

  /**
   * Id 222: (222 - 1) / 50 = 4. Its case builds LayoutItemTransactionHistoryBinding.
   */
  private static final int LAYOUT_LAYOUTITEMTRANSACTIONHISTORY = 222;

  /**
   * Id 223, fifth block. Its case yields LayoutItemVotingQuestionImageBinding.
   */
  private static final int LAYOUT_LAYOUTITEMVOTINGQUESTIONIMAGE = 223;

  /**
   * Id 224: (224 - 1) / 50 = 4. Its case builds LayoutItemVotingQuestionTextBinding.
   */
  private static final int LAYOUT_LAYOUTITEMVOTINGQUESTIONTEXT = 224;

  /**
   * Id 225, block 4. Its case returns LayoutKeyboardVotingBinding.
   */
  private static final int LAYOUT_LAYOUTKEYBOARDVOTING = 225;

  /**
   * Id 226: (226 - 1) / 50 = 4. Its case builds LayoutMovieShortDetailBinding.
   */
  private static final int LAYOUT_LAYOUTMOVIESHORTDETAIL = 226;

  /**
   * Id 227, block 4. Its case yields LayoutPlayerControllerBinding.
   */
  private static final int LAYOUT_LAYOUTPLAYERCONTROLLER = 227;

  /**
   * Id 228: (228 - 1) / 50 = 4. The kid controller case builds LayoutPlayerKidControllerBinding2.
   */
  private static final int LAYOUT_LAYOUTPLAYERKIDCONTROLLER = 228;

  /**
   * Id 229, block 4. Its case returns LayoutPlayerSuggestionBinding.
   */
  private static final int LAYOUT_LAYOUTPLAYERSUGGESTION = 229;

  /**
   * Id 230: (230 - 1) / 50 = 4. Its case builds LayoutProgressBinding.
   */
  private static final int LAYOUT_LAYOUTPROGRESS = 230;

  /**
   * Id 231, block 4. Its case yields LayoutRegionBinding.
   */
  private static final int LAYOUT_LAYOUTREGION = 231;

  /**
   * Id 232: (232 - 1) / 50 = 4. Its case builds LayoutRow09Binding for the tag
   * layout/layout_row_0_9_0. The name already ends in 9, so the trailing _0 makes the string end
   * in _9_0.
   */
  private static final int LAYOUT_LAYOUTROW09 = 232;

  /**
   * Id 233, block 4. Its case returns LayoutRow09SpecialsBinding.
   */
  private static final int LAYOUT_LAYOUTROW09SPECIALS = 233;

  /**
   * Id 234: (234 - 1) / 50 = 4. Its case builds LayoutRowAZBinding from the tag for
   * layout_row_a_z.
   */
  private static final int LAYOUT_LAYOUTROWAZ = 234;

  /**
   * Id 235, fifth block. Its case yields LayoutRowCateBinding.
   */
  private static final int LAYOUT_LAYOUTROWCATE = 235;

  /**
   * Id 236: (236 - 1) / 50 = 4. Its case builds LayoutRowContentBinding.
   */
  private static final int LAYOUT_LAYOUTROWCONTENT = 236;

  /**
   * Id 237, block 4. Its case returns LayoutRowContentChannelBinding.
   */
  private static final int LAYOUT_LAYOUTROWCONTENTCHANNEL = 237;

  /**
   * Id 238: (238 - 1) / 50 = 4. Its case builds LayoutRowContentImageBinding.
   */
  private static final int LAYOUT_LAYOUTROWCONTENTIMAGE = 238;

  /**
   * Id 239, block 4. Its case yields LayoutRowContentKidBinding.
   */
  private static final int LAYOUT_LAYOUTROWCONTENTKID = 239;

  /**
   * Id 240: (240 - 1) / 50 = 4. Its case builds LayoutRowContentVerticalBinding.
   */
  private static final int LAYOUT_LAYOUTROWCONTENTVERTICAL = 240;

  /**
   * Id 241, block 4. Its case returns LayoutRowEmailBinding.
   */
  private static final int LAYOUT_LAYOUTROWEMAIL = 241;

  /**
   * Id 242: (242 - 1) / 50 = 4. Its case builds LayoutRowGoToTopBinding.
   */
  private static final int LAYOUT_LAYOUTROWGOTOTOP = 242;

  /**
   * Id 243, block 4. Its case yields LayoutRowHomepageBinding.
   */
  private static final int LAYOUT_LAYOUTROWHOMEPAGE = 243;

  /**
   * Id 244: (244 - 1) / 50 = 4. Its case builds LayoutRowItemImageBinding.
   */
  private static final int LAYOUT_LAYOUTROWITEMIMAGE = 244;

  /**
   * Id 245, block 4. Its case returns LayoutTitleWithIconBinding.
   */
  private static final int LAYOUT_LAYOUTTITLEWITHICON = 245;

  /**
   * Id 246: (246 - 1) / 50 = 4. Its case builds LayoutViewCountBinding.
   */
  private static final int LAYOUT_LAYOUTVIEWCOUNT = 246;

  /**
   * Id 247, fifth block. Its case yields LayoutVotingBinding.
   */
  private static final int LAYOUT_LAYOUTVOTING = 247;

  /**
   * Id 248: (248 - 1) / 50 = 4. Its case builds NotificationDetailV2Binding.
   */
  private static final int LAYOUT_NOTIFICATIONDETAILV2 = 248;

  /**
   * Id 249, block 4. Its case returns NotificationDetailV2ScaleScreenImageBinding.
   */
  private static final int LAYOUT_NOTIFICATIONDETAILV2SCALESCREENIMAGE = 249;

  /**
   * Id 250 closes the fifth block: (250 - 1) / 50 = 249 / 50 = 4. Its case builds
   * NotificationDetailV2ScaleScreenTextBinding.
   */
  private static final int LAYOUT_NOTIFICATIONDETAILV2SCALESCREENTEXT = 250;

  /**
   * Id 251 opens the last, short block: (251 - 1) / 50 = 5, so createBindingForLayouts251To257
   * builds PairDetailBinding for it.
   */
  private static final int LAYOUT_PAIRDETAIL = 251;

  /**
   * Id 252: (252 - 1) / 50 = 5. The pair_detail_qrcode case builds PairDetailBindingImpl, a
   * different class from the PairDetailBinding made for id 251.
   */
  private static final int LAYOUT_PAIRDETAILQRCODE = 252;

  /**
   * Id 253, block 5. Its case yields PairInputBinding.
   */
  private static final int LAYOUT_PAIRINPUT = 253;

  /**
   * Id 254: (254 - 1) / 50 = 5. Its case builds ReminderNotificationBinding.
   */
  private static final int LAYOUT_REMINDERNOTIFICATION = 254;

  /**
   * Id 255, block 5. Its case returns SmallNotificationBinding.
   */
  private static final int LAYOUT_SMALLNOTIFICATION = 255;

  /**
   * Id 256: (256 - 1) / 50 = 5. Its case builds ToastNotificationBinding.
   */
  private static final int LAYOUT_TOASTNOTIFICATION = 256;

  /**
   * Id 257 is the highest local id: (257 - 1) / 50 = 256 / 50 = 5. Its case builds
   * TrialWarningNotificationBinding. Adding an id 258 would still route to block 5, but that
   * method would also need a case for it.
   */
  private static final int LAYOUT_TRIALWARNINGNOTIFICATION = 257;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 257
   * equals the number of put calls in the static block, so filling the table does not grow it.
   * Lookups use SparseIntArray.get, which returns 0 for an absent key; that is why local ids start
   * at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(257);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // reads it. A put with a resource id that is already present would replace the earlier value,
    // leaving one mapping per resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_extra_product_flow, LAYOUT_ACTIVITYBASEEXTRAPRODUCTFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_channel_sort_order, LAYOUT_ACTIVITYCONFIGCHANNELSORTORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expired_version, LAYOUT_ACTIVITYEXPIREDVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_ads_b2c, LAYOUT_ACTIVITYPLAYERADSB2C);
        // The activity_radio resource maps to local id 6, and its case builds WebViewBinding. A
        // maintainer searching for an ActivityRadio binding class will not find one here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radio, LAYOUT_ACTIVITYRADIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vnpt_meeting, LAYOUT_ACTIVITYVNPTMEETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_notification, LAYOUT_DETAILNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_profile_avatar, LAYOUT_DIALOGACCOUNTPROFILEAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_content_playlist, LAYOUT_DIALOGADDCONTENTPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ads_startup, LAYOUT_DIALOGADSSTARTUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_captcha, LAYOUT_DIALOGCAPTCHA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_cancel, LAYOUT_DIALOGCONFIRMCANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_phone_lucky_wheel, LAYOUT_DIALOGCONFIRMPHONELUCKYWHEEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_congrats_lucky_wheel, LAYOUT_DIALOGCONGRATSLUCKYWHEEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enter_otp_login_conference_tv, LAYOUT_DIALOGENTEROTPLOGINCONFERENCETV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hbo_promotion, LAYOUT_DIALOGHBOPROMOTION);
        // dialog_info maps to id 19, whose case builds AccountInfoBinding rather than a
        // DialogInfo-named class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_info, LAYOUT_DIALOGPRODUCTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotion_banner, LAYOUT_DIALOGPROMOTIONBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotion_html, LAYOUT_DIALOGPROMOTIONHTML);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotion_image, LAYOUT_DIALOGPROMOTIONIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_payment, LAYOUT_DIALOGQRPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qrcode_vnptpay_vnpay, LAYOUT_DIALOGQRCODEVNPTPAYVNPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder_html_v2, LAYOUT_DIALOGREMINDERHTMLV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder_image_v2, LAYOUT_DIALOGREMINDERIMAGEV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remote_connect_by_qr_code, LAYOUT_DIALOGREMOTECONNECTBYQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remote_connect_by_security_code, LAYOUT_DIALOGREMOTECONNECTBYSECURITYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_device, LAYOUT_DIALOGRENAMEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_restart_application, LAYOUT_DIALOGRESTARTAPPLICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rollup_conference, LAYOUT_DIALOGROLLUPCONFERENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_security, LAYOUT_DIALOGSECURITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_area_register, LAYOUT_DIALOGSELECTAREAREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_date_search_topup, LAYOUT_DIALOGSELECTDATESEARCHTOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_button_full_screen, LAYOUT_DIALOGSINGLEBUTTONFULLSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_button_lqmb, LAYOUT_DIALOGSINGLEBUTTONLQMB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_button_lqmb_webview, LAYOUT_DIALOGSINGLEBUTTONLQMBWEBVIEW);
        // One resource id serves both the default and the layout-v26 variant of this dialog. The
        // tag, not the resource id, tells the case which binding class to build.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_button_qr_code, LAYOUT_DIALOGSINGLEBUTTONQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_survey, LAYOUT_DIALOGSURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_survey_exit, LAYOUT_DIALOGSURVEYEXIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_three_button, LAYOUT_DIALOGTHREEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_button_full_screen, LAYOUT_DIALOGTWOBUTTONFULLSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_button_lqmb, LAYOUT_DIALOGTWOBUTTONLQMB);
        // As with dialog_single_button_qr_code, this resource id covers two variants that the case
        // tells apart by tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_button_qr_code, LAYOUT_DIALOGTWOBUTTONQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_button_with_webview, LAYOUT_DIALOGTWOBUTTONWITHWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voucher, LAYOUT_DIALOGVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warning_search_voice, LAYOUT_DIALOGWARNINGSEARCHVOICE);
        // Id 50 is the last entry the first switch method handles. The next put, id 51, moves to
        // the second method.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_info, LAYOUT_FRAGMENTACCOUNTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_profile_detail, LAYOUT_FRAGMENTACCOUNTPROFILEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_profile_list, LAYOUT_FRAGMENTACCOUNTPROFILELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_profile_user_guide, LAYOUT_FRAGMENTACCOUNTPROFILEUSERGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_device_qr_code, LAYOUT_FRAGMENTADDNEWDEVICEQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_grid_kid_simple, LAYOUT_FRAGMENTBASEGRIDKIDSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_grid_simple, LAYOUT_FRAGMENTBASEGRIDSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_home_content, LAYOUT_FRAGMENTBASEHOMECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_search, LAYOUT_FRAGMENTBASESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_package_select_new_package, LAYOUT_FRAGMENTCHANGEPACKAGESELECTNEWPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_package_select_package, LAYOUT_FRAGMENTCHANGEPACKAGESELECTPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_package_select_time, LAYOUT_FRAGMENTCHANGEPACKAGESELECTTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_zero_home, LAYOUT_FRAGMENTCHANNELZEROHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_extra_product, LAYOUT_FRAGMENTCHILDEXTRAPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clip_partition, LAYOUT_FRAGMENTCLIPPARTITION);
        // fragment_common_search maps to id 65, which builds SearchLayoutBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_search, LAYOUT_FRAGMENTCOMMONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conference_tv_home, LAYOUT_FRAGMENTCONFERENCETVHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_channel_sort_order, LAYOUT_FRAGMENTCONFIGCHANNELSORTORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_channel_sort_order_detail, LAYOUT_FRAGMENTCONFIGCHANNELSORTORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_channel_sort_order_home, LAYOUT_FRAGMENTCONFIGCHANNELSORTORDERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_channel_sort_order_reset, LAYOUT_FRAGMENTCONFIGCHANNELSORTORDERRESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_environment, LAYOUT_FRAGMENTCONFIGENVIRONMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_close_app_with_ads, LAYOUT_FRAGMENTCONFIRMCLOSEAPPWITHADS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_payment_digilife, LAYOUT_FRAGMENTCONFIRMPAYMENTDIGILIFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_payment_hst, LAYOUT_FRAGMENTCONFIRMPAYMENTHST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_service, LAYOUT_FRAGMENTCUSTOMERSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_vnptpay_qr_code, LAYOUT_FRAGMENTDIALOGVNPTPAYQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emc_home, LAYOUT_FRAGMENTEMCHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emc_splash_screen, LAYOUT_FRAGMENTEMCSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extra_package_base_finish, LAYOUT_FRAGMENTEXTRAPACKAGEBASEFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extra_package_base_input, LAYOUT_FRAGMENTEXTRAPACKAGEBASEINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extra_package_base_intro, LAYOUT_FRAGMENTEXTRAPACKAGEBASEINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extra_product, LAYOUT_FRAGMENTEXTRAPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extra_product_home, LAYOUT_FRAGMENTEXTRAPRODUCTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fimplus_change_info, LAYOUT_FRAGMENTFIMPLUSCHANGEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fimplus_info, LAYOUT_FRAGMENTFIMPLUSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fimplus_input_phone_verify_code, LAYOUT_FRAGMENTFIMPLUSINPUTPHONEVERIFYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fimplus_intro, LAYOUT_FRAGMENTFIMPLUSINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fimplus_product, LAYOUT_FRAGMENTFIMPLUSPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_payment_product_hst, LAYOUT_FRAGMENTFINISHPAYMENTPRODUCTHST);
        // This resource maps to id 91, whose case builds PurchaseDialogBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_register_multiscreen_product, LAYOUT_FRAGMENTFINISHREGISTERMULTISCREENPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hbo_movie_paritition, LAYOUT_FRAGMENTHBOMOVIEPARITITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hidden_feature, LAYOUT_FRAGMENTHIDDENFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_extra_product, LAYOUT_FRAGMENTHOMEEXTRAPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_kid, LAYOUT_FRAGMENTHOMEKID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kid_search, LAYOUT_FRAGMENTKIDSEARCH);
        // fragment_login_normal, id 100, is the last entry the second switch method handles. Its
        // case builds LoginBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_normal, LAYOUT_FRAGMENTLOGINNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_old, LAYOUT_FRAGMENTLOGINOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_otp, LAYOUT_FRAGMENTLOGINOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_v2, LAYOUT_FRAGMENTLOGINV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_device, LAYOUT_FRAGMENTMANAGEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_left, LAYOUT_FRAGMENTMENULEFT);
        // fragment_movie_detail maps to id 107, which builds MovieDetailBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_detail, LAYOUT_FRAGMENTMOVIEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_paritition, LAYOUT_FRAGMENTMOVIEPARITITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiscreen_product_list, LAYOUT_FRAGMENTMULTISCREENPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nct_main, LAYOUT_FRAGMENTNCTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_container, LAYOUT_FRAGMENTNOTIFICATIONCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_home, LAYOUT_FRAGMENTNOTIFICATIONHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_hst, LAYOUT_FRAGMENTPACKAGEHST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_my_tv, LAYOUT_FRAGMENTPACKAGEMYTV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list_detail, LAYOUT_FRAGMENTPLAYLISTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_channel_zero_simple, LAYOUT_FRAGMENTPLAYERCHANNELZEROSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_trailer, LAYOUT_FRAGMENTPLAYERTRAILER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_payment_channels_hst, LAYOUT_FRAGMENTPRODUCTPAYMENTCHANNELSHST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_prices_hst, LAYOUT_FRAGMENTPRODUCTPRICESHST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_intro, LAYOUT_FRAGMENTPROMOTIONINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode_vnptpay_digilife, LAYOUT_FRAGMENTQRCODEVNPTPAYDIGILIFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode_vnptpay_hst, LAYOUT_FRAGMENTQRCODEVNPTPAYHST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_product_hst_enter_otp, LAYOUT_FRAGMENTREGISTERPRODUCTHSTENTEROTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_device, LAYOUT_FRAGMENTREMOTEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_topup, LAYOUT_FRAGMENTSEARCHTOPUP);
        // fragment_select_card_type maps to id 129, which builds RecyclerScreenBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_card_type, LAYOUT_FRAGMENTSELECTCARDTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_multiscreen_product, LAYOUT_FRAGMENTSELECTMULTISCREENPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_payment_channel, LAYOUT_FRAGMENTSELECTPAYMENTCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_payment_channel_enter_otp_digilife, LAYOUT_FRAGMENTSELECTPAYMENTCHANNELENTEROTPDIGILIFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_payment_method, LAYOUT_FRAGMENTSELECTPAYMENTMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_screen, LAYOUT_FRAGMENTSPLASHSCREEN);
        // fragment_sport_schedule maps to id 136, which builds CategoryRankingBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_schedule, LAYOUT_FRAGMENTSPORTSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_home, LAYOUT_FRAGMENTSUPPORTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey, LAYOUT_FRAGMENTSURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_with_ads, LAYOUT_FRAGMENTSURVEYWITHADS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_service, LAYOUT_FRAGMENTTERMSANDSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thumblist, LAYOUT_FRAGMENTTHUMBLIST);
        // fragment_transaction_history maps to id 142, which builds LoadingListBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_history, LAYOUT_FRAGMENTTRANSACTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vinaphone_pay_finish, LAYOUT_FRAGMENTVINAPHONEPAYFINISH);
        // Id 144 is the last fragment_ entry. From here on, the resource names start with layout_
        // until id 247.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vnphone_plus, LAYOUT_FRAGMENTVNPHONEPLUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_profile_item_avatar, LAYOUT_LAYOUTACCOUNTPROFILEITEMAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_toast, LAYOUT_LAYOUTCUSTOMTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_environment, LAYOUT_LAYOUTENVIRONMENT);
        // Id 148 sits in the third block, so createBindingForLayouts101To150 handles it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_account_info, LAYOUT_LAYOUTITEMACCOUNTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_account_profile, LAYOUT_LAYOUTITEMACCOUNTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_account_profile_add, LAYOUT_LAYOUTITEMACCOUNTPROFILEADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_account_profile_favourite, LAYOUT_LAYOUTITEMACCOUNTPROFILEFAVOURITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_add_content_playlist, LAYOUT_LAYOUTITEMADDCONTENTPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_application, LAYOUT_LAYOUTITEMAPPLICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_area_register, LAYOUT_LAYOUTITEMAREAREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_cate, LAYOUT_LAYOUTITEMCATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_channel_cate_in_player, LAYOUT_LAYOUTITEMCHANNELCATEINPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_channel_config_sort_order, LAYOUT_LAYOUTITEMCHANNELCONFIGSORTORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_channel_grid, LAYOUT_LAYOUTITEMCHANNELGRID);
        // layout_item_channel_in_column maps to id 159, which builds ChannelLogoBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_channel_in_column, LAYOUT_LAYOUTITEMCHANNELINCOLUMN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_channel_kid_row, LAYOUT_LAYOUTITEMCHANNELKIDROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_clip_partition, LAYOUT_LAYOUTITEMCLIPPARTITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_clip_suggestion, LAYOUT_LAYOUTITEMCLIPSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_content_channel_zero, LAYOUT_LAYOUTITEMCONTENTCHANNELZERO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_content_grid, LAYOUT_LAYOUTITEMCONTENTGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_content_image_row, LAYOUT_LAYOUTITEMCONTENTIMAGEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_content_play_list, LAYOUT_LAYOUTITEMCONTENTPLAYLIST);
        // layout_item_content_view maps to id 167, the single id whose binding takes a View array.
        // It is also the only case in the View[] overload of getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_content_view, LAYOUT_LAYOUTITEMCONTENTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_device, LAYOUT_LAYOUTITEMDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_device_info, LAYOUT_LAYOUTITEMDEVICEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_epg_cate, LAYOUT_LAYOUTITEMEPGCATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_epg_date, LAYOUT_LAYOUTITEMEPGDATE);
        // layout_item_extra_package maps to id 172, which builds TitleImageBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_extra_package, LAYOUT_LAYOUTITEMEXTRAPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_fimplus_product, LAYOUT_LAYOUTITEMFIMPLUSPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_group, LAYOUT_LAYOUTITEMGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_guide, LAYOUT_LAYOUTITEMGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home_kid_row, LAYOUT_LAYOUTITEMHOMEKIDROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_in_channel_row, LAYOUT_LAYOUTITEMINCHANNELROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_in_conference_tv, LAYOUT_LAYOUTITEMINCONFERENCETV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_in_content_horizontal_row, LAYOUT_LAYOUTITEMINCONTENTHORIZONTALROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_in_content_vertical_row, LAYOUT_LAYOUTITEMINCONTENTVERTICALROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_in_homepage_channel_row, LAYOUT_LAYOUTITEMINHOMEPAGECHANNELROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_in_homepage_horizontal_row, LAYOUT_LAYOUTITEMINHOMEPAGEHORIZONTALROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_in_homepage_vertical_row, LAYOUT_LAYOUTITEMINHOMEPAGEVERTICALROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_menu_left, LAYOUT_LAYOUTITEMMENULEFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_menu_left_kid, LAYOUT_LAYOUTITEMMENULEFTKID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_movie_detail_partition, LAYOUT_LAYOUTITEMMOVIEDETAILPARTITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_movie_grid, LAYOUT_LAYOUTITEMMOVIEGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_movie_menu_left, LAYOUT_LAYOUTITEMMOVIEMENULEFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_movie_partition, LAYOUT_LAYOUTITEMMOVIEPARTITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_movie_related, LAYOUT_LAYOUTITEMMOVIERELATED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_multi_screen_product, LAYOUT_LAYOUTITEMMULTISCREENPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_multi_screen_product_v2, LAYOUT_LAYOUTITEMMULTISCREENPRODUCTV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_notification, LAYOUT_LAYOUTITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_notification_old, LAYOUT_LAYOUTITEMNOTIFICATIONOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_option_survey, LAYOUT_LAYOUTITEMOPTIONSURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_package, LAYOUT_LAYOUTITEMPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_package_extra, LAYOUT_LAYOUTITEMPACKAGEEXTRA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_package_hst, LAYOUT_LAYOUTITEMPACKAGEHST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_package_mytv, LAYOUT_LAYOUTITEMPACKAGEMYTV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_package_time, LAYOUT_LAYOUTITEMPACKAGETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_partition_in_player, LAYOUT_LAYOUTITEMPARTITIONINPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_payment_card_type, LAYOUT_LAYOUTITEMPAYMENTCARDTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_play_list, LAYOUT_LAYOUTITEMPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_product_digilife, LAYOUT_LAYOUTITEMPRODUCTDIGILIFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_product_normal, LAYOUT_LAYOUTITEMPRODUCTNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_product_payment_channel_hst, LAYOUT_LAYOUTITEMPRODUCTPAYMENTCHANNELHST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_product_prices_hst, LAYOUT_LAYOUTITEMPRODUCTPRICESHST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_quality, LAYOUT_LAYOUTITEMQUALITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_row_hbo_detail, LAYOUT_LAYOUTITEMROWHBODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_schedule_in_player, LAYOUT_LAYOUTITEMSCHEDULEINPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_search_cate, LAYOUT_LAYOUTITEMSEARCHCATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_search_cate_kid, LAYOUT_LAYOUTITEMSEARCHCATEKID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_search_suggestion, LAYOUT_LAYOUTITEMSEARCHSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_season, LAYOUT_LAYOUTITEMSEASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_service, LAYOUT_LAYOUTITEMSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_single_option, LAYOUT_LAYOUTITEMSINGLEOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sport_ranking, LAYOUT_LAYOUTITEMSPORTRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sport_schedule, LAYOUT_LAYOUTITEMSPORTSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_support, LAYOUT_LAYOUTITEMSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_survey, LAYOUT_LAYOUTITEMSURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_thumbnail, LAYOUT_LAYOUTITEMTHUMBNAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_transaction_history, LAYOUT_LAYOUTITEMTRANSACTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_voting_question_image, LAYOUT_LAYOUTITEMVOTINGQUESTIONIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_voting_question_text, LAYOUT_LAYOUTITEMVOTINGQUESTIONTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_keyboard_voting, LAYOUT_LAYOUTKEYBOARDVOTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_movie_short_detail, LAYOUT_LAYOUTMOVIESHORTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_controller, LAYOUT_LAYOUTPLAYERCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_kid_controller, LAYOUT_LAYOUTPLAYERKIDCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_suggestion, LAYOUT_LAYOUTPLAYERSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_region, LAYOUT_LAYOUTREGION);
        // The tag expected for this resource is layout/layout_row_0_9_0, with the layout's own
        // _0_9 followed by the _0 suffix every tag here carries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_0_9, LAYOUT_LAYOUTROW09);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_0_9_specials, LAYOUT_LAYOUTROW09SPECIALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_a_z, LAYOUT_LAYOUTROWAZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_cate, LAYOUT_LAYOUTROWCATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_content, LAYOUT_LAYOUTROWCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_content_channel, LAYOUT_LAYOUTROWCONTENTCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_content_image, LAYOUT_LAYOUTROWCONTENTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_content_kid, LAYOUT_LAYOUTROWCONTENTKID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_content_vertical, LAYOUT_LAYOUTROWCONTENTVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_email, LAYOUT_LAYOUTROWEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_go_to_top, LAYOUT_LAYOUTROWGOTOTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_homepage, LAYOUT_LAYOUTROWHOMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_row_item_image, LAYOUT_LAYOUTROWITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_with_icon, LAYOUT_LAYOUTTITLEWITHICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_count, LAYOUT_LAYOUTVIEWCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voting, LAYOUT_LAYOUTVOTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_detail_v2, LAYOUT_NOTIFICATIONDETAILV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_detail_v2_scale_screen_image, LAYOUT_NOTIFICATIONDETAILV2SCALESCREENIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_detail_v2_scale_screen_text, LAYOUT_NOTIFICATIONDETAILV2SCALESCREENTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pair_detail, LAYOUT_PAIRDETAIL);
        // pair_detail_qrcode maps to id 252, which builds PairDetailBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pair_detail_qrcode, LAYOUT_PAIRDETAILQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pair_input, LAYOUT_PAIRINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_notification, LAYOUT_REMINDERNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_notification, LAYOUT_SMALLNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_notification, LAYOUT_TOASTNOTIFICATION);
        // The last put gives local id 257, the upper bound that the final switch method's name
        // reflects.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trial_warning_notification, LAYOUT_TRIALWARNINGNOTIFICATION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below. Each call builds new mapper instances, so
    // no list or mapper is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A mapper class from the androidx data-binding base adapters library, created with its
    // no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Written with its fully qualified name because its simple name, DataBinderMapperImpl, is the
    // name of this class.
    result.add(new vn.privavel.b2c.androidtv.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50. getDataBinder calls it when (id - 1) / 50 is 0, passing the tag it
   * has already checked for null. Every id in that range has a case here, and each case either
   * returns a new binding built from component and view or throws IllegalArgumentException.
   */
  public final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // The case labels are the private static final int constants, which Java requires to be
      // compile-time constants for a switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEEXTRAPRODUCTFLOW: {
          // Calling equals on the string literal means a tag of any type can be compared without a
          // cast. A tag that is not a String never matches and reaches the throw below.
          if ("layout/activity_base_extra_product_flow_0".equals(tag)) {
            return new ActivityBaseExtraProductFlowBinding(component, view);
          }
          // Reached when the tag names another layout or variant, or is not a String at all.
          // Concatenation uses the tag's toString in the message.
          throw new IllegalArgumentException("The tag for activity_base_extra_product_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGCHANNELSORTORDER: {
          if ("layout/activity_config_channel_sort_order_0".equals(tag)) {
            return new ActivityConfigChannelSortOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_config_channel_sort_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPIREDVERSION: {
          if ("layout/activity_expired_version_0".equals(tag)) {
            return new ActivityExpiredVersionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expired_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERADSB2C: {
          if ("layout/activity_player_ads_b2c_0".equals(tag)) {
            return new ActivityPlayerAdsB2cBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_ads_b2c is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADIO: {
          if ("layout/activity_radio_0".equals(tag)) {
            // The activity_radio tag produces WebViewBinding, the one class used for this layout.
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVNPTMEETING: {
          if ("layout/activity_vnpt_meeting_0".equals(tag)) {
            return new ActivityVnptMeetingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vnpt_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILNOTIFICATION: {
          if ("layout/detail_notification_0".equals(tag)) {
            return new DetailNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCOUNTPROFILEAVATAR: {
          if ("layout/dialog_account_profile_avatar_0".equals(tag)) {
            return new DialogAccountProfileAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_profile_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCONTENTPLAYLIST: {
          if ("layout/dialog_add_content_playlist_0".equals(tag)) {
            return new DialogAddContentPlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_content_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADSSTARTUP: {
          if ("layout/dialog_ads_startup_0".equals(tag)) {
            return new DialogAdsStartupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ads_startup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAPTCHA: {
          if ("layout/dialog_captcha_0".equals(tag)) {
            return new DialogCaptchaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_captcha is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMCANCEL: {
          if ("layout/dialog_confirm_cancel_0".equals(tag)) {
            return new DialogConfirmCancelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMPHONELUCKYWHEEL: {
          if ("layout/dialog_confirm_phone_lucky_wheel_0".equals(tag)) {
            return new DialogConfirmPhoneLuckyWheelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_phone_lucky_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONGRATSLUCKYWHEEL: {
          if ("layout/dialog_congrats_lucky_wheel_0".equals(tag)) {
            return new DialogCongratsLuckyWheelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_congrats_lucky_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENTEROTPLOGINCONFERENCETV: {
          if ("layout/dialog_enter_otp_login_conference_tv_0".equals(tag)) {
            return new DialogEnterOtpLoginConferenceTvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enter_otp_login_conference_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHBOPROMOTION: {
          if ("layout/dialog_hbo_promotion_0".equals(tag)) {
            return new DialogHboPromotionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hbo_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            // The dialog_info tag produces AccountInfoBinding.
            return new AccountInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTINFO: {
          if ("layout/dialog_product_info_0".equals(tag)) {
            return new DialogProductInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMOTIONBANNER: {
          if ("layout/dialog_promotion_banner_0".equals(tag)) {
            return new DialogPromotionBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promotion_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMOTIONHTML: {
          if ("layout/dialog_promotion_html_0".equals(tag)) {
            return new DialogPromotionHtmlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promotion_html is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMOTIONIMAGE: {
          if ("layout/dialog_promotion_image_0".equals(tag)) {
            return new DialogPromotionImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promotion_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRPAYMENT: {
          if ("layout/dialog_qr_payment_0".equals(tag)) {
            return new DialogQrPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRCODEVNPTPAYVNPAY: {
          if ("layout/dialog_qrcode_vnptpay_vnpay_0".equals(tag)) {
            return new DialogQrcodeVnptpayVnpayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qrcode_vnptpay_vnpay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMINDERHTMLV2: {
          if ("layout/dialog_reminder_html_v2_0".equals(tag)) {
            return new DialogReminderHtmlV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminder_html_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMINDERIMAGEV2: {
          if ("layout/dialog_reminder_image_v2_0".equals(tag)) {
            return new DialogReminderImageV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminder_image_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOTECONNECTBYQRCODE: {
          if ("layout/dialog_remote_connect_by_qr_code_0".equals(tag)) {
            return new DialogRemoteConnectByQrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remote_connect_by_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOTECONNECTBYSECURITYCODE: {
          if ("layout/dialog_remote_connect_by_security_code_0".equals(tag)) {
            return new DialogRemoteConnectBySecurityCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remote_connect_by_security_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAMEDEVICE: {
          if ("layout/dialog_rename_device_0".equals(tag)) {
            return new DialogRenameDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESTARTAPPLICATION: {
          if ("layout/dialog_restart_application_0".equals(tag)) {
            return new DialogRestartApplicationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restart_application is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROLLUPCONFERENCE: {
          if ("layout/dialog_rollup_conference_0".equals(tag)) {
            return new DialogRollupConferenceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rollup_conference is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECURITY: {
          if ("layout/dialog_security_0".equals(tag)) {
            return new DialogSecurityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTAREAREGISTER: {
          if ("layout/dialog_select_area_register_0".equals(tag)) {
            return new DialogSelectAreaRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_area_register is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTDATESEARCHTOPUP: {
          if ("layout/dialog_select_date_search_topup_0".equals(tag)) {
            return new DialogSelectDateSearchTopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_date_search_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLEBUTTONFULLSCREEN: {
          if ("layout/dialog_single_button_full_screen_0".equals(tag)) {
            return new DialogSingleButtonFullScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_button_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLEBUTTONLQMB: {
          if ("layout/dialog_single_button_lqmb_0".equals(tag)) {
            return new DialogSingleButtonLqmbBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_button_lqmb is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLEBUTTONLQMBWEBVIEW: {
          if ("layout/dialog_single_button_lqmb_webview_0".equals(tag)) {
            return new DialogSingleButtonLqmbWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_button_lqmb_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLEBUTTONQRCODE: {
          // Checked before the plain layout tag. The two strings differ only in their folder part,
          // layout-v26 versus layout, so at most one of them can match. The layout-v26 folder
          // holds the variant Android picks on API level 26 and above.
          if ("layout-v26/dialog_single_button_qr_code_0".equals(tag)) {
            return new DialogSingleButtonQrCodeV26Binding(component, view);
          }
          // The default-folder variant of the same layout, used when the inflated view came from
          // layout rather than layout-v26.
          if ("layout/dialog_single_button_qr_code_0".equals(tag)) {
            return new DialogSingleButtonQrCodeBinding(component, view);
          }
          // Thrown only if neither the layout-v26 string nor the default string matches.
          throw new IllegalArgumentException("The tag for dialog_single_button_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSURVEY: {
          if ("layout/dialog_survey_0".equals(tag)) {
            return new DialogSurveyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSURVEYEXIT: {
          if ("layout/dialog_survey_exit_0".equals(tag)) {
            return new DialogSurveyExitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_survey_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHREEBUTTON: {
          if ("layout/dialog_three_button_0".equals(tag)) {
            return new DialogThreeButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_three_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWOBUTTONFULLSCREEN: {
          if ("layout/dialog_two_button_full_screen_0".equals(tag)) {
            return new DialogTwoButtonFullScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_button_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWOBUTTONLQMB: {
          if ("layout/dialog_two_button_lqmb_0".equals(tag)) {
            return new DialogTwoButtonLqmbBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_button_lqmb is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWOBUTTONQRCODE: {
          // As at id 40, the layout-v26 variant is checked first and gets its own V26 binding
          // class.
          if ("layout-v26/dialog_two_button_qr_code_0".equals(tag)) {
            return new DialogTwoButtonQrCodeV26Binding(component, view);
          }
          // The default variant gets the plain DialogTwoButtonQrCodeBinding.
          if ("layout/dialog_two_button_qr_code_0".equals(tag)) {
            return new DialogTwoButtonQrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_button_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWOBUTTONWITHWEBVIEW: {
          if ("layout/dialog_two_button_with_webview_0".equals(tag)) {
            return new DialogTwoButtonWithWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_button_with_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVOUCHER: {
          if ("layout/dialog_voucher_0".equals(tag)) {
            return new DialogVoucherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWARNINGSEARCHVOICE: {
          if ("layout/dialog_warning_search_voice_0".equals(tag)) {
            return new DialogWarningSearchVoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_warning_search_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTINFO: {
          if ("layout/fragment_account_info_0".equals(tag)) {
            // Id 50, the last case of this method. The class built carries a trailing 2 in its
            // name.
            return new FragmentAccountInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_info is invalid. Received: " + tag);
        }
      }
      // Reached only when the id has no case here. getDataBinder's arithmetic sends only ids 1 to
      // 50 to this method, and each of those has a case, so direct calls with other ids are the
      // way to get null.
      return null;
  }

  /**
   * Handles local ids 51 to 100, chosen when (id - 1) / 50 is 1. Every id in the range has a case.
   * A mismatched tag throws, and an id outside the range returns null.
   */
  public final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACCOUNTPROFILEDETAIL: {
          if ("layout/fragment_account_profile_detail_0".equals(tag)) {
            return new FragmentAccountProfileDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTPROFILELIST: {
          if ("layout/fragment_account_profile_list_0".equals(tag)) {
            return new FragmentAccountProfileListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_profile_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTPROFILEUSERGUIDE: {
          if ("layout/fragment_account_profile_user_guide_0".equals(tag)) {
            return new FragmentAccountProfileUserGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_profile_user_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEWDEVICEQRCODE: {
          if ("layout/fragment_add_new_device_qr_code_0".equals(tag)) {
            return new FragmentAddNewDeviceQrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_device_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEGRIDKIDSIMPLE: {
          if ("layout/fragment_base_grid_kid_simple_0".equals(tag)) {
            return new FragmentBaseGridKidSimpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_grid_kid_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEGRIDSIMPLE: {
          if ("layout/fragment_base_grid_simple_0".equals(tag)) {
            return new FragmentBaseGridSimpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_grid_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEHOMECONTENT: {
          if ("layout/fragment_base_home_content_0".equals(tag)) {
            return new FragmentBaseHomeContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_home_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASESEARCH: {
          if ("layout/fragment_base_search_0".equals(tag)) {
            return new FragmentBaseSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPACKAGESELECTNEWPACKAGE: {
          if ("layout/fragment_change_package_select_new_package_0".equals(tag)) {
            return new FragmentChangePackageSelectNewPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_package_select_new_package is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPACKAGESELECTPACKAGE: {
          if ("layout/fragment_change_package_select_package_0".equals(tag)) {
            return new FragmentChangePackageSelectPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_package_select_package is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPACKAGESELECTTIME: {
          if ("layout/fragment_change_package_select_time_0".equals(tag)) {
            return new FragmentChangePackageSelectTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_package_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELZEROHOME: {
          if ("layout/fragment_channel_zero_home_0".equals(tag)) {
            return new FragmentChannelZeroHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_zero_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDEXTRAPRODUCT: {
          if ("layout/fragment_child_extra_product_0".equals(tag)) {
            return new FragmentChildExtraProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_extra_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIPPARTITION: {
          if ("layout/fragment_clip_partition_0".equals(tag)) {
            return new FragmentClipPartitionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clip_partition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONSEARCH: {
          if ("layout/fragment_common_search_0".equals(tag)) {
            // The fragment_common_search tag yields SearchLayoutBinding.
            return new SearchLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFERENCETVHOME: {
          if ("layout/fragment_conference_tv_home_0".equals(tag)) {
            return new FragmentConferenceTvHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conference_tv_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGCHANNELSORTORDER: {
          if ("layout/fragment_config_channel_sort_order_0".equals(tag)) {
            return new FragmentConfigChannelSortOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_channel_sort_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGCHANNELSORTORDERDETAIL: {
          if ("layout/fragment_config_channel_sort_order_detail_0".equals(tag)) {
            return new FragmentConfigChannelSortOrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_channel_sort_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGCHANNELSORTORDERHOME: {
          if ("layout/fragment_config_channel_sort_order_home_0".equals(tag)) {
            return new FragmentConfigChannelSortOrderHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_channel_sort_order_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGCHANNELSORTORDERRESET: {
          if ("layout/fragment_config_channel_sort_order_reset_0".equals(tag)) {
            return new FragmentConfigChannelSortOrderResetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_channel_sort_order_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGENVIRONMENT: {
          if ("layout/fragment_config_environment_0".equals(tag)) {
            return new FragmentConfigEnvironmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_environment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMCLOSEAPPWITHADS: {
          if ("layout/fragment_confirm_close_app_with_ads_0".equals(tag)) {
            return new FragmentConfirmCloseAppWithAdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_close_app_with_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPAYMENTDIGILIFE: {
          if ("layout/fragment_confirm_payment_digilife_0".equals(tag)) {
            return new FragmentConfirmPaymentDigilifeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_payment_digilife is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPAYMENTHST: {
          if ("layout/fragment_confirm_payment_hst_0".equals(tag)) {
            return new FragmentConfirmPaymentHstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_payment_hst is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERSERVICE: {
          if ("layout/fragment_customer_service_0".equals(tag)) {
            return new FragmentCustomerServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGVNPTPAYQRCODE: {
          if ("layout/fragment_dialog_vnptpay_qr_code_0".equals(tag)) {
            return new FragmentDialogVnptpayQrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_vnptpay_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMCHOME: {
          if ("layout/fragment_emc_home_0".equals(tag)) {
            return new FragmentEmcHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emc_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMCSPLASHSCREEN: {
          if ("layout/fragment_emc_splash_screen_0".equals(tag)) {
            return new FragmentEmcSplashScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emc_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRAPACKAGEBASEFINISH: {
          if ("layout/fragment_extra_package_base_finish_0".equals(tag)) {
            return new FragmentExtraPackageBaseFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extra_package_base_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRAPACKAGEBASEINPUT: {
          if ("layout/fragment_extra_package_base_input_0".equals(tag)) {
            return new FragmentExtraPackageBaseInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extra_package_base_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRAPACKAGEBASEINTRO: {
          if ("layout/fragment_extra_package_base_intro_0".equals(tag)) {
            // The class built here carries a trailing 2 that the layout name lacks.
            return new FragmentExtraPackageBaseIntroBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extra_package_base_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRAPRODUCT: {
          if ("layout/fragment_extra_product_0".equals(tag)) {
            return new FragmentExtraProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extra_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRAPRODUCTHOME: {
          if ("layout/fragment_extra_product_home_0".equals(tag)) {
            return new FragmentExtraProductHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extra_product_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIMPLUSCHANGEINFO: {
          if ("layout/fragment_fimplus_change_info_0".equals(tag)) {
            return new FragmentFimplusChangeInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fimplus_change_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIMPLUSINFO: {
          if ("layout/fragment_fimplus_info_0".equals(tag)) {
            return new FragmentFimplusInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fimplus_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIMPLUSINPUTPHONEVERIFYCODE: {
          if ("layout/fragment_fimplus_input_phone_verify_code_0".equals(tag)) {
            return new FragmentFimplusInputPhoneVerifyCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fimplus_input_phone_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIMPLUSINTRO: {
          if ("layout/fragment_fimplus_intro_0".equals(tag)) {
            return new FragmentFimplusIntroBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fimplus_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIMPLUSPRODUCT: {
          if ("layout/fragment_fimplus_product_0".equals(tag)) {
            return new FragmentFimplusProductBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fimplus_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHPAYMENTPRODUCTHST: {
          if ("layout/fragment_finish_payment_product_hst_0".equals(tag)) {
            return new FragmentFinishPaymentProductHstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish_payment_product_hst is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHREGISTERMULTISCREENPRODUCT: {
          if ("layout/fragment_finish_register_multiscreen_product_0".equals(tag)) {
            // The tag for fragment_finish_register_multiscreen_product yields
            // PurchaseDialogBinding.
            return new PurchaseDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish_register_multiscreen_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHBOMOVIEPARITITION: {
          if ("layout/fragment_hbo_movie_paritition_0".equals(tag)) {
            // The tag checked here spells paritition, matching the resource name, while the
            // binding class spells partition. Renaming the layout would change the tag string.
            return new FragmentHboMoviePartitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hbo_movie_paritition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIDDENFEATURE: {
          if ("layout/fragment_hidden_feature_0".equals(tag)) {
            return new FragmentHiddenFeatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hidden_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEEXTRAPRODUCT: {
          if ("layout/fragment_home_extra_product_0".equals(tag)) {
            return new FragmentHomeExtraProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_extra_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEKID: {
          if ("layout/fragment_home_kid_0".equals(tag)) {
            return new FragmentHomeKidBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_kid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIDSEARCH: {
          if ("layout/fragment_kid_search_0".equals(tag)) {
            return new FragmentKidSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kid_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINNORMAL: {
          if ("layout/fragment_login_normal_0".equals(tag)) {
            // The fragment_login_normal tag yields LoginBinding, the last case of this method at
            // id 100.
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_normal is invalid. Received: " + tag);
        }
      }
      // Null only for an id this switch lacks. Routing from getDataBinder passes only ids 51 to
      // 100, all of which have cases.
      return null;
  }

  /**
   * Handles local ids 101 to 150, chosen when (id - 1) / 50 is 2. It has one case for each of the
   * fifty ids, and a mismatched tag throws IllegalArgumentException.
   */
  public final ViewDataBinding createBindingForLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOGINOLD: {
          if ("layout/fragment_login_old_0".equals(tag)) {
            return new FragmentLoginOldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_old is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINOTP: {
          if ("layout/fragment_login_otp_0".equals(tag)) {
            return new FragmentLoginOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASSWORD: {
          if ("layout/fragment_login_password_0".equals(tag)) {
            return new FragmentLoginPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINV2: {
          if ("layout/fragment_login_v2_0".equals(tag)) {
            return new FragmentLoginV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEDEVICE: {
          if ("layout/fragment_manage_device_0".equals(tag)) {
            return new FragmentManageDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENULEFT: {
          if ("layout/fragment_menu_left_0".equals(tag)) {
            return new FragmentMenuLeftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_left is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEDETAIL: {
          if ("layout/fragment_movie_detail_0".equals(tag)) {
            // The fragment_movie_detail tag yields MovieDetailBinding.
            return new MovieDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEPARITITION: {
          if ("layout/fragment_movie_paritition_0".equals(tag)) {
            // As at id 93, the tag keeps the resource's paritition spelling.
            return new FragmentMoviePartitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_paritition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTISCREENPRODUCTLIST: {
          if ("layout/fragment_multiscreen_product_list_0".equals(tag)) {
            return new FragmentMultiscreenProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiscreen_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNCTMAIN: {
          if ("layout/fragment_nct_main_0".equals(tag)) {
            return new FragmentNctMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nct_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONCONTAINER: {
          if ("layout/fragment_notification_container_0".equals(tag)) {
            return new FragmentNotificationContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
          if ("layout/fragment_notification_detail_0".equals(tag)) {
            return new FragmentNotificationDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONHOME: {
          if ("layout/fragment_notification_home_0".equals(tag)) {
            return new FragmentNotificationHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGEHST: {
          if ("layout/fragment_package_hst_0".equals(tag)) {
            return new FragmentPackageHstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_hst is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGEMYTV: {
          if ("layout/fragment_package_my_tv_0".equals(tag)) {
            return new FragmentPackageMyTvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_my_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_play_list_0".equals(tag)) {
            return new FragmentPlayListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAIL: {
          if ("layout/fragment_play_list_detail_0".equals(tag)) {
            return new FragmentPlayListDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_list_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERCHANNELZEROSIMPLE: {
          if ("layout/fragment_player_channel_zero_simple_0".equals(tag)) {
            return new FragmentPlayerChannelZeroSimpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_channel_zero_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERTRAILER: {
          if ("layout/fragment_player_trailer_0".equals(tag)) {
            return new FragmentPlayerTrailerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_trailer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTPAYMENTCHANNELSHST: {
          if ("layout/fragment_product_payment_channels_hst_0".equals(tag)) {
            return new FragmentProductPaymentChannelsHstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_payment_channels_hst is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTPRICESHST: {
          if ("layout/fragment_product_prices_hst_0".equals(tag)) {
            return new FragmentProductPricesHstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_prices_hst is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONINTRO: {
          if ("layout/fragment_promotion_intro_0".equals(tag)) {
            return new FragmentPromotionIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODEVNPTPAYDIGILIFE: {
          if ("layout/fragment_qrcode_vnptpay_digilife_0".equals(tag)) {
            return new FragmentQrcodeVnptpayDigilifeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode_vnptpay_digilife is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODEVNPTPAYHST: {
          if ("layout/fragment_qrcode_vnptpay_hst_0".equals(tag)) {
            return new FragmentQrcodeVnptpayHstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode_vnptpay_hst is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERPRODUCTHSTENTEROTP: {
          if ("layout/fragment_register_product_hst_enter_otp_0".equals(tag)) {
            return new FragmentRegisterProductHstEnterOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_product_hst_enter_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEDEVICE: {
          if ("layout/fragment_remote_device_0".equals(tag)) {
            return new FragmentRemoteDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHTOPUP: {
          if ("layout/fragment_search_topup_0".equals(tag)) {
            return new FragmentSearchTopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCARDTYPE: {
          if ("layout/fragment_select_card_type_0".equals(tag)) {
            // The fragment_select_card_type tag yields RecyclerScreenBinding.
            return new RecyclerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_card_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTMULTISCREENPRODUCT: {
          if ("layout/fragment_select_multiscreen_product_0".equals(tag)) {
            return new FragmentSelectMultiscreenProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_multiscreen_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPAYMENTCHANNEL: {
          if ("layout/fragment_select_payment_channel_0".equals(tag)) {
            return new FragmentSelectPaymentChannelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_payment_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPAYMENTCHANNELENTEROTPDIGILIFE: {
          if ("layout/fragment_select_payment_channel_enter_otp_digilife_0".equals(tag)) {
            // This OTP-entry layout's tag yields NumberInputBinding.
            return new NumberInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_payment_channel_enter_otp_digilife is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPAYMENTMETHOD: {
          if ("layout/fragment_select_payment_method_0".equals(tag)) {
            return new FragmentSelectPaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHSCREEN: {
          if ("layout/fragment_splash_screen_0".equals(tag)) {
            return new FragmentSplashScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORTSCHEDULE: {
          if ("layout/fragment_sport_schedule_0".equals(tag)) {
            // The fragment_sport_schedule tag yields CategoryRankingBinding.
            return new CategoryRankingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTHOME: {
          if ("layout/fragment_support_home_0".equals(tag)) {
            return new FragmentSupportHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURVEY: {
          if ("layout/fragment_survey_0".equals(tag)) {
            return new FragmentSurveyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURVEYWITHADS: {
          if ("layout/fragment_survey_with_ads_0".equals(tag)) {
            return new FragmentSurveyWithAdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey_with_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSANDSERVICE: {
          if ("layout/fragment_terms_and_service_0".equals(tag)) {
            return new FragmentTermsAndServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHUMBLIST: {
          if ("layout/fragment_thumblist_0".equals(tag)) {
            return new FragmentThumblistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thumblist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONHISTORY: {
          if ("layout/fragment_transaction_history_0".equals(tag)) {
            // The fragment_transaction_history tag yields LoadingListBinding.
            return new LoadingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVINAPHONEPAYFINISH: {
          if ("layout/fragment_vinaphone_pay_finish_0".equals(tag)) {
            return new FragmentVinaphonePayFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vinaphone_pay_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVNPHONEPLUS: {
          if ("layout/fragment_vnphone_plus_0".equals(tag)) {
            return new FragmentVnphonePlusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vnphone_plus is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCOUNTPROFILEITEMAVATAR: {
          if ("layout/layout_account_profile_item_avatar_0".equals(tag)) {
            return new LayoutAccountProfileItemAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_account_profile_item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMTOAST: {
          if ("layout/layout_custom_toast_0".equals(tag)) {
            return new LayoutCustomToastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENVIRONMENT: {
          if ("layout/layout_environment_0".equals(tag)) {
            return new LayoutEnvironmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_environment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMACCOUNTINFO: {
          if ("layout/layout_item_account_info_0".equals(tag)) {
            return new LayoutItemAccountInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMACCOUNTPROFILE: {
          if ("layout/layout_item_account_profile_0".equals(tag)) {
            return new LayoutItemAccountProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_account_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMACCOUNTPROFILEADD: {
          if ("layout/layout_item_account_profile_add_0".equals(tag)) {
            return new LayoutItemAccountProfileAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_account_profile_add is invalid. Received: " + tag);
        }
      }
      // Null only for an id missing from this switch, which ids 101 to 150 routed by getDataBinder
      // are not.
      return null;
  }

  /**
   * Handles local ids 151 to 200, chosen when (id - 1) / 50 is 3. It includes the one case whose
   * binding constructor takes a View array instead of a single View.
   */
  public final ViewDataBinding createBindingForLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTITEMACCOUNTPROFILEFAVOURITE: {
          if ("layout/layout_item_account_profile_favourite_0".equals(tag)) {
            return new LayoutItemAccountProfileFavouriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_account_profile_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMADDCONTENTPLAYLIST: {
          if ("layout/layout_item_add_content_playlist_0".equals(tag)) {
            return new LayoutItemAddContentPlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_add_content_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMAPPLICATION: {
          if ("layout/layout_item_application_0".equals(tag)) {
            return new LayoutItemApplicationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_application is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMAREAREGISTER: {
          if ("layout/layout_item_area_register_0".equals(tag)) {
            return new LayoutItemAreaRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_area_register is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCATE: {
          if ("layout/layout_item_cate_0".equals(tag)) {
            return new LayoutItemCateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_cate is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCHANNELCATEINPLAYER: {
          if ("layout/layout_item_channel_cate_in_player_0".equals(tag)) {
            return new LayoutItemChannelCateInPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_cate_in_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCHANNELCONFIGSORTORDER: {
          if ("layout/layout_item_channel_config_sort_order_0".equals(tag)) {
            return new LayoutItemChannelConfigSortOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_config_sort_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCHANNELGRID: {
          if ("layout/layout_item_channel_grid_0".equals(tag)) {
            return new LayoutItemChannelGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCHANNELINCOLUMN: {
          if ("layout/layout_item_channel_in_column_0".equals(tag)) {
            // The layout_item_channel_in_column tag yields ChannelLogoBinding.
            return new ChannelLogoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_in_column is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCHANNELKIDROW: {
          if ("layout/layout_item_channel_kid_row_0".equals(tag)) {
            return new LayoutItemChannelKidRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_kid_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCLIPPARTITION: {
          if ("layout/layout_item_clip_partition_0".equals(tag)) {
            return new LayoutItemClipPartitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_clip_partition is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCLIPSUGGESTION: {
          if ("layout/layout_item_clip_suggestion_0".equals(tag)) {
            return new LayoutItemClipSuggestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_clip_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCONTENTCHANNELZERO: {
          if ("layout/layout_item_content_channel_zero_0".equals(tag)) {
            return new LayoutItemContentChannelZeroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_content_channel_zero is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCONTENTGRID: {
          if ("layout/layout_item_content_grid_0".equals(tag)) {
            return new LayoutItemContentGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_content_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCONTENTIMAGEROW: {
          if ("layout/layout_item_content_image_row_0".equals(tag)) {
            return new LayoutItemContentImageRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_content_image_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCONTENTPLAYLIST: {
          if ("layout/layout_item_content_play_list_0".equals(tag)) {
            return new LayoutItemContentPlayListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_content_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCONTENTVIEW: {
          if ("layout/layout_item_content_view_0".equals(tag)) {
            // LayoutItemContentViewBinding is built from a View array, so the single view is
            // wrapped in a one-element array. The View[] overload of getDataBinder passes its
            // array through unchanged for the same layout.
            return new LayoutItemContentViewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_item_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMDEVICE: {
          if ("layout/layout_item_device_0".equals(tag)) {
            return new LayoutItemDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMDEVICEINFO: {
          if ("layout/layout_item_device_info_0".equals(tag)) {
            return new LayoutItemDeviceInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMEPGCATE: {
          if ("layout/layout_item_epg_cate_0".equals(tag)) {
            return new LayoutItemEpgCateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_epg_cate is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMEPGDATE: {
          if ("layout/layout_item_epg_date_0".equals(tag)) {
            return new LayoutItemEpgDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_epg_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMEXTRAPACKAGE: {
          if ("layout/layout_item_extra_package_0".equals(tag)) {
            // The layout_item_extra_package tag yields TitleImageBinding.
            return new TitleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_extra_package is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFIMPLUSPRODUCT: {
          if ("layout/layout_item_fimplus_product_0".equals(tag)) {
            return new LayoutItemFimplusProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_fimplus_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMGROUP: {
          if ("layout/layout_item_group_0".equals(tag)) {
            return new LayoutItemGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMGUIDE: {
          if ("layout/layout_item_guide_0".equals(tag)) {
            return new LayoutItemGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMHOMEKIDROW: {
          if ("layout/layout_item_home_kid_row_0".equals(tag)) {
            return new LayoutItemHomeKidRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_home_kid_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMINCHANNELROW: {
          if ("layout/layout_item_in_channel_row_0".equals(tag)) {
            return new LayoutItemInChannelRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_in_channel_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMINCONFERENCETV: {
          if ("layout/layout_item_in_conference_tv_0".equals(tag)) {
            return new LayoutItemInConferenceTvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_in_conference_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMINCONTENTHORIZONTALROW: {
          if ("layout/layout_item_in_content_horizontal_row_0".equals(tag)) {
            return new LayoutItemInContentHorizontalRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_in_content_horizontal_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMINCONTENTVERTICALROW: {
          if ("layout/layout_item_in_content_vertical_row_0".equals(tag)) {
            return new LayoutItemInContentVerticalRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_in_content_vertical_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMINHOMEPAGECHANNELROW: {
          if ("layout/layout_item_in_homepage_channel_row_0".equals(tag)) {
            return new LayoutItemInHomepageChannelRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_in_homepage_channel_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMINHOMEPAGEHORIZONTALROW: {
          if ("layout/layout_item_in_homepage_horizontal_row_0".equals(tag)) {
            return new LayoutItemInHomepageHorizontalRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_in_homepage_horizontal_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMINHOMEPAGEVERTICALROW: {
          if ("layout/layout_item_in_homepage_vertical_row_0".equals(tag)) {
            return new LayoutItemInHomepageVerticalRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_in_homepage_vertical_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMENULEFT: {
          if ("layout/layout_item_menu_left_0".equals(tag)) {
            return new LayoutItemMenuLeftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_menu_left is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMENULEFTKID: {
          if ("layout/layout_item_menu_left_kid_0".equals(tag)) {
            return new LayoutItemMenuLeftKidBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_menu_left_kid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMOVIEDETAILPARTITION: {
          if ("layout/layout_item_movie_detail_partition_0".equals(tag)) {
            return new LayoutItemMovieDetailPartitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_movie_detail_partition is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMOVIEGRID: {
          if ("layout/layout_item_movie_grid_0".equals(tag)) {
            return new LayoutItemMovieGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_movie_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMOVIEMENULEFT: {
          if ("layout/layout_item_movie_menu_left_0".equals(tag)) {
            return new LayoutItemMovieMenuLeftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_movie_menu_left is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMOVIEPARTITION: {
          if ("layout/layout_item_movie_partition_0".equals(tag)) {
            return new LayoutItemMoviePartitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_movie_partition is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMOVIERELATED: {
          if ("layout/layout_item_movie_related_0".equals(tag)) {
            return new LayoutItemMovieRelatedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_movie_related is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMULTISCREENPRODUCT: {
          if ("layout/layout_item_multi_screen_product_0".equals(tag)) {
            return new LayoutItemMultiScreenProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_multi_screen_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMULTISCREENPRODUCTV2: {
          if ("layout/layout_item_multi_screen_product_v2_0".equals(tag)) {
            return new LayoutItemMultiScreenProductV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_multi_screen_product_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMNOTIFICATION: {
          if ("layout/layout_item_notification_0".equals(tag)) {
            return new LayoutItemNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMNOTIFICATIONOLD: {
          if ("layout/layout_item_notification_old_0".equals(tag)) {
            return new LayoutItemNotificationOldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_notification_old is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMOPTIONSURVEY: {
          if ("layout/layout_item_option_survey_0".equals(tag)) {
            return new LayoutItemOptionSurveyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_option_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPACKAGE: {
          if ("layout/layout_item_package_0".equals(tag)) {
            return new LayoutItemPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_package is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPACKAGEEXTRA: {
          if ("layout/layout_item_package_extra_0".equals(tag)) {
            return new LayoutItemPackageExtraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_package_extra is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPACKAGEHST: {
          if ("layout/layout_item_package_hst_0".equals(tag)) {
            return new LayoutItemPackageHstBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_package_hst is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPACKAGEMYTV: {
          if ("layout/layout_item_package_mytv_0".equals(tag)) {
            return new LayoutItemPackageMytvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_package_mytv is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPACKAGETIME: {
          if ("layout/layout_item_package_time_0".equals(tag)) {
            return new LayoutItemPackageTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_package_time is invalid. Received: " + tag);
        }
      }
      // Null only for an id this switch lacks. Routed ids 151 to 200 all have cases.
      return null;
  }

  /**
   * Handles local ids 201 to 250, chosen when (id - 1) / 50 is 4. There is one case per id, each
   * with a single accepted tag.
   */
  public final ViewDataBinding createBindingForLayouts201To250(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTITEMPARTITIONINPLAYER: {
          if ("layout/layout_item_partition_in_player_0".equals(tag)) {
            return new LayoutItemPartitionInPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_partition_in_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPAYMENTCARDTYPE: {
          if ("layout/layout_item_payment_card_type_0".equals(tag)) {
            return new LayoutItemPaymentCardTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_payment_card_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPLAYLIST: {
          if ("layout/layout_item_play_list_0".equals(tag)) {
            return new LayoutItemPlayListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPRODUCTDIGILIFE: {
          if ("layout/layout_item_product_digilife_0".equals(tag)) {
            return new LayoutItemProductDigilifeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_product_digilife is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPRODUCTNORMAL: {
          if ("layout/layout_item_product_normal_0".equals(tag)) {
            return new LayoutItemProductNormalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_product_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPRODUCTPAYMENTCHANNELHST: {
          if ("layout/layout_item_product_payment_channel_hst_0".equals(tag)) {
            return new LayoutItemProductPaymentChannelHstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_product_payment_channel_hst is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPRODUCTPRICESHST: {
          if ("layout/layout_item_product_prices_hst_0".equals(tag)) {
            return new LayoutItemProductPricesHstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_product_prices_hst is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMQUALITY: {
          if ("layout/layout_item_quality_0".equals(tag)) {
            return new LayoutItemQualityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMROWHBODETAIL: {
          if ("layout/layout_item_row_hbo_detail_0".equals(tag)) {
            return new LayoutItemRowHboDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_row_hbo_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSCHEDULEINPLAYER: {
          if ("layout/layout_item_schedule_in_player_0".equals(tag)) {
            return new LayoutItemScheduleInPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_schedule_in_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSEARCHCATE: {
          if ("layout/layout_item_search_cate_0".equals(tag)) {
            return new LayoutItemSearchCateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_search_cate is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSEARCHCATEKID: {
          if ("layout/layout_item_search_cate_kid_0".equals(tag)) {
            return new LayoutItemSearchCateKidBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_search_cate_kid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSEARCHSUGGESTION: {
          if ("layout/layout_item_search_suggestion_0".equals(tag)) {
            return new LayoutItemSearchSuggestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_search_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSEASON: {
          if ("layout/layout_item_season_0".equals(tag)) {
            return new LayoutItemSeasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_season is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSERVICE: {
          if ("layout/layout_item_service_0".equals(tag)) {
            return new LayoutItemServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSINGLEOPTION: {
          if ("layout/layout_item_single_option_0".equals(tag)) {
            return new LayoutItemSingleOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_single_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSPORTRANKING: {
          if ("layout/layout_item_sport_ranking_0".equals(tag)) {
            return new LayoutItemSportRankingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_sport_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSPORTSCHEDULE: {
          if ("layout/layout_item_sport_schedule_0".equals(tag)) {
            return new LayoutItemSportScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_sport_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSUPPORT: {
          if ("layout/layout_item_support_0".equals(tag)) {
            return new LayoutItemSupportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_support is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSURVEY: {
          if ("layout/layout_item_survey_0".equals(tag)) {
            return new LayoutItemSurveyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTHUMBNAIL: {
          if ("layout/layout_item_thumbnail_0".equals(tag)) {
            return new LayoutItemThumbnailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTRANSACTIONHISTORY: {
          if ("layout/layout_item_transaction_history_0".equals(tag)) {
            return new LayoutItemTransactionHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMVOTINGQUESTIONIMAGE: {
          if ("layout/layout_item_voting_question_image_0".equals(tag)) {
            return new LayoutItemVotingQuestionImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_voting_question_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMVOTINGQUESTIONTEXT: {
          if ("layout/layout_item_voting_question_text_0".equals(tag)) {
            return new LayoutItemVotingQuestionTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_voting_question_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKEYBOARDVOTING: {
          if ("layout/layout_keyboard_voting_0".equals(tag)) {
            return new LayoutKeyboardVotingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_keyboard_voting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOVIESHORTDETAIL: {
          if ("layout/layout_movie_short_detail_0".equals(tag)) {
            return new LayoutMovieShortDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_movie_short_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYERCONTROLLER: {
          if ("layout/layout_player_controller_0".equals(tag)) {
            return new LayoutPlayerControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYERKIDCONTROLLER: {
          if ("layout/layout_player_kid_controller_0".equals(tag)) {
            return new LayoutPlayerKidControllerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_kid_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYERSUGGESTION: {
          if ("layout/layout_player_suggestion_0".equals(tag)) {
            return new LayoutPlayerSuggestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESS: {
          if ("layout/layout_progress_0".equals(tag)) {
            return new LayoutProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGION: {
          if ("layout/layout_region_0".equals(tag)) {
            return new LayoutRegionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_region is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROW09: {
          if ("layout/layout_row_0_9_0".equals(tag)) {
            // The expected tag is layout/layout_row_0_9_0. The layout name's own _0_9 is followed
            // by the _0 suffix that every tag in this class carries.
            return new LayoutRow09Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_0_9 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROW09SPECIALS: {
          if ("layout/layout_row_0_9_specials_0".equals(tag)) {
            return new LayoutRow09SpecialsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_0_9_specials is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWAZ: {
          if ("layout/layout_row_a_z_0".equals(tag)) {
            return new LayoutRowAZBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_a_z is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWCATE: {
          if ("layout/layout_row_cate_0".equals(tag)) {
            return new LayoutRowCateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_cate is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWCONTENT: {
          if ("layout/layout_row_content_0".equals(tag)) {
            return new LayoutRowContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWCONTENTCHANNEL: {
          if ("layout/layout_row_content_channel_0".equals(tag)) {
            return new LayoutRowContentChannelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_content_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWCONTENTIMAGE: {
          if ("layout/layout_row_content_image_0".equals(tag)) {
            return new LayoutRowContentImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_content_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWCONTENTKID: {
          if ("layout/layout_row_content_kid_0".equals(tag)) {
            return new LayoutRowContentKidBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_content_kid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWCONTENTVERTICAL: {
          if ("layout/layout_row_content_vertical_0".equals(tag)) {
            return new LayoutRowContentVerticalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_content_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWEMAIL: {
          if ("layout/layout_row_email_0".equals(tag)) {
            return new LayoutRowEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_email is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWGOTOTOP: {
          if ("layout/layout_row_go_to_top_0".equals(tag)) {
            return new LayoutRowGoToTopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_go_to_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWHOMEPAGE: {
          if ("layout/layout_row_homepage_0".equals(tag)) {
            return new LayoutRowHomepageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWITEMIMAGE: {
          if ("layout/layout_row_item_image_0".equals(tag)) {
            return new LayoutRowItemImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEWITHICON: {
          if ("layout/layout_title_with_icon_0".equals(tag)) {
            return new LayoutTitleWithIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_with_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWCOUNT: {
          if ("layout/layout_view_count_0".equals(tag)) {
            return new LayoutViewCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_count is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOTING: {
          if ("layout/layout_voting_0".equals(tag)) {
            return new LayoutVotingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_voting is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONDETAILV2: {
          if ("layout/notification_detail_v2_0".equals(tag)) {
            return new NotificationDetailV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_detail_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONDETAILV2SCALESCREENIMAGE: {
          if ("layout/notification_detail_v2_scale_screen_image_0".equals(tag)) {
            return new NotificationDetailV2ScaleScreenImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_detail_v2_scale_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONDETAILV2SCALESCREENTEXT: {
          if ("layout/notification_detail_v2_scale_screen_text_0".equals(tag)) {
            return new NotificationDetailV2ScaleScreenTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_detail_v2_scale_screen_text is invalid. Received: " + tag);
        }
      }
      // Null only for an id outside 201 to 250, which getDataBinder does not send here.
      return null;
  }

  /**
   * Handles the seven remaining local ids, 251 to 257, chosen when (id - 1) / 50 is 5. 257 is the
   * highest id in the lookup table.
   */
  public final ViewDataBinding createBindingForLayouts251To257(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_PAIRDETAIL: {
          if ("layout/pair_detail_0".equals(tag)) {
            // The pair_detail tag builds PairDetailBinding, while the pair_detail_qrcode case
            // below builds PairDetailBindingImpl. The two layouts get different classes.
            return new PairDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pair_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRDETAILQRCODE: {
          if ("layout/pair_detail_qrcode_0".equals(tag)) {
            // The pair_detail_qrcode tag yields PairDetailBindingImpl.
            return new PairDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pair_detail_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINPUT: {
          if ("layout/pair_input_0".equals(tag)) {
            return new PairInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pair_input is invalid. Received: " + tag);
        }
        case  LAYOUT_REMINDERNOTIFICATION: {
          if ("layout/reminder_notification_0".equals(tag)) {
            return new ReminderNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reminder_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_SMALLNOTIFICATION: {
          if ("layout/small_notification_0".equals(tag)) {
            return new SmallNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for small_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTNOTIFICATION: {
          if ("layout/toast_notification_0".equals(tag)) {
            return new ToastNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIALWARNINGNOTIFICATION: {
          if ("layout/trial_warning_notification_0".equals(tag)) {
            return new TrialWarningNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trial_warning_notification is invalid. Received: " + tag);
        }
      }
      // Null only for an id outside 251 to 257.
      return null;
  }

  /**
   * Entry point for a layout inflated into a single root view. It translates the resource id,
   * checks the root's tag, and routes to the switch method for the id's block of fifty. It returns
   * null for resource ids absent from the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that is not in the table. Because every
    // stored value is between 1 and 257, a result of 0 means the layout is unknown to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip all tag handling and fall through to return null, so a view without a
    // tag does not throw when its layout is not listed here.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the resource path string the switch cases compare against. It
      // is read once and passed to whichever method handles the id.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with RuntimeException, before any switch
        // method runs, rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 ids per method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: id 19 gives (19 - 1) / 50 = 0, so the dialog_info case in the first method
      // handles it.
      if(methodIndex == 0) {
        return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Example: id 91 gives 90 / 50 = 1, so createBindingForLayouts51To100 handles it.
      if(methodIndex == 1) {
        return createBindingForLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Example: id 129 gives 128 / 50 = 2, so the third method handles it.
      if(methodIndex == 2) {
        return createBindingForLayouts101To150(component, view, localizedLayoutId, tag);
      }
      // Example: id 167 gives 166 / 50 = 3, so the fourth method wraps the view in an array.
      if(methodIndex == 3) {
        return createBindingForLayouts151To200(component, view, localizedLayoutId, tag);
      }
      // Example: id 232 gives 231 / 50 = 4, so the fifth method handles it.
      if(methodIndex == 4) {
        return createBindingForLayouts201To250(component, view, localizedLayoutId, tag);
      }
      // Example: id 257 gives 256 / 50 = 5, the largest index the table can produce.
      if(methodIndex == 5) {
        return createBindingForLayouts251To257(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts. It would also be reached for a methodIndex above 5, which would
    // need a local id above 257.
    return null;
  }

  /**
   * Entry point for a layout inflated into several root views. Only layout_item_content_view has a
   * case here, so other known layouts return null, though a tag-less first view still throws
   * first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, which also keeps views[0] below from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view overload, with 0 meaning the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The tags of the other views in the array are not
      // checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first view has no tag throws
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // No block arithmetic here. The single case is matched directly, and any other local id
      // leaves the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTITEMCONTENTVIEW: {
          if ("layout/layout_item_content_view_0".equals(tag)) {
            // The whole array goes to the constructor, the same constructor the single-view path
            // reaches with a one-element array.
            return new LayoutItemContentViewBinding(component, views);
          }
          // Thrown when the first view's tag is not the exact string for layout_item_content_view.
          throw new IllegalArgumentException("The tag for layout_item_content_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for known layouts other than layout_item_content_view.
    return null;
  }
}
