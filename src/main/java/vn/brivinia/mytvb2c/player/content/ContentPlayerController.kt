package vn.brivinia.mytvb2c.player.content

import android.content.Context
import android.view.ViewGroup
import java.util.Formatter
import java.util.Locale
import pio.enf.navigatiON.R
import unnamed.ContentPlayerFragment
import unnamed.ContentRowAdapter
import unnamed.VideoPlayer
import vn.brivinia.mytvb2c.player.base.BasePlayerController

/**
 * The clip player's controls: the base controller's, with the recommendations row of the clip's
 * recommendations (horizontal posters), as the kid controller shows them for a clip. Missing from
 * the tree; written from ContentPlayerFragment's use and the movie and kid controllers beside it.
 */
class ContentPlayerController(context: Context) : BasePlayerController(context) {

    lateinit var contentPlayerFragment: ContentPlayerFragment

    constructor(context: ContentPlayerFragment, player: VideoPlayer?, anchorView: ViewGroup) : this(context.activity()) {
        if (player == null) {
            context.finish()
            return
        }
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        mPlayer = player
        this.contextFragment = context
        this.contentPlayerFragment = context
        setAnchorView(anchorView)
    }

    override fun showRecommendations(timeout: Long) {
        super.showRecommendations(timeout)
        binding.gridCategories.adapter = ContentRowAdapter(ctx = contextFragment.activity(), listener = { _, row, position, data ->
            contentPlayerFragment.onRecommendationClicked(data, false, false, position, row)
        })
        (binding.gridCategories.adapter as ContentRowAdapter).submitList(contentPlayerFragment.recommendations)
        binding.gridCategories.layoutParams.height = resources.getDimension(R.dimen._116sdp).toInt()
        binding.gridCategories.setSelectedPosition(0)
        binding.gridCategories.requestFocus()
    }
}
