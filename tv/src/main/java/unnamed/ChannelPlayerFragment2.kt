package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.ChannelModel
import vn.brivinia.mytvb2c.model.TvodModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the live channel player, standing in for
 * src/main/java/unnamed/ChannelPlayerFragment2.kt, which stays on excluded-sources.txt until its
 * own issue brings it with its chain; that issue deletes this file. MainActivity opens it with the
 * channel and its address, as the tree's file takes them.
 */
class ChannelPlayerFragment2 : BasePlayerFragment() {
    val contentId: String
        get() = arguments?.getParcelable<ChannelModel>("channel_model")?.channelId ?: ""

    companion object {
        fun newInstance(
            startType: String = "live",
            channelModel: ChannelModel,
            channelUrlModel: ContentUrlModel,
            saveLastChannel: Boolean = true,
            tvodModel: TvodModel? = null, typeId: String = "", contentTitle: String = "",
            ceeshowId: String = "", screenReferModel: ScreenReferModel? = null
        ): ChannelPlayerFragment2 {
            val fragment = ChannelPlayerFragment2()
            val bundle = Bundle()
            bundle.putString("start_type", startType)
            bundle.putParcelable("channel_model", channelModel)
            bundle.putParcelable("channel_url_model", channelUrlModel)
            bundle.putBoolean("save_last_channel", saveLastChannel)
            tvodModel?.let { bundle.putParcelable("tvod_model", it) }
            bundle.putString("type_id", typeId)
            bundle.putString("content_title", contentTitle)
            bundle.putString("ceeshow_id", ceeshowId)
            screenReferModel?.let { bundle.putParcelable("data_screen_refer", it) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
