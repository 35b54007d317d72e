package suggestions

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.links.BaseClickableAdapter

/**
 * A popup listing the suggestions for what is being typed, e.g. contacts to mention.
 */
class SuggestionsPopup(context: Context) : PopupWindow(context) {

    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    /**
     * Shows the suggestions once set; null shows none.
     */
    var suggestionAdapter: BaseClickableAdapter? = null
        set(value) {
            field = value
            list.adapter = value
        }

    init {
        contentView = list
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
