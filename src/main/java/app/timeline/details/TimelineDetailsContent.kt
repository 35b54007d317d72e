package app.timeline.details

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import ag.Contact
import app.di.AppComponent
import com.quaranix.messenger.android.feature.home.timeline.details.praisers
import com.quaranix.messenger.android.feature.home.timeline.details.timelineData
import dagger.hilt.internal.GeneratedComponentManager
import entity.TimelineItem
import image.ImageLoader
import praises.praiseVerbTranslation

/**
 * The card of a praise: what it praises for, then each praised user whose contact is stored.
 */
@Composable
fun TimelineDetailsComposable(
    item: TimelineItem,
    fragment: TimelineDetailsPostFragment,
    timelineItem: TimelineItemWithMentions
) {
    Column {
        Text(fragment.translationsRepository.praiseVerbTranslation(item.timelineData?.praise?.key))
        timelineItem.mentions.takeLast(item.praisers.orEmpty().size).filter { it != Contact.EMPTY }
            .forEach { Text(it.displayName.orEmpty()) }
    }
}

/**
 * The item's images two to a row; a tap on one calls onImageClick with its place in urls.
 */
@Composable
fun ImageGridPreview(urls: List<String>, onImageClick: (Int) -> Unit) {
    val context = LocalContext.current
    val imageLoader = remember {
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .imageLoaderProvider.get() as ImageLoader
    }
    Column {
        urls.chunked(2).forEachIndexed { row, rowUrls ->
            Row {
                rowUrls.forEachIndexed { column, url ->
                    AndroidView(
                        factory = { ImageView(it) },
                        update = { imageLoader.loadThumbnail(url).into(it) },
                        modifier = Modifier.weight(1f).aspectRatio(1f).clickable { onImageClick(row * 2 + column) }
                    )
                }
            }
        }
    }
}
