package app.news

/** An article's title and text translated into language; empty strings while nothing is translated. */
data class TranslationResult(val title: String, val content: String, val language: String)
