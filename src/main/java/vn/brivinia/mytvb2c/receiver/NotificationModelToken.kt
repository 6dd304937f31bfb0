/*
 * Gson type token supplying the NotificationModel type for deserialization.
 */
package vn.brivinia.mytvb2c.receiver

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.model.NotificationModel

class NotificationModelToken : TypeToken<NotificationModel>()
