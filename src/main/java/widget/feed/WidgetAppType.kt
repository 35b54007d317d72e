package widget.feed

/**
 * The screen a widget list is shown on. Homepage widgets sit edge to edge; elsewhere they get a
 * side margin.
 */
enum class WidgetAppType {
    APP_TYPE_BLOG,
    APP_TYPE_HOMEPAGE,
    APP_TYPE_TIMELINE
}
