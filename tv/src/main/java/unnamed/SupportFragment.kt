package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the support screen (its menu of account, device, packages, notifications…),
 * standing in for src/main/java/unnamed/SupportFragment.kt, which stays on excluded-sources.txt
 * until its own issue brings it with its chain; that issue deletes this file. ServiceNavigator
 * opens it on a menu id.
 */
class SupportFragment : BaseFragment() {
    fun performMenu(newId: String) {
        arguments?.putString("default_focus_id", newId)
    }

    companion object {
        fun newInstance(defaultFocusId: String, referModel: ScreenReferModel?, extraData: Bundle?): SupportFragment = SupportFragment().apply {
            arguments = Bundle().apply {
                putString("default_focus_id", defaultFocusId)
                referModel?.let { putParcelable("data_screen_refer", it) }
                extraData?.let { putAll(it) }
            }
        }
    }
}
