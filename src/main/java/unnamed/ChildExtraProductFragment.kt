/*
 * Shows a list of child extra products in a RecyclerView and routes each tap to a register or
 * cancel flow based on the item's status. newInstance stores the list and product id in the
 * arguments. onCreateView inflates the binding once and then calls setupView. On its first run,
 * setupView copies the argument list into extraProducts, then attaches the adapter, the divider
 * and the back button. The binding is kept across view recreations, so setupView runs again only
 * while the binding is null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.helper.DividerItemDecoration
import vn.brivinia.mytvb2c.model.ChildExtraProductModel

class ChildExtraProductFragment : BaseFragment() {

    companion object {
        fun newInstance(
            productId: String,
            data: ArrayList<ChildExtraProductModel>
        ): ChildExtraProductFragment {
            // The keys "data" and "product_id" must match the keys that setupView reads back.
            return ChildExtraProductFragment().apply {
                arguments = Bundle().also {
                    it.putParcelableArrayList("data", data)
                    it.putString("product_id", productId)
                }
            }
        }
    }

    /**
     * Null until the first onCreateView, then kept for the fragment's lifetime so a recreated view
     * reuses the same tree.
     */
    private var binding: FragmentExtraProductBinding? = null
    private val extraProducts = mutableListOf<ChildExtraProductModel>()

    /**
     * Throws a NullPointerException if read before onCreateView has inflated the binding.
     */
    private val getBinding get() = binding!!

    //region Fragment LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Because setupView runs only inside this branch, the adapter and decoration are wired
        // once, not on every view recreation.
        if (binding == null) {
            binding = FragmentExtraProductBinding.inflate(inflater, container, false)
            setupView()
        }
        return getBinding.root
    }
    //endregion

    //region String & Listener Configure
    fun setupView() {
        // The guard stops the argument list from being appended a second time, which would
        // duplicate every row.
        if (extraProducts.isEmpty()) {
            getParcelableArrayListByKey<ChildExtraProductModel>("data").forEach {
                extraProducts.add(it)
            }

            getStringInArguments("product_id")
        }

        //------------------------------------------------------------------------------------------
        // RecyclerView
        //------------------------------------------------------------------------------------------

        getBinding.recyclerChildProduct.setHasFixedSize(true)
        // Each call to setupView adds another decoration, so calling it again would stack
        // dividers.
        getBinding.recyclerChildProduct.addItemDecoration(
            DividerItemDecoration(ContextCompat.getDrawable(activity(), R.drawable.divider_account_info))
        )

        getBinding.recyclerChildProduct.adapter = ChildProductAdapter(
            activity(),
            items = extraProducts,
            listener = { item ->
                // 1: not registered yet, 2: currently registered
                when (item.productStatus) {
                    // Statuses other than 1 or 2 match no branch, so the tap does nothing.
                    1 -> launchRegisterExtraProduct(item)
                    2 -> launchCancelExtraProduct(item)
                }
            }
        )

        //------------------------------------------------------------------------------------------
        // Header
        //------------------------------------------------------------------------------------------

        getBinding.buttonBackExtra.setOnClickListener { (parentFragment as? FlowHostFragment)?.back() }

        // Requesting focus on the list makes key navigation start at the rows rather than the back
        // button.
        getBinding.recyclerChildProduct.requestFocus()
    }
    //endregion


}
