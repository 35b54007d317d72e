package com.quaranix.messenger.android.io.api

import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
import com.quaranix.messenger.android.io.model.receive.CsrfTokenResponse
import com.quaranix.messenger.android.io.model.receive.CurrentUserStateResponse
import com.quaranix.messenger.android.io.model.receive.SsoSettingsResponse
import com.quaranix.messenger.android.io.model.receive.TokenResponse
import com.quaranix.messenger.android.io.model.receive.VersionResponse
import com.quaranix.messenger.android.io.model.receive.WebLoginResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The backend's sign-in and session API, relative to the backend's api base url.
 */
interface OnboardApiInterface {

    /** The version the backend runs. */
    @GET("version")
    fun getVersion(): Single<VersionResponse>

    /** A new CSRF token for the current session. */
    @GET("csrf")
    fun getCsrfToken(): Call<CsrfTokenResponse>

    /** Which client types the backend's single sign-on calls back into. */
    @GET("authentication/sso-settings")
    suspend fun getSsoSettings(): Response<SsoSettingsResponse>

    /** The login methods the backend offers besides username and password. */
    @GET("authentication/providers")
    suspend fun authProviders(): Response<List<AuthProvider>>

    /** What the signed-in user has to do first, such as changing the password. */
    @GET("users/me")
    fun getCurrentUserState(): Call<CurrentUserStateResponse>

    /** Signs in with username and password; the session cookie comes with the response. */
    @FormUrlEncoded
    @POST("authentication/login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Single<Response<WebLoginResponse>>

    /** New tokens for a session that signed in with a bearer token. */
    @FormUrlEncoded
    @POST("authentication/token")
    fun refreshToken(@Field("refreshToken") refreshToken: String): Call<TokenResponse>

    /**
     * Replaces the signed-in user's password. backendUrl is the backend's api root; with a null
     * authorization the request goes without that header.
     */
    @PUT("{backendUrl}users/me/password")
    fun changePassword(
        @Path("backendUrl", encoded = true) backendUrl: String,
        @Header("Authorization") authorization: String?,
        @Body request: ChangePasswordRequest
    ): Single<Unit>
}
