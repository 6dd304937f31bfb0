/*
 * Callback contract that reports account-info results, with a status, message and optional account
 * list, and logout results.
 */
package unnamed

import vn.brivinia.mytvb2c.model.AccountInfoItemModel

interface AccountCallback: BaseView<UserAccountView> {
    fun onInfo(status: Int, message: String, accountList: List<AccountInfoItemModel>?)
    fun onLogout(status: Int, message: String)
}
