/*
 * Finish screen whose OK button sets RESULT_OK on the hosting activity and then finishes it. The
 * binding is inflated once and reused if the view is created again. Subclasses override setupView
 * and call super to keep the OK handler.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R

open class FinishFragment : ScreenTrackingFragment() {

    private var _binding: MessageBinding? = null

    /**
     * Throws until onCreateView has inflated the layout.
     */
    val binding: MessageBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_extra_package_base_finish, container, false)
            setupView(binding)
        }

        return binding.root
    }

    open fun setupView(binding: MessageBinding) {
        binding.buttonOk.setOnClickListener { onFinishClick(this, it) }
    }

    companion object {

        private fun onFinishClick(finishFragment: FinishFragment, view: View) {
            finishFragment.activity().setResult(Activity.RESULT_OK)
            finishFragment.activity().finish()
        }
    }
}
