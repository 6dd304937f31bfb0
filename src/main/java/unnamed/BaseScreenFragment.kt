/*
 * Gives screen fragments default hooks for key events, back press, focus and screen-refer updates
 * that do nothing, plus an isCreated flag that tracks the view lifecycle.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

abstract class BaseScreenFragment : Fragment(), Screen {

    /**
     * True only between onViewCreated and onDestroyView. Callers can check it before touching
     * views that may not exist.
     */
    var isCreated = false
        private set

    override val tagName: String
        get() = javaClass.simpleName

    open fun getScreenName(): String {
        return ""
    }

    open fun requestFocus() {

    }

    /**
     * Returning false reports that this screen did not consume the key. Subclasses override it to
     * claim keys.
     */
    open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun onBackPress(): Boolean {
        return false
    }

    override fun updateScreenRefer(screenRefer: ScreenReferModel?) {

    }

    /**
     * Defaults to true. A subclass overrides it to return false.
     */
    override fun shouldSaveInStack(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCreated = true
    }
}
