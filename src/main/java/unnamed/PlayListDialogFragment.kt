/*
 * Lists the playlists passed as arguments as one clickable text row each, plus a button for a new
 * list, and reports the choice to a callback set by the caller. Each click dismisses the dialog
 * before calling back, and onDestroy tells any set callback that the dialog is gone.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.PlayListModel
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

/**
 * The account's playlists, to add the content that plays to one of them, and a button to make a
 * new list (the player asks its name on the keyboard); the callback hears the choice and the
 * dialog's end.
 */
class PlayListDialogFragment : DialogFragment() {

    interface Callback {
        fun onDestroy()
        fun onAddContentPlayList(playListId: String)
        fun onAddPlayList()
    }

    companion object {
        fun newInstance(playLists: ArrayList<PlayListModel>): PlayListDialogFragment = PlayListDialogFragment().apply {
            arguments = bundleOf("play_lists" to playLists)
        }
    }

    /**
     * Held only on this instance, not in the arguments; while it is unset, clicks only dismiss.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_add_content_playlist, container, false)
        val list = view.findViewById<LinearLayout>(R.id.play_list)
        // Missing arguments or a missing list yield no rows, leaving only the add button.
        arguments?.getParcelableArrayList<PlayListModel>("play_lists")?.forEach { playList ->
            val item = inflater.inflate(R.layout.layout_item_add_content_playlist, list, false) as CustomTextView
            item.text = playList.name
            item.setOnClickListener {
                dismiss()
                // The id is passed on in its toString form.
                callback?.onAddContentPlayList(playList.id.toString())
            }
            list.addView(item)
        }
        view.findViewById<View>(R.id.button_add_playlist).setOnClickListener {
            dismiss()
            callback?.onAddPlayList()
        }
        return view
    }

    /**
     * Also runs after a click's dismiss removes the dialog, so the callback hears the choice first
     * and the end afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        callback?.onDestroy()
    }
}
