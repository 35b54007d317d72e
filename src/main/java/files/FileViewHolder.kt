package files

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.enumswitch.AttachmentTypeResolver
import app.onboarding.ViewActionListener
import bindings.ItemWidgetEntryBinding
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import icons.resolveIconResource
import navigation.Navigator

/**
 * One file of a widget's file list: its type icon, name and an optional subtitle. A tap opens the
 * file.
 */
class FileViewHolder(
    private val binding: ItemWidgetEntryBinding,
    val navigator: Navigator
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null subtitle hides the subtitle line.
     */
    fun bind(file: FileDetails, subtitle: String?) {
        binding.entryImage.setImageResource(
            resolveIconResource(AttachmentTypeResolver.resolve(file.contentType ?: file.name), false)
        )
        binding.entryTitle.text = file.name
        binding.entrySubtitle.text = subtitle
        binding.entrySubtitle.visibility = if (subtitle == null) View.GONE else View.VISIBLE
        binding.root.setOnClickListener(ViewActionListener(9, this, file))
    }
}
