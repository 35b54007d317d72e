package com.quaranix.messenger.android.io.model.receive

import types.WidgetType

/**
 * A widget as the backend sends it. settings and data are shaped by type; a plugin widget also
 * names its plugin.
 */
data class WidgetResponse(
    val id: String,
    val type: WidgetType,
    val settings: Map<String, Any?>?,
    val data: Map<String, Any?>? = null,
    val plugin: Map<String, Any?>? = null
)
