package app.widget

import android.view.View
import widgetmodel.SingleFileData

/**
 * Taps in a single file widget: on the widget they open the file, on its origin the page,
 * community or user the file belongs to.
 */
internal class SingleFileClickListener private constructor(
    private val holder: SingleFileWidgetViewHolder,
    private val data: SingleFileData,
    private val opensOrigin: Boolean
) : View.OnClickListener {

    constructor(holder: SingleFileWidgetViewHolder, data: SingleFileData) : this(holder, data, false)

    constructor(data: SingleFileData, holder: SingleFileWidgetViewHolder) : this(holder, data, true)

    override fun onClick(view: View) {
        if (opensOrigin) {
            holder.navigator.openSender(data.sender)
        } else {
            holder.navigator.openFile(data.id)
        }
    }
}
