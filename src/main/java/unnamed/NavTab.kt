/*
 * Describes one navigation tab: its two icons, title, fragment and tag, active and enabled flags,
 * and parent id. The secondary constructor always marks the tab enabled and defaults parentId to
 * -1.
 */
package unnamed

import androidx.fragment.app.Fragment

class NavTab(
    val id: Int,
    val iconStepActive: Int,
    val iconStepInActive: Int,
    val title: String,
    var fragment: Fragment,
    var fragmentTag: String,
    var isActive: Boolean,
    var isEnable: Boolean,
    var parentId: Int
) {
    constructor(
        index: Int,
        activeImage: Int,
        inactiveImage: Int,
        title: String,
        fragment: Fragment,
        fragmentTag: String,
        isActive: Boolean,
        parentId: Int = -1
    ) : this(index, activeImage, inactiveImage, title, fragment, fragmentTag, isActive, true, parentId)
}
