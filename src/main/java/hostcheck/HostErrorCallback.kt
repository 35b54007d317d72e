package hostcheck

import com.quaranix.bocconnect.engage.android.R
import databinding.HostBinding
import onboarding.HostFragment

/**
 * Shows on the host form whether the host check failed; kind names the form the callback was made
 * for.
 */
class HostErrorCallback(
    val kind: Int,
    private val fragment: HostFragment,
    private val binding: HostBinding
) : (Boolean) -> Unit {

    override fun invoke(failed: Boolean) {
        binding.hostInput.error = if (failed) fragment.getString(R.string.auth_login_host_not_found_error) else null
    }
}
