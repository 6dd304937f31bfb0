/*
 * Dialog callback that, by its stored code, either clears data and goes to login or closes the
 * player.
 */
package unnamed

class LogoutOrCloseCallback(
    private val code: Int,
    private val fragment: BasePlayerFragment
) : MessageDialogCallback {
    override fun onCallback() {
        if (code == 869) {
            fragment.activity().clearDataAndGotoLogin()
        } else {
            fragment.closePlayer()
        }
    }
}
