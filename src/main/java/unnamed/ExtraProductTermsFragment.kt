/*
 * Shows extra-product terms as HTML in a web view and requires the user to tick a checkbox before
 * Agree lets the hosting flow activity continue. The fragment casts its activity to
 * CommonExtraProductFlowActivity both to read productInfo and to call getVerifyCodeOrNext, so it
 * only works inside that activity.
 */
package unnamed

import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.extra_product.common.CommonExtraProductFlowActivity
import androidx.core.content.ContextCompat

class ExtraProductTermsFragment : BaseWebFragment() {

    /**
     * Starts unticked and is changed only by the checkbox container's click listener.
     */
    private var agreedToTerms = false

    override fun setupView(binding: FragmentExtraPackageBaseIntroBinding) {
        super.setupView(binding)

        binding.buttonBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.buttonAgree.setOnClickListener {
            // When not ticked, only an error message is shown and the flow does not advance.
            if (agreedToTerms) {
                (activity as CommonExtraProductFlowActivity).getVerifyCodeOrNext()
            } else {
                showMessage(R.string.error_not_agree_terms)
            }
        }
        binding.checkboxContainer.setOnClickListener {
            // Flips the flag and swaps the icon so the image always matches the state the Agree
            // button checks.
            agreedToTerms = !agreedToTerms
            if (agreedToTerms) {
                binding.imageCheckbox.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_check_white))
            } else {
                binding.imageCheckbox.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_uncheck_white))
            }
        }

        // Color 0 is fully transparent, letting the layout behind show through the HTML.
        webView.setBackgroundColor(0)
        // A null base URL and history URL load productInfo as inline UTF-8 HTML.
        webView.loadDataWithBaseURL(
            null,
            (activity() as CommonExtraProductFlowActivity).productInfo,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    companion object {

        fun newInstance(): ExtraProductTermsFragment {
            return ExtraProductTermsFragment()
        }
    }
}
