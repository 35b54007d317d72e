package app.feature.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.io.model.receive.AppResponse

/**
 * The rows of an app list, one name each; a tap hands the app to onAppClick.
 */
class AppListAdapter(
    private val onAppClick: (AppResponse) -> Unit
) : PagedListAdapter<AppResponse, AppListAdapter.AppViewHolder>(DIFF_CALLBACK) {

    class AppViewHolder(val nameText: TextView) : RecyclerView.ViewHolder(nameText)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val holder = AppViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                getItem(position)?.also(onAppClick)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.nameText.text = getItem(position)?.name
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AppResponse>() {
            override fun areItemsTheSame(oldItem: AppResponse, newItem: AppResponse) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AppResponse, newItem: AppResponse) = oldItem == newItem
        }
    }
}
