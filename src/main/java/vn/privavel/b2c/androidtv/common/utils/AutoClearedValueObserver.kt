/*
 * Observes a lifecycle's creation through a holder that must be set beforehand, because reading an
 * unset lateinit holder throws UninitializedPropertyAccessException before the fragment is
 * reached.
 */
package vn.privavel.b2c.androidtv.common.utils

import unnamed.FragmentDelegate
import unnamed.LifecycleComponent
import unnamed.LifecycleState

class AutoClearedValueObserver : LifecycleComponent {
    lateinit var holder: FragmentDelegate<*>

    override fun onCreate(owner: LifecycleState) {
        // Reads the fragment, then always fails
        holder.fragment
        throw NullPointerException()
    }

}
