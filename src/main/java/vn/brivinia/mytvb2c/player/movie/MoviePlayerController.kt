/*
 * Specializes the shared player controller for single-movie playback. D-pad presses open or close
 * the controls, the partition buttons, the seek thumbnail strip and the recommendation grid. The
 * secondary constructor sets the formatter, player and owning fragment, then anchors the view. If
 * no player is given, it finishes the fragment and leaves those fields unset. updateView fills the
 * two-item overlay from the fragment's getPrevAndNextMovie pair, and moving through the thumbnail
 * strip drives the progress bar through syncSeekProgress.
 */
package vn.brivinia.mytvb2c.player.movie

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import java.util.Formatter
import java.util.Locale
import pio.enf.navigatiON.R
import unnamed.ContentRowAdapter
import unnamed.GlideApp
import unnamed.MoviePlaybackFragment
import unnamed.PosterLayout
import unnamed.ThumbnailAdapter
import unnamed.VideoPlayer
import vn.brivinia.mytvb2c.player.PlayerRecyclerView
import vn.brivinia.mytvb2c.player.base.BasePlayerController

class MoviePlayerController(context: Context) : BasePlayerController(context) {

    /**
     * Set only by the secondary constructor after the null-player check, so reading it after that
     * early return throws UninitializedPropertyAccessException.
     */
    lateinit var moviePlayerFragment: MoviePlaybackFragment

    constructor(context: MoviePlaybackFragment, player: VideoPlayer?, anchorView: ViewGroup) : this(context.activity()) {
        // Returning here skips every assignment below, so nothing in this controller should run
        // after the fragment has been finished.
        if (player == null) {
            context.finish()
            return
        }
        // mFormatter writes into mFormatBuilder, so the builder has to exist before the formatter
        // is built on it.
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        mPlayer = player
        this.contextFragment = context
        this.moviePlayerFragment = context
        setAnchorView(anchorView)
    }

    override fun processKeyDown(i: Int, keyEvent: KeyEvent): Boolean {
        // The base handler always runs first; its result is returned unless one of the branches
        // below takes the key.
        val processKeyDown = super.processKeyDown(i, keyEvent)
        when (i) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Up only acts while neither the controls nor the partitions are visible;
                // otherwise the base result stands.
                if (isShowing().not() && isPartitionShowing().not()) {
                    show()
                    showPartitions()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (isShowing().not()) {
                    show()
                    showSeekThumbnails()
                    return true
                }
            }

            // Down works as a cascade: open recommendations; else close them and focus the
            // favorite button; else hide the controls if no panel is open; else, when a partition
            // button has focus, close the partitions and move focus to the zoom button.
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (isShowing().not() && isRecommendationShowing().not()) {
                    show()
                    showRecommendations()
                    return true
                } else if (isRecommendationShowing()) {
                    hideRecommendations()
                    binding.imageFavorite.requestFocus()
                    return true
                } else if (isShowing() && isPartitionShowing().not() && isSeekThumbnailsShowing()
                        .not() && isTrackSelectionShowing().not()
                ) {
                    hide()
                    return true
                } else {
                    // currentFocus can be null when no view holds focus; in that case the base
                    // result is returned.
                    val currentFocus = contextFragment.activity().currentFocus
                    if (currentFocus != null) {
                        if (currentFocus.id == R.id.button_next_partition || currentFocus.id == R.id.button_prev_partition) {
                            hidePartitions()
                            binding.imageZoom.requestFocus()
                            return true
                        }
                    }
                }
            }
        }
        return processKeyDown
    }

    override fun setupSeekThumbnailsRecycler(recyclerView: PlayerRecyclerView) {
        super.setupSeekThumbnailsRecycler(recyclerView)
        // Each selection in the strip updates the progress bar, so stepping through thumbnails
        // previews the seek position.
        recyclerView.setOnChildSelectedListener { parent, view, position, id ->
            syncSeekProgress(recyclerView, this, parent, view, position, id)
        }
    }

    override fun showRecommendations(l: Long) {
        super.showRecommendations(l)
        val recommendations = moviePlayerFragment.recommendations

        // A new adapter replaces the old one on every call, so the grid always shows the
        // fragment's current list. The click forwards rowIndex in the size argument.
        binding.gridCategories.adapter = ContentRowAdapter(
            ctx = contextFragment.activity(),
            rowType = PosterLayout.VERTICAL.value,
            listener = { _, rowIndex, position, data ->
                moviePlayerFragment.onRecommendationClicked(data, pos = position, size = rowIndex)
            },
            focusListener = NoOpViewClickListener
        )
        (binding.gridCategories.adapter as ContentRowAdapter).submitList(recommendations)
        // The grid height is set again on each call rather than being left to its layout.
        binding.gridCategories.layoutParams.height =
            resources.getDimension(R.dimen._130sdp).toInt()
        // Selecting item 0 before requesting focus puts D-pad focus on the first recommendation.
        binding.gridCategories.setSelectedPosition(0)
        binding.gridCategories.requestFocus()
    }

    override fun updateView() {
        super.updateView()
        val prevAndNextMovie = moviePlayerFragment.getPrevAndNextMovie()
        if (prevAndNextMovie == null) {
            binding.layoutOverlay.isVisible = false
            binding.layoutInfo.isVisible = false
        } else {
            // Trace: first and second both null hides both panels; first null with second present
            // shows only the overlay with second's image and title; first present shows the info
            // panel and shows the overlay only when second exists.
            if (prevAndNextMovie.first == null) {
                binding.layoutInfo.isVisible = false
                if (prevAndNextMovie.second == null) {
                    binding.layoutOverlay.isVisible = false
                    return
                }
                binding.layoutOverlay.isVisible = true
                GlideApp.with(contextFragment)
                    .load(prevAndNextMovie.second!!.contentImage)
                    .into(binding.imageChannelLogo)
                binding.textInfo1.text = prevAndNextMovie.second!!.contentTitle
                return
            }
            binding.layoutOverlay.isVisible = prevAndNextMovie.second != null
            binding.layoutInfo.isVisible = true
            GlideApp.with(contextFragment)
                .load(prevAndNextMovie.first!!.contentImage)
                .into(binding.imageThumbnail)
            if (prevAndNextMovie.second != null) {
                GlideApp.with(contextFragment)
                    .load(prevAndNextMovie.second!!.contentImage)
                    .into(binding.imageChannelLogo)
                binding.textInfo1.text = prevAndNextMovie.second!!.contentTitle
            }
            binding.textInfo2.text = prevAndNextMovie.first!!.contentTitle
        }
    }

    companion object {

        // Maps the selected thumbnail's position onto the 0..1000 seek progress bar.
        fun syncSeekProgress(
            recyclerView: PlayerRecyclerView,
            controller: MoviePlayerController,
            parent: ViewGroup?,
            view: View?,
            position: Int,
            id: Long
        ) {

            // The call does nothing when the adapter is not a ThumbnailAdapter, when the item is
            // null, or when there is no player.
            recyclerView.adapter
                ?.let { it as? ThumbnailAdapter }
                ?.let { thumbnailAdapter ->

                    val thumbnail = thumbnailAdapter.getItem(position) ?: return

                    controller.mPlayer
                        ?.getDuration()
                        ?.let { duration ->

                            val progress = thumbnail.position
                                .times(1000L)
                                .div(duration)
                                .coerceIn(0L, 1000L)

                            controller.binding.progressLoading.setProgress(
                                progress.toInt()
                            )
                        }
                }
        }

        /**
         * Passed as the focus listener for the recommendation grid so that focus changes there do
         * nothing.
         */
        private object NoOpViewClickListener : Function1<View, Unit> {
            override fun invoke(p1: View) = Unit
        }
    }
}
