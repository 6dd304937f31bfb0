/*
 * Changes the account's mobile number: it sends the password and new number through the repository
 * and reports the outcome to the view.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class ChangeMobilePresenter(
    view: ChangeListener,
    repository: FimPlusService,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<MobileSubmitView, ChangeListener, FimPlusService>(
        view,
        repository,
        compositeDisposable
    ),
    MobileSubmitView {

    override fun submitMobile(password: String, mobile: String) {
        // The response data is ignored; the view gets the code, the message and the mobile that
        // was submitted.
        callAPI(repository.changeFimPlusMobile(password, mobile),
                MobileChangeResponseType(),
                { code: Int, message: String, data: JsonElement? ->
                    view.onChange(code, message, mobile)
                },
                onError = { throwable: Throwable ->
                    view.onErrorWithThrowable(throwable) {
                        // Retrying resubmits the same password and mobile.
                        submitMobile(password, mobile)
                    }
                })
    }

    internal class MobileChangeResponseType : TypeToken<JsonElement?>()
}
