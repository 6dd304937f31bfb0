/*
 * Turns gift-code check and claim results into dialogs or messages on a screen. A successful check
 * opens a confirmation dialog whose right button calls getGiftCodeFunc with url_api and param_api
 * from the check data. A successful claim opens a reward dialog built from fields of its data.
 * Every dialog is tagged "player" on a BasePlayerFragment and "home_content" otherwise.
 */
package unnamed

import com.google.gson.JsonObject
import pio.enf.navigatiON.R

object GiftCodeHandler {
    class GiftCodeButtonListener(private val data: JsonObject?, private val getGiftCodeFunc: (String, String) -> Unit) :
        CheckGiftCodeDialog.Callback {
        /**
         * The left button does nothing. Only the right button starts the claim.
         */
        override fun onLeftButton() {

        }

        override fun onRightButton() {
            // Null data or missing fields become empty strings before getGiftCodeFunc is called.
            getGiftCodeFunc(data?.getString("url_api") ?: "", data?.getString("param_api") ?: "")
        }
    }

    fun onCheckGiftCode(fragment: ScreenContext, code: Int, message: String, data: JsonObject?, getGiftCodeFunc: (String, String) -> Unit) {
        if (isResponseCodeSuccess(code))
            CheckGiftCodeDialog.newInstance(if (fragment is BasePlayerFragment) "player" else "home_content", message, fragment.getString(R.string.text_receive), fragment.getString(R.string.text_no))
                .display(
                    fragment.activity(), callback = GiftCodeButtonListener(data, getGiftCodeFunc)
                )
        else when (code) {
            1 -> MessageDialog.newInstance(if (fragment is BasePlayerFragment) "player" else "home_content", message, fragment.getString(R.string.action_close), "CHECK_GIFT_CODE")
                .show(fragment.activity())
            2 -> {

            }
            else -> {
                if (fragment !is BasePlayerFragment) fragment.showMessage(message)
            }
        }

    }

    fun onGetGiftCode(fragment: ScreenContext, code: Int, message: String, data: JsonObject?) {
        // Both a success code and non-null data are needed. Success with null data falls through
        // to the when below.
        if (isResponseCodeSuccess(code) && data != null) ReceiveGiftDialog.newInstance(
            if (fragment is BasePlayerFragment) "player" else "home_content", data.getString("message_title"), data.getString("img_giftcode"), data.getString("gift_code"), data.getString("message_url"), fragment.getString(R.string.action_close)
        ).display(fragment.activity()) else when (code) {
            1 -> MessageDialog.newInstance(if (fragment is BasePlayerFragment) "player" else "home_content", message, fragment.getString(R.string.action_close), "OUT_OF_GIFT_CODE")
                .show(fragment.activity())
            else -> {
                fragment.showMessage(message)
            }
        }
    }
}
