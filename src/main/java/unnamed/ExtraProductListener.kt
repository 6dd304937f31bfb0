/*
 * Callbacks for extra product lists. onList reports a position and product code with the previous
 * product list. onCheck reports a position and child code with the previous child list and the
 * parent model.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ChildExtraProductModel
import vn.brivinia.mytvb2c.model.ExtraProductModel

interface ExtraProductListener :
    BaseView<ExtraProductView> {
    fun onList(
        position: Int,
        productCode: String,
        oldList: List<ExtraProductModel>?
    )
    fun onCheck(
        position: Int,
        childCode: String,
        oldList: List<ChildExtraProductModel>?,
        childExtraProductModel: ExtraProductModel
    )
}
