/*
 * Runs one-argument callbacks chosen by an integer case. Each CallbackHandler holds a receiver in
 * target and a caseNumber, and invoke casts both target and p1 to the types that case expects
 * before acting. Most cases push a value into a view, binding or Compose state and return Unit.
 * Cases 8, 10, 20 and 23 instead return a new value: a notification UI item, an enriched timeline
 * entry, a subscribe-button flag or paged search results. Only the caller ties a caseNumber to its
 * target and argument types, so a mismatch fails with ClassCastException at the cast, and any case
 * number outside 0 through 28 reaches the terms-navigation branch.
 */
package app.home

import android.content.Intent
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.content.ContextCompat
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import anim.AnimationEndListener
import callbacks.ViewModelCallback
import com.quaranix.bocconnect.engage.android.R
import base.BaseFragment
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchViewModel
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.feature.settings.password.SecurityViewModel
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.quaranix.messenger.android.io.persistence.data.Page
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import kc.ActivityCreateTimelineItemBinding
import com.quaranix.messenger.android.databinding.FragmentHomepageBinding
import com.quaranix.messenger.android.databinding.FragmentPasswordBinding
import databinding.LabelBinding
import databinding.StateViewsBinding
import databinding.SwipeRefreshListBinding
import details.ContentState
import app.news.NewsItemViewHolder
import details.WebContentFragment
import dialogs.DialogContent
import app.launch.LaunchRouter
import extensions.showMessage
import app.homepage.HomepageFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mentions.MentionParser
import app.entity.MessageCreator as Conversation
import ag.Contact as MessageCreator
import app.entity.Notification as NotificationItem
import notifications.NotificationUiItem
import pages.PageState
import pages.PageSubscriptionFragment
import com.quaranix.messenger.android.repository.Resource
import observers.ObserverAdapter as FunctionObserver
import screens.LoadingStateFragment
import search.ContactSearchService
import search.SearchDataSourceFactory
import app.search.SearchFilterFragment
import spans.SpanOptions
import suggestions.SuggestionsPopup
import terms.TermsNavigation
import com.quaranix.messenger.android.views.TimelineHeaderView
import timelinedetails.TimelineDetailsFragment
import ui.UiThreadAction
import storage.TimelineItemEntry as TimelineUiItem
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse as WebSocketEvent
import java.io.Serializable
import java.net.URI

/**
 * Implements the Kotlin function type (Any?) -> Any?, so an instance can be passed wherever a
 * one-argument lambda or observer callback is accepted. target and caseNumber are set at
 * construction and never change.
 */
class CallbackHandler(
   val target: Any?,
   val caseNumber: Int,
) : (Any?) -> Any? {
   /**
    * Callers that use the return value must pair it with cases 8, 10, 20 or 23; every other case
    * returns Unit.
    */
   override fun invoke(p1: Any?): Any? {
      return when (caseNumber) {
  0 -> {
    val homepageActivity = target as HomepageActivity
   // Sets the action bar title to the sender's display name before building the fragment. The
   // fragment's arguments are the activity intent's extras with homepageId put in; when the intent
   // has no extras, arguments is null and no homepageId is passed.
   val fragment = (p1 as SenderItemResponse).also {
      homepageActivity.supportActionBar?.title = it.displayName
   }.let {
      HomepageFragment().apply {
         arguments = homepageActivity.intent.extras?.apply {
            putString("homepageId", it.id)
         }
      }
   }

   homepageActivity.homepageAdapter = fragment
   // The fragment was constructed just above and has not been added yet, so this check passes for
   // that instance.
   if (!fragment.isAdded) {
      homepageActivity.supportFragmentManager.beginTransaction().apply {
         // Reads the fragment back through homepageAdapter, which was set to it on the previous
         // line, so the field and the container hold the same instance. The tag lets it be looked
         // up later through the fragment manager.
         add(homepageActivity.binding.fragmentContainer.id, homepageActivity.homepageAdapter as BaseFragment, "tag_home_page_container_fragment")
         // commit schedules the transaction rather than running it at once, so the fragment is
         // attached on a later pass of the main thread.
         commit()
      }
   }
    Unit
  }1 -> {
    val binding = target as LabelBinding
    Unit.also { binding.label.text = p1 as String }.also { Unit }
  }2 -> {
    val binding = target as FragmentHomepageBinding
    Unit.also { binding.swipeRefreshLayout.isRefreshing = p1 as Boolean }.also { Unit }
  }3 -> {
    val height = target as MutableIntState
    // Keeps the measured height of the laid out element
    Unit.also { height.intValue = (p1 as LayoutCoordinates).size.height }.also { Unit }
  }4 -> {
    val recv = target as AboutActivity
    Unit.also { recv.binding.toolbar.title = p1 as String }.also { Unit }
  }5 -> {
     val binding = target as StateViewsBinding
     Unit.also {
         val result = p1 as ContentState
         val isPermissionGranted = result.isPermissionGranted
         val isPageDeleted = result.isPageDeleted
         // Four outcomes: granted and not deleted shows content only. Not granted and not deleted
         // shows the empty view only. Deleted shows the placeholder only, whether granted or not.
         binding.emptyView.visibility = if (!isPageDeleted && !isPermissionGranted) View.VISIBLE else View.GONE
         // When changing one of these three conditions, keep them in step: as written, exactly one
         // of the views is visible for any input.
         binding.contentView.visibility = if (isPageDeleted || !isPermissionGranted) View.GONE else View.VISIBLE
         binding.placeholderView.visibility = if (isPageDeleted) View.VISIBLE else View.GONE
     }
  }6 -> {
    val fragment = target as WebContentFragment
    Unit.also {
       fragment.urlOpener.open(
          url = p1 as String,
       )
    }.also { Unit }
  }7 -> {
     val holder = target as NewsItemViewHolder
     // This case fills the caller's SpanOptions instead of applying a span.
     // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the span does not take on
     // the action colour.
     val builder = p1 as SpanOptions
     val nickColor = ContextCompat.getColor(holder.view.context, R.color.action_color)
     val nickSpan = ForegroundColorSpan(nickColor)
     builder.what = nickSpan
     builder.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
     Unit
  }8 -> {
    val model = target as NotificationsViewModel
    val notification = p1 as NotificationItem
    val text = notification.text
    // A null text gives an empty id list, and findCreators is still called with it.
    val participants = if (text != null) MentionParser.parseIds(text) else emptyList<String>()
    val resolvedContacts = model.contactRepository.findCreators(participants)
    NotificationUiItem(notification, resolvedContacts)
  }9 -> {
    val header = target as TimelineHeaderView
    val creator = p1 as MessageCreator
    header.imageLoader.load(
        creator = creator,
        imageView = header.binding.avatar.image,
        errorImageView = header.binding.avatar.placeholderImage,
    )
    Unit
  }10 -> {
    val model = target as TimelineViewModel
    val uiItem = p1 as TimelineUiItem
    val itemText = uiItem.item.data?.text
    val sharedText = uiItem.item.relevantShare?.data?.text
    // Joins the item text and the shared item's text with a space, so mentions from both are
    // parsed in one pass.
    val participants = MentionParser.parseIds("$itemText $sharedText")
    // Each parsed id maps to exactly one entry, in order. An id with no known contact becomes
    // MessageCreator.EMPTY, so creators always has the same length as the id list.
    val resolvedContacts = participants.map {
        model.contactRepository.findCreator(it) ?: MessageCreator.EMPTY
    }
    uiItem.creators = resolvedContacts

    // A translation is requested for every item; auto-translation is requested only for POST and
    // STORY_POST items.
    model.loadTranslation(uiItem)

    when (uiItem.item.type) {
        TimelineItemType.POST,
        TimelineItemType.STORY_POST,
        -> model.loadAutoTranslation(uiItem)

        else -> Unit
    }
    // Returns the same entry, now mutated with creators and translation requests, so it can be
    // used directly as a mapping result.
    uiItem
  }11 -> {
    val binding = target as ActivityCreateTimelineItemBinding
    Unit.also { binding.postText.hint = p1 as String }.also { Unit }
  }12 -> {
     val fragment = target as TimelineDetailsFragment
     val event = p1 as WebSocketEvent
     // Only item-reported events act: their content, when non-null, is removed through the details
     // view model. Every other event kind is only logged.
     if (event is WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse) {
        event.content?.let { content ->
           fragment.viewModel.removeReportedItem(content)
        }
     } else {
        timber.log.Timber.d("webSocketEvents: Unexpected WebSocket event")
     }
     Unit
  }13 -> {
    val router = target as LaunchRouter
    Unit.also { router.navigator.openConversation(p1 as Conversation) }.also { Unit }
  }14 -> {
    val popup = target as SuggestionsPopup
    val suggestions = p1 as PagedList<*>
    // An empty list is not submitted, so the adapter keeps showing its previous list. Nothing is
    // submitted when suggestionAdapter is null, and the size log runs in every case.
    if (!suggestions.isEmpty()) {
        popup.suggestionAdapter?.submitList(suggestions)
        timber.log.Timber.d("list is not empty")
    }
    timber.log.Timber.d("submitted list with size: ${suggestions.size}")
    Unit
  }15 -> {
    val recv = target as MaterialTextView
    Unit.also { recv.text = p1 as String }.also { Unit }
  }16 -> {
     val fragment = target as LoadingStateFragment
     val enabled = p1 as Boolean
     val activity = fragment.requireActivity()
     // runOnUiThread runs the action at once when already on the main thread and posts it
     // otherwise, so this callback may be invoked from any thread.
     activity.runOnUiThread(UiThreadAction(enabled, 5, fragment))
     Unit
  }17 -> {
    val binding = target as SwipeRefreshListBinding
     Unit.also { binding.swipeRefresh.isRefreshing = p1 as Boolean }.also { Unit }
  }18 -> {
     val fragment = target as PageSubscriptionFragment
     // A null state, or any state other than the three listed, leaves the fragment unchanged. On
     // success only the progress view is hidden.
     when (p1 as PageState?) {
        PageState.LOADING -> fragment.showLoading()
        PageState.ERROR -> fragment.showError()
        PageState.SUCCESS -> {
           fragment.binding.progressView.visibility = View.GONE
        }
        else -> {}
     }
     Unit
  }19 -> {
     val activity = target as PageSubscriptionDetailActivity
     val showSubscribeButton = p1 as Boolean

     // Unsubscribed Button state
     if (!showSubscribeButton && activity.binding.subscribeButton.visibility == View.VISIBLE) {
        // Switches the label to the filled bell and n600 text colour before the slide-out starts.
        activity.binding.subscribeLabel.let { materialButton ->
           materialButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bell_filled, 0, 0, 0)
           materialButton.setTextColor(ContextCompat.getColor(activity, R.color.n600))
        }
        activity.binding.subscribeButton.setBackgroundResource(R.drawable.ripple_subscribed_page_background)
        val slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_to_bottom)

        // The listener is bound to the activity and handles the end of the slide-out.
        slideAnimation.setAnimationListener(
           AnimationEndListener(
              activity,
              2,
           ),
        )

        // Jumps to the subscribe motion state, waits 200 ms and jumps again, then starts the
        // slide. lifecycleScope cancels the coroutine if the activity is destroyed during the
        // delay, and then the animation never starts.
        activity.lifecycleScope.launch {
           activity.binding.motionLayout.jumpToState(R.id.subscribe)
           delay(200)

           activity.binding.motionLayout.jumpToState(R.id.subscribe)

           // Start subscribe button animation
           activity.binding.subscribeButton.startAnimation(slideAnimation)
        }
     }

     // Subscribed Button state
     else if (showSubscribeButton) {
        // Acts only when the button is GONE, so a repeated true while the button is already shown
        // does nothing.
        if (activity.binding.subscribeButton.visibility == View.GONE) {
           activity.binding.subscribeButton.let {
              it.visibility = View.VISIBLE
              it.setBackgroundResource(R.drawable.ripple_subscribe_page_background)
           }
           activity.binding.subscribeLabel.let {
              it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bell_unfilled, 0, 0, 0)
              it.setTextColor(ContextCompat.getColor(activity, R.color.text_color_white))
           }
           // Unlike the hide path, this slide-in starts at once, with no motion-state jump or
           // delay.
           val slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_to_top)
           activity.binding.subscribeButton.startAnimation(slideAnimation)
        }
     } else {
        Unit
     }
     Unit
  }20 -> {
     val model = target as PageSubscriptionDetailViewModel
     val pageResponse = p1 as Resource<*>

     // True only when the FOLLOW_PAGE flag is stored, the page is not mandatory and it has at
     // least one non-blank group id; a null page gives false. For example, with the flag on and
     // isMandatory false, groupIds [" ", "g1"] gives true, while [" "] gives false.
     val result = (pageResponse.data as Page?).let { page: Page? ->
        if (page != null) {
           val isPagesFeatureAvailable = model.featureManager.sharedPrefsStorage.featureFlags.contains("FOLLOW_PAGE")
           val groupIds = page.groupIds

           isPagesFeatureAvailable && !page.isMandatory && !groupIds.isNullOrEmpty() && groupIds.any { it.isNotBlank() }
        } else {
           false
        }
     }

     result
  }21 -> {
    val activity = target as SearchActivity
    Unit.also { activity.showMessage(p1 as String) }.also { Unit }
  }22 -> {
    val fragment = target as SearchFilterFragment
     Unit.also { fragment.filterAdapter.submitList(p1 as List<*>) }.also { Unit }
  }23 -> {
     val model = target as SearchViewModel
     val searchTerm = p1 as String

     // Chooses by the domain's ordinal: 1 searches participants, 0 searches conversations, and any
     // other ordinal throws. Both branches share the paging config and pass the current
     // participant ids and the error handler to the factory.
     when (model.domain.ordinal) {
        1 -> {
           with(model.searchRepository) {
              val searchParticipantsDataSourceFactory = SearchDataSourceFactory(
                 searchTerm,
                 contactSearchService,
                 model.currentParticipantIds(),
                 model.errorHandler,
              )

              // Each call builds a new factory and a new LiveData of PagedList, so every search
              // term needs its own subscription.
              LivePagedListBuilder(searchParticipantsDataSourceFactory, ContactSearchService.PAGED_LIST_CONFIG).build()
           }
        }
        0 -> {
           with(model.searchRepository) {
              val searchConversationsDataSourceFactory = SearchDataSourceFactory(
                 searchTerm,
                 conversationSearchService,
                 model.currentParticipantIds(),
                 model.errorHandler,
              )

              LivePagedListBuilder(searchConversationsDataSourceFactory, ContactSearchService.PAGED_LIST_CONFIG).build()
           }
        }
        else -> throw NoWhenBranchMatchedException()
     }
  }24 -> {
    val activity = target as LanguageActivity
    Unit.also { activity.toolbarBinding.title.text = p1 as String }.also { Unit }
  }25 -> {
    val fragment = target as PasswordFragment
    Unit.also {
       // Destructures DialogContent in declaration order into title, message, negative label and
       // positive label.
       val (title, msg, neg, pos) = p1 as DialogContent
       // The dialog cannot be cancelled, so the user must choose a button. The positive button
       // reports false to onDialogResult and the negative button reports true.
       MaterialAlertDialogBuilder(fragment.requireContext(), R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying)
          .setTitle(title)
          .setMessage(msg)
          .setCancelable(false)
          .setPositiveButton(pos) { _, _ -> fragment.onDialogResult(false) }
          .setNegativeButton(neg) { _, _ -> fragment.onDialogResult(true) }
          .show()
    }.also { Unit }
  }26 -> {
     val binding = target as FragmentPasswordBinding
     binding.uiModel = p1 as SecurityViewModel.PasswordFragmentUIModel
     Unit
  }27 -> {
     val model = target as SecurityViewModel
     // Registers the reset-button string LiveData as a source of resetButtonText, with an observer
     // that wraps a ViewModelCallback carrying p1.
     model.resetButtonText.addSource(
        model.liveString(R.string.security_reset_app_button),
        FunctionObserver(
           16,
           ViewModelCallback(
              11,
              model,
              p1 as String,
           ),
        ),
     )
     Unit
  }28 -> {
     val activity = target as ShareReceiverActivity
     val uri = p1 as URI?
     if (uri != null) {
        val navigator = activity.navigator
        val userId = activity.sessionManager.currentUserId()
        navigator.startActivity(
           Intent(navigator.context, ContactDetailsActivity::class.java).apply {
              putExtra("contactId", userId)
              // java.net.URI implements Serializable, so it is passed as a Serializable extra.
              putExtra("sharedAvatar", uri as Serializable)
              putExtra("editProfileEnabled", true)
           },
        )
     }
     Unit
  }else -> {
    // Every caseNumber not matched above lands here, including any value outside 0 through 28.
    val activity = target as AcceptTermsActivity
    Unit.also {
      // A null navigation value, or any other value, does nothing.
      when (p1 as TermsNavigation?) {
        TermsNavigation.GO_TO_HOME -> {
          val navigator = activity.navigator
          // NEW_TASK together with CLEAR_TASK replaces the existing task, so Back from home does
          // not return to the terms screen.
          navigator.startActivity(Intent(navigator.context, HomeActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        }
        TermsNavigation.PERFORM_LOGOUT -> {
          val navigator = activity.navigator
          navigator.startActivity(Intent(navigator.context, OnBoardingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
          // After onboarding is started, the terms URL is opened in a web view, but only when it
          // is non-null and not blank.
          activity.viewModel.terms.value?.url?.let { term ->
            if (term.isNotBlank()) {
              activity.navigator.webView(term, null)
            }
          }
        }
        else -> Unit
      }
    }.also { }
  }
}
   }
}
