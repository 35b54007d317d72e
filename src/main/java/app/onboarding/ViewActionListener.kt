/*
 * Routes click events from many screens through one View.OnClickListener, choosing the behaviour
 * by an integer action code and reading its inputs from two untyped arguments. Each branch of
 * onClick casts firstArg and secondArg to the types that code expects, then hands off to a
 * fragment, adapter, view holder, view model or navigator. The listener keeps no state of its own.
 * Callers must pair each code with arguments of the matching types and order, because a mismatch
 * fails with a ClassCastException only when the click happens.
 */
package app.onboarding

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.ButtonWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.ImageWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.VideoWidgetSettings
import com.quaranix.messenger.android.views.AttachmentDocs
import com.quaranix.messenger.android.views.AttachmentWithPreview
import com.quaranix.messenger.android.views.StoryHeaderView
import com.quaranix.messenger.android.views.TimelineHeaderView
import com.google.android.material.button.MaterialButton
import databinding.FragmentSearchBinding
import extensions.ContextUtils
import files.FileViewHolder
import com.google.android.material.snackbar.Snackbar
import settings.LanguageViewHolder
import links.LinkHandler
import mapper.FileMapper
import model.ItemReference
import timber.log.Timber
import options.ItemOptionsBottomSheet
import preview.LinkPreviewListener
import app.search.SearchFilterGroupAdapter as CommunityFilterAdapter
import app.search.SearchFilterGroupAdapter.FilterRowHolder as CommunityFilterViewHolder
import app.search.CommunityViewHolder as CommunityResultViewHolder
import app.search.SearchFilterAdapter as FilterChipAdapter
import app.search.SearchFilterViewHolder as FilterChipViewHolder
import app.search.PageViewHolder as PageResultViewHolder
import app.search.SearchFragment
import app.search.SearchResultsAdapter as SearchResultAdapter
import teaser.TeaserSlideViewHolder
import urls.UrlUtils
import app.widget.ButtonWidgetViewHolder
import app.widget.ImageWidgetViewHolder
import app.widget.MediaWidgetViewHolder
import app.widget.VideoWidgetViewHolder

/**
 * Click listener shared by several views; [action] selects the handler and
 * [firstArg] / [secondArg] carry the objects that handler works on.
 */
class ViewActionListener(
    val action: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : View.OnClickListener {

    /**
     * Fixes the action code at 13 and puts the files first and the holder second, which is the
     * order that branch 13 casts them in.
     */
    constructor(holder: MediaWidgetViewHolder, files: ArrayList<WidgetMediaFileResponse>) : this(
        action = 13,
        firstArg = files,
        secondArg = holder
    )

    /**
     * The clicked view v is ignored by every branch except the fallback, which forwards it to the
     * wrapped listener.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Only the first provider is used. An empty list makes firstOrNull return null, so
                // the click does nothing.
                val providers = firstArg as List<AuthProvider>
                val fragment = secondArg as LoginFragment
                providers
                    .firstOrNull()
                    ?.let {
                        fragment.onProviderClick(it)
                    }
            }

            1 -> {
                // Forwards the provider to the callback stored on the adapter, without using the
                // adapter's own state.
                val adapter = firstArg as AuthProviderAdapter
                val provider = secondArg as AuthProvider
                adapter.onAuthProviderClick.onProviderClick(provider)
            }

            2 -> {
                // The holder's current item is unwrapped and cast to Page, so the click is
                // reported for whatever the holder is bound to at the moment it is tapped.
                val holder = firstArg as PageResultViewHolder
                val adapter = secondArg as SearchResultAdapter
                (holder.item?.item as Page).let { adapter.pageClickHandler.onPageClicked(it) }
            }

            3 -> {
                // This follows the same path as code 2, but casts to Community and uses the
                // community click handler.
                val holder = firstArg as CommunityResultViewHolder
                val adapter = secondArg as SearchResultAdapter
                (holder.item?.item as Community).let { adapter.communityClickHandler.onCommunityClicked(it) }
            }

            // The selection flag is toggled before branching. Selecting "ALL" is handed to
            // selectFilter, while any other row is redrawn and "ALL" is cleared.
            4 -> {
                val adapter = firstArg as CommunityFilterAdapter
                val holder = secondArg as CommunityFilterViewHolder
                // The binding position is used directly as an index, so the holder has to be bound
                // to the adapter when it is clicked.
                val community = adapter.filters[holder.bindingAdapterPosition]
                community.selected = !community.selected
                if (community.id == "ALL") {
                    adapter.selectFilter(community.id)
                } else {
                    // uncheck "ALL"
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                    // first throws NoSuchElementException if the list has no entry with id "ALL",
                    // so the filter list must always contain one.
                    adapter.filters.first { it.id == "ALL" }.selected = false
                    // The full refresh redraws the "ALL" row with its cleared flag, after the
                    // single-row notify above.
                    adapter.notifyDataSetChanged()
                }
            }

            5 -> {
                val binding = firstArg as FragmentSearchBinding
                val fragment = secondArg as SearchFragment
                // The visible text is cleared first. The empty term is then posted to the
                // LiveData, which delivers it on the main thread at a later point rather than at
                // once.
                binding.searchInput.text?.clear()
                fragment.viewModel.searchTerm.postValue("")
            }

            6 -> {
                val adapter = firstArg as FilterChipAdapter
                val holder = secondArg as FilterChipViewHolder
                val position = holder.bindingAdapterPosition
                // If the holder is detached, bindingAdapterPosition is NO_POSITION (-1). In that
                // case the click is dropped instead of indexing the list with -1.
                if (position != RecyclerView.NO_POSITION) adapter.filterClickListener.onFilterSelected(adapter.filters[position] as SearchFilter)
            }

            7 -> {
                val holder = firstArg as LanguageViewHolder
                val item = secondArg as LanguagesResponse
                // The holder's click listener is expected to be the LanguageActivity itself, which
                // gives access to its view model, adapter and preferences.
                val activity = holder.onClickListener as LanguageActivity

                // Tapping the language that is already stored does nothing. Otherwise the view
                // model, the list selection and the stored preference are updated in that order.
                if (item.language != activity.sharedPrefsStorage.contentLanguage) {
                    activity.viewModel.changeLanguage(item.language)
                    activity.adapter.changeSelection(item.language)
                    activity.sharedPrefsStorage.contentLanguage = item.language
                }
            }

            8 -> {
                val fragment = firstArg as PasswordFragment
                val button = secondArg as MaterialButton
                // The confirmation dialog's result is observed with the fragment's view lifecycle
                // owner, so the observer is dropped when the fragment's view is destroyed.
                fragment.viewModel.showDialog(
                    R.string.security_reset_app_confirmation_title,
                    R.string.security_reset_app_confirmation_subtitle,
                    R.string.shared_reset,
                    R.string.shared_cancel
                ).observe(
                    fragment.viewLifecycleOwner
                ) { confirmed ->
                    if (confirmed == true) {
                        // The button is disabled before the user data is cleared, so it cannot be
                        // tapped again. ActivityManager.clearApplicationUserData wipes this app's
                        // data, and the safe call skips it if the service is null.
                        button.isEnabled = false
                        fragment.requireContext().getSystemService(ActivityManager::class.java)?.clearApplicationUserData()
                    }
                }
            }

            9 -> {
                // The file details are converted by FileMapper into the form the navigator opens.
                val holder = firstArg as FileViewHolder
                val fileDetails = secondArg as FileDetails
                holder.navigator.openFile(
                    FileMapper.toFileTarget(fileDetails)
                )
            }

            10 -> {
                val item = firstArg as TeaserSlide
                val adapter = secondArg as TeaserSlideViewHolder

                // A slide without a URL does nothing. A present URL is resolved against the
                // backend host before it is opened.
                item.url
                    ?.let {
                        adapter.urlHandler.openUrl(
                            UrlUtils.resolveUrl(it, adapter.hostProvider.backendHost)
                        )
                    }
            }

            11 -> {
                val item = firstArg as ButtonWidgetSettings
                val holder = secondArg as ButtonWidgetViewHolder
                // This branch resolves the URL against holder.domain, whereas code 10 uses the
                // host provider and code 12 opens the URL unchanged.
                val url = item.url
                url?.let {
                    holder.urlNavigator.openUrl(UrlUtils.resolveUrl(it, holder.domain))
                }
            }

            12 -> {
                val holder = firstArg as ImageWidgetViewHolder
                val item = secondArg as ImageWidgetSettings
                item.url?.let { holder.urlNavigator.openUrl(it) }
            }

            13 -> {
                val files = firstArg as List<WidgetMediaFileResponse>
                val holder = secondArg as MediaWidgetViewHolder
                // Only the first file is opened, and first() throws on an empty list. For example,
                // senderId 5 and id 9 produce "/web/senders/5/documents/9".
                holder.navigator.openImagePreview(files.first().let { "/web/senders/${it.senderId}/documents/${it.id}" })
            }

            14 -> {
                val item = firstArg as VideoWidgetSettings
                val holder = secondArg as VideoWidgetViewHolder
                item.videoUrl?.let {
                    val navigator = holder.navigator
                    // The video URL is normalised and opened with a generic ACTION_VIEW intent.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtils.normalizeUrl(it)))
                    try {
                        navigator.startActivity(intent)
                    } catch (e: Exception) {
                        // Any failure to start the activity, such as no app handling the intent,
                        // is logged instead of crashing.
                        Timber.e("Could not be opened")
                    }
                }
            }

            15 -> {
                val lambda = firstArg as () -> Unit
                val snackbar = secondArg as Snackbar

                // The callback runs before the snackbar is dismissed.
                lambda()
                snackbar.dismiss()
            }

            16 -> {
                val docs = firstArg as AttachmentDocs
                val attachment = secondArg as Attachment
                // The docs view and the attachment are passed to a static handler on
                // AttachmentDocs, not to a method of the instance.
                AttachmentDocs.onAttachmentAction(docs, attachment)
            }

            17 -> {
                val item = firstArg as Attachment
                val holder = secondArg as AttachmentWithPreview
                // An attachment without a URL is ignored. Otherwise the URL and file name go to
                // the open-image handler.
                item.url
                    ?.let { holder.mOpenImageHandler.onStatusChanged(it, item.fileName) }
            }

            18 -> {
                val holder = firstArg as LinkHandler
                val linkPreviewImg = secondArg as LinkPreviewResponse
                // This opens the preview's own URL through the link handler. Code 19, by contrast,
                // passes the whole preview object to a listener.
                holder.openLink(linkPreviewImg.url)
            }

            19 -> {
                val handler = firstArg as LinkPreviewListener
                val linkPreviewImg = secondArg as LinkPreviewResponse
                handler.onLinkPreviewClick(linkPreviewImg)
            }

            20 -> {
                val holder = firstArg as LinkHandler
                val videoPreviewResponse = secondArg as VideoPreviewResponse
                // This works like code 18 but takes the URL from a video preview.
                holder.openLink(videoPreviewResponse.url)
            }

            21 -> {
                val context = firstArg as Context
                val view = secondArg as StoryHeaderView
                // No options sheet appears if the context does not lead to a FragmentActivity or
                // the view has no item.
                ContextUtils.findFragmentActivity(context)
                    ?.apply {
                        view.item?.let {
                            // The report option is offered only when all three conditions hold. A
                            // story item that is not yet reported, not a STORY_POST, and has the
                            // "CREATE_REPORTS" flag gets true. A null reported value gives false.
                            ItemOptionsBottomSheet().showStoryOptions(
                                supportFragmentManager,
                                ItemReference(it.id),
                                userIsCommentAuthor = view.featureManager.sharedPrefsStorage.featureFlags.contains("CREATE_REPORTS")
                                        && it.reported == false
                                        && it.type != TimelineItemType.STORY_POST,
                                callback = view.callback,
                            )
                        }
                    }
            }

            22 -> {
                val context = firstArg as Context
                val view = secondArg as TimelineHeaderView
                ContextUtils.findFragmentActivity(context)
                    ?.apply {
                        view.item?.let {
                            // userIsAuthor requires delete permission and excludes WIKI, BLOG and
                            // STORY_POST items, so a deletable BLOG item still gets false. isTest
                            // is true only when the stored backend host equals one fixed host
                            // name.
                            ItemOptionsBottomSheet().showTimelineOptions(
                                supportFragmentManager,
                                ItemReference(it.id),
                                userIsAuthor = it.permissions?.getDelete() == true
                                        && it.type != TimelineItemType.WIKI
                                        && it.type != TimelineItemType.BLOG
                                        && it.type != TimelineItemType.STORY_POST,
                                userIsCommentAuthor = view.featureManager.sharedPrefsStorage.featureFlags.contains("CREATE_REPORTS")
                                        && it.reported == false
                                        && it.type != TimelineItemType.STORY_POST,
                                isTest = view.featureManager.sharedPrefsStorage.backendHost == "mobilereview.intranet.example",
                                callback = view.callback
                            )
                        }
                    }
            }

            else -> {
                // Every code not matched above, including negative codes and codes above 22, lands
                // here and expects a Snackbar and a listener.
                val snackbar = firstArg as Snackbar
                val listener = secondArg as View.OnClickListener

                // The wrapped listener receives the original view, and the snackbar is dismissed
                // after it returns.
                listener.onClick(v)
                snackbar.dismiss()
            }
        }

    }

}
