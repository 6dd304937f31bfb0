package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the category list, standing in for src/main/java/unnamed/VodListFragment.kt.
 */
class VodListFragment : BaseFragment() {
    companion object {
        fun newInstance(cateModel: CateModel.Data, logo: String, serviceId: String, moduleId: String = "", setupNewModule: Boolean = false,
                        modelSurvey: ScreenReferModel? = null, defaultPosterLayout: Int = 0, cateIdActive: String? = null): VodListFragment = VodListFragment()

        fun newInstance(cateModel: HomeVodModelV2, logo: String, serviceId: String, moduleId: String = "", setupNewModule: Boolean = false,
                        modelSurvey: ScreenReferModel? = null, defaultPosterLayout: Int = 0, cateIdActive: String? = null): VodListFragment = VodListFragment()
    }
}
