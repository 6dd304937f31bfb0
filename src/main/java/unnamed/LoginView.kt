/*
 * Declares the callbacks a view implementing ErrorView<StartupContract> receives for login and
 * startup results: failure messages, navigation with optional startup ads, advertisement and
 * promotion data, ISP details and account or device changes.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.AdsStartupModel
import vn.brivinia.mytvb2c.data.models.AdvertiseModel
import vn.brivinia.mytvb2c.model.PromotionInfoModel

interface LoginView: ErrorView<StartupContract> {
    fun onCallCTLFailure(message: String)
    fun onConvertLinkAccountError(message: String)
    fun gotoMain(data: AdsStartupModel?)
    fun startEMC(username: String)
    fun onUsernameOrPasswordWrong(message: String)
    fun onAdvertise(data: List<AdvertiseModel>)
    fun updateUserInfo(ispResponse: String, phoneModel: String)
    fun onISPFromAuthen(response: String)
    fun onISP(isNotVnpt: Boolean, address: String)
    fun onPromotion(promotionInfoModel: PromotionInfoModel)
    fun onAccountChange(username: String)
    /**
     * deviceInfo is nullable, so implementations must handle a missing device object.
     */
    fun onLogoutOldDevice(deviceName: String, deviceInfo: JsonObject?)
}
