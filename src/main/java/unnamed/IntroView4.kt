/*
 * View contract, typed on IntroView3, that receives an intro's code, title and nullable message.
 */
package unnamed

interface IntroView4 : BaseView<IntroView3> {
    fun onIntro(code: Int, title: String, message: String?)
}
