package app.ui

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.dialog.DialogConfig
import dialog.StringResource

object UiUtils {

    /**
     * The dialog made of the given texts, each time trigger becomes true. A negative text of
     * resource 0 leaves the dialog without a negative button.
     */
    fun dialogSource(
        title: StringResource,
        description: StringResource,
        positiveButton: StringResource,
        negativeButton: StringResource,
        trigger: LiveData<Boolean?>
    ): LiveData<DialogConfig> {
        val dialog = DialogConfig(title.resId, description.resId, positiveButton.resId, negativeButton.resId)
        val result = MediatorLiveData<DialogConfig>()
        result.addSource(trigger) { triggered ->
            if (triggered == true) {
                result.value = dialog
            }
        }
        return result
    }

    /** The color of the resource [colorRes] in the theme of [context]. */
    fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
