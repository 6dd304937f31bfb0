package unnamed

/**
 * Adapts a plain lambda to MessageDialog.Callback so a retry action can be passed without an
 * anonymous object.
 */
class RetryCallback(private val func: () -> Unit) : MessageDialog.Callback {
    override fun onCallback() {
        func.invoke()
    }
}
