package state

import androidx.lifecycle.LifecycleOwner

/**
 * Follows the lifecycle of the whole app process, to tell whether the app is in the foreground.
 */
class StateObserver(val processLifecycleOwner: LifecycleOwner)
