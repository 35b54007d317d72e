package mentions

/**
 * Finds the mentions in a text: "@" followed by at least two hyphen-joined parts, not preceded by
 * a letter, digit or hyphen.
 */
object MentionParser {

    private val MENTION = Regex("(?<![-0-9a-zA-Z])@([-0-9a-zA-Z]+-[-0-9a-zA-Z]+)")

    /**
     * The mentioned handles without the "@", in the order they appear; repeated mentions repeat.
     */
    fun parseIds(text: String): List<String> = MENTION.findAll(text).map { it.groupValues[1] }.toList()
}
