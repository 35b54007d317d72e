package com.quaranix.messenger.android.io.api

import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import model.SendChannelRead
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The app's REST API, relative to the backend's api base url.
 */
interface CoyoApiInterface {

    @POST("channels/{channelId}/read")
    fun sendChannelRead(
        @Path("channelId") channelId: String,
        @Body sendChannelRead: SendChannelRead
    ): Completable

    /** One channel of the signed-in user. */
    @GET("channels/{channelId}")
    fun getChannel(@Path("channelId") channelId: String): Single<Response<ChannelResponse>>

    /** Content type to the preview formats the backend renders it in. */
    @GET("preview-formats")
    fun getPreviewFormats(): Single<Map<String, @JvmSuppressWildcards List<String>>>

    /** Names of what the signed-in user may do, such as CREATE_TIMELINE_ITEM. */
    @GET("users/me/permissions")
    fun getPermissions(): Single<List<String>>

    /** The network's settings, by name. */
    @GET("settings")
    fun getSettings(): Single<Map<String, String>>

    /** The reactions that can be given to posts and comments. */
    @GET("reactions")
    fun getReactions(): Single<List<String>>

    /** Whether the backend is in maintenance mode. */
    @GET("maintenance")
    fun maintenanceStatus(): Observable<Response<MaintenanceResponse>>

    /** The network's own texts for the app's string keys, in the given language. */
    @GET("translations/{language}")
    fun getTranslations(@Path("language") language: String): Single<Map<String, String>>

    /** Registers this device for the push messages of the signed-in user. */
    @PUT("devices/{clientId}")
    fun registerDevice(
        @Path("clientId") clientId: String,
        @Body registerDeviceRequest: RegisterDeviceRequest
    ): Single<Unit>
}
