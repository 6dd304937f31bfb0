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
    val promotions: MutableList<Any> = ArrayList()

    open val screenName: String = ""

    private var timeViewCreated = 0L

    /**
     * True until the screen is first left (paused): its first showing, before any return to it.
     */
    var isFirst = true
        private set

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

    /**
     * Closes the screen: finishes the host activity.
     */
    open fun finish() {
        activity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeViewCreated = Calendar.getInstance().time.time
    }

    override fun onPause() {
        super.onPause()
        isFirst = false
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
}
