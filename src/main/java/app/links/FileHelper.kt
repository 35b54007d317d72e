package app.links

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Reads facts about files the user picks through the content resolver.
 */
class FileHelper(private val context: Context) {

    /**
     * The size in bytes the provider reports for uri, or 0 when it reports none.
     */
    fun getFileSize(uri: Uri): Long =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } ?: 0L
}
