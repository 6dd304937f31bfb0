/*
 * Attaches a FragmentNavigator to the support fragment manager in onCreate and routes back presses
 * through it before the activity closes.
 */
package vn.privavel.b2c.androidtv.common.base

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import unnamed.BaseFragment
import unnamed.FragmentNavigator as FragmentHelper
import vn.brivinia.mytvb2c.base.SimpleBaseActivity

abstract class BaseActivity : SimpleBaseActivity(), FragmentHelper.FragmentProvider {
    override val mFragmentManager: FragmentManager
        get() = supportFragmentManager

    override fun onBackPressed() {
        // The activity closes only when popFragment(1) returns false and showConfirmFinishActivity
        // returns false; fragmentHelper has to be set in onCreate first.
        if (fragmentHelper.popFragment(1) || showConfirmFinishActivity()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentHelper = FragmentHelper(this)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun showConfirmFinishActivity() = false
}
