package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the clip player, standing in for src/main/java/unnamed/ContentPlayerFragment.kt and
 * ContentPlayerFragment.2.kt, which stays on excluded-sources.txt until its own issue brings it
 * with its chain; that issue deletes this file. MainActivity opens it with the clip, its address
 * and recommendations, as the tree's file takes them.
 */
open class ContentPlayerFragment : MoviePlayerFragment() {
    companion object {
        fun newInstance(
            data: ContentModel.Data,
            urlModel: ContentUrlModel,
            recommendations: ArrayList<ContentModel.Data>,
            isDisableFavButton: Boolean,
            screenRefer: ScreenReferModel? = null
        ): ContentPlayerFragment {
            val fragment = ContentPlayerFragment()
            val args = Bundle()
            args.putParcelable("item_model", data)
            args.putParcelable("content_url_model", urlModel)
            args.putParcelableArrayList("recommendations", recommendations)
            args.putBoolean("disable_fav_button", isDisableFavButton)
            args.putParcelable("data_screen_refer", screenRefer)
            fragment.arguments = args
            return fragment
        }
    }
}
