/*
 * Confirmation dialog that formats the "conference_name" argument, set by newInstance, into an
 * HTML message. The first text only dismisses the dialog. The second text dismisses it and then
 * runs the callback given to setCallback, if one was set. show attaches the dialog under a fixed
 * tag.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity

class RollupConferenceDialog : BaseDialogFragment() {
    /**
     * This is assigned in onCreateView, and reading it earlier throws.
     */
    lateinit var binding: RollupConferenceDialogBinding
    private var callback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RollupConferenceDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.thirdText.text = getString(R.string.msg_rollup_conference).format(
            getStringInArguments("conference_name")
        ).toHtml()
        binding.firstText.setOnClickListener { dismiss() }
        binding.secondText.setOnClickListener {
            dismiss()
            // The callback runs after dismiss. With no callback set, this text only closes the
            // dialog.
            callback?.invoke()
        }
    }

    fun setCallback(func: () -> Unit) {
        callback = func
    }

    fun show(activity: BaseActivity) {
        show(activity.supportFragmentManager, "RollupConferenceDialog")
    }

    companion object {
        fun newInstance(conferenceName: String) = RollupConferenceDialog().argument {
            putString("conference_name", conferenceName)
        }
    }
}
