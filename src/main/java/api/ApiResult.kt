package api

import retrofit2.Response

/**
 * A backend answer kept whole: the raw HTTP response (status, headers) and its parsed body, null when it had
 * none or failed.
 */
class ApiResult<T>(val rawResponse: okhttp3.Response, val body: T?) {
    constructor(response: Response<T>) : this(response.raw(), response.body())
}
