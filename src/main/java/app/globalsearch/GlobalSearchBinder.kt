/*
 * Writes a pushed value onto search views, with the fixed hidden flag controlling visibility. Kind
 * 0 puts a translated title into a GlobalSearchFragment's info area, and any other kind puts a
 * string message into a SettingsSearchBinding.
 */
package app.globalsearch

import app.base.GlobalSearchTranslations
import databinding.SettingsSearchBinding
import app.attachment.ViewUtils

class GlobalSearchBinder(val hidden: Boolean, val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(lValue: Any?): Any? {
        when (kind) {
            0 -> {
                val f = target as GlobalSearchFragment
                val translations = lValue as GlobalSearchTranslations
                // The translations must be a GlobalSearchTranslationsUiModel, because any other
                // subtype throws ClassCastException.
                f.binding.infoText.setText((translations as GlobalSearchTranslationsUiModel).title)
                f.binding.infoContainer.setVisibility(ViewUtils.toVisibility(hidden))
                return Unit
            }
            else -> {
                return (target as SettingsSearchBinding).let {
                    lValue as String
                    // 0 and 8 are View.VISIBLE and View.GONE, so hidden set to true removes the
                    // message from layout.
                    it.messageText.setVisibility(if (!hidden) 0 else 8)
                    it.messageText.setText(lValue)
                    Unit
                }
            }
        }
    }
}
