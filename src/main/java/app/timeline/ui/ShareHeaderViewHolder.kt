/*
 * View holder for the share prompt row. It shows the current user's profile photo from a LiveData,
 * a translated prompt and two buttons that forward taps to the image and file picker callbacks.
 */
package app.timeline.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.contacts.ListItem
import app.contacts.ListItemViewHolder
import com.quaranix.bocconnect.engage.android.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import databinding.ShareHeaderBinding
import image.ImageLoader
import listitems.TimelineItemEntry
import translations.TranslationsRepository
import translations.TranslationsStringProvider

class ShareHeaderViewHolder(
  val binding: ShareHeaderBinding,
  private val imageLoader: ImageLoader,
  private val user: LiveData<User?>,
  private val onClickFilePicker: FilePickerClickListener,
  private val onClickImagePicker: ImagePickerClickListener,
  private val translationsRepository: TranslationsRepository,
) : ListItemViewHolder(binding.root) {

  private var userObserver: Observer<User?>? = null

  override fun bind(uiListItem: ListItem) {
    // The entry is only type-checked, and a ListItem of another type throws ClassCastException.
    uiListItem as TimelineItemEntry
    bindShareHeader()
  }

  fun bindShareHeader() {
    // Hilt wraps fragment contexts, so the wrapper's base context is used as the lifecycle owner
    // for the observer.
    val context = when (val ctx = binding.root.context) {
      is FragmentContextWrapper -> ctx.baseContext
      else -> ctx
    } as LifecycleOwner

    // Removing the previous observer first keeps a rebound holder at one observer on the user
    // LiveData.
    userObserver?.let { this.user.removeObserver(it) }
    userObserver = Observer<User?> { user ->
      user?.let {
        // A user without a type is drawn as UserType.USER.
        this.imageLoader.loadProfilePhoto(binding.profileImage, user.profilePhotoUrl, user.initials, user.type ?: UserType.USER)
      }
    }.also { this.user.observe(context, it) }
    binding.text = (translationsRepository as TranslationsStringProvider).getString(R.string.timeline_share_something)
    binding.imagePickerButton.setOnClickListener { onClickImagePicker() }
    binding.filePickerButton.setOnClickListener { onClickFilePicker() }
  }
}
