/*
 * Shows one channel category. It reads the title, category id and logo from the arguments
 * newInstance writes and fills the header. It lists that category's channels from ChannelManager
 * in a six-column grid, and a channel's action asks the EMC main activity for that channel's URL.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.emc.EmcMainActivity
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView

/**
 * A channel category of the EMC channel home (EmcHomeFragment's category row): its logo and name
 * over the channels of the category (ChannelManager, by their list ids); OK on a channel plays it
 * in the EMC main screen.
 */
class CategoryFragment : BaseFragment() {
    override val screenCateId: String
        get() = getStringInArguments("cate_id")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_emc_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CustomTextView>(R.id.title).text = getStringInArguments("title")
        val logo = view.findViewById<CustomImageView>(R.id.logo)
        GlideApp.with(logo).load(getStringInArguments("logo")).into(logo)
        val grid = view.findViewById<CustomVerticalGridView>(R.id.recycler)
        grid.setNumColumns(6)
        // Only the item, the fourth argument, is used. The cast requires the host activity to be
        // EmcMainActivity.
        grid.adapter = ContentRowAdapter(activity(), ItemType.CHANNEL.value, { _, _, _, item ->
            (activity() as EmcMainActivity).getChannelUrl(item)
        }).also { it.submitList(ChannelManager.getChannelList(getStringInArguments("cate_id"))) }
        // Posting runs the focus request after this setup finishes, when the grid is attached.
        grid.post { grid.requestFocus() }
    }

    override fun enableLogBehaviour(): Boolean = false

    companion object {
        fun newInstance(title: String, cateId: String, logo: String): CategoryFragment {
            return CategoryFragment().apply {
                // These keys must match the getStringInArguments reads. cate_id serves both
                // screenCateId and the channel lookup.
                arguments = bundleOf("title" to title, "cate_id" to cateId, "logo" to logo)
            }
        }
    }
}
