package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.AccountProfileAvatarModel

/**
 * The avatars a profile can take (those the profile screen loaded into UserProfileCache), to pick
 * one. The callback hears the avatar the dialog opens on (onCreate), the one picked (onUpdate,
 * which closes the dialog) and a close without a pick (onBack). isUpdate words the title for
 * changing an existing profile's avatar rather than choosing a new one's.
 */
class AvatarRoomDialog : FullScreenDialogFragment() {

    interface Callback {
        fun onUpdate(item: AccountProfileAvatarModel)

        fun onCreate(item: AccountProfileAvatarModel)

        fun onBack()
    }

    private var callback: Callback? = null
    private var picked = false
    private lateinit var adapter: AvatarAdapter

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    companion object {
        fun newInstance(isUpdate: Boolean): AvatarRoomDialog = AvatarRoomDialog().apply {
            arguments = bundleOf("IS_UPDATE" to isUpdate)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_account_profile_avatar, container, false)
        val isUpdate = getBooleanInArguments("IS_UPDATE", false)
        view.findViewById<TextView>(R.id.title_text).setText(
            if (isUpdate) R.string.profile_avatar_update else R.string.profile_avatar_choose
        )
        val avatars = UserProfileCache.profileAvatars ?: emptyList()
        adapter = AvatarAdapter(requireContext()) { item, position ->
            picked = true
            adapter.onSelectOption(position)
            callback?.onUpdate(item)
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.avatar_list).apply {
            layoutManager = GridLayoutManager(requireContext(), 5)
            adapter = this@AvatarRoomDialog.adapter
        }
        adapter.submitList(avatars)
        avatars.firstOrNull()?.let { callback?.onCreate(it) }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!picked) callback?.onBack()
    }
}
