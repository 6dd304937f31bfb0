package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of a service's home (VodHomeFragment), standing in for
 * src/main/java/unnamed/ServiceFragment.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. The service tiles and the left
 * menu open it.
 */
class ServiceFragment : BaseFragment() {
    val serviceId: String
        get() = arguments?.getString("service_id") ?: ""

    companion object {
        fun newInstance(serviceModel: HomepageServiceModel, setupNewModule: Boolean = false, model: ScreenReferModel? = null): ServiceFragment = ServiceFragment().apply {
            arguments = Bundle().apply {
                putString("type_id", serviceModel.typeId.orEmpty())
                putString("service_id", serviceModel.id)
                putBoolean("setup_new_module", setupNewModule)
                model?.let { putParcelable("data_screen_refer", it) }
            }
        }
    }
}
