package unnamed

interface ChannelListApi : BreakPointApi, BaseApi {
    /**
     * The caller builds the request parameters as a single string.
     */
    fun getChannelList(params: String): ApiCall<tf2>
}
