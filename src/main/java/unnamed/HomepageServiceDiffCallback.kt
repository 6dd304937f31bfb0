/*
 * Lets DiffUtil match homepage service items by moduleId and redraw them only when title or logo
 * changes.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel

internal class HomepageServiceDiffCallback : DiffUtil.ItemCallback<HomepageServiceModel>() {

    override fun areContentsTheSame(oldItem: HomepageServiceModel, newItem: HomepageServiceModel): Boolean {
        // Other fields are ignored when comparing content.
        return oldItem.title == newItem.title && oldItem.logo == newItem.logo
    }

    override fun areItemsTheSame(oldItem: HomepageServiceModel, newItem: HomepageServiceModel): Boolean {
        return oldItem.moduleId == newItem.moduleId
    }

}
