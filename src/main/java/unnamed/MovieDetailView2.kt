/*
 * Drives the movie detail panel inside the movie player screen. initialize must run first, because
 * it looks up every lateinit view; any setter called earlier throws. setDataDetail fills the
 * title, age, year, duration, genre, director, actors and description, hiding the views that would
 * be empty. show and hide fade the group in and out, guarded by the visible flag. Read more
 * expands the description and hides the other controls, and the end of the hide animation restores
 * the collapsed layout.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.model.MovieDetailModel

class MovieDetailView2(val contextFragment: MoviePlayerFragment, private val groupMovieDetail: ConstraintLayout) {
    private lateinit var descriptionText: CustomTextView
    private lateinit var actorsText: CustomTextView
    @SuppressLint("RestrictedApi")
    fun initialize() = run { descriptionText = groupMovieDetail.findViewById(R.id.description); actorsText = groupMovieDetail.findViewById(R.id.actors); directorText = groupMovieDetail.findViewById(R.id.director); genreText = groupMovieDetail.findViewById(R.id.genre); durationText = groupMovieDetail.findViewById(R.id.duration); yearText = groupMovieDetail.findViewById(R.id.year); titleText = groupMovieDetail.findViewById(R.id.title); movieAgeText = groupMovieDetail.findViewById(R.id.movie_age); dividerDuration = groupMovieDetail.findViewById(R.id.divider_duration); dividerGenre = groupMovieDetail.findViewById(R.id.divider_genre); playFromStartButton = groupMovieDetail.findViewById(R.id.btn_play_from_start); readMoreButton = groupMovieDetail.findViewById(R.id.btn_read_more); playFromStartButton.setOnClickListener(::handlePlayFromStartClick); readMoreButton.setOnClickListener(::onReadMoreClick); setCanPlayFromStart(false) }
    /**
     * The flag is checked again on click, and a null callback makes the click do nothing.
     */
    private fun handlePlayFromStartClick(view: View) { if (canPlayFromStart) playFromStartCallback?.invoke() }

    private var playFromStartCallback: (() -> Unit)? = null
    private lateinit var directorText: CustomTextView
    private lateinit var readMoreButton: LinearLayoutCompat
    /**
     * This flag changes as soon as show or hide is called, not when the animation ends, so it
     * holds the requested state.
     */
    private var visible = false
    private var canPlayFromStart = false
    /**
     * The expanded state shows up to 15 description lines and hides the buttons, actors and
     * director; hide resets it to 5 lines.
     */
    private fun onReadMoreClick(view: View) = with(this) { playFromStartButton.setVisibility(View.GONE); actorsText.setVisibility(
        View.GONE
    ); directorText.setVisibility(View.GONE); readMoreButton.setVisibility(
        View.GONE
    ); descriptionText.setMaxLines(15) }
    /**
     * This keeps the click guard and the button's visibility in step.
     */
    fun setCanPlayFromStart(canPlay: Boolean) { canPlayFromStart = canPlay; playFromStartButton.setVisibility(if (canPlay) View.VISIBLE else View.GONE) }
    fun show() {
        if (visible) return
        visible = true
        // fillAfter keeps the final alpha after the fade. Focus goes to Read more if it is
        // visible, otherwise to Play from start, and post delays the request until the queued
        // layout work has run.
        AnimationUtils.loadAnimation(contextFragment.activity(), R.anim.fade_in_default).apply { fillAfter = true; setAnimationListener(object : Animation.AnimationListener { override fun onAnimationStart(animation: Animation?) { groupMovieDetail.setVisibility(View.VISIBLE) }; override fun onAnimationRepeat(animation: Animation?) { }; override fun onAnimationEnd(animation: Animation?) { groupMovieDetail.setVisibility(View.VISIBLE) } }); groupMovieDetail.setVisibility(View.VISIBLE); if (readMoreButton.getVisibility() == View.VISIBLE) readMoreButton.post { readMoreButton.requestFocus() } else if (playFromStartButton.getVisibility() == View.VISIBLE) playFromStartButton.post { playFromStartButton.requestFocus() }; groupMovieDetail.startAnimation(this) }
    }
    lateinit var titleText: CustomTextView
    lateinit var movieAgeText: CustomTextView
    lateinit var yearText: CustomTextView
    lateinit var durationText: CustomTextView
    lateinit var dividerDuration: View
    lateinit var genreText: CustomTextView
    lateinit var dividerGenre: View
    lateinit var playFromStartButton: LinearLayoutCompat
    fun hide() {
        // Repeated calls while hidden do nothing. The group goes GONE when the fade ends, and the
        // collapsed state is restored then too.
        if (!visible) return
        visible = false
        // The !visible check in onAnimationEnd means a show call made during the fade-out keeps
        // the group on screen, although the collapsed-state reset still runs.
        AnimationUtils.loadAnimation(contextFragment.activity(), R.anim.fade_out_default).apply { fillAfter = true; setAnimationListener(object : Animation.AnimationListener { override fun onAnimationStart(animation: Animation?) { }; override fun onAnimationRepeat(animation: Animation?) { }; override fun onAnimationEnd(animation: Animation?) { if (!visible) groupMovieDetail.setVisibility(View.GONE); with(this) { actorsText.setVisibility(View.VISIBLE); directorText.setVisibility(View.VISIBLE); readMoreButton.setVisibility(View.VISIBLE); descriptionText.setMaxLines(5) } } }); groupMovieDetail.startAnimation(this) }
    }
    // Swaps paragraph tags for div tags
    private fun replaceParagraphTags(html: String): String = html.replace("<p", "<div").replace("</p>", "</div>")

    @SuppressLint("SetTextI18n")
    fun setDescription(description: String) {
        // The description is rendered as HTML after its paragraph tags are swapped, so "<p>Hi</p>"
        // becomes "<div>Hi</div>". An empty description hides Read more.
        descriptionText.setText(replaceParagraphTags(description).toHtml())
        if (description.length == 0) readMoreButton.setVisibility(View.GONE)
    }

    /**
     * Each call replaces the previous callback.
     */
    fun setPlayFromStartCallback(callback: () -> Unit) = run { playFromStartCallback = callback }

    @SuppressLint("SetTextI18n")
    fun setDirector(director: String?) { if (TextUtils.isEmpty(director)) directorText.setVisibility(View.GONE) else { directorText.setVisibility(View.VISIBLE); directorText.setText("${contextFragment.getString(R.string.movie_detail_director)} $director") } }
    /**
     * A duration is passed only when movieSingle is "1" and there is exactly one partition;
     * otherwise an empty duration hides that field. The age view is changed only when an age is
     * present.
     */
    fun setDataDetail(detail: MovieDetailModel) { titleText.setText(detail.detail.name); if (!TextUtils.isEmpty(detail.detail.movieAge)) { movieAgeText.setVisibility(View.VISIBLE); movieAgeText.setText(detail.detail.movieAge) }; setYearDurationGenre(detail.detail.year, if (detail.detail.movieSingle == "1" && detail.partitionModelList.size == 1) (detail.partitionModelList[0] as ContentPartitionModel).seriesDuration else "", if (!TextUtils.isEmpty(detail.detail.movieCateName)) detail.detail.movieCateName!! else ""); setDirector(detail.detail.director); setActors(detail.detail.actor); setDescription(detail.detail.desc) }
    @SuppressLint("SetTextI18n")
    fun setActors(actors: String?) { if (TextUtils.isEmpty(actors)) actorsText.setVisibility(View.GONE) else { actorsText.setVisibility(View.VISIBLE); actorsText.setText("${contextFragment.getString(R.string.movie_detail_actor)} $actors") } }
    /**
     * The dividers follow the fields they sit between. For example, year "2020", duration "" and
     * genre "Drama" hide the duration view and dividerGenre but keep dividerDuration, which gives
     * "2020 | Drama".
     */
    fun setYearDurationGenre(year: String, duration: String, genre: String) { yearText.setText(year); durationText.setText(duration.formatHHmm()); genreText.setText(genre); if (TextUtils.isEmpty(year)) { yearText.setVisibility(View.GONE); dividerDuration.setVisibility(View.GONE) }; if (TextUtils.isEmpty(duration) || duration == "0") { durationText.setVisibility(View.GONE); dividerGenre.setVisibility(View.GONE) }; if (TextUtils.isEmpty(genre)) { genreText.setVisibility(View.GONE); dividerGenre.setVisibility(View.GONE); if (TextUtils.isEmpty(duration)) dividerDuration.setVisibility(View.GONE) } }

    /**
     * This returns the requested state, so it can be true while the fade-in is still running.
     */
    fun isShow() = visible;
}
