/*
 * Shows the configured channels in a six-column grid, 18 per page, and lets the user reset their
 * sort order after a confirmation dialog. setupView asks the presenter for the configured
 * channels. onChannelsConfig stores them in channelList and submits the first page. The grid's
 * focus-direction listener swaps pages when focus leaves the left or right column, keeping page,
 * hasPreviousPage and hasNextPage in step with the arrow icons. A successful onReset stores the
 * returned list in ChannelManager, flags the homepage for reload and pops this screen.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.leanback.widget.BaseGridView
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.views.home.MainActivity
import androidx.core.content.ContextCompat

class ChannelSortOrderResetFragment : BaseMvpFragment<ChannelView>(), ChannelView2 {

    private var _binding: ChannelSortOrderResetBinding? = null
    private lateinit var gridAdapter: ChannelGridAdapter
    /**
     * Written only by setPreviousPageVisible and setNextPageVisible, so each flag matches its
     * arrow's visibility; the focus listener pages only when the flag is set.
     */
    private var hasPreviousPage: Boolean = false
    private var hasNextPage: Boolean = false
    /**
     * Set by onChannelsConfig; decides whether the reset button opens the confirmation dialog or
     * only shows a message.
     */
    private var hasChannels: Boolean = false
    /**
     * Page number starting at 1; page n covers channelList indices (n-1)*18 up to, but not
     * including, n*18.
     */
    private var page = 1
    /**
     * Full list from the last onChannelsConfig; each page shown is cut from it.
     */
    private val channelList = mutableListOf<ContentModel.Data>()
    /**
     * Set to "SUCCESS" or "FAIL" by onReset.
     */
    override var screenAction = ""

    override var screenName: String = ScreenType.CONFIG_CHANNEL_SORT_ORDER_RESET.value

    /**
     * Throws NullPointerException if read before onCreateView has inflated _binding.
     */
    private val binding get() = _binding!!

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    override fun enableLogBehaviour(): Boolean = true

    /**
     * set up presenter
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because setupView calls presenter.getChannelsConfig().
        ConfigChannelSortOrderPresenter(this, ChannelRepositoryImpl())
    }

    /**
     * Pairs with onPauseOrStop: the main activity's bottom mask is hidden while this screen is
     * active and shown again when it leaves; the safe cast skips both calls under any other
     * activity.
     */
    override fun onResumeOrStart() {
        super.onResumeOrStart()
        (activity() as? MainActivity)?.setVisibleMaskBottom(View.GONE)
    }

    override fun onPauseOrStop() {
        super.onPauseOrStop()
        (activity() as? MainActivity)?.setVisibleMaskBottom(View.VISIBLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation and setupView run only once, so a recreated view reuses the binding and does
        // not request the channels again.
        if (_binding == null) {
            _binding = ChannelSortOrderResetBinding.inflate(inflater, container, false)
            setupView()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting the request lets the reset button take focus after the current message has run,
        // rather than during view creation.
        mHandler.post {
            binding.kbdReset.requestFocus()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun setupView() {
        // Six columns and 18 items per page give three rows; the edge positions 0, 6, 12 and 5,
        // 11, 17 in setupPageNavigation follow from this.
        binding.vgvChannels.setNumColumns(6)
        binding.vgvChannels.setItemSpacing(resources.getDimension(R.dimen._8sdp).toInt())
        binding.vgvChannels.horizontalSpacing = resources.getDimension(R.dimen._12sdp).toInt()
        gridAdapter = ChannelGridAdapter()
        binding.vgvChannels.adapter = gridAdapter
        binding.kbdBack.setOnClickListener { activity().onBackPressed() }
        // Confirming calls presenter.resetChannelSortOrder, whose result arrives in onReset;
        // cancelling does nothing.
        binding.kbdReset.setOnClickListener {
            if (hasChannels) {
                val settingsDialogFragment = SettingsDialogFragment.newInstance(
                    getString(R.string.msg_confirm_reset_config_channel_sort_order),
                    getString(R.string.action_agree),
                    getString(R.string.action_cancel)
                )
                settingsDialogFragment.callback = object :
                    SettingsDialogFragment.Callback {
                    override fun onRightButton() {
                        presenter.resetChannelSortOrder()
                    }

                    override fun onLeftButton() {
                    }
                }
                settingsDialogFragment.show(activity())
            } else {
                showMessage(R.string.msg_no_channel_configured_sort_order)
            }
        }
        binding.vgvChannels.focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ALIGNED
        // Lets focus leave the grid through both its front and its end.
        binding.vgvChannels.setFocusOutAllowed(true, true)
        // Re-enables the back button that the DPAD_UP branch of onKeyDown disables.
        binding.kbdReset.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.kbdBack.isFocusable = true
                binding.kbdBack.isClickable = true
            }
        }
        setupPageNavigation()
        presenter.getChannelsConfig()
    }

    /**
     * handle onKeyDown to handle focus transitions
     * @param keyCode key code
     * @param event KeyEvent
     * */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Left on button_back re-requests focus on the same view and consumes the key, so focus
        // stays put at the left edge.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            val current = this.view?.findFocus()
            when (current?.id) {
                R.id.button_back -> {
                    current.requestFocus()
                    return true
                }
                else -> {
                    // no need
                }
            }
        }

        // Right on button_continue is handled the same way, keeping focus at the right edge.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            val current = this.view?.findFocus()
            when (current?.id) {
                R.id.button_continue -> {
                    current.requestFocus()
                    return true
                }
                else -> {
                    // no need
                }
            }
        }

        // Up from either button makes kbdBack unfocusable and unclickable but does not consume the
        // key, so super still handles the move.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            when (this.view?.findFocus()?.id) {
                R.id.button_back, R.id.button_continue -> {
                    binding.kbdBack.isFocusable = false
                    binding.kbdBack.isClickable = false
                }
                else -> {
                    // no need
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onChannelCate(responseCode: Int, message: String, data: List<CateModel.Data>?) {
        // no need
    }

    override fun onChannelsConfig(responseCode: Int, message: String, data: List<ContentModel.Data>?) {
        // With 18 or fewer channels, everything fits on page 1 and no arrows show. With more, only
        // the first 18 are shown and the right arrow appears. For example, 40 channels show
        // indices 0 to 17 with the next arrow visible.
        if (!data.isNullOrEmpty()) {
            hasChannels = true
            binding.tvEmpty.gone()
            binding.vgvChannels.visible()
            // Clearing first means a repeated callback replaces the list instead of appending to
            // it.
            channelList.clear()
            channelList.addAll(data)
            if (channelList.size <= 18) {
                setPreviousPageVisible(false)
                setNextPageVisible(false)
                page = 1
                // channelList itself is passed here, so submitChannels sorts it in place and hands
                // it to the adapter.
                submitChannels(channelList)
            } else {
                val subList = mutableListOf<ContentModel.Data>()
                // Copied into a new list because submitChannels sorts its argument in place;
                // sorting the subList view would reorder channelList.
                subList.addAll(channelList.subList(0, 18))
                submitChannels(subList)
                setPreviousPageVisible(false)
                setNextPageVisible(true)
                page = 1
            }

        } else {
            // Null or empty data hides the title, the reset button and the grid, leaving only the
            // empty text.
            hasChannels = false
            binding.tvTitle.gone()
            binding.kbdReset.gone()
            binding.tvEmpty.visible()
            binding.vgvChannels.gone()
        }
    }

    override fun onChannelFavList(data: List<ContentModel.Data>) {
        // no need
    }

    override fun onUpdate(responseCode: Int, message: String, data: List<ContentModel.Data>?) {
        // no need
    }

    override fun onReset(responseCode: Int, message: String, data: List<ContentModel.Data>?) {
        // Success needs both a success code and a non-empty list; anything else records FAIL and
        // shows the server message.
        if (responseCode.isResponseCodeSuccess() && !data.isNullOrEmpty()) {
            screenAction = "SUCCESS"
            AppConfigStore.setRequireReloadHomepage(true)
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            ChannelManager.setChannelList(data)
            activity().fragmentHelper.popFragment(1)
        } else {
            screenAction = "FAIL"
            showMessage(message)
        }
    }

    /**
     * Uses requireContext() when constructed, so it must be created after the fragment is
     * attached, as setupView does.
     */
    inner class ChannelGridAdapter : BaseListAdapter<ChannelItemBinding, ContentModel.Data>(
        requireContext(), ContentDiffCallback()
    ) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<ChannelItemBinding, ContentModel.Data> {
            // Each cell's image view is styled once when the holder is created; bind only sets the
            // item.
            val binding = ChannelItemBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.ivwChannel.setPosterLayout(ItemType.CHANNEL)
            binding.ivwChannel.setErrorResource(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.no_image_channel
                )
            )
            binding.ivwChannel.setSortOrderSize(12F)
            binding.ivwChannel.setCorner(context.getString(R.string.corner_all))
            binding.ivwChannel.setBackgroundV2(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.background_item_channel
                )
            )
            binding.ivwChannel.setImageDimensionRation("120:73")
            binding.ivwChannel.setRadius(context.resources.getDimension(R.dimen._3sdp))
            return ChannelViewHolder(binding)
        }

        override fun onItemClicked(item: ContentModel.Data) {
            // do nothing
        }

        inner class ChannelViewHolder(binding: ChannelItemBinding) :
            BindingViewHolder<ChannelItemBinding, ContentModel.Data>(binding) {
            override fun bind(context: Context, item: ContentModel.Data) {
                binding.ivwChannel.setItem(item)
            }
        }
    }

    /**
     * setup page navigation
     */
    private fun setupPageNavigation() {
        binding.vgvChannels.setOnFocusDirectionListener(object :
            CustomVerticalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
                // selectedPosition is the index within the current page of up to 18 items, not
                // within channelList.
                val index = view.selectedPosition
                // Left from the first column while an earlier page exists moves back one page.
                // Earlier pages are always full, so page*18 is a valid end. For example, going
                // from page 2 to page 1 shows indices 0 to 17 and hides the left arrow.
                if (direction == View.FOCUS_LEFT && hasPreviousPage &&
                    listOf(0, 6, 12).contains(index)
                ) {
                    page--
                    setNextPageVisible(true)
                    setPreviousPageVisible(page > 1)
                    val subList = mutableListOf<ContentModel.Data>()
                    subList.addAll(
                        channelList.subList(
                            ((page - 1) * 18),
                            page * 18
                        )
                    )
                    submitChannels(subList)
                    return true
                } else if (direction == View.FOCUS_RIGHT && hasNextPage &&
                    listOf(5, 11, 17).contains(index)
                ) {
                    setPreviousPageVisible(true)
                    page++
                    val end: Int
                    if (page * 18 < channelList.size) {
                        setNextPageVisible(true)
                        end = page * 18
                    } else {
                        end = channelList.size
                        setNextPageVisible(false)
                    }
                    val subList = mutableListOf<ContentModel.Data>()
                    subList.addAll(
                        channelList.subList(
                            ((page - 1) * 18),
                            end
                        )
                    )
                    submitChannels(subList)
                    return true
                }
                return false
            }
        })
    }

    /**
     * set previous page visible
     */
    private fun setPreviousPageVisible(show: Boolean) {
        // Keeps the paging flag and the arrow visibility in step.
        hasPreviousPage = show
        binding.ivwLeftArrow.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * set next page visible
     */
    private fun setNextPageVisible(show: Boolean) {
        hasNextPage = show
        binding.ivwRightArrow.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * update grid with channel list
     */
    private fun submitChannels(channels: MutableList<ContentModel.Data>) {
        // Sorts the page in place, ascending by sortOrder converted to Int. Submitting null first
        // empties the adapter, so the new page replaces the old one instead of being diffed
        // against it.
        if (channels.size > 1) {
            channels.sortWith(SortOrderComparator())
        }
        gridAdapter.submitList(null)
        gridAdapter.submitList(channels)
    }

    class SortOrderComparator : Comparator<ContentModel.Data> {
        override fun compare(o1: ContentModel.Data, o2: ContentModel.Data): Int {
            return compareValues(o1.sortOrder.toInt(), o2.sortOrder.toInt())
        }
    }
}
