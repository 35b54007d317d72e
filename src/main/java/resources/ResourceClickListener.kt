package resources

/**
 * Takes the taps on the resources a list item links to. It declares nothing: the presenters
 * that take one only hand it on.
 */
interface ResourceClickListener
