package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.MovieDetailModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the movie player, standing in for src/main/java/unnamed/MoviePlaybackFragment.kt,
 * which stays on excluded-sources.txt until its own issue brings it with its chain; that issue
 * deletes this file. MainActivity opens it with the movie, its address, detail and
 * recommendations, as the tree's file takes them.
 */
class MoviePlaybackFragment : MoviePlayerFragment() {
    companion object {
        fun newInstance(item: ContentModel.Data, contentUrlModel: ContentUrlModel, recommendations: ArrayList<ContentModel.Data>, detail: MovieDetailModel?, screenRefer: ScreenReferModel?): MoviePlaybackFragment {
            val i = MoviePlaybackFragment()
            i.arguments = Bundle().apply {
                putParcelable("item_model", item)
                putParcelable("content_url_model", contentUrlModel)
                putParcelableArrayList("recommendations", recommendations)
                putParcelable("detail", detail)
                putParcelable("data_screen_refer", screenRefer)
            }
            return i
        }
    }
}
