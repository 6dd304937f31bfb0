/*
 * Requests tournament data: the tournament list, plus a left menu, schedule and ranking for each
 * key. It also inherits Unsubscribable.
 */
package unnamed

interface TournamentNavigator : Unsubscribable {
    fun getTournaments()
    fun getMenuLeft(key: String)
    fun getSchedule(key: String)
    fun getRanking(key: String)
}
