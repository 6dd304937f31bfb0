/*
 * Gson TypeToken that captures MutableList<WeatherArea> so a JSON array can be parsed into that
 * generic list type.
 */
package unnamed

import vn.brivinia.mytvb2c.model.WeatherArea
import com.google.gson.reflect.TypeToken

class WeatherAreaListType : TypeToken<MutableList<WeatherArea>>() {
}
