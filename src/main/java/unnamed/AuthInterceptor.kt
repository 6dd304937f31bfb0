/*
 * Adds a bearer Authorization header built from the constructor token to each request in the
 * OkHttp chain, then forwards it.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val token: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()
            .addHeader("Authorization", "Bearer $token")

        // addHeader appends, so any Authorization header already on the request stays too.
        val request = requestBuilder.build()
        val response = chain.proceed(request)
        return response
    }

}
