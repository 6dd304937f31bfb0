/*
 * View contract that receives the intro result code, message and optional JSON data.
 */
package unnamed

interface IntroView2 : ErrorView<IntroView> {

    fun onIntro(result: Int, message: String, data: JsonObject?)
}
