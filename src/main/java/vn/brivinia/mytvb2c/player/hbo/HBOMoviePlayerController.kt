package vn.brivinia.mytvb2c.player.hbo

import android.content.Context
import android.view.ViewGroup
import java.util.Formatter
import java.util.Locale
import pio.enf.navigatiON.R
import unnamed.ContentRowAdapter
import unnamed.HboMoviePlayerFragment
import unnamed.VideoPlayer
import vn.brivinia.mytvb2c.player.base.BasePlayerController

/**
 * The HBO movie player's controls: the base controller's, with the recommendations row of the
 * movie's recommendations; OK on one plays it. Missing from the tree; written from
 * HboMoviePlayerFragment's use and the movie and clip controllers beside it.
 */
class HBOMoviePlayerController(context: Context) : BasePlayerController(context) {

    lateinit var hboMoviePlayerFragment: HboMoviePlayerFragment

    constructor(context: HboMoviePlayerFragment, player: VideoPlayer?, anchorView: ViewGroup) : this(context.activity()) {
        if (player == null) {
            context.finish()
            return
        }
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        mPlayer = player
        this.contextFragment = context
        this.hboMoviePlayerFragment = context
        setAnchorView(anchorView)
    }

    override fun showRecommendations(timeout: Long) {
        super.showRecommendations(timeout)
        binding.gridCategories.adapter = ContentRowAdapter(ctx = contextFragment.activity(), listener = { _, _, position, data ->
            hboMoviePlayerFragment.onRecommendationClicked(data, position, 0)
        })
        (binding.gridCategories.adapter as ContentRowAdapter).submitList(hboMoviePlayerFragment.recommendations)
        binding.gridCategories.layoutParams.height = resources.getDimension(R.dimen._116sdp).toInt()
        binding.gridCategories.setSelectedPosition(0)
        binding.gridCategories.requestFocus()
    }
}
