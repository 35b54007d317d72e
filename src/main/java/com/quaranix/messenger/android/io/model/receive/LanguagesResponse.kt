package com.quaranix.messenger.android.io.model.receive

/**
 * A language the network offers its content in: its code, its name as shown in the picker and
 * whether it is the content language the user chose.
 */
data class LanguagesResponse(
    val language: String,
    val displayedLanguageText: String,
    val selected: Boolean = false
)
