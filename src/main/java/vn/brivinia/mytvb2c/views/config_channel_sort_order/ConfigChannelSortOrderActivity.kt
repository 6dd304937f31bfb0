/*
 * Shows the channel sort order settings screen, placing either the channel list or the sort order
 * reset fragment in the fragment_content frame.
 */
package vn.brivinia.mytvb2c.views.config_channel_sort_order

import android.os.Bundle
import pio.enf.navigatiON.R
import unnamed.ChannelListFragment
import unnamed.ChannelSortOrderResetFragment
import vn.brivinia.mytvb2c.base.BaseActivity

class ConfigChannelSortOrderActivity : BaseActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_config_channel_sort_order)

        // A missing "action" extra defaults to 0 and opens the channel list; any other value opens
        // the reset screen.
        if(intent.getIntExtra("action",0)==0) commitFragment(ChannelListFragment())
        else commitFragment(ChannelSortOrderResetFragment())
    }

    override val frameId: Int get() = R.id.fragment_content
}
