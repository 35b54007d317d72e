package app.model

/**
 * ItemDetails as loaded, null until they are known.
 */
data class DetailsWrapper(val details: ItemDetails?)
