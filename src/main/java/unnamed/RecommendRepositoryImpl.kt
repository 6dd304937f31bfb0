/*
 * Saves, reads and deletes recommended content rows in the Room database, with each suspend method
 * delegating one call to the recommend content DAO. Rows are handled per profile id, removed all
 * at once, or pruned by expiry against ApiConfig's current time.
 */
package unnamed

import vn.brivinia.mytvb2c.data.MyTVDB
import vn.brivinia.mytvb2c.data.models.RecommendContentRoomModel

class RecommendRepositoryImpl(
    private val appDatabase: MyTVDB
) : RecommendContentDao2 {
    override suspend fun saveToDB(
        model: RecommendContentRoomModel
    ) {
        appDatabase.getRecommendContentDao().insert(model)
    }

    /**
     * Uses ApiConfig's current time as the expiry cutoff. It is not an override, so callers need
     * this concrete type rather than the interface.
     */
    suspend fun deleteExpiredValue() {
        appDatabase.getRecommendContentDao().deleteExpired(
            ApiConfig.instance.currentTime
        )
    }

    override suspend fun getRecommendationsByProfile(
        profileId: String
    ): List<RecommendContentRoomModel> {
        return appDatabase.getRecommendContentDao().select(profileId)
    }

    override suspend fun deleteRecommendByProfileId(
        profileId: String
    ) {
        appDatabase.getRecommendContentDao().deleteByProfileId(profileId)
    }

    override suspend fun deleteAllRecommendContent() {
        appDatabase.getRecommendContentDao().deleteAll()
    }
}
