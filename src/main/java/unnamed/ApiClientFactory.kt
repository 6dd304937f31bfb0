/*
 * Builds Retrofit service implementations for a given interface, each backed by its own new
 * OkHttpClient from buildHttpClient. create registers a Gson converter for JSON bodies, and
 * createV2 registers a scalars converter for plain string and primitive bodies. Both return
 * RxJava2 types, so callers pick the variant by the body format their interface declares.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClientFactory {
    //region Client builder
    fun buildHttpClient(timeout: Long, token: String): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.readTimeout(timeout, TimeUnit.SECONDS)
        clientBuilder.connectTimeout(timeout, TimeUnit.SECONDS)
        if (token.isNotEmpty()) {
            clientBuilder.addInterceptor(AuthInterceptor(token))
        }
        // The logger is created but never added to the client
        HttpLoggingInterceptor()
        return clientBuilder.build()
    }
    //endregion

    fun <T> create(
        classType: Class<T>,
        baseUrl: String = EnvironmentHolder.baseApiUrl,
        timeout: Long = 10,
        token: String = ""
    ): T {
        // Retrofit requires baseUrl to end with "/", otherwise build throws
        // IllegalArgumentException.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(buildHttpClient(timeout, token))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(classType)
    }

    fun <T> createV2(
        classType: Class<T>,
        baseUrl: String = EnvironmentHolder.baseApiUrl,
        timeout: Long = 10,
        token: String = ""
    ): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(buildHttpClient(timeout, token))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(classType)
    }
}
