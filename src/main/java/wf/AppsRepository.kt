package wf

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AppResponse

/**
 * The apps (blog, wiki, files, content …) that pages and communities hold.
 */
class AppsRepository(private val apiInterface: CoyoApiInterface) {

    suspend fun getApps(senderId: String): List<AppResponse> = apiInterface.getApps(senderId)
}
