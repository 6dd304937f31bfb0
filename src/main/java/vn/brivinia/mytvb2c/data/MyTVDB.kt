/*
 * Room database "mytv_b2c" with one entity table, RecommendContentRoomModel, read through
 * RecommendContentDao. getDatabase keeps one instance per process using double-checked locking.
 * Schema version 1, not exported.
 */
package vn.brivinia.mytvb2c.data

import android.content.Context
import androidx.room.Database
import unnamed.RecommendContentDao
import vn.brivinia.mytvb2c.data.models.RecommendContentRoomModel
import androidx.room.RoomDatabase
import androidx.room.Room

@Database(entities = [RecommendContentRoomModel::class], version = 1, exportSchema = false)
abstract class MyTVDB : RoomDatabase() {

    abstract fun getRecommendContentDao(): RecommendContentDao

    companion object {
        @Volatile
        private var INSTANCE: MyTVDB? = null

        fun getDatabase(context: Context): MyTVDB {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                val db = INSTANCE ?: Room.databaseBuilder(
                    context,
                    MyTVDB::class.java,
                    "mytv_b2c"
                ).build()
                INSTANCE = db
                db
            }
        }
    }

}
