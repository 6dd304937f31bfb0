/*
 * Holds a delegated property's value for a Fragment and throws IllegalStateException if it is read
 * before any value has been set.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentDelegate<T> : FragmentProperty<Fragment, T> {
    var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = value ?: throw IllegalStateException()

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) { this.value = value }

    val fragment: Fragment
        get() = throw NullPointerException()
}
