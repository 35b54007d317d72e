package details

import androidx.core.text.HtmlCompat
import entity.TimelineItem

/**
 * A wiki item: its HTML content as formatted text, or the plain text when it has no HTML.
 */
class WikiDetailsFragment : TimelineItemDetailsFragment() {

    override fun bodyText(timelineItem: TimelineItem): CharSequence {
        val html = timelineItem.data?.htmlContent ?: return timelineItem.data?.text.orEmpty()
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
