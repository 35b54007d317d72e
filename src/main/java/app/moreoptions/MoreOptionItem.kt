package app.moreoptions

/**
 * What an option of a more button acts on.
 */
sealed class MoreOptionItem
