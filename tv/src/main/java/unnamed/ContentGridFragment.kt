package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the kids' category grid, standing in for
 * src/main/java/unnamed/ContentGridFragment.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. The kids' left menu opens it.
 */
class ContentGridFragment : BaseFragment() {
    companion object {
        fun newInstance(cateModel: CateModel.Data, logo: String, serviceId: String, dataScreenFrom: ScreenReferModel? = null, layout: Int = 0): ContentGridFragment = ContentGridFragment().apply {
            arguments = Bundle().apply {
                putString("logo", logo)
                putString("cate_id", cateModel.cateId)
                putString("service_id", serviceId)
                dataScreenFrom?.let { putParcelable("data_screen_refer", it) }
                putInt("poster_layout", layout)
            }
        }
    }
}
