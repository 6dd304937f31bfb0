package unnamed

import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

interface ContentDetailView : Unsubscribable {
    fun addMyList(contentId: String, title: String, type: ItemMode)

    /**
     * Because screenRefer has no default, isPlayOnFree can only be skipped with named
     * arguments.
     */
    fun getDetail(
        contentId: String,
        isPlayOnFree: Boolean = true,
        screenRefer: ScreenReferModel?
    )

    fun likeContent(
        contentId: String,
        title: String,
        type: String
    )

}
