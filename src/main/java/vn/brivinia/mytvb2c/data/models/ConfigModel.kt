/*
 * Holds configuration values in a mutable object that can be built from ContentValues or from a
 * database Cursor, keyed by snake_case names such as player_timeout and 4k_info. Neither builder
 * reads or changes the instance it is called on. Each one creates and returns a new ConfigModel,
 * so any instance, even a fresh one, serves as a factory. Numeric fields default to 0 and text
 * fields to empty strings until a builder overwrites them.
 */
package vn.brivinia.mytvb2c.data.models

import android.content.ContentValues
import android.database.Cursor

class ConfigModel {
    /**
     * Only fromContentValues sets uid, and fromCursor never reads it, so a model built from a
     * cursor keeps uid at 0.
     */
    var uid: Long = 0
    var serverTime: String? = ""
    var apiServer: String? = ""

    var playerTimeout: Int = 0
    var playerTimeoutWarn: Int = 0

    var enablePlayLastChannel: Int = 0

    var enableWriteLogDuration: Int = 0
    var channelZero: String? = ""
    var ecosystem: Int = 0
    var enableAdsMedia: Int = 0
    var remoteControllerConfig: String? = ""
    var trialInfo: String? = ""
    var info4KJson: String? = ""
    var hstInfo: String? = ""
    var logoConfig: String? = ""
    var socketConfig: String? = ""
    var lastTimeUpdate: Long = 0

    /**
     * Starts from a new ConfigModel's defaults and overwrites only the keys present in values. A
     * null values returns those defaults unchanged. For example, values holding only
     * player_timeout=30 and channel_zero="x" give playerTimeout 30, channelZero "x", and every
     * other field at 0 or "".
     */
    fun fromContentValues(values: ContentValues?): ConfigModel {
        val configModel = ConfigModel()
        if (values != null) {
            if (values.containsKey("uid")) {
                configModel.uid = values.getAsLong("uid")
            }
            if (values.containsKey("player_timeout")) {
                configModel.playerTimeout = values.getAsInteger("player_timeout")
            }
            if (values.containsKey("player_timeout_warn")) {
                configModel.playerTimeoutWarn = values.getAsInteger("player_timeout_warn")
            }
            if (values.containsKey("enable_play_last_channel")) {
                configModel.enablePlayLastChannel = values.getAsInteger("enable_play_last_channel")
            }
            if (values.containsKey("enable_write_log_duration")) {
                configModel.enableWriteLogDuration =
                    values.getAsInteger("enable_write_log_duration")
            }
            if (values.containsKey("ecosystem")) {
                configModel.ecosystem = values.getAsInteger("ecosystem")
            }
            if (values.containsKey("enable_ads_media")) {
                configModel.enableAdsMedia = values.getAsInteger("enable_ads_media")
            }
            // Text keys are read with getAsString into nullable properties, so a key stored with a
            // null value leaves the field null rather than "".
            if (values.containsKey("server_time")) {
                configModel.serverTime = values.getAsString("server_time")
            }
            if (values.containsKey("channel_zero")) {
                configModel.channelZero = values.getAsString("channel_zero")
            }
            if (values.containsKey("api_server")) {
                configModel.apiServer = values.getAsString("api_server")
            }
            if (values.containsKey("remote_controller_config")) {
                configModel.remoteControllerConfig = values.getAsString("remote_controller_config")
            }
            if (values.containsKey("trial_info")) {
                configModel.trialInfo = values.getAsString("trial_info")
            }
            // The key here is "4k_info", which begins with a digit and does not match the property
            // name info4KJson, so a search by property name will not find it.
            if (values.containsKey("4k_info")) {
                configModel.info4KJson = values.getAsString("4k_info")
            }
            if (values.containsKey("hst_info")) {
                configModel.hstInfo = values.getAsString("hst_info")
            }
            if (values.containsKey("logo_config")) {
                configModel.logoConfig = values.getAsString("logo_config")
            }
            if (values.containsKey("socket_config")) {
                configModel.socketConfig = values.getAsString("socket_config")
            }
            if (values.containsKey("last_time_update")) {
                configModel.lastTimeUpdate = values.getAsLong("last_time_update")
            }
        }
        return configModel
    }

    /**
     * Reads every field except uid from the cursor's current row. The caller must have moved the
     * cursor onto a row first, and this method neither moves nor closes it. Each column index is
     * looked up by name, so the order of columns in the query does not matter, but every named
     * column must be present in it.
     */
    fun fromCursor(data: Cursor): ConfigModel {
        val configModel = ConfigModel()
        configModel.playerTimeout = data.getInt(data.getColumnIndex("player_timeout"))
        configModel.playerTimeoutWarn = data.getInt(data.getColumnIndex("player_timeout_warn"))
        configModel.enablePlayLastChannel =
            data.getInt(data.getColumnIndex("enable_play_last_channel"))
        configModel.enableWriteLogDuration =
            data.getInt(data.getColumnIndex("enable_write_log_duration"))
        configModel.ecosystem = data.getInt(data.getColumnIndex("ecosystem"))
        configModel.enableAdsMedia = data.getInt(data.getColumnIndex("enable_ads_media"))
        // From here on, text columns fill the nullable string fields, matching the keys that
        // fromContentValues uses.
        configModel.serverTime = data.getString(data.getColumnIndex("server_time"))
        configModel.channelZero = data.getString(data.getColumnIndex("channel_zero"))
        configModel.apiServer = data.getString(data.getColumnIndex("api_server"))
        configModel.remoteControllerConfig =
            data.getString(data.getColumnIndex("remote_controller_config"))
        configModel.trialInfo = data.getString(data.getColumnIndex("trial_info"))
        configModel.info4KJson = data.getString(data.getColumnIndex("4k_info"))
        configModel.hstInfo = data.getString(data.getColumnIndex("hst_info"))
        configModel.logoConfig = data.getString(data.getColumnIndex("logo_config"))
        configModel.socketConfig = data.getString(data.getColumnIndex("socket_config"))
        // lastTimeUpdate is read as a long, like uid in fromContentValues, while the other numeric
        // columns are read as ints.
        configModel.lastTimeUpdate = data.getLong(data.getColumnIndex("last_time_update"))
        return configModel
    }

    companion object {
        const val TABLE_NAME = "configmodel"
    }
}
