/*
 * Hosts the profile list screen in the frame given by frameId, starting it with the "Start_In_App"
 * extra (false when absent), and turns back presses into an exit prompt while no profile is
 * chosen.
 */
package vn.brivinia.mytvb2c.views.account_profile.activity

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import pio.enf.navigatiON.R

import unnamed.AccountProfileListFragment
import unnamed.ExitAppDialog
import unnamed.UserProfileCache
import unnamed.currentFragment

import vn.brivinia.mytvb2c.base.BaseActivity

@AndroidEntryPoint
class AccountProfileActivity : Hilt_AccountProfileActivity() {

    override val frameId: Int
        get() = R.id.main_frame

    override fun onBackPressed() {
        if (UserProfileCache.currentProfile != null) {
            super.onBackPressed()
        } else {
            // With no current profile, backing out of the list fragment would leave no profile
            // chosen, so the exit dialog is shown instead; any other fragment still gets the
            // default back handling.
            if (fragmentHelper.currentFragment is AccountProfileListFragment) {
                    ExitAppDialog.FACTORY.newInstance().show(supportFragmentManager, ExitAppDialog::class.java.simpleName)
            } else super.onBackPressed()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_acoount_profile)

        val isStartAPP = intent.getBooleanExtra("Start_In_App", false)

        commitFragment(AccountProfileListFragment.FACTORY.newInstance(isStartAPP))

    }

}
