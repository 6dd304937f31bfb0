/*
 * Displays an intro image whose URL comes from the intro presenter. The first view creation
 * requests the intro, and onIntro stores the URL and loads it into the image with Glide. If the
 * view is later recreated, onViewCreated reloads the stored URL.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide

import pio.enf.navigatiON.R

class IntroFragment : PresenterFragment<IntroView>(), IntroView2 {

    private var _binding: IntroBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    val binding: IntroBinding get() = _binding!!
    private var imageUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, where presenter.getIntro() is called.
        IntroPresenter(this, ProductRemoteDataSource(), compositeDisposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro, container, false)
            // Requested only when the binding is first inflated. A recreated view reuses imageUrl
            // instead of fetching again.
            presenter.getIntro()
        }
        return binding.root
    }

    override fun onIntro(responseCode: Int, message: String, output: JsonObject?) {
        // A failing code or null output leaves imageUrl and the image as they were.
        if (isResponseCodeSuccess(responseCode) && output != null) {
            imageUrl = output.getString("img_info")
            Glide.with(this)
                    .load(imageUrl)
                    .into(binding.imageInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        // The view may be recreated after the intro was loaded
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this)
                    .load(imageUrl)
                    .into(binding.imageInfo)
        }
    }

    override fun getScreenName(): String {
        return ScreenType.PACKAGE_INFO.value
    }
}
