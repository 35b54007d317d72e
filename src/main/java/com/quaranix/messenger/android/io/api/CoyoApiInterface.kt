package com.quaranix.messenger.android.io.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import model.SendChannelRead
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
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
}
