/*
 * Dialog callback that finishes the held fragment only when it is a ChannelPlayerFragment;
 * otherwise it does nothing.
 */
package vn.brivinia.mytvb2c.views.home

import unnamed.BaseScreenFragment
import unnamed.ChannelPlayerFragment
import unnamed.MessageDialog

class FragmentFinisher(private val fragment: BaseScreenFragment) : MessageDialog.Callback {
    override fun onCallback() {
        (fragment as? ChannelPlayerFragment)?.finish()
    }
}
