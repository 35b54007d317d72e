/*
 * Passes each request on unchanged; on an IOException it records the request's path and query,
 * then rethrows so callers still see the failure.
 */
package app.network.interceptor

import crash.CrashProxy
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.URL

class CrashReportingInterceptor(
    private val crashProxy: CrashProxy
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            val url: URL = request.url.toUrl()
            // URL.file holds the path plus the query without the host, e.g. "/api/x?a=1".
            crashProxy.logFailedRequestPath(url.file)
            throw e
        }
    }
}
