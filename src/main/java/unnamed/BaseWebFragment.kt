package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R

/**
 * A step showing an HTML page (layout fragment_extra_package_base_intro) with its buttons;
 * subclasses wire the buttons in setupView and load the page into webView.
 */
abstract class BaseWebFragment : ScreenTrackingFragment() {
    private var binding: FragmentExtraPackageBaseIntroBinding? = null

    val webView: WebView get() = binding!!.webviewIntro

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_extra_package_base_intro, container, false)
            setupView(binding!!)
        }
        return binding!!.root
    }

    open fun setupView(binding: FragmentExtraPackageBaseIntroBinding) {
        binding.webviewIntro.settings.defaultTextEncodingName = "utf-8"
    }
}
