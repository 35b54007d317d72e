package meldalio

import com.quaranix.messenger.android.io.persistence.data.FileDetails

/**
 * The activity showing a DocumentsFragment, when it takes the files picked there.
 */
interface DocumentsHost {

    /**
     * The start button asks for a document of the device instead. Walls take no documents of the
     * device, so their hosts leave this out.
     */
    fun openDocumentPicker() {}

    fun onFileSelected(details: FileDetails)
}
