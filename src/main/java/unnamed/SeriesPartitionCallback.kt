/*
 * Gson type token that parses a series partition response as one MovieDetailModel.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.model.MovieDetailModel

class SeriesPartitionCallback: TypeToken<MovieDetailModel>()
