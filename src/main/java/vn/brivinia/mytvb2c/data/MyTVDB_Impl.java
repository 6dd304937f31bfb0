/*
 * Room database code for a single table of recommended content at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite open helper; the
 * delegate creates, drops and checks the schema and forwards lifecycle events to registered
 * callbacks. The identity hash in room_master_table lets Room detect a schema that no longer
 * matches on open. One RecommendContentDao is built lazily and shared by all callers.
 * clearAllTables empties the table and then compacts the file.
 */
package vn.brivinia.mytvb2c.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.RecommendContentDao;
import androidx.room.InvalidationTracker;
import unnamed.RecommendContentDao_Impl;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database with a single table, tbl_recommend_content, at schema version 1.
 */
public final class MyTVDB_Impl extends MyTVDB {
  /**
   * volatile so that the double-checked creation in getRecommendContentDao hands other threads a
   * fully built DAO.
   */
  public volatile RecommendContentDao _recommendContentDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) sets schema version 1, and the two hashes passed after the delegate are what
    // Room compares against the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match onValidateSchema exactly, or
        // every open reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_recommend_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT NOT NULL, `TEXT` TEXT NOT NULL, `SORT_ORDER` INTEGER NOT NULL, `POSTER_LAYOUT` INTEGER NOT NULL, `DATA` TEXT NOT NULL, `cacheTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under the fixed id 42 keeps exactly one hash row, and that value must
        // equal the identity hash given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '334052dad6a7f2c1b3b26c7c5c52d8fb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped, and room_master_table stays; callbacks hear of the
        // destructive migration after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_recommend_content`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker and the callbacks run, so they
        // can already reach it through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are dropped before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // For each column, true marks NOT NULL and the integer is its primary-key position, for
        // example 1 for id (the sole key) and 0 for the other six columns.
        final HashMap<String, TableInfo.Column> _columnsRecommendContent = new HashMap<String, TableInfo.Column>(7);
        _columnsRecommendContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendContent.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendContent.put("TEXT", new TableInfo.Column("TEXT", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendContent.put("SORT_ORDER", new TableInfo.Column("SORT_ORDER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendContent.put("POSTER_LAYOUT", new TableInfo.Column("POSTER_LAYOUT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendContent.put("DATA", new TableInfo.Column("DATA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendContent.put("cacheTime", new TableInfo.Column("cacheTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendContent = new TableInfo("tbl_recommend_content", _columnsRecommendContent, _foreignKeysRecommendContent, _indicesRecommendContent);
        final TableInfo _existingRecommendContent = TableInfo.read(_db, "tbl_recommend_content");
        // Any difference, such as a missing column or INTEGER changed to TEXT, returns a failed
        // result carrying both descriptions, and Room then refuses to open the database.
        if (! _infoRecommendContent.equals(_existingRecommendContent)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_recommend_content(vn.brivinia.mytvb2c.data.models.RecommendContentRoomModel).\n"
                  + " Expected:\n" + _infoRecommendContent + "\n"
                  + " Found:\n" + _existingRecommendContent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "334052dad6a7f2c1b3b26c7c5c52d8fb", "39eb6b51184f203ba1c42750e1eae753");
    // A null config.name gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_recommend_content`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deletion is flushed from the WAL.
      // VACUUM is skipped while an outer transaction is still open, because SQLite rejects VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only
    // tbl_recommend_content is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table name must match the one created in createAllTables, or observers miss its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_recommend_content");
  }

  @Override
  public RecommendContentDao getRecommendContentDao() {
    // This lock-free fast path serves later calls; the second null check under the lock stops two
    // first callers from each building a DAO.
    if (_recommendContentDao != null) {
      return _recommendContentDao;
    } else {
      synchronized(this) {
        if(_recommendContentDao == null) {
          _recommendContentDao = new RecommendContentDao_Impl(this);
        }
        return _recommendContentDao;
      }
    }
  }
}
