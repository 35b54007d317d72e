package launchpad

import app.launchpad.LaunchpadRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink

class LaunchpadRepositoryImpl(private val api: CoyoApiInterface) : LaunchpadRepository {

    override suspend fun fetchLinks(): List<LaunchpadLink> = try {
        api.getLaunchpadLinks()
    } catch (e: Exception) {
        emptyList()
    }
}
