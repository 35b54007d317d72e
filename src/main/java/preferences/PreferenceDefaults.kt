package preferences

/**
 * What preferences read as while nothing is stored under their keys.
 */
object PreferenceDefaults {

    /**
     * Whether the last web login went through single sign-on.
     */
    const val SSO_LOGIN = false

    /**
     * Whether push notifications are allowed for the app in the system settings.
     */
    const val SYSTEM_WIDE_PUSH_ACTIVATED = true
}
