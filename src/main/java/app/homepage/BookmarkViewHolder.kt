package app.homepage

import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.databinding.ItemBookmarkBinding
import navigation.UrlNavigator
import storage.SharedPrefsStorage

/**
 * One bookmark row; a tap on an internal link goes through navigator.
 */
class BookmarkViewHolder(
    val binding: ItemBookmarkBinding,
    val navigator: UrlNavigator,
    val sharedPrefsStorage: SharedPrefsStorage
) : RecyclerView.ViewHolder(binding.root)
