/*
 * Pairs a content URI with a descendants flag. Two triggers are equal only when both fields match,
 * and the hash combines the same two fields.
 */
package app.work

import android.net.Uri

public class ContentUriTrigger(public val forDescendants: Boolean, public val uri: Uri) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return forDescendants == other.forDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + forDescendants.hashCode()
        return result
    }
}
