package downloads

import app.files.LatestFilesAdapter
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import navigation.Navigator

/**
 * The files a downloads widget offers: the file's icon and name. A tap opens the file.
 */
class DownloadsAdapter(navigator: Navigator) : LatestFilesAdapter(navigator, showAuthor = false) {

    fun setItems(files: List<FileDetails>) = setFiles(files)
}
