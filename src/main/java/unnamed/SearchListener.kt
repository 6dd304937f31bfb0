/*
 * Callbacks a search view receives: search results with a cache flag and callback, history
 * deletion, three kinds of suggestion lists, and a hot key model.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.SearchResultModel
import vn.brivinia.mytvb2c.model.HotKeyHistoryModel
import vn.brivinia.mytvb2c.model.SearchSuggestionModel

interface SearchListener : BaseView<SearchView>{
    fun onSearch(categoryId: SearchResultModel?, isCache: Boolean, callback: SearchCallback)
    fun onDeleteHistories()
    fun onSuggestion(list: List<SearchSuggestionModel>)
    fun onAutoSuggestion(list: List<SearchSuggestionModel>)
    fun onGetSuggestionOfHashTag(list: List<SearchSuggestionModel>)
    fun onSearchHome(modelHotkey: HotKeyHistoryModel?)
}
