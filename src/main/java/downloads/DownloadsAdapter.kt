package downloads

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemWidgetEntryBinding
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import files.FileViewHolder
import navigation.Navigator

/**
 * The files a downloads widget offers: the file's icon and name. A tap opens the file.
 */
class DownloadsAdapter(private val navigator: Navigator) : RecyclerView.Adapter<FileViewHolder>() {

    private val items = ArrayList<FileDetails>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(files: List<FileDetails>) {
        items.clear()
        items.addAll(files)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(ItemWidgetEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false), navigator)

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bind(items[position], null)
    }
}
