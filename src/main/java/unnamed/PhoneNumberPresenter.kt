/*
 * Presenter contract: submits a phone number with a code, and checks.
 */
package unnamed

interface PhoneNumberPresenter:Unsubscribable {
    fun submitPhoneNumber(phoneNumber:String, code:String)
    fun check()
}
