/*
 * Shows a teleconference home screen on TV: title, description, poster, a clock, related items,
 * and either a live or a tvod watch button. Factory.newInstance packs the service fields and
 * teleconference id into arguments. onCreate builds the presenter, and the first onCreateView
 * inflates the binding, wires the listeners and requests the home data. Results arrive through
 * onData, onLiveUrl, onTvodUrl and the error callbacks. onData stores the meeting fields that the
 * buttons later pass back to fetch a stream URL, and a URL success opens ConferenceTvFragment. A
 * Timer refreshes the clock each minute between onResumeOrStart and onPauseOrStop.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.data.models.TeleConferenceHomeModel
import androidx.constraintlayout.widget.ConstraintSet

class TeleConferenceHomeFragment :
    BaseMvpFragment<StreamUrlView>(), TeleConferenceHomeView {
    companion object Factory {
        /**
         * posterLayout must be non-null, or the !! throws. A null typeId is stored as an empty
         * string. The refer model is added only when one is given.
         */
        fun newInstance(
            serviceModel: HomepageServiceModel, teleconferenceId: String,
            model: ScreenReferModel? = null
        ): TeleConferenceHomeFragment {
            return TeleConferenceHomeFragment().apply {
                this.arguments = Bundle().apply {
                    putString("type_id", serviceModel.typeId ?: "")
                    putInt("poster_layout", serviceModel.posterLayout!!)
                    putString("module_id", serviceModel.moduleId)
                    putString("service_id", serviceModel.id)
                    putString("api_url", serviceModel.apiUrl)
                    putString("param_api", serviceModel.paramsApi)
                    putString("teleconference_id", teleconferenceId)
                    model?.let {
                        putParcelable("data_screen_refer", it)
                    }
                }
            }
        }
    }

    /**
     * onCreateView inflates and calls setupView only while this is null. Nothing here resets it,
     * so the listeners and the home request are set up once for each fragment instance.
     */
    private var binding: TeleConferenceHomeBinding? = null
    private var adapter: TeleConferenceAdapter? = null

    /**
     * Non-null only between startRefresh and stopRefresh.
     */
    private var refreshTimer: Timer? = null

    /**
     * These fields are filled by onData and sent by the watch buttons. A click before onData runs
     * sends the empty defaults.
     */
    private var rollCall: Boolean = false
    private var mfCode: String = ""
    private var contentId: String = ""
    private var startTime: String = ""
    private var title: String = ""

    private fun stopRefresh() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    /**
     * Any earlier timer is cancelled first, so repeated resumes never leave two timers running.
     * The first tick runs at once (delay 0), then every 60000 ms.
     */
    private fun startRefresh() {
        stopRefresh()
        refreshTimer = Timer()
        // refresh the clock every minute
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, so the view update is posted to
                // the UI thread.
                activity().runOnUiThread {
                    updateTime()
                }
            }
        }, 0, 60_000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the presenter with this fragment as its view and a new repository.
        TeleConferenceHomePresenter(this, ConferenceTvRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = TeleConferenceHomeBinding.inflate(inflater, container, false)
            setupView()
        }
        return binding!!.root
    }

    override fun onData(data: TeleConferenceHomeModel) {
        // Sets the clock right away instead of waiting for the next timer tick.
        updateTime()
        binding!!.tvTitle.text = data.name
        binding!!.tvDesc.text = data.desc
        mfCode = data.mfCode
        title = data.name
        startTime = data.startTime
        contentId = data.contentId
        // Only the exact string "1" counts as roll call.
        rollCall = data.isRollCall == "1"
        GlideApp.with(this).load(data.poster)
            .into(binding!!.image)
        // With no related items, the group and the list are made invisible rather than gone, so
        // they keep their layout space.
        if (!data.relatedList.isNullOrEmpty()) {
            adapter?.submitList(data.relatedList)
        } else {
            binding!!.groupRelated.invisible()
            binding!!.rvRelated.invisible()
        }
        // A value of 0 shows only the tvod button, 1 shows only the live button, and any other
        // value shows neither.
        when (data.isLive) {
            0 -> {
                binding!!.btnWatchLive.gone()
                binding!!.btnWatchTvod.visible()

                // constraint sides: 3 = top, 4 = bottom, 6 = start; 0 = parent
                val set = ConstraintSet()
                set.clone(binding!!.groupInfo)
                // Pins the tvod button's start to the parent and its top below the description
                // with a 12sdp margin. It then clears the bottom, so top and start alone place the
                // button.
                set.connect(
                    R.id.button_watch_tvod, 6, 0,
                    6, 0
                )
                set.connect(
                    R.id.button_watch_tvod, 3, R.id.description, 4,
                    resources.getDimension(R.dimen._12sdp).toInt()
                )
                set.clear(R.id.button_watch_tvod, 4)
                set.applyTo(binding!!.groupInfo)
                // Focus goes to the only visible button, so the remote can press it at once.
                binding!!.btnWatchTvod.requestFocus()
            }
            1 -> {
                binding!!.btnWatchLive.visible()
                binding!!.btnWatchLive.requestFocus()
                binding!!.btnWatchTvod.gone()
            }
            else -> {
                binding!!.btnWatchLive.gone()
                binding!!.btnWatchTvod.gone()
            }
        }
    }

    /**
     * On a success code with a model, this opens ConferenceTvFragment in "live" mode using the
     * values passed back, not the stored fields. A success with a null model shows the no-data
     * text, and a failure shows the server message.
     */
    override fun onLiveUrl(
        code: Int, message: String,
        model: ContentUrlModel?,
        contentId: String,
        mfCode: String,
        startTime: String,
        title: String,
        rollCall: Boolean,
    ) {
        when (isResponseCodeSuccess(code)) {
            true -> {
                if (model == null) {
                    showMessage(getString(R.string.no_data))
                } else {
                    activity().commitFragment(
                        ConferenceTvFragment.FACTORY.newInstance(
                            "live", contentId,
                            getStringInArguments("teleconference_id"),
                            title, mfCode, startTime, rollCall, model
                        )
                    )
                }
            }
            false -> showMessage(message)
        }
    }

    override fun <T> onErrorWithThrowable(
        throwable: Throwable,
        func: Callable<T>,
    ) {
        showErrorWithQRCode(throwable, func)
    }

    /**
     * Same flow as onLiveUrl, but in "tvod" mode with rollCall always false. Related-item clicks
     * also land here, so the values belong to that item, while the teleconference id still comes
     * from the arguments.
     */
    override fun onTvodUrl(
        code: Int,
        message: String,
        model: ContentUrlModel?,
        contentId: String,
        mfCode: String,
        startTime: String,
        title: String,
    ) {
        when (isResponseCodeSuccess(code)) {
            true -> {
                if (model == null) {
                    showMessage(getString(R.string.no_data))
                } else {
                    activity().commitFragment(
                        ConferenceTvFragment.FACTORY.newInstance(
                            "tvod", contentId,
                            getStringInArguments("teleconference_id"),
                            title, mfCode, startTime, false, model
                        )
                    )
                }
            }
            false -> showMessage(message)
        }
    }

    /**
     * A home-data error and empty home data both end in showMessageAndFinish.
     */
    override fun onErrorWithResult(code: Int, message: String) {
        showMessageAndFinish(message)
    }

    override fun onDataNull() {
        showMessageAndFinish(getString(R.string.no_data))
    }

    override fun onPauseOrStop() {
        super.onPauseOrStop()
        // Pairs with startRefresh in onResumeOrStart, so no timer survives a pause or stop.
        stopRefresh()
    }

    override fun onResumeOrStart() {
        super.onResumeOrStart()
        startRefresh()
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun updateTime() {
        val currentTime = AppConfigStore.getCurrentTime()
        // Formats AppConfigStore's current time as hour and minute.
        binding!!.tvTime.text = "HH:mm".toDateTimeFormat().format(currentTime)

    }

    override fun showLoading(loadingType: LoadingStyle) {
        // The ProgressBar style swaps all content for the shimmer placeholder; other styles use
        // the base loading view.
        when (loadingType) {
            LoadingStyle.ProgressBar -> {
                binding!!.shimmer.root.visible()
                binding!!.text.gone()
                binding!!.image.gone()
                binding!!.groupInfo.gone()
                binding!!.groupRelated.gone()
                binding!!.rvRelated.gone()
            }
            else -> {
                showLoadingView()
            }
        }
    }

    /**
     * Undoes exactly the visibility changes made by showLoading. If this runs after onData hid the
     * related group and list, it makes them visible again.
     */
    override fun dismissLoading(loadingType: LoadingStyle) {
        when (loadingType) {
            LoadingStyle.ProgressBar -> {
                binding!!.shimmer.root.gone()
                binding!!.text.visible()
                binding!!.image.visible()
                binding!!.groupInfo.visible()
                binding!!.groupRelated.visible()
                binding!!.rvRelated.visible()
            }
            else -> {
                dismissLoadingView()
            }
        }
    }

    private fun setupView() {
        // Title and description each get half the screen width in pixels.
        val w = resources.displayMetrics.widthPixels / 2
        binding!!.tvDesc.layoutParams.width = w
        binding!!.tvTitle.layoutParams.width = w
        binding!!.rvRelated.setOnFocusDirectionListener(object :
            CustomHorizontalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
                // Pressing up on the first related item moves focus to the live button. The
                // listener returns false in every case.
                if (view.selectedPosition == 0 && direction == View.FOCUS_UP) {
                    binding!!.btnWatchLive.requestFocus()
                }
                return false
            }
        })
        // Keeps up to 10 off-screen item views cached, so they are reused instead of rebound.
        binding!!.rvRelated.setItemViewCacheSize(10)
        binding!!.btnWatchLive.setOnClickListener {
            presenter.getLiveUrl(
                getStringInArguments("teleconference_id"), contentId,
                mfCode, startTime, title, rollCall
            )
        }
        binding!!.btnWatchTvod.setOnClickListener {
            presenter.getTvodUrl(
                getStringInArguments("teleconference_id"), contentId,
                mfCode, startTime, title
            )
        }
        // Clicking a related item asks for its tvod URL with that item's own id and fields, not
        // the fragment's stored ones.
        adapter = TeleConferenceAdapter(activity()) {
            presenter.getTvodUrl(it.id, it.contentId, it.mfCode, it.startTime, it.name)
        }
        binding!!.rvRelated.addItemDecoration(SpacingItemDecoration())
        binding!!.rvRelated.adapter = adapter
        // Runs from setupView, so the home request is made only on the first onCreateView.
        presenter.getHome(
            getStringInArguments("teleconference_id"),
            getStringInArguments("api_url")
        )
    }

    /**
     * Sets a 14sdp gap on the right of every related item and leaves the other sides as the base
     * class sets them.
     */
    inner class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = resources.getDimension(R.dimen._14sdp).toInt()
        }
    }
}
