/*
 * Gson-style type token describing a list of NotificationCateModel items.
 */
package unnamed

import vn.brivinia.mytvb2c.model.NotificationCateModel

class CateListTypeToken : TypeToken<List<NotificationCateModel>>()
