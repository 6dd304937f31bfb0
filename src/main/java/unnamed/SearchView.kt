/*
 * Declares search operations: keyword and hashtag suggestions, paged tab search that reports
 * through a SearchCallback, search home loading, and history submit and delete.
 */
package unnamed

interface SearchView : Unsubscribable {
    fun autoGetSuggestion(keyword: String)
    fun getSuggestion(keyword: String)
    fun getSuggestionOfHashTag(keyword: String)
    fun search(
        keyword: String,
        tab: String,
        matchCate: Int,
        page: Int,
        callback: SearchCallback
    )

    fun getSearchHome()
    fun submitHistory(content: String)
    fun deleteHistory()
}
