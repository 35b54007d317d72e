package app.files

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemWidgetEntryBinding
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import files.FileViewHolder
import navigation.Navigator

/**
 * The latest files of a files widget: the file's icon, name and, with showAuthor, its author. A
 * tap opens the file.
 */
open class LatestFilesAdapter(
    private val navigator: Navigator,
    private val showAuthor: Boolean = true
) : RecyclerView.Adapter<FileViewHolder>() {

    private val files = ArrayList<FileDetails>()

    @SuppressLint("NotifyDataSetChanged")
    fun setFiles(items: List<FileDetails>) {
        files.clear()
        files.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(ItemWidgetEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false), navigator)

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        holder.bind(file, if (showAuthor) file.authorName else null)
    }
}
