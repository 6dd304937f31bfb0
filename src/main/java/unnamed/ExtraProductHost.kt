/*
 * Hosts a stack of child fragments in R.id.container through the child fragment manager. It uses a
 * FragmentNavigator helper, and this class supplies that helper's manager and frame id. The
 * binding is inflated once per instance; at that point the helper is built and an
 * ExtraProductFragment is pushed without being committed. onViewCreated then commits the top
 * fragment, so the push must come first. back pops and recommits the new top, and
 * commitChildFragment commits a given fragment directly.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import pio.enf.navigatiON.R
import unnamed.FragmentNavigator as FragmentHelper

class ExtraProductHost : BaseFragment2(), FragmentHelper.FragmentProvider {
    private var binding: ExtraProductHostBinding? = null
    private lateinit var fragmentHelper: FragmentHelper<androidx.fragment.app.Fragment>
    override val mFragmentManager: FragmentManager
        get() = childFragmentManager
    override val frameId: Int
        get() = R.id.container

    override fun getScreenName(): String {
        return ScreenName.ACCOUNT_PACKAGE_EXTRA.value
    }

    /**
     * Throws if called before onCreateView has inflated binding.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives the view, so a recreated view reuses it and setupView, with its
        // initial push, runs only once.
        if (binding == null) {
            binding = ExtraProductHostBinding.inflate(inflater, container, false)
            /**
             * Setup fragments
             */
            setupView()
        }
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Commit saved fragments
         */
        fragmentHelper.autoCommitLastFragment()
    }

    private fun setupView() {
        fragmentHelper = FragmentHelper(this)
        val fragment = ExtraProductFragment()
        fragmentHelper.pushNotCommit(fragment)
    }

    fun back() {
        // When pop returns null, nothing is recommitted.
        fragmentHelper.pop() ?: return
        fragmentHelper.autoCommitLastFragment()
    }

    fun commitChildFragment(childFragment: BaseFragment2) {
        fragmentHelper.commitFragment(childFragment)
    }
}
