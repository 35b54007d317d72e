package preferences

/**
 * What preferences read as while nothing is stored under their keys.
 */
object PreferenceDefaults {

    /**
     * Whether the last web login went through single sign-on.
     */
    const val SSO_LOGIN = false
}
