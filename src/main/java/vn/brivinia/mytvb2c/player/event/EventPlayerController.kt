package vn.brivinia.mytvb2c.player.event

import android.content.Context
import android.view.ViewGroup
import java.util.Formatter
import java.util.Locale
import unnamed.EventPlayerFragment
import unnamed.VideoPlayer
import vn.brivinia.mytvb2c.player.base.BasePlayerController

/**
 * The live-event player's controls: the base controller's (play, seek or time shift, tracks).
 * Missing from the tree; written from EventPlayerFragment's use and the controllers beside it.
 */
class EventPlayerController(context: Context) : BasePlayerController(context) {

    constructor(context: EventPlayerFragment, player: VideoPlayer, anchorView: ViewGroup) : this(context.activity()) {
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        mPlayer = player
        this.contextFragment = context
        setAnchorView(anchorView)
    }
}
