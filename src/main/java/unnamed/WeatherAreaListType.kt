package unnamed

import vn.brivinia.mytvb2c.model.WeatherArea

/**
 * onCreate passes this type to Gson so it parses a list of areas.
 */
class WeatherAreaListType : zg2<MutableList<WeatherArea>>() {
}
