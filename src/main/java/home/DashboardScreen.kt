package home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import com.quaranix.messenger.android.io.model.receive.HomepageResponse
import navigation.Navigator

/**
 * The home tab: the greeting, the network's homepages, the way to the launchpad's links, then the
 * user's communities and pages; an empty list of communities or pages says so. Tapping an entry
 * opens it.
 */
@Composable
fun DashboardScreen(
    viewModel: DashboardViewModel,
    navigator: Navigator,
    openHomepage: (HomepageResponse) -> Unit,
    openLaunchpad: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val homepages by viewModel.homepages.collectAsState()
    val communities by viewModel.communities.collectAsState()
    val pages by viewModel.pages.collectAsState()
    LazyColumn {
        item {
            BasicText(
                text = uiState.welcomeMessage,
                style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(16.dp)
            )
        }
        items(homepages.orEmpty()) { homepage ->
            DashboardRow(homepage.name) { openHomepage(homepage) }
        }
        item {
            DashboardRow(uiState.moreLinks, onClick = openLaunchpad)
        }
        communities?.let { list ->
            if (list.isEmpty()) {
                item { EmptyState(uiState.noCommunitiesTitle, uiState.noCommunitiesMessage) }
            }
            items(list) { community ->
                DashboardRow(community.displayName ?: community.name) {
                    navigator.openCommunity(community.id, null, community.name)
                }
            }
        }
        pages?.let { list ->
            if (list.isEmpty()) {
                item { EmptyState(uiState.noPagesTitle, uiState.noPagesMessage) }
            }
            items(list) { page ->
                DashboardRow(page.displayName ?: page.name) { navigator.openPage(page.id) }
            }
        }
    }
}

@Composable
private fun DashboardRow(name: String, onClick: () -> Unit) {
    BasicText(
        text = name,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp)
    )
}

@Composable
private fun EmptyState(title: String, message: String) {
    Column(modifier = Modifier.padding(16.dp)) {
        BasicText(text = title, style = TextStyle(fontWeight = FontWeight.Bold))
        BasicText(text = message)
    }
}
