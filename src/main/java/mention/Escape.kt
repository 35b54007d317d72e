package mention

/**
 * The term with the wildcards of LIKE and the backslash escaped by a backslash, so that "LIKE ? ESCAPE '\'" finds it
 * as it is typed; e.g. "50%" becomes "50\%".
 */
fun escape(term: String): String = term.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
