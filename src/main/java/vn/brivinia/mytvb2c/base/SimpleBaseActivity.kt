/*
 * Gives simple fragment activities a fragment navigator bound to their support fragment manager,
 * built in onCreate with this activity as its provider.
 */
package vn.brivinia.mytvb2c.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import unnamed.BaseFragment
import unnamed.FragmentNavigator as FragmentHelper

abstract class SimpleBaseActivity : FragmentActivity(), FragmentHelper.FragmentProvider {

    /**
     * frameId stays 0 unless a subclass overrides it.
     */
    override val frameId: Int = 0

    override val mFragmentManager: FragmentManager
        get() = supportFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eu: FragmentHelper<BaseFragment> = FragmentHelper<BaseFragment>(this)
        fragmentHelper = eu
    }

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentHelper: FragmentHelper<BaseFragment>

}
