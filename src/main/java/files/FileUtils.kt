package files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File

/**
 * Turns the uris that pickers return into files and uris an upload can read.
 */
object FileUtils {

    /**
     * The file behind uri. A file uri is its own path; other content is copied into the cache,
     * under the name the provider gives it.
     */
    @JvmStatic
    fun resolvePath(context: Context, uri: Uri): File {
        if (uri.scheme == "file") {
            return File(requireNotNull(uri.path))
        }
        val directory = File(context.cacheDir, "uploads").apply { mkdirs() }
        val name = File(displayName(context, uri) ?: uri.lastPathSegment ?: "upload").name
            .takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "upload"
        val target = File(directory, name)
        requireNotNull(context.contentResolver.openInputStream(uri)).use { input ->
            target.outputStream().use { input.copyTo(it) }
        }
        return target
    }

    /**
     * A content uri for a file this app shares through its file provider; any other uri is
     * returned as it is.
     */
    @JvmStatic
    fun fixUri(context: Context, uri: Uri): Uri {
        val path = uri.path
        if (uri.scheme != "file" || path == null) {
            return uri
        }
        return try {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        } catch (e: IllegalArgumentException) {
            uri
        }
    }

    private fun displayName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
}
