/*
 * Routes a callback to one of twenty-four numbered handlers plus a fallback, chosen by caseIndex.
 * Each handler casts the two captured values and the argument to the types it expects, then
 * updates views, view models, storage, repositories or LiveData. The handlers share no state with
 * each other, and each instance only ever runs the branch fixed when it was built. A wrong
 * caseIndex, or a value of the wrong type, shows up as a ClassCastException at the first cast.
 * Case 19 returns the loaded page and the fallback returns a LifecycleCleanup; every other branch
 * returns Unit.
 */
package app.callbacks

import a2.CallbackArgs
import ag.MessageCreator
import ag.UnreadMessageCount
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import bd.DialogParams
import app.search.SearchFragment
import app.search.SearchResultsAdapter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectScope
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.feature.settings.password.SecurityViewModel
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse
import com.quaranix.messenger.android.io.network.WebSocketService
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings
import com.quaranix.messenger.android.views.AttachmentDocs
import com.quaranix.messenger.android.views.LoadingIndicator
import com.google.android.material.button.MaterialButton
import df.DomainInput
import df.PasswordComplexity
import df.PasswordDialogListener
import app.contacts.ContactPagingSource
import kc.AcceptTermsBinding
import kc.DomainInputCallback
import com.quaranix.messenger.android.databinding.FragmentPasswordBinding
import databinding.FragmentSearchBinding
import kc.PagesBinding
import app.timeline.ui.TimelineFragment
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.timeline.details.ViewAction
import n3.LifecycleStateObserver
import nf.TeaserWidgetLaunch
import nf.TeaserWidgetScope
import ng.ScrollMode
import ng.ScrollTarget
import shareitem.ShareItemRouteContent
import rc.DialogCancelListener
import app.attachment.dpToPx
import app.links.toCssColor
import app.attachment.hideAnimated
import app.attachment.makeVisible
import app.attachment.runIn
import app.attachment.showKeyboard
import u6.PageFilterType
import app.observers.ToggleRunnable
import app.onboarding.DomainInputFragment
import app.realtime.Completed
import app.realtime.Failed
import app.realtime.RealtimeState
import androidx.paging.PagedListAdapter
import androidx.paging.PagedList
import pages.PagesAdapter
import pages.PagesListFragment
import yf.SharedPrefsStorage
import yf.TimelineItemEntry
import ze.PageInfoFragment
import zf.MessageDaoImpl
import zf.MessageStateDaoImpl

/**
 * Runs one of several callbacks, selected by [caseIndex], with two captured values and the call's argument.
 */
class CallbackDispatcher(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?,
) : Function1<Any?, Any?> {

  /**
   * Each branch reads firstCaptured and secondCaptured in its own order, so what the two fields
   * hold depends entirely on caseIndex. For example, case 9 takes the binding first and the
   * fragment second, while case 10 takes the button first.
   */
  override fun invoke(argument: Any?): Any? {
    // Any index outside 0 to 23, negative ones included, falls to the else branch, which expects a
    // lifecycle owner and a MutableState.
    when (caseIndex) {
      0 -> {
        val density = firstCaptured as androidx.compose.ui.unit.Density
        val sizeState = secondCaptured as MutableState<Any?>
        // For size.a equal to 0x0000006400000032, the shift gives 100 and the mask gives 50 before
        // each goes through density.N. A lower half above 0x7fffffff turns negative through toInt.
        val size = argument as i4.j_2
        // Width and height are packed into the upper and lower 32 bits.
        val packedSize = wf.q2_2.a(
          density.N((size.a shr 32).toInt()),
          density.N((size.a and 0xffffffffL).toInt()),
        )
        sizeState.value = i4.g_2(packedSize)
        return Unit
      }

      1 -> {
        val owner = firstCaptured as TimelineFragment
        val boundEntry = secondCaptured as TimelineItemEntry
        val isAttached = argument as Boolean
        // When the flag is true, the page is loaded only if the item, its data, its page and the
        // id are all non-null; any null in that chain skips the load silently.
        if (isAttached) {
          val timelineViewModel = owner.timelineViewModel()
          boundEntry.item.data?.page?.id?.let(timelineViewModel::loadPage)
        } else {
          owner.handleDetached()
        }
        // This runs on both paths, after either loading the page or handling the detach.
        owner.binding().timelineList.bindLifecycle(owner)
        return Unit
      }

      2 -> {
        val parent = firstCaptured as TimelineDetailsActivity
        val commentsBinding = secondCaptured as CommentsFragment
        val likeCountResponse: LikeCountResponse? = argument as LikeCountResponse?
        if (likeCountResponse != null) {
          // The like count is written to the fragment found by R.id.commentsFragment and also to
          // the captured fragment. The reaction is set only on the captured one, using the current
          // user id from its storage.
          val navHostFragment = parent.E0.w().B(R.id.commentsFragment) as CommentsFragment
          navHostFragment.binding().socialComponents.setLikeCount(likeCountResponse.count)
          commentsBinding.binding().socialComponents.setReaction(
            likeCountResponse.senderReaction,
            likeCountResponse.likedBySender,
            commentsBinding.sharedPrefsStorage().currentUserId(),
          )
          commentsBinding.binding().socialComponents.setLikeCount(likeCountResponse.count)
        }
        return Unit
      }

      3 -> {
        val activity = firstCaptured as ShareItemActivity
        val navController = secondCaptured as u8.c0_2
        val graphBuilder = argument as u8.a0_2
        // Two routes are registered on the same builder in order, share_message then
        // select_target. Their ShareItemRouteContent objects share the activity and navController
        // and differ only by their first argument, 0 or 1.
        zf.k3_2.p(
          graphBuilder,
          "share_message",
          k2.b_2(true, 1915556458, ShareItemRouteContent(0, activity, navController)),
        )
        zf.k3_2.p(
          graphBuilder,
          "select_target",
          k2.b_2(true, -2018746669, ShareItemRouteContent(1, activity, navController)),
        )
        return Unit
      }

      4 -> {
        val fragment = firstCaptured as DomainInputFragment
        val listener = secondCaptured as DomainInputCallback
        val success = argument as Boolean
        // The work is posted with runOnUiThread, so the listener is touched on the main thread
        // even when this callback arrives on another thread.
        fragment.J0().runOnUiThread(ToggleRunnable(success, 4, listener))
        return Unit
      }

      5 -> {
        val fragment = firstCaptured as PagesListFragment
        val binding = secondCaptured as PagesBinding
        val pages = argument as PagedList<*>
        // The load state maps to three handled ordinals: 0 hides the spinner, 1 shows it, and 2
        // hides it and shows the list with the new pages. Any other ordinal throws
        // NoWhenBranchMatchedException.
        when (PageFilterType.from(fragment.viewModel().loadState).ordinal) {
          0 -> {
            binding.progressView.visibility = View.GONE
          }

          1 -> {
            binding.progressView.visibility = View.VISIBLE
          }

          2 -> {
            binding.progressView.visibility = View.GONE
            val recyclerView = binding.pageSubscriptionRecyclerView
            recyclerView.visibility = View.VISIBLE
            // Whether the list sits at its top is read before the new pages are submitted, so it
            // reflects the list as it was. ViewAction(14) runs on the recyclerView afterwards only
            // if the list was at the top and adapter c() was above zero.
            val canScrollUp = recyclerView.canScrollVertically(-1)
            val adapter = fragment.adapter
            val pulledToTop = !canScrollUp && (adapter.value as PagesAdapter).c() > 0
            (adapter.value as PagesAdapter).C(pages)
            if (pulledToTop) {
              runIn(recyclerView, ViewAction(14))
            }
          }

          else -> throw NoWhenBranchMatchedException()
        }
        // isRefreshing is cleared for every handled ordinal, including the loading one.
        fragment.viewModel().isRefreshing.j(false)
        return Unit
      }

      6 -> {
        val fragment = firstCaptured as PageInfoFragment
        val visibilityName = secondCaptured as String?
        val subscriptionName = argument as String?
        val privacyText = fragment.binding().privacyText
        // If fragment.Y() is null, the chain yields null and the text is set to null instead of
        // the formatted string.
        privacyText.text = fragment.Y()?.resources?.getString(
          R.string.page_privacy_and_subscriptions,
          visibilityName,
          subscriptionName,
        )
        return Unit
      }

      7 -> {
        val activity = firstCaptured as PageSubscriptionDetailActivity
        val visibilityText = secondCaptured as String?
        val subscriptionText = argument as String?
        activity.binding().privacyText.text = activity.getString(
          R.string.page_privacy_and_subscriptions,
          visibilityText,
          subscriptionText,
        )
        return Unit
      }

      8 -> {
        val fragment = firstCaptured as SearchFragment
        val binding = secondCaptured as FragmentSearchBinding
        val pages = argument as PagedList<*>
        (fragment.pageAdapter.value as SearchResultsAdapter).C(pages)
        // An empty PagedList hides the results list and shows the no-results view; a non-empty
        // list does the opposite. The adapter receives the list first in both cases.
        if (pages.isEmpty()) {
          hideAnimated(binding.searchRecyclerView)
          makeVisible(binding.searchNoResultState)
        } else {
          makeVisible(binding.searchRecyclerView)
          hideAnimated(binding.searchNoResultState)
        }
        return Unit
      }

      9 -> {
        val binding = firstCaptured as FragmentPasswordBinding
        val fragment = secondCaptured as PasswordFragment
        val complexity = argument as PasswordComplexity?
        when (complexity) {
          PasswordComplexity.LOW -> {
            binding.inputPassword.visibility = View.GONE
            val inputPin = binding.inputPin
            inputPin.visibility = View.VISIBLE
            inputPin.setItemCount(4)
            if (!fragment.viewModel().lockManager.isLocked()) {
              showKeyboard(inputPin)
            }
          }

          PasswordComplexity.MEDIUM -> {
            binding.inputPassword.visibility = View.GONE
            val inputPin = binding.inputPin
            inputPin.visibility = View.VISIBLE
            inputPin.setItemCount(6)
            if (!fragment.viewModel().lockManager.isLocked()) {
              showKeyboard(inputPin)
            }
          }

          PasswordComplexity.HIGH -> {
            binding.inputPin.visibility = View.GONE
            val inputPassword = binding.inputPassword
            inputPassword.visibility = View.VISIBLE
            if (!fragment.viewModel().lockManager.isLocked()) {
              showKeyboard(inputPassword)
            }
          }

          else -> {}
        }
        // Both inputs are emptied whatever the complexity, so a value typed under the previous
        // mode is never carried over.
        binding.inputPin.setText(null)
        binding.inputPassword.editText?.setText(null as CharSequence?)
        // The title follows the fragment state ordinal: 0 asks for a new secret, 1 asks to
        // re-enter it, and anything else asks to enter it. Password wording is used for HIGH and
        // passcode wording otherwise, judged by fragment.complexity() rather than the argument.
        // For example, ordinal 1 with HIGH selects security_re_enter_password.
        val titleText: String = when (fragment.state.ordinal) {
          0 -> if (fragment.complexity() == PasswordComplexity.HIGH) {
            fragment.getString(R.string.security_enter_new_password)
          } else {
            fragment.getString(R.string.security_enter_new_passcode)
          }

          1 -> if (fragment.complexity() == PasswordComplexity.HIGH) {
            fragment.getString(R.string.security_re_enter_password)
          } else {
            fragment.getString(R.string.security_re_enter_passcode)
          }

          else -> if (fragment.complexity() == PasswordComplexity.HIGH) {
            fragment.getString(R.string.security_enter_password)
          } else {
            fragment.getString(R.string.security_enter_passcode)
          }
        }
        binding.title.text = titleText
        binding.errorText.text = ""
        // updateAttemptsError runs last, after the error text has been emptied.
        fragment.updateAttemptsError()
        return Unit
      }

      10 -> {
        val button = firstCaptured as MaterialButton
        val fragment = secondCaptured as PasswordFragment
        val params = argument as DialogParams
        // The dialog takes the button's context and a destructive alert style. Its title, message
        // and button labels all come from params, and the positive button hands off to
        // PasswordDialogListener bound to the fragment.
        val context = button.context
        val builder = tk.b_2(
          context,
          R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying,
        ).f(params.title)
        builder.a.f = params.message
        builder.e(params.positiveButton, PasswordDialogListener(fragment, 2))
        builder.d(params.negativeButton, DialogCancelListener(8))
        builder.c()
        return Unit
      }

      11 -> {
        val viewModel = firstCaptured as SecurityViewModel
        val alias = secondCaptured as String?
        val domain = argument as String?
        val passwordInput = viewModel.passwordInput
        // Both alias and domain are asserted non-null, so a null in either throws
        // NullPointerException before anything reaches passwordInput.
        passwordInput.m(DomainInput(alias!!, domain!!))
        return Unit
      }

      12 -> {
        val binding = firstCaptured as AcceptTermsBinding
        val activity = secondCaptured as AcceptTermsActivity
        val terms = argument as TermsResponse
        binding.toolbar.title = terms.title
        val text = terms.text
        // The title is always applied, but the web view is loaded only for non-null, non-empty
        // text; null or empty text leaves its previous content in place.
        if (text != null && text.length > 0) {
          val webView = binding.webView
          // Relative references in the page, such as styles.css, resolve against this base, which
          // is built from the stored host.
          val baseUrl = "https://${activity.sharedPrefsStorage.host()}/"
          val termsText = terms.text
          // The three color resources are read as strings and turned into CSS values by
          // toCssColor: action_color for links, n35 for the video background and n600 for body
          // text.
          val actionColor = activity.resources.getString(R.color.action_color)
          val n600Color = activity.resources.getString(R.color.n600)
          val n35Color = activity.resources.getString(R.color.n35)
          val linkColor = toCssColor(actionColor)
          val videoBackground = toCssColor(n35Color)
          val textColor = toCssColor(n600Color)
          webView.loadDataWithBaseURL(
            baseUrl,
            "<html>\n    <head>\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
              "        <link rel=\"stylesheet\" href=\"styles.css\">\n" +
              "        <link rel=\"stylesheet\" href=\"https://fonts.googleapis.com/css?family=Source+Sans+Pro\" type=\"text/css\">\n" +
              "    </head>\n    <style>\n        :root { --link-color: $linkColor; }\n" +
              " a:visited { color: green !important; }        video { background-color: $videoBackground; }\n" +
              "        body  { background-color: white; font-family: Source Sans Pro; font-size: 1em; color: $textColor; }\n" +
              "    </style>\n    <div class=\"fr-view\">$termsText</div>\n    </body>\n</html>",
            "text/html",
            "utf-8",
            null,
          )
        }
        return Unit
      }

      13 -> {
        val config = firstCaptured as WidgetSettings.TeaserWidgetSettings
        val coroutineScope = secondCaptured as TeaserWidgetScope
        val resumed = argument as Boolean
        // Auto-scroll restarts only on resume with at least two teasers. The old job is cancelled
        // and replaced with a fresh SupervisorJob before TeaserWidgetLaunch is started; with a
        // single teaser, nothing is launched.
        if (resumed) {
          if (config.teasers.size > 1) {
            coroutineScope.autoScrollJob.cancel()
            coroutineScope.autoScrollJob = SupervisorJob()
            coroutineScope.launch(block = TeaserWidgetLaunch(config, coroutineScope, null))
          }
        }
        // isResumed is updated on both paths, including a pause, in which case no job is touched
        // here.
        coroutineScope.isResumed = resumed
        return Unit
      }

      14 -> {
        val storage = firstCaptured as SharedPrefsStorage
        val onTokenSaved = secondCaptured as Function0<*>
        val token = argument as String
        // onTokenSaved runs only after the token has been passed to the firebase_token preference
        // entry; if that call throws, the callback is skipped.
        storage.preferences.d("firebase_token", "").C(token)
        onTokenSaved.invoke()
        return Unit
      }

      15 -> {
        val mediator = firstCaptured as MediatorLiveData<RealtimeState?>
        val source = secondCaptured as LiveData<Any?>
        // The argument goes to m before source goes to o, and both happen on every call whatever
        // the state.
        mediator.m(argument as RealtimeState?)
        mediator.o(source)
        return Unit
      }

      16 -> {
        val service = firstCaptured as WebSocketService
        val content = secondCaptured as WebSocketChannelStatusUpdatedContentResponse
        val isAttached = argument as Boolean
        // Unread counts are stored only when the flag is true. The count is widened to Long, so an
        // unreadCount of 3 is inserted as 3L together with the channel id and the user id read
        // from the converter's storage.
        if (isAttached) {
          val channelRepository = service.channelRepository()
          val converter = service.channelStatusUpdatedResponseConverter
          val channelId: String = content.channelId
          val userId = converter.storage.userId()
          val unreadCount: Number = content.unreadCount
          val unreadMessageCount = UnreadMessageCount(unreadCount.toLong(), channelId, userId)
          channelRepository.unreadMessageCounts.insert(unreadMessageCount)
        }
        return Unit
      }

      17 -> {
        val channelResponse = firstCaptured as ChannelResponse
        val service = secondCaptured as WebSocketService
        val lastReadMessageId = argument as Long
        // Saving needs updatedId strictly above the argument. With updatedId 11 and argument 10,
        // the channel is saved as a one-element list; with 10 and 10, it is skipped.
        if (channelResponse.updatedId > lastReadMessageId) {
          service.channelRepository().saveChannels(listOf(channelResponse))
        }
        return Unit
      }

      18 -> {
        val service = firstCaptured as WebSocketService
        val channelId = secondCaptured as String
        val message = argument as MessageCreator
        // The channel is removed whatever the message type; only GROUP channels also lose their
        // message and message-state rows.
        service.channelRepository().deleteChannel(channelId)
        if (message.channelType == ChannelType.GROUP) {
          val messageDaoWrapper = service.messageDaoWrapper
          // Deletes the channel's rows in each table inside its own transaction.
          val messageDao = messageDaoWrapper.messageDao as MessageDaoImpl
          val messageDatabase = messageDao.database
          messageDatabase.b()
          val deleteMessages = messageDao.deleteByChannelStatement
          // The statement comes from deleteByChannelStatement and is passed to f in the outer
          // finally, so that happens even when the inner calls throw. The channel id is passed to
          // l with index 1.
          val messageStatement = deleteMessages.c()
          messageStatement.l(1, channelId)
          try {
            messageDatabase.c()
            // The inner try makes m run after c even when p or r throws, and r is reached only
            // when p completes.
            try {
              messageStatement.p()
              messageDatabase.r()
            } finally {
              messageDatabase.m()
            }
          } finally {
            deleteMessages.f(messageStatement)
          }
          // The message-state table goes through the same sequence, with its own statement and
          // database, after the message rows.
          val messageStateDao: MessageStateDaoImpl = messageDaoWrapper.messageStateDao
          val stateDatabase = messageStateDao.database
          stateDatabase.b()
          val deleteStates = messageStateDao.deleteByChannelStatement
          val stateStatement = deleteStates.c()
          stateStatement.l(1, channelId)
          try {
            stateDatabase.c()
            try {
              stateStatement.p()
              stateDatabase.r()
            } finally {
              stateDatabase.m()
            }
          } finally {
            deleteStates.f(stateStatement)
          }
        }
        return Unit
      }

      19 -> {
        val pagingSource = firstCaptured as ContactPagingSource
        val callbackArgs = secondCaptured as CallbackArgs
        argument as Unit
        // This is the only numbered case that returns a value: the result of loadPage for the
        // position and load size in callbackArgs. The Unit cast only checks the argument's type.
        return pagingSource.loadPage(callbackArgs.position, callbackArgs.loadSize)
      }

      20 -> {
        val adapter = firstCaptured as PagedListAdapter<*, *>
        val contactPagingSource = secondCaptured as ContactPagingSource
        val contacts = argument as List<Any?>?
        if (contacts != null) {
          adapter.a(contacts)
        } else {
          contactPagingSource.c()
        }
        return Unit
      }

      21 -> {
        val adapter = firstCaptured as PagedListAdapter<*, *>
        val scrollTarget = secondCaptured as ScrollTarget
        argument as View
        // The view argument is only type-checked. Scrolling to position 0 needs both a non-empty
        // adapter and SCROLL_TO_FIRST_POSITION; with zero items nothing happens.
        if (adapter.itemCount > 0 && scrollTarget.mode == ScrollMode.SCROLL_TO_FIRST_POSITION) {
          scrollTarget.recyclerView.n0(0)
        }
        return Unit
      }

      22 -> {
        val view = firstCaptured as AttachmentDocs
        val source = secondCaptured as LiveData<Any?>
        val state = argument as RealtimeState?
        view.uploadState.m(state)
        // Every state is forwarded to uploadState, but source goes to o only once the state is
        // Completed or Failed; other states leave it alone.
        if (state == Completed || state == Failed) {
          view.uploadState.o(source)
        }
        return Unit
      }

      23 -> {
        val context = firstCaptured as Context
        val onClickCallback = secondCaptured as Function1<MenuItem, Any?>
        val menuItem = argument as MenuItem
        // The indicator starts hidden and is sized to an 18 dp square through dpToPx. Existing
        // layout params are resized in place; otherwise new ViewGroup.LayoutParams are created.
        val indicator = LoadingIndicator(context, null, 0)
        indicator.visibility = View.GONE
        indicator.setImageResource(R.drawable.spinner)
        val size = dpToPx(18)
        var layoutParams = indicator.layoutParams
        if (layoutParams != null) {
          layoutParams.width = size
          layoutParams.height = size
        } else {
          layoutParams = ViewGroup.LayoutParams(size, size)
        }
        indicator.layoutParams = layoutParams
        // The indicator is attached as the item's action view before onClickCallback runs, so the
        // callback already finds it on the menu item.
        menuItem.actionView = indicator
        onClickCallback.invoke(menuItem)
        return Unit
      }

      else -> {
        val owner = firstCaptured as androidx.lifecycle.LifecycleOwner
        val state = secondCaptured as MutableState<*>
        argument as DisposableEffectScope
        // The observer wraps the state and is registered on the owner's lifecycle through a. The
        // returned LifecycleCleanup receives both the owner and that same observer.
        val observer = LifecycleStateObserver(state, 3)
        owner.lifecycle.a(observer)
        return LifecycleCleanup(13, owner, observer)
      }
    }
  }
}
