/*
 * Gson type token that has a captcha check response parsed as a JsonObject.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class CaptchaCheckResponseType: TypeToken<JsonObject>()
