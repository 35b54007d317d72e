package data

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import retrofit2.HttpException

/**
 * The network's senders (users, pages, workspaces and homepages) by id.
 */
class SenderRepository(private val api: CoyoApiInterface) {

    /**
     * Null when the backend knows no such sender.
     */
    suspend fun getSender(senderId: String): SenderItemResponse? {
        val response = api.getSender(senderId)
        if (response.code() == 404) return null
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()
    }
}
