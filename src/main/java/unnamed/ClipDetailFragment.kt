/*
 * Shows the detail screen for one clip and routes its buttons to a presenter and a playback
 * router. setupView reads the passed item and requests the detail. The answer arrives in onData,
 * and bindDetail fills every view from it. Like and my-list taps go to the presenter, and its
 * callbacks flip the local state and redraw the icons. The fields contentId, typeId,
 * recommendation, partition and clipDetail are shared by binding, playback, related-item
 * navigation and the partition dialog. updateContentId together with onResume re-fetches when
 * another content id is handed in while the screen is in the background.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.brivinia.mytvb2c.model.ClipDetailModel
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.views.home.MainActivity

/**
 * The binding is inflated once and kept for the fragment's lifetime, so most view helpers
 * force-unwrap it and must only run after onCreateView.
 */
class ClipDetailFragment : BaseMvpFragment<ContentDetailView>(), ClipDetailView {
    private var binding: DetailBinding? = null
    /**
     * Starts as "1", then takes the argument item's partition. bindDetail forces it back to "1"
     * for single content, and it changes again whenever an episode is picked in the partition
     * dialog.
     */
    private var partition = "1"
    private var contentId = ""
    private var recommendation = "0"
    private var clipDetail: ClipDetailModel? = null
    private var favorite: Boolean = false
    private var trailerPath: String = ""
    private var typeId = ""
    /**
     * Holds the last rating drawn by updateLikeButtons. onLikeContent reads it to decide the next
     * state after a rating request succeeds.
     */
    private var likeState = LikeRating.NONE.value
    private var myListState = ItemMode.NONE.value
    /**
     * Set by updateContentId when a different content id arrives; onResume consumes it and reloads
     * the detail.
     */
    private var needsRefresh = false

    /**
     * Captured in onPause and restored once by checkSurveyAndNotify after a later resume.
     */
    private var savedFocus: View? = null
    /**
     * Refilled with the related list on every bindDetail.
     */
    private var recommendations: ArrayList<ContentModel.Data> = ArrayList()

    /**
     * Passed as the adapter's onLoad callback so that loading a row item does nothing extra.
     */
    private object NoOpViewConsumer : (View) -> Unit {
        override fun invoke(p1: View) {}
    }

    /**
     * When the related row is left upwards, focus goes to the play button and the event is
     * consumed; any other direction returns false so the grid's default handling applies.
     */
    private class FocusDirectionListener(private val binding: DetailBinding) :
        CustomHorizontalGridView.OnFocusDirectionListener {
        override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
            if (direction == View.FOCUS_UP) {
                binding.buttonPlay.requestFocus()
                return true
            }
            return false
        }
    }

    companion object {
        /**
         * The "item_model" argument is what setupView reads for the first request; onData later
         * overwrites "data_screen_refer".
         */
        fun newInstance(item: ContentModel.Data, refer: ScreenReferModel?) = ClipDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("item_model", item)
                putParcelable("data_screen_refer", refer)
            }
        }
    }

    override var screenName: String = ScreenType.CLIP_DETAIL.value

    /**
     * Empty until a detail has been bound.
     */
    override val screenTypeId: String
        get() = clipDetail?.detail?.typeId ?: ""

    override fun enableLogBehaviour(): Boolean = false

    /**
     * Hides the content views and then shows the no-data message through showMessageAndFinish.
     */
    override fun onDataNull() {
        hideContentViews()
        showMessageAndFinish(this, this.getString(R.string.no_data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here, ahead of onCreateView, because setupView already issues the first
        // presenter.getDetail request; this class keeps no reference to the instance.
        ClipDetailPresenterImpl(this, ClipRemoteDataSource(), compositeDisposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A recreated view reuses the same binding, so setupView, with its listeners and its
        // initial fetch, runs only once per fragment instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie_detail, container, false)
            setupView(binding!!)
        }
        return binding!!.root
    }

    fun setTitle(title: String) {
        binding!!.title.text = title
    }

    /**
     * Example: contentSingle "1" with exactly one partition takes that partition's seriesDuration.
     * Several partitions, or series content, yield "", which makes setYearDurationAndGenre hide
     * the duration.
     */
    fun bindDetail(data: ClipDetailModel) {
        clipDetail = data
        contentId = data.detail.contentId
        typeId = data.detail.typeId
        toggleButtonFav(data.isFavorite == 1)
        setTitle(data.detail.contentName)
        setDescription(data.detail.contentDesc)
        updateLikeButtons(data.isLike)
        updateMyListButton(data.isMyList)
        val duration = if (data.detail.contentSingle == "1" && data.partitionModelList.size == 1) {
            data.partitionModelList[0].seriesDuration
        } else {
            ""
        }
        setYearDurationAndGenre(
            data.detail.year,
            duration,
            data.detail.contentCateName
        )
        setPoster(data.detail.contentHorPosterUrl)
        setTrailerPath(data.detail.trailerPath)
        if (data.detail.contentSingle == "1") {
            hideEpisodesButton()
        }
        if (TextUtils.isEmpty(data.detail.trailerPath)) {
            hideTrailerButton()
        }
        // toInt throws NumberFormatException if contentSingle is not numeric. Series content keeps
        // the partition from the argument or from the last pick.
        partition = if (clipDetail!!.detail.contentSingle.toInt() == 1) "1" else partition
        updateRelated(data.recommendations)
        recommendations.clear()
        recommendations.addAll(data.recommendations)
        // checkNotificationGroup runs only when checkSurvey returns false. The lambda selects the
        // entry whose contentId equals the one just bound.
        if (!checkSurvey("3") { list -> list.find { it.contentId == contentId } }) {
            checkNotificationGroup()
        }
        // Focus lands on play after every bind, including rebinding after a related item is
        // opened.
        binding?.buttonPlay?.requestFocus()
    }

    /**
     * Clearing savedFocus after use stops a later resume that had no pause from refocusing a stale
     * view.
     */
    private fun checkSurveyAndNotify() {
        savedFocus?.requestFocus()
        savedFocus = null
        if (!checkSurvey("3") { list -> list.find { it.contentId == contentId } }) {
            checkNotificationGroup()
        }
    }

    private fun bindClickListeners(binding: DetailBinding) {
        binding.buttonPlay.setOnClickListener { playContent(it) }
        binding.buttonChooseEpisode.setOnClickListener { showSeriesPartitions(it) }
        binding.buttonLike.setOnClickListener { onLikeClicked(it) }
        binding.buttonDislike.setOnClickListener { onDislikeClicked(it) }
        binding.buttonAddMylist.setOnClickListener { onAddMyListClicked(it) }
        binding.buttonTrailer.setOnClickListener { onTrailerClicked(it) }
    }

    private fun setupRecyclerView(binding: DetailBinding) {
        binding.recycler.setHasFixedSize(true)
        // Every item, the last one included, gets a right gap of the 16sdp dimension.
        binding.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.right = this@ClipDetailFragment.resources.getDimension(R.dimen._16sdp).toInt()
            }
        })
        binding.recycler.setOnFocusDirectionListener(FocusDirectionListener(binding))
        // A click on a related card reloads this same fragment through openRelatedItem instead of
        // opening a new screen.
        val adapter =
            VodRowAdapter(
                context = activity(),
                onClick = { _, _, _, item -> openRelatedItem(item) },
                onLoad = NoOpViewConsumer
            )
        binding.recycler.adapter = adapter
    }

    private fun onLikeClicked(view: View) {
        likeContent()
    }

    private fun onDislikeClicked(view: View) {
        dislikeContent()
    }

    private fun onAddMyListClicked(view: View) {
        toggleMyList()
    }

    private fun onTrailerClicked(view: View) {
        playTrailer()
    }

    private fun updateRelated(items: List<ContentModel.Data>?) {
        // The cast relies on setupRecyclerView having installed a VodRowAdapter before any data
        // arrives. A null or empty list hides the related title and submits an empty list. A
        // non-empty list only submits; the title is made visible again by hideProgressBar or
        // showDetail.
        val adapter = binding!!.recycler.adapter as VodRowAdapter
        if (items.isNullOrEmpty()) {
            binding!!.titleRelated.gone()
            adapter.submitList(ArrayList())
        } else {
            adapter.submitList(items)
        }
    }

    /**
     * Reuses this screen: ids are replaced first, then the reply comes back through onData and
     * bindDetail. partition is not reset here, and bindDetail only resets it for single content.
     */
    private fun openRelatedItem(item: ContentModel.Data) {
        contentId = item.contentId
        typeId = item.typeId
        recommendation = item.recommendation
        presenter.getDetail(contentId, screenRefer = ScreenReferModel("recommendation_detail"))
    }


    /**
     * Any value other than NONE or ADD is still stored but leaves the icon and text as they were.
     */
    fun updateMyListButton(data: Int) {
        myListState = data
        if (data == ItemMode.NONE.value) {
            binding?.icAddMylist?.setImageResource(R.drawable.ic_detail_add_to_list)
            binding?.textAddMylist?.text = getString(R.string.text_add_to_my_list)
        } else if (data == ItemMode.ADD.value) {
            binding?.icAddMylist?.setImageResource(R.drawable.ic_detail_remove_to_list)
            binding?.textAddMylist?.text = getString(R.string.text_remove_from_my_list)
        }
    }

    /**
     * Unlike showProgressBar, this leaves the progress layout as it is.
     */
    fun hideContentViews() {
        binding!!.poster.gone()
        binding!!.titleRelated.gone()
        binding!!.content.gone()
        binding!!.recycler.gone()
    }

    /**
     * Reveals every section that showProgressBar hid, including the related title.
     */
    fun hideProgressBar() {
        binding!!.poster.visible()
        binding!!.titleRelated.visible()
        binding!!.layoutProgress.root.gone()
        binding!!.content.visible()
        binding!!.recycler.visible()
    }


    private fun likeContent() {
        presenter.likeContent(
            contentId,
            typeId,
            LikeRating.LIKE.value.toString()
        )
    }

    /**
     * Only records the flag; no view reacts to it.
     */
    fun toggleButtonFav(isFav: Boolean) {
        favorite = isFav
    }


    /**
     * Keeps the poster visible behind the partition dialog; showDetail undoes this when the
     * dialog's view is destroyed.
     */
    fun hideDetailIgnorePoster() {
        binding!!.titleRelated.gone()
        binding!!.content.gone()
        binding!!.recycler.gone()
    }


    fun dislikeContent() {
        presenter.likeContent(
            contentId,
            typeId,
            LikeRating.DISLIKE.value.toString()
        )
    }

    /**
     * Requests the opposite of the current state. myListState itself only changes in onAddMyList
     * after the presenter reports success.
     */
    fun toggleMyList() {
        presenter.addMyList(
            typeId,
            contentId,
            if (myListState == ItemMode.ADD.value) ItemMode.NONE else ItemMode.ADD
        )
    }


    /**
     * Treats the answer as a toggle. For example, state LIKE with action LIKE becomes NONE, and
     * state DISLIKE with action LIKE becomes LIKE. A likeState matching no branch is kept and
     * redrawn unchanged.
     */
    override fun onLikeContent(action: String) {
        when (likeState) {
            LikeRating.NONE.value -> {
                likeState =
                    if (action == LikeRating.LIKE.value.toString()) LikeRating.LIKE.value else LikeRating.DISLIKE.value
            }
            LikeRating.DISLIKE.value -> {
                likeState =
                    if (action == LikeRating.DISLIKE.value.toString()) LikeRating.NONE.value else LikeRating.LIKE.value
            }
            LikeRating.LIKE.value -> {
                likeState =
                    if (action == LikeRating.LIKE.value.toString()) LikeRating.NONE.value else LikeRating.DISLIKE.value
            }
        }
        updateLikeButtons(likeState)
    }

    /**
     * Stores the value even when it is none of -1, 0 or 1; in that case no icon changes.
     */
    fun updateLikeButtons(data: Int) {
        likeState = data
        // -1: neither selected, 0: disliked, 1: liked
        when (data) {
            -1 -> {
                binding?.icLike?.setImageResource(R.drawable.ic_player_like)
                binding?.icDislike?.setImageResource(R.drawable.ic_player_dislike)
            }
            0 -> {
                binding?.icLike?.setImageResource(R.drawable.ic_player_like)
                binding?.icDislike?.setImageResource(R.drawable.ic_dislike_active)
            }
            1 -> {
                binding?.icLike?.setImageResource(R.drawable.ic_like_active)
                binding?.icDislike?.setImageResource(R.drawable.ic_player_dislike)
            }
        }


    }

    fun hideEpisodesButton() {
        binding!!.buttonChooseEpisode.gone()
    }

    fun hideTrailerButton() {
        binding!!.buttonTrailer.gone()
    }

    /**
     * A null description sets the text to null.
     */
    fun setDescription(description: String?) {
        binding!!.description.text = description?.toHtml()
    }

    fun setPoster(poster: String?) {
        GlideApp.with(this)
            .load(poster)
            .into(binding!!.poster)
    }

    /**
     * An empty path hides the trailer button and leaves the previous trailerPath in place.
     */
    fun setTrailerPath(path: String?) {
        if (TextUtils.isEmpty(path)) {
            binding!!.buttonTrailer.gone()
        } else {
            trailerPath = path!!
            binding!!.buttonTrailer.visible()
        }
    }

    /**
     * Example: year "2020", duration "" and genre "Drama" show year and genre, while duration and
     * its divider are hidden. A duration of "0" is hidden the same way. An empty genre also hides
     * the duration divider when the duration is empty. Nothing hidden here is made visible again
     * by this method.
     */
    private fun setYearDurationAndGenre(year: String?, series_duration: String?, categoriesMovie: String?) {
        if (binding != null) {
            binding!!.year.text = year
            binding!!.duration.text = series_duration?.formatHHmm()
            binding!!.genre.text = categoriesMovie

            if (year.isNullOrEmpty()) {
                binding!!.year.gone()
                binding!!.dividerDuration.gone()
            }
            if (series_duration.isNullOrEmpty() || series_duration == "0") {
                binding!!.duration.gone()
                binding!!.dividerDuration.gone()
            }
            if (categoriesMovie.isNullOrEmpty()) {
                binding!!.genre.gone()
                binding!!.dividerGenre.gone()
                if (series_duration.isNullOrEmpty()) {
                    binding!!.dividerDuration.gone()
                }
            }
        }
    }

    private fun setupView(binding: DetailBinding) {

        // Example on a 1920×1080 screen: description, title group and actors get 960 px, and the
        // poster gets 1344×756 px.
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels

        binding.description.layoutParams.width = screenWidth / 2


        binding.groupTitle.layoutParams.width = screenWidth / 2
        binding.actors.layoutParams.width = screenWidth / 2
        binding.poster.layoutParams.width = (screenWidth * 0.7).toInt()


        binding.poster.layoutParams.height = (screenHeight * 0.7).toInt()


        binding.actors.gone()
        binding.director.gone()

        // Listeners and the adapter are installed before the fetch, so updateRelated can find the
        // adapter when data arrives. Without an "item_model" argument the method returns and no
        // detail is requested.
        bindClickListeners(binding)
        setupRecyclerView(binding)
        binding.titleRelatedText.text = getString(R.string.text_content_related)
        binding.buttonPlayText.text = getString(R.string.text_play_content)
        val data = getParcelableByKey<ContentModel.Data>("item_model") ?: return
        contentId = data.contentId
        recommendation = data.recommendation
        partition = data.partition
        presenter.getDetail(contentId, true, screenRefer)
    }

    /**
     * Hides the poster too, unlike hideDetailIgnorePoster.
     */
    fun showProgressBar() {
        binding!!.poster.gone()
        binding!!.layoutProgress.root.visible()
        binding!!.titleRelated.gone()
        binding!!.content.gone()
        binding!!.recycler.gone()
    }

    fun showDetail() {
        binding!!.titleRelated.visible()
        binding!!.content.visible()
        binding!!.recycler.visible()
    }

    /**
     * Replaces the refer from newInstance with the one returned alongside the data, then binds it.
     */
    override fun onData(data: ClipDetailModel, screenRefer: ScreenReferModel?) {
        arguments?.putParcelable("data_screen_refer", screenRefer)
        bindDetail(data)
    }


    /**
     * Flips between NONE and ADD only; any other stored value is redrawn unchanged.
     */
    override fun onAddMyList() {
        if (myListState == ItemMode.NONE.value) {
            myListState = ItemMode.ADD.value
        } else if (myListState == ItemMode.ADD.value) {
            myListState = ItemMode.NONE.value
        }
        updateMyListButton(myListState)
    }


    override fun onErrorCommon(data: String) {
        showMessage(this, data)
    }

    /**
     * Any coded error empties the screen and shows the message through showMessageAndFinish.
     */
    override fun onErrorWithResult(code: Int, data: String) {
        hideContentViews()
        showMessageAndFinish(this, data)
    }

    override fun <Z> onErrorWithThrowable(
        throwable: Throwable,
        callback: Callable<Z>
    ) {
        showErrorWithQRCode(throwable, callback)
    }

    override fun onPause() {
        super.onPause()

        // Whatever view holds focus is kept for restoration after resume.
        savedFocus = view?.findFocus()
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped. Later ones reload if updateContentId switched content;
        // otherwise focus restore and the survey check are posted so they run after resume
        // returns.
        if (!isFirst) {
            if (needsRefresh) {
                needsRefresh = false
                presenter.getDetail(contentId, screenRefer = this.screenRefer)
            } else {
                mHandler.post { checkSurveyAndNotify() }
            }
        }
    }

    /**
     * Only the ProgressBar style swaps the screen's sections; every other style uses the shared
     * loading view.
     */
    override fun showLoading(loadingType: LoadingStyle) {
        if (loadingType == LoadingStyle.ProgressBar) {
            showProgressBar()
        } else {
            showLoadingView()
        }
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        if (loadingType == LoadingStyle.ProgressBar) {
            hideProgressBar()
        } else {
            dismissLoadingView()
        }
    }

    private fun playTrailer() {
        activity().commitFragment(
            CommonPlayerFragment.playTrailer(
                trailerPath
            )
        )
    }

    /**
     * Force-unwraps clipDetail, so it fails if play is pressed before a detail has been bound.
     * getLastWatchPartition is true for every non-single content.
     */
    private fun playContent(it: View) {
        val activity = activity() as MainActivity
        val item = ContentModel.Data(
            contentId = contentId,
            contentTitle = clipDetail!!.detail.contentName,
            partition = partition,
            typeGroup = ContentType.CONTENT.value,
            typeId = typeId,
            recommendation = recommendation,
            contentMovie = clipDetail!!.detail.contentMovie ?: "0",
            contentSingle = clipDetail!!.detail.contentSingle.toInt()
        )
        item.typeProcess = ProcessType.CONTENT.value
        item.getLastWatchPartition = clipDetail!!.detail.contentSingle.toInt() != 1

        ContentPlaybackRouter.getClipURL(
            activity,
            item,
            screenRefer = this.screenRefer
        )
    }


    /**
     * Only the content id is passed to the router.
     */
    private fun showSeriesPartitions(view: View) {
        ContentPlaybackRouter.getClipSeriesPartitions(activity(), contentId)
    }

    /**
     * The same id clears any pending refresh. A different id stores the new ids and defers the
     * reload to the next onResume.
     */
    fun updateContentId(contentId: String, typeId: String, recommendation: String) {
        if (this.contentId == contentId) {
            needsRefresh = false
        } else {
            needsRefresh = true
            this.contentId = contentId
            this.typeId = typeId
            this.recommendation = recommendation
        }
    }

    /**
     * A non-empty list replaces the partitions inside clipDetail before the dialog is built from
     * it with the current partition. An empty list only shows the message, or the no-data text
     * when the message is empty.
     */
    fun updatePartitions(
        partitions: List<ContentPartitionModel>,
        message: String
    ) {
        if (partitions.isNotEmpty()) {
            clipDetail!!.partitionModelList.clear()
            clipDetail!!.partitionModelList.addAll(partitions)
            hideDetailIgnorePoster()
            val fragment = ClipPartitionFragment.newInstance(
                clipDetail!!,
                partition
            )
            // A pick records the partition and starts playback of exactly that partition, so
            // getLastWatchPartition is false here.
            fragment.onPartitionClicked = { current ->
                partition = current.seriesPartition

                val activity = activity() as MainActivity
                val item = ContentModel.Data(
                    contentId = contentId,
                    contentTitle = clipDetail?.detail?.contentName ?: "",
                    partition = partition,
                    typeGroup = ContentType.CONTENT.value,
                    typeId = typeId,
                    recommendation = recommendation,
                    contentMovie = clipDetail!!.detail.contentMovie ?: "0"
                )
                item.typeProcess = ProcessType.CONTENT.value
                item.getLastWatchPartition = false

                ContentPlaybackRouter.getClipURL(
                    activity,
                    item,
                    screenRefer = fragment.screenRefer
                )
            }
            // Restores the sections hidden by hideDetailIgnorePoster once the dialog's view goes
            // away.
            fragment.onDestroyView = {
                showDetail()
            }
            fragment.show(
                activity().supportFragmentManager,
                ClipPartitionFragment::class.java.simpleName
            )
        } else {
            showMessage(
                this, if (message.isNullOrEmpty()) {
                    getString(R.string.no_data)
                } else {
                    message
                }
            )
        }
    }


}
