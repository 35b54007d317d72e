package app.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaranix.bocconnect.engage.android.R

/**
 * The navigation actions of the domain screen, as the onboarding graph declares them.
 */
class DomainInputFragmentDirections private constructor() {

    private data class ActionDomainInputFragmentToPreLoginDialog(
        val domain: String,
        val baseUrl: String,
        val ssoDownloadUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_domainInputFragment_to_preLoginDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("domain", domain)
                result.putString("baseUrl", baseUrl)
                result.putString("ssoDownloadUrl", ssoDownloadUrl)
                return result
            }
    }

    companion object {
        fun actionDomainInputFragmentToPreLoginDialog(
            domain: String,
            baseUrl: String,
            ssoDownloadUrl: String
        ): NavDirections = ActionDomainInputFragmentToPreLoginDialog(domain, baseUrl, ssoDownloadUrl)
    }
}
