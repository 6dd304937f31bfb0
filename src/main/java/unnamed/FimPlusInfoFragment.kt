/*
 * Inflates the fimplus info layout once, caches its binding, and reuses it on later view
 * creations. The text view shows toMd5() of the stored response's username.
 * AppConfigStore.response must be set before the first inflation, or the !! throws.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R

class FimPlusInfoFragment : BaseFragment() {

    private var binding: TwoTextViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_fimplus_info,
                container,
                false
            )

            binding!!.textView.text = AppConfigStore.response!!.username.toMd5()
        }

        return binding!!.root
    }

    /**
     * Returning false opts this fragment out of the base class's log behaviour.
     */
    override fun enableLogBehaviour(): Boolean {
        return false
    }

}
