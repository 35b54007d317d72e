package com.quaranix.messenger.android.io.api

import ag.Contact
import ag.Event
import app.entity.Notification
import com.quaranix.messenger.android.feature.home.news.FeedItem
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.AppContentResponse
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.CurrentUserStateResponse
import com.quaranix.messenger.android.io.model.receive.FileUploadResponse
import com.quaranix.messenger.android.io.model.receive.HeroTeaserResponse
import com.quaranix.messenger.android.io.model.receive.HomepageResponse
import com.quaranix.messenger.android.io.model.receive.GlobalSearchResultResponse
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.model.receive.PluginInitResponse
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.WidgetResponse
import com.quaranix.messenger.android.io.model.receive.SearchFilterResponse
import com.quaranix.messenger.android.io.model.receive.SearchResultResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.CreateTimelineItemRequest
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.ReactionResponse
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.model.send.WidgetOptionRequest
import com.quaranix.messenger.android.io.model.send.ReactionRequest
import com.quaranix.messenger.android.io.model.send.CreateCommentRequest
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import model.SendChannelRead
import shareui.ShareItemUiState
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ag.BlogArticle
import app.news.TranslationResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import entities.ShareTarget
import social.SocialReaction

/**
 * The app's REST API, relative to the backend's api base url.
 */
interface CoyoApiInterface {

    @POST("channels/{channelId}/read")
    fun sendChannelRead(
        @Path("channelId") channelId: String,
        @Body sendChannelRead: SendChannelRead
    ): Completable

    /** The channels the signed-in user is a member of. */
    @GET("channels")
    fun getChannels(): Single<List<ChannelResponse>>

    /** Writes a message in the channel; the backend answers with the message as it stored it. */
    @POST("channels/{channelId}/messages")
    fun sendMessage(
        @Path("channelId") channelId: String,
        @Body sendMessageRequest: SendMessageRequest
    ): Single<MessageResponse>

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

    /** A page of the files and folders in a folder of a sender's documents; an empty parentId lists the top level. */
    @GET("senders/{senderId}/documents")
    suspend fun getDocuments(
        @Path("senderId") senderId: String,
        @Query("parentId") parentId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): List<FileDetails>

    @GET("senders/{senderId}/documents/{fileId}")
    suspend fun getDocument(@Path("senderId") senderId: String, @Path("fileId") fileId: String): FileDetails

    /** The network's terms of use, in the user's language. */
    @GET("terms")
    fun getTerms(): Single<TermsResponse>

    /** Records that the signed-in user accepted the current terms of use. */
    @POST("terms/acceptance")
    fun acceptTerms(): Completable

    /** The languages the network offers its content in. */
    @GET("languages")
    suspend fun getContentLanguages(): List<LanguagesResponse>

    /** The reactions that can be given to posts and comments. */
    @GET("reactions")
    fun getReactions(): Single<List<SocialReaction>>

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

    /** The signed-in user. */
    @GET("users/me")
    fun getCurrentUser(): Single<Contact>

    /** Whether the signed-in user has to accept the terms of use first. */
    @GET("users/me")
    fun getCurrentUserState(): Single<CurrentUserStateResponse>

    /** The users the signed-in user can write to. */
    @GET("users/contacts")
    fun getContacts(): Single<List<Contact>>

    /** The signed-in user's notifications, newest first. */
    @GET("notifications")
    suspend fun getNotifications(): List<Notification>

    /** Records that the signed-in user has seen the notification. */
    @POST("notifications/{notificationId}/seen")
    suspend fun markNotificationSeen(@Path("notificationId") notificationId: String)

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

    /** A page of the communities of one list, such as those the user is a member of. */
    @GET("communities")
    suspend fun getCommunities(
        @Query("type") type: CommunityLocalType,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<Community>

    @GET("communities/{communityId}")
    suspend fun getCommunity(@Path("communityId") communityId: String): Community

    /** Changes a community's name, description and visibility; answers the stored community. */
    @PUT("communities/{communityId}")
    suspend fun updateCommunity(
        @Path("communityId") communityId: String,
        @Body community: Community
    ): Community

    @POST("communities/{communityId}/members/me")
    suspend fun joinCommunity(@Path("communityId") communityId: String): Community

    @DELETE("communities/{communityId}/members/me")
    suspend fun leaveCommunity(@Path("communityId") communityId: String)

    /** A page of the pages of one list, such as those the user subscribed to. */
    @GET("pages")
    suspend fun getPages(
        @Query("type") type: Page.Companion.PageLocalType,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<Page>

    @GET("pages/{pageId}")
    suspend fun getPage(@Path("pageId") pageId: String): Page

    /** The user's personal news: the newest articles of every blog, page by page from 0. */
    @GET("blog-articles")
    suspend fun getNews(@Query("page") page: Int, @Query("size") size: Int): List<FeedItem>

    /** One blog article; perApp asks for it as its own blog app shows it. */
    @GET("blog-articles/{articleId}")
    suspend fun getBlogArticle(@Path("articleId") articleId: String, @Query("perApp") perApp: Boolean): BlogArticle

    /** Shares a blog article into a target (a timeline, a page or a calendar) with an optional media attachment. */
    @POST("blog-articles/{articleId}/publish")
    suspend fun publishBlogArticle(@Path("articleId") articleId: String, @Body body: Map<String, @JvmSuppressWildcards Any?>)

    /** Translates an article's title and text into language; it is already available in availableLanguages. */
    @POST("translations/content")
    suspend fun translateContent(@Body body: Map<String, @JvmSuppressWildcards Any?>): TranslationResult

    /** The language each text of these timeline items is written in, by item id. */
    @POST("translations/timeline-items")
    suspend fun getTimelineItemLanguages(@Body itemIds: List<String>): Map<String, LanguageMapping>

    /** The newest articles of one blog app, page by page from 0. */
    @GET("senders/{senderId}/apps/{appId}/blog-articles")
    suspend fun getAppNews(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): List<FeedItem>

    @POST("pages/{pageId}/subscription")
    suspend fun subscribePage(@Path("pageId") pageId: String)

    @DELETE("pages/{pageId}/subscription")
    suspend fun unsubscribePage(@Path("pageId") pageId: String)

    /** Records how long the user looked at a page, in milliseconds since the epoch. */
    @POST("analytics/page-views/{pageId}")
    suspend fun trackPageView(
        @Path("pageId") pageId: String,
        @Query("start") start: Long,
        @Query("end") end: Long
    )

    /** Records how long the user looked at an item of the given type, in milliseconds since the epoch. */
    @POST("analytics/events")
    fun trackEvent(
        @Query("targetId") targetId: String,
        @Query("start") start: Long,
        @Query("end") end: Long,
        @Query("type") type: AnalyticsEventType,
        @Query("context") context: AnalyticsContextType?
    ): Completable

    /** Records how long the user looked at a community, in milliseconds since the epoch. */
    @POST("analytics/community-views/{communityId}")
    suspend fun trackCommunityView(
        @Path("communityId") communityId: String,
        @Query("start") start: Long,
        @Query("end") end: Long
    )

    /** A page of the events the user can see, soonest first. */
    @GET("events")
    suspend fun getEvents(@Query("offset") offset: Int, @Query("limit") limit: Int): List<Event>

    @GET("events/{eventId}")
    suspend fun getEvent(@Path("eventId") eventId: String): Event

    /** Answers an event invitation; answers the event with the new status. */
    @PUT("events/{eventId}/status")
    suspend fun updateEventStatus(
        @Path("eventId") eventId: String,
        @Query("status") status: EventStatus
    ): Event

    /** The apps of a page or community. */
    @GET("senders/{senderId}/apps")
    suspend fun getApps(@Path("senderId") senderId: String): List<AppResponse>

    @GET("senders/{senderId}/apps/{appId}")
    suspend fun getApp(@Path("senderId") senderId: String, @Path("appId") appId: String): AppResponse

    @GET("senders/{senderId}/apps/{appId}/content")
    suspend fun getAppContent(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String
    ): AppContentResponse

    @GET("senders/{senderId}/apps/{appId}/wiki-articles")
    suspend fun getWikiArticles(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String
    ): List<WikiArticle>

    @GET("senders/{senderId}/apps/{appId}/wiki-articles/{articleId}")
    suspend fun getWikiArticle(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Path("articleId") articleId: String
    ): WikiArticle

    /** The earlier versions of an article, newest first. */
    @GET("senders/{senderId}/apps/{appId}/wiki-articles/{articleId}/revisions")
    suspend fun getWikiArticleRevisions(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Path("articleId") articleId: String
    ): List<WikiArticle>

    @GET("bookmarks")
    suspend fun getBookmarks(): List<BookmarkResponse>

    @DELETE("bookmarks/{bookmarkId}")
    suspend fun deleteBookmark(@Path("bookmarkId") bookmarkId: String)

    /** Saves a target, such as a timeline item, to the user's bookmarks. */
    @POST("bookmarks/{targetType}/{targetId}")
    suspend fun addBookmark(
        @Path("targetType") targetType: String,
        @Path("targetId") targetId: String
    ): BookmarkResponse

    /**
     * One page of a timeline: the user's personal feed (type "personal") or one sender's timeline
     * (type "sender"), of items created up to until and, with before, before that time (both
     * ISO timestamps); newest first when newestFirst, else oldest first.
     */
    @GET("timeline-items")
    suspend fun getTimelineItems(
        @Query("type") type: String,
        @Query("senderId") senderId: String,
        @Query("before") before: String?,
        @Query("newestFirst") newestFirst: Boolean,
        @Query("until") until: String
    ): List<TimelineItemResponse>

    /** Publishes a post; the answer is the new item as the timelines show it. */
    @POST("timeline-items")
    suspend fun createTimelineItem(@Body request: CreateTimelineItemRequest): Response<TimelineItemResponse>

    /** The previews of the links urls, each with its position in urls. */
    @POST("link-previews")
    suspend fun getLinkPreviews(@Body urls: List<String>): Response<List<LinkPreviewResponse>>

    /** One timeline item as the timelines show it. */
    @GET("timeline-items/{itemId}")
    suspend fun getTimelineItem(@Path("itemId") itemId: String): TimelineItemResponse

    /** From now on the user is notified of the timeline item's new comments. */
    @POST("timeline-items/{itemId}/subscription")
    suspend fun subscribeTimelineItem(@Path("itemId") itemId: String)

    @DELETE("timeline-items/{itemId}/subscription")
    suspend fun unsubscribeTimelineItem(@Path("itemId") itemId: String)

    /** Deletes a timeline item its author may delete. */
    @DELETE("timeline-items/{itemId}")
    suspend fun deleteTimelineItem(@Path("itemId") itemId: String)

    /** The timeline item no longer shows in the user's timelines. */
    @POST("timeline-items/{itemId}/hide")
    suspend fun hideTimelineItem(@Path("itemId") itemId: String)

    @GET("launchpad/links")
    suspend fun getLaunchpadLinks(): List<LaunchpadLink>

    /** A one-time token that signs the user in to the surveys of the dashboard. */
    @GET("users/me/survey-token")
    suspend fun getSurveyToken(): String

    /** Opens a channel with the given members; for a single channel the backend returns the existing one. */
    @POST("channels")
    fun createChannel(@Body createChannelRequest: CreateChannelRequest): Single<ChannelResponse>

    /** Sets the members of a group channel. */
    @PUT("channels/{channelId}/members")
    fun updateChannelMembers(
        @Path("channelId") channelId: String,
        @Body memberIds: List<String>
    ): Completable

    /** Takes the signed-in user out of a group channel. */
    @POST("channels/{channelId}/leave")
    fun leaveChannel(@Path("channelId") channelId: String): Completable

    /** Mutes or unmutes the channel's notifications for the signed-in user. */
    @FormUrlEncoded
    @PUT("channels/{channelId}/mute")
    fun muteChannel(
        @Path("channelId") channelId: String,
        @Field("muted") muted: Boolean
    ): Completable

    /** Everything the user can see that matches the term, or only entities of the given type. */
    @GET("search")
    suspend fun globalSearch(
        @Query("term") term: String,
        @Query("type") type: String?
    ): List<GlobalSearchResultResponse>

    /** The users (searchType 0) or pages (1) an item can be shared with whose name matches the term. */
    @GET("share/recipients")
    suspend fun searchRecipients(
        @Query("type") searchType: Int,
        @Query("term") term: String
    ): List<ShareTarget>

    /** Pages or communities ("page" or "workspace") matching the term, within the given filter categories. */
    @GET("search/{domain}")
    suspend fun search(
        @Path("domain") domain: String,
        @Query("term") term: String,
        @Query("filter") filterIds: List<String>
    ): List<SearchResultResponse>

    /** The categories that page or community search can be filtered by. */
    @GET("search/filters")
    suspend fun getFilters(@Query("type") type: String): Response<List<SearchFilterResponse>>

    /** The homepages the user can open, in the network's order. */
    @GET("homepages")
    suspend fun getHomepages(): List<HomepageResponse>

    @GET("homepages/{slug}")
    suspend fun getHomepage(@Path("slug") slug: String): HomepageResponse

    /** A user, page, workspace or homepage as a sender; answers 404 when there is no such sender. */
    @GET("senders/{senderId}")
    suspend fun getSender(@Path("senderId") senderId: String): Response<SenderItemResponse>

    /** The widgets of a homepage, top to bottom. */
    @GET("homepages/{homepageId}/widgets")
    suspend fun getHomepageWidgets(@Path("homepageId") homepageId: String): List<WidgetResponse>

    /** A homepage's hero teasers; answers 204 No Content when it has none. */
    @GET("homepages/{homepageId}/hero-teasers")
    suspend fun getHeroTeasers(@Path("homepageId") homepageId: String): Response<HeroTeaserResponse>

    /** One widget with its current state, e.g. after one of its options was set. */
    @GET("widgets/{widgetId}")
    suspend fun getWidget(@Path("widgetId") widgetId: String): WidgetResponse

    /** Chooses or unchooses an option of an interactive widget. */
    @PUT("widgets/{widgetId}/options/{optionId}")
    suspend fun setWidgetOption(
        @Path("widgetId") widgetId: String,
        @Path("optionId") optionId: String,
        @Body request: WidgetOptionRequest
    ): Response<Unit>

    /** A page of the comments on the targets, newest first, offset comments in. */
    @GET("comments")
    suspend fun getComments(
        @Query("targetIds") targetIds: List<String>,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): List<CommentResponse>

    /** Writes a comment; the answer is the comment as the backend stored it. */
    @POST("comments")
    suspend fun createComment(@Body request: CreateCommentRequest): CommentResponse

    @DELETE("comments/{commentId}")
    suspend fun deleteComment(@Path("commentId") commentId: String)

    /** The sender's reaction to a target; the answer is the target's like count afterwards. */
    @POST("likes/{targetType}/{targetId}")
    suspend fun addReaction(
        @Path("targetType") targetType: String,
        @Path("targetId") targetId: String,
        @Body request: ReactionRequest
    ): LikeCountResponse

    /** Takes the sender's reaction to a target back; the answer is the target's like count afterwards. */
    @DELETE("likes/{targetType}/{targetId}/{senderId}")
    suspend fun removeReaction(
        @Path("targetType") targetType: String,
        @Path("targetId") targetId: String,
        @Path("senderId") senderId: String
    ): LikeCountResponse

    /** Who reacted to a target and how, a page at a time in the order the backend keeps them. */
    @GET("likes/{targetType}/{targetId}")
    suspend fun getLikes(
        @Path("targetType") targetType: String,
        @Path("targetId") targetId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<ReactionResponse>

    /** The preview of a post as the share screen shows it. */
    @GET("share-items/{postType}/{postId}")
    suspend fun getShareItem(
        @Path("postType") postType: String,
        @Path("postId") postId: String
    ): ShareItemUiState

    /** Shares a post with the recipients; the sharer's session token goes along as its CSRF token. */
    @POST("share-items/{postType}/{postId}/shares")
    suspend fun shareItem(
        @Header("X-CSRF-TOKEN") token: String,
        @Path("postType") postType: String,
        @Path("postId") postId: String,
        @Body request: ShareItemRequest
    ): Response<Unit>

    /** Answers 201 Created when the report was filed. */
    @POST("reports")
    suspend fun reportItem(@Body request: ReportItemRequest): Response<Unit>

    /** Starts a plugin instance with the widget's parameters; the answer carries the token for the plugin's iframe. */
    @POST("plugins/{pluginId}/init")
    suspend fun initPlugin(
        @Path("pluginId") pluginId: String,
        @Query("iss") pluginIss: String,
        @Query("jti") pluginJti: String?,
        @Body body: RequestBody
    ): Response<PluginInitResponse>
}
