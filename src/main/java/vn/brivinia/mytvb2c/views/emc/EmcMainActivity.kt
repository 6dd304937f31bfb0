/*
 * Hosts the EMC home screen: onCreate builds a channel presenter, commits the home fragment, loads
 * the footer logo and inflates a reusable channel popup. Fragments call the get* methods, which
 * forward to the presenter, and the presenter answers through the EmcView callbacks, which either
 * show a dialog or pass data to the current ChannelPlayerFragment. A broadcast receiver,
 * registered only between onResume and onPause, shows a popup with a channel number and thumbnail.
 * A Handler hides the popup 2.5 seconds after the last broadcast and then requests that channel's
 * URL. popupWindow, currentChannelData and the pending hide task are the state shared between
 * these steps.
 */
package vn.brivinia.mytvb2c.views.emc

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import pio.enf.navigatiON.R
import unnamed.AppConfigStore
import unnamed.ChannelManager
import unnamed.ChannelPresenter2
import unnamed.ChannelPlayerFragment
import unnamed.CompositeDisposable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.EmcHomeFragment2
import unnamed.EmcPresenter
import unnamed.EmcRepositoryImpl
import unnamed.EmcView
import unnamed.ExitAppDialog
import unnamed.GlideApp
import unnamed.JsonObject
import unnamed.LoadingStyle
import unnamed.MessageDialog
import unnamed.ScreenContext
import unnamed.SettingsDialogFragment
import unnamed.isResponseCodeSuccess
import unnamed.showMessage
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.RequestParam

class EmcMainActivity : BaseActivity(), EmcView {

    /**
     * Non-null only while the channel popup is showing. showChannelPopup creates it, and
     * hidePopupTask or onDestroy clears it, so a null value means a new window must be created.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Inflated once in initPopupViews and reused for every popup. onCreate sets it before onResume
     * registers the receiver, so it is ready when showChannelPopup runs.
     */
    lateinit var mPopupChannel: View
    lateinit var mPopupChannelThumb: ImageView
    lateinit var mPopupChannelNum: TextView


    override val frameId: Int = R.id.main_frame

    override lateinit var presenter: EmcPresenter
    /**
     * Channel from the most recent broadcast. hidePopupTask requests its URL when the popup times
     * out. Null means the broadcast carried no channel model.
     */
    var currentChannelData: ContentModel.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emc_home)
        ChannelPresenter2(this, EmcRepositoryImpl(), CompositeDisposable())
        enableShortcutModule()
        enableCheckExpiredTrial()
        commitFragment(EmcHomeFragment2())
        loadFooterLogo()
        // The popup views must be initialised here, before onResume registers the receiver that
        // uses them.
        initPopupViews()
    }

    override fun deviceDeletedByAnother(message: String) {
    }

    override fun onDestroy() {
        // The pending hide task is removed first so it cannot run after destruction and request a
        // channel URL. The popup is dismissed so its window does not outlive the activity.
        handler.removeCallbacks(hidePopupTask)
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroy()
        presenter.unsubscribe()
    }

    override fun forceUpdateApp(message: String) {
    }

    override fun onErrorCommon(message: String) {
        showMessage(message)
    }

    fun checkEMCStatus() {
        presenter.checkEMCStatus()
    }

    override fun onEmcApp(message: String) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_agree))
        dialog.callback = object : MessageDialog.Callback {
            override fun onCallback() {
                reStartAppEmc()

            }
        }
        dialog.show(this)
    }

    override fun onServerNotSupport(message: String, func: () -> Unit) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_retry))
        // The retry button runs func, the caller's retry action, through ServerRetryCallback.
        dialog.callback = ServerRetryCallback(func)
        dialog.show(this)
    }


    override fun onChannelCateList(data: List<CateModel.Data>) {
        // The list is passed on only when the player fragment is on screen; otherwise it is
        // dropped.
        val fragment = currentFragment as? ChannelPlayerFragment
        fragment?.onChannelCateList(data)
    }

    override fun onChannelTimeShift(data: ContentUrlModel) {
    }

    override fun onChannelUrl(code: Int, message: String, item: ContentModel.Data, data: ContentUrlModel?) {
        // Success needs both a success code and non-null data. For example, a success code with
        // null data still shows the message dialog.
        if (isResponseCodeSuccess(code) && data != null) {
            showChannelFragment(item, data)
        } else {
            MessageDialog.newInstance(message).show(this)
        }
    }

    override fun onCheckEMCStatus(messsage: String, status: Boolean) {
        // Only a false status does anything: the dialog's callback restarts the app. A true status
        // is ignored.
        if (!status) {
            val dialog = MessageDialog.newInstance(messsage)
            dialog.callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    App.restartApp(this@EmcMainActivity)
                }
            }
            dialog.show(this)
        }
    }

    override fun onOptionalData(optionalObj: JsonObject) {
    }

    override fun onResume() {
        super.onResume()
        // On API 33 and later the receiver is marked not exported, so it does not receive this
        // action from other apps. Registration is paired with the unregister call in onPause.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(playChannelReceiver, IntentFilter("b2c.play.channel"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(playChannelReceiver, IntentFilter("b2c.play.channel"))
        }
    }

    override fun onPause() {
        super.onPause()
        // Must mirror onResume, because unregistering a receiver that is not registered throws.
        unregisterReceiver(playChannelReceiver)
    }

    override fun reloadProfile(message: String) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_agree))
        dialog.callback = object : MessageDialog.Callback {
            override fun onCallback() {
                clearDataAndGotoLogin()

            }
        }
        dialog.show(this)
    }

    override fun requireReLogin(message: String) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_agree))
        dialog.callback = object : MessageDialog.Callback {
            override fun onCallback() {
                clearDataAndGotoLogin()

            }
        }
        dialog.show(this)
    }

    override fun requireUpdateApp(message: String) {
        val dialog = SettingsDialogFragment.newInstance(message, getString(R.string.open_store), getString(R.string.action_cancel))
        dialog.callback = object : SettingsDialogFragment.Callback {
            override fun onRightButton() {
                // Tries the store app's market URI and finishes the activity. If no activity
                // handles that URI, it falls back to the web store URL. If that also fails,
                // nothing happens and the activity stays open.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.instance.packageName)))
                    finish()
                } catch (e: ActivityNotFoundException) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + App.instance.packageName)))
                    } catch (e2: ActivityNotFoundException) {
                    }
                }
            }

            override fun onLeftButton() {

            }
        }
        dialog.show(this)
    }

    override fun restartWhenCrashed(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        App.restartApp(this)
    }

    override fun showConfirmFinishActivity(): Boolean {
        val dialog = ExitAppDialog.newInstance()
        dialog.show(supportFragmentManager, ExitAppDialog::class.java.simpleName)
        // Always returns true after showing ExitAppDialog.
        return true
    }

    /**
     * Get channel category list
     */
    fun getChannelCateList() {
        presenter.getChannelCateList()
    }

    /**
     * Get time shift list of a channel
     */
    fun getChannelTimeShift(params: RequestParam) {
        presenter.getChannelTimeShift(params)
    }

    /**
     * Get channel url
     */
    fun getChannelUrl(item: ContentModel.Data, updateList: Boolean = true, forceCall: Boolean = false) {
        // Items without a contentId are ignored.
        if (TextUtils.isEmpty(item.contentId)) return
        /**
         * Check if channel id same current channel. Return
         */
        val fragment = currentFragment
        // Skips the request when the player already shows this channel, unless forceCall is set.
        // For example, re-selecting the playing channel with forceCall=false makes no presenter
        // call.
        if (!forceCall && fragment is ChannelPlayerFragment && fragment.checkCurrentChannel(item.contentId)) {
            return
        }

        presenter.getChannelUrl(item, updateList)
    }

    /**
     * Check whether a fragment with the tag exists
     */
    override fun checkFragmentExist(tag: String): Boolean {
        return fragmentHelper.checkExist(tag)
    }

    /**
     * Get fragment by tag
     */
    override fun <T : ScreenContext> getFragmentByTag(tag: String): T? {
        return fragmentHelper.findFragmentByTag(tag) as? T
    }

    override fun showLoading(loadingType: LoadingStyle) {
        // Only the Dialog style shows the shared loading view; other styles do nothing here.
        if (loadingType == LoadingStyle.Dialog) {
            showLoadingView()
        }
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        if (loadingType == LoadingStyle.Dialog) {
            dismissLoadingView()
        }
    }


    private val playChannelReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Actions other than b2c.play.channel are ignored. channel_model may be null, and
            // channel_num defaults to an empty string.
            if (intent != null && intent.action == "b2c.play.channel") {
                val channelModel: ContentModel.Data? = intent.getParcelableExtra<ContentModel.Data>("channel_model")
                val channelNum = intent.getStringExtra("channel_num") ?: ""
                showChannelPopup(channelModel, channelNum)
            }
        }
    }

    private fun loadFooterLogo() {
        // Uses the bundled logo when the configured footer URL is null or empty; otherwise Glide
        // loads that URL. The !! is reached only after this check has passed.
        if (TextUtils.isEmpty(
                AppConfigStore.logoAppConfig?.footer
            )
        ) {
            findViewById<CustomImageView>(R.id.logo_mytv).setImageResource(R.drawable.logo_mytv)
        } else {
            GlideApp.with(this)
                .load(AppConfigStore.logoAppConfig!!.footer)
                .into(findViewById<ImageView>(R.id.logo_mytv))
        }
    }

    private fun showChannelFragment(item: ContentModel.Data, data: ContentUrlModel) {
        val fragment = currentFragment
        // Reuses the running player fragment to switch channels. Otherwise a new
        // ChannelPlayerFragment is committed with the item and its URL data.
        if (fragment is ChannelPlayerFragment) {
            fragment.updateChannel(item, data)
        } else {
            commitFragment(ChannelPlayerFragment.newInstance(item, data))
        }
    }


    /**
     * Set visible mask
     */
    fun setVisibleMaskBottom(visible: Int) {
        findViewById<View?>(R.id.mask_bottom)?.visibility = visible
    }

    fun setVisibleIconScroll(visible: Int) {
        findViewById<View?>(R.id.icon_scroll)?.visibility = visible
    }

    /**
     * Reads the view with !!, so it throws if the layout has no icon_scroll view, unlike the
     * setters, which silently skip.
     */
    val stateIconScroll : Int
        get() = findViewById<View?>(R.id.icon_scroll)!!.visibility

    /**
     * Set visible time clock
     */
    fun setVisibleTimeClock(visible: Int) {
        findViewById<CustomTextView?>(R.id.time_view)?.visibility = visible
    }

    /**
     * Set time clock
     */
    fun setTimeClock(timeText: String) {
        findViewById<CustomTextView?>(R.id.time_view)?.text = timeText
    }

    /**
     * Created during activity construction on the main thread, so hidePopupTask runs on the UI
     * thread.
     */
    private val handler = Handler()

    /**
     * Each broadcast overwrites the channel, number and thumbnail and restarts the 2.5 s timer.
     * For example, broadcasts at 0 s and 1 s keep a single popup, which hides at 3.5 s and
     * requests only the second channel.
     */
    private fun showChannelPopup(channelModel: ContentModel.Data?, channelNum: String) {
        this.currentChannelData = channelModel

        // The window is created and shown once per visible period; later broadcasts only update
        // its views.
        if (popupWindow == null) {
            val width = LinearLayout.LayoutParams.WRAP_CONTENT
            val height = LinearLayout.LayoutParams.WRAP_CONTENT

            popupWindow = PopupWindow(mPopupChannel, width, height)
            popupWindow?.showAtLocation(findViewById<View>(R.id.rooView), Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 50)
        }

        mPopupChannelNum.text = channelNum

        // A null channel and an empty image both fall back to img_no_channel. Disk caching is
        // turned off for every thumbnail load.
        if (currentChannelData == null) {
            GlideApp.with(mPopupChannelThumb)
                .load(R.drawable.img_no_channel)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mPopupChannelThumb)
        } else if (!TextUtils.isEmpty(channelModel!!.contentImage)) {
            GlideApp.with(mPopupChannelThumb)
                .load(channelModel.contentImage)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mPopupChannelThumb)
        } else {
            GlideApp.with(mPopupChannelThumb)
                .load(R.drawable.img_no_channel)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mPopupChannelThumb)
        }

        schedulePopupHide()
    }

    private fun initPopupViews() {
        mPopupChannel = LayoutInflater.from(this).inflate(R.layout.popup_channel, null, false)
        mPopupChannelThumb = mPopupChannel.findViewById(R.id.img_channel_thumb)
        mPopupChannelNum = mPopupChannel.findViewById(R.id.txt_channel_num)
    }

    /**
     * Hide the channel popup and request the url of the chosen channel
     */
    private val hidePopupTask = Runnable {
        popupWindow?.dismiss()
        popupWindow = null
        // ChannelManager is reset before the URL request. getChannelUrl still skips the channel if
        // it is already playing.
        ChannelManager.reset()
        currentChannelData?.also {
            getChannelUrl(it)
        }
    }

    private fun schedulePopupHide() {
        // Removing the task before posting keeps at most one hide pending.
        handler.removeCallbacks(hidePopupTask)
        handler.postDelayed(hidePopupTask, 2500)
    }

    /**
     * Named callback that runs the retry lambda given to onServerNotSupport.
     */
    private class ServerRetryCallback(private val func: () -> Unit) : MessageDialog.Callback {
        override fun onCallback() {
            func()
        }
    }

}
