package unnamed

import java.util.concurrent.Callable
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.RequestParam

// The pay-per-view flow's (ConfirmPPVActivity) call forms.

/** The error view with the activity first, as the pay-per-view flow calls it. */
fun <Z> showErrorWithQRCode(activity: BaseActivity, throwable: Throwable, func: Callable<Z>, onCancel: () -> Unit) =
    activity.showErrorWithQRCode(throwable, func, cancelCallback = onCancel)

/** A request's parameters put in by the block, as the payment repository builds them. */
fun RequestParam.Companion.build(block: RequestParam.() -> Unit) = build().apply(block)
