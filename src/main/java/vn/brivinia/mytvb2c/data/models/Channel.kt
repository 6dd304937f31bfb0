/*
 * Maps a channel row, made of a uid and a data string, between the table named by TABLE_NAME and
 * Android ContentValues or Cursor objects; each factory builds a fresh Channel instead of changing
 * the receiver.
 */
package vn.brivinia.mytvb2c.data.models

import android.content.ContentValues
import android.database.Cursor

class Channel {
    var uid: Long = 0
    var data: String = ""

    /**
     * A null map or a missing key leaves the defaults of 0 and an empty string.
     */
    fun fromContentValues(values: ContentValues?): Channel {
        val channel = Channel()
        if (values != null) {
            if (values.containsKey("uid")) {
                channel.uid = values.getAsLong("uid")
            }
            if (values.containsKey("data")) {
                channel.data = values.getAsString("data")
            }
        }
        return channel
    }

    fun fromCursor(data: Cursor): Channel {
        val channel = Channel()
        channel.uid = data.getLong(data.getColumnIndex("uid"))
        channel.data = data.getString(data.getColumnIndex("data"))
        return channel
    }

    companion object {
        const val TABLE_NAME = "channel"
    }
}
