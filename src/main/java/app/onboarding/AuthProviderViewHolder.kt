package app.onboarding

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import kc.ItemAuthProviderBinding
import translations.TranslationsRepository

/**
 * One sign-in provider's button in the login screen's provider list.
 */
class AuthProviderViewHolder(
    val binding: ItemAuthProviderBinding,
    val onAuthProviderClick: OnAuthProviderClickListener,
    val translationsRepository: TranslationsRepository
) : RecyclerView.ViewHolder(binding.root) {

    val button: MaterialButton
        get() = binding.button
}
