/*
 * Holds one tab's id, titles, icon resources and fragment with its tag. Only active can change
 * after construction, and it starts from isActive.
 */
package unnamed

import androidx.fragment.app.Fragment

class TabItem(val id: Int,
              number: Int,
              val title: String,
              val fullTitle: String,
              val iconRes: Int,
              val iconLargeRes: Int,
              val fragment: Fragment,
              val fragmentTag: String,
              isActive: Boolean) {

    var active = isActive
}
