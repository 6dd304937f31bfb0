package unnamed

import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.model.MovieDetailModel

interface MovieDetailView : BaseView<ContentView> {

    /**
     * message may be null here, unlike the messages passed to onDetail, onSeriesPartition and
     * onSeasons.
     */
    fun onErrorCommon(message: String?)

    /* get detail */
    fun onDetail(code: Int, message: String, movieDetailModel: MovieDetailModel, screenRefer: ScreenReferModel)
    fun onSeriesPartition(code: Int, message: String, movieDetailModel: MovieDetailModel)
    fun onSeasons(code: Int, message: String, seasonModels: MutableList<MovieDetailModel>)

    /* add my list */
    fun onAddMyList()

    /* like */
    fun onLikeContent(contentId: String)
}
