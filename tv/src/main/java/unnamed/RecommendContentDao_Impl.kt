/*
 * Stores recommendation rows per profile in tbl_recommend_content and reads them back. Each
 * suspend call moves to Dispatchers.IO before touching the database. Inserts and the three deletes
 * each run in their own transaction. The delete statements are prepared once as shared statements,
 * acquired per call and released in runDelete's finally block. select builds its model objects
 * column by column from a cursor that it always closes.
 */
package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.brivinia.mytvb2c.data.models.RecommendContentRoomModel

/**
 * Written by hand in place of what Room's compiler makes from RecommendContentDao: inserts go into
 * MyTVDB_Impl's tbl_recommend_content (the expiry time in cacheTime), the other calls run the DAO's
 * own SQL with its parameters bound. All of it runs off the main thread.
 */
class RecommendContentDao_Impl(private val __db: RoomDatabase) : RecommendContentDao {
    /**
     * Compiled once and reused for each insert. The seven placeholders follow the column list, so
     * bind must fill indexes 1 to 7 in that order.
     */
    private val __insertionAdapter = object : EntityInsertionAdapter<RecommendContentRoomModel>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `tbl_recommend_content` (`id`,`profileId`,`TEXT`,`SORT_ORDER`,`POSTER_LAYOUT`,`DATA`,`cacheTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: RecommendContentRoomModel) {
            stmt.bindLong(1, value.id.toLong())
            stmt.bindString(2, value.profileId)
            stmt.bindString(3, value.text)
            stmt.bindLong(4, value.sortOrder.toLong())
            stmt.bindLong(5, value.posterLayout.toLong())
            stmt.bindString(6, value.dataJson)
            // Index 7 feeds the cacheTime column, which deleteExpired compares against.
            stmt.bindLong(7, value.expireDate)
        }
    }

    private val __deleteByProfileId = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM tbl_recommend_content WHERE profileId = ?"
    }

    private val __deleteExpired = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM tbl_recommend_content WHERE cacheTime < ?"
    }

    private val __deleteAll = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM tbl_recommend_content"
    }

    override suspend fun insert(model: RecommendContentRoomModel) = withContext(Dispatchers.IO) {
        // Runs the insert inside a transaction. Without setTransactionSuccessful, endTransaction
        // rolls the row back, so a throwing insert leaves the table unchanged.
        __db.beginTransaction()
        try {
            __insertionAdapter.insert(model)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override suspend fun select(profileId: String): List<RecommendContentRoomModel> = withContext(Dispatchers.IO) {
        // Takes a pooled query with one argument slot; it is returned to the pool by release in
        // the finally block.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_recommend_content WHERE profileId = ?", 1)
        statement.bindString(1, profileId)
        // No cursor copy and no cancellation signal.
        val cursor = DBUtil.query(__db, statement, false, null)
        try {
            // Each index is looked up by column name once before the loop. A missing column throws
            // instead of reading a wrong column.
            val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val profile = CursorUtil.getColumnIndexOrThrow(cursor, "profileId")
            val text = CursorUtil.getColumnIndexOrThrow(cursor, "TEXT")
            val sortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "SORT_ORDER")
            val posterLayout = CursorUtil.getColumnIndexOrThrow(cursor, "POSTER_LAYOUT")
            val data = CursorUtil.getColumnIndexOrThrow(cursor, "DATA")
            val expireDate = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime")
            // Sized to the row count, so an empty result gives an empty list rather than null.
            val result = ArrayList<RecommendContentRoomModel>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(RecommendContentRoomModel().apply {
                    this.id = cursor.getInt(id)
                    this.profileId = cursor.getString(profile)
                    this.text = cursor.getString(text)
                    this.sortOrder = cursor.getInt(sortOrder)
                    this.posterLayout = cursor.getInt(posterLayout)
                    this.dataJson = cursor.getString(data)
                    this.expireDate = cursor.getLong(expireDate)
                })
            }
            // This list is the block's value, which withContext returns to the caller.
            result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    override suspend fun deleteByProfileId(profileId: String) = withContext(Dispatchers.IO) {
        val stmt = __deleteByProfileId.acquire()
        stmt.bindString(1, profileId)
        // The statement is released by runDelete, not here.
        runDelete(__deleteByProfileId, stmt)
    }

    override suspend fun deleteExpired(expiredTime: Long) = withContext(Dispatchers.IO) {
        val stmt = __deleteExpired.acquire()
        // The comparison is strict. With expiredTime 1000, a row with cacheTime 999 is deleted and
        // one with 1000 is kept.
        stmt.bindLong(1, expiredTime)
        runDelete(__deleteExpired, stmt)
    }

    override suspend fun deleteAll() = withContext(Dispatchers.IO) {
        runDelete(__deleteAll, __deleteAll.acquire())
    }

    /**
     * Runs a prepared delete in a transaction. It then returns the statement to its
     * SharedSQLiteStatement even if execution throws, so the next acquire can reuse it.
     */
    private fun runDelete(shared: SharedSQLiteStatement, stmt: SupportSQLiteStatement) {
        __db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            shared.release(stmt)
        }
    }
}
