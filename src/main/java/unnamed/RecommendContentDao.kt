/*
 * Room access to cached recommendation rows, keyed by profile and stamped with a cache time.
 * Inserts overwrite rows on key conflict. Rows can be removed per profile, by age, or all at once.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import vn.brivinia.mytvb2c.data.models.RecommendContentRoomModel

@Dao
interface RecommendContentDao {
	/**
	 * If an inserted row has the same primary key as an existing row, it replaces that row.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(model: RecommendContentRoomModel)

	@Query("SELECT * FROM tbl_recommend_content WHERE profileId = :profileId")
	suspend fun select(profileId: String): List<RecommendContentRoomModel>

	@Query("DELETE FROM tbl_recommend_content WHERE profileId = :profileId")
	suspend fun deleteByProfileId(profileId: String)

	/**
	 * The comparison is strict, so a row whose cacheTime equals expiredTime is kept.
	 */
	@Query("DELETE FROM tbl_recommend_content WHERE cacheTime < :expiredTime")
	suspend fun deleteExpired(expiredTime: Long)

	@Query("DELETE FROM tbl_recommend_content")
	suspend fun deleteAll()
}
