/*
 * Unsubscribable view contract with one call that takes a mobile number and a captcha.
 */
package unnamed

interface MobileSubmitView : Unsubscribable {
    fun submitMobile(mobile: String, captcha: String)
}
