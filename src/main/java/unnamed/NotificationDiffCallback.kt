/*
 * Tells DiffUtil that two notifications with the same notificationId are the same item, and that
 * only a change in isRead counts as changed content.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import vn.brivinia.mytvb2c.model.NotificationModel

class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationModel>() {
    override fun areContentsTheSame(oldItem: NotificationModel, newItem: NotificationModel) = oldItem.isRead == newItem.isRead

    override fun areItemsTheSame(oldItem: NotificationModel, newItem: NotificationModel) = oldItem.notificationId == newItem.notificationId
}
