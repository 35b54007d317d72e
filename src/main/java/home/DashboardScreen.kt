package home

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
            ClickableRow(homepage.name) { openHomepage(homepage) }
        }
        item {
            ClickableRow(uiState.moreLinks, onClick = openLaunchpad)
        }
        communities?.let { list ->
            if (list.isEmpty()) {
                item { EmptyState(uiState.noCommunitiesTitle, uiState.noCommunitiesMessage) }
            }
            items(list) { community ->
                ClickableRow(community.displayName ?: community.name) {
                    navigator.openCommunity(community.id, null, community.name)
                }
            }
        }
        pages?.let { list ->
            if (list.isEmpty()) {
                item { EmptyState(uiState.noPagesTitle, uiState.noPagesMessage) }
            }
            items(list) { page ->
                ClickableRow(page.displayName ?: page.name) { navigator.openPage(page.id) }
            }
        }
    }
}
