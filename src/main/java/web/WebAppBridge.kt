/*
 * Receives JSON messages that the web page posts through a JavaScript interface, parses them into
 * web events and passes selected payloads to callBack. It later tells the page to start, by
 * calling initialize or engageHello. An initialize event sends that start call at once and cancels
 * the timer, while a wait event arriving before initialization schedules it on the timer.
 * webViewRef, sharedPrefsStorage and callBack are lateinit and must be set before any message
 * arrives or sendInitialize runs.
 */
package web

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.JsonAdapter
import core.FeatureManager
import events.CallbackEvent
import events.InitializeEvent
import events.StateChangeEvent
import events.WaitEvent
import events.WebEvent
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import logging.Logger
import ag.BlogArticle
import storage.SharedPrefsStorage

class WebAppBridge(
    private val adapter: JsonAdapter<*>,
    featureManager: FeatureManager
) {
    // Becomes true once the web app has been asked to initialize
    private val readyState = MutableLiveData<Boolean>().apply { value = false }
    /**
     * A single timer thread runs the delayed start. It is cancelled for good by an initialize
     * event, and a cancelled Timer rejects new tasks.
     */
    private val timer = Timer()
    /**
     * Holds only the latest delayed start. Each new wait event cancels the previous task, so the
     * 15 seconds count from the last wait.
     */
    private var pendingInitialize: TimerTask? = null
    /**
     * Set under the lock by an initialize event. Once it is true, wait events schedule nothing,
     * which keeps them off the cancelled timer.
     */
    private var initialized = false

    lateinit var webViewRef: WeakReference<WebView>

    lateinit var sharedPrefsStorage: SharedPrefsStorage

    /**
     * Receives a CallbackEvent, a params map, a BlogArticle, a StateChangeEvent or a path string,
     * depending on the event.
     */
    lateinit var callBack: (Any) -> Unit

    fun sendInitialize() {
        val method =
            if (sharedPrefsStorage.isEngaged) "initialize" else "engageHello"
        val message = "javascript:invokeMethod('{ \"method\": \"${method}\" }');"
        // JavaScript interface calls and timer tasks run off the UI thread, so loadUrl is posted
        // to the WebView. If the WebView has been collected, nothing is sent, but readyState still
        // turns true.
        webViewRef.get()?.let { webView ->
            webView.post { webView.loadUrl(message) }
        }
        readyState.postValue(true)
    }

    @JavascriptInterface
    @Throws(IOException::class)
    fun postMessage(event: String) {
        Logger.debug("Got a postMessage call: $event")
        // This first parse only feeds the debug log; the second parse is the one acted on.
        // Malformed JSON throws IOException back to the bridge caller.
        val parseEventMessge = adapter.fromJson(event)
        Logger.debug("Event: $parseEventMessge")
        // A null parse result ends the call. A non-null value that is not a WebEvent makes the
        // cast throw.
        val msg = adapter.fromJson(event) as WebEvent? ?: return
        when (msg) {
            is CallbackEvent -> callBack(msg)
            is StateChangeEvent -> when (msg.name) {
                "front.login" -> Logger.debug("front.login Received as User is updated/deleted")
                "main.fileLibrary" -> {
                    msg.params?.let { callBack(it) }
                }
                "front.maintenance" -> Logger.info("FRONT")
                "main.page.show" -> {
                    msg.params?.let { callBack(it) }
                }
                "main.page.show.apps.blog.list.view" -> {
                    msg.params?.let {
                        // A missing key yields the text "null" from toString rather than an error.
                        val blogId = it["id"].toString()
                        val blogSlug = it["idOrSlug"].toString()
                        val appId = it["appIdOrSlug"].toString()
                        val article = BlogArticle(id = blogId, senderId = blogSlug, appId = appId, title = null, content = null, translations = null)
                        callBack(article)
                    }
                }
                "error" -> {}
                "news" -> {}
                else -> {
                    // Names starting with main.profile. forward the whole event. Otherwise
                    // msg.path is forwarded unless it is null or under /engage/, so /pages/x is
                    // passed and /engage/x is dropped.
                    val name = msg.name
                    if (name != null && name.startsWith("main.profile.")) {
                        callBack(msg)
                    } else {
                        val path = msg.path
                        if (path != null && !path.startsWith("/engage/")) {
                            callBack(path)
                        }
                    }
                }
            }
            is InitializeEvent -> synchronized(this) { initialized = true; timer.cancel(); sendInitialize() }
            // initialize on our own if no further event arrives within 15 seconds
            is WaitEvent -> synchronized(this) {
                // After initialization, wait events are ignored.
                if (!initialized) {
                    pendingInitialize?.cancel()
                    pendingInitialize = timer.schedule(15000L) { sendInitialize() }
                }
            }
        }
    }
}
