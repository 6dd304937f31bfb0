package unnamed

import android.os.Bundle

/**
 * Beginning of the playlists screen, standing in for src/main/java/unnamed/PlayListFragment.kt,
 * which stays on excluded-sources.txt until its own issue (playlists) brings it with its chain;
 * that issue deletes this file. A service home's playlist category opens it.
 */
class PlayListFragment : BaseFragment() {
    companion object {
        fun newInstance(cateTitle: String, cateId: String, cateLogo: String): PlayListFragment = PlayListFragment().apply {
            arguments = Bundle().apply {
                putString("cate_title", cateTitle)
                putString("cate_id", cateId)
                putString("cate_logo", cateLogo)
            }
        }
    }
}
