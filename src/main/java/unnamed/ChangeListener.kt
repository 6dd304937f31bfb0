/*
 * View callback that reports a selected index with its start and end dates.
 */
package unnamed

interface ChangeListener : BaseView<MobileSubmitView> {
    fun onChange(index: Int, startDate: String, endDate: String)
}
