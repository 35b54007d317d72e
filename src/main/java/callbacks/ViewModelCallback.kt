package callbacks

import com.quaranix.messenger.android.feature.settings.password.SecurityViewModel

/**
 * Hands a value its view model waited for to that view model; [kind] picks the view model and
 * what the value sets, [argument] is what the caller gave along.
 */
class ViewModelCallback(
    private val kind: Int,
    private val target: Any,
    private val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The translated label, or the caller's own text while no translation is there.
            11 -> (target as SecurityViewModel).resetButtonText.value =
                (value as String?).takeUnless { it.isNullOrEmpty() } ?: argument as String
        }
        return Unit
    }
}
