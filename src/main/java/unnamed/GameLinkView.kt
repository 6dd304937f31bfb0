/*
 * A callback that receives a game link as a code, a message and optional JSON.
 */
package unnamed

import com.google.gson.JsonObject

interface GameLinkView : BaseView<LinkGameView> {
    fun onGetLinkGame(code: Int, message: String, data: JsonObject?)
}
