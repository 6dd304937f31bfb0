/*
 * Declares getIntro on top of Unsubscribable.
 */
package unnamed

interface IntroView3 : Unsubscribable {

    fun getIntro()
}
