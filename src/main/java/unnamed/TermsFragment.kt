/*
 * Shows the terms of service in a web view with a checkbox and back and agree buttons. Agree
 * continues the flow in the hosting RegisterProductFlowActivity only once the checkbox is ticked,
 * and otherwise shows an error message. The binding is inflated once and kept, so listeners, the
 * loaded page and the checked state carry over when the view is created again.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.trial.RegisterProductFlowActivity
import androidx.core.content.ContextCompat

class TermsFragment : ScreenTrackingFragment() {
    private var binding: FragmentExtraPackageBaseIntroBinding? = null

    /**
     * Starts false and flips on each tap of the checkbox container; it decides whether agree may
     * proceed.
     */
    private var termsAccepted = false

    override fun enableLogBehaviour(): Boolean {
        return false
    }


    fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    fun onAgreeClick(view: View) {
        if(termsAccepted) {
            (activity() as RegisterProductFlowActivity).performActionFromTermAndServiceFragment()
        } else {
            showMessage(R.string.error_not_agree_terms)
        }
    }

    /**
     * Swaps the checkbox icon to match the new state. When the box becomes ticked, focus moves to
     * the agree button so the next confirm press accepts.
     */
    fun onCheckboxClick(binding: FragmentExtraPackageBaseIntroBinding, view: View) {
        termsAccepted = !termsAccepted
        if(termsAccepted) {
            binding.imageCheckbox.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_check_white))
            binding.buttonAgree.requestFocus()
        } else {
            binding.imageCheckbox.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_uncheck_white))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        // Reusing the kept binding skips inflating again and running `setupView` again, which
        // would otherwise reload the page.
        if(binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_extra_package_base_intro, container, false)
            setupView(binding!!)
        }
        return binding!!.root
    }

    /**
     * Stretches the web view to its parent's full height, makes its background transparent and
     * enables JavaScript. It then loads the terms URL taken from the host, so the host must be a
     * RegisterProductFlowActivity.
     */
    fun setupWebView() {
        val layoutParams = binding!!.webviewIntro.layoutParams
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        binding!!.webviewIntro.layoutParams = layoutParams
        binding!!.webviewIntro.setBackgroundColor(Color.TRANSPARENT)
        binding!!.webviewIntro.settings.defaultTextEncodingName = "utf-8"
        binding!!.webviewIntro.settings.javaScriptEnabled = true
        binding!!.webviewIntro.loadUrl((activity as RegisterProductFlowActivity).urlTermService)
    }

    companion object {
        fun newInstance(): TermsFragment {
            return TermsFragment()
        }
    }

    fun setupView(binding: FragmentExtraPackageBaseIntroBinding) {
        binding.buttonBack.setOnClickListener {
            onBackClick(it)
        }
        binding.buttonAgree.setOnClickListener {
            onAgreeClick(it)
        }
        binding.checkboxContainer.setOnClickListener {
            onCheckboxClick(binding, it)
        }
        setupWebView()
    }
}
