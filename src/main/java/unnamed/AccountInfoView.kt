package unnamed

import vn.brivinia.mytvb2c.model.UserInfo

/**
 * The EMC account page (MainSupportFragment) as EmcAccountInfoPresenter sees it.
 */
interface AccountInfoView : BaseView<UserInfoView> {
    fun onInfo(code: Int, message: String?, data: UserInfo?)
}
