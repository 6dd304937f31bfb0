/*
 * Builds content playback requests as RxJava chains of JSON calls, each starting from
 * createObservable on the shared service inherited from RepositoryImpl. Most play flows run a
 * detail or last-watched lookup first, then a play request, then a recommendation request. They
 * merge the results into one JsonObject whose data holds keys such as data_url, data_detail,
 * recommendations, model, is_auto_play and last_partition. Most steps check result with
 * isResponseCodeSuccess and, on failure, emit the response unchanged or rewrapped, so the caller
 * still gets one object. The companion builders do the merging and overwrite data and result on
 * the response they receive, while survey calls go to a separate server read from PluginServer.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.Function
import unnamed.Schedulers
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ContentPartitionModel

/**
 * Implements ContentApi on top of RepositoryImpl. Simple methods return createObservable directly,
 * while the public play methods hand off to the non-override helpers below, which are public but
 * act as the steps of those chains.
 */
class ContentApiRepository : RepositoryImpl(), ContentApi {
    override fun getVNPTQrCode(): Observable<JsonObject> {
        return createObservable(service, ApiEndpoint.VNPTPayQRCode.path, RequestParam.build())
    }

    /**
     * Looks up channel detail with the caller's params and goes on to the play request only when
     * the result succeeds, passing the detail's data object as the channel model.
     */
    override fun getTvodUrl(params: RequestParam, getSchedule: Boolean): Observable<JsonObject> {
        return createObservable(service, ApiEndpoint.ChannelDetail.path, params).subscribeOn(
            Schedulers.io(),
        ).flatMap { json: JsonObject ->
            if (json.getInt("result", -1).isResponseCodeSuccess()) {
                return@flatMap getTvodSchedule(
                    json["data"].asJsonObject,
                    params,
                    getSchedule,
                )
            }

            // On a failed detail lookup the detail response itself is the final value, so callers
            // must check result rather than expect the merged shape.
            return@flatMap Observable.just(json)
        }
    }

    /**
     * Second step of getTvodUrl: it requests play data and wraps it with the channel model via
     * attachModelToData. It fetches the schedule only when getSchedule is true and the play result
     * succeeded; otherwise the wrapped play response is the final value.
     */
    fun getTvodSchedule(
        channelModel: JsonObject,
        params: RequestParam,
        getSchedule: Boolean,
    ): Observable<JsonObject> {
        // Writes drm_level into the caller's params object itself, so the later schedule request,
        // which reuses the same params, sends it as well.
        params["drm_level"] = App.drmLevel
        return createObservable(service, ApiEndpoint.TvodPlay.path, params).observeOn(
            Schedulers.computation(),
        ).map { json: JsonObject ->
            attachModelToData(channelModel, json)
        }.flatMap { json: JsonObject ->
            val result = json.getInt("result", -1)
            if (!getSchedule || !result.isResponseCodeSuccess()) {
                return@flatMap Observable.just(json)
            }
            // After attachModelToData, data holds {data, model}, and that object is handed on so
            // the schedule can be added beside them. The empty object covers a null lookup.
            getTvodChannelSchedule(params, json.getJsonObj("data") ?: JsonObject())
        }
    }

    /**
     * Final TVOD step. The params must carry tvod_start_time, tvod_date and tvod_time_text,
     * because attachTvodSchedule copies them into the schedule's additional_data.
     */
    fun getTvodChannelSchedule(
        params: RequestParam,
        data: JsonObject,
    ): Observable<JsonObject> {
        return createObservable(service, ApiPaths.getChannelSchedulePath(), params).observeOn(
            Schedulers.computation(),
        ).map { json: JsonObject ->
            attachTvodSchedule(data, params, json)
        }
    }

    /**
     * Fetches clip detail by content_id, then updates the caller's item before choosing how the
     * partition is picked. The item is changed in place, so the caller sees the new title,
     * partition and contentSingle.
     */
    override fun getClipDetailAndPlay(
        item: ContentModel.Data,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        return createObservable(
            service,
            ApiPaths.getClipDetailPath(),
            RequestParam.build().apply { put("content_id", item.contentId) },
        ).subscribeOn(Schedulers.io()).flatMap { json: JsonObject ->
            if (json.getInt("result", -1).isResponseCodeSuccess()) {
                val contentName =
                    json.getJsonObj("data")?.getJsonObj("info_content")?.getString("CONTENT_NAME") ?: ""
                // Example: CONTENT_SINGLE "1" gives partition "1" and contentSingle 1. Any other
                // value or a missing field keeps the item's partition and sets contentSingle 2.
                val isSingle =
                    json.getJsonObj("data")?.getJsonObj("info_content")?.getString("CONTENT_SINGLE") == "1"
                item.contentTitle = contentName
                item.partition = if (!isSingle) item.partition else "1"
                item.contentSingle = if (isSingle) 1 else 2
                // The whole detail data object travels down the chain and ends up as data_detail
                // in the final response.
                return@flatMap getClipUrl(item, json.getJsonObj("data"), isAutoPlay)
            }

            // A failed detail result is emitted as is, and the item is left unchanged.
            Observable.just(json)
        }
    }

    /**
     * Chooses the partition source. With getLastWatchPartition set it uses the server's
     * last-watched value; otherwise it uses the item's own partition, which getClipDetailAndPlay
     * may already have set to "1".
     */
    override fun getClipUrl(
        item: ContentModel.Data,
        detail: JsonObject?,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        return if (item.getLastWatchPartition) {
            getClipUrlWithLastWatched(item, detail, isAutoPlay)
        } else {
            getClipUrlInternal2(item, detail, item.partition, isAutoPlay)
        }
    }

    /**
     * Asks for the last-watched partition and uses "1" whenever the request fails, the result is
     * not a success, data is missing or lastWatched is empty.
     */
    fun getClipUrlWithLastWatched(
        data: ContentModel.Data,
        detail: JsonObject?,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["content_id"] = data.contentId
        // A failed request is replaced by an empty JsonObject. Having no data key, it fails the
        // check below, so playback goes on with partition "1" instead of the stream ending in an
        // error.
        return createObservable(service, ApiEndpoint.ClipLastWatched.path, param)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(Function { Observable.just(JsonObject()) })
            .flatMap { json: JsonObject ->
                var lastPartition = "1"
                if (json.getInt("result", -1).isResponseCodeSuccess() && json.has("data")) {
                    // Example: data {"lastWatched":"4"} gives "4", while data {"lastWatched":""}
                    // gives "1".
                    lastPartition =
                        if (!TextUtils.isEmpty(json["data"].asJsonObject.getString("lastWatched"))) json["data"].asJsonObject.getString(
                            "lastWatched",
                        ) else "1"
                }
                getClipUrlInternal2(data, detail, lastPartition, isAutoPlay)
            }
    }

    /**
     * Requests the clip play URL for the chosen partition. Success goes on to recommendations.
     * Failure rebuilds data so the response still carries is_auto_play and last_partition, with
     * the server's own data, if any, moved under data_url.
     */
    fun getClipUrlInternal2(
        data: ContentModel.Data,
        detail: JsonObject?,
        lastPartition: String,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["type_id"] = data.typeId
        param["content_id"] = data.contentId
        param["partition"] = lastPartition
        param["recommendation"] = data.recommendation
        param["drm_level"] = App.drmLevel
        // module_service_id is sent only when it is non-null and non-empty.
        if (data.moduleServiceId?.isNotEmpty() == true) {
            param["module_service_id"] = data.moduleServiceId
        }

        return createObservable(service, ApiPaths.getClipPlayPath(), param).subscribeOn(
            Schedulers.io(),
        ).flatMap { json: JsonObject ->
            val result = json.getInt("result", -1)
            // The success branch requires data to be a JSON object, because it is read with
            // asJsonObject and passed on as the play data.
            if (result.isResponseCodeSuccess()) {
                val dataUrl = json["data"].asJsonObject
                return@flatMap getClipRecommendations2(
                    data,
                    dataUrl,
                    detail,
                    lastPartition,
                    isAutoPlay,
                )
            }

            val recommendationData = JsonObject()
            recommendationData.addProperty("is_auto_play", isAutoPlay)
            recommendationData.addProperty("last_partition", lastPartition)

            if (json.has("data")) {
                val dataUrl = json["data"].asJsonObject
                recommendationData.add("data_url", dataUrl)
            }
            // Replaces the original data key. On failure the response keeps the server's result
            // and carries neither recommendations nor data_detail.
            json.add("data", recommendationData)
            return@flatMap Observable.just(json)
        }
    }

    /**
     * Fetches the first page of ten recommendations for the played partition and merges them with
     * the play data and detail through buildClipRecommendationResponse.
     */
    fun getClipRecommendations2(
        data: ContentModel.Data,
        dataUrl: JsonObject,
        detail: JsonObject?,
        lastPartition: String,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["partition"] = lastPartition
        param["page"] = "1"
        param["num"] = "10"
        param["content_id"] = data.contentId
        param["type_id"] = data.typeId

        return createObservable(service, ApiEndpoint.ClipRecommendation.path, param).observeOn(
            Schedulers.computation(),
        ).map { json: JsonObject ->
            buildClipRecommendationResponse(
                dataUrl,
                detail,
                isAutoPlay,
                lastPartition,
                json,
            )
        }.onErrorResumeNext(Function {
            // Any error in the request or the merge becomes a success-shaped response with result
            // 0 and an empty recommendations array, so a recommendation failure does not block a
            // play URL that was already obtained.
            val result = JsonObject()
            val recommendationData = JsonObject()
            recommendationData.add(
                "recommendations",
                JsonArray(),
            )
            recommendationData.add("data_url", dataUrl)
            // detail is left out when null, matching buildClipRecommendationResponse.
            if (detail != null) {
                recommendationData.add("data_detail", detail)
            }
            recommendationData.addProperty("is_auto_play", isAutoPlay)
            recommendationData.addProperty("last_partition", lastPartition)
            result.addProperty("result", 0)
            result.add("data", recommendationData)
            Observable.just(result)
        })
    }

    /**
     * Movie counterpart of getClipDetailAndPlay. It is keyed by movie_id, reads MOVIE_NAME and
     * MOVIE_SINGLE from info_movie, and updates the item the same way before calling getMovieUrl2.
     */
    override fun getMovieDetailAndPlay(
        item: ContentModel.Data,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        return createObservable(service, ApiEndpoint.MovieDetail.path, RequestParam.build().apply { put("movie_id", item.contentId) })
            .subscribeOn(Schedulers.io())
            .flatMap { json: JsonObject ->
                if (json.getInt("result", -1).isResponseCodeSuccess()) {
                    val infoMovie = json.getJsonObj("data")?.getJsonObj("info_movie")
                    val movieName = infoMovie?.getString("MOVIE_NAME") ?: ""
                    val movieSingle = json.getJsonObj("data")?.getJsonObj("info_movie")
                    val isSingle = movieSingle?.getString("MOVIE_SINGLE") == "1"
                    item.contentTitle = movieName
                    item.partition = if (!isSingle) item.partition else "1"
                    item.contentSingle = if (isSingle) 1 else 2
                    // The detail data becomes data_detail further down, as in the clip chain.
                    return@flatMap getMovieUrl2(item, json.getJsonObj("data"), isAutoPlay)
                }

                Observable.just(json)
            }
    }

    /**
     * Returns the raw series partition response with no chaining and no scheduler set here.
     * getClipSeriesPartition does the same for clips.
     */
    override fun getMovieSeriesPartition(movieId: String): Observable<JsonObject> {
        val param = RequestParam.build()
        param["movie_id"] = movieId
        return createObservable(service, "movie/detail-series", param)
    }

    override fun getClipSeriesPartition(contentId: String): Observable<JsonObject> {
        val param = RequestParam.build()
        param["content_id"] = contentId
        return createObservable(service, "clip/detail-series", param)
    }

    /**
     * Movie version of the last-watched lookup. It uses the same fallback to "1" on error, failed
     * result, missing data or empty lastWatched.
     */
    fun getMovieUrlInternalV22(
        data: ContentModel.Data,
        detail: JsonObject?,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["movie_id"] = data.contentId

        // Errors become an empty object, so this lookup never ends the stream with an error.
        return createObservable(service, ApiEndpoint.MovieLastWatched.path, param).subscribeOn(
            Schedulers.io(),
        ).onErrorResumeNext(Function { Observable.just(JsonObject()) }).flatMap { json: JsonObject ->
            var lastPartition = "1"
            if (json.getInt("result", -1).isResponseCodeSuccess() && json.has("data")) {
                lastPartition =
                    if (!TextUtils.isEmpty(json["data"].asJsonObject.getString("lastWatched"))) json["data"].asJsonObject.getString(
                        "lastWatched",
                    ) else "1"
            }
            getMovieUrlInternal(data, detail, lastPartition, isAutoPlay)
        }
    }

    /**
     * Same choice as getClipUrl: the server's last-watched partition when getLastWatchPartition is
     * set, otherwise the item's partition.
     */
    fun getMovieUrl2(
        data: ContentModel.Data,
        detail: JsonObject?,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        if (data.getLastWatchPartition) {
            return getMovieUrlInternalV22(data, detail, isAutoPlay)
        }

        return getMovieUrlInternal(data, detail, data.partition, isAutoPlay)
    }

    /**
     * Requests the movie play URL for partition. Success goes on to recommendations, and failure
     * is reshaped much like the clip path.
     */
    fun getMovieUrlInternal(
        data: ContentModel.Data,
        detail: JsonObject?,
        partition: String,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["movie_id"] = data.contentId
        param["partition"] = partition
        param["type_id"] = data.typeId
        param["recommendation"] = data.recommendation
        param["drm_level"] = App.drmLevel
        if (data.moduleServiceId?.isNotEmpty() == true) {
            param["module_service_id"] = data.moduleServiceId
        }

        return createObservable(service, ApiPaths.getMoviePlayPath(), param).subscribeOn(
            Schedulers.io(),
        ).flatMap { json: JsonObject ->
            if (json.getInt("result", -1).isResponseCodeSuccess()) {
                // As in the clip chain, a successful play response must carry data as a JSON
                // object.
                val dataUrl = json["data"].asJsonObject
                return@flatMap getMovieRecommendationsV22(
                    data,
                    dataUrl,
                    detail,
                    partition,
                    isAutoPlay,
                )
            }

            val recommendationData = JsonObject()
            // Unlike the clip path, detail is added even when null, and Gson stores that as
            // JsonNull, so data_detail is always present here.
            recommendationData.add("data_detail", detail)
            recommendationData.addProperty("is_auto_play", isAutoPlay)
            recommendationData.addProperty("last_partition", partition)

            if (json.has("data")) {
                val dataUrl = json["data"].asJsonObject
                recommendationData.add("data_url", dataUrl)
            }
            json.add("data", recommendationData)
            return@flatMap Observable.just(json)
        }
    }

    /**
     * Movie recommendation step, asking for page 1 with ten items for the played partition.
     */
    fun getMovieRecommendationsV22(
        data: ContentModel.Data,
        dataUrl: JsonObject,
        detail: JsonObject?,
        lastPartition: String,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["movie_id"] = data.contentId
        param["type_id"] = data.typeId
        param["partition"] = lastPartition
        param["page"] = "1"
        param["num"] = "10"
        return createObservable(service, ApiEndpoint.MovieRecommendation.path, param).observeOn(
            Schedulers.computation(),
        ).map { json: JsonObject ->
            buildMovieRecommendationBody(
                dataUrl,
                detail,
                isAutoPlay,
                lastPartition,
                json,
            )
        }
            .onErrorResumeNext(Function {
                // An error in the request or the merge yields result 0 with an empty
                // recommendations array, keeping the play URL usable. data_detail is always
                // written, even when null.
                val result = JsonObject()
                val recommendationData = JsonObject()
                recommendationData.add(
                    "recommendations",
                    JsonArray(),
                )
                recommendationData.add("data_url", dataUrl)
                recommendationData.add("data_detail", detail)
                recommendationData.addProperty("is_auto_play", isAutoPlay)
                recommendationData.addProperty("last_partition", lastPartition)
                result.addProperty("result", 0)
                result.add("data", recommendationData)
                Observable.just(result)
            })
    }

    /**
     * Requests music playback by video_id with a fixed service_id, then on success fetches
     * recommendations. buildRecommendationsBody places the play data under data_url, and a failed
     * play result is emitted unchanged.
     */
    override fun getMusicUrl(item: ContentModel.Data): Observable<JsonObject> {
        return createObservable(
            service,
            ApiEndpoint.MusicPlay.path,
            RequestParam.build().apply {
                put("video_id", item.contentId)
                put("service_id", "255")
                put("type_id", item.typeId)
                put("recommendation", item.recommendation)
                put("drm_level", App.drmLevel)
                if (item.moduleServiceId?.isNotEmpty() == true) {
                    put("module_service_id", item.moduleServiceId)
                }
            },
        ).subscribeOn(Schedulers.io()).flatMap { json: JsonObject ->
            if (json.getInt("result", -1).isResponseCodeSuccess()) {
                // A null data lookup becomes an empty object, so the chain still continues to
                // recommendations.
                return@flatMap getMusicRecommendation2(
                    item,
                    json.getJsonObj("data") ?: JsonObject(),
                )
            }
            Observable.just(json)
        }
    }

    /**
     * Music recommendation step. It has no error fallback, so a failed request ends the stream
     * with an error.
     */
    fun getMusicRecommendation2(
        data: ContentModel.Data,
        detail: JsonObject,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["content_id"] = data.contentId
        param["type_id"] = data.typeId
        return createObservable(service, "music/recommended", param).observeOn(
            Schedulers.computation(),
        ).map { json: JsonObject ->
            buildRecommendationsBody(detail, json)
        }
    }

    /**
     * Plays a clip from a list the caller already holds. The given recommendations are serialized
     * with Gson and placed beside the URL, so no recommendation request is made and result is not
     * checked.
     */
    override fun getPlayListClipUrl(
        item: ContentModel.Data,
        recommendations: List<ContentModel.Data>,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["type_id"] = item.typeId
        param["content_id"] = item.contentId
        param["partition"] = item.partition
        param["recommendation"] = item.recommendation
        return createObservable(service, ApiPaths.getClipPlayPath(), param).subscribeOn(
            Schedulers.io(),
        ).flatMap { json: JsonObject ->
            val data = JsonObject()
            val url = json["data"].asJsonObject
            data.add("data_url", url)
            // The TypeToken carries the element type, so each ContentModel.Data is serialized into
            // an element of a JSON array.
            val recommendationArr = Gson().toJsonTree(recommendations, object : TypeToken<List<ContentModel.Data>>() {}.type)
            data.add("recommendations", recommendationArr.asJsonArray)
            json.add("data", data)
            Observable.just(json)
        }
    }

    /**
     * Music version of the playlist call. It sends only video_id and the fixed service_id, without
     * type_id, recommendation or drm_level.
     */
    override fun getPlayListMusicUrl(
        item: ContentModel.Data,
        recommendations: List<ContentModel.Data>,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["video_id"] = item.contentId
        param["service_id"] = "255"
        return createObservable(service, ApiEndpoint.MusicPlay.path, param).subscribeOn(
            Schedulers.io(),
        ).flatMap { json: JsonObject ->
            val data = JsonObject()
            val url = json["data"].asJsonObject
            data.add("data_url", url)
            val recommendationArr = Gson().toJsonTree(recommendations, object : TypeToken<List<ContentModel.Data>>() {}.type)
            data.add("recommendations", recommendationArr.asJsonArray)
            json.add("data", data)
            Observable.just(json)
        }
    }

    /**
     * vodType "1" selects the live endpoint and enables the channel check below. Any other value
     * uses the vod endpoint and always returns its data wrapped as data_url.
     */
    override fun getEventLink(vodType: String, contentId: String): Observable<JsonObject> {
        val endPoint = if (vodType == "1") "ceeshow/live-play-v3" else "ceeshow/vod-play-v2"
        val param = RequestParam.build()
        param["content_id"] = contentId
        return createObservable(service, endPoint, param).subscribeOn(Schedulers.io()).flatMap { json: JsonObject ->
            if (vodType == "1") {
                val result = json.getInt("result", -1)
                if (result.isResponseCodeSuccess()) {
                    // Example: live data {"play_type":2,"play_channel_id":"12"} leads to a channel
                    // detail lookup for "12". play_type 1, a missing play_type or an empty channel
                    // id falls through to the plain wrapping below.
                    val playType = json.getJsonObj("data")?.getInt("play_type") ?: -1
                    // 2, 3 is channel play type
                    if (playType == 2 || playType == 3) {
                        val playChannelId = json.getJsonObj("data")?.getString("play_channel_id") ?: ""
                        if (!playChannelId.isEmpty()) {
                            return@flatMap getChannelDetailForEvent2(
                                json.getJsonObj("data")!!,
                                playChannelId,
                            )
                        }
                    }
                }
            }

            // Also reached when result failed. If data is absent, Gson stores JsonNull under
            // data_url.
            val data = JsonObject()
            data.add("data_url", json.getJsonObj("data"))
            json.add("data", data)
            Observable.just(json)
        }
    }

    /**
     * Survey calls use the interactive server from PluginServer, and when it is empty they return
     * {"result":-1} at once without any request. A new ApiService is created for that host on each
     * call, and the request goes through the path without re-authentication.
     */
    override fun submitSurvey(answer: String): Observable<JsonObject> {
        val pluginServer = PluginServer

        if (TextUtils.isEmpty(pluginServer.interactiveServer)) {
            val noResult = JsonObject()
            noResult.addProperty("result", -1)
            return Observable.just(noResult)
        }

        val service = ApiClientFactory.create(
            ApiService::class.java,
            pluginServer.interactiveServer,
        )

        val endPoint = appendApiVersion("interactive/survey-response")
        val param = RequestParam.build()
        param["interactive_platform"] = "ANDROID_TV"
        param["answer_data"] = answer

        return createObservableWithoutReAuthenticate(service, endPoint, param)
    }

    /**
     * Same guard and per-call service as submitSurvey, here listing surveys by survey id and
     * config id.
     */
    override fun getSurvey(surveyId: String, configId: String): Observable<JsonObject> {
        val pluginServer = PluginServer

        if (TextUtils.isEmpty(pluginServer.interactiveServer)) {
            val noResult = JsonObject()
            noResult.addProperty("result", -1)
            return Observable.just(noResult)
        }

        val service = ApiClientFactory.create(
            ApiService::class.java,
            pluginServer.interactiveServer,
        )

        val endPoint = appendApiVersion("interactive/survey-list")
        val param = RequestParam.build().apply {
            put("survey_id", surveyId)
            put("interactive_config_id", configId)
        }

        return createObservableWithoutReAuthenticate(service, endPoint, param)
    }

    /**
     * Same guard and per-call service, fetching one survey by id.
     */
    override fun getSurveyLinkable(surveyId: String): Observable<JsonObject> {
        val pluginServer = PluginServer

        if (TextUtils.isEmpty(pluginServer.interactiveServer)) {
            val noResult = JsonObject()
            noResult.addProperty("result", -1)
            return Observable.just(noResult)
        }

        val service = ApiClientFactory.create(
            ApiService::class.java,
            pluginServer.interactiveServer,
        )

        val endPoint = appendApiVersion("interactive/survey-detail")
        val param = RequestParam.build().apply { put("survey_id", surveyId) }
        return createObservableWithoutReAuthenticate(service, endPoint, param)
    }

    override fun checkPromotion(advertiseId: String, promotionId: String): Observable<JsonObject> {
        val param = RequestParam.build().apply {
            put("advertise_id", advertiseId)
            put("promotion_id", promotionId)
        }
        return createObservable(service, "promotion/check", param)
    }

    /**
     * Uses its own ApiService built from the base API URL with an extra 2L argument, rather than
     * the shared service.
     */
    override fun getAdExistApp(): Observable<JsonObject> {
        val service = ApiClientFactory.create(
            ApiService::class.java,
            ApiUrlConfig.baseApiUrl,
            2L,
        )
        val path = "admedia/get-advertise-tvc"
        val param = RequestParam.build().apply { put("ad_screen", "4") }
        return createObservable(service, path, param)
    }

    override fun cancelPromotion(promotionId: String): Observable<JsonObject> {
        val path = "promotion/cancel"
        val param = RequestParam.build().apply { put("promotion_id", promotionId) }
        return createObservable(service, path, param)
    }

    override fun updateContractToTrial(): Observable<JsonObject> {
        val endPoint = ApiEndpoint.UpdateContractToTrial
        return createObservable(service, endPoint.path, RequestParam.build())
    }

    override fun updateUserPrePaidToPostPaid(): Observable<JsonObject> {
        val endPoint = ApiEndpoint.UpdateUserToPostPaid
        return createObservable(service, endPoint.path, RequestParam.build())
    }

    /**
     * Looks up channel detail, then picks the play path from the model's hbo flag. Example:
     * {"hbo":1} uses HBOChannelUrl; any other value or a missing flag uses the regular channel
     * play path.
     */
    override fun getChannelUrl(channelId: String): Observable<JsonObject> {
        val path = ApiEndpoint.ChannelDetail.path
        val param = RequestParam.build().apply { put("channel_id", channelId) }
        return createObservable(service, path, param).subscribeOn(Schedulers.io()).flatMap { json: JsonObject ->
            if (json.getInt("result", -1).isResponseCodeSuccess()) {
                val channelModel = json["data"].asJsonObject
                val isHbo = channelModel.getInt("hbo", 0) == 1
                if (isHbo) {
                    return@flatMap getChannelUrlInternal(
                        channelModel,
                        ApiEndpoint.HBOChannelUrl.path,
                    )
                } else {
                    return@flatMap getChannelUrlInternal(channelModel, ApiPaths.getChannelPlayPath())
                }
            }

            Observable.just(json)
        }
    }

    /**
     * Skips the flag check and always uses HBOChannelUrl after a successful detail lookup.
     */
    override fun getHBOChannelUrl(channelId: String): Observable<JsonObject> {
        val path = ApiEndpoint.ChannelDetail.path
        val param = RequestParam.build().apply { put("channel_id", channelId) }
        return createObservable(service, path, param).subscribeOn(Schedulers.io()).flatMap { json: JsonObject ->
            if (json.getInt("result", -1).isResponseCodeSuccess()) {
                return@flatMap getChannelUrlInternal(
                    json["data"].asJsonObject,
                    ApiEndpoint.HBOChannelUrl.path,
                )
            }

            Observable.just(json)
        }
    }

    /**
     * Builds the play request from the detail model. channel_id, mf_code and hd must be present as
     * primitives, since each is read with asString, and attachChannelModel then wraps the play
     * response with the model.
     */
    fun getChannelUrlInternal(channelModel: JsonObject, path: String): Observable<JsonObject> {
        val param = RequestParam.build()
        param["channel_id"] = channelModel["channel_id"].asString
        param["mf_code"] = channelModel["mf_code"].asString
        param["hd"] = channelModel["hd"].asString
        param["drm_level"] = App.drmLevel
        return createObservable(service, path, param).observeOn(
            Schedulers.computation(),
        ).map { json: JsonObject ->
            attachChannelModel(channelModel, json)
        }
    }

    /**
     * Used by getEventLink. On success data becomes {data_url: event data, channel_model: channel
     * detail}. On failure the channel detail response is emitted as is, and the event data is not
     * included.
     */
    fun getChannelDetailForEvent2(
        dataUrl: JsonObject,
        channelId: String,
    ): Observable<JsonObject> {
        val path = ApiEndpoint.ChannelDetail.path
        val param = RequestParam.build().apply { put("channel_id", channelId) }
        return createObservable(service, path, param).subscribeOn(Schedulers.io()).flatMap { json: JsonObject ->
            if (json.getInt("result", -1).isResponseCodeSuccess()) {
                val data = JsonObject()
                data.add("data_url", dataUrl)
                data.add("channel_model", json.getJsonObj("data"))
                json.add("data", data)
                return@flatMap Observable.just(json)
            }
            Observable.just(json)
        }
    }

    /**
     * Goes through the path without re-authentication, as do clearRedisRecommend and submitVpoint.
     */
    override fun getRecommendLauncher(): Observable<JsonObject> {
        val path = "launcher/list-v2"
        val param = RequestParam.build()
        return createObservableWithoutReAuthenticate(service, path, param)
    }

    /**
     * Picks the partition for the movie chain that takes plain string arguments. An empty
     * partition on a series triggers the last-watched lookup; otherwise a single movie plays "1"
     * and a series plays the given partition.
     */
    override fun getHBOMovieUrl(
        movieId: String,
        movieName: String,
        typeId: String,
        partition: String,
        isSingle: Boolean,
        isRecommendation: String,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        // Example: partition "" with isSingle false leads to the lookup; partition "" with
        // isSingle true skips it and plays "1".
        if (TextUtils.isEmpty(partition) && !isSingle) {
            return getHboMovieUrlWithLastWatched(
                movieId,
                movieName,
                typeId,
                isRecommendation,
                isAutoPlay,
            )
        }

        val hboPartition: String
        hboPartition = if (isSingle) "1" else partition
        return getHboMovieUrlInternal(
            movieId,
            movieName,
            typeId,
            hboPartition,
            isSingle,
            isRecommendation,
            isAutoPlay,
        )
    }

    /**
     * Uses "1" like the other lookups, but has no error handler, so a failed request ends the
     * stream with an error. isSingle is passed as false because only series reach this method.
     */
    fun getHboMovieUrlWithLastWatched(
        movieId: String,
        movieName: String,
        typeId: String,
        isRecommendation: String,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        val path = ApiEndpoint.HBOMovieLastWatched.path
        val param = RequestParam.build().apply { put("movie_id", movieId) }
        return createObservable(service, path, param).subscribeOn(Schedulers.io()).flatMap { json: JsonObject ->
            var lastPartition = "1"
            if (json.getInt("result", -1).isResponseCodeSuccess() && json.has("data")) {
                lastPartition =
                    if (!TextUtils.isEmpty(json["data"].asJsonObject.getString("lastWatched"))) json["data"].asJsonObject.getString(
                        "lastWatched",
                    ) else "1"
            }
            getHboMovieUrlInternal(
                movieId,
                movieName,
                typeId,
                lastPartition,
                false,
                isRecommendation,
                isAutoPlay,
            )
        }
    }

    /**
     * Sends the play request with a fixed ver_menu. On failure data becomes {model, data}, holding
     * the request values in model and the server data under data rather than data_url, which
     * differs from the clip and movie chains.
     */
    fun getHboMovieUrlInternal(
        movieId: String,
        movieName: String,
        typeId: String,
        partition: String,
        isSingle: Boolean,
        isRecommendation: String,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["movie_id"] = movieId
        param["partition"] = partition
        param["type_id"] = typeId
        param["recommendation"] = isRecommendation
        param["ver_menu"] = "4"
        param["drm_level"] = App.drmLevel
        return createObservable(service, ApiEndpoint.HBOMoviePlay.path, param).subscribeOn(
            Schedulers.io(),
        ).flatMap { json: JsonObject ->
            if (json.getInt("result", -1).isResponseCodeSuccess()) {
                val dataUrl = json["data"].asJsonObject
                return@flatMap getHboMovieRecommendations(
                    movieId,
                    movieName,
                    typeId,
                    partition,
                    isSingle,
                    isRecommendation,
                    dataUrl,
                    isAutoPlay,
                )
            }

            val model = JsonObject()
            model.addProperty("movie_id", movieId)
            model.addProperty("type_id", typeId)
            model.addProperty("movie_name", movieName)
            model.addProperty("partition", partition)
            model.addProperty("recommendation", isRecommendation)
            model.addProperty("is_single", isSingle)
            model.addProperty("is_auto_play", isAutoPlay)
            val recommendationData = JsonObject()
            recommendationData.add("model", model)

            if (json.has("data")) {
                val dataUrl = json["data"].asJsonObject
                recommendationData.add("data", dataUrl)
            }
            json.add("data", recommendationData)
            return@flatMap Observable.just(json)
        }
    }

    /**
     * Recommendation step for the movie chain that takes plain string arguments. It has no error
     * fallback, so a failed request ends the stream with an error.
     */
    fun getHboMovieRecommendations(
        movieId: String,
        movieName: String,
        typeId: String,
        partition: String,
        isSingle: Boolean,
        isRecommendation: String,
        dataUrl: JsonObject,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param["movie_id"] = movieId
        param["type_id"] = typeId
        // Example: a single movie plays partition "1" but asks for recommendations for partition
        // "0". The model still records "1".
        param["partition"] = if (isSingle) "0" else partition
        param["page"] = "1"
        param["num"] = "10"
        return createObservable(service, ApiEndpoint.HBOMovieRecommend.path, param).observeOn(
            Schedulers.computation(),
        ).map { json: JsonObject ->
            buildHboMovieRecommendationBody(
                movieId,
                typeId,
                movieName,
                partition,
                isRecommendation,
                isSingle,
                isAutoPlay,
                dataUrl,
                json,
            )
        }
    }

    override fun clearRedisRecommend(channelId: String): Observable<JsonObject> {
        val path = ApiEndpoint.ChannelClearRedisRecommend.path
        val param = RequestParam.build().apply { put("channel_id", channelId) }
        return createObservableWithoutReAuthenticate(service, path, param)
    }

    /**
     * Reads the movie name and the single flag from the detail, then continues with getHBOMovieUrl
     * using the caller's own partition argument.
     */
    override fun getHBOMovieDetailAndPlay(
        movieId: String,
        typeId: String,
        partition: String,
        isRecommendation: String,
        isAutoPlay: Boolean,
    ): Observable<JsonObject> {
        return createObservable(
            service,
            ApiEndpoint.HBOMovieDetail.path,
            RequestParam.build().apply { put("movie_id", movieId) },
        ).subscribeOn(Schedulers.io()).flatMap { json: JsonObject ->
            if (json.getInt("result", -1).isResponseCodeSuccess()) {
                val infoMovie = json.getJsonObj("data")?.getJsonObj("info_movie")
                val movieName = infoMovie?.getString("MOVIE_NAME") ?: ""
                val movieSingle = json.getJsonObj("data")?.getJsonObj("info_movie")?.getString("MOVIE_SINGLE")
                // Only the exact string "1" counts as single, so a missing MOVIE_SINGLE means a
                // series.
                val isSingle = ("1" == movieSingle)
                var partitionJsonArr: JsonArray? = json.getJsonObj("data")?.getJsonArr("partition_list")

                if (partitionJsonArr == null) {
                    partitionJsonArr = JsonArray()
                }
                val partitions = ArrayList<ContentPartitionModel>()
                if (partitionJsonArr.size() != 0) {
                    val type = object : TypeToken<ArrayList<ContentPartitionModel>>() {}.type
                    partitions.addAll(Gson().fromJson<ArrayList<ContentPartitionModel>>(partitionJsonArr, type))
                }

                return@flatMap getHBOMovieUrl(
                    movieId,
                    movieName,
                    typeId,
                    partition,
                    isSingle,
                    isRecommendation,
                    isAutoPlay,
                )
            }

            Observable.just(json)
        }
    }

    override fun submitVpoint(
        name: String,
        point: String,
        type: String,
        id: String,
    ): Observable<JsonObject> {
        val path = "vpoint/add-interactive"
        val param = RequestParam.build().apply {
            put("vpoint_name", name)
            put("vpoint_point", point)
            put("vpoint_type", type)
            put("vpoint_id", id)
        }
        return createObservableWithoutReAuthenticate(service, path, param)
    }

    /**
     * Merge helpers that run inside map steps. Each writes result 0, replaces data on the response
     * it is given and returns that same object.
     */
    companion object {
        /**
         * Takes the array from data.data of the recommendation response, e.g.
         * {"data":{"data":[...]}}. A null lookup is stored by Gson as JsonNull under
         * recommendations.
         */
        fun buildRecommendationsBody(
            dataUrl: JsonObject,
            json: JsonObject,
        ): JsonObject {
            val recommendationArr = json.getJsonObj("data")?.getJsonArr("data")

            val data = JsonObject()
            data.add("recommendations", recommendationArr)
            data.add("data_url", dataUrl)
            json.addProperty("result", 0)
            json.add("data", data)
            return json
        }

        /**
         * Uses the same data.data layout as the music builder and adds data_detail, is_auto_play
         * and last_partition.
         */
        fun buildMovieRecommendationBody(
            dataUrl: JsonObject,
            detail: JsonObject?,
            isAutoPlay: Boolean,
            lastPartition: String,
            json: JsonObject,
        ): JsonObject {
            val recommendationArr = json.getJsonObj("data")?.getJsonArr("data")

            val data = JsonObject()
            data.add("recommendations", recommendationArr)
            data.add("data_url", dataUrl)
            data.add("data_detail", detail)
            data.addProperty("is_auto_play", isAutoPlay)
            data.addProperty("last_partition", lastPartition)
            json.addProperty("result", 0)
            json.add("data", data)

            return json
        }

        /**
         * Reads the array directly under data, e.g. {"data":[...]}. It keeps the play data under
         * data and the request values under model, the same layout as the failure branch of the
         * play step that calls it.
         */
        fun buildHboMovieRecommendationBody(
            movieId: String,
            typeId: String,
            movieName: String,
            partition: String,
            isRecommendation: String,
            isSingle: Boolean,
            isAutoPlay: Boolean,
            dataUrl: JsonObject,
            json: JsonObject,
        ): JsonObject {
            val model = JsonObject()
            model.addProperty("movie_id", movieId)
            model.addProperty("type_id", typeId)
            model.addProperty("movie_name", movieName)
            model.addProperty("partition", partition)
            model.addProperty("recommendation", isRecommendation)
            model.addProperty("is_single", isSingle)
            model.addProperty("is_auto_play", isAutoPlay)

            val recommendationArr = json.getJsonArr("data")

            val data = JsonObject()
            data.add("recommendations", recommendationArr)
            data.add("data", dataUrl)
            data.add("model", model)
            json.addProperty("result", 0)
            json.add("data", data)
            return json
        }

        /**
         * Also reads the array directly under data, and data_detail is omitted when detail is
         * null.
         */
        fun buildClipRecommendationResponse(
            dataUrl: JsonObject,
            detail: JsonObject?,
            isAutoPlay: Boolean,
            lastPartition: String,
            json: JsonObject,
        ): JsonObject {
            val recommendationArr = json.getJsonArr("data")

            val data = JsonObject()
            data.add("recommendations", recommendationArr)
            data.add("data_url", dataUrl)
            if (detail != null) data.add("data_detail", detail)
            data.addProperty("is_auto_play", isAutoPlay)
            data.addProperty("last_partition", lastPartition)
            json.addProperty("result", 0)
            json.add("data", data)
            return json
        }

        /**
         * Whatever the result, the response's data is replaced by the passed object, so the
         * schedule response's own data survives only on success, as schedule. Example: success
         * with data S gives data {data, model, schedule: S plus additional_data}, while failure
         * gives data {data, model}.
         */
        fun attachTvodSchedule(
            data: JsonObject,
            params: RequestParam,
            json: JsonObject,
        ): JsonObject {
            if (json.getInt("result", -1).isResponseCodeSuccess()) {
                val schedule = json.getJsonObj("data")
                if (schedule != null) {
                    val additionalData = JsonObject()
                    // These values come from the caller's request params, not from the schedule
                    // response.
                    additionalData.addProperty("tvod_start_time", params["tvod_start_time"])
                    additionalData.addProperty("tvod_date", params["tvod_date"])
                    additionalData.addProperty("tvod_time_text", params["tvod_time_text"])
                    schedule.add("additional_data", additionalData)
                    data.add("schedule", schedule)
                }
            }
            json.add("data", data)
            return json
        }

        /**
         * Nests the play response's data under data and the channel model under model. A missing
         * data key leaves only model.
         */
        fun attachModelToData(
            channelModel: JsonObject,
            json: JsonObject,
        ): JsonObject {
            val data = JsonObject()
            if (json.has("data")) data.add("data", json["data"].asJsonObject)
            data.add("model", channelModel)
            json.add("data", data)
            return json
        }

        /**
         * Same shape as attachModelToData, used for live channel URLs.
         */
        fun attachChannelModel(
            channelModel: JsonObject,
            json: JsonObject,
        ): JsonObject {
            val data = JsonObject()
            if (json.has("data")) data.add("data", json["data"].asJsonObject)
            data.add("model", channelModel)
            json.add("data", data)
            return json
        }
    }
}
