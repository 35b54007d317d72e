/*
 * Decides how a link loaded in a WebView is handled. It returns true once a branch has run, and
 * false on null input, when prefs are not enabled, or when an exception is caught. Internal links
 * are split into blog views handed to the caller, downloads, profile pages opened natively, and
 * other links sent to the URL navigator. Mailto links open a mail composer, and all other links
 * also go to the URL navigator.
 */
package web

import android.webkit.WebView
import navigation.Navigator
import navigation.UrlNavigator
import errors.ViewModelErrorHandler
import java.net.URI
import java.util.regex.Pattern
import storage.SharedPrefsStorage
import app.links.ClickLock
import app.links.isBlogViewUrl
import app.links.isSameHost

class UrlLoadingHandler(
    private val prefs: SharedPrefsStorage,
    private val downloadUrlChecker: DownloadUrlChecker,
    private val downloadListener: AppDownloadListener,
    private val navigator: Navigator,
    private val urlNavigator: UrlNavigator,
    private val errorHandler: ViewModelErrorHandler,
) {
    private val profileUrlPattern = Pattern.compile("https://${prefs.getDomain()}/profile/[a-zA-Z0-9\\-]+/(activity|info)")
    /**
     * Its enabled flag is switched off by the first profile link that is opened. Nothing in this
     * class sets it back, so later matching links reach the else branch.
     */
    private val oneShotFlag = ClickLock()

    fun handleUrl(
        view: WebView?,
        url: String?,
        urlCallBack: (String) -> Unit
    ): Boolean {
        if (view == null || url == null) return false

        // Plain substring test: any non-mailto URL containing the domain text takes the internal
        // branch. The blog case also checks the host.
        val urlIsInternal = !url.startsWith("mailto:") && url.contains(prefs.getDomain())
        try {
            with(prefs) {
                // This return leaves handleUrl itself, so a disabled setting lets no URL be
                // handled here.
                if (!isEnabled()) return false
                with(navigator) {
                    when {
                        urlIsInternal -> {
                            when {
                                // blog links are handed to the caller
                                isSameHost(url, getDomain()) && isBlogViewUrl(url) -> {
                                    urlCallBack(url)
                                }

                                downloadUrlChecker.isType(url) -> {
                                    downloadListener.onDownloadStart(
                                        url,
                                        null,
                                        null,
                                        null,
                                        0
                                    )
                                }

                                // Because of the && short-circuit, getAndSet runs only when the
                                // pattern matches, so non-profile URLs never use up the flag.
                                profileUrlPattern.matcher(url).matches() && oneShotFlag.enabled.getAndSet(
                                    false
                                ) -> {
                                    // the profile id is the third path segment
                                    try {
                                        // For /profile/abc/info the path splits into "", profile,
                                        // abc and info, so index 2 is abc.
                                        val accountId =
                                            URI.create(url).path.split('/')[2]
                                        openProfile(accountId)
                                    } catch (e: Exception) {
                                        errorHandler.handleError(e)
                                    }
                                }

                                else -> urlNavigator.navigate(url)
                            }
                        }

                        // Passes everything after the first colon, which is the recipient part of
                        // the mailto link.
                        url.startsWith("mailto:") -> openMailComposer(url.substringAfter(":"))
                        else -> urlNavigator.navigate(url)
                    }
                }
            }
            return true
        } catch (e: Exception) {
            // Errors from any branch, including the caller's callback, are reported here, and the
            // method returns false.
            errorHandler.handleError(e)
        }
        return false
    }
}
