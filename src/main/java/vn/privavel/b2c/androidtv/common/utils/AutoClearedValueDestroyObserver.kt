/*
 * Clears the holder's value when the observed lifecycle reaches onDestroy, so the held object is
 * released together with its owner.
 */
package vn.privavel.b2c.androidtv.common.utils

import unnamed.FragmentDelegate
import unnamed.LifecycleComponent
import unnamed.LifecycleState

class AutoClearedValueDestroyObserver : LifecycleComponent {
    lateinit var holder: FragmentDelegate<*>

    override fun onDestroy(owner: LifecycleState) {
        holder.value = null
    }
}
