package app.model

/**
 * A counted feature of an item, such as its comments or likes: whether the item allows it and how
 * many there are.
 */
data class ItemDetails(val isEnabled: Boolean, val count: Int)
