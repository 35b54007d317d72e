package community

import com.quaranix.messenger.android.io.persistence.data.Community

/**
 * Told when the user taps a community in a list.
 */
interface OnCommunityClicked {
    fun onCommunityClicked(item: Community)
}
