/*
 * Lets the user renumber one channel. onCreate reads the channel from the arguments and builds the
 * presenter with this view. onCreateView shows the channel and its current number, and onKeyDown
 * collects digits into newNumber. save sends the id and the number through the presenter. onUpdate
 * then either stores the returned list, flags the homepage for reload and pops this screen, or
 * shows the server's message.
 */
package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel

/**
 * One channel's place in the member's channel order (ChannelListFragment opens it): the channel
 * and its number now; the remote's digit keys type the new number, Save sends it, and the order
 * that comes back (the whole channel list) replaces the kept one before the screen closes.
 */
class ChannelFragment : BaseMvpFragment<ChannelView>(), ChannelView2 {

    /**
     * Kept across view recreation, so the same views are returned instead of being inflated again.
     */
    private var binding: FragmentConfigChannelSortOrderDetailBinding? = null
    private lateinit var channel: ContentModel.Data
    /**
     * The typed digits as text, empty until a digit key is pressed. It is sent as it stands and
     * never parsed here.
     */
    private var newNumber = ""

    companion object {
        fun newInstance(item: ContentModel.Data): ChannelFragment = ChannelFragment().apply {
            arguments = Bundle().apply { putParcelable("channel", item) }
        }
    }

    override var screenName: String = ScreenType.CONFIG_CHANNEL_SORT_ORDER_SUPPORT.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channel = requireArguments().getParcelable("channel")!!
        ConfigChannelSortOrderPresenter(this, ChannelRepositoryImpl())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = FragmentConfigChannelSortOrderDetailBinding.inflate(inflater, container, false)
            binding!!.channelName.text = channel.contentTitle
            binding!!.currentNumber.text = getString(R.string.text_channel_number_now, channel.sortOrder)
            binding!!.channelImage.setPosterLayout(ItemType.CHANNEL)
            binding!!.channelImage.setItem(channel)
            binding!!.buttonSave.setOnClickListener { save() }
            binding!!.buttonBack.setOnClickListener { activity().onBackPressed() }
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mHandler.post { binding?.buttonSave?.requestFocus() }
    }

    /** Digit keys build the new number (at most four digits); DEL takes the last one off. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> if (newNumber.length < 4) newNumber += (keyCode - KeyEvent.KEYCODE_0)
            // dropLast on an empty string gives an empty string, so DEL with nothing typed changes
            // nothing.
            KeyEvent.KEYCODE_DEL -> newNumber = newNumber.dropLast(1)
            else -> return super.onKeyDown(keyCode, event)
        }
        binding?.newNumber?.text = newNumber
        // Handled keys return true, so they never reach the base's key handling.
        return true
    }

    private fun save() {
        // Empty input stops here with a toast, and no request is sent.
        if (newNumber.isEmpty()) {
            Toast.makeText(activity(), R.string.message_channel_number_empty, Toast.LENGTH_SHORT).show()
            return
        }
        presenter.updateChannelSortOrder(channel.contentId, newNumber)
    }

    override fun onUpdate(code: Int, message: String, data: List<ContentModel.Data>?) {
        // Success needs a success code and also a non-empty list. A success code with an empty or
        // null list takes the message branch.
        if (code.isResponseCodeSuccess() && !data.isNullOrEmpty()) {
            // The homepage is flagged for reload and the cached channel list replaced before one
            // fragment is popped back to the list screen.
            AppConfigStore.setRequireReloadHomepage(true)
            ChannelManager.setChannelList(data)
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            activity().fragmentHelper.popFragment(1)
        } else {
            showMessage(message)
        }
    }

    /**
     * The remaining callbacks of the shared view interface are left empty on this screen.
     */
    override fun onReset(code: Int, message: String, data: List<ContentModel.Data>?) {
    }

    override fun onChannelsConfig(code: Int, message: String, data: List<ContentModel.Data>?) {
    }

    override fun onChannelFavList(data: List<ContentModel.Data>) {
    }

    override fun onChannelCate(code: Int, message: String, data: List<CateModel.Data>?) {
    }
}
