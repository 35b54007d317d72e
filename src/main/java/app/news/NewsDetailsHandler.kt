/*
 * Handles values emitted to a NewsFragment, with one behaviour per case number fixed at
 * construction. Some cases launch view-model coroutines, while others update widgets and podcast
 * texts or handle links. Like, subscription and comment-count updates are pushed into the nested
 * comments fragment and the fragment's own details. Most cases cast the argument without a null
 * check or use !!, so a wrongly typed value, or a null where one is not expected, throws. invoke
 * always returns Unit.
 */
package app.news

import ag.Article
import ag.BlogArticle
import bd.TextResource
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.launch
import pc.navigateToLink
import rc.ShareHandler
import app.links.getOpenInLinkFailedDialogMessage
import u6.askFeaturePermission

class NewsDetailsHandler(val fragment: NewsFragment, val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?) : Any{
        when(caseIndex){
            0 -> {
                // A null or non-Int argument throws. The id is handed to blogArticleViewCoroutine
                // in a coroutine on the view model.
                val articleId = p1 as Int
                val model = fragment.viewModel
                model.launch {
                    blogArticleViewCoroutine(model, articleId)
                }
            }
            1 -> {
                // The cast to List<Nothing> is unchecked, so element types are not verified at
                // this point.
                fragment.widgetAdapter.setWidgets(p1 as List<Nothing>)
            }
            2 -> {
                val link = p1 as String?
                if (link != null) {
                    // A null link is ignored. Without an attached activity the handler returns
                    // early and shows nothing.
                    val context = fragment.activity ?: return Unit
                    val dialogMessage = getOpenInLinkFailedDialogMessage(
                        TextResource(0),
                        TextResource(0),
                        TextResource(R.string.shared_ok),
                        TextResource(0),
                        fragment.viewModel.translationsRepository
                    )
                    val owner = fragment.viewLifecycleOwner
                    val shareHandler = ShareHandler(context, link, 3)
                    // The dialog message is observed on the view lifecycle, and each emission goes
                    // to a ShareHandler built for this context and link.
                    dialogMessage.observe(owner) { shareHandler(it) }
                }
            }
            3 -> {
                // The translations are stored on the fragment first, and their title, subtitle and
                // description then fill the podcast layout.
                fragment.podcastTranslations = p1 as PodcastTranslations
                fragment.binding.podcastLayout.podcastTitle.text = fragment.podcastTranslations.title
                fragment.binding.podcastLayout.podcastSubtitle.text = fragment.podcastTranslations.subtitle
                fragment.binding.podcastLayout.podcastDescription.text = fragment.podcastTranslations.description

            }
            4 -> {
                val url = p1 as String?
                try {
                    // A blank url is skipped. A null url throws at !!, and the catch below handles
                    // that like any other failure.
                    if (!url!!.isBlank()) {
                        fragment.T0().m(url)
                    }
                } catch (e: Exception) {
                    val noPermissionSubtitle = fragment.viewModel.noPermissionSubtitle
                    val owner = fragment.viewLifecycleOwner
                    val handler = NewsDetailsHandler(fragment, 11)
                    // Removing this owner's observers before adding one keeps a single observer
                    // after repeated failures. Each emitted value goes to a case-11 handler, which
                    // asks for feature permission.
                    noPermissionSubtitle.removeObservers(owner)
                    noPermissionSubtitle.observe(owner) { handler(it) }
                }
            }
            5 -> {
                val isLiked = p1 as Boolean
                // Only a true value acts. publishItem runs before updateBlogArticle for the
                // selected item's article. The !! throws if that article has no id, and a null
                // authorId is replaced with an empty string.
                if (isLiked) {
                    fragment.selectedItem?.article?.let {
                        fragment.viewModel.publishItem(
                            TargetTypeEnum.BLOG_ARTICLE,
                            it.id!!,
                            fragment.sharedPrefsStorage.userId
                        )
                        fragment.viewModel.updateBlogArticle(
                            TargetTypeEnum.BLOG_ARTICLE,
                            it.id,
                            it.authorId ?: ""
                        )
                    }
                }
            }
            6 -> {
                val likeCountResponse = p1 as LikeCountResponse?
                if (likeCountResponse != null) {
                    // The nested comments fragment is found by view id and cast, so the cast
                    // throws if the fragment is not there.
                    val commentsFragment = fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment

                    commentsFragment.binding.socialComponents.setLikeCount(likeCountResponse.count)
                    fragment.selectedItem?.article?.let{ article ->
                        fragment.updateDetailsFromView(article)
                    }
                    // The reaction display uses the sender's reaction, the liked flag and the
                    // comments fragment's reaction config. updateSocialCounts then receives the
                    // whole response.
                    commentsFragment.binding.socialComponents.updateReaction(likeCountResponse.senderReaction, likeCountResponse.likedBySender, commentsFragment.preferences.reactionConfig)
                    fragment.updateSocialCounts(likeCountResponse)
                }
            }
            7 -> {
                val isSubscribed = p1 as Boolean?
                val commentsFragment: CommentsFragment =
                    fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                // A null subscription state throws at the !!.
                commentsFragment.binding.socialComponents.setSubscribedState(isSubscribed!!)
            }
            8 -> {
                val commentCount = p1 as Int?
                val commentsFragment: CommentsFragment =
                    fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                commentsFragment.binding.socialComponents.setCommentCount(commentCount!!)
                fragment.selectedItem?.article?.let{ article ->
                    fragment.updateDetailsFromView(article)
                }
                // The comment count goes to the comments fragment's view first, then to the
                // article details, and finally to updateSocialCounts as a named argument.
                fragment.updateSocialCounts(commentCount = commentCount)
            }
            9 -> {
                val link = p1 as String?

                navigateToLink(
                    fragment.U0(),
                    "https://${fragment.sharedPrefsStorage.backendHost}$link"
                )
            }
            10 -> {
                // The cast is unchecked. The coroutine starts only when both parts of the pair are
                // non-null, and it receives just the model and false, not the pair.
                var (blogArticle, article) = p1 as Pair<BlogArticle?, Article?>
                if (blogArticle != null && article != null) {
                    val model = fragment.viewModel
                    model.launch{
                        updateBlogArticleCoroutine(model, false)
                    }
                }
            }
            else -> {
                // Every case number above 10 lands here, including the 11 that case 4 creates. The
                // feature id must be non-null.
                val featureId = p1 as String?

                fragment.askFeaturePermission(featureId!!)
            }
        }
        return Unit
    }
}
