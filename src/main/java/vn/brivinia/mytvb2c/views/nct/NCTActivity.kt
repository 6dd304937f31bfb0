/*
 * Hosts the NCT screen by inflating activity_nct_main and giving main_frame as the frame id that
 * BaseActivity requires.
 */
package vn.brivinia.mytvb2c.views.nct

import android.os.Bundle

import pio.enf.navigatiON.R

import vn.brivinia.mytvb2c.base.BaseActivity

class NCTActivity : BaseActivity() {

    override val frameId: Int get() = R.id.main_frame

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nct_main)
    }
}
