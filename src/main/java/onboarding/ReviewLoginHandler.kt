package onboarding

import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * The store test account's second step: once the fixed tenant's login config has loaded, the
 * account signs in there through the model's normal login.
 */
class ReviewLoginHandler(
    private val model: OnboardingViewModel,
    private val errorCallback: (Boolean, Int) -> Unit,
    private val userName: String,
    private val password: String
) : Function<Any, SingleSource<Unit>> {

    override fun apply(config: Any): SingleSource<Unit> =
        Single.fromCallable { model.login(userName, password, errorCallback) }
}
