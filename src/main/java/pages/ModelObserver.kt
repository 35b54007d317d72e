package pages

/**
 * A screen that follows the pages its view model keeps.
 */
interface ModelObserver
