/*
 * Resizes a plugin widget's WebView to the height in a setHeight message; without a height the
 * layout params are reassigned unchanged, and reassigning them makes the view lay out again.
 */
package app.widget

import android.view.ViewGroup
import bindings.SimpleWidgetBinding
import com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse
import app.attachment.ViewUtils.dpToPx

suspend fun updatePluginHeight(
    holder: PluginWidgetViewHolder,
    response: PostMessageResponse
) {
  val binding = holder.binding as SimpleWidgetBinding
  val view = binding.webView

  val params = view.layoutParams as ViewGroup.LayoutParams
  response.height?.let { params.height = dpToPx(it.toDouble().toInt()) }

  view.layoutParams = params
}
