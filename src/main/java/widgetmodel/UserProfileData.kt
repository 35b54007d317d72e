package widgetmodel

/** The user a profile widget shows; color is the avatar color as "#rrggbb". */
data class UserProfileData(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val color: String?,
    val email: String?,
    val phone: String?,
    val department: String?,
    val isExternal: Boolean
) : WidgetData() {

    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")

    /** e.g. "JD" for John Doe, shown when there is no avatar image. */
    val initials: String
        get() = listOfNotNull(firstName?.firstOrNull(), lastName?.firstOrNull()).joinToString("")
}
