/*
 * Maps the attachment storage JSON string to the AttachmentStorage enum by constant name and back.
 * Null or unrecognised input becomes UNKNOWN instead of failing the parse, and a null enum is
 * written as UNKNOWN's name.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import logging.Logger

@Keep
internal class AttachmentStorageAdapter {

    @FromJson
    fun fromJson(input: String?): AttachmentStorage {
        var attachmentStorage: AttachmentStorage?
        if (input != null) {
            attachmentStorage = try {
                // valueOf needs the exact, case-sensitive constant name; any other string throws,
                // is logged, and yields UNKNOWN.
                AttachmentStorage.valueOf(
                    input
                )
            } catch (e: Exception) {
                Logger.instance.log("Unknown attachment storage: " + input)
                AttachmentStorage.UNKNOWN
            }

            if (attachmentStorage != null) {
                return attachmentStorage
            }
        }
        return AttachmentStorage.UNKNOWN
    }

    @ToJson
    fun toJson(storage: AttachmentStorage?): String {
        return storage?.name ?: AttachmentStorage.UNKNOWN.name
    }
}
