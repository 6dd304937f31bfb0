package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the clip detail screen, standing in for
 * src/main/java/unnamed/ClipDetailFragment.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. Playing a clip that shows its
 * detail first opens it.
 */
class ClipDetailFragment : BaseFragment() {
    /** The clip player tells the detail under it which clip now plays; the screen's own. */
    fun updateContentId(contentId: String, typeId: String, recommendation: String) {
    }

    companion object {
        fun newInstance(item: ContentModel.Data, refer: ScreenReferModel?): ClipDetailFragment = ClipDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("item_model", item)
                putParcelable("data_screen_refer", refer)
            }
        }
    }
}
