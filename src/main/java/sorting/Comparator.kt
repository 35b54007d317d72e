package sorting

import com.quaranix.messenger.android.io.model.LinkPreviewResponse

/**
 * Orders link previews by their position in the post's text, those without one first. The composer
 * uses it (kinds 15 and 16) for the previews the backend answered and for the whole list shown.
 */
class Comparator(kind: Int) : java.util.Comparator<LinkPreviewResponse> {
    override fun compare(first: LinkPreviewResponse, second: LinkPreviewResponse): Int =
        compareValues(first.position, second.position)
}
