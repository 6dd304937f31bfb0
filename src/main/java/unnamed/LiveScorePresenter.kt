/*
 * Connects a SportsView to a SportDataRepository. Each TournamentNavigator method runs one
 * repository call through the inherited callAPI and passes any data to the matching view callback
 * as a mutable list. Errors are handled differently per call: tournaments offer a retry, schedule
 * and ranking report null, and the left menu ignores them.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

class LiveScorePresenter(
    view: SportsView,
    private val repository: SportDataRepository,
    uiContext: CoroutineContext = Dispatchers.Main
) : BasePresenterImpl<TournamentNavigator, SportsView>(view, uiContext),
    TournamentNavigator {

    /**
     * A non-null error goes to the view with a lambda that calls getTournaments again, so the view
     * can retry; a null error shows nothing.
     */
    override fun getTournaments() {
        callAPI(
            { repository.getTournaments() },
            onSuccess = { _, _, data ->
                view.onTournaments(data?.toMutableList())
            },
            onError = { error ->
                if (error != null) {
                    view.onErrorWithThrowable(error) {
                        getTournaments()
                    }
                }
            }
        )
    }

    /**
     * Null data becomes an empty list, so onMenuLeft never gets null.
     */
    override fun getMenuLeft(moduleId: String) {
        callAPI(
            { repository.getMenuLeft(moduleId) },
            onSuccess = { _, _, data ->
                view.onMenuLeft(data?.toMutableList() ?: arrayListOf())
            },
            onError = NoOpErrorHandler
        )
    }

    override fun getSchedule(leagueId: String) {
        callAPI(
            { repository.getSchedule(leagueId) },
            onSuccess = { _, _, data ->
                view.onSchedule(data?.toMutableList())
            },
            onError = { error ->
                if (error != null) {
                    // Only a non-null error reaches the view; a null one leaves it unchanged.
                    view.onSchedule(null)
                }
            }
        )
    }

    /**
     * Unlike getSchedule, any error clears the ranking, even a null one.
     */
    override fun getRanking(leagueId: String) {
        callAPI(
            { repository.getRanking(leagueId) },
            onSuccess = { _, _, data ->
                view.onRanking(data?.toMutableList())
            },
            onError = { view.onRanking(null) }
        )
    }
}
