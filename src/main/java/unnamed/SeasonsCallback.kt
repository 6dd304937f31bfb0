/*
 * Gson type token that parses a seasons response as a MovieDetailModel list.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.model.MovieDetailModel

class SeasonsCallback: TypeToken<List<MovieDetailModel>>()
