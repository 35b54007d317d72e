package repository

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus

/**
 * The user's standing in a community, as the backend last reported it.
 */
sealed class CommunityStatus

object StatusMember : CommunityStatus()

object StatusPending : CommunityStatus()

object StatusRejected : CommunityStatus()

object StatusNotMember : CommunityStatus()

/**
 * Communities, their details and the user's membership, from the backend.
 */
class CommunityRepository(private val api: CoyoApiInterface) {

    suspend fun fetchCommunities(type: CommunityLocalType, offset: Int, limit: Int): List<Community> =
        api.getCommunities(type, offset, limit)

    suspend fun fetchDetails(communityId: String): Community = api.getCommunity(communityId)

    /**
     * Asks the backend again, so a request answered since the community was loaded shows.
     */
    suspend fun checkStatus(community: Community): CommunityStatus =
        when (api.getCommunity(community.id).membershipStatus) {
            MembershipStatus.APPROVED, MembershipStatus.ADMIN -> StatusMember
            MembershipStatus.PENDING -> StatusPending
            MembershipStatus.REJECTED -> StatusRejected
            else -> StatusNotMember
        }

    suspend fun updateCommunity(community: Community): Community =
        api.updateCommunity(community.id, community)

    suspend fun joinCommunity(communityId: String): Community = api.joinCommunity(communityId)

    /** Records how long the user looked at a community, in milliseconds since the epoch. */
    suspend fun trackView(communityId: String, startTime: Long, endTime: Long) {
        api.trackCommunityView(communityId, startTime, endTime)
    }

    suspend fun leaveCommunity(communityId: String) {
        api.leaveCommunity(communityId)
    }
}
