package unnamed

import androidx.core.os.bundleOf

/**
 * Beginning of the EMC-mode splash (hosted by EmcSplashScreenActivity): it keeps the domain the
 * controller named in its arguments. Its start-up work is written with the EMC issue.
 */
class SplashFragment : ScreenTrackingFragment() {
    companion object {
        fun newInstance(domain: String): SplashFragment {
            return SplashFragment().apply {
                arguments = bundleOf("domain" to domain)
            }
        }
    }
}
