/*
 * Gson type token that parses a movie detail response into MovieDetailModel.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.model.MovieDetailModel

class MovieDetailCallback: TypeToken<MovieDetailModel>()
