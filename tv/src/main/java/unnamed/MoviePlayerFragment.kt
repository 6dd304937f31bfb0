package unnamed

import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.privavel.b2c.androidtv.common.model.ContentModel

/**
 * Beginning of the VOD players' base screen, standing in for
 * src/main/java/unnamed/MoviePlayerFragment.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. Screens only check whether one is
 * on top; the players' controllers (vn.brivinia.mytvb2c.player.base) call the episode and
 * recommendation members below, which the tree's file holds in full.
 */
open class MoviePlayerFragment : BasePlayerFragment() {
    val recommendations: ArrayList<ContentModel.Data> = ArrayList()
    val partitions: ArrayList<ContentPartitionModel> = ArrayList()

    val currentPartition: String
        get() = ""

    open fun onPartitionClicked(newPartition: String) {
    }

    open fun getPartitionsFromApi() {
    }

    open fun onRecommendationClicked(
        contentModel: ContentModel.Data,
        withRec: Boolean = false,
        fromNextContent: Boolean = false,
        position: Int = -1,
        panelPosition: Int = -1
    ) {
    }

    fun checkCanShowPartitions(): Boolean = partitions.isNotEmpty()

    fun getPrevAndNextMovie(): Pair<ContentModel.Data?, ContentModel.Data?>? = null
}
