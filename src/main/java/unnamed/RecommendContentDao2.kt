/*
 * Declares suspend storage for recommendation rows: saving one, reading a profile's rows, and
 * deleting all rows or one profile's rows.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RecommendContentRoomModel

/**
 * DAO (Data Access Object) cho RecommendContentRoomModel
 */
interface RecommendContentDao2 {

    suspend fun saveToDB(
        recommendContent: RecommendContentRoomModel
    )

    suspend fun getRecommendationsByProfile(
        profileId: String
    ): List<RecommendContentRoomModel>

    suspend fun deleteAllRecommendContent()

    suspend fun deleteRecommendByProfileId(
        profileId: String
    )
}
