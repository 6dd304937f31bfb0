/*
 * Shows the final screen of the product registration flow. It fills a centered description with
 * the chosen product and time, and makes the finish button restart the app.
 */
package unnamed

import android.view.Gravity
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.model.ProductModel
import vn.brivinia.mytvb2c.model.ProductTimeModel
import vn.brivinia.mytvb2c.views.support.trial.RegisterProductFlowActivity

class RegisterSuccessFragment : FinishFragment() {
    override fun setupView(binding: MessageBinding) {
        super.setupView(binding)
        binding.descriptionText.gravity = Gravity.CENTER_HORIZONTAL
        (activity() as RegisterProductFlowActivity).run {
            val product: ProductModel = productModel!!
            val time: ProductTimeModel.Data = productTime!!
            // The format string's placeholders take the product name, the time text and the price
            // in that order, and the result is rendered as HTML.
            binding.descriptionText.text =
                String.format(
                    getString(R.string.text_description_vnp_pay_success),
                    product.name,
                    time.text,
                    time.price
                )
                    .toHtml()
            // The fragment is qualified explicitly because, inside run, the receiver is the
            // activity.
            binding.finishButton.text = this@RegisterSuccessFragment.getString(R.string.action_finish)
            binding.finishButton.setOnClickListener {
                App.restartApp(activity())
            }
        }
    }
}
