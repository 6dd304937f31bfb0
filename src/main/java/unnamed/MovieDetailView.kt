/*
 * Callbacks that a movie-detail screen receives. Details, series partitions and seasons each
 * arrive with a response code and message. The view also receives common errors, add-to-list
 * results and like results.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.model.MovieDetailModel

interface MovieDetailView : BaseView<ContentView> {

    fun onErrorCommon(message: String)

    /* get detail */
    fun onDetail(code: Int, message: String, movieDetailModel: MovieDetailModel?, screenRefer: ScreenReferModel?)
    fun onSeriesPartition(code: Int, message: String, movieDetailModel: MovieDetailModel?)
    fun onSeasons(code: Int, message: String, seasonModels: List<MovieDetailModel>?)

    /* add my list */
    fun onAddMyList()

    /* like */
    fun onLikeContent(contentId: String)
}
