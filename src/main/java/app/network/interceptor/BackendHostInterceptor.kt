package app.network.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import storage.SharedPrefsStorage
import java.io.IOException

/**
 * Sends every API request to the backend stored in the settings at the moment of the call, so a
 * backend chosen after start-up is used without building the API client again. The stored host
 * may carry a port ("host:8443").
 */
class BackendHostInterceptor(
    private val sharedPrefsStorage: SharedPrefsStorage
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val host = sharedPrefsStorage.backendHost
        if (host.isEmpty()) {
            throw IOException("No backend chosen yet")
        }
        val backend = "https://$host/".toHttpUrl()
        val request = chain.request()
        val url = request.url.newBuilder()
            .scheme(backend.scheme)
            .host(backend.host)
            .port(backend.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
