package com.quaranix.messenger.android.feature.home.dashboard

/**
 * The texts of the dashboard: the greeting, the empty states and the link labels.
 */
data class DashboardUiState(
    val welcomeMessage: String = "",
    val noCommunitiesTitle: String = "",
    val noPagesTitle: String = "",
    val noCommunitiesMessage: String = "",
    val noPagesMessage: String = "",
    val moreLinks: String = "",
    val viewAll: String = ""
)
