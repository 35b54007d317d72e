package com.quaranix.messenger.android.io.api

import ag.Contact
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.FileUploadResponse
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import model.SendChannelRead
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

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

    /** Ends the push messages to this device; sent when the user logs out. */
    @DELETE("devices/{clientId}")
    fun unregisterDevice(@Path("clientId") clientId: String): Single<Unit>

    /** The users the signed-in user can write to. */
    @GET("users/contacts")
    fun getContacts(): Single<List<Contact>>

    /** Replaces the signed-in user's password. */
    @FormUrlEncoded
    @PUT("users/me/password")
    fun changePassword(@Field("password") password: String): Completable

    /** The messages of all the user's channels that the backend stored after the given time, oldest first. */
    @GET("messages")
    fun getMessagesSince(@Query("since") since: Long): Single<List<MessageResponse>>

    /** Stores one file for later use in a message. */
    @Multipart
    @POST("files")
    fun uploadFile(@Part file: MultipartBody.Part): Single<FileUploadResponse>

    /** Marks the start of a usage session of the app, at the given time in milliseconds. */
    @POST("time-tracking/{sessionId}/start")
    fun startTimeTracking(
        @Path("sessionId") sessionId: String,
        @Query("timestamp") timestamp: Long
    ): Completable

    /** Marks the end of a usage session of the app, at the given time in milliseconds. */
    @POST("time-tracking/{sessionId}/stop")
    fun stopTimeTracking(
        @Path("sessionId") sessionId: String,
        @Query("timestamp") timestamp: Long
    ): Completable
}
