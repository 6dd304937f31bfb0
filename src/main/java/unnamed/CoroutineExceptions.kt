package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

internal object CoroutineExceptions {
    /**
     * Additional [CoroutineExceptionHandler]s, loaded once at initialization.
     */
    private val handlers: List<CoroutineExceptionHandler>

    init {
        // Handlers are loaded once when the object is first used. The list does not change
        // afterwards.
        handlers = ExceptionHandlerLoader.load().asSequence().toList()
    }

    internal fun handleCoroutineExceptionImpl(context: CoroutineContext, exception: Throwable) {
        // use additional extension handlers
        for (handler in handlers) {
            // A failing handler does not stop the others. Its failure is combined with the
            // original exception and passed to the thread's handler.
            try {
                handler.handleException(context, exception)
            } catch (t: Throwable) {
                // Use thread's handler if custom handler failed to handle exception
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(
                    currentThread,
                    handlerException(exception, t)
                )
            }
        }
        // use thread's handler
        val currentThread = Thread.currentThread()
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }

}
