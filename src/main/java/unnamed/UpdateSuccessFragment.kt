/*
 * Shows the update-success text rendered as HTML. Confirming sets the activity result to RESULT_OK
 * before calling finish, so the launching screen receives a success result.
 */
package unnamed

import android.app.Activity
import pio.enf.navigatiON.R

class UpdateSuccessFragment : FinishFragment() {
    override fun setupView(binding: MessageBinding) {
        super.setupView(binding)

        binding.textMessage.text = getString(R.string.text_update_success).toHtml()
        binding.buttonConfirm.setOnClickListener {
            activity().setResult(Activity.RESULT_OK)

            finish()
        }
    }

    companion object {
        fun newInstance(): UpdateSuccessFragment {
            return UpdateSuccessFragment()
        }
    }
}
