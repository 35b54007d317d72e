package app.news

/**
 * The feeds of one sender (a user, page or community), embedded in that sender's screen: the same
 * screen as the notifications feed, which the first commit names by both names. Its arguments say
 * which sender ("senderId", "senderName", "senderAvatar"), which feed ("feedType") and which tab to
 * open first ("selectedFeedTab").
 */
typealias FeedFragment = FeedsContainerFragment
