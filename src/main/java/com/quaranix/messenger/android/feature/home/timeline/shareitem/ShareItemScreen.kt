package com.quaranix.messenger.android.feature.home.timeline.shareitem

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.imaging.CoilImageLoader
import coil.request.ImageRequest
import com.quaranix.bocconnect.engage.android.R
import shareitem.ShareItemCallback
import unnamed.ShareItemCallback as ShareItemInputCallback

/**
 * Shares a post with colleagues: the post as a card, a message to go with it, and the colleagues
 * found by the search, each picked with a tap.
 */
@Composable
fun ShareItemScreen(viewModel: ShareItemViewModel, imageLoader: CoilImageLoader) {
    val activity = LocalContext.current as ShareItemActivity
    val item by viewModel.uiState.collectAsState()
    // An empty search finds every colleague, so the list is filled when the screen opens.
    LaunchedEffect(Unit) {
        viewModel.searchItems(viewModel.searchTerm.value, 0, true)
    }
    val avatar by produceState<ImageBitmap?>(null, item.authorAvatarUrl) {
        if (item.authorAvatarUrl.isNotEmpty()) {
            val request = ImageRequest.Builder(activity).data(item.authorAvatarUrl).build()
            value = (imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap?.asImageBitmap()
        }
    }

    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.share_item_title)) },
            navigationIcon = {
                TextButton(onClick = { ShareItemCallback(activity, 0)() }) {
                    Text(stringResource(R.string.shared_close))
                }
            },
        )
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            avatar?.let { Image(it, contentDescription = null, modifier = Modifier.size(40.dp)) }
            Column(Modifier.padding(start = 8.dp)) {
                Text(item.authorName)
                Text(item.text)
            }
        }
        TextField(
            value = viewModel.avatarRequest.value,
            onValueChange = ShareItemInputCallback(viewModel, 1),
            label = { Text(stringResource(R.string.share_item_message_hint)) },
            modifier = Modifier.fillMaxWidth(),
        )
        TextField(
            value = viewModel.searchTerm.value,
            onValueChange = ShareItemInputCallback(viewModel, 0),
            label = { Text(stringResource(R.string.shared_search)) },
            modifier = Modifier.fillMaxWidth(),
        )
        LazyColumn(Modifier.weight(1f)) {
            items(viewModel.recipients, key = { it.recipient.id }) { row ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.toggleRecipient(row.recipient) }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked = row.isSelected, onCheckedChange = null)
                    Text(row.recipient.name, Modifier.padding(start = 8.dp))
                }
            }
        }
        if (viewModel.isShared) {
            Text(stringResource(R.string.share_item_shared), Modifier.padding(16.dp))
        } else {
            Button(
                onClick = { ShareItemCallback(activity, 1)() },
                enabled = viewModel.selectedRecipients.isNotEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Text(stringResource(R.string.share_item_share))
            }
        }
    }
}
