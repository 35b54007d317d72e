package app.widget

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * Adds items to an options menu, each under its own id and in the order they are added.
 */
object MenuItems {

    @JvmStatic
    fun addItem(menu: Menu, id: Int, @StringRes title: Int) {
        menu.add(Menu.NONE, id, id, title)
    }

    /** Adds an item whose title is drawn in color. */
    @JvmStatic
    fun addColoredItem(menu: Menu, id: Int, title: String, @ColorInt color: Int) {
        val coloredTitle = SpannableString(title)
        coloredTitle.setSpan(ForegroundColorSpan(color), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        menu.add(Menu.NONE, id, id, coloredTitle)
    }
}
