package events

/**
 * A message the intranet's web app posts to the app through WebAppBridge.postMessage.
 */
sealed class WebEvent

/**
 * The web app answers a call of the app; the bridge hands it on whole.
 */
data class CallbackEvent(
    val name: String?,
    val params: Map<String, Any?>?
) : WebEvent()

/**
 * The web app moved to the state name (e.g. "main.page.show"), with its parameters and the path
 * it shows now.
 */
data class StateChangeEvent(
    val name: String?,
    val params: Map<String, Any?>?,
    val path: String?
) : WebEvent()

/**
 * The web app is ready to be initialized.
 */
object InitializeEvent : WebEvent()

/**
 * The web app asks the app to wait before initializing it.
 */
object WaitEvent : WebEvent()
