/*
 * View contract adding an intro-loading request to Unsubscribable.
 */
package unnamed

interface IntroView : Unsubscribable {
    fun getIntro()
}
