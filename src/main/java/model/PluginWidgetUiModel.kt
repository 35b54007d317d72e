package model

/**
 * The plugin a plugin widget shows: where it is served from, the origins its messages may come
 * from, and its aspect ratio ("w:h", or a height in px).
 */
data class PluginWidgetUiModel(
    val pluginId: String,
    val pluginUrl: String,
    val origins: List<String>,
    val aspectRatio: String?
)
