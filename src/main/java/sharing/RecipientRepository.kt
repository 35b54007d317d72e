package sharing

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import entities.ShareTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The users and pages an item can be shared with, as the backend finds them.
 */
class RecipientRepository(val apiInterface: CoyoApiInterface) {

    /**
     * The recipients of the given search type whose name matches query; an empty query finds all.
     */
    fun searchFlow(searchType: Int, query: String): Flow<List<ShareTarget>> = flow {
        emit(apiInterface.searchRecipients(searchType, query))
    }
}
