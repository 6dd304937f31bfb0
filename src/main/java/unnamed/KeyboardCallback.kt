/*
 * Callbacks for an on-screen keyboard being shown, changed and hidden.
 */
package unnamed

interface KeyboardCallback {
    fun onKeyBoardShow()
    fun onKeyBoardUpdate(key: String?)
    fun onKeyBoardHide()
}
