/*
 * View contract receiving the homepage load result: code, message and a nullable model.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.HomepageModel

interface HomepageView : BaseView<HomePresenter2> {
    fun onGetHomepage(
        code: Int,
        message: String,
        homepage: HomepageModel?
    )
}
