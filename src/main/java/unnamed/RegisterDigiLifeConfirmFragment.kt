/*
 * Confirmation step of the DigiLife product registration flow: it shows a message with back and
 * confirm buttons. The host passes the text through setMessage, and onViewCreated renders it as
 * HTML and moves focus to confirm. Back delegates to the activity's back handling, and confirm
 * calls confirmPayment on the host, which therefore must be a RegisterProductDigiLifeFlowActivity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.brivinia.mytvb2c.views.support.hst.RegisterProductDigiLifeFlowActivity

class RegisterDigiLifeConfirmFragment : ScreenTrackingFragment() {
    private var binding: RegisterDigiLifeConfirmBinding? = null
    /**
     * Throws if called before onCreateView has inflated the binding.
     */
    fun getBinding(): RegisterDigiLifeConfirmBinding = binding!!
    private var message = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = RegisterDigiLifeConfirmBinding.inflate(inflater, container, false)
            // Listeners are attached only on first inflation, since the retained binding keeps
            // them afterwards.
            setupView()
        }
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A message set after this point does not show until the view is created again.
        getBinding().textMessage.text = message.toHtml()
        getBinding().buttonConfirm.requestFocus()
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setupView() {
        getBinding().buttonBack.setOnClickListener {
            onBackClicked()
        }
        getBinding().buttonConfirm.setOnClickListener {
            onConfirmClicked()
        }
    }

    private fun onBackClicked() {
        activity().onBackPressed()
    }


    private fun onConfirmClicked() {
        (activity() as RegisterProductDigiLifeFlowActivity).confirmPayment()
    }
}
