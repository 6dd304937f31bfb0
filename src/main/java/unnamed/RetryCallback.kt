package unnamed

/**
 * Adapts a plain lambda to MessageDialog2.Callback so a retry action can be passed without an
 * anonymous object.
 */
class RetryCallback(private val func: () -> Unit) : MessageDialog2.Callback {
    override fun onCallback() {
        func.invoke()
    }
}
