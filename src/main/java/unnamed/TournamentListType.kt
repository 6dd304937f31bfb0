/*
 * Type token that parses a tournament response as a list of SportTournamentModel.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.model.SportTournamentModel

class TournamentListType : TypeToken<List<SportTournamentModel>>()
