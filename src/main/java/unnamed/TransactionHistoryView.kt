/*
 * View contract that receives a list of transaction history records with a code and message.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.TransactionHistoryModel

interface TransactionHistoryView : BaseView<DataView> {
    fun onData(code: Int, msg: String, data: List<TransactionHistoryModel>?)
}
