package unnamed

import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

interface ContentView : Unsubscribable{

    /**
     * isRefresh defaults to true. screenRefer has no default, so callers must pass it, even as
     * null.
     */
    fun getDetail(contentId: String, isRefresh: Boolean = true, screenRefer: ScreenReferModel?)

    fun getSeasons(contentId: String)

    fun getSeriesPartition(serialId: String)

    fun addMyList(contentId: String, contentType: String, myListStatus: ItemMode)

    fun likeContent(contentId: String, contentType: String, like: String)
}
