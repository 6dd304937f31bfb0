package unnamed

interface SearchApi : BaseApi {
    fun getHotKeyAndHistory(): bu2<tf2>
    /**
     * Results are paged by page and limit.
     */
    fun search(query: String, type: String, page: Int, limit: Int): bu2<tf2>
    fun getSuggestion(query: String): bu2<tf2>
    fun submitHistories(query: String): bu2<tf2>
    fun deleteHistory(): bu2<tf2>
}
