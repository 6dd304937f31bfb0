package unnamed

// Names the HST package flow (RegisterProductHSTFlowV2Activity) uses for classes the tree holds
// under other names.
typealias HstRepository = ProductHSTRepositoryImpl
typealias ProductPricesFragment = ProductTimeFragment
typealias ProductPaymentChannelsFragment = PaymentChannelFragment
typealias EnterOTPFragment = HstOtpFragment
typealias QRCodeDialog = QrCodeDialog
typealias FinishV2Fragment = MessageFragment2

// The registration flows' layout (activity_base_extra_product_flow) under the binding name and
// fields BaseProductExtraProductFlowActivity uses.
typealias ActivityBaseExtraProductFlowBinding = BaseExtraProductFlowBinding

val BaseExtraProductFlowBinding.rvSteps get() = recyclerStep

val BaseExtraProductFlowBinding.tvTitle get() = titleFlow

// The card brands' menu (MenuAdapter3) on the support tabs' menu item (layout_item_support).
val MenuItemBinding.icon get() = imvIcon

val MenuItemBinding.title get() = tvTitle
