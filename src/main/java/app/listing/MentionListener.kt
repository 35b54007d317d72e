package app.listing

/** Told about mentions made in a text field; the mention presenter keeps one. */
interface MentionListener
