/*
 * Exposes a program guide's grid, timeline scroll offset, manager and progress flag, and receives
 * schedule clicks, generic over item type.
 */
package unnamed

import vn.brivinia.mytvb2c.views.tvod.androidtvprogramguide.ProgramGuideGridView

interface ProgramGuideView<T> {
    fun getProgramGuideGrid(): ProgramGuideGridView<T>?

    fun getTimelineRowScrollOffset(): Int

    fun onScheduleClickedInternal(epg: ProgramItem, view: ProgramGuideItem<T>)

    val programGuideManager: ProgramGuideManager<T>?

    val DISPLAY_SHOW_PROGRESS: Boolean
}
