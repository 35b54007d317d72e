package com.quaranix.messenger.android.io.api

import com.quaranix.messenger.android.io.model.receive.CsrfTokenResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * The backend's sign-in and session API, relative to the backend's api base url.
 */
interface OnboardApiInterface {

    /** A new CSRF token for the current session. */
    @GET("csrf")
    fun getCsrfToken(): Call<CsrfTokenResponse>
}
