package types

/**
 * The kinds of widget. The order is the adapter's view type: WidgetAdapter.onCreateViewHolder
 * switches on the ordinal.
 */
enum class WidgetType {
    TEASER,
    BLOG_ARTICLE,
    GALLERY,
    CHANNEL,
    LATEST_WIKI_ARTICLES,
    TEXT,
    HEADLINE,
    BOOKMARKING,
    IMAGE,
    VIDEO,
    DIVIDER,
    CALLOUT,
    LATEST_FILES,
    BUTTON,
    USER_PROFILE,
    DOWNLOADS,
    SINGLE_FILE,
    MEDIA,
    RICH_TEXT,
    LINK,
    POLL,
    PLUGIN,
    CODE,
    IFRAME
}
