package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import pio.enf.navigatiON.R

/**
 * The voice key's popup on the search screens (InstallAppDialog is the same class): the search
 * home's install_app_message and image, which tell how to search by voice; OK or Back closes it.
 */
class AppKeyPopupFragment : ActionDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_warning_search_voice, container, false)
        view.findViewById<TextView>(R.id.message_text).text = getStringInArguments("message")
        GlideApp.with(this).load(getStringInArguments("image")).into(view.findViewById<ImageView>(R.id.image))
        view.findViewById<View>(R.id.button_ok).setOnClickListener { dismiss() }
        return view
    }

    companion object {
        fun newInstance(message: String, image: String) = AppKeyPopupFragment().apply {
            arguments = bundleOf("message" to message, "image" to image)
        }
    }
}
