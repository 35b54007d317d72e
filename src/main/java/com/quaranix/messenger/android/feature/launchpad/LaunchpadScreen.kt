package com.quaranix.messenger.android.feature.launchpad

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import analytics.isSameHost
import app.asyncimage.AsyncImagePainter
import app.imaging.CoilImageLoader
import coil.request.ImageRequest
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import home.ClickableRow
import home.EmptyState

/**
 * The launchpad: the user's links under their categories, or a line saying there are none once
 * they are loaded. Tapping a link reports it and opens it: a link of the user's own network in
 * the app, any other in the browser.
 */
@Composable
fun LaunchpadScreen(viewModel: LaunchpadViewModel, imageLoader: CoilImageLoader) {
    val activity = LocalContext.current as LaunchpadActivity
    val translations by viewModel.translations.collectAsState()
    val links by viewModel.links.collectAsState()
    val loading by produceState(viewModel.loading.value == true) {
        val observer = Observer<Boolean> { value = it }
        viewModel.loading.observeForever(observer)
        awaitDispose { viewModel.loading.removeObserver(observer) }
    }
    LazyColumn {
        item {
            BasicText(
                text = translations.launchpad,
                style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(16.dp)
            )
        }
        if (!loading && links.isEmpty()) {
            item { EmptyState(null, stringResource(R.string.apps_empty_message)) }
        }
        links.groupBy { it.category }.forEach { (category, categoryLinks) ->
            item {
                BasicText(
                    text = category,
                    style = TextStyle(fontWeight = FontWeight.Bold),
                    modifier = Modifier.padding(16.dp)
                )
            }
            items(categoryLinks) { link ->
                LaunchpadLinkRow(link, imageLoader) { openLink(activity, viewModel, link) }
            }
        }
    }
}

@Composable
private fun LaunchpadLinkRow(link: LaunchpadLink, imageLoader: CoilImageLoader, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(start = 16.dp)) {
        link.iconUrl?.let { LinkIcon(it, imageLoader) }
        ClickableRow(link.name, onClick)
    }
}

@Composable
private fun LinkIcon(url: String, imageLoader: CoilImageLoader) {
    val context = LocalContext.current
    val icon = remember(url) { AsyncImagePainter(ImageRequest.Builder(context).data(url).build(), imageLoader) }
    Image(painter = icon, contentDescription = null, modifier = Modifier.size(40.dp))
}

/**
 * A link without a url has nowhere to go.
 */
private fun openLink(activity: LaunchpadActivity, viewModel: LaunchpadViewModel, link: LaunchpadLink) {
    val url = link.url ?: return
    viewModel.trackLinkClick("Launchpad", link, link.category)
    if (url.isSameHost(activity.sharedPrefsStorage.serverHost)) {
        activity.urlNavigator.navigate(url)
    } else {
        activity.openChromeTabs(url)
    }
}
