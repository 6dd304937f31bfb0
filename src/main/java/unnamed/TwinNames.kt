/*
 * Gives classes held elsewhere in the tree extra names, so code written against either name
 * compiles to the same type. A typealias makes no new type, so values pass between the two names
 * without conversion, and a change to the target class reaches every alias. Several targets carry
 * many aliases, grouped below by screen or area.
 */
package unnamed

// One thing under two names: the second name points at the class the tree holds in full.

typealias AppStorage = SurveyPreferences
/**
 * AppConfigStore also answers to ServerConfigStore, AuthenManager, AuthenData and AppConfig below;
 * all five name one class, so a member reached through one name is the same under the others.
 */
typealias ApiConfig = AppConfigStore
typealias ChannelCateCache = ChannelManager
/**
 * UserProfileCache is also ProfileObj and UserProfileStore further down.
 */
typealias ProfileManager = UserProfileCache
typealias RetrofitFactory = ApiClientFactory
typealias LoadingType = LoadingStyle
typealias ScreenType = ScreenName
typealias ApiConfig2 = ApiPaths
typealias ProfileEndpoint = ApiPath
/**
 * DebugLog2 also stands behind LogUtil and AppLog.
 */
typealias AppLogger = DebugLog2
typealias ApiUrlConfig = EnvironmentHolder
typealias BaseRepository = RepositoryImpl
/**
 * A generic alias forwards its type parameter unchanged: ErrorView of X is exactly BaseView of X.
 */
typealias ErrorView<P> = BaseView<P>
typealias AuthenRepository = AccountProfileRepository2
typealias FieldMapParams = NonEmptyStringMap
typealias BaseFragment = ScreenTrackingFragment
typealias IFragmentBehaviour = Screen
typealias LogBehaviourTracker = LogBehaviourHelper
typealias LogBehaviourRepository = LogSender
typealias NotificationDispatcher = LinkHandler
typealias ResponseErrorCode = ErrorCode
typealias ScreenContext = ScreenTrackingFragment
/**
 * AppDialogFragment has five aliases in this file, with BaseFragment2, BaseFragment4 and
 * BaseDialog, so a type check against any of them matches every AppDialogFragment.
 */
typealias BaseDialogFragment = AppDialogFragment
typealias ActionDialogFragment = AppDialogFragment
typealias BaseFragment2 = AppDialogFragment
// EMC mode
typealias EnvironmentHelper = EnvironmentHolder
typealias HomeServiceAdapter = HomepageServiceAdapter
typealias ExtraSupportFragment = DeviceInfoFragment
typealias MessageDialog2 = MessageDialog
/**
 * AppUtils carries five names here (also FragmentTagUtils, LiveStatusUtils, PlayServicesHelper and
 * ShortUrlBuilder); the alias chosen says nothing about which members a call uses.
 */
typealias BillNumberGenerator = AppUtils
typealias DeviceUtils2 = DisplayUtils
typealias LogBehaviourApi = LogRepositoryImpl
typealias PlayerType = ContentType3
typealias LogUtil = DebugLog2
/**
 * Type parameters keep their order: BasePresenterImpl of P and V is BasePresenterImplV2 with the
 * same P and V.
 */
typealias BasePresenterImpl<P, V> = BasePresenterImplV2<P, V>
/**
 * The alias includes the nullable mark, so a ResponseData value may be null and must be checked
 * before use.
 */
typealias ResponseData = JsonObject?
typealias UsersLoginInfo = JsonArray
typealias MenuType = ServiceType
typealias ServiceLauncher = ServiceNavigator
typealias LuckyWheelRepository = LuckyWheelApi
typealias UrlDecryptor = ContentUrlBuilder
typealias ToastNotificationDialog = SmallNotificationDialogFragment
typealias FullDescNotificationDialog = NotificationDetailDialog
typealias ProductNotificationDialog = NotificationDetailDialog
typealias QuickNotificationDialog = NotificationDetailDialog2
typealias CommonSearchFragment = SearchFragment
typealias TvodFragment = TvodProgramGuideFragment
typealias VodHomeFragment = ServiceFragment
typealias FimPlusSettingFragment = SupportHomeFragment
typealias TimeUtils = DisplayUtils
typealias FragmentTagUtils = AppUtils
typealias ServerConfigStore = AppConfigStore
typealias BaseFragment4 = AppDialogFragment
typealias PairingManager = RemotePairingManager
typealias HomeTabFragment = HomeKidFragment
typealias PlayerFragment = BasePlayerFragment
typealias VodRowAdapter = ContentRowAdapter
typealias PosterLayout = ItemType
typealias LiveStatusUtils = AppUtils
typealias KeyboardDialogFragment = KeyBoardDialog
typealias KeyboardListener = KeyboardCallback
typealias AuthenManager = AppConfigStore
typealias AuthenData = AppConfigStore
typealias SessionStorage = SurveyPreferences
typealias PlayServicesHelper = AppUtils
/**
 * Names the nested callback interface without its outer class prefix.
 */
typealias MessageDialogCallback = MessageDialog.MessageDialogCallback
typealias DimensionUtils = DisplayUtils
typealias PlaceholderBinding = ItemPlaceholderBinding
typealias SearchHistoryManager = HistoryStore
typealias KeyboardMapping = KeyLetterMapping
typealias GetKeyCode = KeyLetterMapping
typealias InstallAppDialog = AppKeyPopupFragment
typealias ContentPlaybackRouter = ContentPlayer
typealias ProfileObj = UserProfileCache
typealias FragmentCommonSearchBinding = SearchLayoutBaseBinding
typealias Service = ApiService
// video on demand: service homes, lists, details, players
typealias HomeVodRepository = CommonVodRepositoryImpl
typealias GiftCodeHelper = GiftCodeHandler
typealias UserProfileStore = UserProfileCache
typealias ChannelComparator = ChannelOrderComparator
// the live player and the player base
typealias DrmAction = ActionType
typealias DrmTodayAction = ActionType
typealias PingConfig = DrmTodayRepository
typealias DrmTodayEndPoint = CslCommand
typealias DrmTodayStatusCode = DrmErrorCode
typealias ResponseCallback = ChannelRepository
typealias ChannelRepositoryImpl = ResponseCallbackImpl
typealias UrlBuilder = ContentUrlBuilder
typealias ShortUrlBuilder = AppUtils
typealias TvodHelper = TvodScheduleController
typealias ChannelListHelper = ChannelListPanel
typealias ChannelColumnAdapter = ChannelListAdapter
/**
 * A function of this same name, below, builds a ContentRowAdapter fixed to the CHANNEL_KID item
 * type.
 */
typealias ChannelKidRowAdapter = ContentRowAdapter
typealias SubtitleTrackSelectionHelper = TrackSelectionHelper2
/**
 * Internal, so the alias can be used only inside this module.
 */
internal typealias TrackSelectionAdapter = TrackAdapter
typealias SeekThumbnailItem = ThumbnailItem
typealias SpeedSelectDialog = SpeedSeekDialog
typealias AppConfig = AppConfigStore
typealias StorageUtils = SurveyPreferences

/** The kids' channel row: the content row in its CHANNEL_KID form. */
fun ChannelKidRowAdapter(
    context: android.content.Context,
    listener: (rowInfo: vn.brivinia.mytvb2c.data.models.HomeVodModelV2?, row: Int, position: Int, item: vn.privavel.b2c.androidtv.common.model.ContentModel.Data) -> Unit,
    focusListener: ((view: android.view.View) -> Unit)? = null
) = ContentRowAdapter(context, ItemType.CHANNEL_KID.value, listener, focusListener)
/**
 * Both aliases are plain java.lang.Exception: catching AdException or AdsEventException catches
 * every Exception, not only those from ads.
 */
typealias AdException = java.lang.Exception
typealias AdsEventException = java.lang.Exception
typealias BaseDialog = AppDialogFragment
typealias ApiEndPoint = ApiEndpoint
typealias ResultCode = ErrorCode
typealias MenuAdapter2 = MenuSupportAdapter
typealias CacheRepository = RecommendRepositoryImpl
typealias AppLog = DebugLog2
// The account's packages (PackageFragment): its presenter, view and data source under the tree's names.
typealias PackagePresenterImpl = PackagePresenter
typealias PackageView = PackageContractView
typealias PackageUseCase = ProductRemoteDataSource
// An add-on's choices, opened by the add-on grid (ExtraProductFragment3) in FlowHostFragment.
typealias ExtraProductFragment2 = ChildExtraProductFragment
// the kid profile
typealias TopTenKidRowAdapter = KidsTitleAdapter
typealias StreamUrlBuilder = ContentUrlBuilder
typealias LogParams = LogDurationManager
typealias ListInjector = VodListPresenter
/**
 * ItemType also serves as PosterLayout; both names reach the same item-type values, such as the
 * CHANNEL_KID used above.
 */
typealias PosterLayoutType = ItemType
