package news

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.links.PreviewUrlBuilder
import app.links.UrlResolver
import app.links.UserColorHelper
import app.news.CommentActionCallback
import app.news.ItemActions
import app.news.PlaybackStatusCallback
import app.timeline.ui.AuthorClickListener
import image.ImageLoader
import links.LinkClickListener
import markdown.MarkdownRenderer
import repository.PresenceRepository
import resources.ResourceClickListener
import storage.SharedPrefsStorage
import translations.TranslationsRepository

/**
 * Presents news items and their comments in a list of a fragment: what it needs to show them
 * (images, settings, presence, links, translations, markdown) and the fragment's callbacks for
 * the taps on them.
 */
class NewsItemPresenter(
    val imageLoader: ImageLoader,
    val sharedPrefsStorage: SharedPrefsStorage,
    val presenceRepository: PresenceRepository,
    val urlResolver: UrlResolver,
    val linkGenerator: PreviewUrlBuilder,
    val translationsRepository: TranslationsRepository,
    val markdownRenderer: MarkdownRenderer,
    val imageHelper: UserColorHelper,
    val fragment: Fragment,
    val linkClickListener: LinkClickListener,
    val authorClickListener: AuthorClickListener,
    val lifecycleOwner: LifecycleOwner,
    val playbackStatusCallback: PlaybackStatusCallback,
    val itemActions: ItemActions,
    val commentActionCallback: CommentActionCallback,
    val resourceClickListener: ResourceClickListener
)
