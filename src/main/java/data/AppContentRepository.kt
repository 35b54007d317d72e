package data

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AppContentResponse
import com.quaranix.messenger.android.io.model.receive.AppResponse

/**
 * The apps of pages and communities, and what content apps show.
 */
class AppContentRepository(private val api: CoyoApiInterface) {

    suspend fun apps(senderId: String): List<AppResponse> = api.getApps(senderId)

    suspend fun app(senderId: String, appId: String): AppResponse = api.getApp(senderId, appId)

    suspend fun content(senderId: String, appId: String): AppContentResponse =
        api.getAppContent(senderId, appId)
}
