package unnamed

import vn.privavel.b2c.androidtv.common.widget.CustomInputView

// The partner service's support tabs: names and call forms their files use.

/** The change of phone's presenter contract (ChangeMobilePresenter) under the name ChangeListener gives it. */
typealias ChangePresenter = MobileSubmitView

/** The partner intro's presenter, as FimplusIntroFragment builds it: the intro page (HTML) from FimPlusService. */
fun IntroPresenter(view: IntroView4, repository: FimPlusService, compositeDisposable: CompositeDisposable): IntroView3 =
    object : BasePresenter<IntroView3, IntroView4, FimPlusService>(view, repository, compositeDisposable), IntroView3 {
        override fun getIntro() {
            callAPI(
                repository.getFimPlusInfo(),
                object : TypeToken<String>() {},
                onResult = { code, message, html -> view.onIntro(code, message, html) },
                onError = { view.onErrorWithThrowable(it) { getIntro() } })
        }
    }

fun CustomInputView.setInputFormat(format: String) {
    inputFormat = format
}
