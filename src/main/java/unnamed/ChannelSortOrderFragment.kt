/*
 * Support screen that offers a button to open the channel sort-order list and, when the channel
 * config has entries, a second button to open the order-reset page. onCreate builds a presenter
 * with this fragment as its view and a channel repository. Each resume or start asks the presenter
 * for the channel config. The answer arrives in onChannelsConfig, or in onErrorWithThrowable on
 * failure, and decides which buttons and divider show and which background the sort button uses.
 * The other channel view callbacks are left empty because this screen does not use them.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel

class ChannelSortOrderFragment : PresenterFragment<ChannelView>(), ChannelView2 {

    private var binding: ChannelSortOrderBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConfigChannelSortOrderPresenter(this, ChannelRepositoryImpl())
    }

    override fun onResumeOrStart() {
        super.onResumeOrStart()
        // Reloading on every resume or start keeps the visible buttons in step with the current
        // config, for example after returning from the reset page.
        presenter.getChannelsConfig()
    }

    override fun getScreenName(): String {
        return ScreenType.CONFIG_CHANNEL_SORT_ORDER_SUPPORT.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation and is inflated only once, so a later onCreateView
        // returns the same view tree.
        if (binding == null) {
            binding = ChannelSortOrderBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.buttonSortOrder?.setOnClickListener {
            openSortOrderPage()
        }
        binding?.buttonResetOrder?.setOnClickListener {
            // The reset button opens ChannelSortOrderResetFragment, not a generic support page.
            openSupportPage()
        }
    }

    private fun openSortOrderPage() {
        activity().commitFragment(ChannelListFragment())
    }

    private fun openSupportPage() {
        activity().commitFragment(ChannelSortOrderResetFragment())
    }

    /**
     * A failed request falls back to the same layout as an empty config: the sort button alone
     * with the single-item background, and the reset button and divider hidden.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        binding?.buttonSortOrder?.visibility = View.VISIBLE
        binding?.buttonResetOrder?.visibility = View.GONE
        binding?.buttonSortOrder?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.rounder_item_support_selector
        )
        binding?.dividerSortOrder?.visibility = View.GONE
    }
    //channel
    override fun onChannelsConfig(code: Int, message: String, data: List<ContentModel.Data>?) {
        // A non-empty list shows both buttons with the divider between them and gives the sort
        // button the top-item background variant.
        if (data?.isNotEmpty() == true) {
            binding?.buttonSortOrder?.visibility = View.VISIBLE
            binding?.buttonResetOrder?.visibility = View.VISIBLE
            binding?.dividerSortOrder?.visibility = View.VISIBLE
            binding?.buttonSortOrder?.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.rounder_item_support_top_left_right_selector_2
            )
        } else {
            // Null or empty data hides the reset option, because the sort button is the only
            // entry.
            binding?.buttonSortOrder?.visibility = View.VISIBLE
            binding?.buttonResetOrder?.visibility = View.GONE
            binding?.buttonSortOrder?.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.rounder_item_support_selector
            )
            binding?.dividerSortOrder?.visibility = View.GONE
        }
    }
    override fun onChannelFavList(data: List<ContentModel.Data>) {

    }
    override fun onChannelCate(code: Int, message: String, data: List<CateModel.Data>?) {

    }
    override fun onUpdate(code: Int, message: String, data: List<ContentModel.Data>?) {

    }
    override fun onReset(code: Int, message: String, data: List<ContentModel.Data>?) {

    }

}
