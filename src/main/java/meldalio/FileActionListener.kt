package meldalio

import app.moreoptions.MoreOptionsCallback
import com.quaranix.messenger.android.io.persistence.data.FileDetails

/**
 * Takes the taps on a row of the documents list: the row itself and the options of its more button.
 */
interface FileActionListener : MoreOptionsCallback {

    fun onFileClicked(details: FileDetails)
}
