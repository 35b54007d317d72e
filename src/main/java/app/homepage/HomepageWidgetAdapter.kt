package app.homepage

import app.di.AppComponent
import app.imaging.CoilImageLoader
import app.links.UrlResolver
import app.realtime.PreviewManager
import coil.Coil
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.squareup.moshi.Moshi
import decoration.SpacingDecoration
import image.ImageLoader
import intents.IntentHandler
import io.noties.markwon.Markwon
import kotlinx.coroutines.Dispatchers
import links.LinkClickListener
import navigation.UrlNavigator
import poll.OnPollVoteUpdateListener
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import webview.WebViewFragment
import widget.feed.WidgetAdapter
import widget.feed.WidgetAppType
import widgets.WidgetActionListener
import widgets.WidgetUiCallback

/**
 * The widget list of a homepage screen: the app's shared objects come from the application's
 * component, links open through listener, and poll votes reach it as option toggles.
 */
fun <T> WidgetAdapter(fragment: WebViewFragment, listener: T): WidgetAdapter
        where T : LinkClickListener, T : WidgetActionListener {
    val component = fragment.generatedComponent() as AppComponent
    val activity = fragment.requireActivity()
    lateinit var adapter: WidgetAdapter
    val pollVoteListener = object : OnPollVoteUpdateListener {
        override fun onPollVote(pollId: String, optionId: String, selected: Boolean, position: Int) {
            listener.onWidgetToggle(position, adapter.widgets[position].id, optionId, WidgetUiCallback { }, selected)
        }
    }
    adapter = WidgetAdapter(
        component.imageLoaderProvider.get() as ImageLoader,
        UrlNavigator(activity),
        fragment.navigator,
        component.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
        component.markwonProvider.get() as Markwon,
        component.moshiProvider.get() as Moshi,
        component.apiInterfaceProvider.get() as CoyoApiInterface,
        Dispatchers.Main,
        component.translationsRepositoryProvider.get() as TranslationsRepository,
        CoilImageLoader(Coil.imageLoader(activity)),
        component.previewManagerProvider.get() as PreviewManager,
        UrlResolver(activity.application, component.sharedPrefsStorageProvider.get() as SharedPrefsStorage),
        WidgetAppType.APP_TYPE_HOMEPAGE,
        IntentHandler(activity),
        listener,
        SpacingDecoration(),
        fragment,
        pollVoteListener,
        fragment.webChromeClient,
        fragment
    )
    return adapter
}
