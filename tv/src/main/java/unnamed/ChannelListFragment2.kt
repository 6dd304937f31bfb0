package unnamed

import android.os.Bundle

/**
 * Beginning of the partner service's channel grid, standing in for
 * src/main/java/unnamed/ChannelListFragment2.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. The "hbo" service home's
 * categories open it.
 */
class ChannelListFragment2 : BaseFragment() {
    companion object {
        fun newInstance(typeId: String, cateTitle: String, path: String, cateLogo: String): ChannelListFragment2 = ChannelListFragment2().apply {
            arguments = Bundle().apply {
                putString("type_id", typeId)
                putString("cate_name", cateTitle)
                putString("path", path)
                putString("logo_url", cateLogo)
            }
        }
    }
}
