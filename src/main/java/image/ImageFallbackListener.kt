/*
 * Replaces a failed Glide drawable load with a fallback. With no remote file id, it reruns the
 * supplied request builder into the same target. Otherwise it asks the view model for a preview
 * and watches the preview map until an entry for this file id appears, then loads that path into
 * the target. It stops watching once the target has moved on to a different request.
 */
package image

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quaranix.messenger.android.feature.ImageLoaderViewModel
import livedata.mirror

class ImageFallbackListener(
    private val lifecycleOwner: LifecycleOwner,
    private val requestBuilder: RequestBuilder<Drawable>?,
    private val viewModel: ImageLoaderViewModel,
    private val fileId: String?,
    private val senderId: String
) : RequestListener<Drawable> {

    /**
     * Returning false lets Glide deliver the drawable to the target as usual.
     */
    override fun onResourceReady(
        drawable: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onLoadFailed(
        exeption: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {

        // Remote file id null, fallback not available
        if (fileId == null) {
            target?.let { requestBuilder?.into(it) }
            // Returning true tells Glide the failure is handled, so the target's own failure
            // handling and error drawable are skipped.
            return true
        }

        // Image exists also as preview, we can load this in place of the fallback
        viewModel.requestPreviewImage(senderId, fileId)
        // Keeps the request that failed so that later emissions can tell whether the target has
        // since started another load.
        val failedRequest = target.request
        val previewLiveData = viewModel.previewUrlLiveData.mirror()
        previewLiveData.observe(lifecycleOwner, { previews ->
            if (target.request !== failedRequest) {
                previewLiveData.removeObservers(lifecycleOwner)
                return@observe
            }
            val localPath = previews?.get(fileId)
            // Null or blank entries are ignored and the observer stays attached until a usable
            // path for this file id arrives.
            if (!localPath.isNullOrBlank() && target != null) {
                previewLiveData.removeObservers(lifecycleOwner)
                requestBuilder?.load(localPath)?.into(target)
            }
        })
        return true
    }
}
