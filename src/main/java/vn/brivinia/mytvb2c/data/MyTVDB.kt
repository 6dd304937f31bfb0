package vn.brivinia.mytvb2c.data

import android.content.Context
import unnamed.DatabaseBase
import unnamed.DatabaseFactory
import unnamed.RecommendContentDao

abstract class MyTVDB : DatabaseBase() {

    abstract fun getRecommendContentDao(): RecommendContentDao

    companion object {
        /**
         * Volatile, so an instance written under the lock is visible to threads reading it without
         * the lock.
         */
        @Volatile
        private var INSTANCE: MyTVDB? = null

        fun getDatabase(context: Context): MyTVDB {
            return INSTANCE ?: synchronized(this) {
                val db = DatabaseFactory.databaseBuilder(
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
