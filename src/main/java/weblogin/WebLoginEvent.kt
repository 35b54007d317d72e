package weblogin

/**
 * What the backend's login page reports to the app through WebLoginBridge.postMessage.
 */
sealed class WebLoginEvent {

    /**
     * The sign-in on the page ended; sso is true when it went through a single sign-on provider.
     */
    data class LoginResult(
        val success: Boolean,
        val sso: Boolean
    ) : WebLoginEvent()

    /**
     * The user signed out on the page.
     */
    object Logout : WebLoginEvent()
}
