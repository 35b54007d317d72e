/*
 * Shows one button per sign-in provider in a RecyclerView list. The owner replaces providers and
 * then notifies the adapter. Each bind sets the translated label and sends the tap back to the
 * fragment's onProviderClick with that row's provider. It then tints the button and sets its start
 * icon, chosen from substrings of the provider slug. View holders are built with the same click
 * target and translations repository the adapter was given.
 */
package app.onboarding

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import translations.TranslationsRepository
import gm.findLifecycleOwner
import kc.ItemAuthProviderBinding
import app.attachment.setStartIcon

class AuthProviderAdapter(
	val onAuthProviderClick: LoginFragment,
	private val translationsRepository: TranslationsRepository
) :
	RecyclerView.Adapter<AuthProviderViewHolder>() {

	/**
	 * Replaced as a whole by the caller, which must then notify the adapter; onBindViewHolder
	 * reads it by index.
	 */
	var providers: List<AuthProvider> = emptyList()

	override fun getItemCount() = providers.size

	override fun onBindViewHolder(holder: AuthProviderViewHolder, position: Int) {
		val provider = providers[position]
		holder.binding.label = holder.translationsRepository.getString(R.string.auth_login_via, provider.name)
		// Applies the new label now rather than on the next frame, so a recycled row never draws
		// with the previous provider's text.
		holder.binding.executePendingBindings()
		// The lambda captures this bind's provider, so a recycled holder reports the provider it
		// was last bound to.
		holder.button.setOnClickListener { holder.onAuthProviderClick.onProviderClick(provider) }

		val providerName = provider.slug
		// These are substring tests: a slug such as "team-365-login" takes this branch.
		if (providerName.contains("microsoft") || providerName.contains("office") || providerName.contains("365")) {
			// Pressed must come before enabled. ColorStateList returns the color of the first
			// state set the view matches, and a pressed button is also enabled, so the reverse
			// order would never show the pressed color.
			val states = arrayOf(
				intArrayOf(
					android.R.attr.state_pressed
				), intArrayOf(android.R.attr.state_enabled)
			)
			holder.button.backgroundTintList = ColorStateList(
				states, intArrayOf(
					ContextCompat.getColor(holder.button.context, R.color.microsoft365pressed),
					ContextCompat.getColor(holder.button.context, R.color.microsoft365)
				)
			)
			holder.button.setTextColor(holder.button.context.getColor(R.color.main_text_color))
			holder.button.setStartIcon(
				R.drawable.ic_microsoft_logo,
				R.dimen.onboard_auth_button_size
			)
		} else if (providerName.contains("gsuite") || providerName.contains("g-suite") || providerName.contentEquals("google")) {

			// Reached when the slug contains either hyphen variant, or equals the third string
			// exactly; contentEquals is not a substring test. Same pressed-then-enabled order as
			// above.
			val states = arrayOf(
				intArrayOf(
					android.R.attr.state_pressed
				), intArrayOf(android.R.attr.state_enabled)
			)
			holder.button.backgroundTintList = ColorStateList(
				states, intArrayOf(
					ContextCompat.getColor(holder.button.context, R.color.google_auth_pressed),
					ContextCompat.getColor(holder.button.context, R.color.google_auth_normal)
				)
			)
			holder.button.setTextColor(holder.button.context.getColor(R.color.white))
			holder.button.setStartIcon(
				2131231055,
				R.dimen.onboard_auth_button_size
			)
		} else {
			// Slugs matching neither branch only get a text color here.
			holder.button.setTextColor(holder.button.context.getColor(R.color.white))
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthProviderViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		// attachToParent is false because RecyclerView adds the row view itself.
		val binding = ItemAuthProviderBinding.inflate(inflater, parent, false)
		// Gives the row's data binding a lifecycle owner found from the parent, so LiveData
		// expressions in the item layout can update.
		binding.lifecycleOwner = parent.findLifecycleOwner()
		return AuthProviderViewHolder(binding, onAuthProviderClick, translationsRepository)
	}

}
