/*
 * Declares the startup flow's requests; none returns a value, and only sendLogErrorAd has a
 * default argument, an empty adUri.
 */
package unnamed

/**
 * What SplashScreenFragment asks of StartupPresenter.
 */
interface StartupContract : Unsubscribable {
    fun callController()
    fun checkISP()
    fun convertLinkAccount()
    fun getCheckFirst()
    fun getProfiles()
    fun logoutOldDevice(memberIdLogout: String, areaCodeLogout: String)
    fun sendLogErrorAd(desc: String, adUri: String = "")
}
