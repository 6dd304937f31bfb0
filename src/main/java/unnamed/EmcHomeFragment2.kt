/*
 * Home screen of the TV app, with a trailer area, a horizontal grid of service entries and a clock
 * shown by the host activity. The view is built once: it starts hidden and non-focusable, and the
 * presenter's homepage request is sent at the same time. A successful reply binds the trailers and
 * services, shows the content, focuses the first service and unlocks the other controls. A failure
 * opens a retry-or-exit dialog. Pausing and resuming stop and start the minute clock and the
 * trailer playback.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.brivinia.mytvb2c.data.models.HomepageModel
import vn.brivinia.mytvb2c.views.emc.EmcMainActivity

class EmcHomeFragment2 : BaseMvpFragment<HomePresenter2>(), HomepageView {

    /**
     * Kept after onDestroyView, so a recreated view reuses the same layout and state instead of
     * inflating again.
     */
    private var binding: FragmentEmcHomeBinding? = null

    /*Trailer component*/
    private var trailerComponent: TrailerManager? = null

    /*Clock component*/
    private var clockTimer: Timer? = null

    override var screenName: String
        get() = ScreenType.HOME.value
        set(_) {}

    override fun enableLogBehaviour(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HomeCoordinator(this, EmcRepositoryImpl(), compositeDisposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This block runs only on the first call, so the homepage is requested once per fragment
        // instance. setupViews must come first: it creates trailerComponent, which disableFocus
        // and hideContent then reach.
        if (binding == null) {
            binding = DataBindingUtil.inflate<FragmentEmcHomeBinding>(
                inflater,
                R.layout.fragment_emc_home,
                container,
                false
            )
            setupViews(binding!!)
            disableFocus()
            hideContent()
            presenter.getHomepage()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        trailerComponent?.destroy()
        super.onDestroy()
    }

    private fun setupViews(binding: FragmentEmcHomeBinding) {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels

        // Integer division happens first, so a 1920 px wide screen gives 4 * 192 = 768 px, and
        // 1925 px gives the same.
        binding.infoLayout.layoutParams.width = 4 * (width / 10)

        setupFocusListeners(binding)
        setClickListeners(binding)

        binding.serviceGrid.setItemViewCacheSize(10)
        binding.serviceGrid.adapter = HomeServiceAdapter(activity()) {
            // Only the channel entry opens a new screen, passing an empty first argument; every
            // other entry shows a not-supported toast.
            if (it.id == MenuType.CHANNEL.value) {
                activity().commitFragment(
                    EmcHomeFragment.newInstance("", it)
                )
            } else {
                Toast.makeText(context, getString(R.string.msg_feature_not_support), LENGTH_SHORT)
                    .show()
            }
        }


        binding.serviceGrid.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each item gets the same right-hand gap, taken from a dimension resource and
                // truncated to whole pixels.
                outRect.right = resources.getDimension(R.dimen._14sdp).toInt()
            }
        })

        trailerComponent = TrailerManager(
            activity(),
            binding.playerView,
            null,
            binding.tvTitleMovie,
            binding.tvDescriptionMovie,
            binding.lineDescription,
            binding.movieAge,
            binding.buttonPlay,
            binding.buttonNext,
            binding.buttonPrev
        )

        trailerComponent?.let {

            // Play in the trailer area is not wired to playback here; it only shows the
            // not-supported toast.
            it.setOnPlayClickListener { _, _ ->
                Toast.makeText(context, getString(R.string.msg_feature_not_support), LENGTH_SHORT)
                    .show()
            }
        }

        trailerComponent?.initialize(false)
    }

    private fun setupFocusListeners(binding: FragmentEmcHomeBinding) {
        binding.serviceGrid.setOnFocusDirectionListener(object :
            CustomHorizontalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
                // Moving right from the last item jumps back to the first one
                if (direction == View.FOCUS_RIGHT && view.selectedPosition == view.adapter!!.itemCount - 1) {
                    mHandler.post {
                        view.setSelectedPositionSmooth(0)
                        binding.serviceGrid.requestFocus()
                    }
                    return true
                }

                return false
            }
        })

        // The highlight is visible exactly while the support button holds focus.
        binding.buttonSupport.setOnFocusChangeListener { v, hasFocus ->
            binding.supportHighlight.isVisible = hasFocus
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only D-pad down from one of the three trailer buttons is redirected to service position
        // 0; all other keys and sources go to the base handler.
        val v = activity().currentFocus
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // From the trailer buttons, go down to the first service item
            if (v?.id == R.id.button_play || v?.id == R.id.button_next || v?.id == R.id.button_prev) {
                mHandler.post {
                    binding?.serviceGrid?.selectedPosition = 0
                    binding?.serviceGrid?.requestFocus()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onGetHomepage(responseCode: Int, message: String, response: HomepageModel?) {
        // Success needs both a success code and a non-null body. Otherwise the dialog shows the
        // server message: the left callback finishes every activity in the task affinity, and the
        // right one repeats the request.
        if (isResponseCodeSuccess(responseCode) && response != null) {
            bindHomepage(response)
        } else {
            SettingsDialogFragment.newInstance(message, getString(R.string.action_retry), getString(R.string.action_exit)).apply {
                setCallback(object : SettingsDialogFragment.Callback {
                    override fun onLeftButton() {
                        this@EmcHomeFragment2.activity().finishAffinity()
                    }
                    override fun onRightButton() {
                        this@EmcHomeFragment2.presenter.getHomepage()
                    }
                })
            }.show(activity())
        }
    }

    /**
     * Same dialog for thrown errors, with the message built from the throwable. The given Callable
     * is not run; retry always re-requests the homepage.
     */
    override fun <Z : Any?> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        SettingsDialogFragment.newInstance(getErrorMessage(throwable), getString(R.string.action_retry), getString(R.string.action_exit)).apply {
            setCallback(object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    this@EmcHomeFragment2.activity().finishAffinity()
                }
                override fun onRightButton() {
                    this@EmcHomeFragment2.presenter.getHomepage()
                }
            })
        }.show(activity())
    }

    override fun showLoading(loadingType: LoadingStyle) {
        // Both methods toggle one overlay whatever loadingType is passed.
        binding?.layoutLoading?.root?.isVisible = true
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        binding?.layoutLoading?.root?.isVisible = false
    }

    /**
     * Stopping the clock also hides it in the activity, and the trailer is paused with the
     * fragment.
     */
    override fun onPauseOrStop() {
        super.onPauseOrStop()
        stopClock()
        activity().getCurrentFocus()
        (activity() as EmcMainActivity).stateIconScroll

        // Pause trailer
        trailerComponent?.onPauseOrStop()
    }

    override fun onResumeOrStart() {
        super.onResumeOrStart()
        // startClock is always called, but the trailer resume and the status check are skipped
        // while isFirst is true.
        startClock()
        (activity() as EmcMainActivity).setVisibleIconScroll(View.GONE)

        if (!isFirst) {
            trailerComponent?.onResumeOrStart()

            // Re-call EMC Status
            (activity() as EmcMainActivity).checkEMCStatus()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHomepage(response: HomepageModel) {
        // A null trailer section or an empty list hides the title, description and three trailer
        // buttons. The description line and age view are left as they are.
        if (response.trailers?.data.isNullOrEmpty()) {
            binding!!.tvDescriptionMovie.isVisible = false
            binding!!.tvTitleMovie.isVisible = false
            binding!!.buttonNext.isVisible = false
            binding!!.buttonPlay.isVisible = false
            binding!!.buttonPrev.isVisible = false
        } else {
            trailerComponent?.setData(response.trailers)
            trailerComponent?.run()
        }

        (binding!!.serviceGrid.adapter as HomeServiceAdapter).submitList(response.service)

        // Focus the first service item, then make the other controls focusable
        binding?.serviceGrid?.postDelayed({
            // The holder is looked up 400 ms after submission. If position 0 is not laid out by
            // then, the lookup returns null and no item is focused, but enableFocus still runs.
            val vh = binding?.serviceGrid
                ?.findViewHolderForAdapterPosition(0)

            vh?.itemView?.requestFocus()

            enableFocus()

        }, 400)
        // Content is shown right away, before the delayed focus step above.
        showContent()
    }

    private fun showContent() {
        binding!!.contentLayout.isVisible = true
        binding!!.buttonFeature.isVisible = true
        binding!!.buttonFeature.isVisible = true
        binding!!.extraLayout.isVisible = true
        (activity() as EmcMainActivity).setVisibleTimeClock(View.VISIBLE)
    }

    /**
     * Also hides the trailer component and the activity clock, so nothing of the home screen shows
     * while the first request is pending.
     */
    private fun hideContent() {
        binding!!.contentLayout.isVisible = false
        binding!!.buttonFeature.isVisible = false
        binding!!.extraLayout.isVisible = false
        trailerComponent?.setVisibleComponent(View.GONE)
        (activity() as EmcMainActivity).setVisibleTimeClock(View.GONE)
    }


    /**
     * The feature and support buttons and the trailer controls become focusable only after
     * binding. This keeps D-pad focus off them while the content is hidden.
     */
    private fun enableFocus() {
        binding?.buttonFeature?.isFocusable = true
        binding?.buttonFeature?.isFocusableInTouchMode = true
        binding?.buttonSupport?.isFocusable = true
        binding?.buttonSupport?.isFocusableInTouchMode = true
        trailerComponent?.setFocusComponent(true)
    }

    private fun disableFocus() {
        binding?.buttonFeature?.isFocusable = false
        binding?.buttonFeature?.isFocusableInTouchMode = false
        binding?.buttonSupport?.isFocusable = false
        binding?.buttonSupport?.isFocusableInTouchMode = false
        trailerComponent?.setFocusComponent(false)
    }

    private fun setClickListeners(binding: FragmentEmcHomeBinding) {
        binding.buttonFeature.setOnClickListener {
            Toast.makeText(context, getString(R.string.msg_feature_not_support), LENGTH_SHORT)
                .show()
        }

        binding.buttonSupport.setOnClickListener {
            activity().commitFragment(SupportFragment2.newInstance())
        }
    }

    /* Clock Component */
    private fun startClock() {
        // Cancelling first means repeated resumes never leave two timers ticking. Timer runs its
        // task on its own thread, hence the hop to the UI thread.
        stopClock()

        clockTimer = Timer()
        // The first run is immediate and later runs follow every 60000 ms from then. Started at
        // 10:00:45, the clock reads 10:00 until the 10:01:45 tick.
        clockTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity().runOnUiThread {
                    updateClock()
                }
            }
        }, 0, 60000)
        (activity() as EmcMainActivity).setVisibleTimeClock(View.VISIBLE)
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateClock() {
        val time = AppConfigStore.getCurrentTime()
        // 24-hour format in the default time zone, so 2:05 pm reads 14:05.
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        (activity() as EmcMainActivity).setTimeClock(simpleDateFormat.format(time))
    }

    private fun stopClock() {
        (activity() as EmcMainActivity).setVisibleTimeClock(View.GONE)
        clockTimer?.cancel()
        // Cleared so a later startClock creates a fresh Timer, since a cancelled one cannot
        // schedule again.
        clockTimer = null
    }
}
