/*
 * Hosts a stack of child fragments in this fragment's own container, using the child fragment
 * manager. The view is inflated only once and then reused. On that first inflation a
 * FragmentNavigator is created and a PackageFragment carrying this fragment's arguments is queued
 * without being committed. onViewCreated then commits the last queued fragment. Children added
 * later go through commitChildFragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

class AccountHostFragment : BaseFragment(), FragmentNavigator.FragmentProvider, ChildProductHost {
    private var binding: AccountHostBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    val mBinding: AccountHostBinding
        get() = binding!!
    private lateinit var fragmentHelper : FragmentNavigator<androidx.fragment.app.Fragment>
    override val mFragmentManager: FragmentManager
        get() = childFragmentManager
    override val screenName: String
        get() = ScreenName.ACCOUNT_PACKAGE_EXTRA.value

    override val frameId: Int
        get() = pio.enf.navigatiON.R.id.container

    override fun commitChildFragment(childFragment: BaseFragment) {
        fragmentHelper.commitFragment(childFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflating only on the first call keeps the existing view and navigation stack when
        // onCreateView runs again. setupView, and so the initial push, happens only once.
        if (binding == null) {
            this.binding = AccountHostBinding.inflate(inflater, parent, false)
            setupView()
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentHelper.autoCommitLastFragment()
    }

    fun setupView() {
        fragmentHelper = FragmentNavigator(this)
        val fragment = PackageFragment()
        if (arguments != null) {
            fragment.setArguments(arguments)
        }
        fragmentHelper.pushNotCommit(fragment)
    }
}
