package terms

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import storage.SharedPrefsStorage

/**
 * The network's terms of use and the user's acceptance of them.
 */
class TermsRepository(
    private val apiInterface: CoyoApiInterface,
    private val sharedPrefsStorage: SharedPrefsStorage
) {

    fun getTerms(): Single<TermsResponse> = apiInterface.getTerms()

    /**
     * Once the backend recorded the acceptance, the user no longer has to agree before going on.
     */
    fun acceptTerms(): Completable =
        apiInterface.acceptTerms().doOnComplete { sharedPrefsStorage.setHasToAgreeTerms(false) }
}
