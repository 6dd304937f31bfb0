/*
 * Abstract base fragment for a TV movie detail screen: it inflates a data-bound layout once, sizes
 * its views from the screen dimensions, wires the buttons and a recommendation row, and sends user
 * actions to the presenter after onCreate has built a ContentPresenter2 with the subclass's
 * repository. Presenter callbacks such as onLikeContent, onAddMyList and the loading hooks update
 * local state fields and icons, while empty open hooks (onPlayClicked, chooseEpisode,
 * updatePartitions, checkSurvey) are left to subclasses. movieId, typeId and recommendation are
 * shared state, written by recommendation clicks, setupDetail and updateContentId and read by the
 * like and my-list buttons. updateContentId marks a pending reload, which onResume performs on any
 * resume after the first; otherwise onResume restores the focus saved in onPause. Every helper
 * that calls getBinding needs onCreateView to have run first.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.model.MovieDetailModel

abstract class MovieDetailFragment : BaseMvpFragment<ContentView>(), MovieDetailView {
    /**
     * Kept across onCreateView calls so the layout is inflated and set up only once per fragment
     * instance.
     */
    private var binding: DetailBinding? = null

    internal var isFavorite = false
    /**
     * Set by updateContentId or setUpdateDetail and consumed in onResume, which clears it and
     * refetches the detail.
     */
    internal var updateDetailPending: Boolean = false
    /**
     * Current rating state, read and toggled by onLikeContent and overwritten by
     * updateLikeButtons.
     */
    internal var likeStatus: Int = LikeRating.NONE.value
    var myListStatus: Int = ItemMode.NONE.value
    var movieDetailModel: MovieDetailModel? = null
    /**
     * Only setTrailerPath writes this, and only for a non-empty path, so openTrailer plays the
     * last non-empty path it was given.
     */
    internal var trailerPath: String = ""
    var movieId: String = ""
    var typeId: String = ""
    var movieName: String = ""
    var partition = "1"
    /**
     * Overwritten by a recommendation click and by updateContentId when the content id changes.
     */
    var recommendation = "0"
    val recommendationForPlayer = arrayListOf<ContentModel.Data>()
    /**
     * Holds the view that had focus at onPause so onResume can hand focus back to it once and then
     * clear it.
     */
    private var focusedView: View? = null

    abstract val repository: SeriesApi

    private val noOpViewAction = { _: View -> }

    /**
     * Moving up from the recommendation row sends focus to the play button and consumes the key;
     * any other direction returns false, so the event is not marked as handled.
     */
    class MovieDetailFocusListener(private val binding: DetailBinding) : CustomHorizontalGridView.OnFocusDirectionListener {
        override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
            if (direction == View.FOCUS_UP) {
                binding.buttonPlay.requestFocus()
                return true
            }
            return false
        }
    }

    private fun setupRecommendations(binding: DetailBinding) {
        binding.recycler.setHasFixedSize(true)
        binding.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds a fixed right gap after each item, resolved from the dimension resource on
                // every layout pass.
                outRect.right = resources.getDimension(R.dimen._12sdp).toInt()
            }
        })

        binding.recycler.setOnFocusDirectionListener(MovieDetailFocusListener(binding))

        // On an item click the ids are recorded first so later like and my-list actions target the
        // new item, then the detail is reloaded with the "recommendation_detail" referral.
        binding.recycler.setAdapter(VodRowAdapter(
            activity(),
            PosterLayout.VERTICAL.value,
            { _, _, _, item ->
                movieId = item.contentId
                typeId = item.typeId
                recommendation = item.recommendation
                presenter.getDetail(item.contentId, true, ScreenReferModel("recommendation_detail"))
            },
            noOpViewAction
        ))
    }

    /**
     * Stores the value as is, then maps the literal numbers 1, 0 and -1 to icon pairs; any other
     * value changes the state but leaves both icons as they were.
     */
    private fun updateLikeButtons(isLike: Int) {
        likeStatus = isLike

        when (isLike) {
            1 -> {
                getBinding().icLike?.setImageResource(R.drawable.ic_like_active)
                getBinding().icDislike?.setImageResource(R.drawable.ic_player_dislike)
            }

            0 -> {
                getBinding().icLike?.setImageResource(R.drawable.ic_player_like)
                getBinding().icDislike?.setImageResource(R.drawable.ic_dislike_active)
            }

            -1 -> {
                getBinding().icLike?.setImageResource(R.drawable.ic_player_like)
                getBinding().icDislike?.setImageResource(R.drawable.ic_player_dislike)
            }
        }
    }

    /**
     * Only the NONE and ADD values change the icon; any other value is stored without a visual
     * change.
     */
    private fun updateMyListButton(isMyList: Int) {
        myListStatus = isMyList
        if (isMyList == ItemMode.NONE.value) {
            getBinding().icAddMylist?.setImageResource(R.drawable.ic_player_add_to_list)
        } else if (isMyList == ItemMode.ADD.value) {
            getBinding().icAddMylist?.setImageResource(R.drawable.ic_remove_my_list)
        }
    }

    /**
     * Unlike hideDetailIgnorePoster, this also hides the poster.
     */
    fun hideDetailView() {
        getBinding().poster.visibility = View.GONE
        getBinding().titleRelated.visibility = View.GONE
        getBinding().content.visibility = View.GONE
        getBinding().recycler.visibility = View.GONE
    }

    fun hideDetailIgnorePoster() {
        getBinding().titleRelated.visibility = View.GONE
        getBinding().content.visibility = View.GONE
        getBinding().recycler.visibility = View.GONE
    }

    /**
     * Sizes views as fractions of the screen, e.g. on 1920x1080 the text columns become 1152 px
     * wide, the poster 1344x756 and the mask bottom margin 86 px. Overrides must call this to keep
     * the click listeners and recommendation row.
     */
    open fun setupView(binding: DetailBinding) {
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        binding.description.layoutParams.width = (0.6 * width).toInt()
        binding.groupTitle.layoutParams.width = (0.6 * width).toInt()
        binding.actors.layoutParams.width = (0.6 * width).toInt()

        binding.poster.layoutParams.width = (0.7 * width).toInt()
        val widthPost = binding.poster.layoutParams.width
        binding.poster.layoutParams.height = (0.7 * height).toInt()

        // The mask takes the poster's computed width so the two overlap exactly.
        binding.maskPoster.layoutParams.width = widthPost

        // This cast needs the mask's parent to be a FrameLayout, otherwise it throws a
        // ClassCastException.
        val lp = (binding.maskPoster.layoutParams as FrameLayout.LayoutParams)
        lp.bottomMargin = (height * 0.08).toInt()

        bindClickListeners(binding)
        setupRecommendations(binding)
    }

    fun showProgressBar() {
        getBinding().poster.visibility = View.GONE
        getBinding().layoutProgress.root.visibility = View.VISIBLE
        getBinding().titleRelated.visibility = View.GONE
        getBinding().content.visibility = View.GONE
        getBinding().recycler.visibility = View.GONE
    }

    /**
     * Makes every section visible again whatever was hidden before, including the poster and the
     * recommendation row.
     */
    fun hideProgressBar() {
        getBinding().poster.visibility = View.VISIBLE
        getBinding().titleRelated.visibility = View.VISIBLE
        getBinding().layoutProgress.root.visibility = View.GONE
        getBinding().content.visibility = View.VISIBLE
        getBinding().recycler.visibility = View.VISIBLE
    }

    private fun bindClickListeners(binding: DetailBinding) {
        binding.buttonPlay.setOnClickListener { onPlayClicked() }
        binding.buttonChooseEpisode.setOnClickListener { chooseEpisode() }
        binding.buttonLike.setOnClickListener {
            presenter.likeContent(
                movieId,
                typeId,
                LikeRating.LIKE.value.toString()
            )
        }
        binding.buttonDislike.setOnClickListener {
            presenter.likeContent(
                movieId,
                typeId,
                LikeRating.DISLIKE.value.toString()
            )
        }
        // Requests the opposite of the current state; myListStatus itself flips only when the
        // presenter calls back onAddMyList.
        binding.buttonAddMylist.setOnClickListener {
            presenter.addMyList(
                movieId,
                typeId,
                if (myListStatus == ItemMode.ADD.value) ItemMode.NONE else ItemMode.ADD
            )
        }
        binding.buttonTrailer.setOnClickListener { openTrailer() }
    }

    /**
     * Throws a NullPointerException if called before onCreateView has inflated the layout.
     */
    private fun getBinding(): DetailBinding = binding!!

    override fun dismissLoading(loadingType: LoadingType) {
        if (loadingType == LoadingType.ProgressBar) {
            hideProgressBar()
        } else {
            dismissLoadingView()
        }
    }

    override var screenName: String = ScreenName.MOVIE_DETAIL.value

    /**
     * Follows typeId, so it changes whenever a new item is selected or loaded.
     */
    override val screenTypeId: String get() = typeId

    open fun chooseEpisode() {}

    /**
     * Flips between NONE and ADD on the presenter's callback; any other stored value is left as is
     * before the icon refresh.
     */
    override fun onAddMyList() {
        if (myListStatus == ItemMode.NONE.value) {
            myListStatus = ItemMode.ADD.value
        } else if (myListStatus == ItemMode.ADD.value) {
            myListStatus = ItemMode.NONE.value
        }

        updateMyListButton(myListStatus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repository is abstract, so the subclass must be able to supply it as early as onCreate.
        ContentPresenter2(this, repository, compositeDisposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the view is recreated, the existing root is returned and setupView is not run
        // again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie_detail, container, false)
            setupView(getBinding())
        }

        return getBinding().root
    }

    override fun onDetail(code: Int, message: String, model: MovieDetailModel?, screenRefer: ScreenReferModel?) {
    }

    override fun onErrorCommon(message: String) {
        showMessageAndFinish(this, message)
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    /**
     * Toggles from the current state: from NONE the action is adopted; repeating the current
     * rating clears it to NONE, and the opposite rating switches to it. For example, LIKE with
     * action LIKE gives NONE, while LIKE with action DISLIKE gives DISLIKE. Any other stored value
     * is left unchanged.
     */
    override fun onLikeContent(action: String) {
        if (likeStatus == LikeRating.NONE.value) {
            likeStatus = if (action == LikeRating.LIKE.value.toString()) {
                LikeRating.LIKE.value
            } else {
                LikeRating.DISLIKE.value
            }
        } else if (likeStatus == LikeRating.DISLIKE.value) {
            likeStatus = if (action == LikeRating.DISLIKE.value.toString()) {
                LikeRating.NONE.value
            } else {
                LikeRating.LIKE.value
            }
        } else if (likeStatus == LikeRating.LIKE.value) {
            likeStatus = if (action == LikeRating.LIKE.value.toString()) {
                LikeRating.NONE.value
            } else {
                LikeRating.DISLIKE.value
            }
        }

        // The icons follow the toggled likeStatus computed above.
        updateLikeButtons(likeStatus)
    }

    override fun onPause() {
        super.onPause()

        // findFocus returns null when nothing inside the fragment's view has focus, and that null
        // is stored too.
        val item = view?.findFocus()
        focusedView = item
    }

    override fun onResume() {
        super.onResume()

        // The first resume is skipped, so neither a reload nor a focus restore happens on it.
        if (!isFirst) {
            if (updateDetailPending) {
                updateDetailPending = false
                // On this reload branch the saved focus is neither restored nor cleared.
                presenter.getDetail(movieId, screenRefer = null)
            } else {
                // Posting defers the focus restore and the survey check to a later pass of the
                // main message loop.
                mHandler.post {
                    focusedView?.requestFocus()
                    focusedView = null

                    checkSurvey()
                }
            }
        }
    }

    override fun onSeasons(code: Int, message: String, seasons: List<MovieDetailModel>?) {
    }

    open fun onPlayClicked() {}

    /**
     * Copies ids and name from the model so the buttons act on this item, then refreshes the like
     * and my-list icons from the server flags; isFavorite is true only when the flag is 1.
     */
    open fun setupDetail(detail: MovieDetailModel) {
        movieDetailModel = detail

        val isSingle = detail.detail.movieSingle == "1"
        movieId = detail.detail.movieId
        typeId = detail.detail.typeId
        movieName = detail.detail.name

        isFavorite = detail.isFavorite == 1
        updateLikeButtons(detail.isLike)
        updateMyListButton(detail.isMyList)

        toggleButtonFav(isFavorite)
    }

    override fun requestFocus() {
        super.requestFocus()
        getBinding().buttonPlay.requestFocus()
    }

    @SuppressLint("SetTextI18n")
    fun setActors(actors: String?) {
        // Both null and empty hide the row; otherwise the localized label is prefixed with a
        // space.
        if (TextUtils.isEmpty(actors)) {
            getBinding().actors.visibility = View.GONE
        } else {
            getBinding().actors.visibility = View.VISIBLE
            getBinding().actors.text = getString(R.string.movie_detail_actor) + " " + actors
        }
    }

    fun setChooseEpisodeButtonVisibility(visibility: Int) {
        getBinding().buttonChooseEpisode.visibility = visibility
    }

    fun setDescription(description: String) {
        getBinding().description.text = toHtml(description)
    }

    @SuppressLint("SetTextI18n")
    fun setDirector(director: String?) {
        if (TextUtils.isEmpty(director)) {
            getBinding().director.visibility = View.GONE
        } else {
            getBinding().director.visibility = View.VISIBLE
            getBinding().director.text = getString(R.string.movie_detail_director) + " " + director
        }
    }

    fun setMovieName(movieName: String, movieAge: String) {
        getBinding().title.text = movieName
        if (!TextUtils.isEmpty(movieAge)) {
            getBinding().movieAge.visibility = View.VISIBLE
            getBinding().movieAge.text = movieAge
        } else {
            getBinding().movieAge.visibility = View.GONE
        }
    }

    fun setPoster(poster: String) {
        GlideApp.with(this).load(poster).into(getBinding().poster)
    }

    fun setTotalEpisode(obj: MovieDetailModel) {
        // Single movies hide the count; otherwise the total is the number of partitions, e.g. 12
        // partitions format as the string resource with 12.
        if (obj.detail.movieSingle == "1") {
            getBinding().dividerTotalEpisode.visibility = View.GONE
            getBinding().totalEpisode.visibility = View.GONE
        } else {
            getBinding().dividerTotalEpisode.visibility = View.VISIBLE
            getBinding().totalEpisode.visibility = View.VISIBLE

            val total = obj.partitionModelList.size
            getBinding().totalEpisode.text = String.format(getString(R.string.text_total_episode), total)
        }
    }

    /**
     * Only hides views and dividers, never shows them again. For example, year "2020", duration
     * "0", genre "Drama" hides the duration and the genre divider but keeps the duration divider.
     * An empty genre with an empty duration also hides the duration divider.
     */
    fun setYearDurationAndGenre(year: String, duration: String, genre: String) {
        val binding = getBinding()

        binding.year.text = year
        binding.duration.text = duration.formatHHmm()
        binding.genre.text = genre

        if (TextUtils.isEmpty(year)) {
            binding.year.visibility = View.GONE
            binding.dividerDuration.visibility = View.GONE
        }
        // A "0" duration is treated like an empty one here, but the genre branch below checks only
        // for empty.
        if (TextUtils.isEmpty(duration) || duration == "0") {
            binding.duration.visibility = View.GONE
            binding.dividerGenre.visibility = View.GONE
        }

        if (TextUtils.isEmpty(genre)) {
            binding.genre.visibility = View.GONE
            binding.dividerGenre.visibility = View.GONE
            if (TextUtils.isEmpty(duration)) {
                binding.dividerDuration.visibility = View.GONE
            }
        }
    }

    fun setTrailerButtonVisibility(visibility: Int) {
        getBinding().buttonTrailer.visibility = visibility
    }

    fun setTrailerPath(path: String?) {
        // An empty or null path hides the button but keeps the earlier trailerPath.
        if (TextUtils.isEmpty(path)) {
            getBinding().buttonTrailer.visibility = View.GONE
        } else {
            trailerPath = path!!
            getBinding().buttonTrailer.visibility = View.VISIBLE
        }
    }

    fun setUpdateDetail(value: Boolean) {
        updateDetailPending = value
    }

    fun showDetail() {
        getBinding().titleRelated.visibility = View.VISIBLE
        getBinding().content.visibility = View.VISIBLE
        getBinding().recycler.visibility = View.VISIBLE
    }

    override fun showLoading(loadingType: LoadingType) {
        if (loadingType == LoadingType.ProgressBar) {
            showProgressBar()
        } else {
            showLoadingView()
        }
    }

    fun toggleButtonFav(value: Boolean) {
        isFavorite = value
    }

    fun updateContentId(contentId: String, typeId: String, recommendation: String) {
        // Reopening the same id cancels any pending reload; a new id is stored, and onResume
        // reloads it.
        if (contentId == movieId) {
            updateDetailPending = false
        } else {
            updateDetailPending = true
            this.recommendation = recommendation
            movieId = contentId
            this.typeId = typeId
        }
    }

    open fun updateRelated(txtRelatedData: List<ContentModel.Data>?) {
        // This cast depends on setupRecommendations having installed a VodRowAdapter.
        val recommendationAdapter = getBinding().recycler.adapter as VodRowAdapter
        // Null and empty lists both clear the row and hide its title; a non-empty list does not
        // make the title visible again.
        if (txtRelatedData == null || txtRelatedData.isEmpty()) {
            getBinding().titleRelated.visibility = View.GONE
            recommendationAdapter.submitList(ArrayList())
        } else {
            recommendationAdapter.submitList(txtRelatedData)
        }
    }

    open fun updatePartitions(partitions: List<ContentPartitionModel>, message: String) {
    }

    private fun openTrailer() {
        // Uses whatever trailerPath holds, which is the empty initial value if no trailer path was
        // ever set.
        activity().commitFragment(PlayerFragment.playTrailer(trailerPath))
    }

    open fun checkSurvey() {
    }
}
