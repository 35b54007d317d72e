package terms

/**
 * Where the terms screen sends the user: home once the terms are accepted, or out to sign-in when
 * they are declined.
 */
enum class TermsNavigation {
    GO_TO_HOME,
    PERFORM_LOGOUT
}
