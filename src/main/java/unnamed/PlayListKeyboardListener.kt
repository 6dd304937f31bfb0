/*
 * Takes the name typed into the keyboard dialog and, when it is non-empty, asks the presenter to
 * add it to the fragment's category or to rename playlist id; empty input only shows a toast.
 */
package unnamed

import pio.enf.navigatiON.R

class PlayListKeyboardListener(
    private val action: String,
    private  val fragment: PlayListFragment,
    private val id: Int
) : KeyboardCallback {

    override fun onKeyBoardUpdate(value: String?) {
        if (!value.isNullOrEmpty()) {
            if (action == "ADD_PLAY_LIST") {
                fragment.presenter.addPlayList(value,fragment.cateId)
            } else if (action == "EDIT_PLAY_LIST") {
                fragment.presenter.editPlayList(id,value)
            }
        } else {
            fragment.showToast(fragment.getString(R.string.request_name_playlist))
        }
    }

    override fun onKeyBoardHide() {
    }
    override fun onKeyBoardShow() {
    }
}
