package app.data

import com.squareup.moshi.Moshi

/**
 * Turns the backend's json content into the app's models.
 */
class ContentMapper(
    val moshi: Moshi
)
