/*
 * Type token describing a single NotificationInApp response body.
 */
package unnamed

import vn.brivinia.mytvb2c.model.NotificationInApp

class NotificationTypeToken : TypeToken<NotificationInApp>()
