package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the live-event player, standing in for
 * src/main/java/unnamed/EventPlayerFragment.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. MainActivity opens it with the
 * event and its address, as the tree's file takes them.
 */
class EventPlayerFragment : BasePlayerFragment() {
    companion object {
        fun newInstance(contentId: String, contentName: String, startTime: String, endTime: String,
                        contentUrlModel: ContentUrlModel, model: ScreenReferModel?): EventPlayerFragment {
            val fragment = EventPlayerFragment()
            val args = Bundle()
            args.putParcelable("content_url_model", contentUrlModel)
            args.putString("content_name", contentName)
            args.putString("start_time", startTime)
            args.putString("end_time", endTime)
            args.putString("content_id", contentId)
            model?.let { args.putParcelable("data_screen_refer", it) }
            fragment.arguments = args
            return fragment
        }
    }
}
