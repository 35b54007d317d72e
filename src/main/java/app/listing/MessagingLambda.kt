/*
 * Provides one function object whose behaviour is chosen by lambdaId, with a when branch mapping
 * the single untyped argument to a result for each id. The branches cover a contact search SQL
 * fragment, turning channel data into list items, archived filters, Resource and LoadingState
 * predicates, counts, scroll-to-top actions, and text and URL formatting. Callers cast the object
 * to the function type they need; ContactSearchViewModel, for example, uses id 0 as (String) ->
 * CharSequence. Arguments are cast without checks, so passing the wrong type for an id throws. Ids
 * 1, 2, 3, 5, 7, 12 and 16 just return Unit.
 */
package app.listing

import androidx.recyclerview.widget.RecyclerView
import app.channels.ChannelData
import app.channels.GroupChannelEntry
import app.channels.SingleChannelEntry
import app.contacts.toContactItem
import app.news.CommentSubscriptionTarget
import app.model.ChannelListItem
import app.model.ChannelPin
import ag.Contact
import app.model.ContactListItem
import app.model.DetailsWrapper
import app.model.ItemDetails
import app.model.LastMessage
import app.entity.UnreadMessageCount
import com.quaranix.messenger.android.repository.Resource.Loading as DataLoading
import com.quaranix.messenger.android.repository.Resource as DataState
import app.state.LoadingState
import app.text.formatText
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.io.persistence.data.FileDetails

class MessagingLambda(val lambdaId: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (lambdaId) {
            0 -> {
                val word = p1 as String
                // Quotes are doubled so the search word cannot end the SQL string literal
                val escaped = word.replace("\"", "\"\"")

                // The fragment matches the word as a substring of any of six columns: ann gives
                // ((displayName LIKE "%ann%") OR (jobTitle LIKE "%ann%") OR … (slug LIKE "%ann%")
                // ).
                var output = ""
                output += "((displayName LIKE \"%$escaped%\") OR ("
                output += "jobTitle LIKE \"%$escaped%\") OR ("
                output += "department LIKE \"%$escaped%\") OR ("
                output += "location LIKE \"%$escaped%\") OR ("
                output += "email LIKE \"%$escaped%\") OR ("
                output += "slug LIKE \"%$escaped%\") )"

                output
            }
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> {
                // When the Resource carries no data, the comment count is 0; data of any type
                // other than FileDetails makes the cast throw.
                val details = (p1 as DataState<*>).data as FileDetails?

                details?.commentCount ?: 0
            }
            5 -> Unit
            6 -> {
                val recyclerView = p1 as RecyclerView

                // Branches 6, 20, 21 and 25 all scroll to the top and return Unit, so they fit a
                // (RecyclerView) -> Unit use.
                recyclerView.scrollToPosition(0)
                Unit
            }
            7 -> Unit
            8 -> {
                val channelData = p1 as ChannelData

                val channel = channelData.channel
                // SINGLE channels become a SingleChannelEntry that also carries the other contact;
                // every other type becomes a GroupChannelEntry without one. Missing parts are
                // replaced by the EMPTY placeholders, so neither entry receives a null.
                val entry = if (channel.type == ChannelType.SINGLE) {
                    SingleChannelEntry(
                        channel,
                        channelData.channelPinned ?: ChannelPin.EMPTY,
                        channelData.contact ?: Contact.EMPTY,
                        channelData.lastMessageContact ?: Contact.EMPTY,
                        channelData.lastMessage ?: LastMessage.EMPTY,
                        channelData.meUnreadMessageCount ?: UnreadMessageCount.EMPTY
                    )
                } else {
                    val groupEntry = GroupChannelEntry()
                    groupEntry.channel = channel
                    groupEntry.lastMessage = channelData.lastMessage ?: LastMessage.EMPTY
                    groupEntry.meUnreadMessageCount = channelData.meUnreadMessageCount ?: UnreadMessageCount.EMPTY
                    groupEntry.channelPinned = channelData.channelPinned ?: ChannelPin.EMPTY
                    groupEntry.lastMessageContact = channelData.lastMessageContact ?: Contact.EMPTY
                    groupEntry
                }

                ChannelListItem(entry)
            }
            9 -> {
                val item = p1 as ChannelListItem

                // Comparing against true treats a null archived as not archived: id 9 keeps only
                // archived channels, and id 10 keeps the rest, including null, so the two filters
                // split a list with no overlap.
                item.entry.channel.archived == true
            }
            10 -> {
                val item = p1 as ChannelListItem

                item.entry.channel.archived != true
            }
            11 -> {
                val contact = p1 as Contact

                ContactListItem(toContactItem(contact))
            }
            12 -> Unit
            13 -> {
                val sender = p1 as SenderItemResponse

                "@${sender.slug}"
            }
            14 -> {
                val details = (p1 as DataState<*>).data as ItemDetails?

                details != null && details.isEnabled
            }
            15 -> {
                val details = (p1 as DataState<*>).data as ItemDetails?

                details?.count ?: 0
            }
            16 -> Unit
            17 -> {
                val target = p1 as CommentSubscriptionTarget

                target.realTargetId
            }
            // Ids 18, 19 and 22 return true for any value that is not a Loading resource,
            // including null.
            18 -> p1 !is DataLoading<*>
            19 -> p1 !is DataLoading<*>
            20 -> {
                val recyclerView = p1 as RecyclerView

                recyclerView.scrollToPosition(0)
                Unit
            }
            21 -> {
                val recyclerView = p1 as RecyclerView

                recyclerView.scrollToPosition(0)
                Unit
            }
            22 -> p1 !is DataLoading<*>
            23 -> {
                val state = p1 as LoadingState

                // Ids 23 and 24 are true once loading or refreshing, respectively, has finished.
                state.isLoading.not()
            }
            24 -> {
                val state = p1 as LoadingState

                state.isRefreshing.not()
            }
            25 -> {
                val recyclerView = p1 as RecyclerView

                recyclerView.scrollToPosition(0)
                Unit
            }
            // A null list throws NullPointerException here instead of being passed on.
            26 -> (p1 as List<*>?)!!
            27 -> formatText(p1 as String)
            28 -> {
                val url = p1 as String

                if (!url.contains("://")) {
                    "https://$url"
                } else {
                    url
                }
            }
            else -> {
                // Any id without its own branch, including 29 and above or negative ids, lands
                // here; a null wrapper or null details yields 0.
                val wrapper = p1 as DetailsWrapper?

                wrapper?.details?.count ?: 0
            }
        }
    }
}
