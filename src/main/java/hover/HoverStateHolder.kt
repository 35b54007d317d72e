package hover

/**
 * A view that follows whether a finger rests on it: false while one is down, true once it is lifted.
 */
interface HoverStateHolder {
    val touchStateListener: (Boolean) -> Unit
}
