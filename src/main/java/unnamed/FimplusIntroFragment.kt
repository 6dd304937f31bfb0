package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import java.util.concurrent.Callable
import pio.enf.navigatiON.R

/**
 * Fimplus Intro Page : Logic code
 */
class FimplusIntroFragment : PresenterFragment<IntroView3>(), IntroView4 {
    lateinit var binding: FragmentFimplusIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        IntroPresenter(
            this, FimPlusRepository(), compositeDisposable
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_fimplus_intro,
                container,
                false
            )

            presenter.getIntro()
        }

        // Return the root view.
        return binding.getRoot()
    }

    /**
     * load html content
     */
    private fun loadHtmlContent(html: String) {
        binding.webView.setBackgroundColor(Color.parseColor("#80222222"))
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    /*
    UI setup
     */
    /**
     * used to setup intro message in Fimplus
     *
     * @param iResponseCode
     * @param message
     * @param html
     */
    override fun onIntro(iResponseCode: Int, message: String, html: String?) {
        if (isResponseCodeSuccess(iResponseCode) && html != null) {
            loadHtmlContent(html)
        } else {
            showMessage(message)
        }
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showMessage(throwable.getErrorMessage())
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }
    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }

    /**
     * Setting on the loggable fragment.
     *
     * @return True if this fragment should print the logs or false otherwise.
     */
    override fun enableLogBehaviour(): Boolean {
        return false
    }
}
