package unnamed

import androidx.fragment.app.Fragment

class FragmentDelegate<T> : FragmentProperty<Fragment, T> {
    /**
     * Starts null and holds nothing until assigned.
     */
    var value: T? = null

    val fragment: Fragment
        get() = throw NullPointerException()
}
