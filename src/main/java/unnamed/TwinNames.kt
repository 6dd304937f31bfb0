package unnamed

// One thing under two names: the second name points at the class the tree holds in full.

typealias AppStorage = SurveyPreferences
typealias ApiConfig = AppConfigStore
typealias ChannelCateCache = ChannelManager
typealias ProfileManager = UserProfileCache
typealias RetrofitFactory = ApiClientFactory
typealias LoadingType = LoadingStyle
typealias ScreenType = ScreenName
typealias ApiConfig2 = ApiPaths
typealias ProfileEndpoint = ApiPath
typealias AppLogger = DebugLog2
typealias ApiUrlConfig = EnvironmentHolder
typealias BaseRepository = RepositoryImpl
typealias ErrorView<P> = BaseView<P>
typealias AuthenRepository = AccountProfileRepository2
typealias FieldMapParams = NonEmptyStringMap
typealias BaseFragment = ScreenTrackingFragment
typealias IFragmentBehaviour = Screen
typealias LogBehaviourTracker = LogBehaviourHelper
typealias LogBehaviourRepository = LogSender
typealias ResponseErrorCode = ErrorCode
typealias ScreenContext = ScreenTrackingFragment
typealias BaseDialogFragment = AppDialogFragment
typealias ActionDialogFragment = AppDialogFragment
typealias BaseFragment2 = AppDialogFragment
typealias MessageDialog2 = MessageDialog
typealias BillNumberGenerator = AppUtils
typealias DeviceUtils2 = DisplayUtils
typealias LogBehaviourApi = LogRepositoryImpl
typealias PlayerType = ContentType3
typealias LogUtil = DebugLog2
typealias BasePresenterImpl<P, V> = BasePresenterImplV2<P, V>
typealias ResponseData = JsonObject?
typealias UsersLoginInfo = JsonArray
typealias AuthenManager = AppConfigStore
typealias AuthenData = AppConfigStore
typealias SessionStorage = SurveyPreferences
typealias PlayServicesHelper = AppUtils
typealias MessageDialogCallback = MessageDialog.MessageDialogCallback
typealias KeyboardListener = KeyboardCallback
typealias DimensionUtils = DisplayUtils
typealias PlaceholderBinding = ItemPlaceholderBinding
