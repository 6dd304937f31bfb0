/*
 * Shows the detail screen for one movie that is passed in as a ContentModel.Data argument.
 * setupView reads that item, stores its ids and asks the presenter for details. onDetail then
 * fills the screen through setupDetail, or shows the message and finishes. chooseEpisode asks for
 * either seasons or partitions; onSeasons and onSeriesPartition copy the result into the inherited
 * movieDetailModel and open MoviePartitionFragment. A click in that dialog starts playback through
 * PlayerHelper, and closing the dialog restores the detail view. The season and partition
 * callbacks use movieDetailModel!!, so a detail must have loaded first.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.model.MovieDetailModel

class DetailFragment : MovieDetailFragment() {

    /**
     * Starts empty. setupDetail sets it from the loaded detail, and a picked season movie in
     * onSeasons overwrites it. It is passed to MoviePartitionFragment.newInstance.
     */
    private var savedMovieId = ""

    companion object {
        /**
         * The "item_model" key must match the one setupView reads back, or the fragment loads
         * nothing.
         */
        fun newInstance(item: ContentModel.Data, screenRefer: ScreenReferModel?): DetailFragment {
            val fragment = DetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("item_model", item)
            bundle.putParcelable("data_screen_refer", screenRefer)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The getter builds a new MovieRepository on every access.
     */
    override val repository: SeriesApi get() = MovieRepository()

    override fun setupView(binding: DetailBinding) {
        super.setupView(binding)
        // A missing argument returns early, after super.setupView, and no detail request is made.
        val item = getParcelableByKey(this, "item_model") as ContentModel.Data?
            ?: return

        movieId = item.contentId
        recommendation = item.recommendation
        partition = item.partition

        presenter.getDetail(movieId, true, null)
    }

    override fun onDetail(
        code: Int,
        message: String,
        detail: MovieDetailModel?,
        screenRefer: ScreenReferModel?
    ) {
        // Overwrites the stored screen-refer argument with the one from the response, even when
        // that value is null.
        arguments?.putParcelable("data_screen_refer", screenRefer)
        setUpdateDetail(false)
        // Success needs both a success code and a non-null detail. Anything else hides the view
        // and shows the message before finishing.
        if (isResponseCodeSuccess(code) && detail != null) {
            setupDetail(detail)
        } else {
            hideDetailView()
            showMessageAndFinish(this, message)
        }
    }

    override fun setupDetail(detail: MovieDetailModel) {
        super.setupDetail(detail)

        savedMovieId = detail.detail.movieId

        setMovieName(detail.detail.name, detail.detail.movieAge)
        // The duration is shown only for a movie with movieSingle "1" and exactly one partition.
        // For example, such a movie with two partitions gets "".
        val isSingleMovie = detail.detail.movieSingle == "1"
        val duration =
            if (isSingleMovie && detail.partitionModelList.size == 1) detail.partitionModelList[0].seriesDuration else ""
        // An empty or null category name is passed on as "".
        setYearDurationAndGenre(
            detail.detail.year,
            duration,
            if (TextUtils.isEmpty(detail.detail.movieCateName)) "" else detail.detail.movieCateName ?: ""
        )
        setDirector(detail.detail.director)
        setActors(detail.detail.actor)
        setDescription(detail.detail.desc)
        setPoster(detail.detail.horPoster)

        setTrailerPath(detail.detail.trailerPath)
        // Any movieSingle other than "1", null included, shows the choose-episode button.
        setChooseEpisodeButtonVisibility(if (detail.detail.movieSingle != "1") View.VISIBLE else View.GONE)

        setTotalEpisode(detail)

        setTrailerButtonVisibility(if (TextUtils.isEmpty(detail.detail.trailerPath)) View.GONE else View.VISIBLE)

        updateRelated(detail.recommendations)
        // A null recommendations list keeps the previous player list, although updateRelated still
        // receives the null.
        detail.recommendations?.let {
            recommendationForPlayer.clear()
            recommendationForPlayer.addAll(it)
        }

        requestFocus()

        // checkNotificationGroup runs only when checkSurvey returns false. The lambda picks the
        // first entry whose contentId equals movieId.
        if (!checkSurvey("3") { it.firstOrNull { item -> item.contentId == movieId } }) {
            checkNotificationGroup()
        }
    }

    override fun onPlayClicked() {
        // A missing vertical poster is passed on as "".
        val path = movieDetailModel?.detail?.verPoster
        PlayerHelper.getHBOMovieUrl(
            activity(),
            movieId,
            movieName,
            typeId,
            partition,
            path ?: "",
            movieDetailModel?.detail?.movieSingle == "1",
            recommendation,
            screenRefer = ScreenReferModel(
                refer = "detail_play",
            )
        )
    }

    override fun chooseEpisode() {
        movieDetailModel?.detail?.let {
            // Seasons are requested only when seasonId, seasonNumber and isSeason are all non-null
            // and convert to values above 0. For example, a seasonId of "0" falls through to the
            // partition request.
            if (it.seasonId != null && it.seasonNumber != null &&
                it.isSeason != null && it.seasonId!!.toInt() > 0 && it.seasonNumber!!.toInt() > 0 &&
                it.isSeason!!.toInt() > 0
            ) {
                presenter.getSeasons(it.movieId)
            } else {
                presenter.getSeriesPartition(it.movieId)
            }
        }
    }

    override fun onSeriesPartition(code: Int, message: String, model: MovieDetailModel?) {
        if (isResponseCodeSuccess(code) && model != null) {
            // Clears seasons so the dialog works from the fresh partition list. The !! throws if
            // no detail has loaded yet.
            movieDetailModel!!.seasons = null
            movieDetailModel!!.partitionModelList.clear()
            movieDetailModel!!.partitionModelList.addAll(model.partitionModelList)
            hideDetailIgnorePoster()
            val partitionDialog =
                MoviePartitionFragment.newInstance(movieDetailModel!!, savedMovieId, partition)
            // Stores the chosen partition, then starts playback with the single-movie flag false.
            partitionDialog.onPartitionClicked = { _, item ->
                partition = item.seriesPartition
                val path = movieDetailModel?.detail?.verPoster
                PlayerHelper.getHBOMovieUrl(
                    activity(),
                    movieId,
                    movieName,
                    typeId,
                    partition,
                    path ?: "",
                    false,
                    recommendation,
                    screenRefer = ScreenReferModel(
                        refer = "detail_partition",
                    ),
                )
            }
            // Pairs with hideDetailIgnorePoster above, bringing the detail back when the dialog's
            // view is destroyed.
            partitionDialog.onDestroyView = {
                showDetail()
            }
            partitionDialog.show(
                requireFragmentManager(),
                MoviePartitionFragment::class.java.simpleName
            )
        } else {
            showMessage(this, message)
        }
    }

    override fun onSeasons(code: Int, message: String, it: List<MovieDetailModel>?) {
        if (isResponseCodeSuccess(code) && it != null) {
            // Reuses the existing seasons list when there is one, so the model keeps the same list
            // object.
            if (movieDetailModel!!.seasons == null) {
                movieDetailModel!!.seasons = ArrayList()
            } else {
                movieDetailModel!!.seasons!!.clear()
            }
            movieDetailModel!!.seasons!!.addAll(it)
            hideDetailIgnorePoster()
            val partitionDialog =
                MoviePartitionFragment.newInstance(movieDetailModel!!, savedMovieId, partition)
            // A null movie keeps the current movieId and typeId, and only the partition changes.
            partitionDialog.onPartitionClicked = { movie, partitionModel ->
                partition = partitionModel.seriesPartition
                movie?.let {
                    // Kept in step with movieId so a reopened dialog receives the newly picked
                    // movie's id.
                    savedMovieId = it.detail.movieId
                    movieId = it.detail.movieId
                    typeId = it.detail.typeId
                }
                setUpdateDetail(true)
                val path = movieDetailModel?.detail?.verPoster
                PlayerHelper.getHBOMovieUrl(
                    activity(),
                    movieId,
                    movieName,
                    typeId,
                    partition,
                    path ?: "",
                    false,
                    recommendation,
                    screenRefer = ScreenReferModel(
                        refer = "detail_partition",
                    ),
                )
            }
            partitionDialog.onDestroyView = {
                showDetail()
            }
            partitionDialog.show(
                requireFragmentManager(),
                MoviePartitionFragment::class.java.simpleName
            )
        } else {
            showMessage(this, message)
        }
    }

    override fun onErrorCommon(message: String) {
        showMessage(this, message)
    }

    /**
     * Repeats the survey-then-notification check from the end of setupDetail.
     */
    override fun checkSurvey() {
        if (!checkSurvey("3") { it.firstOrNull { item -> item.contentId == movieId } }) {
            checkNotificationGroup()
        }
    }
}
