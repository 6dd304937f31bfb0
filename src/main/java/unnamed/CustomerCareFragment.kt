/*
 * Shows the customer-support screen. The layout is inflated once into a binding kept on the
 * fragment, and every later view creation returns that same root.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R

class CustomerCareFragment : BaseFragment2() {
    override fun getScreenName(): String = ScreenName.SUPPORT_CUSTOMER_CARE.value

    private var binding: CustomerCareBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only a null binding triggers inflation, so a view re-created after being destroyed
        // reuses the first root.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_service, container, false)
        return binding!!.root
    }
}
