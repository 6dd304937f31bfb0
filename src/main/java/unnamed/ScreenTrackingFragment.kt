package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.AdvertiseModel
import vn.brivinia.mytvb2c.model.InteractiveModel
import vn.brivinia.mytvb2c.views.home.MainActivity
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Base of the app's screens hosted by a BaseActivity: a main-thread handler and a disposable
 * container cleared with the fragment, the promotion queue, key and back hooks, and the time spent
 * on the screen, logged through LogBehaviourHelper when the view goes unless
 * enableLogBehaviour() says no.
 */
abstract class ScreenTrackingFragment : Fragment(), Screen {
    val mHandler = Handler(Looper.getMainLooper())
    val compositeDisposable = CompositeDisposable()
    val promotions: MutableList<AdvertiseModel> = ArrayList()

    open val screenName: String = ""

    protected var timeViewCreated = 0L

    override val tagName: String
        get() = javaClass.simpleName

    override fun shouldSaveInStack(): Boolean = true

    override fun updateScreenRefer(screenRefer: ScreenReferModel?) {
    }

    override fun updateMetaData(data: Bundle?) {
    }

    open fun enableLogBehaviour(): Boolean = true

    open fun onBackPress(): Boolean = false

    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = false

    open fun requestFocus() {
    }

    /**
     * The host activity; throws when the fragment is not attached to a BaseActivity.
     */
    fun activity(): BaseActivity = requireActivity() as BaseActivity

    fun showLoadingView() = activity().showLoadingView()

    fun dismissLoadingView() = activity().dismissLoadingView()
    /** True while the screen's view exists. */
    fun isCreated(): Boolean = view != null

    /**
     * Closes the screen: a screen stacked over another in its activity's frame goes back to the one
     * below, as Back does; the activity's only screen finishes the activity.
     */
    open fun finish() {
        if (activity().fragmentHelper.getCurrentFragment() == this && activity().fragmentHelper.popFragment(1)) return
        activity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeViewCreated = Calendar.getInstance().time.time
        totalTimeOnScreen = timeViewCreated
    }

    override fun onDestroyView() {
        if (enableLogBehaviour() && timeViewCreated > 0) {
            LogBehaviourHelper.push(
                LogBehaviourHelper.BehaviourData(
                    screenName,
                    "",
                    Calendar.getInstance().time.time - timeViewCreated,
                    SimpleDateFormat("yyyyMMdd HH:mm:ss").format(Date(timeViewCreated))
                )
            )
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * The screen's place in the catalogue (service type and category) and how it was reached, for
     * the behaviour log and for matching surveys and notifications to it.
     */
    open val screenTypeId: String = ""
    open val screenCateId: String = ""
    open val screenTitle: String = ""
    open val moduleId: String = ""
    open val contentIdLogBehaviour: String = ""
    open var screenAction: String = ""
    private var referModel: ScreenReferModel? = null
    open val screenRefer: ScreenReferModel?
        get() = referModel ?: arguments?.getParcelable("data_screen_refer")

    /**
     * The start of the time being measured on the screen (a page of it); set when the view is made.
     */
    var totalTimeOnScreen = 0L

    /**
     * True until the screen has been resumed once.
     */
    var isFirst = true
        private set

    open fun onResumeOrStart() {
    }

    /** Runs when the screen comes back (each resume after the first). */
    open fun onResumeNotFirst() {
    }

    /** The tag of the screen's debug lines. */
    val debugTag: String get() = javaClass.simpleName

    open fun onPauseOrStop() {
    }

    override fun onResume() {
        super.onResume()
        onResumeOrStart()
        isFirst = false
    }

    override fun onPause() {
        onPauseOrStop()
        super.onPause()
    }

    /**
     * Offers the first survey of the current profile set for this screen level that its date and
     * time windows, expiry and show limit allow now and that the profile has not answered yet.
     * finder picks the module of the survey that is this screen (null: the survey is not tied to
     * one). True when a survey was offered.
     */
    fun checkSurvey(
        screenLevel: String,
        finder: (List<InteractiveModel.ModuleInteractiveConfigModel>) -> InteractiveModel.ModuleInteractiveConfigModel?
    ): Boolean {
        val activity = activity() as? MainActivity ?: return false
        val configs = AppConfigStore.surveys[UserProfileCache.getCurrentProfileId()] ?: return false
        for (config in configs) {
            if (config.screenLevel != screenLevel || !SurveyDialogFragment.checkExpireDateSurvey(config.expireDate)) continue
            if (SurveyPreferences.getSurveyDoneId().contains(",${config.interactiveId},")) continue
            if (config.dateRanges.none { SurveyDialogFragment.checkDateRangesSurvey(it) }) continue
            if (config.timeRanges.none { SurveyDialogFragment.checkTimeRangesSurvey(it) }) continue
            val module = finder(config.modules ?: emptyList())
            if (module == null && screenLevel != "0") continue
            val moduleId = module?.id ?: "0"
            if (SurveyDialogFragment.checkShowLimit(moduleId, config.interactiveId, module?.showLimit ?: config.showLimit)) continue
            activity.showSurvey(config.interactiveId, config.configId, moduleId, false)
            return true
        }
        return false
    }

    /**
     * Shows the first kept notification of the current profile that belongs on this screen now.
     */
    fun checkNotificationGroup(): Boolean {
        val notifications = AppConfigStore.notifications[UserProfileCache.getCurrentProfileId()] ?: return false
        return notifications.toList().any { LinkHandler.receiveNotification(activity(), it, true) }
    }
}
