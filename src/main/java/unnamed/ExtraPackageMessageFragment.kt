/*
 * Message screen built on FinishFragment that turns off log behaviour and fills its message text,
 * as HTML, from the "message" argument.
 */
package unnamed

class ExtraPackageMessageFragment : FinishFragment() {

    companion object {
        fun newInstance(): ExtraPackageMessageFragment {
            return ExtraPackageMessageFragment()
        }
    }

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    override fun setupView(binding: MessageBinding) {
        super.setupView(binding)
        binding.messageText.text = toHtml(getStringInArguments("message", ""))
    }
}
