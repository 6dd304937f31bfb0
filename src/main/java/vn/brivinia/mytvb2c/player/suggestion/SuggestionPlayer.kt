/*
 * A RelativeLayout overlay for the video player that shows a row of suggested contents, a question
 * line and a news panel that can be collapsed or expanded. The secondary constructor stores the
 * fragment, host and SuggestionModel, then builds its children through setAnchorView, createView
 * and initialize, which read the news data first and then bind the list, texts, avatars and web
 * content, starting collapsed. show and hide attach or detach the overlay on the anchor ViewGroup,
 * guarded by the shown flag, and pair the activity's delayed-press toggle. Picking a list item
 * plays it and closes the overlay through the fragment.
 */
package vn.brivinia.mytvb2c.player.suggestion

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import unnamed.BasePlayerFragment
import unnamed.ContentPlayer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.GlideApp
import unnamed.SuggestionAdapter
import unnamed.SuggestionPlayerBinding
import unnamed.VideoPlayer
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.brivinia.mytvb2c.model.SuggestionModel

/**
 * SuggestionPlayer - Giao diện gợi ý trong player
 */
class SuggestionPlayer : RelativeLayout {

    /**
     * Parent that show adds this overlay to and hide removes it from; set once by setAnchorView.
     */
    private var anchorView: ViewGroup? = null
    /**
     * Tracks whether the overlay is attached, so repeated show calls never add it twice and
     * repeated hide calls never remove it or re-enable delayed press twice.
     */
    private var shown = false
    private lateinit var binding: SuggestionPlayerBinding

    private lateinit var data: SuggestionModel
    private var host: VideoPlayer? = null

    private lateinit var contextFragment: BasePlayerFragment
    private lateinit var adapter: SuggestionAdapter

    /**
     * Data news
     */
    private var newsData: SuggestionModel.NewsData? = null

    /**
     * Only calls super, so no child view is built and the lateinit fields stay unset on this path.
     */
    constructor(context: Context) : super(context)

    /**
     * Constructor
     */
    constructor(
        context: BasePlayerFragment,
        host: VideoPlayer?,
        anchorView: ViewGroup,
        data: SuggestionModel
    ) : this(context.activity()) {
        // With a null host the fragment's finish is called and the constructor returns before
        // storing any field or building the view.
        if (host == null) {
            context.finish()
            return
        }
        this.host = host
        this.contextFragment = context
        this.data = data

        // Must run after data and contextFragment are assigned, because createView reaches
        // initialize, which reads data at once and wires listeners that use contextFragment.
        setAnchorView(anchorView)
    }

    /**
     * Thiết lập view chứa controller
     */
    private fun setAnchorView(view: ViewGroup) {
        anchorView = view
        val frameParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Clearing first keeps only one inflated tree inside this layout.
        removeAllViews()
        addView(createView(), frameParams)
    }

    /**
     * Khởi tạo view
     */
    fun createView(): View {
        // Inflated without a parent; setAnchorView adds the root itself with MATCH_PARENT params.
        binding = SuggestionPlayerBinding.inflate(LayoutInflater.from(context), null, false)
        // binding has to be assigned before initialize, since every bind step reads it.
        initialize()
        return binding.root
    }

    /**
     * Hiển thị controller
     */
    fun show() {
        if (anchorView != null && !shown) {
            // Disabled for as long as the overlay is attached; hide turns it back on, so the two
            // calls stay paired through the shown flag.
            contextFragment.activity().setEnableDelayPress(false)
            val frameParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            anchorView!!.addView(
                this, frameParams
            )
            shown = true
        }
    }

    /**
     * Ẩn controller
     */
    fun hide() {
        if (anchorView != null && shown) {
            anchorView!!.removeView(this)
            shown = false
            contextFragment.activity().setEnableDelayPress(true)
        }
    }

    /**
     * Khởi tạo Widget
     */
    private fun initialize() {
        // loadNews must come first because bindHeader, bindNewsContent and setControlsVisible all
        // read newsData. The final setControlsVisible(false) starts the overlay collapsed, with
        // focus on readMoreButton.
        loadNews()
        setupContentList()
        bindQuestion()
        bindHeader()
        bindNewsContent()
        bindClickListeners()
        setControlsVisible(false)
    }

    /**
     * Bind listener
     */

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener { onCloseButtonClick(it) }
        binding.panelCloseButton.setOnClickListener { onBackButtonClick(it) }
        binding.readMoreButton.setOnClickListener { onShowVotingClick(it) }
        binding.backButton.setOnClickListener { onHideVotingClick(it) }
        binding.closeButton.setOnFocusChangeListener { view, hasFocus ->
            onCloseFocusChange(
                view,
                hasFocus
            )
        }
        binding.panelCloseButton.setOnFocusChangeListener { view, hasFocus -> onBackFocusChange(view, hasFocus) }
        binding.backButton.setOnFocusChangeListener { view, hasFocus -> onVotingFocusChange(view, hasFocus) }
    }

    /**
     * Ẩn/Hiện các tiến trình khi show/hide panel yêu cầu từ user
     */
    fun setControlsVisible(visible: Boolean) {
        // Views of the expanded news panel follow visible, while the collapsed views below take
        // the opposite state, so only one group shows at a time.
        binding.backIcon.visibility = if (visible) View.VISIBLE else View.GONE
        binding.backButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.newsWebView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.expandedBackground.visibility = if (visible) View.VISIBLE else View.GONE
        binding.panelCloseButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.panelCloseIcon.visibility = if (visible) View.VISIBLE else View.GONE
        binding.newsTitle.visibility = if (visible) View.VISIBLE else View.GONE
        binding.expandedDivider.visibility = if (visible) View.VISIBLE else View.GONE
        binding.panelAvatar.visibility = if (visible) View.VISIBLE else View.GONE

        binding.contentList.visibility = if (visible) View.GONE else View.VISIBLE
        binding.avatar.visibility = if (visible) View.GONE else View.VISIBLE
        binding.questionText.visibility = if (visible) View.GONE else View.VISIBLE
        binding.readMoreButton.visibility = if (visible) View.GONE else View.VISIBLE
        binding.collapsedBackground.visibility = if (visible) View.GONE else View.VISIBLE
        binding.closeButton.visibility = if (visible) View.GONE else View.VISIBLE
        binding.closeIcon.visibility = if (visible) View.GONE else View.VISIBLE
        // Only as many read-more rows are toggled as there are entries, so unused rows keep their
        // layout default. A null newsData or an empty list toggles none of them, and more than
        // three entries toggle all three rows.
        when (newsData?.readMoreData?.size?.coerceAtMost(3)) {
            3 -> {
                binding.readMoreItem1.visibility = if (visible) View.VISIBLE else View.GONE
                binding.readMoreItem2.visibility = if (visible) View.VISIBLE else View.GONE
                binding.readMoreItem3.visibility = if (visible) View.VISIBLE else View.GONE
            }

            2 -> {
                binding.readMoreItem1.visibility = if (visible) View.VISIBLE else View.GONE
                binding.readMoreItem2.visibility = if (visible) View.VISIBLE else View.GONE
            }

            1 -> {
                binding.readMoreItem1.visibility = if (visible) View.VISIBLE else View.GONE
            }

            else -> {}
        }
        // Focus lands on the button that reverses the change: backButton collapses the panel and
        // readMoreButton expands it, so the D-pad can toggle back and forth.
        if (visible) {
            binding.backButton.requestFocus()
        } else {
            binding.readMoreButton.requestFocus()
        }
    }

    /**
     * Setup news
     */
    private fun loadNews() {
        newsData = data.news
    }


    /**
     * Setup danh sách được rẽ
     */
    private fun setupContentList() {
        val items = data.contents
        // Each chosen item is turned into ContentModel.Data, with typeGroup converted by toInt and
        // a fixed 0 in the sixth slot. It is then played, the overlay is detached, and the
        // fragment is told to hide the suggestion view.
        adapter = SuggestionAdapter(context, items) { item ->
            val content = ContentModel.Data(
                item.contentId,
                item.contentName,
                item.contentTypeId,
                item.partition,
                item.typeGroup.toInt(),
                0,
                item.recommend
            )
            ContentPlayer.playContent(context, content)
            hide()
            contextFragment.hideSuggestionView()
        }
        binding.contentList.setOnFocusDirectionListener(object : CustomHorizontalGridView.OnFocusDirectionListener {
            override fun onDirection(listView: CustomHorizontalGridView, direction: Int): Boolean {
                // Pressing left on the first item (selectedPosition 0) moves focus to
                // readMoreButton and consumes the key. Any other direction or position returns
                // false, so the grid handles the key itself.
                if (direction == View.FOCUS_LEFT) {
                    binding.contentList.let {
                        if (it.selectedPosition == 0) {
                            binding.readMoreButton.requestFocus()
                            return true
                        }
                    }
                }
                return false
            }

        })
        binding.contentList.adapter = adapter
    }

    /**
     * Click Close
     */
    private fun onCloseButtonClick(v: View) {
        // Runs the same steps as onBackButtonClick: detach, then notify the fragment.
        hide()
        contextFragment.hideSuggestionView()
    }

    /**
     * Click Back
     */
    private fun onBackButtonClick(v: View) {
        hide()
        contextFragment.hideSuggestionView()
    }

    /**
     * Text Question
     */
    private fun bindQuestion() {
        binding.questionText.text = data.questionText
    }

    /**
     * Click Show
     */
    private fun onShowVotingClick(v: View) {
        // Expands the panel, which hides readMoreButton and focuses backButton.
        setControlsVisible(true)
    }

    /**
     * Click Hide
     */
    private fun onHideVotingClick(v: View) {
        setControlsVisible(false)
    }

    /**
     * Change icon
     */
    private fun onCloseFocusChange(view: View, hasFocus: Boolean) {
        // Swaps the icon beside each button on focus, because focus itself is shown by the icon
        // drawable.
        binding.closeIcon.setImageResource(if (hasFocus) R.drawable.ic_close_focus else R.drawable.ic_close)
    }

    /**
     * Change icon
     */
    private fun onBackFocusChange(view: View, hasFocus: Boolean) {
        binding.panelCloseIcon.setImageResource(if (hasFocus) R.drawable.ic_close_focus else R.drawable.ic_close)
    }

    /**
     * Change icon
     */
    private fun onVotingFocusChange(view: View, hasFocus: Boolean) {
        binding.backIcon.setImageResource(if (hasFocus) R.drawable.ic_back_voting_focus else R.drawable.ic_back_voting)
    }

    /**
     * Setup News Header
     */
    private fun bindHeader() {
        newsData?.let {
            // Disk caching is turned off for all four avatar loads below.
            val strategy = DiskCacheStrategy.NONE
            // With a non-empty avatar URL, both avatar views load it and fall back to the default
            // drawable on error. Otherwise both load the default drawable directly. With a null
            // newsData nothing is loaded and readMoreButton keeps its layout text.
            if (!it.avatar.isNullOrEmpty()) {
                GlideApp.with(context)
                    .load(it.avatar)
                    .circleCrop()
                    .diskCacheStrategy(strategy)
                    .error(R.drawable.ic_default_avatar_singer)
                    .into(binding.avatar)
                GlideApp.with(context)
                    .load(it.avatar)
                    .circleCrop()
                    .diskCacheStrategy(strategy)
                    .error(R.drawable.ic_default_avatar_singer)
                    .into(binding.panelAvatar)
            } else {
                GlideApp.with(context)
                    .load(R.drawable.ic_default_avatar_singer)
                    .circleCrop()
                    .diskCacheStrategy(strategy)
                    .into(binding.panelAvatar)
                GlideApp.with(context)
                    .load(R.drawable.ic_default_avatar_singer)
                    .circleCrop()
                    .diskCacheStrategy(strategy)
                    .into(binding.avatar)
            }
            binding.readMoreButton.text = it.readMoreText
        }
    }

    /**
     * Setup News Content
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun bindNewsContent() {
        newsData?.let { news ->
            binding.newsWebView.settings.javaScriptEnabled = true
            // The HTML from newsDescription is loaded as a data string with a null base URL and a
            // null history URL.
            binding.newsWebView.loadDataWithBaseURL(
                null,
                news.newsDescription,
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )
            binding.newsTitle.text = news.name

            news.readMoreData.let {
                // Only indexes 0 to 2 are mapped to the three rows, which matches the cap of 3 in
                // setControlsVisible. For example, five entries fill rows 1 to 3 and entries 4 and
                // 5 are dropped.
                it.forEachIndexed { index, readMoreData ->
                    when (index) {
                        0 -> binding.readMoreItem1.text = readMoreData.newsDetail
                        1 -> binding.readMoreItem2.text = readMoreData.newsDetail
                        2 -> binding.readMoreItem3.text = readMoreData.newsDetail
                    }
                }
            }
        }
    }
}
