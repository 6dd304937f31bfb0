/*
 * Specializes the shared player controller for playlist playback, using horizontal posters and
 * adding repeat and shuffle. Up and Down only show the controls. Left and Right also open the seek
 * thumbnail strip. Shuffle rewrites the fragment's recommendations list in place and hands its new
 * head to the fragment as the next item. updateView uses the local isRepeat flag and each item's
 * played flag to decide which parts of the overlay are visible, so onRepeat and onShuffle both end
 * by calling it.
 */
package vn.brivinia.mytvb2c.player.playlist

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
import unnamed.PlayerControllerBinding
import unnamed.PlaylistPlayerFragment
import unnamed.PosterLayout
import unnamed.ThumbnailAdapter
import unnamed.VideoPlayer
import unnamed.duration
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.player.PlayerRecyclerView
import vn.brivinia.mytvb2c.player.base.BasePlayerController

class PlayListPlayerController(context: Context) : BasePlayerController(context) {

    /**
     * Set only by the secondary constructor after the null-player check, so any access after the
     * early return throws UninitializedPropertyAccessException.
     */
    lateinit var contentPlayerFragment: PlaylistPlayerFragment

    constructor(context: PlaylistPlayerFragment, player: VideoPlayer?, anchorView: ViewGroup) : this(context.activity()) {
        if (player == null) {
            context.finish()
            return
        }
        // The formatter wraps mFormatBuilder, so the builder is created first.
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        mPlayer = player
        this.contextFragment = context
        this.contentPlayerFragment = context
        setAnchorView(anchorView)
    }

    override fun getPosterLayout(): Int = PosterLayout.HORIZONTAL.value

    /**
     * Resizing only happens when there is a pair to show. Reassigning layoutParams, instead of
     * only changing the returned object, makes the view request a new layout.
     */
    override fun initialize(binding: PlayerControllerBinding) {
        super.initialize(binding)
        if (contentPlayerFragment.getPrevAndNextMovie() == null) return
        binding.imageThumbnail.layoutParams = binding.imageThumbnail.layoutParams.apply {
            width = contextFragment.resources.getDimension(R.dimen._56sdp).toInt()
            height = contextFragment.resources.getDimension(R.dimen._32sdp).toInt()
        }
        binding.imageChannelLogo.layoutParams = binding.imageChannelLogo.layoutParams.apply {
            width = contextFragment.resources.getDimension(R.dimen._56sdp).toInt()
            height = contextFragment.resources.getDimension(R.dimen._32sdp).toInt()
        }
    }

    /**
     * The flag is flipped before updateView runs, because updateView reads isRepeat to choose
     * between the repeat and non-repeat overlay.
     */
    override fun onRepeat() {
        isRepeat = !isRepeat
        contentPlayerFragment.setRepeat()
        updateView()
    }

    override fun onShuffle() {
        // With two or fewer recommendations the list is left unchanged.
        if (contentPlayerFragment.recommendations.size > 2) {
            val filteredRec = mutableListOf<ContentModel.Data>()
            val lastPlayed = mutableListOf<ContentModel.Data>()
            val finalRecs = mutableListOf<ContentModel.Data>()
            val recs = contentPlayerFragment.recommendations

            // In repeat mode the last item stays last and the rest are shuffled. Otherwise
            // unplayed items are shuffled to the front and played items keep their order at the
            // end. Example: [A(played), B, C, D(played)] becomes B and C in random order, then A,
            // D.
            if (contentPlayerFragment.getRepeat()) {
                lastPlayed.add(recs.last())
                filteredRec.addAll(recs.subList(0, recs.size - 1))
            } else {
                recs.forEach {
                    if (it.played) {
                        lastPlayed.add(it)
                    } else {
                        filteredRec.add(it)
                    }
                }
            }

            filteredRec.shuffle()
            finalRecs.addAll(filteredRec)
            finalRecs.addAll(lastPlayed)

            // filteredRec and lastPlayed were copied out of recs, which is this same list, so
            // clearing it here does not empty finalRecs.
            contentPlayerFragment.recommendations.apply { clear(); addAll(finalRecs) }
            // finalRecs has as many items as the original list, more than two, so first() cannot
            // fail. If every item was played, it is the first played item.
            contentPlayerFragment.setNextData(finalRecs.first())

            updateView()
        }
    }

    override fun processKeyDown(i: Int, keyEvent: KeyEvent): Boolean {
        // The base handler runs for every key, and its result is returned unless a branch below
        // shows the controls.
        val processKeyDown = super.processKeyDown(i, keyEvent)
        when (i) {
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (isShowing().not()) {
                    show()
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
        }
        return processKeyDown
    }

    override fun setupSeekThumbnailsRecycler(recyclerView: PlayerRecyclerView) {
        super.setupSeekThumbnailsRecycler(recyclerView)
        recyclerView.setOnChildSelectedListener { parent, view, position, id ->
            syncSeekProgress(recyclerView, this, parent, view, position, id)
        }
    }

    /**
     * Unlike the movie grid, this adapter uses its default row type and no focus listener, and
     * clicks pass only the item.
     */
    override fun showRecommendationsPlayList(l: Long) {
        super.showRecommendationsPlayList(l)
        val recommendations = contentPlayerFragment.recommendations

        binding.gridCategories.adapter = ContentRowAdapter(
            ctx = contextFragment.activity(),
            listener = { _, _, _, data ->
                contentPlayerFragment.onRecommendationClicked(data)
            }
        )
        (binding.gridCategories.adapter as ContentRowAdapter).submitList(recommendations)
        // The grid height is set again on each call rather than being left to its layout.
        binding.gridCategories.layoutParams.height =
            resources.getDimension(R.dimen._116sdp).toInt()
        // Selecting item 0 before requesting focus puts D-pad focus on the first playlist entry.
        binding.gridCategories.setSelectedPosition(0)
        binding.gridCategories.requestFocus()
    }

    override fun updateView() {
        super.updateView()
        val prevAndNextMovie = contentPlayerFragment.getPrevAndNextMovie()
        if (prevAndNextMovie == null) {
            binding.layoutOverlay.isVisible = false
            binding.layoutInfo.isVisible = false
            return
        } else if (prevAndNextMovie.first == null) {
            binding.layoutInfo.isVisible = false
            binding.layoutOverlay.isVisible = true
            prevAndNextMovie.second?.let { data ->
                GlideApp.with(contextFragment).load(data.contentImage)
                    .into(binding.imageChannelLogo)
                binding.textInfo1.text = data.contentTitle
            }
        } else {
            // In repeat mode both panels are shown for first and second, whatever their played
            // flags are.
            if (isRepeat) {
                binding.layoutOverlay.isVisible = true
                binding.layoutInfo.isVisible = true
                GlideApp.with(contextFragment).load(prevAndNextMovie.first!!.contentImage)
                    .into(binding.imageThumbnail)
                GlideApp.with(contextFragment).load(prevAndNextMovie.second!!.contentImage)
                    .into(binding.imageChannelLogo)
                binding.textInfo1.text = prevAndNextMovie.second!!.contentTitle
                binding.textInfo2.text = prevAndNextMovie.first!!.contentTitle
            } else {
                // If second is null, this branch changes nothing, so the visibility from the
                // previous call stays. A second item that was already played hides the overlay.
                prevAndNextMovie.second?.let { data ->
                    if (data.played) {
                        binding.layoutOverlay.isVisible = false
                    } else {
                        binding.layoutOverlay.isVisible = true
                    }
                    binding.layoutInfo.isVisible = true
                    GlideApp.with(contextFragment).load(prevAndNextMovie.first!!.contentImage)
                        .into(binding.imageThumbnail)
                    GlideApp.with(contextFragment).load(prevAndNextMovie.second!!.contentImage)
                        .into(binding.imageChannelLogo)
                    binding.textInfo1.text = prevAndNextMovie.second!!.contentTitle
                    binding.textInfo2.text = prevAndNextMovie.first!!.contentTitle
                }
            }
        }
    }

    companion object {

        // Maps the selected thumbnail's position onto the 0..1000 seek progress bar.
        fun syncSeekProgress(
            recyclerView: PlayerRecyclerView,
            controller: PlayListPlayerController,
            parent: ViewGroup?,
            view: View?,
            position: Int,
            id: Long
        ) {

            recyclerView.adapter
                ?.let { it as? ThumbnailAdapter }
                ?.let { thumbnailAdapter ->

                    val thumbnail = thumbnailAdapter.getItem(position) ?: return

                    controller.mPlayer
                        ?.duration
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

        private object NoOpViewClickListener : Function1<View, Unit> {
            override fun invoke(p1: View) = Unit
        }
    }
}
