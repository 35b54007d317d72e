/*
 * Routes clicks for many screens through a single View.OnClickListener: index picks a branch, and
 * receiver and argument are cast inside it to the types that branch expects. Indices 0 through 28
 * each have a branch of their own, and any other value goes to the home-page branch. Most branches
 * forward the argument to a callback, listener or navigator that the receiver owns. A few toggle a
 * bottom sheet, show a dialog, copy text, start an activity or launch a coroutine. The listener
 * keeps no state beyond its three constructor values, so one instance always performs the same
 * action.
 */
package app.ui.clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelActivity
import com.quaranix.messenger.android.feature.feedbackreminder.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import kotlinx.coroutines.launch
import app.channel.ui.ChannelActivity
import app.channel.ui.FileUploadViewHolder
import app.channel.ui.ImageUploadViewHolder
import clipboard.ClipboardUtils
import communities.CommunityInfoFragment
import communities.LeaveCommunityBottomSheet
import content.ArticleActions
import content.TimelineSheet
import content.WikiActions
import kc.FileDetailsBinding
import databinding.GroupNameBinding
import databinding.ActivityHomeBinding
import feedback.FeedbackCard
import feedback.FeedbackFragment
import keyboard.isKeyboardVisible
import lists.ListFragment
import lists.ListHolder
import lists.PageFragment
import lists.PageHolder
import members.CommunityAction
import members.CommunityActionsFragment
import members.CommunityMembersFragment
import model.FileUpload
import model.HomePage
import model.NewsEntity
import app.globalsearch.GlobalSearchFragment
import search.GlobalSearchHost
import search.SearchResultsAdapter
import app.sender.SearchViewHolderState
import views.hideKeyboard

/**
 * receiver and argument must match the types cast in the branch for index, or the cast throws
 * ClassCastException; either may be null only where the branch casts to a nullable type, as
 * argument does for 22.
 */
class ActionClickListener(val index: Int, private val receiver: Any?, private val argument: Any?) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            // Hands the response to the receiver's callback as a delete request.
            0 -> {
                (receiver as ItemActions).callback.onDelete(argument as AppResponse)
            }

            // Branches 1 and 2 send the same WikiArticle argument to different receivers'
            // callbacks.
            1 -> {
                (receiver as ArticleActions).callback.onArticle(argument as WikiArticle)
            }

            2 -> {
                (receiver as WikiActions).callback.onArticle(argument as WikiArticle)
            }

            // Toggles the comments sheet: a collapsed sheet expands, and an expanded one hides the
            // keyboard if it is shown and calls onExpanded on the sheet 200 ms later. Any other
            // sheet state, such as dragging or settling, leaves the click without effect.
            3 -> {
                (receiver as TimelineSheet).let { sheet ->
                    (argument as CommentsFragment).let { fragment ->
                        BottomSheetBehavior.from(sheet.binding.sheet).let { behavior ->
                            when (behavior.state) {
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }

                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    if (fragment.requireContext().isKeyboardVisible()) {
                                        fragment.binding.inputBox.hideKeyboard()
                                    }
                                    // Posting on the input box runs onExpanded on the main thread
                                    // after the keyboard hide request has been made.
                                    fragment.binding.inputBox.postDelayed({ sheet.onExpanded() }, 200)
                                }
                            }
                        }
                    }

                }

            }

            4 -> {
                (receiver as TimelineSheet).navigator().onNews(argument as NewsEntity)
            }

            // Branches 5 and 6 make the same dismiss call for a FileUpload, each through its own
            // view holder's listener.
            5 -> {
                (receiver as FileUploadViewHolder).dismissListener.onUploadDismissed(argument as FileUpload)
            }

            6 -> {
                (receiver as ImageUploadViewHolder).dismissListener.onUploadDismissed(argument as FileUpload)
            }

            // Finishes the channel screen, then hides the keyboard through the toolbar view passed
            // as argument.
            7 -> {
                (receiver as ChannelActivity).apply {
                    finish()
                    (argument as Toolbar).hideKeyboard()
                }
            }

            // Shows the leave dialog as a child of the info fragment, tagged
            // LeaveCommunityBottomSheet, with the community assigned before show.
            8 -> {
                (receiver as CommunityInfoFragment).let { fragment ->
                    val community = argument as Community
                    LeaveCommunityBottomSheet().apply {
                        this.community = community
                        show(fragment.childFragmentManager, "LeaveCommunityBottomSheet")
                    }
                }
            }

            9 -> {
                (receiver as CommunityMembersFragment).binding.onSearch(argument as String)
            }

            // Here the action is the receiver and the fragment is the argument; blank text,
            // including an empty string, is not copied.
            10 -> {
                (receiver as CommunityAction).let {
                    (argument as CommunityActionsFragment).apply {
                        if (!it.text.isBlank()) {
                            ClipboardUtils.copy(this, it.text)
                        }
                    }
                }
            }

            // Nothing happens while the fragment has no selected item; otherwise the holder's
            // binding gets the selected id.
            11 -> {
                (receiver as ListFragment).apply {
                    selected?.let { listItem ->
                        (argument as ListHolder).binding.onSelect(listItem.id)
                    }
                }
            }

            // Works like 11 for pages, except that the holder's listener may be null, in which
            // case the click does nothing.
            12 -> {
                (receiver as PageFragment).apply {
                    selectedPage?.let { listItem ->
                        (argument as PageHolder).listener?.onSelect(listItem.id)
                    }
                }
            }

            // launch runs createGroup in the activity's coroutine scope, so onClick returns before
            // the group is created.
            13 -> {
                (receiver as GroupNameActivity).apply {
                    (argument as GroupNameBinding).let { binding ->
                        launch {
                            createGroup(binding)
                        }
                    }
                }
            }

            // The receiver's listener must be a FeedbackCultureCardsActivity. The send intent
            // targets ShareReceiverActivity and carries a stream URI built as slash, basePath,
            // slash, fileName; for example, basePath cards and fileName a.png give /cards/a.png.
            14 -> {
                val activity = (receiver as FeedbackFragment).listener as FeedbackCultureCardsActivity
                val card = argument as FeedbackCard
                val navigator = activity.navigator()
                val intent = Intent(navigator.context, ShareReceiverActivity::class.java)
                intent.action = "android.intent.action.SEND"
                intent.putExtra(
                    "android.intent.extra.STREAM",
                    Uri.parse("/" + navigator.basePath + "/" + card.fileName)
                )
                navigator.startActivity(intent)
            }

            // Same toggle as 3 for the file details sheet; here the activity itself checks the
            // keyboard and receives onSheetExpanded after 200 ms.
            15 -> {
                (receiver as FileDetailsActivity).let {
                    BottomSheetBehavior.from(it.binding.sheet).apply {
                        when (state) {
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                this.state = BottomSheetBehavior.STATE_EXPANDED
                            }

                            BottomSheetBehavior.STATE_EXPANDED -> {
                                if (it.isKeyboardVisible()) {
                                    (argument as FileDetailsBinding).inputBox.hideKeyboard()
                                }

                                (argument as FileDetailsBinding).inputBox.postDelayed(
                                    { it.onSheetExpanded() }, 200
                                )
                            }
                        }
                    }
                }
            }

            // After the first cast, argument is smart-cast, so contentType is read from the same
            // FileDetails as downloadPath.
            16 -> {
                (receiver as FileDetailsActivity).navigator()
                    .openFile((argument as FileDetails).downloadPath, argument.contentType)

            }

            // Indices 17 through 21 all send the holder state's entity to the adapter's listener.
            17 -> {
                (receiver as SearchResultsAdapter).listener.handleEvent((argument as SearchViewHolderState).entity)
            }

            18 -> {
                (receiver as SearchResultsAdapter).listener.handleEvent((argument as SearchViewHolderState).entity)
            }

            19 -> {
                (receiver as SearchResultsAdapter).listener.handleEvent((argument as SearchViewHolderState).entity)
            }

            20 -> {
                (receiver as SearchResultsAdapter).listener.handleEvent((argument as SearchViewHolderState).entity)
            }

            21 -> {
                (receiver as SearchResultsAdapter).listener.handleEvent((argument as SearchViewHolderState).entity)
            }

            // Sets the query and submits it; nothing happens when the menu item or its action view
            // is null.
            22 -> {
                val searchView = (receiver as GlobalSearchFragment).searchMenuItem?.actionView as SearchView?
                searchView?.setQuery(argument as String?, true)

            }

            // Indices 23 through 27 all send the holder state's entity to the search host's
            // listener.
            23 -> {
                (receiver as GlobalSearchHost).listener.handleEvent((argument as SearchViewHolderState).entity)
            }

            24 -> {
                (receiver as GlobalSearchHost).listener.handleEvent((argument as SearchViewHolderState).entity)
            }

            25 -> {
                (receiver as GlobalSearchHost).listener.handleEvent((argument as SearchViewHolderState).entity)
            }

            26 -> {
                (receiver as GlobalSearchHost).listener.handleEvent((argument as SearchViewHolderState).entity)
            }

            27 -> {
                (receiver as GlobalSearchHost).listener.handleEvent((argument as SearchViewHolderState).entity)
            }
            // Starts the create-channel screen only when that item is already selected in the
            // bottom navigation.
            28 -> {
                (receiver as ActivityHomeBinding).apply {
                    // 101 is the id of the create-channel navigation item
                    if (bottomNavigation.selectedItemId == 101) {
                        (argument as HomeActivity).navigator().let { navigator ->
                            navigator.startActivity(Intent(navigator.context, CreateChannelActivity::class.java))
                        }
                    }
                }
            }

            else -> {
                (receiver as HomeActivity).apply {
                    // Every index not listed above lands here, so receiver must be a HomeActivity
                    // and argument a HomePage.
                    val page = argument as HomePage
                    // If selecting the page throws, the activity instead observes its view model's
                    // requests, with itself as lifecycle owner, and passes each one to
                    // handleRequest.
                    try {
                        navigator().selectPage(page.id, true)
                    } catch (_: Exception) {
                        viewModel.requests.observe(this) { handleRequest(it) }
                    }
                }
            }

        }

    }

}
