package home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A list entry that opens something when tapped.
 */
@Composable
fun ClickableRow(text: String, onClick: () -> Unit) {
    BasicText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp)
    )
}

/**
 * What an empty list shows instead: a bold title, when there is one, over the message.
 */
@Composable
fun EmptyState(title: String?, message: String) {
    Column(modifier = Modifier.padding(16.dp)) {
        title?.let { BasicText(text = it, style = TextStyle(fontWeight = FontWeight.Bold)) }
        BasicText(text = message)
    }
}
