package app.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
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
import search.CommunityFilterAdapter
import search.CommunityFilterViewHolder
import search.CommunityResultViewHolder
import search.FilterChipAdapter
import search.FilterChipViewHolder
import search.PageResultViewHolder
import app.search.SearchFragment
import search.SearchResultAdapter
import teaser.TeaserSlideViewHolder
import util.UrlUtils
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
     * Fixes action 13 with the files first and the holder second, the order branch 13 casts them
     * in.
     */
    constructor(holder: MediaWidgetViewHolder, files: ArrayList<WidgetMediaFileResponse>) : this(
        action = 13,
        firstArg = files,
        secondArg = holder
    )

    /**
     * Each branch casts firstArg and secondArg to the types it expects, so a listener built with
     * an action that doesn't match its arguments throws ClassCastException on click, and a null
     * argument fails any non-null cast.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Only the first provider is used; an empty list makes the click do nothing.
                val providers = firstArg as List<AuthProvider>
                val fragment = secondArg as LoginFragment
                providers
                    .firstOrNull()
                    ?.let {
                        fragment.viewModel.loginWith(it)
                    }
            }

            1 -> {
                val adapter = firstArg as AuthProviderAdapter
                val provider = secondArg as AuthProvider
                (adapter.callback as LoginFragment).viewModel.loginWith(provider)
            }

            2 -> {
                val holder = firstArg as PageResultViewHolder
                val adapter = secondArg as SearchResultAdapter
                (holder.result?.data as Page).let { adapter.pageListener.onPageClick(it) }
            }

            3 -> {
                val holder = firstArg as CommunityResultViewHolder
                val adapter = secondArg as SearchResultAdapter
                (holder.result?.data as Community).let { adapter.communityListener.onCommunityClick(it) }
            }

            4 -> {
                val adapter = firstArg as CommunityFilterAdapter
                val holder = secondArg as CommunityFilterViewHolder
                val community = adapter.filters[holder.d()]
                // The tapped filter is toggled before the "ALL" check, so selectFilter sees the
                // new state of "ALL".
                community.setSelected(!community.getSelected())
                if (community.getId() == "ALL") {
                    adapter.selectFilter(community.getId())
                } else {
                    // uncheck "ALL"
                    adapter.h(holder.d())
                    // first throws NoSuchElementException if no filter has id "ALL"; the whole
                    // list is redrawn because the "ALL" row changes too.
                    adapter.filters.first { it.getId() == "ALL" }.setSelected(false)
                    adapter.notifyDataSetChanged()
                }
            }

            5 -> {
                val binding = firstArg as FragmentSearchBinding
                val fragment = secondArg as SearchFragment
                binding.searchInput.text?.clear()
                // The field and the query are both reset to empty, so the shown text and the
                // search stay in step.
                fragment.viewModel.searchQuery.j("")
            }

            6 -> {
                val adapter = firstArg as FilterChipAdapter
                val holder = secondArg as FilterChipViewHolder
                adapter.listener.onFilterSelected(adapter.filters[holder.d()])
            }

            7 -> {
                val holder = firstArg as LanguageViewHolder
                val item = secondArg as LanguagesResponse
                val activity = holder.listener as LanguageActivity

                // Choosing the language already stored does nothing. The stored value is written
                // last, after the view model and the list selection are updated.
                if (item.language != activity.sharedPrefsStorage.contentLanguage) {
                    activity.viewModel.changeLanguage(item.language)
                    activity.mAdapter.changeSelection(item.language)
                    activity.sharedPrefsStorage.contentLanguage = item.language
                }
            }

            8 -> {
                val fragment = firstArg as PasswordFragment
                val button = secondArg as MaterialButton
                // Each click adds a new observer tied to the view lifecycle; only an explicit true
                // resets, while false or null does nothing.
                fragment.viewModel.showConfirmation(
                    R.string.security_reset_app_confirmation_title,
                    R.string.security_reset_app_confirmation_subtitle,
                    R.string.shared_reset,
                    R.string.shared_cancel
                ).observe(
                    fragment.viewLifecycleOwner
                ) { confirmed ->
                    if (confirmed == true) {
                        // Disabling the button before the reset keeps a second confirmed tap from
                        // starting another reset.
                        button.isEnabled = false
                        fragment.viewModel.resetApp()
                    }
                }
            }

            9 -> {
                val holder = firstArg as FileViewHolder
                val fileDetails = secondArg as FileDetails
                holder.navigator.openFile(
                    FileMapper.toFileTarget(fileDetails)
                )
            }

            10 -> {
                val item = firstArg as TeaserSlide
                val adapter = secondArg as TeaserSlideViewHolder

                // Slides without a URL ignore the click; the URL is resolved against the backend
                // host so relative links open there.
                item.url
                    ?.let {
                        adapter.urlHandler.openUrl(
                            UrlUtils.resolveUrl(it, adapter.hostProvider.backendHost())
                        )
                    }
            }

            11 -> {
                val item = firstArg as ButtonWidgetSettings
                val holder = secondArg as ButtonWidgetViewHolder
                val url = item.url
                url?.let {
                    // A button with no URL ignores the click.
                    holder.urlHandler.openUrl(UrlUtils.resolveUrl(it, holder.backendHost))
                }
            }

            12 -> {
                val holder = firstArg as ImageWidgetViewHolder
                val item = secondArg as ImageWidgetSettings
                // Unlike the button and teaser handlers, linkUrl is opened as given, without
                // resolving it against the backend host.
                holder.urlHandler.openUrl(item.linkUrl)
            }

            13 -> {
                val files = firstArg as List<WidgetMediaFileResponse>
                val holder = secondArg as MediaWidgetViewHolder
                // The viewer always opens at the first file, whichever file was tapped.
                holder.navigator.openMedia(0, files.map { MediaWidgetViewHolder.toMediaItem(it) })
            }

            14 -> {
                val item = firstArg as VideoWidgetSettings
                val holder = secondArg as VideoWidgetViewHolder
                item.url?.let {
                    val navigator = holder.navigator
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtils.normalizeUrl(it)))
                    // A failed launch is caught and logged, so a URL with no app to open it
                    // doesn't crash the click.
                    try {
                        navigator.launchIntent(intent)
                    } catch (e: Exception) {
                        Timber.e("Could not be opened")
                    }
                }
            }

            15 -> {
                val lambda = firstArg as () -> Unit
                val snackbar = secondArg as Snackbar

                // If the callback throws, the snackbar call after it never runs.
                lambda()
                snackbar.a(3)
            }

            16 -> {
                val docs = firstArg as AttachmentDocs
                val attachment = secondArg as Attachment
                AttachmentDocs.openAttachment(docs, attachment)
            }

            17 -> {
                val item = firstArg as Attachment
                val holder = secondArg as AttachmentWithPreview
                item.imageUrl
                    ?.let { holder.mOpenImageHandler.openImage(it, item.fileName) }
            }

            18 -> {
                val holder = firstArg as LinkHandler
                val linkPreviewImg = secondArg as LinkPreviewResponse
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
                holder.openLink(videoPreviewResponse.url)
            }

            21 -> {
                val context = firstArg as Context
                val view = secondArg as StoryHeaderView
                // Nothing opens when the context doesn't lead to a FragmentActivity or the header
                // has no item.
                ContextUtils.findFragmentActivity(context)
                    ?.apply {
                        view.item?.let {
                            // The report option needs the CREATE_REPORTS permission, an item whose
                            // reported flag is exactly false (null counts as not allowed) and a
                            // type other than STORY_POST.
                            ItemOptionsBottomSheet().showStoryOptions(
                                supportFragmentManager,
                                ItemReference(it.id),
                                userIsCommentAuthor = view.featureManager.storage.permissions().contains("CREATE_REPORTS")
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
                            // userIsAuthor needs delete permission to be exactly true, so null
                            // permissions count as no permission, and wiki, blog and story posts
                            // never get it; userIsCommentAuthor follows the same report rule as
                            // the story header.
                            ItemOptionsBottomSheet().showTimelineOptions(
                                supportFragmentManager,
                                ItemReference(it.id),
                                userIsAuthor = it.permissions?.getDelete() == true
                                        && it.type != TimelineItemType.WIKI
                                        && it.type != TimelineItemType.BLOG
                                        && it.type != TimelineItemType.STORY_POST,
                                userIsCommentAuthor = view.featureManager.storage.permissions().contains("CREATE_REPORTS")
                                        && it.reported == false
                                        && it.type != TimelineItemType.STORY_POST,
                                isTest = view.featureManager.storage.backendHost() == "mobilereview.intranet.example",
                                callback = view.callback
                            )
                        }
                    }
            }

            else -> {
                // Any action outside 0 to 22 lands here; the wrapped listener gets the same view
                // before a(1) is called on the snackbar.
                val snackbar = firstArg as Snackbar
                val listener = secondArg as View.OnClickListener

                listener.onClick(v)
                snackbar.a(1)
            }
        }

    }

}
