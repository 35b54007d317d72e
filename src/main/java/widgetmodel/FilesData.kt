package widgetmodel

import com.quaranix.messenger.android.io.persistence.data.FileDetails

/** The latest files of a files widget. */
data class FilesData(val files: List<FileDetails>) : WidgetData()
