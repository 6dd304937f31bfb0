package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the movie detail screen, standing in for src/main/java/unnamed/DetailFragment.kt,
 * which stays on excluded-sources.txt until its own issue brings it with its chain; that issue
 * deletes this file. Playing an HBO movie opens it.
 */
class DetailFragment : BaseFragment() {
    companion object {
        fun newInstance(item: ContentModel.Data, screenRefer: ScreenReferModel?): DetailFragment = DetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("item_model", item)
                putParcelable("data_screen_refer", screenRefer)
            }
        }
    }
}
