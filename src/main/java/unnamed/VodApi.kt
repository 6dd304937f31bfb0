/*
 * Declares suspend calls for VOD menus, home sections, lists, categories, gift codes, trailers and
 * channel lists, each returning a Resource that wraps a parsed model. They must be called from a
 * coroutine. Most return a nullable Resource, so callers must handle null as well as the Resource
 * itself, while both gift-code calls always return one. Several parameters have defaults, such as
 * an empty category type, query or keyword and isFull false, so callers may leave them out.
 */
package unnamed

import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV3
import vn.brivinia.mytvb2c.data.models.ListVodModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.model.Resource
import vn.privavel.b2c.androidtv.common.model.CateModel

interface VodApi : BaseApi, ComposableSubscription {

    /**
     * An empty categoryType is the default when the caller passes none.
     */
    suspend fun getMenuLeft(
        token: String,
        categoryType: String = "",
    ): Resource<List<MenuSupportModel>>?

    suspend fun getHome(
        token: String,
        menuId: String,
        styleId: String,
        offset: String,
        limit: String,
    ): Resource<HomeVodModelV3>?

    suspend fun getList(
        token: String,
        categoryId: String,
        sortKey: String,
        keyword: String,
        type: String,
        page: Int,
        size: Int,
        filter: String,
        order: String,
        region: String,
        isFull: Boolean
    ): Resource<ListVodModel>?

    suspend fun getCategories(
        token: String,
        parentId: String,
        keyword: String,
        sort: String
    ): Resource<List<CateModel.Data>>?

    suspend fun checkGiftCode(
        phone: String,
        giftCode: String
    ): Resource<JsonObject>

    /**
     * Takes the same phone and gift code as checkGiftCode and also returns a non-null Resource of
     * a raw JsonObject.
     */
    suspend fun getGiftCode(
        phone: String,
        giftCode: String
    ): Resource<JsonObject>

    /**
     * The result may be null, so callers must check before reading the trailer's content URL.
     */
    suspend fun getTrailer(
        token: String,
        contentId: String,
    ): Resource<ContentUrlModel>?

    suspend fun getChannelMyList(
        query: String = "",
        isFull: Boolean = false
    ): Resource<ListVodModel>?

    suspend fun getChannelFavList(
        query: String = "",
        isFull: Boolean = false
    ): Resource<ListVodModel>?

}
