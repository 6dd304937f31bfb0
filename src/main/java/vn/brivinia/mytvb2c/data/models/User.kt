/*
 * Represents a stored user row and rebuilds one from ContentValues.
 */
package vn.brivinia.mytvb2c.data.models

import android.content.ContentValues

class User {
    var uid = 0
    var userName: String = ""
    var password: String = ""

    companion object {
        const val TABLE_NAME = "user"
    }

    /**
     * Returns a new User rather than filling this one. Null values yield a default user.
     */
    fun fromContentValues(values: ContentValues?): User {
        val user = User()
        // Only keys that are present are copied, so absent columns keep uid 0 and empty strings.
        if (values != null) {
            if (values.containsKey("uid")) user.uid = values.getAsInteger("uid")
            if (values.containsKey("username")) user.userName =
                values.getAsString("username")
            if (values.containsKey("password")) user.password =
                values.getAsString("password")
        }
        return user
    }
}
