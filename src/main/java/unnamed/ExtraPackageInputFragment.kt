/*
 * Base fragment for an input screen. onCreateView inflates the data-bound layout once, keeps the
 * binding, and calls setupView, which subclasses can override beyond the back-button wiring.
 * hideTitle and enableMessageGroup change that layout afterwards, so they need onCreateView to
 * have run first or reading binding throws.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R

open class ExtraPackageInputFragment : ScreenTrackingFragment() {

    /**
     * Never cleared in this class, so the same view hierarchy is returned if onCreateView runs
     * again.
     */
    private var _binding: InputFieldBinding? = null
    val binding get() = _binding!!

    open fun hideTitle() {
        binding.title.visibility = View.GONE

        // Pin the input field to the top of the parent once the title is hidden
        val set = ConstraintSet()
        // Cloning copies the current constraints, so only the input field's top edge changes when
        // they are applied.
        set.clone(binding.contentLayout)
        set.connect(
            R.id.input_field,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        set.applyTo(binding.contentLayout)
    }

    open fun enableMessageGroup() {
        binding.messageGroup.visibility = View.VISIBLE
        binding.messageText.text = toHtml(getString(R.string.mytv_support_password))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_extra_package_base_input,
                container,
                false
            )
            setupView(binding)
        }
        return binding.root
    }

    open fun setupView(binding: InputFieldBinding) {
        binding.backButton.setOnClickListener { activity().onBackPressed() }
    }
}
