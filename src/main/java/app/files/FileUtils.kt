package app.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File

object FileUtils {

    /**
     * The file behind [uri]. A file uri names it directly; the content of any other uri is copied
     * into the app's cache under its display name, and the copy is returned.
     */
    fun resolveFile(context: Context, uri: Uri): File {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return File(uri.path!!)
        }
        val directory = File(context.cacheDir, "picked").apply { mkdirs() }
        val name = (displayName(context, uri) ?: uri.lastPathSegment ?: "file").substringAfterLast('/')
        val file = File(directory, name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }

    /** A content uri that other apps can read, for a file uri inside this app's storage. */
    fun toContentUri(context: Context, uri: Uri): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(uri.path!!))

    private fun displayName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
}
