/*
 * Hands WebView downloads to the system DownloadManager, forwarding the WebView's stored cookies
 * for that URL with the request. The user agent, content disposition, MIME type and length it
 * receives are not used.
 */
package web

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.DownloadListener
import com.quaranix.messenger.android.CoyoApplication

class AppDownloadListener(application: CoyoApplication) : DownloadListener {

    private val context: Context = application

    override fun onDownloadStart(
        downloadUrl: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        // CookieManager.getCookie returns null when no cookie is stored for the URL.
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(downloadUrl))

        request.allowScanningByMediaScanner()
        // The system notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val manager: DownloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue only queues the download; the returned id is not kept.
        manager.enqueue(request)
    }
}
