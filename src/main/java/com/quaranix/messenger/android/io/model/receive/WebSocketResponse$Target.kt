/*
 * Names a target by its id and type name, decoded from JSON by Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so Moshi's generated adapter throws when either is missing or null in
 * the JSON.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$Target`(
    val id: String,
    val typeName: String,
) {
    // Uses the short type name
    override fun toString(): String = "Target(id=$id, typeName=$typeName)"
}
