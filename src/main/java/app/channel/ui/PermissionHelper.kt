package app.channel.ui

/**
 * Follows the runtime permission requests of the channel screen: [state] is REQUESTING from the
 * request until the user answered it.
 */
class PermissionHelper {

    var state = PermissionState.IDLE

    enum class PermissionState {
        IDLE,
        REQUESTING;

        fun isRequesting(): Boolean = this == REQUESTING
    }
}
