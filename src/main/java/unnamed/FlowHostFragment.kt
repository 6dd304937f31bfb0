package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The add-on services (support menu 3), missing from the tree and written from its callers: a frame
 * of its own in which the add-on grid (ExtraProductFragment3) opens and an add-on's choices follow
 * (commitChildFragment); back() returns to the screen before.
 */
class FlowHostFragment : BaseFragment(), FragmentNavigator.FragmentProvider {
    private var binding: AccountHostBinding? = null
    private lateinit var fragmentHelper: FragmentNavigator<Fragment>
    override val mFragmentManager: FragmentManager
        get() = childFragmentManager
    override val frameId: Int
        get() = pio.enf.navigatiON.R.id.container
    override val screenName: String
        get() = ScreenName.ACCOUNT_PACKAGE_EXTRA.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = AccountHostBinding.inflate(inflater, container, false)
            fragmentHelper = FragmentNavigator(this)
            fragmentHelper.pushNotCommit(ExtraProductFragment3())
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentHelper.autoCommitLastFragment()
    }

    fun commitChildFragment(childFragment: Fragment) {
        fragmentHelper.commitFragment(childFragment)
    }

    fun back() {
        fragmentHelper.popFragment(1)
    }
}
