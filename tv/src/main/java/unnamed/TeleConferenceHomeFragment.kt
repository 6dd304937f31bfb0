package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the conference room page, standing in for
 * src/main/java/unnamed/TeleConferenceHomeFragment.kt, which stays on excluded-sources.txt until
 * its own issue brings it with its chain; that issue deletes this file. ServiceNavigator opens it
 * once the room's code is accepted.
 */
class TeleConferenceHomeFragment : BaseFragment() {
    companion object {
        fun newInstance(serviceModel: HomepageServiceModel, teleconferenceId: String, model: ScreenReferModel? = null): TeleConferenceHomeFragment = TeleConferenceHomeFragment().apply {
            arguments = Bundle().apply {
                putString("service_id", serviceModel.id)
                putString("teleconference_id", teleconferenceId)
                model?.let { putParcelable("data_screen_refer", it) }
            }
        }
    }
}
