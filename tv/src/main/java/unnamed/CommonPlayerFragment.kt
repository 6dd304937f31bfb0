package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.ContentUrlModel

/**
 * Beginning of the common player (trailers, guides, music), standing in for
 * src/main/java/unnamed/CommonPlayerFragment.kt, which stays on excluded-sources.txt until the
 * player base it stands on comes (the live-TV and video-on-demand issues); the issue that brings
 * it deletes this file. The support menu's guide opens it to play a guide.
 */
class CommonPlayerFragment : BaseFragment() {
    companion object {
        fun playGuide(dataUrl: ContentUrlModel) = CommonPlayerFragment().apply {
            arguments = Bundle().apply { putParcelable("data", dataUrl) }
        }
    }
}
