package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * Beginning of the kids' search screen, standing in for
 * src/main/java/unnamed/KidSearchFragment.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. ServiceNavigator opens it for a
 * kid profile.
 */
class KidSearchFragment : BaseFragment() {
    fun updateKeyword(keyword: String) {
        arguments?.putString("def_keyword", keyword)
    }

    companion object {
        fun newInstance(defKeyword: String, typeId: String, cateId: String, model: ScreenReferModel?): KidSearchFragment = KidSearchFragment().apply {
            arguments = Bundle().apply {
                putString("def_keyword", defKeyword)
                putString("type_id", typeId)
                putString("cate_id", cateId)
                model?.let { putParcelable("data_screen_refer", it) }
            }
        }
    }
}
