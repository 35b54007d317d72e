package communities

/**
 * An activity that shows a community's tabs, such as the info tab.
 */
interface CommunityHost
