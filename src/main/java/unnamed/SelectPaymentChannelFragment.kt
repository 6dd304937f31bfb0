/*
 * Lets the user pick one payment channel from a list and passes its id to
 * RegisterProductFlowActivity. updateData rebuilds options from PaymentChannelModel entries, and
 * the adapter shares that list. A click calls selectOption, which checks only the clicked entry
 * and moves focus to the next button. onNextClicked then reads the checked entry through
 * getSelectedChannelId.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView
import vn.brivinia.mytvb2c.model.PaymentChannelModel
import vn.brivinia.mytvb2c.model.SingleOption
import vn.brivinia.mytvb2c.views.support.trial.RegisterProductFlowActivity

class SelectPaymentChannelFragment : ScreenTrackingFragment() {

    /**
     * The binding is kept across onCreateView calls, so a recreated view reuses the same inflated
     * layout and adapter instead of inflating again.
     */
    private var binding: FragmentPaymentChannelBinding? = null
    private var adapter: SingleOptionAdapter? = null
    /**
     * The list is shared with SingleOptionAdapter. Each option's id equals its index in the list,
     * and selectOption relies on that.
     */
    private val options = mutableListOf<SingleOption>()

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    fun onBackClicked(v: View) {
        requireActivity().onBackPressed()
    }

    fun onNextClicked(v: View) {
        val id = getSelectedChannelId()
        // -1 means nothing was checked. The user has already seen a message, so nothing else
        // happens.
        if (id > -1) {
            (activity() as RegisterProductFlowActivity).performActionFromSelectPaymentChannelFragment(id)
        }
    }

    fun getSelectedChannelId(): Int {
        options.forEach {
            if (it.isChecked) {
                return it.id
            }
        }
        // Reached only when no option is checked, including when the list is empty.
        showMessage(getString(R.string.text_payment_method_empty))
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_select_payment_channel,
                container,
                false
            )
            initViews(binding!!)
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        // Both values use !!, so reaching onResume before the activity has set them throws
        // NullPointerException. A host that is not RegisterProductFlowActivity throws
        // ClassCastException.
        val product = (activity() as RegisterProductFlowActivity).productModel!!
        val productTime = (activity() as RegisterProductFlowActivity).productTime!!

        //set data description
        binding?.descriptionText?.let {
            // The string takes three format arguments in order: product name, time text and price.
            // The formatted result is then rendered as HTML.
            val description = getString(R.string.text_description_payment_channel).format(
                product.name,
                productTime.text,
                productTime.price
            )
            it.text = description.toHtml()
        }

        // Posting waits until the list has laid out, because findViewHolderForAdapterPosition
        // returns null for a row that is not yet laid out.
        binding?.recyclerView?.post {
            focusFirstItem()
        }
    }

    fun focusFirstItem() {
        val holder = binding?.recyclerView?.findViewHolderForAdapterPosition(0)
        // Does nothing when row 0 has no holder, for example when the list is empty.
        holder?.itemView?.requestFocus()
    }

    private fun initViews(binding: FragmentPaymentChannelBinding) {
        adapter = SingleOptionAdapter(
            requireContext(),
            options,
            true
        ) {
            selectOption(it)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOnFocusDirectionListener(FocusDirectionListener(binding))
        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }
        binding.nextButton.setOnClickListener {
            onNextClicked(it)
        }
    }

    fun updateData(newData: List<PaymentChannelModel>) {
        if (options.isNotEmpty()) {
            options.clear()
            adapter?.notifyDataSetChanged()
        }
        // Indices become ids, so with two channels the options get ids 0 and 1, and the order of
        // newData decides which id is sent.
        newData.forEachIndexed { index, element ->
            options += SingleOption(
                index,
                element.description
            )
        }
        adapter?.notifyDataSetChanged()
    }

    fun selectOption(id: Int) {
        // With id 2 and three options, only the third option ends up checked and the others are
        // unchecked.
        options.forEachIndexed { index, option ->
            option.isChecked = index == id
        }
        adapter?.notifyDataSetChanged()
        // The !! throws if this runs before onCreateView has created the binding.
        binding!!.nextButton.requestFocus()
    }

    // Moves focus to the next button when pressing down on the last item
    class FocusDirectionListener(val binding: FragmentPaymentChannelBinding) :
        CustomRecyclerView.OnFocusDirectionListener {
        override fun onDirection(view: RecyclerView, direction: Int): Boolean {
            when (direction) {
                View.FOCUS_DOWN -> {
                    // Returning false leaves the normal focus search to run when nothing inside
                    // the list has focus.
                    val focusedView = view.findFocus() ?: return false
                    val focusedViewHolder = view.findContainingViewHolder(focusedView)
                        ?: return false
                    val currentPosition = focusedViewHolder.absoluteAdapterPosition
                    val lastPosition = view.adapter!!.itemCount - 1
                    // With 4 items lastPosition is 3, so only pressing down on the fourth row
                    // jumps to the next button. Returning true tells the list the key was handled.
                    if (currentPosition == lastPosition) {
                        binding.nextButton.requestFocus()
                        return true
                    }
                }
                else -> {
                    return false
                }
            }
            return false
        }
    }
}
