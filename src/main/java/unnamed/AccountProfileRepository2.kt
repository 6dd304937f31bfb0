package unnamed

interface AccountProfileRepository2 : BaseApi {

    fun checkFirstProfiles(): bu2<tf2>

    fun getProfiles(): bu2<tf2>

    fun callCTL(
        isGetCTLForProfile: Boolean,
    ): bu2<tf2>

    fun logoutOldDevice(
        deviceId: String,
        deviceToken: String,
    ): bu2<tf2>

    fun convertAccountLink(): bu2<tf2>

}
