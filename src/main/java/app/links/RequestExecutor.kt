package app.links

import okhttp3.OkHttpClient

/**
 * Runs the app's own http requests on the shared client, with its interceptors.
 */
class RequestExecutor(
    val httpClient: OkHttpClient
)
