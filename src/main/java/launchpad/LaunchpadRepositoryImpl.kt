package launchpad

import app.launchpad.LaunchpadRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import kotlin.coroutines.cancellation.CancellationException

class LaunchpadRepositoryImpl(private val api: CoyoApiInterface) : LaunchpadRepository {

    override suspend fun fetchLinks(): List<LaunchpadLink> = try {
        api.getLaunchpadLinks()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }
}
