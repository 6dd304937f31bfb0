package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the partner service's support tabs, standing in for
 * src/main/java/unnamed/SupportHomeFragment.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. The partner-service links open it.
 */
class SupportHomeFragment : BaseFragment() {
    companion object {
        fun newInstance(defaultFocusId: Int = 0): SupportHomeFragment = SupportHomeFragment().apply {
            arguments = Bundle().apply {
                putInt("default_focus_id", defaultFocusId)
            }
        }
    }
}
