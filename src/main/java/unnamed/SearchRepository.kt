/*
 * Builds the search network calls and reshapes their JSON into one form for the screen. search()
 * either asks for categories first and, through handleCategoriesResponse, works from the first
 * category, or searches a given category directly through doSearch. Successful results have their
 * "data" replaced by an object holding "data_cate", "data_list" and "poster_layout". Failed or
 * empty category answers get the same form with empty values and layout 0. Suggestion, category
 * and search calls use their own service created with timeout 1L, while the history calls use
 * getService().
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import unnamed.Schedulers
import vn.brivinia.mytvb2c.data.models.RequestParam

class SearchRepository : BaseRepository(), SearchApi {
    companion object {
        /**
         * Mutates and returns the same response object. On a success code with non-null "data",
         * the array found there is moved into "data_list" next to cateData and posterLayout.
         * Otherwise the response passes through unchanged.
         */
        fun wrapCategoryData(cateData: JsonObject, posterLayout: Int, it: JsonObject)  = run {
            if (it.getInt("result", -1).isResponseCodeSuccess()
                && it.has("data") && !it.get("data").isJsonNull) {
                val listData = it.getJsonArr("data")
                JsonObject().also { obj ->
                    obj.add("data_cate", cateData)
                    obj.add("data_list", listData)
                    obj.addProperty("poster_layout", posterLayout)
                }.also { obj ->
                    it.add("data", obj)
                }
            }
            it
        }
    }

    override fun getSuggestion(keyword: String) = RequestParam.build().run {
        put("keyword", keyword)
        put("num", "10")

        createObservable(
            service = RetrofitFactory.create(Service::class.java, timeout = 1L),
            path = ApiEndpoint.SearchGetSuggestion.path,
            parameters = this
        )
    }

    override fun deleteHistory() = createObservable(
        service = getService(),
        path = ApiEndpoint.SearchDeleteHistory.path,
        parameters = RequestParam.build(),
    )

    override fun getHotKeyAndHistory() = RequestParam.build().run {
        put("hotkey_number", "10")
        put("history_number", "10")

        createObservable(
            service = getService(),
            path = ApiEndpoint.SearchGetHotKeyAndHistory.path,
            parameters = this
        )
    }

    override fun submitHistories(histories: String) = RequestParam
        .build()
        .apply { put("histories", histories) }
        .let {
            createObservable(
                service = getService(),
                path = ApiEndpoint.SearchSubmitHistories.path,
                parameters = it
            )
        }

    /**
     * Asks for the categories that match keyword, sending the same ver_search value of 2 as the
     * direct search.
     */
    fun getCategories2(keyword: String) = RequestParam
        .build()
        .apply { put("keyword", keyword) }
        .apply { put("ver_search", "2") }
        .let {
            createObservable(
                service = RetrofitFactory.create(Service::class.java, timeout = 1L),
                path = "search/category",
                parameters = it
            )
        }

    /**
     * Returns an Observable on every branch so that search() can flatMap it.
     */
    fun handleCategoriesResponse(keyword: String, page: Int, it: JsonObject) = run {
        if (it.getInt("result", -1).isResponseCodeSuccess()
            && it.has("data") && !it.get("data").isJsonNull) {
            val cateData = it.getJsonObj("data")
            val listCategories = cateData?.getJsonArr("categories") ?: JsonArray()

            if (listCategories.size() > 0) {
                val firstCategories = listCategories[0].asJsonObject
                // When the category data has is_value true, the first category's items are fetched
                // with a second request. Otherwise the items already embedded in that category's
                // "data" array are used. For example, page 2 with a first category id of "5"
                // requests category_id "5", page "2" and num "48".
                val isFixIn = cateData?.getBoolean("is_value") ?: false
                val layout = firstCategories.getInt("poster_layout")
                if (isFixIn) {
                    val cateId = firstCategories.getString("id")
                    // The whole category "data" object is passed on and becomes data_cate in the
                    // search result.
                    RequestParam
                        .build()
                        .apply { put("keyword", keyword) }
                        .apply { put("num", "48") }
                        .apply { put("page", page.toString()) }
                        .apply { put("category_id", cateId) }
                        .apply { put("ver_search", "2") }
                        .let { params ->
                            doSearch(it.getJsonObj("data")!!, layout, params)
                        }
                } else {
                    firstCategories.getJsonArr("data")
                        .also { listData ->
                            JsonObject().also { obj ->
                                obj.add("data_cate", it.getJsonObj("data")!!)
                                obj.add("data_list", listData)
                                obj.addProperty("poster_layout", layout)
                            }.also { obj ->
                                it.add("data", obj)
                            }
                        }

                    Observable.just(it)
                }
            } else {
                // With no categories, the response gets the same form with an empty category, an
                // empty list and layout 0.
                JsonObject().also { obj ->
                    obj.add("data_cate", JsonObject())
                    obj.add("data_list", JsonArray())
                    obj.addProperty("poster_layout", 0)
                }.also { obj ->
                    it.add("data", obj)
                }

                Observable.just(it)
            }
        } else {
            // On a failure code or missing data the same empty form is used, so consumers always
            // find data_cate, data_list and poster_layout.
            JsonObject().also { obj ->
                obj.add("data_cate", JsonObject())
                obj.add("data_list", JsonArray())
                obj.addProperty("poster_layout", 0)
            }.also { obj ->
                it.add("data", obj)
            }

            Observable.just(it)
        }
    }

    override fun search(keyword: String, categoryId: String, posterLayout: Int, page: Int): Observable<JsonObject> {
        // An empty categoryId means the category is not yet known and must be looked up first.
        return if (categoryId.isEmpty()) {
            getCategories2(keyword)
                .subscribeOn(Schedulers.io())
                .flatMap { handleCategoriesResponse(keyword, page, it) }
        } else {
            val params = RequestParam.build()
                .apply { put("keyword", keyword) }
                .apply { put("num", "48") }
                .apply { put("page", page.toString()) }
                .apply { put("category_id", categoryId) }
                .apply { put("ver_search", "2") }
            // Category data holding only is_value true, which ends up as data_cate in the wrapped
            // result.
            JsonObject().also {
                it.addProperty("is_value", true)
            }.let {
                doSearch(it, posterLayout, params)
            }
        }
    }

    /**
     * The result is reshaped after observeOn(Schedulers.computation()), so wrapCategoryData runs
     * on that scheduler.
     */
    fun doSearch(cateData: JsonObject, posterLayout: Int, param: RequestParam) = createObservable(
        service = RetrofitFactory.create(Service::class.java, timeout = 1L),
        path = ApiEndpoint.SearchDoSearch.path,
        parameters = param
    ).observeOn(Schedulers.computation()).map { wrapCategoryData(cateData, posterLayout, it) }
}
