package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam

/**
 * The main package flow's presenter (PackageRegisterPresenter), under the names
 * RegisterProductFlowActivity calls it with.
 */
interface PackageRegisterContract : Unsubscribable {
    fun getPackageProductTime(packageId: String)

    fun getPaymentChannel()

    fun getQr(productId: String, period: String)

    fun payByVNP(requestId: String, packageProductId: String, verifyCode: String)

    fun sendOTPTKC(phone: String, packageProductId: String, isBackup: Int)

    fun updateTrialStatus(params: RequestParam)
}
