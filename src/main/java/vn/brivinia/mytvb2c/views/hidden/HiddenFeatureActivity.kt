/*
 * Guards a hidden-features screen behind a password dialog. Closing the dialog finishes the
 * activity, and passing it commits a HiddenFeatureFragment. The home layout is set before the
 * dialog appears.
 */
package vn.brivinia.mytvb2c.views.hidden

import android.os.Bundle
import pio.enf.navigatiON.R
import unnamed.HiddenFeatureFragment
import unnamed.PasswordDialogFragment
import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Tính năng ẩn
 * */
class HiddenFeatureActivity : BaseActivity() {
    override val frameId: Int get() = R.id.main_frame

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Only the empty home layout shows until the dialog's onNext fires.
        PasswordDialogFragment.FACTORY.newInstance(getString(R.string.key_encrypt_decrypt)).apply {
            setCallback(object : PasswordDialogFragment.Callback {
                override fun onClose() {
                    finish()
                }

                override fun onNext() {
                    commitFragment(HiddenFeatureFragment.newInstance())
                }

            })
            show(this@HiddenFeatureActivity.supportFragmentManager, PasswordDialogFragment::class.java.simpleName)
        }
    }

}
