/*
 * Keeps process-wide EPG data in memory: a logo, a day count, the category list and schedules
 * keyed by date and then by category ID. The data counts as usable only when cached reports all
 * four parts set, and clean resets every part together.
 */
package unnamed

import android.text.TextUtils
import vn.brivinia.mytvb2c.model.EpgModel
import vn.brivinia.mytvb2c.model.EpgSchedule

object EpgCache {
    var logo = ""
    /**
     * The value -1 means no day count has been stored, and cached then reports false.
     */
    var numDay = -1
    private val categories: ArrayList<EpgModel.CateModel> = ArrayList()
    /**
     * Date to category ID to schedules; the LinkedHashMap keeps dates in the order they were first
     * pushed.
     */
    private val schedulesByDate = LinkedHashMap<String, MutableMap<String?, List<EpgSchedule>>>()

    fun cached(): Boolean {
        return numDay != -1 && categories.isNotEmpty() && !TextUtils.isEmpty(logo) && schedulesByDate.isNotEmpty()
    }

    fun clean() {
        numDay = -1
        logo = ""
        categories.clear()
        schedulesByDate.clear()
    }

    fun getCategories(): List<EpgModel.CateModel> {
        return categories
    }

    /**
     * Returns a fresh copy of the stored list, so callers may change it freely. An unknown date or
     * category gives an empty list, not null.
     */
    fun getData(date: String, cateId: String): MutableList<EpgSchedule> {
        if (schedulesByDate.containsKey(date)) {
            val scheduleMap = schedulesByDate[date] ?: return ArrayList()
            if (scheduleMap.containsKey(cateId)) {
                val schedules: MutableList<EpgSchedule> = ArrayList()
                schedules.addAll(scheduleMap[cateId] ?: arrayListOf())
                return schedules
            }
        }
        return ArrayList()
    }

    fun pushData(date: String, cateId: String, schedules: List<EpgSchedule>) {
        // The category is stored in the existing map for the date, so earlier categories
        // remain, e.g. pushing "A" then "B" keeps both.
        val cateList = schedulesByDate.getOrPut(date) { mutableMapOf<String?, List<EpgSchedule>>() }
        cateList[cateId] = schedules
        schedulesByDate[date] = cateList
    }

    /**
     * Replaces the whole list, so categories from an earlier call do not remain.
     */
    fun setCategories(categories: List<EpgModel.CateModel>) {
        this.categories.clear()
        this.categories.addAll(categories)
    }
}
