/*
 * Shows three card brands (Visa, Master, JCB) as a list and hands the chosen brand to the hosting
 * registration activity for card payment. The view binding is inflated only once and kept across
 * view recreation. The adapter callback records the tapped row's position in focusIndex, and a
 * posted request moves focus back to that row.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.hstv2.RegisterProductHSTFlowV2Activity

class CardPaymentFragment : ScreenContext() {
    private var _binding: FragmentBinding?= null
    /**
     * Throws if read before onCreateView has set _binding, so only use it from onCreateView
     * onwards.
     */
    private val binding get() = _binding!!
    /**
     * Starts at 0, so the first row gets focus on first display; afterwards it holds the layout
     * position of the last tapped row.
     */
    private var focusIndex = 0

    private fun onBackClick(v: View){
        activity().onBackPressed()
    }

    private fun requestRecyclerFocus(){
        requestFocusWithIndex(binding.recycler, focusIndex)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding, so the same view tree and back listener are returned when
        // the view is recreated.
        if(_binding == null){
            _binding = FragmentBinding.inflate(inflater, container, false)
            binding.btnBack.setOnClickListener(this::onBackClick)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val visa = JsonObject().apply {
            this.addProperty("id", 0)
            this.addProperty("icon", R.drawable.visa)
            this.addProperty("title", R.string.text_visa)
        }
        val master = JsonObject().apply {
            this.addProperty("id", 1)
            this.addProperty("icon", R.drawable.master)
            this.addProperty("title", R.string.text_master)
        }
        val jcb = JsonObject().apply {
            this.addProperty("id", 2)
            this.addProperty("icon", R.drawable.jcb)
            this.addProperty("title", R.string.text_jcb)
        }
        binding.recycler.setHasFixedSize(true)
        // Each row is a JsonObject whose icon and title hold resource ids; the adapter reads id,
        // icon and title from them.
        binding.recycler.adapter = MenuAdapter3(requireActivity(), JsonArray().apply {
            this.add(visa)
            this.add(master)
            this.add(jcb)
        }, callback = {
            id: Int, layPosition: Int ->
            focusIndex = layPosition

            (activity() as RegisterProductHSTFlowV2Activity).paymentByCard(
                    when(id){
                        0 -> "visa"
                        1 -> "mastercard"
                        2 -> "jcb"
                        else -> "visa"
                    }
            )
        })
        // Posting defers the focus request until after onViewCreated returns, once the adapter has
        // been set.
        mHandler.post { requestRecyclerFocus() }


    }
}
