/*
 * Builds the database's open helper and change tracker for six tables: User, HomepageServiceModel,
 * ContentTrailer, Recommendation, Channel and ConfigModel. createOpenHelper wraps an anonymous
 * delegate in a RoomOpenHelper callback. The delegate creates and drops the tables, forwards
 * create, open and destructive-migration events to each entry of mCallbacks, and compares every
 * table on disk with its expected columns. On open it stores the database in mDatabase and
 * initialises the invalidation tracker that createInvalidationTracker builds over the same table
 * names. Each table name appears in the create, drop, validate and tracker lists, so adding or
 * renaming a table means editing all four.
 */
package vn.brivinia.mytvb2c.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.DBUtil;
import unnamed.InvalidationTracker;
import unnamed.RoomOpenHelper;
import unnamed.SupportSQLiteDatabase;
import unnamed.SupportSQLiteOpenHelper;
import unnamed.DatabaseConfiguration;
import unnamed.TableInfo;

/**
 * Supplies the concrete open helper and invalidation tracker for AppDatabase. It declares no
 * fields of its own; the delegate reads mCallbacks and writes mDatabase.
 */
public final class AppDatabase_Impl extends AppDatabase {
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate goes to RoomOpenHelper together with two identity strings passed after its
    // closing brace. The first of those strings is the same literal that createAllTables writes
    // into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every entity table uses uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL as its key. IF
        // NOT EXISTS leaves any table that is already present untouched, so running the statements
        // again adds only the missing tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT NOT NULL, `password` TEXT NOT NULL)");
        // Apart from uid, only moduleRecommendStatus, moduleRecommendLogo and
        // moduleRecommendSortOrder are NOT NULL, matching the true notNull flags in
        // onValidateSchema. poster_layout and service_id_new are nullable INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomepageServiceModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `url` TEXT, `logo` TEXT, `type_id` TEXT, `cate_id` TEXT, `cate_note_type` TEXT, `logo_cate` TEXT, `poster_layout` INTEGER, `moduleRecommendStatus` INTEGER NOT NULL, `moduleRecommendLogo` TEXT NOT NULL, `moduleRecommendSortOrder` INTEGER NOT NULL, `type_cate` TEXT, `api_url` TEXT, `template_id` TEXT, `module_id` TEXT, `title` TEXT, `param_api` TEXT, `message_otp` TEXT, `service_id_new` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentTrailer` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CONTENT_ID` TEXT, `CONTENT_IMAGE_URL` TEXT, `RECOMMENDATION` TEXT NOT NULL, `TYPE_ID` TEXT, `SHOW_DETAIL` INTEGER NOT NULL, `CONTENT_SINGLE` INTEGER NOT NULL, `CONTENT_DESC` TEXT, `TRAILER_PATH` TEXT, `TYPE_GROUP` INTEGER NOT NULL, `CONTENT_AGE` TEXT, `CONTENT_IMAGE_HOR` TEXT, `CONTENT_TITLE` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Recommendation` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SHORTCUT_TYPE_ID` TEXT, `SHORTCUT_TYPE_NAME` TEXT, `TYPE_ID` TEXT, `POSTER_LAYOUT` INTEGER NOT NULL, `HOMEPAGE_TYPE` INTEGER NOT NULL, `VIEW_MORE` INTEGER NOT NULL, `data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)");
        // The column name 4k_info begins with a digit, and the backtick quoting used on every
        // column keeps it valid as an identifier.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `player_timeout` INTEGER NOT NULL, `player_timeout_warn` INTEGER NOT NULL, `enable_play_last_channel` INTEGER NOT NULL, `enable_write_log_duration` INTEGER NOT NULL, `ecosystem` INTEGER NOT NULL, `enable_ads_media` INTEGER NOT NULL, `server_time` TEXT, `api_server` TEXT, `channel_zero` TEXT, `remote_controller_config` TEXT, `trial_info` TEXT, `4k_info` TEXT, `hst_info` TEXT, `logo_config` TEXT, `socket_config` TEXT, `last_time_update` INTEGER NOT NULL)");
        // The master table is created without backticks, and dropAllTables does not remove it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running creation again
        // overwrites the stored identity string instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '106494cce94f46612978cfe1bc68f3a3')");
      }

      // Drops the six entity tables in the order they were created, then notifies each callback of
      // the destructive migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `HomepageServiceModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ContentTrailer`");
        _db.execSQL("DROP TABLE IF EXISTS `Recommendation`");
        _db.execSQL("DROP TABLE IF EXISTS `Channel`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigModel`");
        // When mCallbacks is null, no callback runs. The loop reads the size once and indexes by
        // position, so a callback added during the loop is not visited.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the creation event to every registered callback in list order. It does no table
      // work itself.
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
        // The order matters to callbacks: when any callback's onOpen runs, mDatabase already
        // points at this database and the invalidation tracker has been initialised on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Applies DBUtil.dropFtsSyncTriggers before a migration. None of the CREATE statements here
      // defines a virtual table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table in turn, builds the expected TableInfo, reads the actual one with
      // TableInfo.read, and compares them with equals. At the first mismatch it returns a failing
      // result whose message holds the model class name and both descriptions. Success, with a
      // null message, comes only after all six tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the SQL type, a notNull flag, a primary-key position (1 for
        // uid, 0 elsewhere), a default of null, and a last value of 1 on every column. The map
        // capacity of 3 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsUser.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected on any of the six tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // A mismatch returns at once, so later tables are not checked. For example, if User on
        // disk differs, HomepageServiceModel is never read and the message names only User.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(vn.brivinia.mytvb2c.data.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // The capacity of 20 equals the column count, and each key repeats the name stored in its
        // Column.
        final HashMap<String, TableInfo.Column> _columnsHomepageServiceModel = new HashMap<String, TableInfo.Column>(20);
        _columnsHomepageServiceModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsHomepageServiceModel.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("type_id", new TableInfo.Column("type_id", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("cate_id", new TableInfo.Column("cate_id", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("cate_note_type", new TableInfo.Column("cate_note_type", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("logo_cate", new TableInfo.Column("logo_cate", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("poster_layout", new TableInfo.Column("poster_layout", "INTEGER", false, 0, null, 1));
        // These three are the only non-key columns here with notNull true, matching NOT NULL in
        // the CREATE statement.
        _columnsHomepageServiceModel.put("moduleRecommendStatus", new TableInfo.Column("moduleRecommendStatus", "INTEGER", true, 0, null, 1));
        _columnsHomepageServiceModel.put("moduleRecommendLogo", new TableInfo.Column("moduleRecommendLogo", "TEXT", true, 0, null, 1));
        _columnsHomepageServiceModel.put("moduleRecommendSortOrder", new TableInfo.Column("moduleRecommendSortOrder", "INTEGER", true, 0, null, 1));
        _columnsHomepageServiceModel.put("type_cate", new TableInfo.Column("type_cate", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("api_url", new TableInfo.Column("api_url", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("template_id", new TableInfo.Column("template_id", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("module_id", new TableInfo.Column("module_id", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("param_api", new TableInfo.Column("param_api", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("message_otp", new TableInfo.Column("message_otp", "TEXT", false, 0, null, 1));
        _columnsHomepageServiceModel.put("service_id_new", new TableInfo.Column("service_id_new", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomepageServiceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomepageServiceModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomepageServiceModel = new TableInfo("HomepageServiceModel", _columnsHomepageServiceModel, _foreignKeysHomepageServiceModel, _indicesHomepageServiceModel);
        final TableInfo _existingHomepageServiceModel = TableInfo.read(_db, "HomepageServiceModel");
        if (! _infoHomepageServiceModel.equals(_existingHomepageServiceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HomepageServiceModel(vn.brivinia.mytvb2c.data.models.HomepageServiceModel).\n"
                  + " Expected:\n" + _infoHomepageServiceModel + "\n"
                  + " Found:\n" + _existingHomepageServiceModel);
        }
        // Of the 13 columns, RECOMMENDATION, SHOW_DETAIL, CONTENT_SINGLE and TYPE_GROUP are the
        // non-null ones besides uid. The rest are nullable.
        final HashMap<String, TableInfo.Column> _columnsContentTrailer = new HashMap<String, TableInfo.Column>(13);
        _columnsContentTrailer.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsContentTrailer.put("CONTENT_ID", new TableInfo.Column("CONTENT_ID", "TEXT", false, 0, null, 1));
        _columnsContentTrailer.put("CONTENT_IMAGE_URL", new TableInfo.Column("CONTENT_IMAGE_URL", "TEXT", false, 0, null, 1));
        _columnsContentTrailer.put("RECOMMENDATION", new TableInfo.Column("RECOMMENDATION", "TEXT", true, 0, null, 1));
        _columnsContentTrailer.put("TYPE_ID", new TableInfo.Column("TYPE_ID", "TEXT", false, 0, null, 1));
        _columnsContentTrailer.put("SHOW_DETAIL", new TableInfo.Column("SHOW_DETAIL", "INTEGER", true, 0, null, 1));
        _columnsContentTrailer.put("CONTENT_SINGLE", new TableInfo.Column("CONTENT_SINGLE", "INTEGER", true, 0, null, 1));
        _columnsContentTrailer.put("CONTENT_DESC", new TableInfo.Column("CONTENT_DESC", "TEXT", false, 0, null, 1));
        _columnsContentTrailer.put("TRAILER_PATH", new TableInfo.Column("TRAILER_PATH", "TEXT", false, 0, null, 1));
        _columnsContentTrailer.put("TYPE_GROUP", new TableInfo.Column("TYPE_GROUP", "INTEGER", true, 0, null, 1));
        _columnsContentTrailer.put("CONTENT_AGE", new TableInfo.Column("CONTENT_AGE", "TEXT", false, 0, null, 1));
        _columnsContentTrailer.put("CONTENT_IMAGE_HOR", new TableInfo.Column("CONTENT_IMAGE_HOR", "TEXT", false, 0, null, 1));
        _columnsContentTrailer.put("CONTENT_TITLE", new TableInfo.Column("CONTENT_TITLE", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentTrailer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentTrailer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentTrailer = new TableInfo("ContentTrailer", _columnsContentTrailer, _foreignKeysContentTrailer, _indicesContentTrailer);
        final TableInfo _existingContentTrailer = TableInfo.read(_db, "ContentTrailer");
        if (! _infoContentTrailer.equals(_existingContentTrailer)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentTrailer(vn.brivinia.mytvb2c.data.models.ContentTrailer).\n"
                  + " Expected:\n" + _infoContentTrailer + "\n"
                  + " Found:\n" + _existingContentTrailer);
        }
        // In Recommendation, POSTER_LAYOUT, HOMEPAGE_TYPE and VIEW_MORE are required integers. Its
        // data column is nullable, unlike data in Channel.
        final HashMap<String, TableInfo.Column> _columnsRecommendation = new HashMap<String, TableInfo.Column>(8);
        _columnsRecommendation.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsRecommendation.put("SHORTCUT_TYPE_ID", new TableInfo.Column("SHORTCUT_TYPE_ID", "TEXT", false, 0, null, 1));
        _columnsRecommendation.put("SHORTCUT_TYPE_NAME", new TableInfo.Column("SHORTCUT_TYPE_NAME", "TEXT", false, 0, null, 1));
        _columnsRecommendation.put("TYPE_ID", new TableInfo.Column("TYPE_ID", "TEXT", false, 0, null, 1));
        _columnsRecommendation.put("POSTER_LAYOUT", new TableInfo.Column("POSTER_LAYOUT", "INTEGER", true, 0, null, 1));
        _columnsRecommendation.put("HOMEPAGE_TYPE", new TableInfo.Column("HOMEPAGE_TYPE", "INTEGER", true, 0, null, 1));
        _columnsRecommendation.put("VIEW_MORE", new TableInfo.Column("VIEW_MORE", "INTEGER", true, 0, null, 1));
        _columnsRecommendation.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendation = new TableInfo("Recommendation", _columnsRecommendation, _foreignKeysRecommendation, _indicesRecommendation);
        final TableInfo _existingRecommendation = TableInfo.read(_db, "Recommendation");
        if (! _infoRecommendation.equals(_existingRecommendation)) {
          return new RoomOpenHelper.ValidationResult(false, "Recommendation(vn.brivinia.mytvb2c.data.models.Recommendation).\n"
                  + " Expected:\n" + _infoRecommendation + "\n"
                  + " Found:\n" + _existingRecommendation);
        }
        // Channel holds only uid and a data text column that is required.
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(2);
        _columnsChannel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsChannel.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(_db, "Channel");
        if (! _infoChannel.equals(_existingChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "Channel(vn.brivinia.mytvb2c.data.models.Channel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        // In ConfigModel every INTEGER column is notNull and every TEXT column is nullable, as in
        // its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsConfigModel = new HashMap<String, TableInfo.Column>(17);
        _columnsConfigModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsConfigModel.put("player_timeout", new TableInfo.Column("player_timeout", "INTEGER", true, 0, null, 1));
        _columnsConfigModel.put("player_timeout_warn", new TableInfo.Column("player_timeout_warn", "INTEGER", true, 0, null, 1));
        _columnsConfigModel.put("enable_play_last_channel", new TableInfo.Column("enable_play_last_channel", "INTEGER", true, 0, null, 1));
        _columnsConfigModel.put("enable_write_log_duration", new TableInfo.Column("enable_write_log_duration", "INTEGER", true, 0, null, 1));
        _columnsConfigModel.put("ecosystem", new TableInfo.Column("ecosystem", "INTEGER", true, 0, null, 1));
        _columnsConfigModel.put("enable_ads_media", new TableInfo.Column("enable_ads_media", "INTEGER", true, 0, null, 1));
        _columnsConfigModel.put("server_time", new TableInfo.Column("server_time", "TEXT", false, 0, null, 1));
        _columnsConfigModel.put("api_server", new TableInfo.Column("api_server", "TEXT", false, 0, null, 1));
        _columnsConfigModel.put("channel_zero", new TableInfo.Column("channel_zero", "TEXT", false, 0, null, 1));
        _columnsConfigModel.put("remote_controller_config", new TableInfo.Column("remote_controller_config", "TEXT", false, 0, null, 1));
        _columnsConfigModel.put("trial_info", new TableInfo.Column("trial_info", "TEXT", false, 0, null, 1));
        // The key and name 4k_info must be spelled exactly as in the CREATE statement, since the
        // expected and found column sets are compared.
        _columnsConfigModel.put("4k_info", new TableInfo.Column("4k_info", "TEXT", false, 0, null, 1));
        _columnsConfigModel.put("hst_info", new TableInfo.Column("hst_info", "TEXT", false, 0, null, 1));
        _columnsConfigModel.put("logo_config", new TableInfo.Column("logo_config", "TEXT", false, 0, null, 1));
        _columnsConfigModel.put("socket_config", new TableInfo.Column("socket_config", "TEXT", false, 0, null, 1));
        _columnsConfigModel.put("last_time_update", new TableInfo.Column("last_time_update", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigModel = new TableInfo("ConfigModel", _columnsConfigModel, _foreignKeysConfigModel, _indicesConfigModel);
        final TableInfo _existingConfigModel = TableInfo.read(_db, "ConfigModel");
        if (! _infoConfigModel.equals(_existingConfigModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigModel(vn.brivinia.mytvb2c.data.models.ConfigModel).\n"
                  + " Expected:\n" + _infoConfigModel + "\n"
                  + " Found:\n" + _existingConfigModel);
        }
        // Reached only when all six tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Does nothing after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {}
    }, "106494cce94f46612978cfe1bc68f3a3", "41c877de2453c4a30882db5dbb0b69dd");
    // The helper configuration reuses the caller's context and database name and attaches the
    // RoomOpenHelper callback that carries the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in configuration decides which helper implementation is built. This
    // method returns it without opening the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks changes for the six entity tables only; room_master_table is not passed in.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema defines no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker receives the database itself along with the table names, which must stay in step
    // with the tables that createAllTables creates.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","HomepageServiceModel","ContentTrailer","Recommendation","Channel","ConfigModel");
  }
}
