/*
 * Builds its view from the AdvertiseModel stored under "model" by newInstance: setupView loads the
 * HTML and adds one CustomButton per entry. It also keeps the model for the overridden getters,
 * which report empty text or 0 until then. A button's click records its text as the log action,
 * dismisses the dialog, then passes the entry to the callback set through registerCallback.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomButton
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.AdvertiseModel

/**
 * The HTML promotion (type_content "1", shown by PromotionManager): the advert's content as a web
 * page over the screen with its buttons in a row below. A button closes the dialog and reports
 * itself to the callback. The first button, or the last one marked defFocus, takes the focus.
 */
class PromotionDialog : FullScreenDialogFragment() {
    private var binding: DialogPromotionHtmlBinding? = null
    private var callback: AdvertiseCallback? = null
    private var model: AdvertiseModel? = null
    private var logAction: String = ""

    companion object {
        fun newInstance(item: AdvertiseModel): PromotionDialog {
            return PromotionDialog().also {
                it.arguments = Bundle().apply {
                    putParcelable("model", item)
                }
            }
        }
    }

    fun registerCallback(callback: AdvertiseCallback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Built once; a recreated view reuses the binding, so the buttons are not added twice.
        if (binding == null) {
            binding = DialogPromotionHtmlBinding.inflate(inflater, container, false)
            setupView(binding!!)
        }
        // Back does not close the dialog; only a button does.
        isCancelable = false
        return binding!!.root
    }

    private fun setupView(binding: DialogPromotionHtmlBinding) {
        // Without a model, the page and the button row stay empty.
        val item = getParcelableByKey<AdvertiseModel>("model") ?: return
        model = item
        binding.webView.loadDataWithBaseURL(null, item.content, "text/html", "UTF-8", null)
        var focusButton: View? = null
        item.buttons.forEachIndexed { index, itemButton ->
            val button = CustomButton(requireContext())
            button.id = View.generateViewId()
            button.text = itemButton.title
            button.setOnClickListener {
                // Set before dismiss() and the callback, so getLogAction already returns this
                // text.
                logAction = button.text.toString().removeVNCharacter()
                dismiss()
                callback?.onCallback(itemButton)
            }
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginEnd = resources.getDimensionPixelSize(R.dimen._6sdp)
            binding.container.addView(button, params)
            // A later button with defFocus 1 replaces the earlier choice. With three buttons and
            // only the third marked, the third gets the focus; with none marked, the first does.
            if (itemButton.defFocus == 1 || index == 0) focusButton = button
        }
        // Posted so that the focus is requested after the added buttons are attached.
        binding.container.post { focusButton?.requestFocus() }
    }

    fun show(activity: BaseActivity) {
        show(activity.supportFragmentManager, AdvertiseDialogFragment::class.java.simpleName)
    }

    override fun getScreenName(): String = ScreenType.PopupKM.value

    override fun getScreenTitle(): String = model?.name ?: ""

    override fun getLogAction(): String = logAction

    override fun getAdvertiseId(): Int = model?.advertiseId ?: 0

    override fun getTypeLogBehaviour(): String = model?.logBehaviourInfo?.type ?: ""

    override fun enableLogBehaviour(): Boolean = true
}
