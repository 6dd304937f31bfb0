package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam

class TimeshiftUrlProvider : BaseRepository(), BaseApi {
    /**
     * Posts params to ceeshow/tstv-play-v2 and yields the JSON object response.
     */
    fun getTimeshiftUrl(params: RequestParam): ApiCall<JsonObject> =
        createObservable(service, "ceeshow/tstv-play-v2", params)
}
