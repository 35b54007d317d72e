package app.homepage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quaranix.messenger.android.io.model.receive.HomepageResponse

/**
 * The homepages by name, one row each, in the order the network lists them.
 */
@Composable
fun HomepagesContent(homepages: List<*>, fragment: HomepagesFragment) {
    LazyColumn {
        items(homepages.filterIsInstance<HomepageResponse>()) { homepage ->
            BasicText(
                text = homepage.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { fragment.openHomepage(homepage) }
                    .padding(16.dp)
            )
        }
    }
}
