/*
 * Type token that parses a ranking response as a list of SportRankingModel.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.model.SportRankingModel

class RankingListType : TypeToken<List<SportRankingModel>>()
