package app.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Work to run on a view once it is laid out; caseId picks the work.
 */
class ViewAction(val caseId: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (caseId) {
            else -> {
                // A list that was at its top when new rows came in shows the first row again.
                (view as RecyclerView).scrollToPosition(0)
            }
        }
    }
}
