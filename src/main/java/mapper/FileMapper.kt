package mapper

import com.quaranix.messenger.android.io.persistence.data.FileDetails

/**
 * Turns a file into what the navigator opens it by.
 */
object FileMapper {

    fun toFileTarget(file: FileDetails): String = file.id
}
