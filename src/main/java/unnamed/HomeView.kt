/*
 * Callbacks the home presenter delivers results through. Page 1 keeps the server's code and
 * message, while page 2 and the background checks arrive as data only.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.HomepagePage1Model
import vn.brivinia.mytvb2c.data.models.HomepagePage2Model
import vn.brivinia.mytvb2c.model.InteractiveModel
import vn.brivinia.mytvb2c.model.NotificationGroupModel

/**
 * The home page as its presenter answers it.
 */
interface HomeView : BaseView<HomeContract> {
    fun onGetHomepagePage1(code: Int, msg: String, data: HomepagePage1Model?)

    fun onGetHomepagePage2(data: HomepagePage2Model?)

    fun onCheckNotification(data: NotificationGroupModel)

    fun onCheckInteractive(data: InteractiveModel)

    fun onHashTag(tag: String)
}
