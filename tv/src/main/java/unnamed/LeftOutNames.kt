package unnamed

import kotlin.properties.ReadWriteProperty

// Names that the files once left out of the build use for classes the tree or a library
// holds under other names.
typealias FragmentProperty<R, T> = ReadWriteProperty<R, T>
// The renewal's phone step and its message at the end (RenewPromotionFlowActivity).
typealias RenewPromotionInputPhoneFragment = PhoneNumberFragment
typealias RenewPromotionFinishFragment = MessageFragment
// The radio page's binding (activity_radio, WebViewBinding).
typealias RollupBindingBase = WebViewBindingBase
