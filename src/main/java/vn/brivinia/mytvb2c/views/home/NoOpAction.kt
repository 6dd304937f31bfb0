/*
 * Singleton no-argument function that does nothing, usable wherever () -> Unit is needed.
 */
package vn.brivinia.mytvb2c.views.home

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
