package app.widget

import android.view.ViewGroup
import bindings.PluginWidgetBinding
import com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse
import app.attachment.dpToPx

suspend fun updatePluginHeight(
    holder: PluginWidgetViewHolder,
    response: PostMessageResponse
) {
  val binding = holder.binding as PluginWidgetBinding
  val view = binding.pluginWebView

  val params = view.layoutParams as ViewGroup.LayoutParams
  response.height?.let { params.height = dpToPx(it.toDouble().toInt()) }

  view.layoutParams = params
}
