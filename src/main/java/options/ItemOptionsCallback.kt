package options

import model.ItemReference

/**
 * Carries out what the user picked in an item's options sheet.
 */
interface ItemOptionsCallback {

    fun onDeleteItem(item: ItemReference)

    fun onReportItem(item: ItemReference)
}
