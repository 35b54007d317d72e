package app.news

import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R

/**
 * The feeds of one sender (a user, page or community), embedded in that sender's screen. Its
 * arguments say which sender ("senderId", "senderName", "senderAvatar"), which feed ("feedType")
 * and which tab to open first ("selectedFeedTab").
 */
class FeedFragment : BaseFragment(R.layout.fragment_home_feeds)
