package meldalio

import com.quaranix.messenger.android.io.persistence.data.FileDetails

/**
 * A row of the documents list.
 */
data class FileItem(
    val details: FileDetails?
)
