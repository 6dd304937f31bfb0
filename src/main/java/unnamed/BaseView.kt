/*
 * Defines the screen contract that each presenter of type T drives. It covers loading indicators,
 * errors that carry a retry Callable, and server-signalled states such as required updates,
 * re-login, removed devices and optional JSON data. Calling dismissLoading without a style targets
 * LoadingStyle.Dialog.
 */
package unnamed

import java.util.concurrent.Callable

interface BaseView<T> {
    var presenter: T

    fun showLoading(style : LoadingStyle)

    fun dismissLoading(style : LoadingStyle = LoadingStyle.Dialog)

    fun <Z> onErrorWithThrowable(throwable: Throwable, callable: Callable<Z>)

    fun restartWhenCrashed(message: String)

    fun requireUpdateApp(message: String)

    fun requireReLogin(message: String)

    fun forceUpdateApp(message : String)

    fun onServerNotSupport(message: String, callback: () -> Unit)

    fun reloadProfile(message: String)

    fun onEmcApp(message: String)

    fun onOptionalData(optional: JsonObject)

    fun deviceDeletedByAnother(message: String)
}
