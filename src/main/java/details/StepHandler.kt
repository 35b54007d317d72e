package details

import timber.log.Timber

/**
 * Reports a failed step of a background flow that has no screen of its own to show it on.
 * kind names the step: 9 is loading the login config, 10 the login that follows it.
 */
class StepHandler(val kind: Int) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error, "Step %d failed", kind)
    }
}
