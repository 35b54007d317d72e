package app.attachment

import android.view.Menu
import android.view.MenuItem

object MenuItemFactory {

    /** Adds an item with [itemId] and the title [titleRes] to [menu] and sets it up with [init]. */
    fun add(menu: Menu, itemId: Int, titleRes: Int, init: MenuItem.() -> Unit): MenuItem =
        menu.add(Menu.NONE, itemId, Menu.NONE, titleRes).apply(init)
}
