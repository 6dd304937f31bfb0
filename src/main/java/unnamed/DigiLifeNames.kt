package unnamed

import vn.privavel.b2c.androidtv.common.widget.CustomInputNumber

// Names the DigiLife package flow (RegisterProductDigiLifeFlowActivity) uses for classes the tree
// holds under other names.
typealias PaymentPresenter = DigiLifePresenter
typealias TimeFragment = ProductTimeFragment2
typealias ConfirmPaymentFragment = RegisterDigiLifeConfirmFragment
typealias PaymentChannelEnterOTPFragment = RegisterOtpFragment

// PaymentView4's setters in the property form the activity writes them (nothing reads them back).
var PaymentView4.productDigiLifeId: String
    get() = error("write-only")
    set(value) = setProductDigiLifeId(value)

var PaymentView4.requestId: String
    get() = error("write-only")
    set(value) = setRequestId(value)

// The code's cells' value in the property form RegisterOtpFragment uses.
var CustomInputNumber.value: String
    get() = getValue()
    set(value) = setValue(value)

// The intro page's layout (fragment_extra_package_base_intro) under the fields DigiLifeWebFragment
// uses: the page has nothing to agree to and hides the agreement row.
val FragmentExtraPackageBaseIntroBinding.titleView get() = checkboxContainer
val FragmentExtraPackageBaseIntroBinding.buttonCancel get() = buttonBack
val FragmentExtraPackageBaseIntroBinding.buttonContinue get() = buttonAgree
