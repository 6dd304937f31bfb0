/*
 * Keeps its own stack of fragments beside the FragmentManager, and each forward or back move
 * replaces the single container given by the provider. showFragment and commitFragment replace the
 * frame and push the fragment. The pop methods first remove entries from the stack and then
 * re-show the target through showFragment, which pushes that target back, so the target ends up on
 * top. Fragments implementing IFragmentBehaviour receive screen-refer and metadata, and the tag
 * lookups require that interface.
 */
package unnamed

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Stack
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * The provider is read on every transaction, so its manager and frame id must be valid at call
 * time.
 */
class FragmentNavigator<T : Fragment>(private val provider: FragmentProvider) {
    /**
     * Usually mirrors what has been committed, with the top being the fragment shown;
     * pushNotCommit can put a fragment on top before it is shown.
     */
    private val stack = Stack<T>()

    /**
     * Supplies the FragmentManager and the id of the container that every transaction replaces
     * into.
     */
    interface FragmentProvider {
        val mFragmentManager: FragmentManager
        val frameId: Int
    }

    /**
     * Used for going back: dataLayerBundle1 true plays the back-enter and back-exit animations,
     * and false replaces without animation. In both cases the fragment is pushed, with no check
     * whether it already sits in the stack.
     */
    fun showFragment(fragment: T, screenReferGA: ScreenReferModel? = null, dataLayerBundle: Bundle?, dataLayerBundle1: Boolean = true, ) {
        val mFragmentManager = provider.mFragmentManager
        if (dataLayerBundle1) {
            mFragmentManager
                .beginTransaction()
                .setCustomAnimations(TransitionAnimations.backEnter, 0, 0, TransitionAnimations.backExit)
                .replace(provider.frameId, fragment)
                .commitAllowingStateLoss()

        } else {
            mFragmentManager
                .beginTransaction()
                .replace(provider.frameId, fragment)
                .commitAllowingStateLoss()
        }

        // Fragments that do not implement IFragmentBehaviour skip both updates.
        val iScreen = fragment as? IFragmentBehaviour

        iScreen?.updateScreenRefer(screenReferGA)
        iScreen?.updateMetaData(dataLayerBundle)
        stack.push(fragment)

    }

    /**
     * Re-commits the top fragment without changing the stack; peek throws EmptyStackException on
     * an empty stack.
     */
    fun autoCommitLastFragment() {
        val fragment = stack.peek()
        provider.mFragmentManager
            .beginTransaction()
            .replace(provider.frameId, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Every fragment reached is cast to IFragmentBehaviour, so each stacked fragment must
     * implement it or the cast throws.
     */
    fun checkExist(tag: String): Boolean {
        return findFragment {
            (it as IFragmentBehaviour).tagName == tag

        } != null
    }

    /**
     * Override top fragment to stack
     */
    fun commitFragment(fragment: T, coordinator: ConstraintLayout? = null, isTransition: Boolean = true) {
        // Returns early when the fragment is already on top. A top fragment whose
        // shouldSaveInStack is false is dropped, so the new fragment replaces it in the stack
        // instead of sitting above it.
        if (stack.size > 0) {
            val current = stack.peek()
            if (current == fragment) return
            if (current is IFragmentBehaviour && !current.shouldSaveInStack()) stack.pop()
        }

        val mFragmentManager = provider.mFragmentManager
        // A coordinator wins and gives a shared-element transition named "1". Otherwise
        // isTransition chooses forward animations or a plain replace.
        if (coordinator != null) {
            mFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .addSharedElement(coordinator, "1")
                .replace(provider.frameId, fragment)
                .commitAllowingStateLoss()
        } else if (isTransition) {
            mFragmentManager
                .beginTransaction()
                .setCustomAnimations(TransitionAnimations.forwardEnter, 0, 0, TransitionAnimations.forwardExit)
                .replace(provider.frameId, fragment)
                .commitAllowingStateLoss()
        } else {
            mFragmentManager
                .beginTransaction()
                .replace(provider.frameId, fragment)
                .commitAllowingStateLoss()
        }

        stack.push(fragment)
    }

    /**
     * Walks from top to bottom and returns the first match with its index counted from the bottom,
     * where 0 is the root. For example, with stack [A,B,C] and only A matching, it returns (A,0).
     */
    fun findFragment(predicate: (T) -> Boolean): Pair<T, Int>? {
        stack.listIterator(stack.size).run {
            var index = stack.size - 1
            while (index-- >= 0) {
                val previousIndex = previousIndex()

                val element = previous()
                if (predicate(element)) return Pair(element, previousIndex)
            }
        }
        return null
    }

    /**
     * Matches on the fragment's class simple name, not on tagName; the match closest to the top
     * wins.
     */
    fun findFragmentByTag(tagName: String): T? =
        stack.listIterator(stack.size).run {
            while (hasPrevious()) {
                val tag = previous()
                if (tag::class.java.simpleName == tagName)
                    return tag
            }
            null
        }

    fun getCurrentFragment(): T? {
        return if (stack.isEmpty()) {
            null
        } else stack.peek()
    }

    /**
     * Only removes the entry; no transaction runs, so the frame keeps showing the fragment.
     */
    fun pop(): T? {
        return if (stack.isEmpty()) {
            null
        } else stack.pop()
    }

    /**
     * count is how many fragments above the target to drop; the target is then popped and
     * re-shown. For example, [A,B,C,D] with count 1 pops D, then pops C and shows it again,
     * leaving [A,B,C]. Int.MAX_VALUE means go to the root, but a single-entry stack still returns
     * false first.
     */
    fun popFragment(count: Int, screenRefer: ScreenReferModel? = null, exceptPop: Boolean = false, meta: Bundle? = null, changeTitle: Boolean = true): Boolean {
        if (count >= stack.size && count != Int.MAX_VALUE) return false
        if (stack.size == 1) return false
        if (stack.size == 2 && exceptPop) return false
        if (count == Int.MAX_VALUE) {
            return popToRootFragment()
        }

        for (i in count downTo 1) stack.pop()
        val pop = stack.pop()
        // changeTitle lands in showFragment's animation flag, so false means the target appears
        // without animation.
        showFragment(pop, screenRefer, meta, changeTitle)
        return true
    }

    /**
     * Returns false only when no stacked fragment has the tag. Otherwise it pops down to the
     * newest fragment with that tagName and re-shows it.
     */
    fun popToFragmentWithTag(tag: String, screenReferGA: ScreenReferModel? = null, dataLayerBundle: Bundle? = null, dataLayerBundle1: Boolean = true ): Boolean {
        if (!checkExist(tag)) return false
        // The loop never pops the root; when only the root has the tag, the root is shown again.
        while (stack.size > 1) {
            val pop = stack.pop()
            if ((pop as IFragmentBehaviour).tagName == tag) {
                showFragment(pop, screenReferGA, dataLayerBundle, dataLayerBundle1)
                return true
            }
        }
        // Only the root remains here; it is popped and then pushed again by showFragment.
        val root = stack.pop()
        showFragment(root, screenReferGA, dataLayerBundle, dataLayerBundle1)
        return true
    }

    /**
     * An empty stack gives false, and a single entry gives true with no transaction. Otherwise the
     * stack is cleared and the bottom fragment is re-shown with back animations, leaving it as the
     * only entry.
     */
    fun popToRootFragment(data: Bundle? = null): Boolean {
        if (stack.isEmpty()) return false
        if (stack.size == 1) return true
        val first = stack.first()
        stack.clear()
        showFragment(first, dataLayerBundle = data)
        return true
    }

    /**
     * The stack and the frame differ until a later commit, such as autoCommitLastFragment.
     */
    fun pushNotCommit(fragment: T) {
        stack.push(fragment)
    }

    fun size(): Int = stack.size
}
