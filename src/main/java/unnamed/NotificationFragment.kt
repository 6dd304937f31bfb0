/*
 * Hosts a stack of child fragments inside R.id.container, driving childFragmentManager through
 * FragmentNavigator. setupView creates the stack once and pushes NotificationFragment2 without
 * committing, and onViewCreated then commits whatever is on top. Children move through the stack
 * with commitChildFragment and back.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pio.enf.navigatiON.R

class NotificationFragment : BaseFragment(), FragmentNavigator.FragmentProvider {
    private lateinit var fragmentHelper: FragmentNavigator<Fragment>

    fun commitChildFragment(childFragment: Fragment) {
        fragmentHelper.commitFragment(childFragment)
    }

    /**
     * When pop returns null, the stack is left as it is and nothing is committed; otherwise the
     * new top is shown.
     */
    fun back() {
        fragmentHelper.pop() ?: return
        fragmentHelper.autoCommitLastFragment()
    }

    fun updateTitleAndIcon(title: String, icon: String) {
        (parentFragment as? SupportFragment)?.let {
            it.updateTitle(title)
        }
    }

    private var binding: NotificationContainerBinding? = null

    /**
     * Only valid after the first onCreateView; any earlier call throws on the null binding.
     */
    fun getBinding(): NotificationContainerBinding {
        return binding!!
    }

    override val frameId: Int get() = R.id.container

    override val screenName: String get() = ScreenName.SUPPORT_NOTIFICATION.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so setupView and its initial push run once
        // per fragment instance. The navigator stack therefore survives a return from the back
        // stack.
        if (binding == null) {
            binding = NotificationContainerBinding.inflate(inflater, container, false)
            setupView()
        }
        return getBinding().root
    }

    fun setupView() {
        fragmentHelper = FragmentNavigator(this)
        val fragment = NotificationFragment2()
        fragmentHelper.pushNotCommit(fragment)
    }

    override val mFragmentManager: FragmentManager
        get() = childFragmentManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentHelper.autoCommitLastFragment()
    }
}
