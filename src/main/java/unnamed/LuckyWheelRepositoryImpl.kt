/*
 * Sends two lucky-wheel requests, a check and a mobile number update, to the addon server taken
 * from PluginServer. Each method reads that server and returns Resource.success(-1, "") when it is
 * empty. Otherwise it builds an ApiService through RetrofitFactory and hands the POST to
 * safeApiResult along with the same path and params. The two methods share no state.
 */
package unnamed

import android.text.TextUtils
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class LuckyWheelRepositoryImpl : BaseRepository(), LuckyWheelRepository {
    override suspend fun checkLuckyWheel(data: RequestParam): Resource<JsonObject> {
        val pluginServer = PluginServer
        // Without an addon server the request is skipped and code -1 is reported
        if (TextUtils.isEmpty(pluginServer.getAddonServer())) {
            return Resource.success(-1, "");
        }
        // Only this call passes a third argument, 3, to RetrofitFactory.create; submitPhoneNumber
        // builds its service with two arguments.
        val apiService = RetrofitFactory.create(
            ApiService::class.java,
            pluginServer.getAddonServer(),
            3,
            )
        return safeApiResult(
            call={
                apiService.postAsync(appendApiVersion("lucky/check"), data)
            },
            token = object : TypeToken<JsonObject>() {},
            path = "lucky/check",
            params = data
        )
    }

    override suspend fun submitPhoneNumber(data: RequestParam): Resource<JsonObject> {
        val pluginServer = PluginServer
        // Same empty-server guard as checkLuckyWheel, so no service is built and no request is
        // sent.
        if (TextUtils.isEmpty(pluginServer.getAddonServer())) {
            return Resource.success(-1, "");
        }
        val apiService = RetrofitFactory.create(
            ApiService::class.java,
            pluginServer.getAddonServer(),
            )
        return safeApiResult(
            call={
                apiService.postAsync(appendApiVersion("lucky/update-mobile"), data)
            },
            token = object : TypeToken<JsonObject>() {},
            path = "lucky/update-mobile",
            params = data
        )
    }
}
