package vn.brivinia.mytvb2c.data

import androidx.room.RoomDatabase


/**
 * Declares nothing; MyTVDB extends RoomDatabase directly, not this class.
 */
abstract class AppDatabase : RoomDatabase() {
}
