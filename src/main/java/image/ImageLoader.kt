/*
 * Builds Glide requests for the app's images. Remote URLs go through the URL resolver and get an
 * imageSize query parameter, while URLs containing the app package name are loaded as local files.
 * Avatar helpers switch between a loaded picture and a fallback view or colour fill. Failed
 * fallback loads are passed to ImageFallbackListener, which asks the view model for a preview
 * image. Avatars can also be cached as JPEG files named by contact id and the URL's modified
 * parameter, on a background thread.
 */
package image

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.ImageLoaderViewModel
import ag.Contact
import app.realtime.PreviewManager
import provider.BitmapFactoryWrapper
import timber.log.Timber
import transition.ImageTransitionFactory
import app.links.PreviewUrlBuilder
import app.links.UrlResolver
import app.links.UserColorHelper
import utils.dp
import java.io.File
import java.util.Locale
import kotlin.concurrent.thread

class ImageLoader(
    private val application: Context,
    @JvmField val glide: RequestManager,
    private val viewmodel: ImageLoaderViewModel,
    previewManager: PreviewManager,
    private val attachmentsImageUrlFormatter: PreviewUrlBuilder,
    private val contactUtils: UserColorHelper,
    @JvmField val imageUrlFormatter: UrlResolver
) {

    /**
     * Loads the image as a bitmap at the given size, caches it on disk, and reports load events to
     * an ImageLoadListener.
     */
    fun loadWithListener(
        url: String,
        imageSize: String
    ): RequestBuilder<Bitmap> =
        getManager().asBitmap().optionalCenterCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(buildImageUri(url, imageSize)).addListener(ImageLoadListener())

    fun loadSizedImage(
        url: String,
        imageSize: String
    ): RequestBuilder<Drawable> =
        getManager().asDrawable().diskCacheStrategy(DiskCacheStrategy.ALL).load(buildImageUri(url, imageSize))

    /**
     * The placeholder covers the time before the load finishes. Failures go to
     * ImageFallbackListener, which returns true, so the error drawable set here is normally not
     * shown.
     */
    fun loadWithFallback(
        url: String,
        senderId: String,
        fileId: String?,
        lifecycleOwner: LifecycleOwner,
        requestBuilder: RequestBuilder<Drawable>?
    ): RequestBuilder<Drawable> =
        getManager().load(imageUrlFormatter.resolveUrl(url))
            .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions().placeholder(R.drawable.ic_image_place_holder)
                    .error(R.drawable.ic_image_place_holder)
            )
            .listener(
                ImageFallbackListener(
                    lifecycleOwner = lifecycleOwner,
                    requestBuilder = requestBuilder,
                    viewModel = viewmodel,
                    fileId = fileId,
                    senderId = senderId
                )
            )

    /**
     * Uses a request manager taken from the application context rather than the injected one, so
     * this load is not tied to a screen's lifecycle.
     */
    fun loadPlaceholderImage(url: String): RequestBuilder<Drawable> =
        Glide.with(application).load(url)
            .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
            .apply(RequestOptions().placeholder(R.drawable.ic_image_place_holder))

    /**
     * Adds the file scheme so Glide treats the path as a local file URI.
     */
    fun loadLocalFile(path: String): RequestBuilder<Drawable> =
        getManager().load("file://$path")

    fun loadThumbnail(url: String): RequestBuilder<Drawable> =
        getManager().load(imageUrlFormatter.resolveUrl(url))
            .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions().placeholder(R.drawable.ic_image_place_holder)
                    .error(R.drawable.ic_image_place_holder)
            )

    /**
     * Blocks the calling thread until the bitmap is ready. Any exception, including one from
     * calling on the main thread, is logged and turned into null, as an empty URL is.
     */
    fun loadBitmap(url: String): Bitmap? {
        if (url.isEmpty()) return null
        BitmapFactoryWrapper.setupProvider(application)
        return try {
            getManager().asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun loadContactImage(
        contact: Contact,
        avatarImage: AppCompatImageView?,
        avatarImageFallback: View?
    ) {
        avatarImage?.let {
            // With no cover URL, the fallback view takes the avatar's place; INVISIBLE keeps the
            // avatar's layout space.
            if (contact.coverUrl.isNullOrBlank()) {
                avatarImage.visibility = View.INVISIBLE
                avatarImageFallback?.visibility = View.VISIBLE
            } else {
                avatarImage.visibility = View.VISIBLE
                avatarImageFallback?.visibility = View.INVISIBLE

                contact.coverUrl?.let { url ->
                    loadWithListener(url, "XL").into(avatarImage)

                    // URLs containing the app package name are treated as local file paths rather
                    // than remote addresses.
                    val requestBuilder = when {
                        url.contains("com.quaranix.bocconnect.engage.android") -> {
                            loadLocalFile(url)
                        }
                        else -> {
                            // The URL gets imageSize=XL first, so the following appendLargeSize
                            // finds a size already set and leaves it unchanged.
                            getManager().load(
                                imageUrlFormatter.resolveUrl(
                                    appendLargeSize(appendImageSize(url.toUri(), "XL")).toString()
                                )
                            )
                                .transition(GenericTransitionOptions.with(ImageTransitionFactory())).dontAnimate()
                                .apply(RequestOptions().error(R.drawable.page_cover_gradient_background))
                        }
                    }
                    // Clears the previous bitmap so a recycled view does not show an old cover
                    // while the new request runs.
                    avatarImage.setImageBitmap(null)
                    requestBuilder.apply(RequestOptions().fitCenter())
                        .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
                        .into(avatarImage)
                }
            }
        }
    }

    /**
     * Shows a circular avatar. With no URL, it shows uppercased initials in the fallback text over
     * a circle filled with the contact colour. With a URL, it hides the fallback and loads the
     * picture.
     */
    fun loadAvatar(
        url: String?,
        color: String?,
        displayNameInitials: String,
        avatarImage: ImageView?,
        avatarImageFallback: TextView?
    ) {
        if (avatarImage == null) return

        // DST keeps the destination pixels, so any image tint set on the view has no visible
        // effect.
        avatarImage.setImageTintMode(PorterDuff.Mode.DST)

        if (url.isNullOrBlank()) {
            avatarImageFallback?.let { textView ->
                textView.text = displayNameInitials.uppercase(Locale.getDefault())
                textView.visibility = View.VISIBLE
            }

            val backgroundColor = contactUtils.parseColorOrDefault(color)
            getManager().load(ColorDrawable(backgroundColor))
                .apply(RequestOptions().fitCenter().circleCrop())
                .into(avatarImage)
        } else {
            avatarImageFallback?.visibility = View.GONE
            avatarImage.setImageBitmap(null)

            val requestBuilder = when {
                url.contains("com.quaranix.bocconnect.engage.android") -> {
                    loadLocalFile(url)
                }
                else -> {
                    // A URL without an imageSize parameter gets imageSize=M; one that already has,
                    // for example, imageSize=S keeps S.
                    loadPersonImage(appendLargeSize(appendImageSize(url.toUri(), "M")).toString())
                }
            }
            requestBuilder.apply(RequestOptions().fitCenter().circleCrop())
                .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
                .into(avatarImage)
        }
    }

    /**
     * A creator's avatar in imageView; without an avatar the image is hidden and errorImageView
     * shows in its place.
     */
    fun load(creator: Contact, imageView: ImageView, errorImageView: View) {
        val url = creator.avatarUrl
        if (url.isNullOrBlank()) {
            imageView.visibility = View.INVISIBLE
            errorImageView.visibility = View.VISIBLE
            return
        }
        imageView.visibility = View.VISIBLE
        errorImageView.visibility = View.GONE
        // Requests size M, or keeps any size already in the URL, cropped to a circle.
        loadPersonImage(appendLargeSize(appendImageSize(url.toUri(), "M")).toString())
            .apply(RequestOptions().fitCenter().circleCrop())
            .into(imageView)
    }

    /**
     * Uses the contact's avatar URL, colour and initials, with the same fallback rules as
     * loadAvatar.
     */
    fun loadContactAvatar(
        contact: Contact,
        avatarImage: ImageView?,
        avatarImageFallback: TextView?
    ) {

        loadAvatar(
            contact.avatarUrl,
            contact.color,
            contact.displayNameInitials,
            avatarImage,
            avatarImageFallback
        )
    }

    /**
     * Draws a rounded-rectangle image with 4 dp corners instead of a circle.
     */
    fun loadImage(
        url: String?,
        username: String?,
        color: String?,
        avatarImage: ImageView?,
        avatarImageFallback: TextView?
    ) {
        if (avatarImage == null) return

        avatarImage.setImageTintMode(PorterDuff.Mode.DST)

        // Uses isNullOrEmpty, unlike loadAvatar, so a URL made only of spaces takes the network
        // branch here.
        if (url.isNullOrEmpty()) {
            val backgroundColor = contactUtils.parseColorOrDefault(color)
            getManager().load(ColorDrawable(backgroundColor))
                .transform(CenterCrop(), RoundedCorners(avatarImage.context.dp(4)))
                .into(avatarImage)
            avatarImageFallback?.let { fallback ->
                fallback.visibility = View.VISIBLE
                fallback.text = username
            }
        } else {
            loadPersonImage(url)
                .transform(CenterCrop(), RoundedCorners(avatarImage.context.dp(4)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .addListener(ImageLoadStateListener(avatarImage, avatarImageFallback, username))
                .into(avatarImage)
        }
    }

    /**
     * Exposes Glide [RequestManager] object
     *
     * @return Glide [RequestManager] object
     */
    private fun getManager(): RequestManager = glide

    /**
     * An empty size returns the resolved URL unchanged. For example, size XL adds imageSize=XL,
     * and the later L step then finds a size already present and adds nothing.
     */
    fun buildImageUri(url: String, imageSize: String): Uri {
        val remoteUrl = imageUrlFormatter.resolveUrl(url)
        return if (imageSize.isEmpty()) {
            Uri.parse(remoteUrl)
        } else {
            appendLargeSize(appendImageSize(Uri.parse(remoteUrl), imageSize))
        }
    }

    /**
     * Resolves the URL and shows the person placeholder both while loading and on error.
     */
    fun loadPersonImage(
        url: String
    ): RequestBuilder<Drawable> = getManager().load(imageUrlFormatter.resolveUrl(url))
        .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
        .dontAnimate()
        .apply(
            RequestOptions().placeholder(R.drawable.ic_person_placeholder)
                .error(R.drawable.ic_person_placeholder)
        )

    /**
     * The file is named after the contact id and the URL's modified parameter, so a changed avatar
     * version gets a new name. When the URL is null or has no modified parameter, the name ends in
     * -null.jpg.
     */
    fun cacheFile(url: String?, contactId: String, imageFolder: String): File = File(
        ContextWrapper(application).cacheDir,
        imageFolder + File.separator + contactId +
                "-${Uri.parse(url ?: "").getQueryParameter("modified")}.jpg"
    )

    /**
     * Blank URLs are skipped. The cache directory is created on demand, and files are only written
     * when no file for this URL version exists yet.
     */
    fun cacheAvatar(url: String?, userId: String, imageFolder: String) {
        if (url.isNullOrBlank()) return

        val directory = File(ContextWrapper(application).cacheDir, imageFolder)
        if (!directory.exists()) {
            directory.mkdirs()
        }

        val cacheFile = cacheFile(url, userId, imageFolder)
        if (!cacheFile.exists()) {
            if (cacheFile.path.contains(userId) && cacheFile.path.contains(imageFolder)) {
                // Deletes this user's older cached versions, meaning files starting with the id
                // and a dash and ending in .jpg, before the new version is written.
                directory.listFiles { file ->
                    file.name.startsWith("$userId-") && file.name.endsWith(".jpg")
                }?.forEach { it.delete() }
            }
            // Loads the image in the background and stores it as JPEG in the cache
            thread {
                // loadBitmap blocks, which is why it runs on this thread. If it returns null, no
                // file is written.
                val bitmap = loadBitmap(url) ?: return@thread
                // Recomputes the same path and writes the bitmap as JPEG at quality 100, replacing
                // any content.
                this.cacheFile(url, userId, imageFolder).outputStream().use { output ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                }
            }
        }
    }

    /**
     * Adds imageSize=L only when the URI has no non-blank imageSize; otherwise the URI is returned
     * as it is.
     */
    fun appendLargeSize(uri: Uri): Uri = appendImageSize(uri, "L")

    companion object {
        @JvmStatic
        fun appendImageSize(uri: Uri, imageSize: String): Uri {
            val size: String? = uri.getQueryParameter("imageSize")

            return if (size.isNullOrBlank()) {
                uri.buildUpon().appendQueryParameter("imageSize", imageSize).build()
            } else {
                uri
            }
        }
    }
}
