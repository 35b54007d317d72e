package praises

import com.quaranix.bocconnect.engage.android.R
import translations.TranslationsRepository

/**
 * The praised users as mentions, "@first, @second", so that the shown text links each of them.
 */
fun List<String>.joinPraisers(): String = joinToString(", ") { "@$it" }

/**
 * The verb a praise reads with: the network's key for the praise as words ("well_done" reads
 * "well done"), or "praised" for a praise without a key.
 */
fun TranslationsRepository.praiseVerbTranslation(key: String?): String =
    key?.replace('_', ' ')?.lowercase() ?: getString(R.string.timeline_praised)
