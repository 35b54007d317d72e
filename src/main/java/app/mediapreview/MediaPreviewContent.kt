package app.mediapreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.di.AppComponent
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import dagger.hilt.internal.GeneratedComponentManager
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The previews of an album's images in a row, loaded by the app's image loader. A tap on a preview
 * passes its index; a preview that could not be loaded shows the placeholder, and a tap on it hands
 * the image over to be opened as a file.
 */
@Composable
fun MediaPreviewContent(
    images: List<ImageSource>,
    onImageTap: (Int) -> Unit,
    onOpenFile: (ImageSource) -> Unit
) {
    val context = LocalContext.current
    val imageLoader = remember(context) {
        val component =
            (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        component.imageLoaderProvider.get() as ImageLoader
    }
    LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        itemsIndexed(images) { index, image ->
            MediaPreview(imageLoader, image) { loaded ->
                if (loaded) onImageTap(index) else onOpenFile(image)
            }
        }
    }
}

/**
 * One preview; once its load has ended, a tap tells onTap whether the image is shown. The image's
 * path is loaded in the large size, off the main thread.
 */
@Composable
private fun MediaPreview(imageLoader: ImageLoader, image: ImageSource, onTap: (Boolean) -> Unit) {
    val path = image.fullNamingImage ?: image.url.orEmpty()
    val loaded by produceState<Result<ImageBitmap>?>(null, path) {
        value = withContext(Dispatchers.IO) {
            runCatching { imageLoader.loadWithListener(path, "L").submit().get().asImageBitmap() }
        }
    }
    Box(
        Modifier
            .size(PREVIEW_SIZE.dp)
            .background(Color.LightGray)
            .clickable { loaded?.let { onTap(it.isSuccess) } }
    ) {
        val bitmap = loaded?.getOrNull()
        if (bitmap != null) {
            Image(bitmap = bitmap, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(PREVIEW_SIZE.dp))
        } else {
            Image(
                painter = painterResource(R.drawable.ic_image_place_holder),
                contentDescription = null,
                modifier = Modifier.size(PREVIEW_SIZE.dp)
            )
        }
    }
}

private const val PREVIEW_SIZE = 120
