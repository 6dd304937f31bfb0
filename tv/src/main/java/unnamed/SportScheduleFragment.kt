package unnamed

import android.os.Bundle

/**
 * Beginning of the sport schedule, standing in for src/main/java/unnamed/SportScheduleFragment.kt,
 * which stays on excluded-sources.txt until its own issue brings it with its chain; that issue
 * deletes this file. A service home's category "-12" opens it.
 */
class SportScheduleFragment : BaseFragment() {
    companion object {
        fun newInstance(moduleId: String = "", logo: String): SportScheduleFragment = SportScheduleFragment().apply {
            arguments = Bundle().apply {
                putString("module_id", moduleId)
                putString("logo", logo)
            }
        }
    }
}
