package vn.brivinia.mytvb2c.data

import unnamed.DatabaseBase

/**
 * Declares nothing; MyTVDB extends DatabaseBase directly, not this class.
 */
abstract class AppDatabase : DatabaseBase() {
}
