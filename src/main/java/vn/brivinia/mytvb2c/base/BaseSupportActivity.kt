/*
 * Measures how long a screen stays alive and reports this as one behaviour event when the activity
 * is destroyed. onCreate records a start stamp and a creation time, and onDestroy turns the stamp
 * into a duration and pushes it to LogBehaviourTracker with screenName.
 */
package vn.brivinia.mytvb2c.base

import android.os.Bundle
import unnamed.LogBehaviourHelper
import unnamed.LogBehaviourTracker
import unnamed.ApiConfig
import unnamed.ScreenName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

open class BaseSupportActivity : BaseActivity() {
    /**
     * Subclasses override this to tag their events; the default reports REGISTER_PRODUCT.
     */
    open val screenName:String
        get() = ScreenName.REGISTER_PRODUCT.value

    /** A trial account asks to register an add-on: the registration flows show the server's message. */
    open fun showDialogTrialUserRegisterExtraProduct(message: String) {}

    /**
     * Empty by default, like the trial variant; only screens that override it react.
     */
    open fun showDialogExtraTrialUserRegisterExtraProduct(message: String) {}

    private var timeViewCreated: Long = 0
    /**
     * Holds the device clock at onCreate and is then overwritten with the elapsed milliseconds in
     * onDestroy; for example, 1000 at create and 6000 at destroy gives 5000.
     */
    private var timeOnScreen: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val apiConfig = ApiConfig
        timeViewCreated =
            if (apiConfig.mServerTime.isEmpty()) Calendar.getInstance().time.time else apiConfig.currentTime
        timeOnScreen = Calendar.getInstance().time.time
    }


    override fun onDestroy() {
        super.onDestroy()
        //Log view
        timeOnScreen = Calendar.getInstance().time.time - timeOnScreen
        // The creation time is formatted in the device's default time zone and locale.
        val logEvent = LogBehaviourHelper.BehaviourData(
            screenName,
            "",
            timeOnScreen,
            SimpleDateFormat("yyyyMMdd HH:mm:ss").format(Date(timeViewCreated)),
            "",
            ""
        )
        LogBehaviourTracker.push(logEvent)
    }

}
